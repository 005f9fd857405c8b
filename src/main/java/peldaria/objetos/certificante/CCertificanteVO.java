/*
 * Holds the same four certificante fields that CCertificanteEntity.createVO fills. It has only
 * getters and setters and no database logic; each field starts null and stays null until its
 * setter is called.
 */
package peldaria.objetos.certificante;

import peldaria.framework.entity.CVo;

public class CCertificanteVO extends CVo {

	private String certCodigo = null;
	private String certDescrip = null;
	
	private String certHabili=null;
	private String lugTipCod=null;
	
	
	public String getCertCodigo() {
		return certCodigo;
	}
	public void setCertCodigo(String certCodigo) {
		this.certCodigo = certCodigo;
	}
	public String getCertDescrip() {
		return certDescrip;
	}
	public void setCertDescrip(String certDescrip) {
		this.certDescrip = certDescrip;
	}
	public String getCertHabili() {
		return certHabili;
	}
	public void setCertHabili(String certHabili) {
		this.certHabili = certHabili;
	}
	public String getLugTipCod() {
		return lugTipCod;
	}
	public void setLugTipCod(String lugTipCod) {
		this.lugTipCod = lugTipCod;
	}
	

}
