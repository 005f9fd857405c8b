/*
 * Categoria entity that adds nothing; every member comes from CCategoriaEntity.
 */
package peldaria.objetos.categoria;

public class CCategoria extends CCategoriaEntity{


}
