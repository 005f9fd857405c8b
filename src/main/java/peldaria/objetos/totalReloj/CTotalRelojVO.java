/*
 * Plain carrier for one totalReloj record: the year, month and legajo that identify it, a name,
 * hour figures kept as text, and integer counters. It has only getters and setters, with no
 * parsing, validation or database access, so values stay exactly as they are set.
 */
package peldaria.objetos.totalReloj;

import peldaria.framework.entity.CVo;

import java.math.BigDecimal;

public class CTotalRelojVO extends CVo {
	/**
	 * Year and month are strings, so leading zeros such as 01 are kept as given.
	 */
	private String anio;
	private String mes;
	/**
	 * Kept as a BigDecimal. BigDecimal.equals also compares scale, so 111 and 111.0 are unequal
	 * and compareTo should be used to compare values.
	 */
	private BigDecimal legajo;
	private String apellidoNombre;
	/**
	 * These hour figures are stored as text and never converted here, so any format is kept as
	 * given.
	 */
	private String trabajadas;
	private String registradas;
	private String total;
	private String diferencia;
	private String categoria;
	/**
	 * These int counters read 0 until set.
	 */
	private int totalHorarioProm;
	private int alerta;
	private int diferenciaDias;
	private int diasDesc;
	
	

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

	public String getApellidoNombre() {
		return apellidoNombre;
	}

	public void setApellidoNombre(String apellidoNombre) {
		this.apellidoNombre = apellidoNombre;
	}

	public String getTrabajadas() {
		return trabajadas;
	}

	public void setTrabajadas(String trabajadas) {
		this.trabajadas = trabajadas;
	}

	public String getRegistradas() {
		return registradas;
	}

	public void setRegistradas(String registradas) {
		this.registradas = registradas;
	}

	public String getTotal() {
		return total;
	}

	public void setTotal(String total) {
		this.total = total;
	}

	public String getDiferencia() {
		return diferencia;
	}

	public void setDiferencia(String diferencia) {
		this.diferencia = diferencia;
	}

	public String getCategoria() {
		return categoria;
	}

	public void setCategoria(String categoria) {
		this.categoria = categoria;
	}

	public int getTotalHorarioProm() {
		return totalHorarioProm;
	}

	public void setTotalHorarioProm(int totalHorarioProm) {
		this.totalHorarioProm = totalHorarioProm;
	}

	public int getDiferenciaDias() {
		return diferenciaDias;
	}

	public void setDiferenciaDias(int diferenciaDias) {
		this.diferenciaDias = diferenciaDias;
	}

	public int getAlerta() {
		return alerta;
	}

	public void setAlerta(int alerta) {
		this.alerta = alerta;
	}

	public int getDiasDesc() {
		return diasDesc;
	}

	public void setDiasDesc(int diasDesc) {
		this.diasDesc = diasDesc;
	}

	
}// end-class
