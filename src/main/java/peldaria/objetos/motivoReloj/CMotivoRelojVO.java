/*
 * Value object with a single motive string, extending the entity-package CVo.
 */
package peldaria.objetos.motivoReloj;

import peldaria.framework.entity.CVo;

public class CMotivoRelojVO extends CVo {

	private String motivo;

	public String getMotivo() {
		return motivo;
	}

	public void setMotivo(String motivo) {
		this.motivo = motivo;
	}
}
