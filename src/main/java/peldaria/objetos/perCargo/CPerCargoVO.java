/*
 * Carries the same cargo values as CPerCargoEntity, each with a plain getter and setter.
 * CPerCargoEntity.createVO is what fills one from an entity. The setters store whatever reference
 * they are given, so a Date passed in stays shared with the caller and with the entity it came
 * from.
 */
package peldaria.objetos.perCargo;

import peldaria.framework.entity.CVo;

import java.math.BigDecimal;
import java.sql.Date;

public class CPerCargoVO extends CVo {
	  /**
	   * private fields
	   */
	  private BigDecimal  perLegajo;
	  /**
	   * pCarOrden and pCarTipo are ints, so a VO that was never set reports 0 for both. They
	   * cannot represent a missing value, unlike the object-typed fields, which stay null.
	   */
	  private int         pCarOrden;
	  private String      carCodigo;
	  private Date	      pCarFecIni;
	  private Date		    pCarFecHas;
	  private String	    pCarHabili;
	  private int			    pCarTipo;
	  private Date		    pCarFecJur;
	  private Date		    pCarFecVigencia;
	  private Date        PCarFecIng;

	public BigDecimal getPerLegajo() {
		return perLegajo;
	}
	public void setPerLegajo(BigDecimal perLegajo) {
		this.perLegajo = perLegajo;
	}
	public int getPCarOrden() {
		return pCarOrden;
	}
	/**
	 * The parameter name differs from the field name here, so the assignment needs no this prefix.
	 */
	public void setPCarOrden(int cargoOrden) {
		pCarOrden = cargoOrden;
	}
	public String getCarCodigo() {
		return carCodigo;
	}
	public void setCarCodigo(String carCodigo) {
		this.carCodigo = carCodigo;
	}
	public Date getPCarFecIni() {
		return pCarFecIni;
	}
	public void setPCarFecIni(Date cargoFecIni) {
		pCarFecIni = cargoFecIni;
	}
	public Date getPCarFecHas() {
		return pCarFecHas;
	}
	public void setPCarFecHas(Date cargoFecHas) {
		pCarFecHas = cargoFecHas;
	}
	public String getPCarHabili() {
		return pCarHabili;
	}
	public void setPCarHabili(String cargoHabili) {
		pCarHabili = cargoHabili;
	}
	public int getPCarTipo() {
		return pCarTipo;
	}

	public void setPCarTipo(int cargoTipo) {
		pCarTipo = cargoTipo;
	}

	public Date getPCarFecJur() {
		return pCarFecJur;
	}

	public void setPCarFecJur(Date cargoFecJur) {
		pCarFecJur = cargoFecJur;
	}

	public Date getPCarFecVigencia() {
		return pCarFecVigencia;
	}

	public void setPCarFecVigencia(Date cargoFecVigencia) {
		pCarFecVigencia = cargoFecVigencia;
	}
}
