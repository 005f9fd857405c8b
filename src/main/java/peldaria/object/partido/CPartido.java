/*
 * Plain bean for a partido with a code and a description, both strings, each with a getter and
 * setter.
 */
package peldaria.object.partido;

public class CPartido {

	private String codigo;
	private String descripcion;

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
}
