/*
 * Reads tipo_ltr rows over JDBC into CTipoLtr objects, each holding six columns. findWhere is the
 * single query path: findAll hands it an always-true condition, and findByPrimaryKey hands it the
 * WHERE text from a CPrimaryKey and then copies the first hit into this object. getPrimaryKey
 * builds that key from lug_tipcod, quoting the value as an SQL literal. The caller owns the
 * Connection, which is never closed here.
 */
package peldaria.objetos.tipoLtr;

import peldaria.framework.entity.CEntity;
import peldaria.framework.entity.CPrimaryKey;
import peldaria.framework.entity.CVo;
import peldaria.framework.error.CCodError;
import peldaria.framework.error.CException;

import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

/**
 * ERROR_SQL is used unqualified below and reaches this class through one of these interfaces.
 */
public class CTipoLtrEntity implements CEntity, CCodError{
    private String lugTipCod;
    private String tipDescrip;
    private int tipHabili;
    private String usuCodigo;
    /**
     * Filled from getDate, so it carries only the date part of tip_fecmod.
     */
    private Date tipFecMod;
    private String tipClase;


	public String getLugTipCod() {
		return lugTipCod;
	}
	public void setLugTipCod(String lugTipCod) {
		this.lugTipCod = lugTipCod;
	}
	public String getTipDescrip() {
		return tipDescrip;
	}
	public void setTipDescrip(String tipDescrip) {
		this.tipDescrip = tipDescrip;
	}
	public int getTipHabili() {
		return tipHabili;
	}
	public void setTipHabili(int tipHabili) {
		this.tipHabili = tipHabili;
	}
	public String getUsuCodigo() {
		return usuCodigo;
	}
	public void setUsuCodigo(String usuCodigo) {
		this.usuCodigo = usuCodigo;
	}
	public Date getTipFecMod() {
		return tipFecMod;
	}
	public void setTipFecMod(Date tipFecMod) {
		this.tipFecMod = tipFecMod;
	}
	public String getTipClase() {
		return tipClase;
	}
	public void setTipClase(String tipClase) {
		this.tipClase = tipClase;
	}
	
	/**
	 * Copies all six fields into a new CTipoLtrVO. The Date is passed by reference, so both
	 * objects share one Date.
	 */
	public CVo createVO(){
		CTipoLtrVO tipLtr = new CTipoLtrVO();
		tipLtr.setLugTipCod(this.lugTipCod);
		tipLtr.setTipClase(this.tipClase);
		tipLtr.setTipDescrip(this.tipDescrip);
		tipLtr.setTipFecMod(this.tipFecMod);
		tipLtr.setTipHabili(this.tipHabili);
		tipLtr.setUsuCodigo(this.usuCodigo);

		return tipLtr;
	}
	
	


	/**
	 * The condition is appended verbatim after WHERE and must be a complete SQL fragment. On
	 * success the result is a Vector of CTipoLtr, empty when nothing matches. Any SQLException
	 * becomes a CException with ERROR_SQL.
	 */
	public Collection findWhere(Connection con, String condicion) throws CException {
		Statement stm = null;
		ResultSet rs = null;
		String query = null;
		CTipoLtr tipoLtr = null;
		Vector vobjeto = null;

		try {
			vobjeto = new Vector();
			query = "SELECT * FROM tipo_ltr WHERE " + condicion;

			stm = con.createStatement();
			rs = stm.executeQuery(query);
			// Each row becomes a new CTipoLtr, with its columns read by name.
			while (rs.next()) {
				tipoLtr = new CTipoLtr();
				tipoLtr.setLugTipCod(rs.getString("lug_tipcod"));
				tipoLtr.setTipClase(rs.getString("tip_clase"));
				tipoLtr.setTipDescrip(rs.getString("tip_descrip"));
				tipoLtr.setTipFecMod(rs.getDate("tip_fecmod"));
				tipoLtr.setTipHabili(rs.getInt("tip_habili"));
				tipoLtr.setUsuCodigo(rs.getString("usu_codigo"));
				
				vobjeto.addElement(tipoLtr);
			}
		} catch (SQLException e) {
			System.out.println(e.getMessage());
			throw new CException(ERROR_SQL, e);
		} finally {
			// The result set is closed before its statement. A failure while closing throws a new
			// CException, which in Java replaces any exception already leaving the try block.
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
		return vobjeto;

	}

	/**
	 * The condition 1 = 1 makes the WHERE clause match every row.
	 */
	public Collection findAll(Connection con) throws CException {
		return findWhere(con, " 1 = 1 "); 
	}

	/**
	 * This overload returns false without running any query.
	 */
	public boolean findByPrimaryKey(Connection con) throws CException {
		return false;
	}

	/**
	 * Returns true and overwrites all six fields of this object when the key matches a row.
	 * Otherwise it returns false and leaves the fields unchanged.
	 */
	public boolean findByPrimaryKey(Connection con, CPrimaryKey pk)
			throws CException {
		Collection col = null;
		Iterator it = null;
		CTipoLtr tipoLtr = null;
		
		col = findWhere(con, pk.getSqlWhere());
		if ( col == null ) return false;
		
		// Only the first element is copied, so any further matches are ignored.
		if ( !col.isEmpty() ) {
			it = col.iterator();
			if ( it.hasNext() ) {
				tipoLtr = (CTipoLtr) it.next();
				this.setLugTipCod(tipoLtr.getLugTipCod());
				this.setTipClase(tipoLtr.getTipClase());
				this.setTipDescrip(tipoLtr.getTipDescrip());
				this.setTipFecMod(tipoLtr.getTipFecMod());
				this.setTipHabili(tipoLtr.getTipHabili());
				this.setUsuCodigo(tipoLtr.getUsuCodigo());
				return true;
			}
			else {
				return false;
			}
		}
		else {
			return false;
		}
	}

	public void setNewPrimaryKey(Connection con) throws CException {

	}

	/**
	 * The key has one field, lug_tipcod. String.valueOf turns a null code into the text null
	 * before it is quoted.
	 */
	public CPrimaryKey getPrimaryKey() {
		CPrimaryKey pk = new CPrimaryKey();
		pk.addField("lug_tipcod", quoteLiteral(String.valueOf(this.lugTipCod)));
		return pk;
	}

	/**
	 * Backslashes are doubled, then single quotes, then the result is wrapped in quotes. For
	 * example, a'b\c becomes 'a''b\\c'. The argument must not be null, because replace is called
	 * on it directly.
	 */
	private static String quoteLiteral(String valor) {
		String escapado = valor.replace("\\", "\\\\").replace("'", "''");
		return "'" + escapado + "'";
	}

	public int insert(Connection con) throws CException {
		return 0;
	}

	public int update(Connection con) throws CException {
		return 0;
	}

	public int delete(Connection con) throws CException {
		return 0;
	}

    
}
