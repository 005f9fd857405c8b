/*
 * Plain bean for a country: code, description and enabled flag, all stored as strings exactly as
 * set, with one getter and setter per field and no checks.
 */
package peldaria.object.pais;

public class CPais {

	private String codigo;
	private String descripcion;
	private String habilitado;

	public String getCodigo() {
		return codigo;
	}

	public void setCodigo(String codigo) {
		this.codigo = codigo;
	}

	public String getDescripcion() {
		return descripcion;
	}

	public void setDescripcion(String descripcion) {
		this.descripcion = descripcion;
	}

	public String getHabilitado() {
		return habilitado;
	}

	public void setHabilitado(String habilitado) {
		this.habilitado = habilitado;
	}
}
