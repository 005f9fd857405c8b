package peldaria.objetos.certificacion;

import peldaria.framework.entity.CVo;

import java.math.BigDecimal;
import java.sql.Date;

public class CCertificacionVO  extends CVo {

	private BigDecimal idCertificacion;
	private String certCodigo;
	private int cierrePeriodo;
	private int confPeriodo;
	private BigDecimal usrCierre; 
	private BigDecimal usrConf;
	private String mes;
	private String anio;
	private Date fechaAlta;
	private Date fechaConf;
	private Date fechaCierre;
	private Date fechaRecepcion;
	private BigDecimal usrAlta;
	
	
	private int confAltas;
	private Date fechaConfAltas;
	private BigDecimal usrConfAltas;
	private Date fechaRecepcionAltas;


	/**
	 * Returns the idCertificacion.
	 * @return BigDecimal
	 */
	public BigDecimal getIdCertificacion() {
		return idCertificacion;
	}

	/**
	 * Sets the idCertificacion.
	 * @param idCertificacion The idCertificacion to set
	 */
	public void setIdCertificacion(BigDecimal idCertificacion) {
		this.idCertificacion = idCertificacion;
	}

	/**
	 * Returns the certCodigo.
	 * @return String
	 */
	public String getCertCodigo() {
		return certCodigo;
	}

	/**
	 * Sets the certCodigo.
	 * @param certCodigo The certCodigo to set
	 */
	public void setCertCodigo(String certCodigo) {
		this.certCodigo = certCodigo;
	}

	/**
	 * Returns the anio.
	 * @return String
	 */
	public String getAnio() {
		return anio;
	}

	/**
	 * Sets the anio.
	 * @param anio The anio to set
	 */
	public void setAnio(String anio) {
		this.anio = anio;
	}

	/**
	 * Returns the mes.
	 * @return String
	 */
	public String getMes() {
		return mes;
	}

	/**
	 * Sets the mes.
	 * @param mes The mes to set
	 */
	public void setMes(String mes) {
		this.mes = mes;
	}

	/**
	 * Returns the cierrePeriodo.
	 * @return int
	 */
	public int getCierrePeriodo() {
		return cierrePeriodo;
	}

	/**
	 * Sets the cierrePeriodo.
	 * @param cierrePeriodo The cierrePeriodo to set
	 */
	public void setCierrePeriodo(int cierrePeriodo) {
		this.cierrePeriodo = cierrePeriodo;
	}

	/**
	 * Returns the confPeriodo.
	 * @return int
	 */
	public int getConfPeriodo() {
		return confPeriodo;
	}

	/**
	 * Sets the confPeriodo.
	 * @param confPeriodo The confPeriodo to set
	 */
	public void setConfPeriodo(int confPeriodo) {
		this.confPeriodo = confPeriodo;
	}

	/** Getter for property fechaCierre.
	 * @return Value of property fechaCierre.
	 */
	public Date getFechaCierre() {
		return fechaCierre;
	}

	/** Setter for property fechaCierre.
	 * @param fechaCierre New value of property fechaCierre.
	 */
	public void setFechaCierre(Date fechaCierre) {
		this.fechaCierre = fechaCierre;
	}

	/** Getter for property fechaConf.
	 * @return Value of property fechaConf.
	 */
	public Date getFechaConf() {
		return fechaConf;
	}

	/** Setter for property fechaConf.
	 * @param fechaConf New value of property fechaConf.
	 */
	public void setFechaConf(Date fechaConf) {
		this.fechaConf = fechaConf;
	}

	/**
	 * Returns the usrCierre.
	 * @return BigDecimal
	 */
	public BigDecimal getUsrCierre() {
		return usrCierre;
	}

	/**
	 * Sets the usrCierre.
	 * @param usrCierre The usrCierre to set
	 */
	public void setUsrCierre(BigDecimal usrCierre) {
		this.usrCierre = usrCierre;
	}

	/**
	 * Returns the usrConf.
	 * @return BigDecimal
	 */
	public BigDecimal getUsrConf() {
		return usrConf;
	}

	/**
	 * Sets the usrConf.
	 * @param usrConf The usrConf to set
	 */
	public void setUsrConf(BigDecimal usrConf) {
		this.usrConf = usrConf;
	}

	/**
	 * Returns the fechaAlta.
	 * @return Date
	 */
	public Date getFechaAlta() {
		return fechaAlta;
	}

	/**
	 * Sets the fechaAlta.
	 * @param fechaAlta The fechaAlta to set
	 */
	public void setFechaAlta(Date fechaAlta) {
		this.fechaAlta = fechaAlta;
	}

	/** Getter for property fechaRecepcion.
	 * @return Value of property fechaRecepcion.
	 */
	public Date getFechaRecepcion() {
		return fechaRecepcion;
	}

	/** Setter for property fechaRecepcion.
	 * @param fechaRecepcion New value of property fechaRecepcion.
	 */
	public void setFechaRecepcion(Date fechaRecepcion) {
		this.fechaRecepcion = fechaRecepcion;
	}

	/**
	 * Returns the usrAlta.
	 * @return BigDecimal
	 */
	public BigDecimal getUsrAlta() {
		return usrAlta;
	}

	/**
	 * Sets the usrAlta.
	 * @param usrAlta The usrAlta to set
	 */
	public void setUsrAlta(BigDecimal usrAlta) {
		this.usrAlta = usrAlta;
	}


	/** Getter for property confAltas.
	 * @return Value of property confAltas.
	 */
	public int getConfAltas() {
		return confAltas;
	}

	/** Setter for property confAltas.
	 * @param confAltas New value of property confAltas.
	 */
	public void setConfAltas(int confAltas) {
		this.confAltas = confAltas;
	}

	/** Getter for property fechaConfAltas.
	 * @return Value of property fechaConfAltas.
	 */
	public Date getFechaConfAltas() {
		return fechaConfAltas;
	}

	/** Setter for property fechaConfAltas.
	 * @param fechaConfAltas New value of property fechaConfAltas.
	 */
	public void setFechaConfAltas(Date fechaConfAltas) {
		this.fechaConfAltas = fechaConfAltas;
	}

	/** Getter for property usrConfAltas.
	 * @return Value of property usrConfAltas.
	 */
	public BigDecimal getUsrConfAltas() {
		return usrConfAltas;
	}

	/** Setter for property usrConfAltas.
	 * @param usrConfAltas New value of property usrConfAltas.
	 */
	public void setUsrConfAltas(BigDecimal usrConfAltas) {
		this.usrConfAltas = usrConfAltas;
	}

	/** Getter for property fechaRecepcionAltas.
	 * @return Value of property fechaRecepcionAltas.
	 */
	public Date getFechaRecepcionAltas() {
		return fechaRecepcionAltas;
	}

	/** Setter for property fechaRecepcionAltas.
	 * @param fechaRecepcionAltas New value of property fechaRecepcionAltas.
	 */
	public void setFechaRecepcionAltas(Date fechaRecepcionAltas) {
		this.fechaRecepcionAltas = fechaRecepcionAltas;
	}

}
