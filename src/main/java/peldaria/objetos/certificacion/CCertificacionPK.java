/*
 * Builds a primary key whose only field is the given idCertificacion value.
 */
package peldaria.objetos.certificacion;

import peldaria.framework.entity.CPrimaryKey;

import java.math.BigDecimal;

public class CCertificacionPK extends CPrimaryKey {
	
	public CCertificacionPK(BigDecimal idCertificacion )
	{
		addField("idCertificacion", idCertificacion);
	}
	
}
