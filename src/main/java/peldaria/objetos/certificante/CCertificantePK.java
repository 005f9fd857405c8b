/*
 * Key on cert_codigo, quoted and escaped the same way as in CCertificanteEntity.getPrimaryKey.
 */
package peldaria.objetos.certificante;

import peldaria.framework.entity.CPrimaryKey;

public class CCertificantePK extends CPrimaryKey {
	public CCertificantePK(String certCodigo){
		addField("cert_codigo","'" + String.valueOf(certCodigo).replace("\\", "\\\\").replace("'", "''") + "'");
	}
}
