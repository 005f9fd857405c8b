/*
 * Value object extending the centity CVo that carries a locality code, its description and a
 * partido code, all strings that stay null until set.
 */
package peldaria.objetos.localidad;

import peldaria.framework.centity.CVo;

/**
 * Vo con los datos de localidad (CEntity.createVO, CVo.createEntity).
 */
public class CLocalidadVO extends CVo {

    private String locCodigo;
    private String locDescrip;
    /**
     * Same name and type as the pdoCodigo field of CPartidoVO.
     */
    private String pdoCodigo;

    public String getLocCodigo() {
        return locCodigo;
    }

    public void setLocCodigo(String locCodigo) {
        this.locCodigo = locCodigo;
    }

    public String getLocDescrip() {
        return locDescrip;
    }

    public void setLocDescrip(String locDescrip) {
        this.locDescrip = locDescrip;
    }

    public String getPdoCodigo() {
        return pdoCodigo;
    }

    public void setPdoCodigo(String pdoCodigo) {
        this.pdoCodigo = pdoCodigo;
    }
}
