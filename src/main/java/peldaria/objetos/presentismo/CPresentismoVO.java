/*
 * Value object for one legajo in a given year and month: a name, worked, to-meet and difference
 * amounts as strings, a category string and an int percentage. It does no arithmetic, so the three
 * amounts and the percentage hold whatever the caller set.
 */
package peldaria.objetos.presentismo;

import peldaria.framework.entity.CVo;
import java.math.BigDecimal;

public class CPresentismoVO extends CVo {

	private String anio;
	private String mes;
	private BigDecimal legajo;
	private String apellidoNombre;
	private String trabajadas;
	private String aCumplir;
	/**
	 * A plain int, so an unset percentage and a real zero both read as 0.
	 */
	private int porcentaje;
	private String categoria;
	private String diferencia;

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

	/**
	 * Accessors are named ACumplir for the field aCumplir; because the first two letters are upper
	 * case, JavaBeans introspection keeps the property name as ACumplir rather than aCumplir.
	 */
	public String getACumplir() {
		return aCumplir;
	}

	public void setACumplir(String aCumplir) {
		this.aCumplir = aCumplir;
	}

	public int getPorcentaje() {
		return porcentaje;
	}

	public void setPorcentaje(int porcentaje) {
		this.porcentaje = porcentaje;
	}

	public String getCategoria() {
		return categoria;
	}

	public void setCategoria(String categoria) {
		this.categoria = categoria;
	}

	public String getDiferencia() {
		return diferencia;
	}

	public void setDiferencia(String diferencia) {
		this.diferencia = diferencia;
	}
}
