/*
 * Value object extending the CVo of peldaria.framework.entity that carries a year, a month and a
 * days value, all as plain strings.
 */
package peldaria.objetos.calendario;

import peldaria.framework.entity.CVo;

public class CCalendarioVO extends CVo {

	private String anio;
	private String mes;
	private String dias;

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

	public String getDias() {
		return dias;
	}

	public void setDias(String dias) {
		this.dias = dias;
	}
}
