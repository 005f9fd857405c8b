/*
 * Maps rows of the certificante table to objects holding four string columns. findWhere runs a
 * SELECT with a caller-supplied condition and builds one CCertificante per row. findAll and
 * findByPrimaryKey both go through findWhere, and findByPrimaryKey copies the first match into
 * this object. getPrimaryKey builds a key on cert_codigo with the code quoted, and createVO copies
 * all four fields into a CCertificanteVO.
 */
package peldaria.objetos.certificante;

import peldaria.framework.entity.CEntity;
import peldaria.framework.entity.CPrimaryKey;
import peldaria.framework.entity.CVo;
import peldaria.framework.error.CCodError;
import peldaria.framework.error.CException;
import peldaria.framework.estr.EIdDesc;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

public class CCertificanteEntity implements CEntity, CCodError, EIdDesc{
	
	/**
	 * Code, description and two further columns, each null until set or loaded from cert_codigo,
	 * cert_descrip, cert_habili and lug_tipcod.
	 */
	private String certCodigo = null;
	private String certDescrip = null;
	private String certHabili=null;
	private String lugTipCod=null;
	
	public CCertificanteEntity (){
		
	}

	/**
	 * getId and getDesc return the code and description, so the same two fields back both pairs of
	 * accessors.
	 */
	public String getId(){
		return certCodigo;
	}

	public String getDesc(){
		return certDescrip;
	}
	
	public String getCertCodigo() {
		return certCodigo;
	}
	public void setCertCodigo(String certCodigo) {
		this.certCodigo = certCodigo;
	}
	public String getCertDescrip() {
		return certDescrip;
	}
	public void setCertDescrip(String certDescrip) {
		this.certDescrip = certDescrip;
	}

	/**
	 * Copies the four field references into a new value object; setting a field on this entity
	 * afterwards does not change the value object.
	 */
	public CVo createVO(){
		CCertificanteVO vo = new CCertificanteVO();
		
		vo.setCertCodigo(certCodigo);
		vo.setCertDescrip(certDescrip);
		vo.setCertHabili(certHabili);
		vo.setLugTipCod(lugTipCod);
		
		return vo;
	}

	/**
	 * condicion is appended verbatim after WHERE, so it must be a complete SQL boolean expression;
	 * for example, " 1 = 1 " returns every row. The result is a Vector that is empty when nothing
	 * matches, and an SQLException is printed and rethrown as a CException with ERROR_SQL.
	 */
	public Collection findWhere(Connection con,String condicion)throws peldaria.framework.error.CException {
		Statement stm = null;
		ResultSet rs = null;
		String query = "";
		CCertificante certificante = null;
		Vector vobjeto = null;

		try {
			vobjeto = new Vector();
			query = "SELECT * FROM certificante WHERE " + condicion;
			stm = con.createStatement();
			rs = stm.executeQuery(query);
			while(rs.next()){
				certificante = new CCertificante();
				certificante.setCertCodigo(rs.getString("cert_codigo"));
				certificante.setCertDescrip(rs.getString("cert_descrip"));
				certificante.setCertHabili(rs.getString("cert_habili"));
				certificante.setLugTipCod(rs.getString("lug_tipcod"));
				
				vobjeto.addElement(certificante);
			}
		} catch (SQLException e) {
			System.out.println(e.getMessage());
			throw new CException(ERROR_SQL,e);
		}finally{
			// Closes the result set before its statement. A close failure also becomes a
			// CException, and it replaces any exception already leaving the try block.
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

	public Collection findAll(Connection con)throws peldaria.framework.error.CException {
		return this.findWhere(con," 1 = 1 ");		
	}

	public boolean findByPrimaryKey(Connection con) throws peldaria.framework.error.CException {
		return false;
	}

	/**
	 * Only the first row matched by the key's WHERE text is copied into this object. With no
	 * match, the fields keep their old values and false is returned.
	 */
	public boolean findByPrimaryKey(Connection con,CPrimaryKey pk)throws peldaria.framework.error.CException {
		
		CCertificante certificante = null;
		
		Collection col = this.findWhere(con, pk.getSqlWhere());
		
		if (col == null){
			return false;
		}
		
		if (!col.isEmpty()) {
			Iterator it = col.iterator();
			if (it.hasNext()) {
				certificante = (CCertificante) it.next();
				setCertCodigo(certificante.getCertCodigo());
				setCertDescrip(certificante.getCertDescrip());
				setCertHabili(certificante.getCertHabili());
				setLugTipCod(certificante.getLugTipCod());
				return true;
			} else {
				return false;
			}
		} else {
			return false;
		}				
	}

	public void setNewPrimaryKey(Connection con) throws peldaria.framework.error.CException{
				
	}

	/**
	 * The code is quoted before it is stored, so code AB'1 becomes 'AB''1' and can sit in the
	 * key's WHERE text as a literal.
	 */
	public CPrimaryKey getPrimaryKey(){
		CPrimaryKey pk = new CPrimaryKey();
		pk.addField("cert_codigo",quoted(certCodigo));
		return pk;	
	}

	/**
	 * Doubles backslashes and single quotes, then wraps the result in single quotes, so ab'c\d
	 * becomes 'ab''c\\d'. A null value becomes 'null' through String.valueOf.
	 */
	private static String quoted(String value) {
		String s = String.valueOf(value);
		return "'" + s.replace("\\", "\\\\").replace("'", "''") + "'";
	}

	public int insert(Connection con) throws peldaria.framework.error.CException{
		return 0;
	}

	public int update(Connection con)throws peldaria.framework.error.CException {
		return 0;
	}

	public int delete(Connection con)throws peldaria.framework.error.CException {
		return 0;
	}

	public String getCertHabili() {
		return certHabili;
	}

	public void setCertHabili(String certHabili) {
		this.certHabili = certHabili;
	}

	public String getLugTipCod() {
		return lugTipCod;
	}

	public void setLugTipCod(String lugTipCod) {
		this.lugTipCod = lugTipCod;
	}
}
