/*
 * Concrete ExcCHMotivo row type; all behaviour comes from CExcChMotivoEntity.
 */
package peldaria.objetos.excChMotivo;

public class CExcChMotivo extends CExcChMotivoEntity
{
}
