/*
 * Holds one tipo_inst row's code and description, plus its key column names and the table name
 * tipo_inst.
 */
package peldaria.objetos.tipoInst;

import peldaria.framework.centity.CEntity;

public class CTipoInstEntity extends CEntity {

    /**
     * An Integer, unlike the int code in CTipoCargoEntity, so it stays null until set.
     */
    private Integer tinstCodigo;
    private String tinstDescrip;
    /*	Claves	*/
    public String pkTinstCodigo = "tinst_codigo";
    public String nkTinstDescrip = "tinst_descrip";

    /*	Metodos Get y Set	*/
	public Integer getTinstCodigo() {
		return tinstCodigo;
	}

	public void setTinstCodigo(Integer tinstCodigo) {
		this.tinstCodigo = tinstCodigo;
	}

	public String getTinstDescrip() {
		return tinstDescrip;
	}

	public void setTinstDescrip(String tinstDescrip) {
		this.tinstDescrip = tinstDescrip;
	}

    public String getTableName() {
        return "tipo_inst";
    }

}
