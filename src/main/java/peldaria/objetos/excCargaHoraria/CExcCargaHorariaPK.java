/*
 * Primary key for one ExcCargaHoraria row, holding the id as text under idExcCargaHoraria.
 */
package peldaria.objetos.excCargaHoraria;

import peldaria.framework.entity.CPrimaryKey;

public class CExcCargaHorariaPK extends CPrimaryKey
{
    public CExcCargaHorariaPK(String idExcCargaHoraria)
    {
		addField("idExcCargaHoraria", idExcCargaHoraria);
	}
}
