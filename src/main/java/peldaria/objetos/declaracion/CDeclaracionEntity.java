/*
 * Loads and saves rows of Declaracion, keyed by idCertificacion together with legajo. findWhere
 * joins each row with Justificacion to pick up its description, and findAll and both
 * findByPrimaryKey forms go through findWhere. findByCerradas instead keeps only declarations
 * whose Certificacion has cierrePeriodo = 1. insert and update write the ten stored columns
 * through prepared statements, and createVO copies the fields into a CDeclaracionVO. Every method
 * takes its Connection from the caller and leaves it open.
 */
package peldaria.objetos.declaracion;

import peldaria.framework.entity.CEntity;
import peldaria.framework.entity.CPrimaryKey;
import peldaria.framework.entity.CVo;
import peldaria.framework.error.CCodError;
import peldaria.framework.error.CException;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

/**
 * A class that represents a row in the 'Declaracion' table.
 */
public class CDeclaracionEntity implements CEntity,java.io.Serializable,CCodError {
	
	/**
	 * legajo and idCertificacion together form the key used by getPrimaryKey and by the WHERE
	 * clause in update, so both must be set before those calls.
	 */
	private String legajo;
	/**
	 * These are primitive ints, so a NULL column read through getInt arrives as 0 and cannot be
	 * told apart from a stored zero.
	 */
	private int idJustificacion;
	private int diasDescuento;
	private String observaciones;
	/**
	 * Held as BigDecimal, so getBigDecimal yields null for a NULL column rather than 0.
	 */
	private java.math.BigDecimal idCertificacion;
	private java.math.BigDecimal usrAlta;
	private java.math.BigDecimal usrModif;
	/**
	 * insert and update write these java.sql.Date values exactly as set; nothing fills in the
	 * current date.
	 */
	private Date fechaAlta;
	private Date fechaModif;
	private String observPeldaria;
    /**
     * Not Declaracion columns: findWhere fills dsJustificacion from Justificacion.descripcion, and
     * neither insert nor update writes it. dsGrupo has only its getter and setter here.
     */
    private String dsJustificacion;
    private String dsGrupo;


    public String getLegajo() {
        return legajo;
    }

    public void setLegajo(String legajo) {
        this.legajo = legajo;
    }

    public int getIdJustificacion() {
        return idJustificacion;
    }

    public void setIdJustificacion(int idJustificacion) {
        this.idJustificacion = idJustificacion;
    }

    public int getDiasDescuento() {
        return diasDescuento;
    }

    public void setDiasDescuento(int diasDescuento) {
        this.diasDescuento = diasDescuento;
    }

    public String getObservaciones() {
        return observaciones;
    }

    public void setObservaciones(String observaciones) {
        this.observaciones = observaciones;
    }

    public java.math.BigDecimal getIdCertificacion() {
        return idCertificacion;
    }

    public void setIdCertificacion(java.math.BigDecimal idCertificacion) {
        this.idCertificacion = idCertificacion;
    }


    public java.sql.Date getFechaAlta() {
        return fechaAlta;
    }

    public void setFechaAlta(java.sql.Date fechaAlta) {
        this.fechaAlta = fechaAlta;
    }

    public java.sql.Date getFechaModif() {
        return fechaModif;
    }

    public void setFechaModif(java.sql.Date fechaModif) {
        this.fechaModif = fechaModif;
    }

    public java.math.BigDecimal getUsrAlta() {
      return this.usrAlta;
    }
    public void setUsrAlta(java.math.BigDecimal usrAlta) { this.usrAlta=usrAlta; }

    public java.math.BigDecimal getUsrModif() {
      return this.usrModif;
    }
    public void setUsrModif(java.math.BigDecimal usrModif) { this.usrModif=usrModif; }




	/**
	 * Returns a <code>CVo</code> representation of this object.
	 */
	public CVo createVO()  {
            // Copies eleven fields by reference; dsGrupo is not carried into the value object.
            CDeclaracionVO vobj = new CDeclaracionVO();
            vobj.setDiasDescuento(this.diasDescuento);
            vobj.setFechaAlta(this.fechaAlta);
            vobj.setFechaModif(this.fechaModif);
            vobj.setIdCertificacion(this.idCertificacion);
            vobj.setIdJustificacion(this.idJustificacion);
            vobj.setLegajo(this.legajo);
            vobj.setObservaciones(this.observaciones);
            vobj.setObservPeldaria(this.observPeldaria);
            vobj.setUsrAlta(this.usrAlta);
            vobj.setUsrModif(this.usrModif);
            vobj.setDsJustificacion(this.dsJustificacion);

            return vobj;
	}

        /**
         * The implicit inner join leaves out any declaration whose idJustificacion has no row in
         * Justificacion. condicion is appended after an AND and may qualify columns with the D and
         * J aliases; findAll passes " 1 = 1 " to keep every joined row.
         */
        public Collection findWhere(Connection con,String condicion) throws peldaria.framework.error.CException {
		Statement stm = null;
		ResultSet rs = null;
		String query = "";
		CDeclaracion declaracion = null;
		Vector vobjeto = null;

		try {
			vobjeto = new Vector();
                        // The fixed text ends in "and ", so an empty condicion would leave
                        // incomplete SQL; callers must always supply an expression.
                        query = "SELECT D.*, J.descripcion FROM Declaracion D, Justificacion J WHERE ";
                        query = query+ "D.idJustificacion = J.idJustificacion and ";
                        query = query+ condicion;
                        stm = con.createStatement();
			rs = stm.executeQuery(query);
			while(rs.next()){
				declaracion = new CDeclaracion();
				declaracion.setDiasDescuento(rs.getInt("diasDescuento"));
				declaracion.setFechaAlta(rs.getDate("fechaAlta"));
				declaracion.setFechaModif(rs.getDate("fechaModif"));
				declaracion.setIdCertificacion(rs.getBigDecimal("idCertificacion"));
				declaracion.setIdJustificacion(rs.getInt("idJustificacion"));
				declaracion.setLegajo(rs.getString("legajo"));
				declaracion.setObservaciones(rs.getString("observaciones"));

                                declaracion.setObservPeldaria(rs.getString("observPeldaria"));
				declaracion.setUsrAlta(rs.getBigDecimal("usrAlta"));
				declaracion.setUsrModif(rs.getBigDecimal("usrModif"));

                                // The description is read by its bare column name, descripcion,
                                // from the joined Justificacion table.
                                declaracion.setDsJustificacion(rs.getString("descripcion"));
				
				vobjeto.addElement(declaracion);
			}
		} catch (SQLException e) {
			// The message is printed and the exception is wrapped with ERROR_SQL. A close failure
			// in finally is wrapped the same way and replaces any exception already thrown.
			System.out.println(e.getMessage());
			throw new CException(ERROR_SQL,e);
		}finally{
			try{
				if(rs != null)rs.close();
				if(stm != null)stm .close();
			} catch (SQLException ex){
				ex.printStackTrace();
				throw new CException(ERROR_SQL,ex);
			}
		}
		return vobjeto;
	}

        // Declaraciones de certificaciones con el periodo cerrado
        public Collection findByCerradas(Connection con,String condicion) throws peldaria.framework.error.CException {
		Statement stm = null;
		ResultSet rs = null;
		String query = "";
		CDeclaracion declaracion = null;
		Vector vobjeto = null;

		try {
			vobjeto = new Vector();
			query = "SELECT A.* FROM Declaracion A, Certificacion B WHERE ";
			query = query+ "A.idCertificacion = B.idCertificacion and B.cierrePeriodo = 1 and ";
			query = query+ condicion;
			stm = con.createStatement();
			rs = stm.executeQuery(query);
			while(rs.next()){
				declaracion = new CDeclaracion();
				declaracion.setDiasDescuento(rs.getInt("diasDescuento"));
				declaracion.setFechaAlta(rs.getDate("fechaAlta"));
				declaracion.setFechaModif(rs.getDate("fechaModif"));
				declaracion.setIdCertificacion(rs.getBigDecimal("idCertificacion"));
				declaracion.setIdJustificacion(rs.getInt("idJustificacion"));
				declaracion.setLegajo(rs.getString("legajo"));
				declaracion.setObservaciones(rs.getString("observaciones"));

                                declaracion.setObservPeldaria(rs.getString("observPeldaria"));
				declaracion.setUsrAlta(rs.getBigDecimal("usrAlta"));
				declaracion.setUsrModif(rs.getBigDecimal("usrModif"));



				vobjeto.addElement(declaracion);
			}
		} catch (SQLException e) {
			System.out.println(e.getMessage());
			throw new CException(ERROR_SQL,e);
		}finally{
			try{
				if(rs != null)rs.close();
				if(stm != null)stm .close();
			} catch (SQLException ex){
				ex.printStackTrace();
				throw new CException(ERROR_SQL,ex);
			}
		}
		return vobjeto;
	}

	public java.util.Collection findAll(Connection con)throws peldaria.framework.error.CException {
		return this.findWhere(con,
                                " 1 = 1 ");
	}


	/**
	 * Uses this object's own key, so legajo and idCertificacion must already be set. On a match,
	 * every field, including dsJustificacion, is overwritten.
	 */
	public boolean findByPrimaryKey(Connection con) throws peldaria.framework.error.CException {
		return this.findByPrimaryKey(con, this.getPrimaryKey());
	}

	/**
	 * Only the first row is copied. When nothing matches, the fields keep their old values and
	 * false is returned.
	 */
	public boolean findByPrimaryKey(Connection con,CPrimaryKey pk) throws peldaria.framework.error.CException  {
		CDeclaracion declaracion = null;
		Collection col = this.findWhere(con, pk.getSqlWhere());
		if (col == null){
			return false;
		}
		if (!col.isEmpty()) {
			Iterator it = col.iterator();
			if (it.hasNext()) {
				declaracion = (CDeclaracion)it.next();
				setDiasDescuento(declaracion.getDiasDescuento());
				setFechaAlta(declaracion.getFechaAlta());
				setFechaModif(declaracion.getFechaModif());
				setIdCertificacion(declaracion.getIdCertificacion());
				setIdJustificacion(declaracion.getIdJustificacion());
				setLegajo(declaracion.getLegajo());
				setObservaciones(declaracion.getObservaciones());

                                setObservPeldaria(declaracion.getObservPeldaria());
				setUsrAlta(declaracion.getUsrAlta());
				setUsrModif(declaracion.getUsrModif());
                                setDsJustificacion(declaracion.getDsJustificacion());


				return true;
			} else {
				return false;
			}
		} else {
			return false;
		}
	}

	public void setNewPrimaryKey(Connection con) throws peldaria.framework.error.CException{
		//Nada para hacer
	}

	/**
	 * idCertificacion is added as a BigDecimal without quotes, while legajo is quoted and escaped,
	 * so legajo AB'7 is stored as 'AB''7'.
	 */
	public CPrimaryKey getPrimaryKey(){
    		CPrimaryKey pk = new CPrimaryKey();
            pk.addField("idCertificacion",idCertificacion);
            pk.addField("legajo",quoted(legajo));
		
    		return pk;	
    	}

	/**
	 * Doubles backslashes and single quotes, then wraps the result in single quotes, so ab'c\d
	 * becomes 'ab''c\\d'; a null value becomes 'null'.
	 */
	private static String quoted(String value) {
		String s = String.valueOf(value);
		return "'" + s.replace("\\", "\\\\").replace("'", "''") + "'";
	}

	/**
	 * Binds the ten stored columns by position in the order of the column list and returns the
	 * driver's update count for the single row.
	 */
	public int insert(Connection con) throws peldaria.framework.error.CException{
		PreparedStatement stm = null;
		String query = "";
		int ret;
		
		try {
			query += "INSERT INTO Declaracion ( legajo, idJustificacion, diasDescuento, observaciones, observPeldaria,";
                        query +=            "idCertificacion, fechaAlta, fechaModif, usrAlta, usrModif ) ";

			// Ten placeholders match the ten columns; a new column needs both a placeholder and a
			// setter call at the next index.
			query += " VALUES( ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
			stm = con.prepareStatement(query);
			stm.setString(1, getLegajo());
			stm.setInt(2, getIdJustificacion());
			stm.setInt(3, getDiasDescuento());
			stm.setString(4, getObservaciones());
			stm.setString(5, getObservPeldaria());
			stm.setBigDecimal(6, getIdCertificacion());
			stm.setDate(7, getFechaAlta());
			stm.setDate(8, getFechaModif());
			stm.setBigDecimal(9, getUsrAlta());
			stm.setBigDecimal(10, getUsrModif());

			ret = stm.executeUpdate();
			
			} catch (SQLException e) {
				System.out.println(e.getMessage());
				throw new CException(ERROR_SQL,e);
			} finally{
				// A failure to close the statement is only printed, so a completed insert still
				// returns its count. findWhere, by contrast, rethrows close failures.
				try {
					if(stm != null)stm.close();
				} catch (SQLException ex) {
					ex.printStackTrace();
				}
			}
			return ret;
	}

	/**
	 * Rewrites all ten columns of the row matched by idCertificacion and legajo. Parameters 11 and
	 * 12 come from the same getters as parameters 6 and 1, so the key columns are set to the
	 * values they are matched on. Changing legajo before the call makes the WHERE clause look for
	 * the new key, and the count is then 0 when no such row exists.
	 */
	public int update(Connection con)throws peldaria.framework.error.CException {
		PreparedStatement stm = null;
		int ret;
		try {
            String query = "";
			query = "UPDATE Declaracion";
			query += "   SET legajo         = ?, ";
			query += "  idJustificacion = ?, ";
			query += " diasDescuento    = ?, ";
			query += " observaciones    = ?, ";

			query += " observPeldaria    = ?, ";

			query += " idCertificacion  = ?, ";
			query += " fechaAlta        = ?, ";
			query += " fechaModif       = ?, ";
			query += " usrAlta          = ?, ";
			query += " usrModif         = ?";

			query += " WHERE idCertificacion = ?";
			query += " AND legajo       = ?";
			
			stm = con.prepareStatement(query);
			stm.setString(1, getLegajo());
			stm.setInt(2, getIdJustificacion());
			stm.setInt(3, getDiasDescuento());
			stm.setString(4, getObservaciones());
			stm.setString(5, getObservPeldaria());
			stm.setBigDecimal(6, getIdCertificacion());
			stm.setDate(7, getFechaAlta());
			stm.setDate(8, getFechaModif());
			stm.setBigDecimal(9, getUsrAlta());
			stm.setBigDecimal(10, getUsrModif());
			// These are the WHERE key values, and they must stay at indexes 11 and 12, after the
			// ten SET placeholders.
			stm.setBigDecimal(11, getIdCertificacion());
			stm.setString(12, getLegajo());
			
			ret = stm.executeUpdate();
		} catch (SQLException e) {
			System.out.println(e.getMessage());
			throw new CException(ERROR_SQL,e);
		} finally{
			try {
				if(stm != null)stm.close();
			} catch (SQLException ex) {
				ex.printStackTrace();
			}
		}
		return ret;
	}

	public int delete(Connection con)throws peldaria.framework.error.CException {
		return 0;
	}

        public String getObservPeldaria() {
        return observPeldaria;
        }
        public void setObservPeldaria(String observPeldaria) {
            this.observPeldaria = observPeldaria;
        }

        public String getDsJustificacion() {
            return dsJustificacion;
        }

        public void setDsJustificacion(String dsJustificacion) {
            this.dsJustificacion = dsJustificacion;
        }

        public String getDsGrupo() {
            return dsGrupo;
        }

        public void setDsGrupo(String dsGrupo) {
            this.dsGrupo = dsGrupo;
        }
}
