/*
 * Holds a person record as a mutable bean: name and document fields, a Long perLegajo, several
 * codes as strings, an exit date, a CEscalafon, a CLugarDeTrabajo and two raw Sets. Accessors only
 * store and return references, with no validation. CMail's full constructor reads perLegajo for
 * its key and adds itself to the set from getMails, so both must be set before that call.
 */
package peldaria.object.persona;

import peldaria.object.escalafon.CEscalafon;
import peldaria.object.lugarDeTrabajo.CLugarDeTrabajo;

import java.sql.Date;
import java.util.Set;

public class CPersona {

	
	private String perApellido;
	private String perTipoDoc;
	private String perNumDoc;
	private String perCuil;
	private String itemCodigo;
	private String categTipo;
	private String dispCodigo;
	private String caplicCodigo;
	private String perNombre;
	private String certCodigo;
	private String disdCodigo;
	/**
	 * A Long, so an unset value is null; CMail copies it into its key, where a null part makes key
	 * equality and hashing throw.
	 */
	private Long perLegajo;
	/**
	 * Two accessor pairs, getPerFecEg/setPerFecEg and getPerFecEgr/setPerFecEgr, all act on this
	 * single field, so a date set through one pair is read back through the other.
	 */
	private Date perFecEgr;
	private String perEstado;
	private String categCodigo;
	private String areaCodigo;
	/**
	 * Raw Set with no element type; CMail's full constructor adds CMail objects to it. getMails
	 * returns the stored set itself, so a caller's additions change this person's set, and it
	 * stays null until setMails is called.
	 */
	private Set mails;
	private CEscalafon escalafon;
	/**
	 * A plain String kept apart from categCodigo and categTipo; nothing in this class links the
	 * three.
	 */
	private String categoria;
	/**
	 * Raw Set like mails, null until setTelefonos is called; no element type is fixed here.
	 */
	private Set telefonos;
	private CLugarDeTrabajo lugarDeTrabajo;
	
	

	



	public Long getPerLegajo() {
		return perLegajo;
	}


	public void setPerLegajo(Long perLegajo) {
		this.perLegajo = perLegajo;
	}

	


	public String getPerApellido() {
		return perApellido;
	}


	public void setPerApellido(String perApellido) {
		this.perApellido = perApellido;
	}


	public String getPerTipoDoc() {
		return perTipoDoc;
	}


	public void setPerTipoDoc(String perTipoDoc) {
		this.perTipoDoc = perTipoDoc;
	}


	public String getPerNumDoc() {
		return perNumDoc;
	}


	public void setPerNumDoc(String perNumDoc) {
		this.perNumDoc = perNumDoc;
	}


	public String getPerCuil() {
		return perCuil;
	}


	public void setPerCuil(String perCuil) {
		this.perCuil = perCuil;
	}


	public String getItemCodigo() {
		return itemCodigo;
	}


	public void setItemCodigo(String itemCodigo) {
		this.itemCodigo = itemCodigo;
	}


	public String getCategTipo() {
		return categTipo;
	}


	public void setCategTipo(String categTipo) {
		this.categTipo = categTipo;
	}


	public String getDispCodigo() {
		return dispCodigo;
	}


	public void setDispCodigo(String dispCodigo) {
		this.dispCodigo = dispCodigo;
	}


	public String getCaplicCodigo() {
		return caplicCodigo;
	}


	public void setCaplicCodigo(String caplicCodigo) {
		this.caplicCodigo = caplicCodigo;
	}


	public String getPerNombre() {
		return perNombre;
	}


	public void setPerNombre(String perNombre) {
		this.perNombre = perNombre;
	}


	public String getCertCodigo() {
		return certCodigo;
	}


	public void setCertCodigo(String certCodigo) {
		this.certCodigo = certCodigo;
	}


	public String getDisdCodigo() {
		return disdCodigo;
	}


	public void setDisdCodigo(String disdCodigo) {
		this.disdCodigo = disdCodigo;
	}

	public Date getPerFecEg() {
		return perFecEgr;
	}


	public void setPerFecEg(Date perFecEg) {
		this.perFecEgr = perFecEg;
	}


	public String getPerEstado() {
		return perEstado;
	}


	public void setPerEstado(String perEstado) {
		this.perEstado = perEstado;
	}


	public String getCategCodigo() {
		return categCodigo;
	}


	public void setCategCodigo(String categCodigo) {
		this.categCodigo = categCodigo;
	}


	public Date getPerFecEgr() {
		return perFecEgr;
	}


	public String getAreaCodigo() {
		return areaCodigo;
	}


	public Set getMails() {
		return mails;
	}


	public void setPerFecEgr(Date perFecEgr) {
		this.perFecEgr = perFecEgr;
	}


	public void setAreaCodigo(String areaCodigo) {
		this.areaCodigo = areaCodigo;
	}


	public void setMails(Set mails) {
		this.mails = mails;
	}


	public CEscalafon getEscalafon() {
		return escalafon;
	}


	public void setEscalafon(CEscalafon escalafon) {
		this.escalafon = escalafon;
	}




	public String getCategoria() {
		return categoria;
	}


	public Set getTelefonos() {
		return telefonos;
	}


	public CLugarDeTrabajo getLugarDeTrabajo() {
		return lugarDeTrabajo;
	}


	public void setCategoria(String categoria) {
		this.categoria = categoria;
	}


	public void setTelefonos(Set telefonos) {
		this.telefonos = telefonos;
	}


	public void setLugarDeTrabajo(CLugarDeTrabajo lugarDeTrabajo) {
		this.lugarDeTrabajo = lugarDeTrabajo;
	}

	
	
	
	
	

}
