/*
 * Value object for a user, role and data assignment: who added and who removed it, the matching
 * java.sql.Date values and a BigDecimal id.
 */
package peldaria.objetos.usuarioroldato;

import peldaria.framework.entity.CVo;
import java.math.BigDecimal;
import java.sql.Date;

public class CUsuarioRolDatoVO extends CVo {

	/**
	 * The user id is a String here, while Usuario keeps its user number as an int, so callers
	 * convert between the two.
	 */
	private String usrId;
	private String rol;
	private String dato;
	private String usuarioAlta;
	private String usuarioBaja;
	private Date fechaAlta;
	/**
	 * The class gives no meaning to a null fechaBaja; it is simply an unset reference.
	 */
	private Date fechaBaja;
	private BigDecimal id;

	public String getUsrId() {
		return usrId;
	}

	public void setUsrId(String usrId) {
		this.usrId = usrId;
	}

	public String getRol() {
		return rol;
	}

	public void setRol(String rol) {
		this.rol = rol;
	}

	public String getDato() {
		return dato;
	}

	public void setDato(String dato) {
		this.dato = dato;
	}

	public String getUsuarioAlta() {
		return usuarioAlta;
	}

	public void setUsuarioAlta(String usuarioAlta) {
		this.usuarioAlta = usuarioAlta;
	}

	public String getUsuarioBaja() {
		return usuarioBaja;
	}

	public void setUsuarioBaja(String usuarioBaja) {
		this.usuarioBaja = usuarioBaja;
	}

	public Date getFechaAlta() {
		return fechaAlta;
	}

	public void setFechaAlta(Date fechaAlta) {
		this.fechaAlta = fechaAlta;
	}

	public Date getFechaBaja() {
		return fechaBaja;
	}

	public void setFechaBaja(Date fechaBaja) {
		this.fechaBaja = fechaBaja;
	}

	public BigDecimal getId() {
		return id;
	}

	public void setId(BigDecimal id) {
		this.id = id;
	}
}
