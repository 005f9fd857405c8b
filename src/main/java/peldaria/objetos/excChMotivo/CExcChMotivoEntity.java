/*
 * Maps rows of the ExcCHMotivo table to objects holding an integer idMotivo and a description, and
 * writes them back. Reads go through findWhere, which runs a SELECT with a caller-supplied
 * condition and builds one CExcChMotivo per row; findAll and findByPrimaryKey delegate to it.
 * insert, update and delete use this object's current fields, keyed by idMotivo, and return the
 * JDBC update count. The caller supplies and keeps the open Connection, and SQL failures are
 * printed and rethrown as CException with ERROR_SQL.
 */
package peldaria.objetos.excChMotivo;

import peldaria.framework.entity.CEntity;
import peldaria.framework.entity.CPrimaryKey;
import peldaria.framework.entity.CVo;
import peldaria.framework.error.CCodError;
import peldaria.framework.error.CException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

public class CExcChMotivoEntity implements CEntity, CCodError
{
	/**
	 * Key column used by getPrimaryKey, insert, update and delete; as a primitive it is 0 until
	 * set.
	 */
	private int idMotivo;

	private String descripcion;

	public int getIdMotivo()
	{
		return idMotivo;
	}
	public void setIdMotivo(int idMotivo)
	{
		this.idMotivo = idMotivo;
	}
	public String getDescripcion()
	{
		return descripcion;
	}
	public void setDescripcion(String descripcion)
	{
		this.descripcion = descripcion;
	}
	
    /**
     * Copies both fields into a new CExcChMotivoVO, so later setter calls on this entity leave the
     * returned object unchanged.
     */
    public CVo createVO()
    {
        CExcChMotivoVO objetoVO = new CExcChMotivoVO();
        objetoVO.setDescripcion( this.descripcion );
        objetoVO.setIdMotivo( this.idMotivo );
        return objetoVO;
    }

    /**
     * Appends condicion verbatim after WHERE, so callers pass a complete SQL boolean expression
     * such as "idMotivo = 3"; the Vector is filled in result-set order and is empty, not null,
     * when nothing matches.
     */
    public Collection findWhere(Connection con, String condicion) throws CException
    {
        Statement stm = null;
        ResultSet rs = null;
        CExcChMotivo excChMotivo = null;
        Vector vobjeto = null;

        try
        {
            vobjeto = new Vector();
            String query = "SELECT * FROM ExcCHMotivo WHERE " + condicion;
            stm = con.createStatement();
            rs = stm.executeQuery(query);
            while (rs.next())
            {
                excChMotivo = new CExcChMotivo();
                excChMotivo.setDescripcion(rs.getString("descripcion"));
                excChMotivo.setIdMotivo(rs.getInt("idMotivo"));
                vobjeto.addElement(excChMotivo);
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
                // Result set is closed before its statement; a close failure also becomes a
                // CException, and being thrown from finally it replaces any exception already
                // leaving the try block.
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
    
    /**
     * The condition 1 = 1 holds for every row, so the whole table is returned.
     */
    public Collection findAll(java.sql.Connection con) throws CException
    {
        return this.findWhere(con, " 1 = 1 ");
    }
    
    public boolean findByPrimaryKey(Connection con) throws CException
    {
        return false;
    }

    /**
     * Copies the first row matching pk into this object and returns true; an empty result returns
     * false and leaves both fields unchanged.
     */
    public boolean findByPrimaryKey(Connection con, CPrimaryKey pk) throws CException
    {
        CExcChMotivo excChMotivo = null;
        Collection col = null;

        col = this.findWhere(con, pk.getSqlWhere());

        if (col == null)
            return false;

        if (!col.isEmpty())
        {
            Iterator it = col.iterator();
            if (it.hasNext())
            {
            	excChMotivo = (CExcChMotivo) it.next();
                this.setDescripcion(excChMotivo.getDescripcion());
                this.setIdMotivo(excChMotivo.getIdMotivo());
                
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
     * Single-field key on idMotivo as text, e.g. 7 gives "7", the same shape CExcChMotivoPK
     * builds.
     */
    public CPrimaryKey getPrimaryKey()
    {
        CPrimaryKey pk = new CPrimaryKey();
        pk.addField("idMotivo", String.valueOf(this.idMotivo));
        return pk;
    }

    /**
     * Inserts this object as a new row and returns the update count, normally 1; the id goes into
     * the SQL text, e.g. id 3 gives VALUES( 3, ?), while the description is bound as parameter 1.
     */
    public int insert(Connection con) throws CException
    {
        PreparedStatement stm = null;
        String query = "";
        int ret = 0;
        ResultSet rs = null;

        try
        {
            query += "INSERT INTO ExcCHMotivo ( idMotivo, descripcion) ";
            query += " VALUES( " + String.valueOf(this.getIdMotivo()) + ", ";
            query += "?)";
            stm = con.prepareStatement(query);
            stm.setString(1, this.getDescripcion());
            ret = stm.executeUpdate();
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
                // A failure closing the statement is only printed, so a completed insert still
                // returns its count.
                if (stm != null)
                    stm.close();
            }
            catch (SQLException ex)
            {
                ex.printStackTrace();
            }
        }
        return ret;
    }
    
    /**
     * Rewrites the description of the row whose idMotivo equals this object's id; idMotivo is set
     * to its own value, so the key never changes, and 0 is returned when no row has that id.
     */
    public int update(Connection con) throws CException
    {
        PreparedStatement stm = null;
        int ret = 0;
        try
        {
            String query = "";
            query = "UPDATE ExcCHMotivo ";
            query += "   SET idMotivo        = " + String.valueOf( this.getIdMotivo() ) + ", ";
            query += "   descripcion         = ? ";
            query += " WHERE idMotivo        = " + String.valueOf( this.getIdMotivo() );
            
            stm = con.prepareStatement(query);
            stm.setString(1, this.getDescripcion());
            ret = stm.executeUpdate();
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
                if (stm != null)
                    stm.close();
            }
            catch (SQLException ex)
            {
                ex.printStackTrace();
            }
        }
        return ret;
    }

    public int delete(Connection con) throws CException
    {
        Statement stm = null;
        int ret = 0;
        ResultSet rs = null;
        try
        {
            stm = con.createStatement();
            String query = "";
            // Removes the row keyed by this object's idMotivo, e.g. id 3 gives WHERE idMotivo = 3;
            // returns 0 when no such row exists.
            query = "DELETE FROM ExcCHMotivo WHERE idMotivo = " + String.valueOf(this.getIdMotivo());
            ret = stm.executeUpdate(query);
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
                if (stm != null)
                    stm.close();
                if (rs != null)
                    rs.close();

            }
            catch (SQLException ex)
            {
                ex.printStackTrace();
            }
        }
        return ret;
    }

}
