/*
 * Builds the RelojMotivo key from four strings. anio and mes are quoted as given, legajo goes in
 * unquoted, and motivo has backslashes and single quotes doubled, as getPrimaryKey does.
 */
package peldaria.objetos.relojMotivo;

import peldaria.framework.entity.CPrimaryKey;

/**
 * CPrimaryKey for entity RelojMotivo 
 * 
 */
public class CRelojMotivoPK extends CPrimaryKey {

	public CRelojMotivoPK(String anio, String mes, String legajo, String motivo) {
		this.addField("anio", "'" + anio + "'");
		this.addField("mes", "'" + mes + "'");
		this.addField("legajo", legajo);
		this.addField("motivo", "'" + String.valueOf(motivo).replace("\\", "\\\\").replace("'", "''") + "'");
	}
}
