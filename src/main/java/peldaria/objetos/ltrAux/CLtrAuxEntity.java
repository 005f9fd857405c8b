/*
 * Maps the ltraux table onto three string fields with plain accessors, and exposes the matching
 * column names as public strings for building SQL.
 */
package peldaria.objetos.ltrAux;

import peldaria.framework.centity.CEntity;

public class      CLtrAuxEntity extends   CEntity    {


	private String ltrCodigo;
private String ltrCalle;
private String ltrNumero;

/**
 * These column names are public and non-final, so each instance holds its own copy and callers can
 * reassign them.
 */
public String pkLtrCodigo="ltr_codigo";
public String nkLtrCalle="ltr_calle";
public String nkLtrNumero="ltr_numero";

protected String getTableName(){
	return "ltraux";
}

public String getLtrCodigo(){
	return this.ltrCodigo;
}

public void setLtrCodigo(String ltrCodigo){
	this.ltrCodigo = ltrCodigo;
}


public String getLtrCalle(){
	return this.ltrCalle;
}

public void setLtrCalle(String ltrCalle){
	this.ltrCalle = ltrCalle;
}


public String getLtrNumero(){
	return this.ltrNumero;
}

public void setLtrNumero(String ltrNumero){
	this.ltrNumero = ltrNumero;
}


}
