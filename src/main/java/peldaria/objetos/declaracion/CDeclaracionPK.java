/*
 * Key with idCertificacion and legajo stored as given, with no quoting added.
 */
package peldaria.objetos.declaracion;

import peldaria.framework.entity.CPrimaryKey;

public class CDeclaracionPK extends CPrimaryKey {
		
	public CDeclaracionPK(String idCertificacion,String legajo) {
		addField("idCertificacion",idCertificacion);
		addField("legajo",legajo);
	}
	
}
