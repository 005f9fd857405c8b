/*
 * Value object extending the CVo of peldaria.framework.centity that carries a category code, its
 * description and an esf code, all strings that stay null until set.
 */
package peldaria.objetos.categoria;

import peldaria.framework.centity.CVo;

/**
 * Vo con los datos de categoria (CEntity.createVO, CVo.createEntity).
 */
public class CCategoriaVO extends CVo {

    private String categCodigo;
    private String categdescrip;
    private String esfCodigo;

    public String getCategCodigo() {
        return categCodigo;
    }

    public void setCategCodigo(String categCodigo) {
        this.categCodigo = categCodigo;
    }

    /**
     * Getter and setter use the lower-case spelling Categdescrip, so any property name derived
     * from them is categdescrip.
     */
    public String getCategdescrip() {
        return categdescrip;
    }

    public void setCategdescrip(String categdescrip) {
        this.categdescrip = categdescrip;
    }

    public String getEsfCodigo() {
        return esfCodigo;
    }

    public void setEsfCodigo(String esfCodigo) {
        this.esfCodigo = esfCodigo;
    }
}
