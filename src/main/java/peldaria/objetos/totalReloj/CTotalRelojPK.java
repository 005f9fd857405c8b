/*
 * Composite key built from anio, mes and legajo, added to CPrimaryKey in that order.
 */
package peldaria.objetos.totalReloj;

import peldaria.framework.entity.CPrimaryKey;

public class CTotalRelojPK extends CPrimaryKey {
	public CTotalRelojPK(String anio, String mes, String legajo) {
		this.addField("anio", anio );
		this.addField("mes", mes);
		this.addField("legajo", legajo);
	}
}
