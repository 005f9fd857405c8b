/*
 * Concrete entity; adds only a public no-argument constructor to CExcCargaHorariaEntity.
 */
package peldaria.objetos.excCargaHoraria;

public class CExcCargaHoraria extends CExcCargaHorariaEntity
{
  public CExcCargaHoraria()
  {
  }
}
