/*
 * Holds a detached copy of one ExcCargaHoraria record's persisted columns, filled field by field
 * by the entity's createVO. It has no apellidoNombre and no database access, only getters and
 * setters, so changing it never touches the table.
 */
package peldaria.objetos.excCargaHoraria;

import peldaria.framework.entity.CVo;

import java.math.BigDecimal;
import java.sql.Date;

public class CExcCargaHorariaVO extends CVo
{
	/**
	 * Same columns and types as the entity's persisted fields; a column added there needs a field
	 * here and a line in createVO.
	 */
	private BigDecimal idExcCargaHoraria;
	private BigDecimal legajo;
	/**
	 * A primitive int, like idMotivo, so a NULL column read through getInt arrives as 0, never
	 * null.
	 */
	private int cargaHoraria;
	private Date fechaDesde;
	private Date fechaHasta;
	private int idMotivo;
	private BigDecimal usrAlta;
	/**
	 * A VO made from an entity loaded by findByPrimaryKey has null here, since that lookup skips
	 * rows whose usrBaja is set.
	 */
	private BigDecimal usrBaja;
	private BigDecimal usrModif;
	private Date fechaAlta;
	private Date fechaBaja;
	private Date fechaModif;

	public BigDecimal getIdExcCargaHoraria() {
		return idExcCargaHoraria;
	}

	public void setIdExcCargaHoraria(BigDecimal idExcCargaHoraria) {
		this.idExcCargaHoraria = idExcCargaHoraria;
	}

	public BigDecimal getLegajo() {
		return legajo;
	}

	public void setLegajo(BigDecimal legajo) {
		this.legajo = legajo;
	}

	public int getCargaHoraria() {
		return cargaHoraria;
	}

	public void setCargaHoraria(int cargaHoraria) {
		this.cargaHoraria = cargaHoraria;
	}

	public Date getFechaDesde() {
		return fechaDesde;
	}

	public void setFechaDesde(Date fechaDesde) {
		this.fechaDesde = fechaDesde;
	}

	
	public Date getFechaHasta() {
		return fechaHasta;
	}

	public void setFechaHasta(Date fechaHasta) {
		this.fechaHasta = fechaHasta;
	}

	public int getIdMotivo() {
		return idMotivo;
	}

	public void setIdMotivo(int idMotivo) {
		this.idMotivo = idMotivo;
	}

    /**
     * @return Returns the usrModif.
     */
    public BigDecimal getUsrModif() {
        return usrModif;
    }

    /**
     * @return Returns the usrBaja.
     */
    public BigDecimal getUsrBaja() {
        return usrBaja;
    }

    /**
     * @return Returns the usrAlta.
     */
    public BigDecimal getUsrAlta() {
        return usrAlta;
    }

    /**
     * @param usrAlta The usrAlta.
     */
    public void setUsrAlta(BigDecimal usrAlta) {
        this.usrAlta = usrAlta;
    }

    /**
     * @param usrBaja The usrBaja.
     */
    public void setUsrBaja(BigDecimal usrBaja) {
        this.usrBaja = usrBaja;
    }

    /**
     * @param usrModif The usrModif.
     */
    public void setUsrModif(BigDecimal usrModif) {
        this.usrModif = usrModif;
    }

    /**
     * @return Returns the fechaAlta.
     */
    public Date getFechaAlta() {
        return fechaAlta;
    }

    /**
     * @return Returns the fechaBaja.
     */
    public Date getFechaBaja() {
        return fechaBaja;
    }

    /**
     * @param fechaAlta The fechaAlta.
     */
    public void setFechaAlta(Date fechaAlta) {
        this.fechaAlta = fechaAlta;
    }

    /**
     * @param fechaBaja The fechaBaja.
     */
    public void setFechaBaja(Date fechaBaja) {
        this.fechaBaja = fechaBaja;
    }

    /**
     * @return Returns the fechaModif.
     */
    public Date getFechaModif() {
        return fechaModif;
    }

    /**
     * @param fechaModif The fechaModif.
     */
    public void setFechaModif(Date fechaModif) {
        this.fechaModif = fechaModif;
    }
}
