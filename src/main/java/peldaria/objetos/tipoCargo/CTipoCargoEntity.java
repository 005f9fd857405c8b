/*
 * Holds one tipo_cargo row as an int code and a description. It publishes the key column names as
 * public string fields and the table name through getTableName, so code working on CEntity can
 * address the row.
 */
package peldaria.objetos.tipoCargo;

import peldaria.framework.centity.CEntity;

public class CTipoCargoEntity extends CEntity {

    /*	Atributos	*/
    private int tcarCodigo;
    private String tcarDescrip;
    
    /*	Claves	*/
    public String pkTcarCodigo = "tcar_codigo";
    public String nkTcarDescrip = "tcar_descrip";

    /*	Metodos Get y Set	*/
    public int getTcarCodigo() {
        return tcarCodigo;
    }

    public void setTcarCodigo(int tcarCodigo) {
        this.tcarCodigo = tcarCodigo;
    }

    public String getTcarDescrip() {
        return tcarDescrip;
    }

    public void setTcarDescrip(String tcarDescrip) {
        this.tcarDescrip = tcarDescrip;
    }

    public String getTableName() {
        return "tipo_cargo";
    }
}
