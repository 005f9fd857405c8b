/*
 * Maps the mail table onto three fields with plain accessors and public column-name strings;
 * per_legajo and orden both carry the pk prefix, mail_usr the nk one.
 */
package peldaria.objetos.mail;

import peldaria.framework.centity.CEntity;

public class      CMailEntity extends   CEntity    {


	private String mailUsr;
/**
 * The only non-string field, held as a BigDecimal.
 */
private java.math.BigDecimal perLegajo;
private String orden;

public String pkPerLegajo="per_legajo";
public String nkMailUsr="mail_usr";
public String pkOrden="orden";

protected String getTableName(){
	return "mail";
}

public String getMailUsr(){
	return this.mailUsr;
}

public void setMailUsr(String mailUsr){
	this.mailUsr = mailUsr;
}


public java.math.BigDecimal getPerLegajo(){
	return this.perLegajo;
}

public void setPerLegajo(java.math.BigDecimal perLegajo){
	this.perLegajo = perLegajo;
}


public String getOrden(){
	return this.orden;
}

public void setOrden(String orden){
	this.orden = orden;
}


}
