/*
 * Carries a tipo_inst code and description apart from the entity, with no table or key metadata.
 */
package peldaria.objetos.tipoInst;

import peldaria.framework.centity.CVo;

public class CTipoInstVO extends CVo {
    private Integer tinstCodigo;
    /**
     * Fields match CTipoInstEntity in names and types, including the nullable Integer code.
     */
    private String tinstDescrip;

	public Integer getTinstCodigo() {
		return tinstCodigo;
	}
	public String getTinstDescrip() {
		return tinstDescrip;
	}
	public void setTinstCodigo(Integer tinstCodigo) {
		this.tinstCodigo = tinstCodigo;
	}
	public void setTinstDescrip(String tinstDescrip) {
		this.tinstDescrip = tinstDescrip;
	}
    
}
