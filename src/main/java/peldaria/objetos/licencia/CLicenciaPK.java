/*
 * Builds the three-column licencia key, quoting the date and escaped type.
 */
package peldaria.objetos.licencia;

import peldaria.framework.entity.CPrimaryKey;

import java.sql.Date;

public class CLicenciaPK extends CPrimaryKey
{
    public CLicenciaPK( String perLegajo, Date licFecDes, String licTipo )
    {
        this.addField( "per_legajo", perLegajo );
        this.addField( "lic_fecdes", "'" + licFecDes + "'" );
        // Doubles backslashes, then single quotes: a\b'c becomes 'a\\b''c', and null becomes
        // 'null'.
        this.addField( "lic_tipo", "'" + String.valueOf( licTipo ).replace( "\\", "\\\\" ).replace( "'", "''" ) + "'" );
    }
}
