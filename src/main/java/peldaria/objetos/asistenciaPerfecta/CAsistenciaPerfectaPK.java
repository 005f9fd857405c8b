/*
 * Builds a composite primary key from three string fields: anio, mes and legajo.
 */
package peldaria.objetos.asistenciaPerfecta;

import peldaria.framework.entity.CPrimaryKey;

public class CAsistenciaPerfectaPK extends CPrimaryKey{

	public CAsistenciaPerfectaPK (String anio,String mes,String legajo) {
		this.addField("anio",anio);
		this.addField("mes",mes);
		this.addField("legajo",legajo);
	}	

}
