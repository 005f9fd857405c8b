/*
 * Value object with an int motive id, which is 0 until set, and a description string.
 */
package peldaria.objetos.excChMotivo;

import peldaria.framework.entity.CVo;

public class CExcChMotivoVO extends CVo {

	private int idMotivo;
	private String descripcion;

	public int getIdMotivo() {
		return idMotivo;
	}

	public void setIdMotivo(int idMotivo) {
		this.idMotivo = idMotivo;
	}

	public String getDescripcion() {
		return descripcion;
	}

	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}
}
