/*
 * Holds one row of the partido table in three string fields, each with a getter and setter. Public
 * strings carry the matching column names, and getTableName is overridden to return "partido" for
 * the CEntity superclass.
 */
package peldaria.objetos.partido;

import peldaria.framework.centity.CEntity;

/**
 * Entidad de la tabla partido.
 * @.package		peldaria.objetos.partido
 * @.class			CPartidoEntity.java
 */
public class CPartidoEntity extends CEntity {

/**
 * private fields
 */

  private String	pdoCodigo;
  private String	pdoDescrip;
  private String prvCodigo;

  /**
   * Column names for the three private fields above. These are public, non-final instance fields,
   * so each object has its own copy and any caller can change it.
   */
  public String pkPdoCodigo = "pdo_codigo";
  public String nkPdoDescrip = "pdo_descrip";
  public String nkPrvCodigo = "prv_codigo";

/**
 * Nombre de la tabla.
 */
	@Override
	protected String getTableName() {
		return "partido";
	}

/**
 * metodos getter and setter
 */
  public String getPdoCodigo()
  {
    return pdoCodigo;
  }
  public void setPdoCodigo(String pPdo_codigo)
  {
    this.pdoCodigo = pPdo_codigo;
  }
  public String getPdoDescrip()
  {
    return pdoDescrip;
  }
  public void setPdoDescrip(String pPdo_descrip)
  {
    this.pdoDescrip = pPdo_descrip;
  }
  public String getPrvCodigo() {
    return prvCodigo;
  }
  public void setPrvCodigo(String prvCodigo) {
    this.prvCodigo = prvCodigo;
  }
}
