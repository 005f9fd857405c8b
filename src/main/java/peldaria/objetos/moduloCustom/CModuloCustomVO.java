/*
 * Value object binding a BigDecimal module id and a role name to a custom string; all three are
 * references that stay null until set.
 */
package peldaria.objetos.moduloCustom;

import peldaria.framework.centity.CVo;

import java.math.BigDecimal;

/**
 * Vo con los datos de moduloCustom (CEntity.createVO, CVo.createEntity).
 */
public class CModuloCustomVO extends CVo {

    private BigDecimal idModulo;
    private String rol;
    private String custom;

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
}
