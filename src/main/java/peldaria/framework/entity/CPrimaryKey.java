package peldaria.framework.entity;

import peldaria.framework.util.UString;

import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Permite setear y obtener
 * todos los campos que conforman la clave primaria de la entity.
 */
public class CPrimaryKey extends Hashtable
{
    public void addField (String field,Object value)
    {
        put(field,value);
    }

    public Object getValue (String field)
    {
        return get(field);
    }

    /**
     * Arma un where por campo de clave primaria.
     * para formar definitivamente un where habria que agregar un AND al inicio y un ; al final.
     * @return las condiciones de la clave primaria
     */
    public String getSqlWhere ()
    {
        Object value;
        String field;
        Enumeration e;
        String sql = "";

        e = keys();
        while(e.hasMoreElements())
        {
    		field = (String) e.nextElement();
            value = get(field);
            sql += field + " = " + value.toString() + " AND ";
        }
        sql = UString.removeLast(sql,"AND");

        return sql;
    }

}
