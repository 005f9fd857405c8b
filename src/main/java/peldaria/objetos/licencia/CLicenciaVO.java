/*
 * Holds the four licencia values that CLicenciaEntity.createVO copies in: the lic_fecdes and
 * lic_fechas dates, the type string and the BigDecimal per_legajo value. The class has plain
 * getters and setters with no checks.
 */
package peldaria.objetos.licencia;

import peldaria.framework.entity.CVo;

import java.math.BigDecimal;
import java.sql.Date;

/**
 * Extends CVo so createVO can return it through the framework type; every field stays null until
 * set.
 */
public class CLicenciaVO extends CVo
{
    private Date licFecdes;

    private Date licFecHas;

    private String licTipo;

    private BigDecimal perLegajo;

    public CLicenciaVO()
    {
    }

    public BigDecimal getPerLegajo()
    {
        return this.perLegajo;
    }

    public void setPerLegajo( BigDecimal perLegajo )
    {
        this.perLegajo = perLegajo;
    }

    public Date getLicFecdes()
    {
        return this.licFecdes;
    }

    public void setLicFecdes( Date licFecdes )
    {
        this.licFecdes = licFecdes;
    }

    public Date getLicFecHas()
    {
        return this.licFecHas;
    }

    public void setLicFecHas( Date licFecHas )
    {
        this.licFecHas = licFecHas;
    }

    public String getLicTipo()
    {
        return this.licTipo;
    }

    public void setLicTipo( String licTipo )
    {
        this.licTipo = licTipo;
    }

}
