/*
 * Concrete declaracion type; its fields and database operations come from CDeclaracionEntity.
 */
package peldaria.objetos.declaracion;

public class CDeclaracion extends CDeclaracionEntity {

}
