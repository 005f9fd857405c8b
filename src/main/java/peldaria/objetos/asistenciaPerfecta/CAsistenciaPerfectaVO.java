/*
 * Holds the same nine fields as the entity, is filled by its createVO, and offers only getters and
 * setters with no database calls of its own. Every field starts as null until set, and the getters
 * return whatever was stored without checks or conversion, so a value copied from the entity comes
 * back unchanged.
 */
package peldaria.objetos.asistenciaPerfecta;

import peldaria.framework.entity.CVo;

import java.math.BigDecimal;

public class CAsistenciaPerfectaVO extends CVo {
	private String anio;
	private String mes;
	private String apellidoNombre;
	private String trabajadas;
	private String registradas;
	private String total;
	private String diferencia;
	/**
	 * legajo is the only non-String field; createVO hands over the entity's BigDecimal reference
	 * unchanged.
	 */
	private BigDecimal legajo;
	private String categoria;

	public String getAnio() {
		return this.anio;
	}

	public void setAnio(String anio) {
		this.anio = anio;
	}

	public String getMes() {
		return this.mes;
	}

	public void setMes(String mes) {
		this.mes = mes;
	}

	public String getApellidoNombre() {
		return this.apellidoNombre;
	}

	public void setApellidoNombre(String apellidoNombre) {
		this.apellidoNombre = apellidoNombre;
	}

	public String getTrabajadas() {
		return this.trabajadas;
	}

	public void setTrabajadas(String trabajadas) {
		this.trabajadas = trabajadas;
	}

	public String getRegistradas() {
		return this.registradas;
	}

	public void setRegistradas(String registradas) {
		this.registradas = registradas;
	}

	public String getTotal() {
		return this.total;
	}

	public void setTotal(String total) {
		this.total = total;
	}

	public String getDiferencia() {
		return this.diferencia;
	}

	public void setDiferencia(String diferencia) {
		this.diferencia = diferencia;
	}

	public BigDecimal getLegajo() {
		return this.legajo;
	}

	public void setLegajo(BigDecimal legajo) {
		this.legajo = legajo;
	}

	public String getCategoria() {
		return categoria;
	}

	public void setCategoria(String categoria) {
		this.categoria = categoria;
	}
	
}
