/*
 * Reads and writes rows of the motivoReloj table, whose single column motivo is mirrored in one
 * field. findWhere is the row reader: findAll and the key-object lookup both go through it, while
 * the no-argument lookup, insert and update bind motivo as a statement parameter. Key objects are
 * built by quoting and escaping motivo into an SQL literal. JDBC errors are printed and rethrown
 * as CException with ERROR_SQL.
 */
package peldaria.objetos.motivoReloj;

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


/**
 * Implementing CCodError is what makes ERROR_SQL usable unqualified in the methods below.
 */
public class CMotivoRelojEntity implements CEntity, CCodError {

	private String motivo;

	public String getMotivo() {
		return this.motivo;
	}

	public void setMotivo(String motivo) {
		this.motivo = motivo;
	}
	/**
	 * Copies motivo into a new CMotivoRelojVO, so later changes to this entity's field do not
	 * reach the returned object.
	 */
	public CVo createVO() {
		CMotivoRelojVO vo = new CMotivoRelojVO();
		vo.setMotivo(this.motivo);

		return vo;
	}
	/**
	 * The condition is appended to the query text as given, so it must already be valid SQL; each
	 * row becomes a new CMotivoReloj, and no match yields an empty Vector, not null.
	 */
	public Collection findWhere(Connection con, String condicion) throws CException 
	{
		Statement stm              = null;
		ResultSet rs               = null;
		CMotivoReloj objeto           = null;
		Vector vobjeto             = null;
		String query               = "";

		try{
			vobjeto = new Vector();
			query = "SELECT * FROM motivoReloj WHERE " + condicion;
			stm = con.createStatement();
			rs =  stm.executeQuery(query);

			while(rs.next())
			{
				objeto = new CMotivoReloj();
				objeto.setMotivo(rs.getString("motivo"));

				vobjeto.addElement(objeto);
			}
		}
		catch(SQLException e)
		{
			System.out.println(e.getMessage());
			throw new CException(ERROR_SQL, e);
		}
		finally{
			try{
				if (rs!=null) rs.close();
				if (stm!=null) stm.close();
			}catch(SQLException ex){
				ex.printStackTrace();
				throw new CException(ERROR_SQL, ex);
			}
		}

		return(vobjeto);
	}
	/**
	 * The always-true condition 1 = 1 makes findWhere return every row.
	 */
	public Collection findAll(Connection con) throws CException
	{
		return(findWhere(con, " 1 = 1 "));
	}
	/**
	 * Looks up the row whose motivo equals the current field value; on a hit it copies the column
	 * back into this object and returns true, otherwise false.
	 */
	public boolean findByPrimaryKey(Connection con) throws CException
	{
		PreparedStatement pstm = null;
		ResultSet rs           = null;

		try{
			pstm = con.prepareStatement("SELECT * FROM motivoReloj WHERE motivo = ?");
			pstm.setString(1, getMotivo());
			rs = pstm.executeQuery();

			if (rs.next())
			{
				this.setMotivo(rs.getString("motivo"));
				return(true);
			}
			return(false);
		}
		catch(SQLException e)
		{
			System.out.println(e.getMessage());
			throw new CException(ERROR_SQL, e);
		}
		finally{
			try{
				if (rs!=null) rs.close();
				if (pstm!=null) pstm.close();
			}catch(SQLException ex){
				ex.printStackTrace();
				throw new CException(ERROR_SQL, ex);
			}
		}
	}
	/**
	 * Delegates to findWhere with the key's WHERE text and copies motivo from the first row
	 * returned; returns false when there is none.
	 */
	public boolean findByPrimaryKey(Connection con, CPrimaryKey pk) throws CException
	{
		CMotivoReloj objeto           = null;
		Collection col     = findWhere(con, pk.getSqlWhere());

		if (col == null)
		{
			return(false);
		}
		else if (col.isEmpty()) 
		{
			return(false);
		}
		else 
		{
			Iterator it = col.iterator();
			if (it.hasNext()) 
			{
				objeto = (CMotivoReloj) it.next();
				this.setMotivo(objeto.getMotivo());
				return(true);
			} 
			else 
			{
				return(false);
			}    
		}

	}
	public void setNewPrimaryKey(Connection con) throws CException
	{

	}
	/**
	 * Builds a key holding motivo as a quoted literal, so for example the value a'b becomes
	 * 'a''b'.
	 */
	public CPrimaryKey getPrimaryKey() 
	{
		CPrimaryKey pk = new CPrimaryKey();

		pk.addField("motivo", "'"+literal(this.motivo)+"'");

		return(pk);
	}
	/**
	 * String.valueOf turns a null value into the text null; backslashes are then doubled and
	 * single quotes doubled, so a\b'c becomes a\\b''c.
	 */
	private static String literal(String valor)
	{
		return String.valueOf(valor).replace("\\", "\\\\").replace("'", "''");
	}
	/**
	 * Returns the row count from executeUpdate; a failure while closing is only printed, so the
	 * count still reaches the caller.
	 */
	public int insert(Connection con) throws CException
	{
		PreparedStatement pstm = null;
		String query  = "";
		int ret;

		try{
			query = query + "INSERT INTO motivoReloj ( motivo) ";
			query = query + " VALUES(" + " ?)";
			pstm  = con.prepareStatement(query);
			pstm.setString(1, getMotivo());
			ret   = pstm.executeUpdate();
		}
		catch(SQLException e)
		{
			System.out.println(e.getMessage());
			throw new CException(ERROR_SQL, e);
		}
		finally{
			try{
				if (pstm!=null) pstm.close();
			}catch(SQLException ex){
				ex.printStackTrace();
			}
		}
		return(ret);
	}	
	public int update(Connection con) throws CException
	{
		PreparedStatement pstm = null;
		String query  = "";
		int ret;

		try{
			query = "";
			query = "UPDATE motivoReloj";
			query = query + "   SET motivo     = ?";
			query = query + " WHERE motivo = ?";
			pstm  = con.prepareStatement(query);
			pstm.setString(1, getMotivo());
			pstm.setString(2, getMotivo());
			ret   = pstm.executeUpdate();
		}
		catch(SQLException e)
		{
			System.out.println(e.getMessage());
			throw new CException(ERROR_SQL, e);
		}
		finally{
			try{
				if (pstm!=null) pstm.close();
			}catch(SQLException ex){
				ex.printStackTrace();
			}
		}
		return(ret);
	}
	public int delete(Connection con) throws CException
	{
		int ret = 0;

		return(ret);   
	}
	/**
	 * Appends the condition text directly after WHERE and returns the number of rows deleted.
	 */
	public int deleteWhere(Connection con, String condicion) throws CException
	{
		Statement stm = null;
		ResultSet rs  = null;
		String query  = "";
		int ret;

		try{
			stm   = con.createStatement();
			query = "";
			query = "DELETE FROM motivoReloj ";
			query = query + " WHERE " + condicion;
			ret   = stm.executeUpdate(query);
		}
		catch(SQLException e)
		{
			System.out.println(e.getMessage());
			throw new CException(ERROR_SQL, e);
		}
		finally{
			try{
				if (stm!=null) stm.close();
				if (rs!=null) rs.close();
			}catch(SQLException ex){
				ex.printStackTrace();
			}
		}
		return(ret);

	}
}
