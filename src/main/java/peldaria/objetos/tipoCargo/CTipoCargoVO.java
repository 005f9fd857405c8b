/*
 * Carries a tipo_cargo code and description apart from the entity, with no table name or key
 * column names.
 */
package peldaria.objetos.tipoCargo;

import peldaria.framework.centity.CVo;

public class CTipoCargoVO extends CVo {
    /**
     * Being an int, the code reads 0 until it is set.
     */
    private int tcarCodigo;
    private String tcarDescrip;


	public int getTcarCodigo() {
		return tcarCodigo;
	}
	public String getTcarDescrip() {
		return tcarDescrip;
	}
	public void setTcarCodigo(int tcarCodigo) {
		this.tcarCodigo = tcarCodigo;
	}
	public void setTcarDescrip(String tcarDescrip) {
		this.tcarDescrip = tcarDescrip;
	}
    
    

}
