/*
 * Carries an escalafon row's code, description and group as strings; CEscalafonEntity.createVO
 * fills all three, and each field is null until set.
 */
package peldaria.objetos.escalafon;

import peldaria.framework.entity.CVo;

public class CEscalafonVO extends CVo
{
  private String itemCodigo;
  private String itemDescrip;
  private String itemGrupo;

  public CEscalafonVO()
  {
  }

  public String getItemCodigo()
  {
    return itemCodigo;
  }

  public void setItemCodigo(String itemCodigo)
  {
    this.itemCodigo = itemCodigo;
  }

  public String getItemDescrip()
  {
    return itemDescrip;
  }

  public void setItemDescrip(String itemDescrip)
  {
    this.itemDescrip = itemDescrip;
  }

  public String getItemGrupo()
  {
    return itemGrupo;
  }

  public void setItemGrupo(String itemGrupo)
  {
    this.itemGrupo = itemGrupo;
  }
}
