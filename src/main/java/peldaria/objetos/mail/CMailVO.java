/*
 * Value object pairing a legajo held as BigDecimal with a mail address and an order value, the
 * order being a String rather than a number.
 */
package peldaria.objetos.mail;

import peldaria.framework.centity.CVo;

import java.math.BigDecimal;

/**
 * Vo con los datos de mail (CEntity.createVO, CVo.createEntity).
 */
public class CMailVO extends CVo {

    private BigDecimal perLegajo;
    private String mailUsr;
    /**
     * As a String, orden compares as text, so "10" sorts before "2".
     */
    private String orden;

    public BigDecimal getPerLegajo() {
        return perLegajo;
    }

    public void setPerLegajo(BigDecimal perLegajo) {
        this.perLegajo = perLegajo;
    }

    public String getMailUsr() {
        return mailUsr;
    }

    public void setMailUsr(String mailUsr) {
        this.mailUsr = mailUsr;
    }

    public String getOrden() {
        return orden;
    }

    public void setOrden(String orden) {
        this.orden = orden;
    }
}
