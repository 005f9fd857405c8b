package peldaria.objetos.motivoReloj;

import peldaria.framework.entity.CPrimaryKey;


public class CMotivoRelojPK extends CPrimaryKey 
{
	public CMotivoRelojPK(String mt) 
   {
    	super();
       addField("motivo", "'" + String.valueOf(mt).replace("\\", "\\\\").replace("'", "''") + "'");
   }     
}
