/*
 * Adds nothing to CMotivoRelojEntity; it is the concrete type that findWhere creates for each row.
 */
package peldaria.objetos.motivoReloj;

public class CMotivoReloj extends CMotivoRelojEntity {
}
