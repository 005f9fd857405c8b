/*
 * Concrete Justificacion row type; all behaviour comes from CJustificacionEntity.
 */
package peldaria.objetos.justificacion;

public class CJustificacion extends CJustificacionEntity
{
}
