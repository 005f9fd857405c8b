/*
 * Value object carrying a year and month as strings, a BigDecimal legajo, a motive string and an
 * int count that is 0 until set.
 */
package peldaria.objetos.relojMotivo;

import peldaria.framework.entity.CVo;
import java.math.BigDecimal;

public class CRelojMotivoVO extends CVo {

	private String anio;
	private String mes;
	private BigDecimal legajo;
	/**
	 * The same string type as the only field of CMotivoRelojVO.
	 */
	private String motivo;
	private int cantidad;

	public String getAnio() {
		return anio;
	}

	public void setAnio(String anio) {
		this.anio = anio;
	}

	public String getMes() {
		return mes;
	}

	public void setMes(String mes) {
		this.mes = mes;
	}

	public BigDecimal getLegajo() {
		return legajo;
	}

	public void setLegajo(BigDecimal legajo) {
		this.legajo = legajo;
	}

	public String getMotivo() {
		return motivo;
	}

	public void setMotivo(String motivo) {
		this.motivo = motivo;
	}

	public int getCantidad() {
		return cantidad;
	}

	public void setCantidad(int cantidad) {
		this.cantidad = cantidad;
	}
}
