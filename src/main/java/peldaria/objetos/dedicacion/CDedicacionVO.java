/*
 * Carries a dedicacion code and description on the centity CVo; dedicCodigo reads 0 and
 * dedicDescrip null until set.
 */
package peldaria.objetos.dedicacion;

import peldaria.framework.centity.CVo;

public class CDedicacionVO extends CVo
{
  private int    dedicCodigo;
  private String dedicDescrip;

  public CDedicacionVO()
  {
  }

  public int getDedicCodigo()
  {
    return(dedicCodigo);
  }

  public String getDedicDescrip()
  {
    return(dedicDescrip);
  }

  public void setDedicCodigo(int dedicCodigo)
  {
    this.dedicCodigo = dedicCodigo;
  }

  public void setDedicDescrip(String dedicDescrip)
  {
    this.dedicDescrip = dedicDescrip;
  }
}
