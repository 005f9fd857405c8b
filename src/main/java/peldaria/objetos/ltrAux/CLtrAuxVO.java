/*
 * Value object extending the centity CVo that carries an ltr code with a street and a street
 * number, all strings.
 */
package peldaria.objetos.ltrAux;

import peldaria.framework.centity.CVo;

/**
 * Vo con los datos de ltrAux (CEntity.createVO, CVo.createEntity).
 */
public class CLtrAuxVO extends CVo {

    private String ltrCodigo;
    private String ltrCalle;
    /**
     * The number is a String, so values with letters, slashes or blanks are kept as given.
     */
    private String ltrNumero;

    public String getLtrCodigo() {
        return ltrCodigo;
    }

    public void setLtrCodigo(String ltrCodigo) {
        this.ltrCodigo = ltrCodigo;
    }

    public String getLtrCalle() {
        return ltrCalle;
    }

    public void setLtrCalle(String ltrCalle) {
        this.ltrCalle = ltrCalle;
    }

    public String getLtrNumero() {
        return ltrNumero;
    }

    public void setLtrNumero(String ltrNumero) {
        this.ltrNumero = ltrNumero;
    }
}
