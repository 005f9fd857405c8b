/*
 * Maps the dedicacion table: two public fields hold the column names for the code and description,
 * private fields hold their values, and getTableName names the table.
 */
package peldaria.objetos.dedicacion;

import peldaria.framework.centity.CEntity;

/**
 * Extends CEntity from peldaria.framework.centity, not the entity package interface that
 * CEscalafonEntity implements.
 */
public class CDedicacionEntity extends CEntity
{
  /**
   * Public and not final, so any caller can reassign these column names on one instance.
   */
  public  String pkDedicCodigo = "dedic_codigo";
  public  String nkDedicDescrip = "dedic_descrip";
  private int    dedicCodigo;
  private String dedicDescrip;

  public CDedicacionEntity()
  {
  }

  public int getDedicCodigo()
  {
    return dedicCodigo;
  }

  public void setDedicCodigo(int dedicCodigo)
  {
    this.dedicCodigo = dedicCodigo;
  }

  public String getDedicDescrip()
  {
    return dedicDescrip;
  }

  public void setDedicDescrip(String dedicDescrip)
  {
    this.dedicDescrip = dedicDescrip;
  }

  public String getTableName()
  {
    return("dedicacion");
  }
}
