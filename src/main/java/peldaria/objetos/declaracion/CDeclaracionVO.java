/*
 * Holds one declaracion record as private fields, each with a plain getter and setter, so callers
 * fill it through setters and read it back through getters with no checks or derived values.
 * Nothing here validates, converts or relates the fields; the identifier and user fields use
 * BigDecimal rather than int, so they alone can be told apart when unset.
 */
package peldaria.objetos.declaracion;

import peldaria.framework.entity.CVo;

import java.math.BigDecimal;
import java.sql.Date;

/**
 * Value holder for a declaracion record. The int fields read 0 until set; the String and
 * BigDecimal fields stay null. Extends CVo from peldaria.framework.entity, not the centity CVo that
 * CDedicacionVO uses.
 */
public class CDeclaracionVO extends CVo 
{
  private String     legajo;
  private int        idJustificacion;
  private int        diasDescuento;
  private String     observaciones;
  /**
   * BigDecimal rather than int, so null marks a value never set, unlike the int fields, where 0 is
   * also a valid stored value.
   */
  private BigDecimal idCertificacion;
  private BigDecimal usrAlta;
  private BigDecimal usrModif;
  /**
   * java.sql.Date, not java.util.Date, so it carries a date without a time of day as JDBC maps it.
   */
  private Date       fechaAlta;
  private Date       fechaModif;
  private String	 observPeldaria;
  private String	 dsJustificacion;
  
  
  public CDeclaracionVO()
  {
    // Runs the CVo no-argument constructor; no field here is initialised beyond the Java defaults.
    super();
  }


/**
 * Returns 0 both when never set and when set to 0; the two cases cannot be told apart.
 */
public int getDiasDescuento() {
	return diasDescuento;
}

	public String getLegajo() {
		return legajo;
	}

	

	public void setDiasDescuento(int diasDescuento) {
		this.diasDescuento = diasDescuento;
	}

	public void setLegajo(String legajo) {
		this.legajo = legajo;
	}
	
	public int getIdJustificacion() {
		return idJustificacion;
	}

	public void setIdJustificacion(int idJustificacion) {
		this.idJustificacion = idJustificacion;
	}

	public String getObservaciones() {
		return observaciones;
	}

	public void setObservaciones(String observaciones) {
		this.observaciones = observaciones;
	}

public BigDecimal getIdCertificacion() {
	return idCertificacion;
}

public void setIdCertificacion(BigDecimal idCertificacion) {
	this.idCertificacion = idCertificacion;
}

public Date getFechaAlta() {
	return fechaAlta;
}

public Date getFechaModif() {
	return fechaModif;
}

/**
 * Stores the caller's Date reference as is, so later changes to that mutable Date show through
 * this getter.
 */
public void setFechaAlta(Date fechaAlta) {
	this.fechaAlta = fechaAlta;
}

public void setFechaModif(Date fechaModif) {
	this.fechaModif = fechaModif;
}

public BigDecimal getUsrAlta() {
	return usrAlta;
}

public BigDecimal getUsrModif() {
	return usrModif;
}

public void setUsrAlta(BigDecimal usrAlta) {
	this.usrAlta = usrAlta;
}

public void setUsrModif(BigDecimal usrModif) {
	this.usrModif = usrModif;
}

public String getObservPeldaria() {
	return observPeldaria;
}

public void setObservPeldaria(String observPeldaria) {
	this.observPeldaria = observPeldaria;
}

public String getDsJustificacion() {
	return dsJustificacion;
}

public void setDsJustificacion(String dsJustificacion) {
	this.dsJustificacion = dsJustificacion;
}


  
}
