package peldaria.objetos.localidad;

import peldaria.framework.centity.CEntity;

/**
 *   Localidades :
 *   <br>
 *   Parametriza localidades
 */

public class CLocalidadEntity extends CEntity { 						
    //CAMPOS DE LA ENTITY
	private String locCodigo;
	private String locDescrip;
	private String pdoCodigo;	
	//VARIABLES QUE DEFINEN NOMBRES DE CAMPOS-CLAVE POR DEFECTO
	public String pkLocCodigo = "loc_codigo";
	public String nkLocDescrip = "loc_descrip";
	public String nkPdoCodigo = "pdo_codigo";

	/** regresa el nombre de la tabla */
	protected String getTableName() { return "localidad"; }


	public String getLocCodigo() { return locCodigo; }
	public void setLocCodigo(String value) { this.locCodigo = value; }

	public String getLocDescrip() { return locDescrip; }
	public void setLocDescrip(String value) { this.locDescrip = value; }

	public String getPdoCodigo() { return pdoCodigo; }
	public void setPdoCodigo(String value) { this.pdoCodigo = value; }
	
}
