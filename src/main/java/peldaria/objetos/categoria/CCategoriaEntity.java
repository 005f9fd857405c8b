/*
 * Holds the code, description and esf code of one row of the categoria table, with getTableName
 * supplying the table name to the CEntity superclass. Three public String fields name the columns
 * that back the private properties.
 */
package peldaria.objetos.categoria;

import peldaria.framework.centity.CEntity;

public class CCategoriaEntity extends CEntity{

	private String categCodigo;
	private String categdescrip;
	private String esfCodigo;
	
	public String pkCategCodigo = "categ_codigo";
	public String nkCategdescrip = "categ_descrip";
	public String pkEsfCodigo = "esf_codigo";
	
	/* (non-Javadoc)
	 * @see peldaria.framework.centity.CEntity#getTableName()
	 */
	protected String getTableName() {
		// Protected here, while CCargoEntity exposes its table name publicly.
		return "categoria";
	}

	public String getCategCodigo() {
		return categCodigo;
	}

	public void setCategCodigo(String categCodigo) {
		this.categCodigo = categCodigo;
	}

	public String getCategdescrip() {
		return categdescrip;
	}

	public void setCategdescrip(String categdescrip) {
		this.categdescrip = categdescrip;
	}

	public String getEsfCodigo() {
		return esfCodigo;
	}

	public void setEsfCodigo(String esfCodigo) {
		this.esfCodigo = esfCodigo;
	}
		
	
}
