/*
 * Record type that takes all its fields and database behaviour from CAsistenciaPerfectaEntity.
 */
package peldaria.objetos.asistenciaPerfecta;

public class CAsistenciaPerfecta extends CAsistenciaPerfectaEntity {


}
