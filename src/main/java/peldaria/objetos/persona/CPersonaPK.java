/*
 * Builds a primary key naming the single per_legajo field from a string value.
 */
package peldaria.objetos.persona;

import peldaria.framework.entity.CPrimaryKey;

public class CPersonaPK extends CPrimaryKey {

	public CPersonaPK(String perlegajo){
		this.addField("per_legajo",perlegajo);
	}
}
