/*
 * Builds a key naming the idJustificacion column with the given string value.
 */
package peldaria.objetos.justificacion;

import peldaria.framework.entity.CPrimaryKey;

public class CJustificacionPK extends CPrimaryKey
{
    public CJustificacionPK( String idJustificacion )
    {
        this.addField( "idJustificacion", idJustificacion );
    }
}
