/*
 * Maps rows of the AsistenciaPerfecta table to objects and back over a JDBC Connection that the
 * caller supplies and that is never closed here. Each finder runs one query, builds one
 * CAsistenciaPerfecta per row and returns them in a Vector, while findByPrimaryKey copies the
 * first match into this object instead. The key is anio, mes and legajo, and getPrimaryKey, update
 * and delete all read these three fields, so they must be set before those calls. Two finders join
 * persona on legajo and narrow by codes, one of them with help from CLtr. Each call opens and
 * closes its own statements and wraps SQL errors in CException with ERROR_SQL.
 */
package peldaria.objetos.asistenciaPerfecta;

import peldaria.framework.entity.CEntity;
import peldaria.framework.entity.CPrimaryKey;
import peldaria.framework.entity.CVo;
import peldaria.framework.error.CCodError;
import peldaria.framework.error.CException;
import peldaria.objetos.ltr.CLtr;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

/**
 * @see peldaria.framework.entity.CEntity
 */
public class CAsistenciaPerfectaEntity implements CEntity, CCodError {
	/**
	 * Every column except legajo is held as a String and moved with getString/setString, so no
	 * numeric parsing or formatting happens in this class.
	 */
	private String anio;
	private String mes;
	private String apellidoNombre;
	private String trabajadas;
	private String registradas;
	private String total;
	private String diferencia;
	/**
	 * legajo is the only BigDecimal field; it is bound with setBigDecimal and, in the joined
	 * finders, matched against persona.per_legajo.
	 */
	private BigDecimal legajo;
	private String	categoria;

	public String getAnio() {
		return this.anio;
	}

	public void setAnio(String anio) {
		this.anio = anio;
	}

	public String getMes() {
		return this.mes;
	}

	public void setMes(String mes) {
		this.mes = mes;
	}

	public String getApellidoNombre() {
		return this.apellidoNombre;
	}

	public void setApellidoNombre(String apellidoNombre) {
		this.apellidoNombre = apellidoNombre;
	}

	public String getTrabajadas() {
		return this.trabajadas;
	}

	public void setTrabajadas(String trabajadas) {
		this.trabajadas = trabajadas;
	}

	public String getRegistradas() {
		return this.registradas;
	}

	public void setRegistradas(String registradas) {
		this.registradas = registradas;
	}

	public String getTotal() {
		return this.total;
	}

	public void setTotal(String total) {
		this.total = total;
	}

	public String getDiferencia() {
		return this.diferencia;
	}

	public void setDiferencia(String diferencia) {
		this.diferencia = diferencia;
	}

	public BigDecimal getLegajo() {
		return this.legajo;
	}

	public void setLegajo(BigDecimal legajo) {
		this.legajo = legajo;
	}


	/* (non-Javadoc)
	 * @see peldaria.framework.entity.CEntity#createVO()
	 */
	public CVo createVO() {
		// Copies all nine fields into a new VO; the legajo reference is shared rather than copied,
		// which needs no copy because BigDecimal is immutable.
		CAsistenciaPerfectaVO vo = new CAsistenciaPerfectaVO();
		vo.setAnio(this.anio);
		vo.setApellidoNombre(this.apellidoNombre);
		vo.setDiferencia(this.diferencia);
		vo.setLegajo(this.legajo);
		vo.setMes(this.mes);
		vo.setRegistradas(this.registradas);
		vo.setTotal(this.total);
		vo.setTrabajadas(this.trabajadas);
		vo.setCategoria(this.categoria);
		return vo;
	}
	/**
	 * Returns records joined with persona whose cert_codigo is one of the CLtr certificante codes
	 * for which ltr.esHijo(con, certCodigo, code) is true, further narrowed by condicion, which is
	 * appended as raw SQL and must be a complete predicate.
	 */
	public Collection findByLegajosCert ( Connection con,String condicion, String certCodigo  ) throws CException {
		PreparedStatement  stm  = null;
		ResultSet rs   = null;
		CAsistenciaPerfecta objeto = null;
		Vector  vobjeto = null;
		CLtr ltr =null;
		try {
			ltr = new CLtr();
			// Each element is cast to String below, so this collection must hold the codes as
			// strings.
			Collection certSede= ltr.findCetificantesSede(con);
			// Adds one placeholder per kept code and stores the codes in the same order, so
			// placeholder i+1 later receives codigos[i]; two kept codes give "cert_codigo in
			// (?,?," and, after the trim, "cert_codigo in (?,?)".
			String certificante="cert_codigo in (";
			Vector codigos = new Vector();
			Iterator it = certSede.iterator();
			String ltrCodigo="";
			while (it.hasNext()){
				ltrCodigo=(String)it.next();
				if(ltr.esHijo(con,certCodigo,ltrCodigo)){
					certificante=certificante + "?,";
					codigos.addElement(ltrCodigo);
				}
			}
			// With no kept code the text still ends in "(" and an empty IN list is not valid SQL,
			// so an empty Vector is returned without running any query.
			if (certificante.endsWith("(")) return new Vector();
			// quita la ultima coma y cierra la lista
			certificante=certificante.substring(0,certificante.length()-1) +")";
			// Prints the placeholder list only; the bound code values are not shown.
			System.out.println("certificante:" + certificante);
			vobjeto = new Vector();
			String query="SELECT A.anio,";
			query+="             A.mes,";
			query+="             A.legajo,";
			query+="             A.apellidoNombre,";
			query+="             A.trabajadas,";
			query+="             A.registradas,";
			query+="             A.total,";
			query+="             A.categoria,";
			query+="             A.diferencia ";
			query+="        FROM AsistenciaPerfecta A, persona B  ";
			query+="       WHERE A.legajo = B.per_legajo ";
			query+="        AND " + certificante;
			// condicion comes after the join and code filter, and since AND binds tighter than OR
			// in SQL, a condicion containing OR should be wrapped in parentheses to keep those
			// filters in force.
			query+="        AND " + condicion;
			stm=con.prepareStatement(query);
			for (int i = 0; i < codigos.size(); i++) {
				// JDBC parameter positions start at 1, hence i + 1.
				stm.setString(i + 1, (String) codigos.elementAt(i));
			}
			rs = stm.executeQuery();
			// Columns are read by name, so the order of the SELECT list does not matter to this
			// mapping.
			while (rs.next()){
				objeto = new CAsistenciaPerfecta ();
				objeto.setAnio(rs.getString("anio"));
				objeto.setMes(rs.getString("mes"));
				objeto.setApellidoNombre(rs.getString("apellidoNombre"));
				objeto.setLegajo(rs.getBigDecimal("legajo"));
				objeto.setTrabajadas(rs.getString("trabajadas"));
				objeto.setRegistradas(rs.getString("registradas"));
				objeto.setTotal(rs.getString("total"));
				objeto.setDiferencia(rs.getString("diferencia"));
				objeto.setCategoria(rs.getString("categoria"));
				vobjeto.addElement(objeto);
			}
		}
		catch ( SQLException e  )  {
			System.out.println (e.getMessage());
			// Callers only ever see CException carrying the ERROR_SQL code, with the driver error
			// as its cause.
			throw new CException(ERROR_SQL, e);
		} finally {
			// Closes the result set before its statement; a close failure is also raised as
			// CException, and because it is thrown from finally it replaces any exception already
			// on its way out.
			try {
			if (rs != null)	rs.close();
			if (stm != null) stm.close();
			} catch ( SQLException _ex ) {
				_ex.printStackTrace();
				throw new CException(ERROR_SQL, _ex);
			}
		}
		// No matching rows gives an empty Vector, not null.
		return vobjeto;
	}
	/**
	 * Same flow as findByLegajosCert but for a single code: persona.ltr_codigo must equal
	 * ltrCodigo, bound as the only parameter, and condicion is appended as a raw predicate under
	 * the same precedence rule.
	 */
	public Collection findByLegajosLtr ( Connection con,String condicion, String ltrCodigo  ) throws CException {
		PreparedStatement  stm  = null;
		ResultSet rs   = null;
		CAsistenciaPerfecta objeto = null;
		Vector  vobjeto = null;
		CLtr ltr =null;
		try {
			ltr = new CLtr();
			vobjeto = new Vector();
			String query="SELECT A.anio,";
			query+="             A.mes,";
			query+="             A.legajo,";
			query+="             A.apellidoNombre,";
			query+="             A.trabajadas,";
			query+="             A.registradas,";
			query+="             A.total,";
			query+="             A.diferencia, ";
			query+="             A.categoria ";
			query+="        FROM AsistenciaPerfecta A, persona B  ";
			query+="       WHERE A.legajo = B.per_legajo ";
			query+="        AND  B.ltr_codigo = ?";
			query+="        AND " + condicion;
			stm=con.prepareStatement(query);
			stm.setString(1, ltrCodigo);
			rs = stm.executeQuery();
			while (rs.next()){
				objeto = new CAsistenciaPerfecta ();
				objeto.setAnio(rs.getString("anio"));
				objeto.setMes(rs.getString("mes"));
				objeto.setLegajo(rs.getBigDecimal("legajo"));
				objeto.setTrabajadas(rs.getString("trabajadas"));
				objeto.setApellidoNombre(rs.getString("apellidoNombre"));
				objeto.setRegistradas(rs.getString("registradas"));
				objeto.setTotal(rs.getString("total"));
				objeto.setDiferencia(rs.getString("diferencia"));
				objeto.setCategoria(rs.getString("categoria"));
				vobjeto.addElement(objeto);
			}
		}
		catch ( SQLException e  )  {
			System.out.println (e.getMessage());
			throw new CException(ERROR_SQL, e);
		} finally {
			try {
			if (rs != null)	rs.close();
			if (stm != null) stm.close();
			} catch ( SQLException _ex ) {
				_ex.printStackTrace();
				throw new CException(ERROR_SQL, _ex);
			}
		}
		return vobjeto;
	}

	/**
	 * Runs SELECT * with condicion as the whole WHERE clause through a plain Statement, since
	 * there is nothing to bind; callers must write literals already quoted, as getPrimaryKey does
	 * for anio and mes.
	 */
	public Collection findWhere ( Connection con, String condicion  ) throws CException {
		Statement  stm  = null;
		ResultSet rs   = null;
		CAsistenciaPerfecta objeto = null;
		Vector  vobjeto = null;
		try {
			vobjeto = new Vector();
			// Every column named in the getters below must exist in the table, because
			// rs.getString throws when a name is not in the result.
			String query = "SELECT * FROM AsistenciaPerfecta WHERE " + condicion;
			stm=con.createStatement();
			rs = stm.executeQuery(query);
			while (rs.next()){
				objeto = new CAsistenciaPerfecta ();
				objeto.setAnio(rs.getString("anio"));
				objeto.setApellidoNombre(rs.getString("apellidoNombre"));
				objeto.setDiferencia(rs.getString("diferencia"));
				objeto.setLegajo(rs.getBigDecimal("legajo"));
				objeto.setMes(rs.getString("mes"));
				objeto.setRegistradas(rs.getString("registradas"));
				objeto.setTotal(rs.getString("total"));
				objeto.setTrabajadas(rs.getString("trabajadas"));
				objeto.setCategoria(rs.getString("categoria"));
				vobjeto.addElement(objeto);
			}
		}
		catch ( SQLException e  )  {
			System.out.println (e.getMessage());
			throw new CException(ERROR_SQL, e);
		} finally {
			try {
			if (rs != null)	rs.close();
			if (stm != null) stm.close();
			} catch ( SQLException _ex ) {
				_ex.printStackTrace();
				throw new CException(ERROR_SQL, _ex);
			}
		}
		return vobjeto;
	}


	/* (non-Javadoc)
	 * @see peldaria.framework.entity.CEntity#findAll(java.sql.Connection)
	 */
	public Collection findAll (Connection con) throws CException{
		// " 1 = 1 " is true for every row, which lets findAll reuse findWhere's WHERE
		// concatenation unchanged.
		return this.findWhere(con," 1 = 1 ");
	}


	/* (non-Javadoc)
	 * @see peldaria.framework.entity.CEntity#findByPrimaryKey(java.sql.Connection)
	 */
	public boolean findByPrimaryKey (Connection con) throws CException {
		// The key is built from this object's current anio, mes and legajo, so those must be set
		// before calling.
		return findByPrimaryKey (con, this.getPrimaryKey() );
	}

	/* (non-Javadoc)
	 * @see peldaria.framework.entity.CEntity#findByPrimaryKey(java.sql.Connection, peldaria.framework.entity.CPrimaryKey)
	 */
	public boolean findByPrimaryKey (Connection con, CPrimaryKey pk) throws CException {
		CAsistenciaPerfecta objeto = null;
		// The WHERE text comes from pk.getSqlWhere, so any CPrimaryKey can be passed, including a
		// CAsistenciaPerfectaPK.
		Collection col = findWhere (con, pk.getSqlWhere() );
		if (col == null) return false;
		// Only the first row is copied into this object and any others are ignored; with no match
		// the fields are left as they were and false is returned.
		if (!col.isEmpty() ) {
			Iterator it = col.iterator();
			if (it.hasNext() ){
				objeto = (CAsistenciaPerfecta) it.next();
				this.setAnio(objeto.getAnio());
				this.setApellidoNombre(objeto.getApellidoNombre());
				this.setDiferencia(objeto.getDiferencia());
				this.setLegajo(objeto.getLegajo());
				this.setMes(objeto.getMes());
				this.setRegistradas(objeto.getRegistradas());
				this.setTotal(objeto.getTotal());
				this.setTrabajadas(objeto.getTrabajadas());
				this.setCategoria(objeto.getCategoria());
				return true;
			} else return false;
		} else return false;
	}


	/* (non-Javadoc)
	 * @see peldaria.framework.entity.CEntity#setNewPrimaryKey(java.sql.Connection)
	 */
	public void setNewPrimaryKey(Connection con) throws CException {
	}


	/* (non-Javadoc)
	 * @see peldaria.framework.entity.CEntity#getPrimaryKey()
	 */
	public CPrimaryKey getPrimaryKey() {
		CPrimaryKey pk = new CPrimaryKey ();
		// anio and mes are wrapped in single quotes as SQL text literals while legajo is added as
		// a BigDecimal; a null anio or mes becomes the quoted text 'null' through string
		// concatenation.
		pk.addField("anio","'"+this.anio+"'");
		pk.addField("mes","'"+this.mes+"'");
		pk.addField("legajo",this.legajo);
		return pk;
	}


	/* (non-Javadoc)
	 * @see peldaria.framework.entity.CEntity#insert(java.sql.Connection)
	 */
	public int insert(Connection con) throws CException {
		// Inserts this object as one row with all nine columns bound by position, so the
		// placeholder order must follow the column list; the result is the update count from
		// executeUpdate.
		String query = "";
		PreparedStatement pstmt = null;
		try {
			query = query +"INSERT INTO AsistenciaPerfecta ( anio, mes, legajo, apellidoNombre, trabajadas,";
			query = query +"registradas, total, diferencia, categoria ) ";
			query = query +" VALUES( ?, ";
			query = query +"?, ";
			query = query +"?, ";
			query = query +"?, ";
			query = query +"?, ";
			query = query +"?, ";
			query = query +"?, ";
			query = query +"?, ";
			query = query +"?) ";
			pstmt = con.prepareStatement(query);
			pstmt.setString(1, this.getAnio());
			pstmt.setString(2, this.getMes());
			pstmt.setBigDecimal(3, this.getLegajo());
			pstmt.setString(4, this.getApellidoNombre());
			pstmt.setString(5, this.getTrabajadas());
			pstmt.setString(6, this.getRegistradas());
			pstmt.setString(7, this.getTotal());
			pstmt.setString(8, this.getDiferencia());
			pstmt.setString(9, this.getCategoria());
			int ret=pstmt.executeUpdate();
			return ret;
		}  catch ( SQLException e  )  {
			System.out.println (e.getMessage());
			throw new CException(ERROR_SQL, e);
		} finally {
			try {
				// Unlike the finders, a close failure here is only printed, so a successful write
				// is still reported to the caller.
				if (pstmt != null) pstmt.close();
			} catch ( SQLException _ex ) {
				_ex.printStackTrace();
			}
		}
	}


	/* (non-Javadoc)
	 * @see peldaria.framework.entity.CEntity#update(java.sql.Connection)
	 */
	public int update(Connection con) throws CException {
		// Rewrites the row whose anio, mes and legajo equal this object's; the key columns appear
		// in SET with the same values as in WHERE, so this method never changes a row's key.
		PreparedStatement pstmt = null;
		try {
			String query ="";
			query ="UPDATE AsistenciaPerfecta";
			query =query+"   SET anio         = ?, ";
			query =query+"   mes              = ?, ";
			query =query+"   legajo           = ?, ";
			query =query+"   apellidoNombre   = ?, ";
			query =query+"   trabajadas       = ?, ";
			query =query+"   total            = ?, ";
			query =query+"   diferencia       = ?,";
			query =query+"   categoria        = ?,";
			query =query+"   registradas      = ?";
			query =query+" WHERE anio = ?";
			query =query+" AND mes = ?";
			query =query+" AND legajo = ?";
			pstmt = con.prepareStatement(query);
			// Positions follow the SET order, which differs from insert's (total, diferencia,
			// categoria, registradas here), and positions 10 to 12 repeat the key for WHERE; the
			// result is 0 when no row has that key.
			pstmt.setString(1, this.getAnio());
			pstmt.setString(2, this.getMes());
			pstmt.setBigDecimal(3, this.getLegajo());
			pstmt.setString(4, this.getApellidoNombre());
			pstmt.setString(5, this.getTrabajadas());
			pstmt.setString(6, this.getTotal());
			pstmt.setString(7, this.getDiferencia());
			pstmt.setString(8, this.getCategoria());
			pstmt.setString(9, this.getRegistradas());
			pstmt.setString(10, this.getAnio());
			pstmt.setString(11, this.getMes());
			pstmt.setBigDecimal(12, this.getLegajo());
			int ret=pstmt.executeUpdate();
			return ret;
		}  catch ( SQLException e  )  {
			System.out.println (e.getMessage());
			throw new CException(ERROR_SQL, e);
		} finally {
			try {
				if (pstmt != null) pstmt.close();
			} catch ( SQLException _ex ) {
				_ex.printStackTrace();
			}
		}
	}


	/* (non-Javadoc)
	 * @see peldaria.framework.entity.CEntity#delete(java.sql.Connection)
	 */
	public int delete(Connection con) throws CException {
		// Deletes the rows matching this object's anio, mes and legajo and returns how many were
		// removed, 0 when none match.
		PreparedStatement stm = null;
		ResultSet rs = null;
		int ret = 0;
		try {
			String query = "";
			query = "DELETE FROM AsistenciaPerfecta WHERE anio= ?";
			query = query + " AND mes = ?";
			query = query + " AND legajo = ?";
			stm = con.prepareStatement(query);
			stm.setString(1, this.getAnio());
			stm.setString(2, this.getMes());
			stm.setBigDecimal(3, this.getLegajo());

			ret = stm.executeUpdate();
		} catch ( SQLException e  )  {
			System.out.println (e.getMessage());
			throw new CException(ERROR_SQL, e);
		} finally {
			try {
				if (stm != null) stm.close();
				if (rs != null) rs.close();
			} catch ( SQLException _ex ) {
				_ex.printStackTrace();
			}
		} 
		return ret;
	}


	/**
	 * Deletes every row matching condicion, used verbatim as the WHERE clause, and returns the
	 * number removed; a predicate such as " 1 = 1 " would empty the table.
	 */
	public int deleteWhere(Connection con, String condicion) throws CException {
		Statement stm = null;
		ResultSet rs = null;
		int ret = 0;
		try {
			stm	= con.createStatement();
			String query = "";
			query = "DELETE FROM AsistenciaPerfecta ";
			query = query + " WHERE " + condicion;
			ret	= stm.executeUpdate(query);
		} catch ( SQLException e  )  {
			System.out.println (e.getMessage());
			throw new CException(ERROR_SQL, e);
		} finally {
			try {
				if (stm != null) stm.close();
				if (rs != null) rs.close();
			} catch ( SQLException _ex ) {
				_ex.printStackTrace();
			}
		} 
		return ret;
	}

	public String getCategoria() {
		return categoria;
	}

	public void setCategoria(String categoria) {
		this.categoria = categoria;
	}
}
