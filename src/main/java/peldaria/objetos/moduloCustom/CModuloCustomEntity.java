/*
 * Maps the modulo_custom table onto an idModulo, a rol and a custom value with plain accessors;
 * CModuloCustom reads pkCustom and getTableName to build its queries.
 */
package peldaria.objetos.moduloCustom;

import peldaria.framework.centity.CEntity;

import java.math.BigDecimal;

public class CModuloCustomEntity extends CEntity {
    private BigDecimal idModulo;
    private String rol;
    private String custom;
    
    /**
     * All three column names use the pk prefix; findByCustom splices pkCustom into its WHERE
     * clause as a column name.
     */
    public String pkIdModulo = "idModulo";
    public String pkRol = "rol";
    public String pkCustom = "custom";
    
    public BigDecimal getIdModulo() {
		return idModulo;
	}
    
    public void setIdModulo(BigDecimal idModulo) {
		this.idModulo = idModulo;
	}
    
    public String getRol() {
		return rol;
	}
    
    public void setRol(String rol) {
		this.rol = rol;
	}
    
	public String getCustom() {
		return custom;
	}
	
	public void setCustom(String custom) {
		this.custom = custom;
	}
	
	
	protected String getTableName() {
		return "modulo_custom";
	}
    
}
