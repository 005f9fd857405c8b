/*
 * Concrete escalafon entity; adds only a public no-argument constructor.
 */
package peldaria.objetos.escalafon;

public class CEscalafon extends CEscalafonEntity
{
  public CEscalafon()
  {
  }
}
