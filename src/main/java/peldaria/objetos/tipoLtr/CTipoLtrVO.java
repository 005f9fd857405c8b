/*
 * Carries the same six tipo_ltr fields as CTipoLtrEntity and is filled by its createVO. It has
 * only plain accessors, with no query methods or table name, so it can be passed around without a
 * Connection.
 */
package peldaria.objetos.tipoLtr;

import peldaria.framework.entity.CVo;

import java.sql.Date;

public class CTipoLtrVO extends CVo {

    private String lugTipCod;
    private String tipDescrip;
    /**
     * Being an int, this field reads 0 until set, so an unset value cannot be told apart from a
     * stored 0.
     */
    private int tipHabili;
    private String usuCodigo;
    /**
     * The java.sql.Date type matches the entity field, so createVO can copy the reference straight
     * across.
     */
    private Date tipFecMod;
    private String tipClase;


	public String getLugTipCod() {
		return lugTipCod;
	}
	public void setLugTipCod(String lugTipCod) {
		this.lugTipCod = lugTipCod;
	}
	public String getTipDescrip() {
		return tipDescrip;
	}
	public void setTipDescrip(String tipDescrip) {
		this.tipDescrip = tipDescrip;
	}
	public int getTipHabili() {
		return tipHabili;
	}
	public void setTipHabili(int tipHabili) {
		this.tipHabili = tipHabili;
	}
	public String getUsuCodigo() {
		return usuCodigo;
	}
	public void setUsuCodigo(String usuCodigo) {
		this.usuCodigo = usuCodigo;
	}
	public Date getTipFecMod() {
		return tipFecMod;
	}
	public void setTipFecMod(Date tipFecMod) {
		this.tipFecMod = tipFecMod;
	}
	public String getTipClase() {
		return tipClase;
	}
	public void setTipClase(String tipClase) {
		this.tipClase = tipClase;
	}


    
}
