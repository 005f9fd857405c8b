package peldaria.objetos.persona;

import peldaria.framework.entity.CVo;

import java.math.BigDecimal;
import java.sql.Date;

public class CPersonaVO extends CVo {

    private String areaCodigo;
    private BigDecimal perLegajo;
    private String perApellido;
    private String perTipoDoc;
    private String perNumDoc;
    private String perCuil;
    private String itemCodigo;
    private String categCodigo;
    private String categTipo;
    private String dispCodigo;
    private String caplicCodigo;
    private String perNombre;
    private String ltrCodigo;
    private String certCodigo;
    private String disdCodigo;
    private Date perFecEgr;
    private String perEstado;
    private String itemGrupo;

    public CPersonaVO() {
    }

    /**
     * @return java.math.BigDecimal
     */
    public BigDecimal getPerLegajo() {
        return perLegajo;
    }

    /**
     * @param perLegajo
     */
    public void setPerLegajo(java.math.BigDecimal perLegajo) {
        this.perLegajo = perLegajo;
    }

    /**
     * @return java.lang.String
     */
    public String getPerApellido() {
        return perApellido;
    }

    /**
     * @param perApellido
     */
    public void setPerApellido(String perApellido) {
        this.perApellido = perApellido;
    }

    /**
     * @return java.lang.String
     */
    public String getPerTipoDoc() {
        return perTipoDoc;
    }

    /**
     * @param perTipoDoc
     */
    public void setPerTipoDoc(String perTipoDoc) {
        this.perTipoDoc = perTipoDoc;
    }

    /**
     * @return java.lang.String
     */
    public String getPerNumDoc() {
        return perNumDoc;
    }

    /**
     * @param perNumDoc
     */
    public void setPerNumDoc(String perNumDoc) {
        this.perNumDoc = perNumDoc;
    }

    /**
     * @return java.lang.String
     */
    public String getPerCuil() {
        return perCuil;
    }

    /**
     * @param perCuil
     */
    public void setPerCuil(String perCuil) {
        this.perCuil = perCuil;
    }

    /**
     * @return java.lang.String
     */
    public String getItemCodigo() {
        return itemCodigo;
    }

    /**
     * @param itemCodigo
     */
    public void setItemCodigo(String itemCodigo) {
        this.itemCodigo = itemCodigo;
    }

    /**
     * @return java.lang.String
     */
    public String getCategCodigo() {
        return categCodigo;
    }

    /**
     * @param categCodigo
     */
    public void setCategCodigo(String categCodigo) {
        this.categCodigo = categCodigo;
    }

    /**
     * @return java.lang.String
     */
    public String getCategTipo() {
        return categTipo;
    }

    /**
     * @param categTipo
     */
    public void setCategTipo(String categTipo) {
        this.categTipo = categTipo;
    }

    /**
     * @return java.lang.String
     */
    public String getAreaCodigo() {
        return areaCodigo;
    }

    /**
     * @param areaCodigo
     */
    public void setAreaCodigo(String areaCodigo) {
        this.areaCodigo = areaCodigo;
    }

    /**
     * @return java.lang.String
     */
    public String getDispCodigo() {
        return dispCodigo;
    }

    /**
     * @param dispCodigo
     */
    public void setDispCodigo(String dispCodigo) {
        this.dispCodigo = dispCodigo;
    }

    /**
     * @return java.lang.String
     */
    public String getCaplicCodigo() {
        return caplicCodigo;
    }

    /**
     * @param caplicCodigo
     */
    public void setCaplicCodigo(String caplicCodigo) {
        this.caplicCodigo = caplicCodigo;
    }

    /**
     * @return java.lang.String
     */
    public String getPerNombre() {
        return perNombre;
    }

    /**
     * @param perNombre
     */
    public void setPerNombre(String perNombre) {
        this.perNombre = perNombre;
    }

    /**
     * @return java.lang.String
     */
    public String getLtrCodigo() {
        return ltrCodigo;
    }

    /**
     * @param ltrCodigo
     */
    public void setLtrCodigo(String ltrCodigo) {
        this.ltrCodigo = ltrCodigo;
    }

    /**
     * @return java.lang.String
     */
    public String getCertCodigo() {
        return certCodigo;
    }

    /**
     * @param certCodigo
     */
    public void setCertCodigo(String certCodigo) {
        this.certCodigo = certCodigo;
    }

	/**
	 * @return Returns the disdCodigo.
	 */
	public String getDisdCodigo() {
		return disdCodigo;
	}
	/**
	 * @param disdCodigo The disdCodigo to set.
	 */
	public void setDisdCodigo(String disdCodigo) {
		this.disdCodigo = disdCodigo;
	}
	/**
	 * @return Returns the perFecEg.
	 */
	public Date getPerFecEg() {
		return perFecEgr;
	}
	/**
	 * @param perFecEg The perFecEg to set.
	 */
	public void setPerFecEg(Date perFecEg) {
		this.perFecEgr = perFecEg;
	}
	/**
	 * @return Returns the perEstado.
	 */
	public String getPerEstado() {
		return perEstado;
	}
	/**
	 * @param perEstado The perEstado to set.
	 */
	public void setPerEstado(String perEstado) {
		this.perEstado = perEstado;
	}
	/**
	 * @return Returns the itemGrupo.
	 */
	public String getItemGrupo() {
		return itemGrupo;
	}
	/**
	 * @param itemGrupo The itemGrupo to set.
	 */
	public void setItemGrupo(String itemGrupo) {
		this.itemGrupo = itemGrupo;
	}
}
