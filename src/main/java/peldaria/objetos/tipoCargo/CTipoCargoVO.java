package peldaria.objetos.tipoCargo;

import peldaria.framework.centity.CVo;

public class CTipoCargoVO extends CVo {
    private Integer tcarCodigo;
    private String tcarDescrip;


	public Integer getTcarCodigo() {
		return tcarCodigo;
	}
	public String getTcarDescrip() {
		return tcarDescrip;
	}
	public void setTcarCodigo(Integer tcarCodigo) {
		this.tcarCodigo = tcarCodigo;
	}
	public void setTcarDescrip(String tcarDescrip) {
		this.tcarDescrip = tcarDescrip;
	}
    
    

}
