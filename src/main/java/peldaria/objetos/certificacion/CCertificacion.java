/*
 * Certificacion entity whose constructor only runs the CCertificacionEntity constructor.
 */
package peldaria.objetos.certificacion;

public class CCertificacion extends CCertificacionEntity {
	
	public CCertificacion() {
		super();
	}

}
