/*
 * Value object extending the centity CVo that carries a partido code, its description and a
 * province code, all strings.
 */
package peldaria.objetos.partido;

import peldaria.framework.centity.CVo;

/**
 * Vo con los datos de partido (CEntity.createVO, CVo.createEntity).
 */
public class CPartidoVO extends CVo {

    private String pdoCodigo;
    private String pdoDescrip;
    /**
     * Same name and type as the prvCodigo field of CProvinciaVO.
     */
    private String prvCodigo;

    public String getPdoCodigo() {
        return pdoCodigo;
    }

    public void setPdoCodigo(String pdoCodigo) {
        this.pdoCodigo = pdoCodigo;
    }

    public String getPdoDescrip() {
        return pdoDescrip;
    }

    public void setPdoDescrip(String pdoDescrip) {
        this.pdoDescrip = pdoDescrip;
    }

    public String getPrvCodigo() {
        return prvCodigo;
    }

    public void setPrvCodigo(String prvCodigo) {
        this.prvCodigo = prvCodigo;
    }
}
