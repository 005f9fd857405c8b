/*
 * Maps rows of the ExcCargaHoraria table to and from an in-memory record. The record holds a
 * legajo, a carga horaria value, a date range, a motivo id and audit columns for alta, baja and
 * modification. The finders build SQL from a caller-supplied condition, always add a usrBaja is
 * null filter, and turn each row into a new CExcCargaHoraria. findByPrimaryKey then copies the
 * first match into this object's own fields. insert, update and delete write this object's current
 * field values, so the setters must be called before them. Every statement runs on the caller's
 * Connection, which these methods neither close nor commit.
 */
package peldaria.objetos.excCargaHoraria;

import peldaria.framework.entity.CEntity;
import peldaria.framework.entity.CPrimaryKey;
import peldaria.framework.entity.CVo;
import peldaria.framework.error.CCodError;
import peldaria.framework.error.CException;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

public class CExcCargaHorariaEntity implements CEntity, CCodError
{
	/**
	 * The key value: getPrimaryKey, the WHERE clause of update and the text built by delete all
	 * identify the row by it.
	 */
	private BigDecimal idExcCargaHoraria;
	private BigDecimal legajo;
	private int cargaHoraria;
	private Date fechaDesde;
	private Date fechaHasta;
	private int idMotivo;
	/**
	 * Display text in "apellido, nombre" form, filled only by findByPersona; insert, update and
	 * createVO do not carry it.
	 */
	private String apellidoNombre;
	private BigDecimal usrAlta;
	/**
	 * A non-null usrBaja hides the row from both finders, while delete removes a row outright
	 * instead of setting this.
	 */
	private BigDecimal usrBaja;
	private BigDecimal usrModif;
	private Date fechaAlta;
	private Date fechaBaja;
	private Date fechaModif;
	
	public BigDecimal getIdExcCargaHoraria() {
		return idExcCargaHoraria;
	}

	public void setIdExcCargaHoraria(BigDecimal idExcCargaHoraria) {
		this.idExcCargaHoraria = idExcCargaHoraria;
	}

	public BigDecimal getLegajo() {
		return legajo;
	}

	public void setLegajo(BigDecimal legajo) {
		this.legajo = legajo;
	}

	public int getCargaHoraria() {
		return cargaHoraria;
	}

	public void setCargaHoraria(int cargaHoraria) {
		this.cargaHoraria = cargaHoraria;
	}

	public Date getFechaDesde() {
		return fechaDesde;
	}

	public void setFechaDesde(Date fechaDesde) {
		this.fechaDesde = fechaDesde;
	}

	public Date getFechaHasta() {
		return fechaHasta;
	}

	public void setFechaHasta(Date fechaHasta) {
		this.fechaHasta = fechaHasta;
	}

	public int getIdMotivo() {
		return idMotivo;
	}

	public void setIdMotivo(int idMotivo) {
		this.idMotivo = idMotivo;
	}

	/**
	 * Copies every persisted column into a new VO; apellidoNombre stays behind because the VO has
	 * no such field.
	 */
	public CVo createVO() {  
    CExcCargaHorariaVO vo  = new CExcCargaHorariaVO();
		vo.setCargaHoraria(this.cargaHoraria);
		vo.setFechaDesde(this.fechaDesde);
		vo.setFechaHasta(this.fechaHasta);
		vo.setIdExcCargaHoraria(this.idExcCargaHoraria);
		vo.setIdMotivo(this.idMotivo);
		vo.setLegajo(this.legajo);
		vo.setUsrAlta(this.usrAlta);
		vo.setUsrBaja(this.usrBaja);
		vo.setUsrModif(this.usrModif);
		vo.setFechaAlta(this.fechaAlta);
		vo.setFechaBaja(this.fechaBaja);
		vo.setFechaModif(this.fechaModif);
		return vo;
	}    

	//Implementacion del metodo
	public Collection findWhere(Connection con,String condicion) throws CException
	{
		Statement stm	= null;
		ResultSet rs	= null;
		CExcCargaHoraria excCargaHoraria = null;
        Vector vobjeto = null;
        
        try
        {
            vobjeto = new Vector();
			// condicion is appended verbatim after AND, so it must be a complete SQL boolean
			// expression over the table's columns; "legajo = 1234" gives "... WHERE usrBaja is
			// null AND legajo = 1234", while an empty string leaves a dangling AND and the query
			// fails with ERROR_SQL.
			String query = "SELECT * FROM ExcCargaHoraria WHERE usrBaja is null AND " + condicion;         
			stm = con.createStatement();
            rs = stm.executeQuery(query);
           
            while (rs.next())
            {
				// A fresh object per row, so the Vector holds independent records in result-set
				// order; with no matching rows it is returned empty, never null.
				excCargaHoraria = new CExcCargaHoraria();
				excCargaHoraria.setCargaHoraria(rs.getInt("cargaHoraria"));
				excCargaHoraria.setFechaDesde(rs.getDate("fechaDesde"));
				excCargaHoraria.setFechaHasta(rs.getDate("fechaHasta"));
				excCargaHoraria.setIdExcCargaHoraria(rs.getBigDecimal("idExcCargaHoraria"));
				excCargaHoraria.setIdMotivo(rs.getInt("IdMotivo"));
				excCargaHoraria.setLegajo(rs.getBigDecimal("legajo"));
				excCargaHoraria.setUsrAlta(rs.getBigDecimal("usrAlta"));
				excCargaHoraria.setUsrBaja(rs.getBigDecimal("usrBaja"));
				excCargaHoraria.setUsrModif(rs.getBigDecimal("usrModif"));
				excCargaHoraria.setFechaAlta(rs.getDate("fechaAlta"));
				excCargaHoraria.setFechaBaja(rs.getDate("fechaBaja"));
				excCargaHoraria.setFechaModif(rs.getDate("fechaModif"));
                vobjeto.addElement(excCargaHoraria);
            }
        }
        catch (SQLException e) 
        {
            // Any SQL error, including a malformed condicion, is printed and rethrown wrapped as
            // ERROR_SQL.
            System.out.println(e.getMessage());
            throw new CException(ERROR_SQL,e);    
        }
        finally
        {
            // Runs whether or not the query failed; the ResultSet is closed before the Statement
            // that produced it, and a failure while closing is also rethrown as a CException.
            try
            {
                if (rs != null)
                    rs.close();
                if (stm != null)
                    stm.close();    
            }
            catch (SQLException ex)
            {
                ex.printStackTrace();
                throw new CException(ERROR_SQL,ex);
            }
        }
        return vobjeto;

	}
	
    // Busca uniendo con global.persona para cargar apellido y nombre
    public Collection findByPersona(Connection con,String condicion) throws CException
    {
        Statement stm	= null;
        ResultSet rs	= null;
        CExcCargaHoraria excCargaHoraria = null;
        Vector vobjeto = null;
        
        try
        {
            vobjeto = new Vector();
            // Rows are joined to global.persona on legajo = per_legajo, so a record whose legajo
            // has no persona row is not returned; condicion may use columns of either table,
            // qualified with E or P.
            String query = "SELECT * FROM ExcCargaHoraria E,global.persona P";         
            query += " WHERE E.legajo=P.per_legajo AND E.usrBaja is null AND ";
            query += condicion;
            stm = con.createStatement();
            rs = stm.executeQuery(query);
           
            while (rs.next())
            {
                excCargaHoraria = new CExcCargaHoraria();
                excCargaHoraria.setCargaHoraria(rs.getInt("cargaHoraria"));
                excCargaHoraria.setFechaDesde(rs.getDate("fechaDesde"));
                excCargaHoraria.setFechaHasta(rs.getDate("fechaHasta"));
                excCargaHoraria.setIdExcCargaHoraria(rs.getBigDecimal("idExcCargaHoraria"));
                excCargaHoraria.setIdMotivo(rs.getInt("IdMotivo"));
                excCargaHoraria.setLegajo(rs.getBigDecimal("legajo"));
                // Builds the display name as apellido, comma, space, nombre: per_apellido "X" and
                // per_nombre "Y" give "X, Y".
                excCargaHoraria.setApellidoNombre(rs.getString("per_apellido")+", "+rs.getString("per_nombre"));
                excCargaHoraria.setUsrAlta(rs.getBigDecimal("usrAlta"));
                excCargaHoraria.setUsrBaja(rs.getBigDecimal("usrBaja"));
                excCargaHoraria.setUsrModif(rs.getBigDecimal("usrModif"));
                excCargaHoraria.setFechaAlta(rs.getDate("fechaAlta"));
                excCargaHoraria.setFechaBaja(rs.getDate("fechaBaja"));
                excCargaHoraria.setFechaModif(rs.getDate("fechaModif"));
                vobjeto.addElement(excCargaHoraria);
            }
        }
        catch (SQLException e) 
        {
            System.out.println(e.getMessage());
            throw new CException(ERROR_SQL,e);    
        }
        finally
        {
            try
            {
                if (rs != null)
                    rs.close();
                if (stm != null)
                    stm.close();    
            }
            catch (SQLException ex)
            {
                ex.printStackTrace();
                throw new CException(ERROR_SQL,ex);
            }
        }
        return vobjeto;

    }
    
	//Implementacion del metodo
	public Collection findAll(Connection con) throws CException 
	{
		// " 1 = 1 " is always true, so the result is every row whose usrBaja is null.
		return findWhere(con," 1 = 1 ");            	   
	}

	public boolean findByPrimaryKey(Connection con) throws CException
	{
		return false;
	}

	//Implementacion del metodo
	public boolean findByPrimaryKey(Connection con, CPrimaryKey pk)	throws CException 
	{	
		CExcCargaHoraria excCargaHoraria = null;
		// The key's SQL condition goes through findWhere, so a row whose usrBaja is set counts as
		// not found and the method returns false.
		Collection col = findWhere(con, pk.getSqlWhere());
		if (col == null)
			 return false;
		else if (col.isEmpty())
			 return false;
		else
		{
			// Only the first row is used: its values overwrite this object's fields and the method
			// returns true at once, ignoring any further matches.
			for (Iterator it = col.iterator(); it.hasNext();) 
			{
				excCargaHoraria = (CExcCargaHoraria )it.next();	
				this.setCargaHoraria(excCargaHoraria.getCargaHoraria());
				this.setFechaDesde(excCargaHoraria.getFechaDesde());
				this.setFechaHasta(excCargaHoraria.getFechaHasta());
				this.setIdExcCargaHoraria(excCargaHoraria.getIdExcCargaHoraria());
				this.setIdMotivo(excCargaHoraria.getIdMotivo());
				this.setLegajo(excCargaHoraria.getLegajo());
				this.setUsrAlta(excCargaHoraria.getUsrAlta());
				this.setUsrBaja(excCargaHoraria.getUsrBaja());
				this.setUsrModif(excCargaHoraria.getUsrModif());
				this.setFechaAlta(excCargaHoraria.getFechaAlta());
				this.setFechaBaja(excCargaHoraria.getFechaBaja());
				this.setFechaModif(excCargaHoraria.getFechaModif());
				return true;				
			}
			return false;
		}
	}
	public void setNewPrimaryKey(Connection con) throws CException
	{
		
	}
	//Implementacion del metodo        
	public CPrimaryKey getPrimaryKey()
	{
		// The key carries whatever idExcCargaHoraria was last stored, under the column name used
		// in the SQL.
		CPrimaryKey pk = new CPrimaryKey();
		pk.addField("idExcCargaHoraria", idExcCargaHoraria);
		return pk;                
	}

	//Implementacion del metodo
	public int insert(Connection con) throws CException 
	{    
		Statement stm 			= null;								
		String query			= "";
		int ret;
		try
		{
			// Column list and placeholders share one order, and indexes 1 to 12 below follow that
			// list, so adding a column means changing the list, adding a ?, and shifting every
			// later index.
			query += "INSERT INTO ExcCargaHoraria( idExcCargaHoraria, legajo, cargaHoraria, fechaDesde, fechaHasta, IdMotivo, ";
			query += " usrAlta, usrBaja, usrModif, fechaAlta, fechaBaja, fechaModif) ";
			query += " VALUES(  ?, ?,  ?, ?, ?, ?, ?, ?, ?, ?, ?, ?) ";
			PreparedStatement pstmt = con.prepareStatement(query);
			stm = pstmt;
			pstmt.setBigDecimal(1,this.getIdExcCargaHoraria());
			pstmt.setBigDecimal(2,this.getLegajo());
			pstmt.setInt(3, this.getCargaHoraria());
			pstmt.setDate(4, this.getFechaDesde());
			pstmt.setDate(5, this.getFechaHasta());
			pstmt.setInt(6,this.getIdMotivo());
			pstmt.setBigDecimal(7,this.getUsrAlta());
			pstmt.setBigDecimal(8,this.getUsrBaja());
			pstmt.setBigDecimal(9,this.getUsrModif());
			pstmt.setDate(10, this.getFechaAlta());
			pstmt.setDate(11, this.getFechaBaja());
			pstmt.setDate(12, this.getFechaModif());			
			// Returns the row count reported by executeUpdate.
			ret = pstmt.executeUpdate();
		}
		catch (SQLException e) 
		{
			System.out.println(e.getMessage());
			 throw new CException(ERROR_SQL,e);    
		}
		finally
		{
			try
			{
				// Unlike the finders, a failure to close is only printed, so a completed insert
				// still returns its count.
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

	//Implementacion del metodo 
	public int update(Connection con) throws CException
	{
		Statement stm 			= null;								
		String query			= "";
		int ret;
		try
		{
			query = "UPDATE ExcCargaHoraria ";
			// Every column is rewritten from this object's fields, including the key itself, so a
			// BigDecimal or Date field never set is written as null and an int field as 0.
			query += "  SET idExcCargaHoraria = ?, legajo = ?, cargaHoraria = ?, fechaDesde = ?, fechaHasta = ?, ";
			query += " IdMotivo = ?, usrAlta = ?, usrBaja = ?, usrModif = ?, ";
			query += " fechaAlta = ?, fechaBaja = ?, fechaModif = ? ";
			query += " WHERE idExcCargaHoraria = ? ";
			PreparedStatement pstmt = con.prepareStatement(query);
			stm = pstmt;
			pstmt.setBigDecimal(1,this.getIdExcCargaHoraria());
			pstmt.setBigDecimal(2,this.getLegajo());
			pstmt.setInt(3, this.getCargaHoraria());
			pstmt.setDate(4, this.getFechaDesde());
			pstmt.setDate(5, this.getFechaHasta());
			pstmt.setInt(6,this.getIdMotivo());
			pstmt.setBigDecimal(7,this.getUsrAlta());
			pstmt.setBigDecimal(8,this.getUsrBaja());
			pstmt.setBigDecimal(9,this.getUsrModif());
			pstmt.setDate(10, this.getFechaAlta());
			pstmt.setDate(11, this.getFechaBaja());
			pstmt.setDate(12, this.getFechaModif());		
			
			// Parameter 13 binds the WHERE clause to the same id as parameter 1, so the key value
			// stays the same; if no row has that id the count is 0. The usrBaja filter of the
			// finders is not applied here.
			pstmt.setBigDecimal(13, this.getIdExcCargaHoraria());
			ret  = pstmt.executeUpdate();			
		}
		catch (SQLException e) 
		{
			System.out.println(e.getMessage());
			   throw new CException(ERROR_SQL,e);     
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

	//Implementacion del metodo
	public int delete(Connection con) throws CException
	{
		Statement stm 			= null;								
		String query			= "";
		ResultSet rs 			= null;	
		int ret;
		try
		{
			stm				= con.createStatement();
			// The id is joined in as text: an id of 57 gives "... WHERE idExcCargaHoraria = 57". A
			// null id yields "= null", which matches no row in SQL, so the count is 0. The row is
			// removed outright rather than marked through usrBaja.
			query  			= "DELETE FROM ExcCargaHoraria WHERE idExcCargaHoraria = "+String.valueOf(this.getIdExcCargaHoraria());            
			ret				= stm.executeUpdate(query);
		}
		catch (SQLException e) 
		{
			  System.out.println(e.getMessage());
			  throw new CException(ERROR_SQL,e);     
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




	/**
	 * @return Returns the apellidoNombre.
	 */
	public String getApellidoNombre()
	{
	    return apellidoNombre;
	}

	/**
	 * @param apellidoNombre The apellidoNombre.
	 */
	public void setApellidoNombre(String apellidoNombre)
	{
	    this.apellidoNombre = apellidoNombre;
	}
	/**
     * @return Returns the usrAlta.
     */
	public BigDecimal getUsrAlta()
	{
	    return usrAlta;
	}

	/**
	 * @param usrAlta The usrAlta.
	 */
	public void setUsrAlta(BigDecimal usrAlta)
	{
	    this.usrAlta = usrAlta;
	}

	/**
	 * @return Returns the usrBaja.
	 */
	public BigDecimal getUsrBaja()
	{
	    return usrBaja;
	}

	/**
	 * @param usrBaja The usrBaja.
	 */
	public void setUsrBaja(BigDecimal usrBaja)
	{
	    // Storing a non-null value and then calling update hides the row from findWhere,
	    // findByPersona and findAll.
	    this.usrBaja = usrBaja;
	}

	/**
	 * @return Returns the usrModif.
	 */
	public BigDecimal getUsrModif()
	{
	    return usrModif;
	}

	/**
	 * @param usrModif The usrModif.
	 */
	public void setUsrModif(BigDecimal usrModif)
	{
	    this.usrModif = usrModif;
	}

	/**
	 * @return Returns the fechaAlta.
	 */
	public Date getFechaAlta()
	{
	    return fechaAlta;
	}

	/**
	 * @param fechaAlta The fechaAlta.
	 */
	public void setFechaAlta(Date fechaAlta)
	{
	    this.fechaAlta = fechaAlta;
	}

	/**
	 * @return Returns the fechaBaja.
	 */
	public Date getFechaBaja()
	{
	    return fechaBaja;
	}

	/**
	 * @param fechaBaja The fechaBaja.
	 */
	public void setFechaBaja(Date fechaBaja)
	{
	    this.fechaBaja = fechaBaja;
	}

	/**
	 * @return Returns the fechaModif.
	 */
	public Date getFechaModif()
	{
	    return fechaModif;
	}

	/**
	 * @param fechaModif The fechaModif.
	 */
	public void setFechaModif(Date fechaModif)
	{
	    this.fechaModif = fechaModif;
	}


}
