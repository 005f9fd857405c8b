/*
 * Maps rows of the UsuarioRolDato table to objects and back using plain JDBC on a Connection the
 * caller supplies. Both finders only return rows whose fecha_baja is NULL. They build one
 * CUsuarioRolDato per row and fill it through the setters, and findByPrimaryKey copies the first
 * hit into the current object. insert writes a new row with both baja columns NULL, while update
 * rewrites every column of the row matched by id, so setting fechaBaja there hides the row from
 * both finders. Each SQLException from a statement is rethrown as a CException carrying ERROR_SQL,
 * and the class never opens, commits or closes the Connection.
 */
package peldaria.objetos.usuarioroldato;

import peldaria.auth.Usuario;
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

public class CUsuarioRolDatoEntity implements CEntity, CCodError {

	/* attributes */
	private String usrId;
	private String rol;
	private String dato;
	private String usuarioAlta;
	/**
	 * Written only by update, because insert always stores NULL for this column.
	 */
	private String usuarioBaja;
	private Date fechaAlta;
	/**
	 * Null on every row the finders return, since both filter on fecha_baja IS NULL.
	 */
	private Date fechaBaja;
	/**
	 * Sole key column: getPrimaryKey builds its key from it and update matches its WHERE clause on
	 * it.
	 */
	private BigDecimal id;

	/**
	 * @return Returns the id.
	 */
	public BigDecimal getId() {
		return id;
	}

	/**
	 * @param id The id to set.
	 */
	public void setId(BigDecimal id) {
		this.id = id;
	}

	/**
	 * @return Returns the usrId.
	 */
	public String getUsrId() {
		return usrId;
	}

	/**
	 * @param usrId The usrId to set.
	 */
	public void setUsrId(String usrId) {
		this.usrId = usrId;
	}

	/**
	 * @return Returns the rol.
	 */
	public String getRol() {
		return rol;
	}

	/**
	 * @param rol The rol to set.
	 */
	public void setRol(String rol) {
		this.rol = rol;
	}

	/**
	 * @return Returns the dato.
	 */
	public String getDato() {
		return dato;
	}

	/**
	 * @param dato The dato to set.
	 */
	public void setDato(String dato) {
		this.dato = dato;
	}

	/**
	 * @return Returns the usuarioAlta.
	 */
	public String getUsuarioAlta() {
		return usuarioAlta;
	}

	/**
	 * @param usuarioAlta The usuarioAlta to set.
	 */
	public void setUsuarioAlta(String usuarioAlta) {
		this.usuarioAlta = usuarioAlta;
	}

	/**
	 * @return Returns the fechaAlta.
	 */
	public Date getFechaAlta() {
		return fechaAlta;
	}

	/**
	 * @param fechaAlta The fechaAlta to set.
	 */
	public void setFechaAlta(Date fechaAlta) {
		this.fechaAlta = fechaAlta;
	}

	/**
	 * @return Returns the usuarioBaja.
	 */
	public String getUsuarioBaja() {
		return usuarioBaja;
	}

	/**
	 * @param usuarioBaja The usuarioBaja to set.
	 */
	public void setUsuarioBaja(String usuarioBaja) {
		this.usuarioBaja = usuarioBaja;
	}

	/**
	 * @return Returns the fechaBaja.
	 */
	public Date getFechaBaja() {
		return fechaBaja;
	}

	/**
	 * @param fechaBaja The fechaBaja to set.
	 */
	public void setFechaBaja(Date fechaBaja) {
		this.fechaBaja = fechaBaja;
	}

	/**
	 * Genera un objeto VO a partir de la entidad actual
	 * @return CVo
	 */
	@Override
	public CVo createVO() {
		CUsuarioRolDatoVO usuarioRolDatoVO = new CUsuarioRolDatoVO();
		usuarioRolDatoVO.setDato(this.dato);
		usuarioRolDatoVO.setFechaAlta(this.fechaAlta);
		usuarioRolDatoVO.setFechaBaja(this.fechaBaja);
		usuarioRolDatoVO.setId(this.id);
		usuarioRolDatoVO.setRol(this.rol);
		usuarioRolDatoVO.setUsrId(this.usrId);
		usuarioRolDatoVO.setUsuarioAlta(this.usuarioAlta);
		usuarioRolDatoVO.setUsuarioBaja(this.usuarioBaja);
		return usuarioRolDatoVO;
	}

	/* (non-Javadoc)
	 * @see peldaria.framework.entity.CEntity#findWhere(java.sql.Connection, java.lang.String)
	 */
	@Override
	public Collection findWhere(Connection con,String condicion) throws CException {
		Statement stm = null;
		ResultSet rs = null;
		CUsuarioRolDato usuarioRolDato = null;
		Vector vobjeto = null;
		try {
			vobjeto = new Vector();
			String query;
			// The caller's condition is appended verbatim after "and", so it must be a complete
			// SQL boolean expression that can follow the fecha_baja filter, e.g. findAll yields
			// "... fecha_baja IS NULL and  1 = 1 ".
			query = "SELECT * FROM UsuarioRolDato WHERE fecha_baja IS NULL and " + condicion;

			stm = con.createStatement();
			rs = stm.executeQuery(query);
			// Rows become elements in ResultSet order; no match leaves the Vector empty rather
			// than null.
			while (rs.next()) {
				
				// Each row gets a fresh object, so the returned elements share no state with this
				// instance.
				usuarioRolDato = new CUsuarioRolDato();
				usuarioRolDato.setDato(rs.getString("dato"));
				usuarioRolDato.setFechaAlta(rs.getDate("fecha_alta"));
				usuarioRolDato.setFechaBaja(rs.getDate("fecha_baja"));
				usuarioRolDato.setId(rs.getBigDecimal("id"));
				usuarioRolDato.setRol(rs.getString("rol"));
				usuarioRolDato.setUsrId(rs.getString("usr_id"));
				usuarioRolDato.setUsuarioAlta(rs.getString("usuario_alta"));
				usuarioRolDato.setUsuarioBaja(rs.getString("usuario_baja"));
				
				vobjeto.addElement(usuarioRolDato);

			}

		} catch (SQLException e) {
			System.out.println(e.getMessage());
			// The SQL error text is printed and then wrapped, so callers only see CException with
			// ERROR_SQL as its code.
			throw new CException(ERROR_SQL, e);
		} finally {
			try {
				if (rs != null) rs.close();
				if (stm != null) stm.close();
			} catch (SQLException e) {
				e.printStackTrace();
				// A failure while closing also surfaces as CException; if it happens while a query
				// exception is already in flight, the exception thrown here replaces that one.
				throw new CException(ERROR_SQL, e);
			}
		}
		return vobjeto;
	}

	/* (non-Javadoc)
	 * @see peldaria.framework.entity.CEntity#findAll(java.sql.Connection)
	 */
	@Override
	public Collection findAll(Connection con) throws CException {
		// The always-true condition lets findAll reuse findWhere, so it too returns only rows
		// whose fecha_baja is NULL.
		return findWhere(con, " 1 = 1 ");
	}

	/* (non-Javadoc)
	 * @see peldaria.framework.entity.CEntity#findByPrimaryKey(java.sql.Connection)
	 */
	@Override
	public boolean findByPrimaryKey(Connection con) throws CException {
		return false;
	}

	/* (non-Javadoc)
	 * @see peldaria.framework.entity.CEntity#findByPrimaryKey(java.sql.Connection, peldaria.framework.entity.CPrimaryKey)
	 */
	@Override
	public boolean findByPrimaryKey(Connection con, CPrimaryKey pk) throws CException {

		CUsuarioRolDato usuarioRolDato = null;
		// The key's SQL fragment is passed straight to findWhere, so a row that has a fecha_baja
		// never matches here.
		Collection col = this.findWhere(con, pk.getSqlWhere());
		if (col == null)
			return false;
		if (col.isEmpty())
			return false;
		else {
			// Only the first row is copied into this object before returning true; any further
			// matching rows are ignored.
			for (Iterator it = col.iterator(); it.hasNext();) {
				usuarioRolDato = (CUsuarioRolDato) it.next();
				this.setDato(usuarioRolDato.getDato());
				this.setFechaAlta(usuarioRolDato.getFechaAlta());
				this.setFechaBaja(usuarioRolDato.getFechaBaja());
				this.setId(usuarioRolDato.getId());
				this.setRol(usuarioRolDato.getRol());
				this.setUsrId(usuarioRolDato.getUsrId());
				this.setUsuarioAlta(usuarioRolDato.getUsuarioAlta());
				this.setUsuarioBaja(usuarioRolDato.getUsuarioBaja());
				return true;
			}
		}
		return false;
	}

	/* (non-Javadoc)
	 * @see peldaria.framework.entity.CEntity#setNewPrimaryKey(java.sql.Connection)
	 */
	@Override
	public void setNewPrimaryKey(Connection con) throws CException {
	}

	/* (non-Javadoc)
	 * @see peldaria.framework.entity.CEntity#getPrimaryKey()
	 */
	@Override
	public CPrimaryKey getPrimaryKey() {

		CPrimaryKey pk = new CPrimaryKey();
		// String.valueOf turns a null id into the text "null", and a set id of 42 into "42".
		pk.addField("id", String.valueOf(this.id));
		return pk;
	}

	/* (non-Javadoc)
	 * @see peldaria.framework.entity.CEntity#insert(java.sql.Connection)
	 */
	@Override
	public int insert(Connection con) throws CException {
		PreparedStatement stm = null;
		int ret;
		String query = "";
		try {
			// The caller must set id, since it is inserted as given, along with usrId, rol, dato,
			// usuarioAlta and fechaAlta.
			query += "INSERT INTO UsuarioRolDato ";
			query += "( id, usr_id, rol, dato, usuario_alta, fecha_alta, ";
			query += "usuario_baja, fecha_baja ) ";
			// usuario_baja and fecha_baja are fixed as NULL, so the new row is visible to the
			// finders right away.
			query += " VALUES( ?, ?, ?, ?, ?, ?, NULL, NULL )";
			stm = con.prepareStatement(query);
			stm.setBigDecimal(1, this.getId());
			stm.setString(2, this.getUsrId());
			stm.setString(3, this.getRol());
			stm.setString(4, this.getDato());
			stm.setString(5, this.getUsuarioAlta());
			stm.setDate(6, this.getFechaAlta());
			// Returns the row count reported by executeUpdate; because every catch rethrows, ret
			// is always assigned before the return.
			ret = stm.executeUpdate();
		} catch (SQLException e) {
			System.out.println(e.getMessage());
			throw new CException(ERROR_SQL, e);
		} finally {
			try {
				if (stm != null)
					stm.close();
			} catch (SQLException e) {
				// Unlike the finders, a failure to close the statement is only printed, so the
				// insert result still reaches the caller.
				e.printStackTrace();
			}
		}
		return ret;
	}

	/* (non-Javadoc)
	 * @see peldaria.framework.entity.CEntity#delete(java.sql.Connection)
	 */
	@Override
	public int delete(Connection con) throws CException {
		return 0;
	}

	/* (non-Javadoc)
	 * @see peldaria.framework.entity.CEntity#update(java.sql.Connection)
	 */
	@Override
	public int update(Connection con) throws CException {
		PreparedStatement stm = null;
		int ret;				
		try {
			String query = "";
			query +="UPDATE UsuarioRolDato ";
			query +="   SET id         = ?, ";
			query +="   usr_id         = ?, ";
			query +="   rol            = ?, ";
			query +="   dato           = ?, ";
			query +=" usuario_alta     = ?, ";
			query +=" fecha_alta       = ?, ";
			query +=" usuario_baja     = ?, ";
			query +=" fecha_baja       = ?";
			// Every column is overwritten from the current fields, so this object should first be
			// loaded, e.g. with findByPrimaryKey, or unset fields will be written as NULL.
			query +=" WHERE id         = ?";
			
			stm = con.prepareStatement(query);
			stm.setBigDecimal(1, this.getId());
			stm.setString(2, this.getUsrId());
			stm.setString(3, this.getRol());
			stm.setString(4, this.getDato());
			stm.setString(5, this.getUsuarioAlta());
			stm.setDate(6, this.getFechaAlta());
			stm.setString(7, this.getUsuarioBaja());
			stm.setDate(8, this.getFechaBaja());
			// The same id is used as the new value and in the WHERE clause, so the key itself
			// never changes; if no row has that id, 0 is returned.
			stm.setBigDecimal(9, this.getId());
			ret = stm.executeUpdate();
		} catch (SQLException e) {
			System.out.println(e.getMessage());
			throw new CException(ERROR_SQL, e);
		} finally {
			try {
				if (stm != null)
					stm.close();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		return ret;	
	}
	
	/**
	 * @param con,usuario
	 * @return Collection
	 */
	public Collection findByUsuario(Connection con, Usuario usuario) throws CException {
		PreparedStatement stm = null;
		ResultSet rs = null;
		CUsuarioRolDato usuarioRolDato = null;
		Vector vobjeto = new Vector();
		try {
			// Matches active rows for one user and role, with both values bound as parameters
			// rather than concatenated into the SQL.
			String query = "SELECT * FROM UsuarioRolDato WHERE fecha_baja IS NULL and usr_id = ? and rol = ?";
			stm = con.prepareStatement(query);
			// String.valueOf converts whatever types getUsrNum and getRol return into text to
			// match the usr_id and rol columns.
			stm.setString(1, String.valueOf(usuario.getUsrNum()));
			stm.setString(2, String.valueOf(usuario.getRol()));
			rs = stm.executeQuery();
			while (rs.next()) {
				usuarioRolDato = new CUsuarioRolDato();
				usuarioRolDato.setDato(rs.getString("dato"));
				usuarioRolDato.setFechaAlta(rs.getDate("fecha_alta"));
				usuarioRolDato.setFechaBaja(rs.getDate("fecha_baja"));
				usuarioRolDato.setId(rs.getBigDecimal("id"));
				usuarioRolDato.setRol(rs.getString("rol"));
				usuarioRolDato.setUsrId(rs.getString("usr_id"));
				usuarioRolDato.setUsuarioAlta(rs.getString("usuario_alta"));
				usuarioRolDato.setUsuarioBaja(rs.getString("usuario_baja"));
				vobjeto.addElement(usuarioRolDato);
			}
		} catch (SQLException e) {
			System.out.println(e.getMessage());
			throw new CException(ERROR_SQL, e);
		} finally {
			try {
				if (rs != null) rs.close();
				if (stm != null) stm.close();
			} catch (SQLException e) {
				e.printStackTrace();
				throw new CException(ERROR_SQL, e);
			}
		}
		return vobjeto;
	}
	
	/**
	 * @param con,usuario
	 * @return Collection
	 */
	public Collection findDatoByUsuario(Connection con, Usuario usuario) throws CException {

		String dato = "";
		Vector vDato = new Vector();
		// Queries through a new CUsuarioRolDato, so none of this instance's fields affect the
		// result.
		Collection cUsuarios = new CUsuarioRolDato().findByUsuario(con, usuario);
		
		CUsuarioRolDato usuarioRolDato = null;
		if(cUsuarios!=null && !cUsuarios.isEmpty()){

			for (Iterator it = cUsuarios.iterator(); it.hasNext();) {
				dato = "";
				usuarioRolDato = (CUsuarioRolDato) it.next();				
				// Only the dato column is kept, in row order, so a NULL dato adds a null element
				// to the result.
				dato = usuarioRolDato.getDato();
				vDato.add(dato);
			}
		}else{
			// With no matching rows an empty Vector is returned, never null.
			return vDato;
		}
		
	 	return vDato;
	}
}
