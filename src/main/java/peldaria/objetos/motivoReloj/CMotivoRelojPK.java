/*
 * Builds a key on motivo with the same quoting as the entity's literal helper, so a'b becomes
 * 'a''b'.
 */
package peldaria.objetos.motivoReloj;

import peldaria.framework.entity.CPrimaryKey;


public class CMotivoRelojPK extends CPrimaryKey 
{
	public CMotivoRelojPK(String motivo) 
   {
    	super();
       addField("motivo", "'" + String.valueOf(motivo).replace("\\", "\\\\").replace("'", "''") + "'");
   }     
}
