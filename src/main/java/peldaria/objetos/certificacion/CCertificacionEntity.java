package peldaria.objetos.certificacion;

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

public class CCertificacionEntity implements CEntity, CCodError {
	private BigDecimal idCertificacion;
	private String certCodigo;
	private int cierrePeriodo;
	private int confPeriodo;
	private BigDecimal usrCierre; 
	private BigDecimal usrConf;
	private String anio;
	private String mes;

	private Date fechaAlta;
	private BigDecimal usrAlta;

	private Date fechaCierre;
	private Date fechaConf;
	private Date fechaRecepcion;

	private int confAltas;
	private Date fechaConfAltas;
	private BigDecimal usrConfAltas;
	private Date fechaRecepcionAltas;

	
	
	/**
	 * @see peldaria.framework.entity.CEntity#createVO()
	 */
	public CVo createVO() {
		
		CCertificacionVO certificacionVo= new CCertificacionVO(); 
		certificacionVo.setAnio(anio);
		certificacionVo.setCertCodigo(certCodigo);
		certificacionVo.setCierrePeriodo(cierrePeriodo);
		certificacionVo.setConfPeriodo(confPeriodo);
		certificacionVo.setFechaAlta(fechaAlta);
		certificacionVo.setFechaCierre(fechaCierre);
		certificacionVo.setFechaConf(fechaConf);
		certificacionVo.setFechaRecepcion(fechaRecepcion);
		certificacionVo.setIdCertificacion(idCertificacion);
		certificacionVo.setMes(mes);
		certificacionVo.setUsrAlta(usrAlta);
		certificacionVo.setUsrCierre(usrCierre);
		certificacionVo.setUsrConf(usrConf);
		
		certificacionVo.setConfAltas(confAltas);
		certificacionVo.setFechaConfAltas(fechaConfAltas);
		certificacionVo.setUsrConfAltas(usrConfAltas);
		certificacionVo.setFechaRecepcionAltas(fechaRecepcionAltas);

		return certificacionVo;
	}

	/**
	 * Returns the idCertificacion.
	 * @return BigDecimal
	 */
	public BigDecimal getIdCertificacion() {
		return idCertificacion;
	}

	/**
	 * Sets the idCertificacion.
	 * @param idCertificacion The idCertificacion to set
	 */
	public void setIdCertificacion(BigDecimal idCertificacion) {
		this.idCertificacion = idCertificacion;
	}

	/**
	 * Returns the certCodigo.
	 * @return String
	 */
	public String getCertCodigo() {
		return certCodigo;
	}

	/**
	 * Sets the certCodigo.
	 * @param certCodigo The certCodigo to set
	 */
	public void setCertCodigo(String certCodigo) {
		this.certCodigo = certCodigo;
	}

	/**
	 * Returns the anio.
	 * @return String
	 */
	public String getAnio() {
		return anio;
	}

	/**
	 * Sets the anio.
	 * @param anio The anio to set
	 */
	public void setAnio(String anio) {
		this.anio = anio;
	}

	/**
	 * Returns the mes.
	 * @return String
	 */
	public String getMes() {
		return mes;
	}

	/**
	 * Sets the mes.
	 * @param mes The mes to set
	 */
	public void setMes(String mes) {
		this.mes = mes;
	}

	/**
	 * Returns the cierrePeriodo.
	 * @return int
	 */
	public int getCierrePeriodo() {
		return cierrePeriodo;
	}

	/**
	 * Sets the cierrePeriodo.
	 * @param cierrePeriodo The cierrePeriodo to set
	 */
	public void setCierrePeriodo(int cierrePeriodo) {
		this.cierrePeriodo = cierrePeriodo;
	}

	/**
	 * Returns the confPeriodo.
	 * @return int
	 */
	public int getConfPeriodo() {
		return confPeriodo;
	}

	/**
	 * Sets the confPeriodo.
	 * @param confPeriodo The confPeriodo to set
	 */
	public void setConfPeriodo(int confPeriodo) {
		this.confPeriodo = confPeriodo;
	}

	/**
	 * Returns the fechaConf.
	 * @return Date
	 */
	public Date getFechaConf() {
		return fechaConf;
	}

	/**
	 * Sets the fechaConf.
	 * @param fechaConf The fechaConf to set
	 */
	public void setFechaConf(Date fechaConf) {
		this.fechaConf = fechaConf;
	}

	/**
	 * Returns the usrCierre.
	 * @return BigDecimal
	 */
	public BigDecimal getUsrCierre() {
		return usrCierre;
	}

	/**
	 * Sets the usrCierre.
	 * @param usrCierre The usrCierre to set
	 */
	public void setUsrCierre(BigDecimal usrCierre) {
		this.usrCierre = usrCierre;
	}

	/**
	 * Returns the usrConf.
	 * @return BigDecimal
	 */
	public BigDecimal getUsrConf() {
		return usrConf;
	}

	/**
	 * Sets the usrConf.
	 * @param usrConf The usrConf to set
	 */
	public void setUsrConf(BigDecimal usrConf) {
		this.usrConf = usrConf;
	}

	/**
	 * @see peldaria.framework.entity.CEntity#findWhere(Connection, String)
	 */
	public Collection findWhere(Connection con, String condicion)
		throws CException {
		Statement stm = null;
		ResultSet rs = null;
		String query = null;
		CCertificacion certificacion = null;
		Vector vobjeto = null;

		try {
			vobjeto = new Vector();
			query = "SELECT * FROM Certificacion " + "WHERE " + condicion;
			stm = con.createStatement();
			rs = stm.executeQuery(query);

			while (rs.next()) {
				certificacion = new CCertificacion();
				certificacion.setAnio(rs.getString("anio"));
				certificacion.setCertCodigo(rs.getString("certCodigo"));
				certificacion.setCierrePeriodo(rs.getInt("cierrePeriodo"));
				certificacion.setConfPeriodo(rs.getInt("confPeriodo"));
				certificacion.setFechaAlta(rs.getDate("fechaAlta"));
				certificacion.setFechaCierre(rs.getDate("fechaCierre"));
				certificacion.setFechaConf(rs.getDate("fechaConf"));
				certificacion.setFechaRecepcion(rs.getDate("fechaRecepcion"));

				certificacion.setFechaRecepcionAltas(rs.getDate("fechaRecepcionAltas"));

				certificacion.setIdCertificacion(rs.getBigDecimal("idCertificacion"));

				certificacion.setMes(rs.getString("mes"));
				certificacion.setUsrAlta(rs.getBigDecimal("usrAlta"));
				certificacion.setUsrCierre(rs.getBigDecimal("usrCierre"));
				certificacion.setUsrConf(rs.getBigDecimal("usrConf"));
				certificacion.setUsrAlta(rs.getBigDecimal("usrAlta"));

				certificacion.setFechaAlta(rs.getDate("fechaAlta"));

				certificacion.setConfAltas(rs.getInt("confAltas"));
				certificacion.setFechaConfAltas(rs.getDate("fechaConfAltas"));
				certificacion.setUsrConfAltas(rs.getBigDecimal("usrConfAltas"));

				vobjeto.addElement(certificacion);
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
			} catch (SQLException e) {
				e.printStackTrace();
				throw new CException(ERROR_SQL, e);
			}
		}
		return vobjeto;
	}

	/**
	 * @see peldaria.framework.entity.CEntity#findAll(Connection)
	 */
	public Collection findAll(Connection con) throws CException {
		return findWhere(con, " 1 = 1 ");
	}

	/**
	 * @see peldaria.framework.entity.CEntity#findByPrimaryKey(Connection)
	 */
	public boolean findByPrimaryKey(Connection con) throws CException {
		return false;
	}

	/**
	 * @see peldaria.framework.entity.CEntity#findByPrimaryKey(Connection, CPrimaryKey)
	 */
	public boolean findByPrimaryKey(Connection con, CPrimaryKey pk)
		throws CException {

		CCertificacion certificacion = null;
		Collection col = null;
		Iterator it = null;

		col = findWhere(con, pk.getSqlWhere());

		if (col == null)
			return false;
		else if (col.isEmpty())
			return false;
		else {
			for (it = col.iterator(); it.hasNext();) {
				certificacion = (CCertificacion) it.next();

				setAnio(certificacion.getAnio());
				setCertCodigo(certificacion.getCertCodigo());
				setCierrePeriodo(certificacion.getCierrePeriodo());
				setConfPeriodo(certificacion.getConfPeriodo());
				setFechaAlta(certificacion.getFechaAlta());
				setFechaCierre(certificacion.getFechaCierre());
				setFechaConf(certificacion.getFechaConf());
				setFechaRecepcion(certificacion.getFechaRecepcion());

				setFechaRecepcionAltas(certificacion.getFechaRecepcionAltas());

				setIdCertificacion(certificacion.getIdCertificacion());
				setMes(certificacion.getMes());
				setUsrAlta(certificacion.getUsrAlta());
				setUsrCierre(certificacion.getUsrCierre());
				setUsrConf(certificacion.getUsrConf());

				setConfAltas(certificacion.getConfAltas());
				setFechaConfAltas(certificacion.getFechaConfAltas());
				setUsrConfAltas(certificacion.getUsrConfAltas());
				
				return true;
			}
			return false;
		}

	}

	/**
	 * @see peldaria.framework.entity.CEntity#setNewPrimaryKey(Connection)
	 */
	public void setNewPrimaryKey(Connection con) throws CException {

	}

	/**
	 * @see peldaria.framework.entity.CEntity#getPrimaryKey()
	 */
	public CPrimaryKey getPrimaryKey() {

		CPrimaryKey pk = new CPrimaryKey();
		pk.addField("idCertificacion", "'" + idCertificacion + "'");
		return pk;
	}

	/**
	 * @see peldaria.framework.entity.CEntity#insert(Connection)
	 */
	public int insert(Connection con) throws CException {

		PreparedStatement stm = null;
		String query = "";
		int ret = 0;
		ResultSet rs = null;

		try {
			query = query + "INSERT INTO Certificacion ( idCertificacion, certCodigo, anio, mes, cierrePeriodo, "
					+ " confPeriodo, fechaCierre, fechaConf, fechaAlta, "
					+ " fechaRecepcion, fechaRecepcionAltas, usrCierre, usrConf,  usrAlta, "
					+ " confAltas, fechaConfAltas, usrConfAltas ) "
					+ " VALUES( ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ? )";

			stm = con.prepareStatement(query);
			stm.setBigDecimal(1, getIdCertificacion());
			stm.setString(2, getCertCodigo());
			stm.setString(3, getAnio());
			stm.setString(4, getMes());
			stm.setInt(5, getCierrePeriodo());
			stm.setInt(6, getConfPeriodo());
			stm.setDate(7, getFechaCierre());
			stm.setDate(8, getFechaConf());
			stm.setDate(9, getFechaAlta());
			stm.setDate(10, getFechaRecepcion());
			stm.setDate(11, getFechaRecepcionAltas());
			stm.setBigDecimal(12, getUsrCierre());
			stm.setBigDecimal(13, getUsrConf());
			stm.setBigDecimal(14, getUsrAlta());
			stm.setInt(15, getConfAltas());
			stm.setDate(16, getFechaConfAltas());
			stm.setBigDecimal(17, getUsrConfAltas());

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
	 * @see peldaria.framework.entity.CEntity#update(Connection)
	 */
	public int update(Connection con) throws CException {

		PreparedStatement stm = null;
		int ret = 0;

		try {
			String query = "";

			query = "UPDATE Certificacion ";
			query = query + "   SET idCertificacion = ?, ";
			query = query + "   certCodigo          = ?, ";
			query = query + "   anio                = ?, ";
			query = query + "   mes                 = ?, ";
			query = query + "   cierrePeriodo       = ?, ";
			query = query + "   confPeriodo         = ?, ";
			query = query + "   fechaCierre         = ?, ";
			query = query + "   fechaConf           = ?, ";
			query = query + "   fechaAlta           = ?, ";
			query = query + "   fechaRecepcion      = ?, ";
			query = query + "   fechaRecepcionAltas = ?, ";
			query = query + "   usrCierre           = ?, ";
			query = query + "   usrConf             = ?, ";

			query = query + "   usrConfAltas        = ?, ";
			query = query + "   confAltas           = ?, ";
			query = query + "   fechaConfAltas      = ?, ";

			query = query + "   usrAlta             = ?";

			query = query + " WHERE idCertificacion = ?";

			stm = con.prepareStatement(query);
			stm.setBigDecimal(1, getIdCertificacion());
			stm.setString(2, getCertCodigo());
			stm.setString(3, getAnio());
			stm.setString(4, getMes());
			stm.setInt(5, getCierrePeriodo());
			stm.setInt(6, getConfPeriodo());
			stm.setDate(7, getFechaCierre());
			stm.setDate(8, getFechaConf());
			stm.setDate(9, getFechaAlta());
			stm.setDate(10, getFechaRecepcion());
			stm.setDate(11, getFechaRecepcionAltas());
			stm.setBigDecimal(12, getUsrCierre());
			stm.setBigDecimal(13, getUsrConf());
			stm.setBigDecimal(14, getUsrConfAltas());
			stm.setInt(15, getConfAltas());
			stm.setDate(16, getFechaConfAltas());
			stm.setBigDecimal(17, getUsrAlta());
			stm.setBigDecimal(18, getIdCertificacion());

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
	 * @see peldaria.framework.entity.CEntity#delete(Connection)
	 */
	public int delete(Connection con) throws CException {
		return 0;
	}

	/** Getter for property fechaAlta.
	 * @return Value of property fechaAlta.
	 */
	public Date getFechaAlta() {
		return fechaAlta;
	}

	/** Setter for property fechaAlta.
	 * @param fechaAlta New value of property fechaAlta.
	 */
	public void setFechaAlta(Date fechaAlta) {
		this.fechaAlta = fechaAlta;
	}

	/** Getter for property usrAlta.
	 * @return Value of property usrAlta.
	 */
	public BigDecimal getUsrAlta() {
		return usrAlta;
	}

	/** Setter for property usrAlta.
	 * @param usrAlta New value of property usrAlta.
	 */
	public void setUsrAlta(BigDecimal usrAlta) {
		this.usrAlta = usrAlta;
	}

	/** Getter for property fechaCierre.
	 * @return Value of property fechaCierre.
	 */
	public Date getFechaCierre() {
		return fechaCierre;
	}

	/** Setter for property fechaCierre.
	 * @param fechaCierre New value of property fechaCierre.
	 */
	public void setFechaCierre(Date fechaCierre) {
		this.fechaCierre = fechaCierre;
	}

	/** Getter for property fechaRecepcion.
	 * @return Value of property fechaRecepcion.
	 */
	public Date getFechaRecepcion() {
		return fechaRecepcion;
	}

	/** Setter for property fechaRecepcion.
	 * @param fechaRecepcion New value of property fechaRecepcion.
	 */
	public void setFechaRecepcion(Date fechaRecepcion) {
		this.fechaRecepcion = fechaRecepcion;
	}

	/** Getter for property confAltas.
	 * @return Value of property confAltas.
	 */
	public int getConfAltas() {
		return confAltas;
	}

	/** Setter for property confAltas.
	 * @param confAltas New value of property confAltas.
	 */
	public void setConfAltas(int confAltas) {
		this.confAltas = confAltas;
	}

	/** Getter for property fechaConfAltas.
	 * @return Value of property fechaConfAltas.
	 */
	public Date getFechaConfAltas() {
		return fechaConfAltas;
	}

	/** Setter for property fechaConfAltas.
	 * @param fechaConfAltas New value of property fechaConfAltas.
	 */
	public void setFechaConfAltas(Date fechaConfAltas) {
		this.fechaConfAltas = fechaConfAltas;
	}

	/** Getter for property usrConfAltas.
	 * @return Value of property usrConfAltas.
	 */
	public BigDecimal getUsrConfAltas() {
		return usrConfAltas;
	}

	/** Setter for property usrConfAltas.
	 * @param usrConfAltas New value of property usrConfAltas.
	 */
	public void setUsrConfAltas(BigDecimal usrConfAltas) {
		this.usrConfAltas = usrConfAltas;
	}

	/** Getter for property fechaRecepcionAltas.
	 * @return Value of property fechaRecepcionAltas.
	 */
	public Date getFechaRecepcionAltas() {
		return fechaRecepcionAltas;
	}

	/** Setter for property fechaRecepcionAltas.
	 * @param fechaRecepcionAltas New value of property fechaRecepcionAltas.
	 */
	public void setFechaRecepcionAltas(Date fechaRecepcionAltas) {
		this.fechaRecepcionAltas = fechaRecepcionAltas;
	}

}
