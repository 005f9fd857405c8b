/*
 * Holds twenty values, nineteen strings and one int, each kept in a private field with exactly one
 * public getter and one public setter and no other logic. Setters store what they are given
 * without checks, so null or empty strings pass through unchanged, and getters hand back the
 * stored reference. The class extends CVo, so an instance can be passed wherever a CVo is
 * expected.
 */
package peldaria.objetos.ltr;

import peldaria.framework.entity.CVo;

 public class CLtrVO extends CVo {
    
 
     /**
      * Every String field stays null until its setter is called; none has an initializer, and no
      * constructor fills them.
      */
     private	String ltrCodigo;
 	private	String ltrTipCod;
 	private	String ltrDescrip;
 	/**
 	 * The only primitive field: it starts at 0 rather than null, so a reader cannot tell an unset
 	 * value from an explicit 0.
 	 */
 	private	int ltrNivel;
 	private	String ltrCodDep;
 	private	String certCodigo;
 	private	String ltrSigla;
 	private	String ltrCalle;
 	private	String ltrNumero;
 	private	String locCodigo;
 	private	String prvCodigo;
  	private	String ltrPiso;
  	private	String ltrDepto;
  	private	String paisCodigo;
  	private	String ltrCodPos;
  	private	String ltrTelNro;
  	private	String ltrTelArea;
  	private	String ltrTelPais;
  	private	String ltrTelCarac;
  	private	String ltrTelInt;
 
 
 
 /**
  * Accessors follow one shape: the getter returns the field, the setter assigns the parameter,
  * with no copying, trimming or validation.
  */
 public String getLtrCodigo( ){
 	return this.ltrCodigo;
 }
 
 
 public void setLtrCodigo(String ltrCodigo ){
 
 	this.ltrCodigo = ltrCodigo ; 
 }
 
 
 public String getLtrTipCod( ){
 	return this.ltrTipCod;
 }
 
 
 public void setLtrTipCod(String ltrTipCod ){
 
 	this.ltrTipCod = ltrTipCod ; 
 }
 
 
 public String getLtrDescrip( ){
 	return this.ltrDescrip;
 }
 
 
 public void setLtrDescrip(String ltrDescrip ){
 
 	this.ltrDescrip = ltrDescrip ; 
 }
 
 
 /**
  * Returns 0 for an object whose setter was never called.
  */
 public int getLtrNivel( ){
 	return this.ltrNivel;
 }
 
 
 public void setLtrNivel(int ltrNivel ){
 
 	this.ltrNivel = ltrNivel ; 
 }
 
 
 public String getLtrCodDep( ){
 	return this.ltrCodDep;
 }
 
 
 public void setLtrCodDep(String ltrCodDep ){
 
 	this.ltrCodDep = ltrCodDep ; 
 }
 
 
 public String getCertCodigo( ){
 	return this.certCodigo;
 }
 
 
 public void setCertCodigo(String certCodigo ){
 
 	this.certCodigo = certCodigo ; 
 }
 
 
 public String getLtrSigla( ){
 	return this.ltrSigla;
 }
 
 
 public void setLtrSigla(String ltrSigla ){
 
 	this.ltrSigla = ltrSigla ; 
 }
 
 
 /**
  * From here the accessors no longer follow field order, and some getters come before their
  * setters; each field still has one matching pair.
  */
 public String getLocCodigo( ){
 	return this.locCodigo;
 }
 
 public String getLtrCalle(){
 	return this.ltrCalle;
 }
 public String getLtrNumero(){
 	return this.ltrNumero;
 }
 
 
 public String getPrvCodigo( ){
 	return this.prvCodigo;
 }
 
 
 public void setPrvCodigo(String prvCodigo ){
 
 	this.prvCodigo = prvCodigo ; 
 }
 
 
 
 public void setLtrNumero(String ltrNumero ){
     this.ltrNumero = ltrNumero;
 } 
 public void setLtrCalle(String ltrCalle ){
     this.ltrCalle = ltrCalle;
 }  
 
 
 public void setLocCodigo(String locCodigo  ){
     this.locCodigo = locCodigo;
 }  
 
 public String getLtrPiso( ){
 	return this.ltrPiso;
 }
 
 
 public void setLtrPiso(String ltrPiso ){
 
 	this.ltrPiso = ltrPiso ; 
 }
 
 
 public String getLtrDepto( ){
 	return this.ltrDepto;
 }
 
 
 public void setLtrDepto(String ltrDepto ){
 
 	this.ltrDepto = ltrDepto ; 
 }
 
 
 public String getPaisCodigo( ){
 	return this.paisCodigo;
 }
 
 
 public void setPaisCodigo(String paisCodigo ){
 
 	this.paisCodigo = paisCodigo ; 
 }
 
 
 public String getLtrCodPos( ){
 	return this.ltrCodPos;
 }
 
 
 public void setLtrCodPos(String ltrCodPos ){
 
 	this.ltrCodPos = ltrCodPos ; 
 }
 
 
 public String getLtrTelNro( ){
 	return this.ltrTelNro;
 }
 
 
 public void setLtrTelNro(String ltrTelNro ){
 
 	this.ltrTelNro = ltrTelNro ; 
 }
 
 
 public String getLtrTelArea( ){
 	return this.ltrTelArea;
 }
 
 
 public void setLtrTelArea(String ltrTelArea ){
 
 	this.ltrTelArea = ltrTelArea ; 
 }
 
 
 public void setLtrTelCarac(String ltrTelCarac ){
 
 	this.ltrTelCarac = ltrTelCarac ; 
 }
 public void setLtrTelInt(String ltrTelInt ){
 
 	this.ltrTelInt = ltrTelInt ; 
 }
 
 public String getLtrTelInt( ){
 	return this.ltrTelInt;
 }
 
 
 
 public String getLtrTelCarac( ){
 	return this.ltrTelCarac;
 }
 
 
 
 public String getLtrTelPais( ){
 	return this.ltrTelPais;
 }
 
 
 public void setLtrTelPais(String ltrTelPais ){
 
 	this.ltrTelPais = ltrTelPais ; 
 }
 
 }
