/*
 * Builds an escalafon key on item_codigo from one value, quoted like
 * CEscalafonEntity.getPrimaryKey.
 */
package peldaria.objetos.escalafon;

import peldaria.framework.entity.CPrimaryKey;

public class CEscalafonPK extends CPrimaryKey
{
	public CEscalafonPK(String valor)
	{
		  addField("item_codigo",quote(valor));
	}

	private static String quote(String valor)
	{
		return "'" + (valor == null ? null : valor.replaceAll("'", "''")) + "'";
	}

}
