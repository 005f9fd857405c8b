/*
 * Value object carrying a justification's int id, its description and an int order; both ints are
 * 0 until their setters are called.
 */
package peldaria.objetos.justificacion;

import peldaria.framework.entity.CVo;

public class CJustificacionVO extends CVo {

	private int idJustificacion;
	private String descripcion;
	private int orden;

	public int getIdJustificacion() {
		return idJustificacion;
	}

	public void setIdJustificacion(int idJustificacion) {
		this.idJustificacion = idJustificacion;
	}

	public String getDescripcion() {
		return descripcion;
	}

	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}

	public int getOrden() {
		return orden;
	}

	public void setOrden(int orden) {
		this.orden = orden;
	}
}
