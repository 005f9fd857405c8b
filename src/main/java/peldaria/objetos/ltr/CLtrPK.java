package peldaria.objetos.ltr;

import peldaria.framework.entity.CPrimaryKey;

/**
 *   Clave primaria de la tabla, para objetos Dao.
 *   Estos objetos se utilizan para no tener conflicto de claves primarias compuestas.
 */

@SuppressWarnings("serial")
public class CLtrPK extends CPrimaryKey {
	public CLtrPK(String ltrCodigo) {
		addField("ltr_codigo", "'" + String.valueOf(ltrCodigo).replace("\\", "\\\\").replace("'", "''") + "'"); 
	}
}
