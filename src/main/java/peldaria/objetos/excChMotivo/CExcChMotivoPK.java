/*
 * Builds a key naming the idMotivo column with the given string value.
 */
package peldaria.objetos.excChMotivo;

import peldaria.framework.entity.CPrimaryKey;

public class CExcChMotivoPK extends CPrimaryKey
{
    public CExcChMotivoPK( String idMotivo )
    {
        this.addField( "idMotivo", idMotivo );
    }
}
