/*
 * Builds a primary key from anio, mes and legajo strings, passed to addField as given and in that
 * order.
 */
package peldaria.objetos.presentismo;

import peldaria.framework.entity.CPrimaryKey;

public class CPresentismoPK extends CPrimaryKey {
    public CPresentismoPK(String anio, String mes, String legajo) {
        addField("anio", anio);
        addField("mes", mes);
        addField("legajo", legajo);
    }
}
