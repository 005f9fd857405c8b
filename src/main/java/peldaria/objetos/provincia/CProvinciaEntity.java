/*
 * Holds one row of the provincia table as three string fields with plain accessors, and reports
 * that table name through getTableName for the CEntity base class.
 */
package peldaria.objetos.provincia;

import peldaria.framework.centity.CEntity;

public class CProvinciaEntity extends CEntity {

	private String prvCodigo;
	private String prvDescrip;
	private String paisCodigo;

	/**
	 * Column names in the provincia table for the three fields above.
	 */
	public String pkPrvCodigo = "prv_codigo";
	public String nkPrvDescrip = "prv_descrip";
	public String nkPaisCodigo = "pais_codigo";

	public CProvinciaEntity() {
	}

	protected String getTableName() {
		return "provincia";
	}

	public String getPrvCodigo() {
		return prvCodigo;
	}

	public void setPrvCodigo(String prvCodigo) {
		this.prvCodigo = prvCodigo;
	}

	public String getPrvDescrip() {
		return prvDescrip;
	}

	public void setPrvDescrip(String prvDescrip) {
		this.prvDescrip = prvDescrip;
	}

	public String getPaisCodigo() {
		return paisCodigo;
	}

	public void setPaisCodigo(String paisCodigo) {
		this.paisCodigo = paisCodigo;
	}

}
