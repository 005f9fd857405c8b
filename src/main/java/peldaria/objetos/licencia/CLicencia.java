/*
 * Concrete licencia row type; all behaviour comes from CLicenciaEntity.
 */
package peldaria.objetos.licencia;

public class CLicencia extends CLicenciaEntity
{
}
