/*
 * Builds the Reloj key from legajo, fecha and orden. The first two are quoted as SQL text, and
 * orden goes in unquoted as a number.
 */
package peldaria.objetos.reloj;

import peldaria.framework.entity.CPrimaryKey;

/**
 * CPrimaryKey for entity Reloj 
 * 
 */
public class CRelojPK extends CPrimaryKey {

	public CRelojPK(String legajo, String fecha, String orden) {
		this.addField("legajo", "'" + legajo + "'");
		this.addField("fecha", "'" + fecha + "'");
		this.addField("orden", orden);
	}
}
