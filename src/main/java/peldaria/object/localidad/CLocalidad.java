/*
 * Plain holder for a locality row: a string code, a description, an int locHabili and a link to a
 * CPartido. Each field is read and written only through its own getter and setter, with no checks.
 */
package peldaria.object.localidad;

import peldaria.object.partido.CPartido;

public class CLocalidad {

	private String codigo;
	private String locDescrip;
	private int locHabili;
	private CPartido partido;

	public CPartido getPartido() {
		return partido;
	}

	public String getCodigo() {
		return codigo;
	}

	public void setLocDescrip(String locDescrip) {
		this.locDescrip = locDescrip;
	}

	public void setPartido(CPartido partido) {
		this.partido = partido;
	}

	public void setCodigo(String codigo) {
		this.codigo = codigo;
	}

	public void setLocHabili(int locHabili) {
		this.locHabili = locHabili;
	}

	public String getLocDescrip() {
		return locDescrip;
	}

	public int getLocHabili() {
		return locHabili;
	}
	

}
