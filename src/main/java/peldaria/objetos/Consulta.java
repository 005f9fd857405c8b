/*
 * Consulta holds one row of the Consulta table and does its own JDBC persistence on a Connection
 * the caller supplies. insert, update and delete each write one row. findWhere, findAll and
 * findByPrimaryKey all go through buscar, which turns each result row into a new Consulta. Methods
 * close only the statements and result sets they open, never the connection. Any SQLException is
 * printed and rethrown as a plain Exception carrying a Spanish message. Through EIdDesc the class
 * exposes idConsulta as the id and detalleConsulta as the description.
 */
package peldaria.objetos;

import peldaria.framework.estr.EIdDesc;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

public class Consulta implements EIdDesc{

	/**
	 * Kept as a String; insert does not fill it, it returns the generated key instead, and delete
	 * and update use it as the row key.
	 */
	private String  idConsulta;
	private String  legajo;
	private int     idConcepto;
	private int     idIntencion;
	private String  detalleConsulta;
	/**
	 * insert ignores this field and stores the current time; only update writes this value back.
	 */
	private Timestamp fechaAlta;	
	/**
	 * Maps to the IdPrioridad column, not a column named Prioridad.
	 */
	private int     prioridad;
	private int     estado;
	/**
	 * insert always writes NULL for FechaCierre, RespuestaConsulta and UsuarioCierre, so only
	 * update can set them.
	 */
	private Timestamp fechaCierre;	
	private int idMedioRespuesta;
	private String  usuarioAlta;
	private String  usuarioCierre;
	private String  respuestaConsulta;
	

	@Override
	public String getDesc() {
		return detalleConsulta;
	}

	@Override
	public String getId() {
		return idConsulta;
	}

/**
 * Inserts a new row from the current fields and returns the key MySQL generated for it as a
 * String, or "" if the follow-up query returns no row; this object's idConsulta stays unchanged.
 */
public String insert(Connection con) throws Exception
	{
	
	ResultSet rs = null;
	Statement stm = null;
	PreparedStatement pstmt = null;
	String consultaid = "";
	String query = "";
	
	try
	{
		query = query + "INSERT INTO Consulta ( Legajo, ";
		query = query + "                       IdConcepto, ";
		query = query + "                       IdIntencion, ";
		query = query + "                       DetalleConsulta, ";
		query = query + "                       FechaAlta, ";
		query = query + "                        IdPrioridad, ";
		query = query + "                       Estado, ";
		query = query + "                       RespuestaConsulta, ";
		query = query + "                       FechaCierre, ";
		query = query + "                       IdMedioRespuesta, ";
		query = query + "                       UsuarioAlta, ";
		query = query + "                       UsuarioCierre ) ";
		// Seven placeholders come first, then literal NULLs for RespuestaConsulta and FechaCierre,
		// then two placeholders and a final NULL, so parameter 8 binds IdMedioRespuesta and 9
		// binds UsuarioAlta; adding a column means renumbering these bindings.
		query = query + " VALUES( ?,?,?,?,?,?,?,null,null,?,?,null)";

		
		
		pstmt = con.prepareStatement(query);
						
		
		pstmt.setString(1, getLegajo());
		pstmt.setInt(2, getIdConcepto());
		pstmt.setInt(3, getIdIntencion());
		pstmt.setString(4, getDetalleConsulta());		
		// FechaAlta is stamped from the clock here, e.g. a call at 10:15:00 stores 10:15:00
		// whatever fechaAlta holds.
		pstmt.setTimestamp(5, new Timestamp(System.currentTimeMillis()));		
		pstmt.setInt(6, getPrioridad());    
		pstmt.setInt(7, getEstado());
		pstmt.setInt(8, getIdMedioRespuesta());
		pstmt.setString(9, getUsuarioAlta());
						
		pstmt.executeUpdate();	
		
		stm = con.createStatement();
		// LAST_INSERT_ID() is per connection in MySQL, so this must run on the same connection
		// right after the insert, with no other insert in between.
		rs = stm.executeQuery("SELECT LAST_INSERT_ID() as IdConsulta");
		
		if (rs.next()) 
		{
			consultaid = rs.getString("IdConsulta");
		} 
		
	}
	catch (SQLException e) 
	{
		System.out.println(e.getMessage());
		throw new Exception("Error al insertar en Consulta: " + e.getMessage());
	} 
	finally 
	{
		try 
		{
			if (rs != null)
				rs.close();
			if (stm != null)
				stm.close();
			if (pstmt != null)
				pstmt.close();
		} 
		catch (SQLException ex) 
		{
			ex.printStackTrace();
		}
	}
	
	return(consultaid);

	}
		

	/**
	 * Deletes the row whose IdConsulta equals this object's idConsulta; if no row matches,
	 * executeUpdate simply affects zero rows and no error is raised.
	 */
	public void delete(Connection con) throws Exception
	{
		Statement stm = null;
		ResultSet rs	= null;

		try
		{
			stm = con.createStatement();
			String query = "";			
			stm.close();
			query = "DELETE FROM Consulta WHERE IdConsulta = ?";
			PreparedStatement pstmt = con.prepareStatement(query);
			// Reassigning stm to the prepared statement lets the finally block close it.
			stm = pstmt;
			pstmt.setString(1, getIdConsulta());
			pstmt.executeUpdate();
		}
		catch (SQLException e) 
		{
			System.out.println(e.getMessage());
			throw new Exception("Error al borrar en Consulta: " + e.getMessage());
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
	}

	
	/**
	 * @param con
	 * @throws Exception
	 */
	public void update(Connection con) throws Exception {
		Statement stm = null;

		try
		{
			stm = con.createStatement();
			String query = "";			
			stm.close();
			query = "UPDATE Consulta ";
			query = query + "   SET Legajo     = ?,";
			query = query + "      IdConcepto  = ?,";
			query = query + "     IdIntencion  = ?,";
			query = query + " DetalleConsulta  = ?,";
			query = query + "  IdPrioridad     = ?,";
			query = query + "       Estado     = ?,";
			query = query + "  FechaAlta       = ?,";
			query = query + "RespuestaConsulta = ?,";
			query = query + "  FechaCierre     = ?,";
			query = query + "IdMedioRespuesta  = ?,";
			query = query + " UsuarioAlta      = ?,";
			query = query + " UsuarioCierre    = ?";
			query = query + " WHERE IdConsulta = ?";
						
			PreparedStatement pstmt = con.prepareStatement(query);
			stm = pstmt;
									
			pstmt.setString(1, getLegajo());
			pstmt.setInt(2, getIdConcepto());
			pstmt.setInt(3, getIdIntencion());
			pstmt.setString(4, getDetalleConsulta());		
			pstmt.setInt(5, getPrioridad());    
			pstmt.setInt(6, getEstado());
			pstmt.setTimestamp(7, getFechaAlta());		
			pstmt.setString(8, getRespuestaConsulta());
			pstmt.setTimestamp(9, getFechaCierre());
			pstmt.setInt(10, getIdMedioRespuesta());
			pstmt.setString(11, getUsuarioAlta());
			pstmt.setString(12, getUsuarioCierre());
			// Parameter 13 is the WHERE key, placed after the twelve SET values.
			pstmt.setString(13, getIdConsulta());
						
			pstmt.executeUpdate();	
		}
		catch (SQLException e) 
		{
			System.out.println(e.getMessage());
			throw new Exception("Error al modificar en Consulta: " + e.getMessage());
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
	}

	
	/**
	 * condicion is pasted verbatim after WHERE as raw SQL, with no bound parameters, so it must be
	 * a complete valid condition.
	 */
	public Collection findWhere(Connection con, String condicion) throws Exception
	{
		return buscar(con, "SELECT * FROM Consulta WHERE " + condicion);
	}

	/**
	 * Shared query runner: binds each extra String in order to the ?, runs the query and maps each
	 * row to a new Consulta, returning a Vector that is empty when no rows match.
	 */
	private Collection buscar(Connection con, String query, String... params) throws Exception
	{
		PreparedStatement stm = null;
		ResultSet     rs  = null;
		Consulta obj = null;
		Vector        vobjeto = null;
			
		try 
		{
			vobjeto = new Vector();
			stm = con.prepareStatement(query);
			for (int i = 0; i < params.length; i++)
				stm.setString(i + 1, params[i]);
			rs = stm.executeQuery();
			while (rs.next()) 
			{				
				obj = new Consulta();
				obj.setIdConsulta(rs.getString("IdConsulta"));		
				obj.setLegajo(rs.getString("Legajo"));
				obj.setIdConcepto(rs.getInt("IdConcepto"));
				obj.setIdIntencion(rs.getInt("IdIntencion"));		
				obj.setDetalleConsulta(rs.getString("DetalleConsulta"));
				obj.setFechaAlta(rs.getTimestamp("FechaAlta"));		
				obj.setPrioridad(rs.getInt("IdPrioridad"));
				obj.setEstado(rs.getInt("Estado"));
				// JDBC column labels are case-insensitive, so the lowercase name still reads
				// RespuestaConsulta.
				obj.setRespuestaConsulta(rs.getString("respuestaConsulta"));
				obj.setFechaCierre(rs.getTimestamp("FechaCierre"));		
				// getInt yields 0 when the column is NULL, so a missing medium reads as 0.
				obj.setIdMedioRespuesta(rs.getInt("IdMedioRespuesta"));
				obj.setUsuarioAlta(rs.getString("UsuarioAlta"));
				obj.setUsuarioCierre(rs.getString("UsuarioCierre"));
																																								
				vobjeto.addElement(obj);			   
			} 
		} 
		catch (SQLException e) 
		{
			System.out.println(e.getMessage());
			throw new Exception("Error al buscar en Consulta: " + e.getMessage());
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
			}
	    }
	    
	    return(vobjeto);
	}

	public Collection findAll(Connection con) throws Exception
	{
		// The always-true condition reuses findWhere to fetch every row.
		return this.findWhere(con, " 1 = 1 ");
	}    

	/**
	 * Returns the first matching Consulta, or null when none matches; the loop stops after one
	 * element.
	 */
	public Consulta findByPrimaryKey(Connection con, String idConsulta) throws Exception
	{
		Consulta obj = null;

		Collection col = buscar(con, "SELECT * FROM Consulta WHERE IdConsulta = ?", idConsulta);

		if (! col.isEmpty()){
			for (Iterator it = col.iterator(); it.hasNext();){
				obj = (Consulta) it.next();
				break;
			}
		}

        return obj;
    }



	/**
	 * @return Devuelve legajo.
	 */
	public String getLegajo() {
		return legajo;
	}
	/**
	 * @param legajo El legajo a establecer.
	 */
	public void setLegajo(String legajo) {
		this.legajo = legajo;
	}
	
	/**
	 * @param idConcepto El idConcepto a establecer.
	 */
	public void setIdConcepto(int idConcepto) {
		this.idConcepto = idConcepto;
	}
	/**
	 * @return Devuelve idConcepto.
	 */
	public int getIdConcepto() {
		return idConcepto;
	}
	
	/**
	 * @param idIntencion El idIntencion a establecer.
	 */
	public void setIdIntencion(int idIntencion) {
		this.idIntencion = idIntencion;
	}

	/**
	 * @return Devuelve idIntencion.
	 */
	
	public int getIdIntencion() {
		return idIntencion;
	}

	/**
	 * @param detalleConsulta El detalleConsulta a establecer.
	 */
	public void setDetalleConsulta(String detalleConsulta) {
		this.detalleConsulta = detalleConsulta;
	}
	/**
	 * @return Devuelve detalleConsulta.
	 */
	public String getDetalleConsulta() {
		return detalleConsulta;
	}
	/**
	 * @param fechaAlta El fechaAlta a establecer.
	 */
	public void setFechaAlta(Timestamp fechaAlta) {
		this.fechaAlta = fechaAlta;
	}
	/**
	 * @return Devuelve fechaAlta.
	 */
	public Timestamp getFechaAlta() {
		return fechaAlta;
	}
	
	/**
	 * @param prioridad El prioridad a establecer.
	 */
	public void setPrioridad(int prioridad) {
		this.prioridad = prioridad;
	}
	/**
	 * @return Devuelve prioridad.
	 */
	public int getPrioridad() {
		return prioridad;
	}
	/**
	 * @param estado El estado a establecer.
	 */
	public void setEstado(int estado) {
		this.estado = estado;
	}
	/**
	 * @return Devuelve estado.
	 */
	public int getEstado() {
		return estado;
	}
	/**
	 * @param fechaCierre El fechaCierre a establecer.
	 */
	public void setFechaCierre(Timestamp fechaCierre) {
		this.fechaCierre = fechaCierre;
	}
	/**
	 * @return Devuelve fechaCierre.
	 */
	public Timestamp getFechaCierre() {
		return fechaCierre;
	}
	/**
	 * @param idMedioRespuesta El idMedioRespuesta a establecer.
	 */
	public void setIdMedioRespuesta(int idMedioRespuesta) {
		this.idMedioRespuesta = idMedioRespuesta;
	}
	/**
	 * @return Devuelve idMedioRespuesta.
	 */
	public int getIdMedioRespuesta() {
		return idMedioRespuesta;
	}
	/**
	 * @param usuarioAlta El usuarioAlta a establecer.
	 */
	public void setUsuarioAlta(String usuarioAlta) {
		this.usuarioAlta = usuarioAlta;
	}
	/**
	 * @return Devuelve usuarioAlta.
	 */
	public String getUsuarioAlta() {
		return usuarioAlta;
	}
	/**
	 * @param usuarioCierre El usuarioCierre a establecer.
	 */
	public void setUsuarioCierre(String usuarioCierre) {
		this.usuarioCierre = usuarioCierre;
	}
	/**
	 * @return Devuelve usuarioCierre.
	 */
	public String getUsuarioCierre() {
		return usuarioCierre;
	}

	/**
	 * @param idConsulta El idConsulta a establecer.
	 */
	public void setIdConsulta(String idConsulta) {
		this.idConsulta = idConsulta;
	}
	/**
	 * @return Devuelve idConsulta.
	 */
	public String getIdConsulta() {
		return idConsulta;
	}

	/**
	 * @param respuestaConsulta El respuestaConsulta a establecer.
	 */
	public void setRespuestaConsulta(String respuestaConsulta) {
		this.respuestaConsulta = respuestaConsulta;
	}

	/**
	 * @return Devuelve respuestaConsulta.
	 */
	public String getRespuestaConsulta() {
		return respuestaConsulta;
	}

}
