/*
 * Concrete dedicacion entity; adds only a public no-argument constructor.
 */
package peldaria.objetos.dedicacion;

public class CDedicacion extends CDedicacionEntity
{
  public CDedicacion()
  {
  }
}
