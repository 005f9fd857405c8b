/*
 * Value object extending the centity CVo that holds a person's extra data under a BigDecimal
 * legajo: two java.sql.Date fields, peradiFecnac and peradiFecing, and eight strings covering
 * street, number, floor, apartment, locality code, postal code and telephone. Every field is a
 * reference, so an unset value reads as null.
 */
package peldaria.objetos.perAdi;

import peldaria.framework.centity.CVo;

import java.math.BigDecimal;
import java.sql.Date;

/**
 * Vo con los datos de perAdi (CEntity.createVO, CVo.createEntity).
 */
public class CPerAdiVO extends CVo {

    private BigDecimal perLegajo;
    /**
     * java.sql.Date rather than java.util.Date, so the value maps straight to a SQL DATE through
     * JDBC.
     */
    private Date peradiFecnac;
    private String peradiCalle;
    /**
     * Number, floor and apartment are strings, so values holding letters or blanks are kept as
     * given.
     */
    private String peradiNro;
    private String peradiPiso;
    private String peradiDepto;
    /**
     * Same name and type as the locCodigo field of CLocalidadVO.
     */
    private String locCodigo;
    /**
     * A String keeps leading zeros and letters that a numeric type would lose.
     */
    private String peradiCodpost;
    private String peradiTelefono;
    private Date peradiFecing;

    public BigDecimal getPerLegajo() {
        return perLegajo;
    }

    public void setPerLegajo(BigDecimal perLegajo) {
        this.perLegajo = perLegajo;
    }

    public Date getPeradiFecnac() {
        return peradiFecnac;
    }

    public void setPeradiFecnac(Date peradiFecnac) {
        this.peradiFecnac = peradiFecnac;
    }

    public String getPeradiCalle() {
        return peradiCalle;
    }

    public void setPeradiCalle(String peradiCalle) {
        this.peradiCalle = peradiCalle;
    }

    public String getPeradiNro() {
        return peradiNro;
    }

    public void setPeradiNro(String peradiNro) {
        this.peradiNro = peradiNro;
    }

    public String getPeradiPiso() {
        return peradiPiso;
    }

    public void setPeradiPiso(String peradiPiso) {
        this.peradiPiso = peradiPiso;
    }

    public String getPeradiDepto() {
        return peradiDepto;
    }

    public void setPeradiDepto(String peradiDepto) {
        this.peradiDepto = peradiDepto;
    }

    public String getLocCodigo() {
        return locCodigo;
    }

    public void setLocCodigo(String locCodigo) {
        this.locCodigo = locCodigo;
    }

    public String getPeradiCodpost() {
        return peradiCodpost;
    }

    public void setPeradiCodpost(String peradiCodpost) {
        this.peradiCodpost = peradiCodpost;
    }

    public String getPeradiTelefono() {
        return peradiTelefono;
    }

    public void setPeradiTelefono(String peradiTelefono) {
        this.peradiTelefono = peradiTelefono;
    }

    public Date getPeradiFecing() {
        return peradiFecing;
    }

    public void setPeradiFecing(Date peradiFecing) {
        this.peradiFecing = peradiFecing;
    }
}
