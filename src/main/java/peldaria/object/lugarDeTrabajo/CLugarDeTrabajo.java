/*
 * Holds a CLugarDeTrabajo record as a mutable bean: identifying codes, a description and sigla, a
 * street address and phone split into string parts, links to CPais, CProvincia, CPartido and
 * CLocalidad, and a reference to a parent of the same type. Every field is reached through a plain
 * getter and setter with no validation, conversion or derived value. Nothing depends on the order
 * of calls, and consistency between the fields is left to whoever fills them.
 */
package peldaria.object.lugarDeTrabajo;

import peldaria.object.localidad.CLocalidad;
import peldaria.object.pais.CPais;
import peldaria.object.partido.CPartido;
import peldaria.object.provincia.CProvincia;

import java.sql.Date;

public class CLugarDeTrabajo {

	private String ltrCodigo;
	private String ltrTipCod;
	private String ltrDescrip;
	private String ltrSigla;
	/**
	 * A primitive int, so an instance whose level was never set reports 0 rather than null.
	 */
	private int ltrNivel;
	/**
	 * Reference to another instance of this class, which lets records link upward; walking the
	 * links ends only when a null parent is met, and the getter returns the stored object itself.
	 */
	private CLugarDeTrabajo lugarPadre;
	/**
	 * The address and phone are kept as separate string parts, numeric-looking ones such as
	 * ltrNumero, ltrCodPos and ltrTelNro included. Leading zeros and non-digit text are therefore
	 * kept exactly as given, and no combined address or phone string is built here.
	 */
	private String ltrCalle;
	private String ltrNumero;
	private String ltrPiso;
	private String ltrDepto;
	private String ltrCodPos;
	private String ltrTelArea;
	private String ltrTelPais;
	private String ltrTelCarac;
	private String ltrTelNro;
	private String ltrTelInt;
	private String ltrEmail;
	/**
	 * The four location links are set independently; nothing checks that the CPais, CProvincia,
	 * CLocalidad and CPartido given to one instance agree with each other.
	 */
	private CPais pais;
	private CProvincia provincia;
	private CLocalidad localidad;
	private CPartido partido;
	private String sreCodigo;
	private String regCodigo;
	/**
	 * ltrFecBaja and ltrFecMod are java.sql.Date values that stay null until set, and their
	 * getters hand back the same mutable Date object that was stored.
	 */
	private Date ltrFecBaja;

	/**
	 * ltrHabili is a String here, unlike the int locHabili in CLocalidad, so comparing the two
	 * needs a conversion.
	 */
	private String ltrHabili;
	private Date ltrFecMod;
	private String ltrVarios;
	private String ltrDirec;

	public String getLtrHabili() {
		return ltrHabili;
	}

	public int getLtrNivel() {
		return ltrNivel;
	}

	public String getLtrEmail() {
		return ltrEmail;

	}

	public String getLtrNumero() {
		return ltrNumero;
	}

	public Date getLtrFecMod() {
		return ltrFecMod;
	}

	public String getRegCodigo() {
		return regCodigo;
	}

	public String getLtrTelArea() {
		return ltrTelArea;
	}

	public String getLtrTipCod() {
		return ltrTipCod;
	}

	public Date getLtrFecBaja() {
		return ltrFecBaja;
	}

	public String getSreCodigo() {
		return sreCodigo;
	}

	public String getLtrCodPos() {
		return ltrCodPos;
	}

	public String getLtrDepto() {
		return ltrDepto;
	}

	public String getLtrDescrip() {
		return ltrDescrip;
	}

	public String getLtrDirec() {
		return ltrDirec;
	}

	public String getLtrVarios() {
		return ltrVarios;
	}

	public String getLtrTelCarac() {
		return ltrTelCarac;
	}

	public String getLtrSigla() {
		return ltrSigla;
	}

	public String getLtrTelInt() {
		return ltrTelInt;
	}

	public String getLtrTelNro() {
		return ltrTelNro;
	}

	public String getLtrCodigo() {
		return ltrCodigo;
	}

	public String getLtrCalle() {
		return ltrCalle;
	}

	public String getLtrTelPais() {
		return ltrTelPais;
	}

	public void setLtrPiso(String ltrPiso) {
		this.ltrPiso = ltrPiso;
	}

	public void setLtrHabili(String ltrHabili) {
		this.ltrHabili = ltrHabili;
	}

	public void setLtrNivel(int ltrNivel) {
		this.ltrNivel = ltrNivel;
	}

	public void setLtrEmail(String ltrEmail) {
		this.ltrEmail = ltrEmail;
	}

	public void setLtrNumero(String ltrNumero) {
		this.ltrNumero = ltrNumero;
	}

	public void setLtrFecMod(Date ltrFecMod) {
		this.ltrFecMod = ltrFecMod;
	}

	public void setRegCodigo(String regCodigo) {
		this.regCodigo = regCodigo;
	}

	public void setLtrTelArea(String ltrTelArea) {
		this.ltrTelArea = ltrTelArea;
	}

	public void setLtrTipCod(String ltrTipCod) {
		this.ltrTipCod = ltrTipCod;
	}

	public void setLtrFecBaja(Date ltrFecBaja) {
		this.ltrFecBaja = ltrFecBaja;
	}

	public void setSreCodigo(String sreCodigo) {
		this.sreCodigo = sreCodigo;
	}

	public void setLtrCodPos(String ltrCodPos) {
		this.ltrCodPos = ltrCodPos;
	}

	public void setLtrDepto(String ltrDepto) {
		this.ltrDepto = ltrDepto;
	}

	public void setLtrDescrip(String ltrDescrip) {
		this.ltrDescrip = ltrDescrip;
	}

	public void setLtrDirec(String ltrDirec) {
		this.ltrDirec = ltrDirec;
	}

	public void setLtrVarios(String ltrVarios) {
		this.ltrVarios = ltrVarios;
	}

	public void setLtrTelCarac(String ltrTelCarac) {
		this.ltrTelCarac = ltrTelCarac;
	}

	public void setLtrSigla(String ltrSigla) {
		this.ltrSigla = ltrSigla;
	}

	public void setLtrTelInt(String ltrTelInt) {
		this.ltrTelInt = ltrTelInt;
	}

	public void setLtrTelNro(String ltrTelNro) {
		this.ltrTelNro = ltrTelNro;
	}

	public void setLtrCodigo(String ltrCodigo) {
		this.ltrCodigo = ltrCodigo;
	}

	public void setLtrCalle(String ltrCalle) {
		this.ltrCalle = ltrCalle;
	}

	public void setLtrTelPais(String ltrTelPais) {
		this.ltrTelPais = ltrTelPais;
	}

	public void setLugarPadre(CLugarDeTrabajo lugarPadre) {
		this.lugarPadre = lugarPadre;
	}

	public void setPartido(CPartido partido) {
		this.partido = partido;
	}

	public void setProvincia(CProvincia provincia) {
		this.provincia = provincia;
	}

	public void setLocalidad(CLocalidad localidad) {
		this.localidad = localidad;
	}

	public void setPais(CPais pais) {
		this.pais = pais;
	}

	public String getLtrPiso() {
		return ltrPiso;
	}

	public CLugarDeTrabajo getLugarPadre() {
		return lugarPadre;
	}

	public CPartido getPartido() {
		return partido;
	}

	public CProvincia getProvincia() {
		return provincia;
	}

	public CLocalidad getLocalidad() {
		return localidad;
	}

	public CPais getPais() {
		return pais;
	}

}
