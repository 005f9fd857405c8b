/*
 * Composite key on per_legajo and pcar_orden, with both values supplied by the caller as strings.
 */
package peldaria.objetos.perCargo;

import peldaria.framework.entity.CPrimaryKey;

public class CPerCargoPK extends CPrimaryKey {


	public CPerCargoPK(String perleg, String cargoOrden) {
		super();
		addField("per_legajo", perleg);
		addField("pcar_orden", cargoOrden);

	}

}
