/*
 * Value object extending the centity CVo that carries a province code, its description and a
 * country code, all strings that stay null until set.
 */
package peldaria.objetos.provincia;

import peldaria.framework.centity.CVo;

/**
 * Vo con los datos de provincia (CEntity.createVO, CVo.createEntity).
 */
public class CProvinciaVO extends CVo {

    private String prvCodigo;
    private String prvDescrip;
    /**
     * Country code as a String, the same type as the codigo field of CPais.
     */
    private String paisCodigo;

    public String getPrvCodigo() {
        return prvCodigo;
    }

    public void setPrvCodigo(String prvCodigo) {
        this.prvCodigo = prvCodigo;
    }

    public String getPrvDescrip() {
        return prvDescrip;
    }

    public void setPrvDescrip(String prvDescrip) {
        this.prvDescrip = prvDescrip;
    }

    public String getPaisCodigo() {
        return paisCodigo;
    }

    public void setPaisCodigo(String paisCodigo) {
        this.paisCodigo = paisCodigo;
    }
}
