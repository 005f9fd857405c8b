/*
 * Reads rows of the Justificacion table into objects holding an integer id, a description and an
 * integer orden, and exposes id and description through the EIdDesc getId and getDesc pair.
 * findWhere runs a SELECT with the caller's condition and builds one CJustificacion per row;
 * findAll and findByPrimaryKey delegate to it, the latter copying the first match into this
 * object. The caller supplies and keeps the open Connection, and SQL failures surface as
 * CException with ERROR_SQL.
 */
package peldaria.objetos.justificacion;

import peldaria.framework.entity.CEntity;
import peldaria.framework.entity.CPrimaryKey;
import peldaria.framework.entity.CVo;
import peldaria.framework.error.CCodError;
import peldaria.framework.error.CException;
import peldaria.framework.estr.EIdDesc;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

public class CJustificacionEntity implements CEntity, CCodError, EIdDesc
{
    private int idJustificacion;

    private String descripcion;

    /**
     * Read from the orden column and carried along by createVO and findByPrimaryKey.
     */
    private int orden;
    
    /**
     * Returns the id as decimal text, e.g. 12 gives "12", for callers using the EIdDesc view.
     */
    public String getId()
    {
        return String.valueOf( this.idJustificacion );
    }

    /**
     * Same value as getDescripcion, null until set.
     */
    public String getDesc()
    {
        return this.descripcion;
    }

    public int getIdJustificacion()
    {
        return this.idJustificacion;
    }

    public void setIdJustificacion( int idJustificacion )
    {
        this.idJustificacion = idJustificacion;
    }

    public String getDescripcion()
    {
        return this.descripcion;
    }

    public void setDescripcion( String descripcion )
    {
        this.descripcion = descripcion;
    }

    public int getOrden()
    {
        return this.orden;
    }

    public void setOrden( int orden )
    {
        this.orden = orden;
    }

    public CVo createVO()
    {
        CJustificacionVO objetoVO = new CJustificacionVO();
        objetoVO.setIdJustificacion( this.idJustificacion );
        objetoVO.setDescripcion( this.descripcion );
        objetoVO.setOrden( this.orden );
        return objetoVO;
    }

    /**
     * Appends condicion after WHERE unchanged; each row yields a new CJustificacion with
     * descripcion, idJustificacion and orden filled, collected in result-set order into a Vector
     * that is empty, not null, when nothing matches.
     */
    public Collection findWhere(Connection con, String condicion) throws CException
    {
        Statement stm = null;
        ResultSet rs = null;
        CJustificacion justificacion = null;
        Vector vobjeto = null;

        try
        {
            vobjeto = new Vector();
            String query = "SELECT * FROM Justificacion WHERE " + condicion;
            stm = con.createStatement();
            rs = stm.executeQuery(query);
            while (rs.next())
            {
                justificacion = new CJustificacion();
                justificacion.setDescripcion(rs.getString("descripcion"));
                justificacion.setIdJustificacion(rs.getInt("idJustificacion"));
                justificacion.setOrden(rs.getInt("orden"));
                vobjeto.addElement(justificacion);
            }
        }
        catch (SQLException e)
        {
        	System.out.println( e.getMessage() );
            throw new CException(ERROR_SQL, e);
        }
        finally
        {
            try
            {
                // Closes the result set before the statement; a close failure becomes a CException
                // thrown from finally, which replaces any exception already leaving the try.
                if (rs != null)
                    rs.close();
                if (stm != null)
                    stm.close();
            }
            catch (SQLException ex)
            {
                ex.printStackTrace();
                throw new CException(ERROR_SQL, ex);
            }
        }
        return vobjeto;
    }
    
    public Collection findAll(java.sql.Connection con) throws CException
    {
        // The condition 1 = 1 holds for every row, so the whole table is returned.
        return this.findWhere(con, " 1 = 1 ");
    }
    
    public boolean findByPrimaryKey(Connection con) throws CException
    {
        return false;
    }

    /**
     * Copies the first row matching pk into this object and returns true; an empty result returns
     * false and leaves all three fields as they were.
     */
    public boolean findByPrimaryKey(Connection con, CPrimaryKey pk) throws CException
    {
        CJustificacion justificacion = null;
        Collection col = null;

        col = this.findWhere(con, pk.getSqlWhere());

        if (col == null)
            return false;

        if (!col.isEmpty())
        {
            Iterator it = col.iterator();
            if (it.hasNext())
            {
            	justificacion = (CJustificacion) it.next();
                this.setDescripcion(justificacion.getDescripcion());
                this.setIdJustificacion(justificacion.getIdJustificacion());
                this.setOrden(justificacion.getOrden());
                
                return true;
            }
            else
                return false;
        }
        else
            return false;
    }

    public void setNewPrimaryKey(Connection con) throws CException
    {
    }

    /**
     * Single-field key on idJustificacion as text, the same shape CJustificacionPK builds from a
     * string id.
     */
    public CPrimaryKey getPrimaryKey()
    {
        CPrimaryKey pk = new CPrimaryKey();
        pk.addField("idJustificacion", String.valueOf(this.idJustificacion));
        return pk;
    }

    public int insert(Connection con) throws CException
    {
        return 0;
    }

    public int update(Connection con) throws CException
    {
        return 0;
    }

    public int delete(Connection con) throws CException
    {
        return 0;
    }

}
