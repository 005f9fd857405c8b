/*
 * Maps rows of the ltr table onto an entity that holds a workplace's code, type, description,
 * level, parent code, certificate code, address and phone fields. findWhere builds CLtr objects
 * from a raw SQL condition, and findAll and findByPrimaryKey go through it; findByPrimaryKey then
 * copies the first match into this object. esHijo climbs the parent chain by calling
 * findByPrimaryKey again and again on a scratch CLtr. The other finders run their own queries and
 * return a string, a list of certificate codes or a boolean, while insert, update and delete
 * return 0 without touching the database. Every method that opens a statement closes it in finally
 * and wraps SQLException in CException with ERROR_SQL.
 */
package peldaria.objetos.ltr;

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
 *   Parametrizacion de Lugares de Trabajo.
 *   <br>
 *   Manejo de Estructura jerarquica de Lugares de Trabajo.
 *   <br>
 *   Cada lugar de trabajo referencia a su dependencia padre mediante
 *   ltr_coddep; ltr_nivel indica el nivel dentro de la jerarquia, siendo
 *   el nivel 1 la raiz.
 */

public class CLtrEntity implements CEntity, CCodError {							
	//CAMPOS DE LA ENTITY
	private String ltrCodigo;
	private String ltrTipCod;
	private String ltrDescrip;
	/**
	 * Depth in the hierarchy; esHijo stops climbing when it reaches level 1, the root. findWhere
	 * reads it with getInt, so a NULL column becomes 0.
	 */
	private int ltrNivel;
	/**
	 * Code of the parent workplace; esHijo follows it upward and treats null as the end of the
	 * chain.
	 */
	private String ltrCodDep;
	/**
	 * Certificate code; findCetificantesSede lists its distinct non-empty values.
	 */
	private String certCodigo;
	private String ltrSigla;
	private String ltrCalle;
	private String ltrNumero;
	private String locCodigo;
	private String prvCodigo;
	private String ltrPiso;
	private String ltrDepto;
	private String paisCodigo;
	private String ltrCodPos;
	private String ltrTelNro;
	private String ltrTelArea;
	private String ltrTelPais;
	private String ltrTelCarac;
	private String ltrTelInt;

	public String getLtrCodigo() { return ltrCodigo; }
	public void setLtrCodigo(String value) { this.ltrCodigo = value; }

	public String getLtrTipCod() { return ltrTipCod; }
	public void setLtrTipCod(String value) { this.ltrTipCod = value; }

	public String getLtrDescrip() { return ltrDescrip; }
	public void setLtrDescrip(String value) { this.ltrDescrip = value; }

	public int getLtrNivel() { return ltrNivel; }
	public void setLtrNivel(int value) { this.ltrNivel = value; }

	public String getLtrCodDep() { return ltrCodDep; }
	public void setLtrCodDep(String value) { this.ltrCodDep = value; }
	
	public String getCertCodigo() { return certCodigo; }
	public void setCertCodigo(String value) { this.certCodigo = value; }

	/** Pasa de CEntity a CVo*/
	public CVo createVO() {
		// Copies all twenty fields, nivel included, into a new value object; later changes to this
		// entity do not reach it.
		CLtrVO vo = new CLtrVO();
		vo.setCertCodigo(certCodigo);
		vo.setLtrCodDep(ltrCodDep);
		vo.setLtrCodigo(ltrCodigo);
		vo.setLtrDescrip(ltrDescrip);
		vo.setLtrNivel(ltrNivel);
		vo.setLtrTipCod(ltrTipCod);
		vo.setLtrSigla(ltrSigla);
		vo.setLtrCalle(ltrCalle);
		vo.setLtrNumero(ltrNumero);
		vo.setLocCodigo(locCodigo);
		vo.setPrvCodigo(prvCodigo);
		vo.setLtrPiso(ltrPiso);
		vo.setLtrDepto(ltrDepto);
		vo.setPaisCodigo(paisCodigo);
		vo.setLtrCodPos(ltrCodPos);
		vo.setLtrTelNro(ltrTelNro);
		vo.setLtrTelPais(ltrTelPais);
		vo.setLtrTelArea(ltrTelArea);
		vo.setLtrTelCarac(ltrTelCarac);
		vo.setLtrTelInt(ltrTelInt);
		return vo;
	}

	/**
	 * Empty body, so callers that depend on key generation get no new code set here.
	 */
	public void setNewPrimaryKey(Connection con) throws CException { }

	public CPrimaryKey getPrimaryKey() {
		CPrimaryKey pk = new CPrimaryKey();
		// The code is wrapped in single quotes before it goes into the key, so code 20420 is
		// stored as '20420'.
		pk.addField("ltr_codigo", "'" + ltrCodigo + "'");
		return pk;
	}

	/**
	 * Returns the chain of descriptions for the workplace of the person with this legajo, ordered
	 * from the highest ancestor down, or an empty string when no person matches.
	 */
	public String findLtrDescripTresNiveles(Connection con,String legajo) throws CException { 
		
	 	PreparedStatement stm = null;
		ResultSet rs = null;
	
		try	{
			String query = "   SELECT SUBSTRING_INDEX(concat( ifnull(I4.ltr_descrip, ''), ";
			query += "     if(I4.ltr_descrip<>'', ' / ', ''), ";
			query += "     ifnull(I3.ltr_descrip, ''), ";
			query += "     if(I3.ltr_descrip<>'', ' / ', ''), ";
			query += "     ifnull(I2.ltr_descrip, ''), ";
			query += "     if(I2.ltr_descrip<>'', ' / ', ''), ";
			query += "     ifnull(I.ltr_descrip, '') ";
			query += "     ),'/',3) as lugar_trabajo";			
			query += "     FROM ltr I ";
			query += "     left join ltr I2 on (I.ltr_coddep = I2.ltr_codigo) ";
			query += "     left join ltr I3 on (I2.ltr_coddep = I3.ltr_codigo) ";
			query += "     left join ltr I4 on (I3.ltr_coddep = I4.ltr_codigo) ";
			query += "     inner join persona p on (p.ltr_codigo = I.ltr_codigo) ";
			query += "     WHERE p.per_legajo  = ? " ;			   
					
			stm = con.prepareStatement(query);
			stm.setString(1, legajo);
			rs = stm.executeQuery();
			
			// Only the first matching row is read.
			if ( rs.next() ) {
				return rs.getString("lugar_trabajo");
			}
			
		}
		catch (SQLException e) {
			System.out.println(e.getMessage());
			throw new CException(ERROR_SQL, e);
		}finally {
            
			// Runs after the return in the try as well, so the result set and statement are closed
			// on every path; a failure while closing is rethrown as CException.
			try {
				if (rs  != null) 
					rs.close();
				if (stm != null) 
					stm.close();	    
				
			} 
			catch (SQLException ex) {
				ex.printStackTrace();
	
				throw new CException(ERROR_SQL, ex);
                  
			}
		}
     
        return "";
	}
	
	/**
	 * Returns a Vector of String codes, sorted and without duplicates, taken from enabled rows of
	 * type '8' that have a non-empty certificate code. The Vector is empty when no row qualifies.
	 */
	public Collection findCetificantesSede(Connection con) throws CException { 
		
	 	Statement stm = null;
		ResultSet rs = null;
		CLtr ltr = null;
		Vector vobjeto = null;
	
		try	{
			
			vobjeto = new Vector ();
			String query = "SELECT distinct cert_codigo FROM ltr WHERE ltr_tipcod = '8' and ltr_habili = -1  and cert_codigo <> '' ORDER BY cert_codigo";
			
			stm = con.createStatement();
			rs = stm.executeQuery(query);
			while (rs.next()) {
				vobjeto.addElement(rs.getString("cert_codigo")); 
		    }
			
		}
		catch (SQLException e) {
			System.out.println(e.getMessage());
			throw new CException(ERROR_SQL, e);
		}finally {
            
			try {
				if (rs  != null) 
					rs.close();
				if (stm != null) 
					stm.close();	    
				
			} 
			catch (SQLException ex) {
				ex.printStackTrace();
	
				throw new CException(ERROR_SQL, ex);
                  
			}
		}
		return vobjeto;
	}
	
	/**
	 * Tells whether ltrPadre lies on the parent chain of ltrHijo, counting ltrHijo itself, so
	 * esHijo(x, x) is true when x exists.
	 */
	public boolean esHijo(Connection con, String ltrPadre, String ltrHijo) throws CException{
		
		CLtr ltrABuscar = new CLtr();
		ltrABuscar.setLtrCodigo(ltrHijo);
		boolean encontrado = false;
		
		try 
		{
			encontrado = ltrABuscar.findByPrimaryKey(con, ltrABuscar.getPrimaryKey());
		
			// sube por la jerarquia hasta la raiz o hasta encontrar al padre; corta si un codigo falta o no existe
			while (encontrado && ltrABuscar.getLtrNivel() != 1) {
				if (!ltrABuscar.getLtrCodigo().equals(ltrPadre)) {
					ltrABuscar.setLtrCodigo(ltrABuscar.getLtrCodDep());
					// A null parent code ends the climb without running a query and makes the
					// result false.
					encontrado = ltrABuscar.getLtrCodigo() != null && ltrABuscar.findByPrimaryKey(con, ltrABuscar.getPrimaryKey());
				}
				else {
					break;
				}
			}

		} catch (CException e) {
			throw e;
		}
		
		// Both checks are needed: the loop also ends at the root or on a failed lookup, and then
		// the current code may not be ltrPadre.
		if (encontrado && ltrABuscar.getLtrCodigo().equals(ltrPadre)) {
			return true;
		}
		else { 
			return false;
		}
	}
	/**
	 * Returns true when at least one row has a description starting with DEPTO, is of type '8' and
	 * meets ltrCodigo. The argument is appended after AND as a raw SQL condition, so it must be a
	 * full predicate.
	 */
	public boolean findDeptoSede(Connection con, String ltrCodigo) throws CException { 
		
	 	Statement stm = null;
		ResultSet rs = null;
	
		try	{
			String query = "select * from ltr where ltr_descrip like 'DEPTO%' and ltr_tipcod = '8' and " + ltrCodigo ;
			stm = con.createStatement();
			rs = stm.executeQuery(query);
			if (rs.next()) {
				return true;
			}
			else {
				return false;
			}
		}
		catch (SQLException e) {
			System.out.println(e.getMessage());
			throw new CException(ERROR_SQL, e);
		}finally {
            
			try {
				if (rs  != null) 
					rs.close();
				if (stm != null) 
					stm.close();	    
				
			} 
			catch (SQLException ex) {
				ex.printStackTrace();
	
				throw new CException(ERROR_SQL, ex);
                  
			}
		}
    
	}
	
	/** consulta a la BD y carga lista de objetos */
	public Collection findAll(Connection con) throws CException { 
		// The always-true condition gives findWhere's WHERE clause a predicate while matching
		// every row.
		return findWhere(con, " 1 = 1 ");
	}
	
	/** consulta a la BD y carga lista de objetos segun condicion SQL*/
	public Collection findWhere(Connection con, String condicion) throws CException { 
		
	 	Statement stm = null;
		ResultSet rs = null;
		CLtr ltr = null;
		Vector vobjeto = null;
	
		try	{
			
			vobjeto = new Vector ();
			// The condition is appended verbatim, so it must be valid SQL over the ltr columns. No
			// match yields an empty Vector, never null.
			String query = "SELECT * FROM ltr WHERE "+condicion;
			
			stm = con.createStatement();
			rs = stm.executeQuery(query);
			while (rs.next()) {
				// Each row becomes a fresh CLtr with all twenty columns filled in.
				ltr = new CLtr();
				ltr.setCertCodigo(rs.getString("cert_codigo"));
				ltr.setLtrCodDep(rs.getString("ltr_coddep"));
				ltr.setLtrCodigo(rs.getString("ltr_codigo"));
				ltr.setLtrDescrip(rs.getString("ltr_descrip"));
				ltr.setLtrNivel(rs.getInt("ltr_nivel"));
				ltr.setLtrTipCod(rs.getString("ltr_tipcod"));
				ltr.setLtrSigla(rs.getString("ltr_sigla"));
				ltr.setLtrCalle(rs.getString("ltr_calle"));
				ltr.setLtrNumero(rs.getString("ltr_numero"));
				ltr.setLocCodigo(rs.getString("loc_codigo"));
				ltr.setPrvCodigo(rs.getString("prv_codigo"));
				ltr.setLtrPiso(rs.getString("ltr_piso"));
				ltr.setLtrDepto(rs.getString("ltr_depto"));
				ltr.setPaisCodigo(rs.getString("pais_codigo"));
				ltr.setLtrCodPos(rs.getString("ltr_codpos"));
				ltr.setLtrTelNro(rs.getString("ltr_telnro"));
				ltr.setLtrTelArea(rs.getString("ltr_telarea"));
				ltr.setLtrTelCarac(rs.getString("ltr_telcarac"));
				ltr.setLtrTelInt(rs.getString("ltr_telint"));
				ltr.setLtrTelPais(rs.getString("ltr_telpais"));
				vobjeto.addElement(ltr); 
		    }
			
		}
		catch (SQLException e) {
			System.out.println(e.getMessage());
			throw new CException(ERROR_SQL, e);
		}finally {
            
			try {
				if (rs  != null) 
					rs.close();
				if (stm != null) 
					stm.close();	    
				
			} 
			catch (SQLException ex) {
				ex.printStackTrace();
	
				throw new CException(ERROR_SQL, ex);
                  
			}
		}
		
		return vobjeto;
    
	}
	
	/** consulta a la BD, carga el campo Id en el objeto si lo encuentra */
	public boolean findByPrimaryKey(Connection con)throws CException {
		return findByPrimaryKey(con, getPrimaryKey());
	}
	/**
	 * Runs findWhere with the key's SQL condition and copies the first row's fields into this
	 * object, then returns true. When nothing matches it returns false and leaves the fields
	 * unchanged.
	 */
	public boolean findByPrimaryKey(Connection con, CPrimaryKey pk)throws CException {
		CLtr ltr= null;

		java.util.Collection col=this.findWhere(con, pk.getSqlWhere());

		if (col==null) return false;
		else if (col.isEmpty()) return false;
		else {
			// The loop breaks at once, so only the first element is taken.
			for (Iterator  i=col.iterator(); i.hasNext();){
				ltr= (CLtr)i.next();				
				break;
			}
			//copia de atributos
			setCertCodigo(ltr.getCertCodigo());
			setLtrCodDep(ltr.getLtrCodDep());
			setLtrCodigo(ltr.getLtrCodigo());
			setLtrDescrip(ltr.getLtrDescrip());
			setLtrNivel(ltr.getLtrNivel());
			setLtrTipCod(ltr.getLtrTipCod());
			setLtrSigla(ltr.getLtrSigla());
			setLtrCalle(ltr.getLtrCalle());
			setLtrNumero(ltr.getLtrNumero());
			setLocCodigo(ltr.getLocCodigo());
			setPrvCodigo(ltr.getPrvCodigo());
			setLtrPiso(ltr.getLtrPiso());
			setLtrDepto(ltr.getLtrDepto());
			setPaisCodigo(ltr.getPaisCodigo());
			setLtrCodPos(ltr.getLtrCodPos());
			setLtrNumero(ltr.getLtrNumero());
			setLtrTelArea(ltr.getLtrTelArea());
			setLtrTelCarac(ltr.getLtrTelCarac());
			setLtrTelInt(ltr.getLtrTelInt());
			setLtrTelNro(ltr.getLtrTelNro());
			setLtrTelPais(ltr.getLtrTelPais());
			return true;
		}
	}
	
	/** inserta en BD el objeto */
	public int insert(Connection con) throws CException {
		// Runs no SQL; the 0 is a fixed value, not a count of affected rows.
		return 0;
	}
	
	/** actualiza en BD el objeto */
	public int update(Connection con) throws CException {
		// Runs no SQL and always returns 0.
		return 0;
	}
	
	/** elimina fisicamente el registro de la bd */
	public int delete(Connection con) throws CException {
		// Runs no SQL and always returns 0.
		return 0;
	}
	
	public String getLtrSigla() {
		return ltrSigla;
	}
	public void setLtrSigla(String ltrSigla) {
		this.ltrSigla = ltrSigla;
	}
	public String getLtrCalle() {
		return ltrCalle;
	}
	public void setLtrCalle(String ltrCalle) {
		this.ltrCalle = ltrCalle;
	}
	public String getLtrNumero() {
		return ltrNumero;
	}
	public void setLtrNumero(String ltrNumero) {
		this.ltrNumero = ltrNumero;
	}
	public String getLocCodigo() {
		return locCodigo;
	}
	public void setLocCodigo(String locCodigo) {
		this.locCodigo = locCodigo;
	}
	public String getPrvCodigo() {
		return prvCodigo;
	}
	public void setPrvCodigo(String prvCodigo) {
		this.prvCodigo = prvCodigo;
	}
	public String getLtrPiso() {
		return ltrPiso;
	}
	public void setLtrPiso(String ltrPiso) {
		this.ltrPiso = ltrPiso;
	}
	public String getLtrDepto() {
		return ltrDepto;
	}
	public void setLtrDepto(String ltrDepto) {
		this.ltrDepto = ltrDepto;
	}
	public String getPaisCodigo() {
		return paisCodigo;
	}
	public void setPaisCodigo(String paisCodigo) {
		this.paisCodigo = paisCodigo;
	}
	public String getLtrCodPos() {
		return ltrCodPos;
	}
	public void setLtrCodPos(String ltrCodPos) {
		this.ltrCodPos = ltrCodPos;
	}
	public String getLtrTelNro() {
		return ltrTelNro;
	}
	public void setLtrTelNro(String ltrTelNro) {
		this.ltrTelNro = ltrTelNro;
	}
	public String getLtrTelArea() {
		return ltrTelArea;
	}
	public void setLtrTelArea(String ltrTelArea) {
		this.ltrTelArea = ltrTelArea;
	}
	public void setLtrTelCarac(String ltrTelCarac) {
		this.ltrTelCarac = ltrTelCarac;
	}
	public String getLtrTelCarac() {
		return ltrTelCarac;
	}
	/**
	 * @param ltrTelInt the ltrTelInt to set
	 */
	public void setLtrTelInt(String ltrTelInt) {
		this.ltrTelInt = ltrTelInt;
	}
	/**
	 * @return the ltrTelInt
	 */
	public String getLtrTelInt() {
		return ltrTelInt;
	}
	/**
	 * @param ltrTelPais the ltrTelPais to set
	 */
	public void setLtrTelPais(String ltrTelPais) {
		this.ltrTelPais = ltrTelPais;
	}
	/**
	 * @return the ltrTelPais
	 */
	public String getLtrTelPais() {
		return ltrTelPais;
	}
	
	/**
	 * Retorna verdad si el ltr_codigo pasado es un centro científico tecnologico
	 * 
	 * @param con
	 * @param ltrCodigo
	 * @return boolean
	 */
	public boolean isLtrCCTByLtrCodigo(Connection con, String ltrCodigo) throws CException
	{
		PreparedStatement stm = null;
		ResultSet rs = null;
		
		try {
			StringBuffer query = new StringBuffer();
			query.append("SELECT ltr_codigo ");
			query.append("FROM   ltr ");
			// A code qualifies when it is in the fixed list itself or when its direct parent is.
			// Only one level is checked, so a grandchild of a listed code does not qualify.
			query.append("WHERE  (ltr_codigo IN (20420, 20444, 20419, 20442, 20441, 21825, 21826, 21827, 21828, 20878, 20881, 20882, 20883, 20886, 20887, 05436, 05438, 05451, 12554, 20394, 20418, 20454, 21218, 21219, 20913, 20936, 20937, 20938, 20939, 20941, 21723) ");
			query.append("OR      ltr_coddep IN (20420, 20444, 20419, 20442, 20441, 21825, 21826, 21827, 21828, 20878, 20881, 20882, 20883, 20886, 20887, 05436, 05438, 05451, 12554, 20394, 20418, 20454, 21218, 21219, 20913, 20936, 20937, 20938, 20939, 20941, 21723)) ");
			query.append("AND    ltr_codigo = ? ");
			
			stm = con.prepareStatement(query.toString());
			// The bound code narrows the query to a single workplace, and any returned row means
			// true.
			stm.setString(1, ltrCodigo);
			rs = stm.executeQuery();
			
			if (rs.next()) {
				return true;	
			}		
			
		} catch (SQLException e) {
			System.out.println(e.getMessage());
			throw new CException(ERROR_SQL, e);
		} finally {
			try {
				if (rs != null)
					rs.close();
				if (stm != null)
					stm.close();
			} catch (SQLException ex) {
				ex.printStackTrace();

				throw new CException(ERROR_SQL, ex);
			}
		}
		
		// Reached when no row matched; an SQL failure throws instead.
		return false;
	}
}
