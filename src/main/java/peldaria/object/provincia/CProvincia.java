package peldaria.object.provincia;

import peldaria.object.pais.CPais;

public class CProvincia {
	private String codigo;
	private String descripcion;
	private CPais pais;
	
	/**
	 * @return Returns the codigo.
	 */
	public String getCodigo() {
		return codigo;
	}
	/**
	 * @return Returns the pais.
	 */
	public CPais getPais() {
		return pais;
	}
	/**
	 * @return Returns the descripcion.
	 */
	public String getDescripcion() {
		return descripcion;
	}
	/**
	 * @param codigo The codigo to set.
	 */
	public void setCodigo(String codigo) {
		this.codigo = codigo;
	}
	/**
	 * @param pais The pais to set.
	 */
	public void setPais(CPais pais) {
		this.pais = pais;
	}
	/**
	 * @param descripcion The descripcion to set.
	 */
	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}
}
