/*
 * Maps rows of the persona table to an entity and copies its state into a CPersonaVO value object.
 * Each finder appends a caller-supplied SQL condition to a fixed SELECT, turns each row into a new
 * CPersona and returns them in a Vector. The two primary-key lookups then copy the first returned
 * row into this instance, so a lookup runs on a fresh object that the call fills in. The row key
 * is per_legajo alone. The column-to-field mapping is written out separately in each finder loop,
 * in createVO and in both copy blocks, so a new column must be added to each of them.
 */
package peldaria.objetos.persona;

import peldaria.framework.entity.CEntity;
import peldaria.framework.entity.CPrimaryKey;
import peldaria.framework.entity.CVo;
import peldaria.framework.error.CCodError;
import peldaria.framework.error.CException;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

/**
 * Implementing CCodError is what puts the bare ERROR_SQL constant in scope for the finders below.
 */
public class CPersonaEntity implements CEntity, CCodError {
    private String areaCodigo;
    /**
     * This is the only key column, read with getBigDecimal from per_legajo and used by
     * getPrimaryKey.
     */
    private BigDecimal perLegajo;
    private String perApellido;
    private String perTipoDoc;
    private String perNumDoc;
    private String perCuil;
    private String itemCodigo;
    private String categCodigo;
    private String categTipo;
    private String dispCodigo;
    private String caplicCodigo;
    private String perNombre;
    private String ltrCodigo;
    private String certCodigo;
    private String disdCodigo;
    /**
     * Holds a java.sql.Date that the finders leave null when per_fecegr is null or blank.
     */
    private Date perFecEgr;
    private String perEstado;
    /**
     * Only findWhereDesc reads this value, from the joined escalafon table. The other finders
     * leave it null on the rows they build.
     */
    private String itemGrupo;

    public CPersonaEntity() {}

    /**
     * @return java.math.BigDecimal
     */
    public BigDecimal getPerLegajo() {
        return perLegajo;
    }

    /**
     * @param perLegajo
     */
    public void setPerLegajo(java.math.BigDecimal perLegajo) {
        this.perLegajo = perLegajo;
    }

    /**
     * @return java.lang.String
     */
    public String getPerApellido() {
        return perApellido;
    }

    /**
     * @param perApellido
     */
    public void setPerApellido(String perApellido) {
        this.perApellido = perApellido;
    }

    /**
     * @return java.lang.String
     */
    public String getPerTipoDoc() {
        return perTipoDoc;
    }

    /**
     * @param perTipoDoc
     */
    public void setPerTipoDoc(String perTipoDoc) {
        this.perTipoDoc = perTipoDoc;
    }

    /**
     * @return java.lang.String
     */
    public String getPerNumDoc() {
        return perNumDoc;
    }

    /**
     * @param perNumDoc
     */
    public void setPerNumDoc(String perNumDoc) {
        this.perNumDoc = perNumDoc;
    }

    /**
     * @return java.lang.String
     */
    public String getPerCuil() {
        return perCuil;
    }

    /**
     * @param perCuil
     */
    public void setPerCuil(String perCuil) {
        this.perCuil = perCuil;
    }

    /**
     * @return java.lang.String
     */
    public String getItemCodigo() {
        return itemCodigo;
    }

    /**
     * @param itemCodigo
     */
    public void setItemCodigo(String itemCodigo) {
        this.itemCodigo = itemCodigo;
    }

    /**
     * @return java.lang.String
     */
    public String getCategCodigo() {
        return categCodigo;
    }

    /**
     * @param categCodigo
     */
    public void setCategCodigo(String categCodigo) {
        this.categCodigo = categCodigo;
    }

    /**
     * @return java.lang.String
     */
    public String getCategTipo() {
        return categTipo;
    }

    /**
     * @param categTipo
     */
    public void setCategTipo(String categTipo) {
        this.categTipo = categTipo;
    }

    /**
     * @return java.lang.String
     */
    public String getAreaCodigo() {
        return areaCodigo;
    }

    /**
     * @param areaCodigo
     */
    public void setAreaCodigo(String areaCodigo) {
        this.areaCodigo = areaCodigo;
    }

    /**
     * @return java.lang.String
     */
    public String getDispCodigo() {
        return dispCodigo;
    }

    /**
     * @param dispCodigo
     */
    public void setDispCodigo(String dispCodigo) {
        this.dispCodigo = dispCodigo;
    }

    /**
     * @return java.lang.String
     */
    public String getCaplicCodigo() {
        return caplicCodigo;
    }

    /**
     * @param caplicCodigo
     */
    public void setCaplicCodigo(String caplicCodigo) {
        this.caplicCodigo = caplicCodigo;
    }

    /**
     * @return java.lang.String
     */
    public String getPerNombre() {
        return perNombre;
    }

    /**
     * @param perNombre
     */
    public void setPerNombre(String perNombre) {
        this.perNombre = perNombre;
    }

    /**
     * @return java.lang.String
     */
    public String getLtrCodigo() {
        return ltrCodigo;
    }

    /**
     * @param ltrCodigo
     */
    public void setLtrCodigo(String ltrCodigo) {
        this.ltrCodigo = ltrCodigo;
    }

    /**
     * @return java.lang.String
     */
    public String getCertCodigo() {
        return certCodigo;
    }

    /**
     * @param certCodigo
     */
    public void setCertCodigo(String certCodigo) {
        this.certCodigo = certCodigo;
    }

    /**
     * @return peldaria.framework.entity.CVo
     */
    public CVo createVO() {
        // Copies every field, itemGrupo included, into a new CPersonaVO, with the exit date going
        // through the VO's setPerFecEg. The VO setters assign references, so the Date and
        // BigDecimal objects are shared with this entity rather than cloned.
        CPersonaVO objvo = new CPersonaVO();
        objvo.setAreaCodigo(this.areaCodigo);
        objvo.setCaplicCodigo(this.caplicCodigo);
        objvo.setCategCodigo(this.categCodigo);
        objvo.setCategTipo(this.categTipo);
        objvo.setCertCodigo(this.certCodigo);
        objvo.setDispCodigo(this.dispCodigo);
        objvo.setDisdCodigo(this.disdCodigo);
        objvo.setItemCodigo(this.itemCodigo);
        objvo.setLtrCodigo(this.ltrCodigo);
        objvo.setPerApellido(this.perApellido);
        objvo.setPerCuil(this.perCuil);
        objvo.setPerLegajo(this.perLegajo);
        objvo.setPerNombre(this.perNombre);
        objvo.setPerNumDoc(this.perNumDoc);
        objvo.setPerTipoDoc(this.perTipoDoc);
        objvo.setPerFecEg(this.perFecEgr);
        objvo.setPerEstado(this.perEstado);
        objvo.setItemGrupo(this.itemGrupo);
        return objvo;
    }

	/**
	 * Joins persona (alias P) with escalafon (alias E) on item_codigo and appends condicion
	 * verbatim after WHERE. The fragment must therefore be valid SQL over those aliases, and a
	 * column found in both tables, such as item_codigo, has to be qualified.
	 */
	public Collection findWhereDesc(Connection con, String condicion) throws CException {
		Statement stm = null;
		ResultSet rs = null;
		String query = "";
		CPersona objetoPersona = null;
		Vector vobjeto = null;
		try{
			vobjeto = new Vector();
			// The LEFT JOIN keeps persons whose item_codigo has no escalafon row, and for them
			// item_grupo reads as null.
			query = "SELECT P.*, E.item_grupo FROM persona P LEFT JOIN escalafon E";
			query =  query + " ON (P.item_codigo = E.item_codigo)";
			query =  query + "WHERE " + condicion;
			stm = con.createStatement();
			rs = stm.executeQuery(query);
			String per_fecegr = null;
			while(rs.next()){
				// Rows are built as the CPersona subclass, which is what lets findByPrimaryKeyDesc
				// cast them back.
				objetoPersona = new CPersona();
				objetoPersona.setAreaCodigo(rs.getString("area_codigo"));
				objetoPersona.setCaplicCodigo(rs.getString("caplic_codigo"));
				objetoPersona.setCategCodigo(rs.getString("categ_codigo"));
				objetoPersona.setCategTipo(rs.getString("categ_tipo"));
				objetoPersona.setCertCodigo(rs.getString("cert_codigo"));
				objetoPersona.setDisdCodigo(rs.getString("disd_codigo"));
				objetoPersona.setDispCodigo(rs.getString("disp_codigo"));
				objetoPersona.setItemCodigo(rs.getString("item_codigo"));
				objetoPersona.setLtrCodigo(rs.getString("ltr_codigo"));
				objetoPersona.setPerApellido(rs.getString("per_apellido"));
				objetoPersona.setPerCuil(rs.getString("per_cuil"));
				objetoPersona.setPerLegajo(rs.getBigDecimal("per_legajo"));
				objetoPersona.setPerNombre(rs.getString("per_nombre"));
				objetoPersona.setPerNumDoc(rs.getString("per_numdoc"));
				objetoPersona.setPerTipoDoc(rs.getString("per_tipodoc"));
				// The same blank check as in the other finders applies: null or whitespace-only
				// text gives a null exit date without calling getDate.
				per_fecegr = rs.getString("per_fecegr");
				if(per_fecegr != null && !per_fecegr.trim().equals("")){
					objetoPersona.setPerFecEgr(rs.getDate("per_fecegr"));
				}else{
					objetoPersona.setPerFecEgr(null);
				}
				objetoPersona.setPerEstado(rs.getString("per_estado"));
				// This is the one finder that reads item_grupo, a column present only because of
				// the join.
				objetoPersona.setItemGrupo(rs.getString("item_grupo"));
				vobjeto.addElement(objetoPersona);
			}
		}catch(java.sql.SQLException e){
            System.out.println(e.getMessage());
			// Failures surface as CException with ERROR_SQL after the message is printed.
			throw new peldaria.framework.error.CException(ERROR_SQL,e);
		}finally{
			// Closing runs on both success and failure. A close failure is also rethrown as
			// CException.
			try{
				if(rs != null) {
					rs.close();
				}
				if(stm != null) {
					stm.close();
				}
			}catch(java.sql.SQLException e){
				e.printStackTrace();
				throw new peldaria.framework.error.CException(ERROR_SQL,e);
			}
		}
		return vobjeto;
    }

    /**
     * @param con
     * @return java.util.Collection
     */
    public Collection findWhere(Connection con, String condicion) throws CException {
        // Selects whole persona rows with condicion appended after "WHERE " as raw SQL text. No
        // parameter is bound, so any literal in the condition must already be quoted. A query with
        // no match yields an empty Vector.
        Statement stm = null;
        ResultSet rs = null;
        String query = "";
        CPersona objetoPersona = null;
        Vector vobjeto = null;
        try{
            vobjeto = new Vector();
            // For example, findAll passes " 1 = 1 ", which gives "SELECT * FROM persona WHERE  1 =
            // 1 ".
            query = "SELECT * FROM persona WHERE " + condicion;
            stm = con.createStatement();
            rs = stm.executeQuery(query);
            String per_fecegr = null;
            while(rs.next()){
                objetoPersona = new CPersona();
                objetoPersona.setAreaCodigo(rs.getString("area_codigo"));
                objetoPersona.setCaplicCodigo(rs.getString("caplic_codigo"));
                objetoPersona.setCategCodigo(rs.getString("categ_codigo"));
                objetoPersona.setCategTipo(rs.getString("categ_tipo"));
                objetoPersona.setCertCodigo(rs.getString("cert_codigo"));
                objetoPersona.setDisdCodigo(rs.getString("disd_codigo"));
                objetoPersona.setDispCodigo(rs.getString("disp_codigo"));
                objetoPersona.setItemCodigo(rs.getString("item_codigo"));
                objetoPersona.setLtrCodigo(rs.getString("ltr_codigo"));
                objetoPersona.setPerApellido(rs.getString("per_apellido"));
                objetoPersona.setPerCuil(rs.getString("per_cuil"));
                objetoPersona.setPerLegajo(rs.getBigDecimal("per_legajo"));
                objetoPersona.setPerNombre(rs.getString("per_nombre"));
                objetoPersona.setPerNumDoc(rs.getString("per_numdoc"));
                objetoPersona.setPerTipoDoc(rs.getString("per_tipodoc"));
                // Read as text first: a null or whitespace-only value leaves the exit date null,
                // and only otherwise is the column read again with getDate.
                per_fecegr = rs.getString("per_fecegr");
                if(per_fecegr != null && !per_fecegr.trim().equals("")){
                    objetoPersona.setPerFecEgr(rs.getDate("per_fecegr"));
                }else{
                    objetoPersona.setPerFecEgr(null);
                }
                objetoPersona.setPerEstado(rs.getString("per_estado"));
                vobjeto.addElement(objetoPersona);
            }
        }catch(java.sql.SQLException e){
            System.out.println(e.getMessage());
            // The SQLException is wrapped with ERROR_SQL, so callers only ever see CException.
            throw new peldaria.framework.error.CException(ERROR_SQL,e);
        }finally{
            // The finally block closes the result set before the statement on both paths. A close
            // failure replaces any exception already propagating from the try block.
            try{
                if(rs != null) {
                    rs.close();
                }
                if(stm != null) {
                    stm.close();
                }
            }catch(java.sql.SQLException e){
                e.printStackTrace();
                throw new peldaria.framework.error.CException(ERROR_SQL,e);
            }
        }
        return vobjeto;
    }
    
	/**
	 * Inner-joins persona (alias P) with ltr (alias L) on ltr_codigo, so persons without a
	 * matching ltr row are dropped. condicion follows "and ", which means it must be a bare
	 * boolean SQL expression, not one starting with WHERE. Only persona columns are selected, so
	 * itemGrupo stays null.
	 */
	public Collection findWhereDescTipoLtr(Connection con, String condicion) throws CException {
		Statement stm = null;
        ResultSet rs = null;
        String query = "";
        CPersona objetoPersona = null;
        Vector vobjeto = null;
        try{
            vobjeto = new Vector();
            query = "SELECT P.* FROM persona P, ltr L ";
            query =  query + "WHERE P.ltr_codigo=L.ltr_codigo and " ;
            query = query + condicion;
            stm = con.createStatement();
            rs = stm.executeQuery(query);
            String per_fecegr = null;
            while(rs.next()){
                objetoPersona = new CPersona();
                objetoPersona.setAreaCodigo(rs.getString("area_codigo"));
                objetoPersona.setCaplicCodigo(rs.getString("caplic_codigo"));
                objetoPersona.setCategCodigo(rs.getString("categ_codigo"));
                objetoPersona.setCategTipo(rs.getString("categ_tipo"));
                objetoPersona.setCertCodigo(rs.getString("cert_codigo"));
                objetoPersona.setDisdCodigo(rs.getString("disd_codigo"));
                objetoPersona.setDispCodigo(rs.getString("disp_codigo"));
                objetoPersona.setItemCodigo(rs.getString("item_codigo"));
                objetoPersona.setLtrCodigo(rs.getString("ltr_codigo"));
                objetoPersona.setPerApellido(rs.getString("per_apellido"));
                objetoPersona.setPerCuil(rs.getString("per_cuil"));
                objetoPersona.setPerLegajo(rs.getBigDecimal("per_legajo"));
                objetoPersona.setPerNombre(rs.getString("per_nombre"));
                objetoPersona.setPerNumDoc(rs.getString("per_numdoc"));
                objetoPersona.setPerTipoDoc(rs.getString("per_tipodoc"));
                per_fecegr = rs.getString("per_fecegr");
                if(per_fecegr != null && !per_fecegr.trim().equals("")){
                    objetoPersona.setPerFecEgr(rs.getDate("per_fecegr"));
                }else{
                    objetoPersona.setPerFecEgr(null);
                }
                objetoPersona.setPerEstado(rs.getString("per_estado"));
                vobjeto.addElement(objetoPersona);
            }
        }catch(java.sql.SQLException e){
            System.out.println(e.getMessage());
            throw new peldaria.framework.error.CException(ERROR_SQL,e);
        }finally{
            try{
                if(rs != null) {
                    rs.close();
                }
                if(stm != null) {
                    stm.close();
                }
            }catch(java.sql.SQLException e){
                e.printStackTrace();
                throw new peldaria.framework.error.CException(ERROR_SQL,e);
            }
        }
        return vobjeto;
    }
    
    /**
     * @param con
     * @return java.util.Collection
     */
    public Collection findAll(Connection con) throws CException {
        // The always-true condition keeps findWhere's fixed "WHERE " prefix valid while returning
        // every persona row.
        return this.findWhere(con, " 1 = 1 ");
    }

    /**
     * @return boolean
     */
    public boolean findByPrimaryKey(Connection con) throws CException {
        return false;
    }

    /**
     * Looks up through the joined findWhereDesc query, so the key's SQL fragment has to suit that
     * query's aliases. It returns false when nothing matches. Otherwise the first row is copied
     * into this object and the method returns true.
     */
    public boolean findByPrimaryKeyDesc(Connection con, CPrimaryKey pk) throws CException {
    	CPersona objetoPersona = null;
		Collection col = findWhereDesc(con, pk.getSqlWhere());
		// Zero rows means no such key. In that case false is returned and this object's fields
		// stay as they were.
		if (col == null){
			return false;
		}else if (col.isEmpty()){
			return false;
		}else{
			Iterator it = col.iterator();
			// Only the first row is used. If the condition matches several persons the rest are
			// discarded, and which one comes first is left to the database because no ORDER BY is
			// given.
			if (it.hasNext()){
				// The cast holds because findWhereDesc builds each element as a CPersona.
				objetoPersona = (CPersona) it.next();
				this.setAreaCodigo(objetoPersona.getAreaCodigo());
				this.setCaplicCodigo(objetoPersona.getCaplicCodigo());
				this.setCategCodigo(objetoPersona.getCategCodigo());
				this.setCategTipo(objetoPersona.getCategTipo());
				this.setCertCodigo(objetoPersona.getCertCodigo());
				this.setDisdCodigo(objetoPersona.getDisdCodigo());
				this.setDispCodigo(objetoPersona.getDispCodigo());
				this.setItemCodigo(objetoPersona.getItemCodigo());
				this.setLtrCodigo(objetoPersona.getLtrCodigo());
				this.setPerApellido(objetoPersona.getPerApellido());
				this.setPerCuil(objetoPersona.getPerCuil());
				this.setPerLegajo(objetoPersona.getPerLegajo());
				this.setPerNombre(objetoPersona.getPerNombre());
				this.setPerNumDoc(objetoPersona.getPerNumDoc());
				this.setPerTipoDoc(objetoPersona.getPerTipoDoc());
				this.setPerFecEgr(objetoPersona.getPerFecEgr());
				this.setPerEstado(objetoPersona.getPerEstado());
				// itemGrupo is copied here because findWhereDesc is the finder that fills it.
				this.setItemGrupo(objetoPersona.getItemGrupo());
			return true;
			}else{
				return false;
			}
		}
	}

	/**
     * @return boolean
     */
    public boolean findByPrimaryKey(Connection con, CPrimaryKey pk) throws CException {
        // Works like findByPrimaryKeyDesc but goes through the plain findWhere, so the key's
        // fragment runs against the bare persona table.
        CPersona objetoPersona = null;
        Collection col = this.findWhere(con, pk.getSqlWhere());
        if (col == null){
            return false;
        }else if (col.isEmpty()){
            return false;
        }else{
            Iterator it = col.iterator();
            // Only the first matching row is copied, and any further rows are ignored.
            if (it.hasNext()){
                objetoPersona = (CPersona) it.next();
                this.setAreaCodigo(objetoPersona.getAreaCodigo());
                this.setCaplicCodigo(objetoPersona.getCaplicCodigo());
                this.setCategCodigo(objetoPersona.getCategCodigo());
                this.setCategTipo(objetoPersona.getCategTipo());
                this.setCertCodigo(objetoPersona.getCertCodigo());
                this.setDisdCodigo(objetoPersona.getDisdCodigo());
                this.setDispCodigo(objetoPersona.getDispCodigo());
                this.setItemCodigo(objetoPersona.getItemCodigo());
                this.setLtrCodigo(objetoPersona.getLtrCodigo());
                this.setPerApellido(objetoPersona.getPerApellido());
                this.setPerCuil(objetoPersona.getPerCuil());
                this.setPerLegajo(objetoPersona.getPerLegajo());
                this.setPerNombre(objetoPersona.getPerNombre());
                this.setPerNumDoc(objetoPersona.getPerNumDoc());
                this.setPerTipoDoc(objetoPersona.getPerTipoDoc());
                this.setPerFecEgr(objetoPersona.getPerFecEgr());
                // itemGrupo is not copied because findWhere never reads item_grupo, so this object
                // keeps whatever value it held before.
                this.setPerEstado(objetoPersona.getPerEstado());
                return true;
            }else{
                return false;
            }
        }
    }

    public void setNewPrimaryKey(Connection con) throws CException {}

    /**
     * @return peldaria.framework.entity.CPrimaryKey
     */
    public CPrimaryKey getPrimaryKey() {
        // The key has the single field per_legajo with this entity's BigDecimal value, which is
        // null until a legajo is set or loaded.
        CPrimaryKey pk = new CPrimaryKey();
        pk.addField("per_legajo", this.perLegajo);
        return pk;
    }

    /**
     * @param con
     * @return int
     */
    public int insert(Connection con) throws CException {
        return 0;
    }

    /**
     * @param con
     * @return int
     */
    public int update(Connection con) throws CException {
        return 0;
    }

    /**
     * @param con
     * @return int
     */
    public int delete(Connection con) throws CException {
        return 0;
    }

	/**
	 * @return Returns the disdCodigo.
	 */
	public String getDisdCodigo() {
		return disdCodigo;
	}
	/**
	 * @param disdCodigo The disdCodigo to set.
	 */
	public void setDisdCodigo(String disdCodigo) {
		this.disdCodigo = disdCodigo;
	}
	/**
	 * @return Returns the per_fecegr.
	 */
	public Date getPerFecEgr() {
		return perFecEgr;
	}
	/**
	 * @param per_fecegr The per_fecegr to set.
	 */
	public void setPerFecEgr(Date per_fecegr) {
		this.perFecEgr = per_fecegr;
	}
	/**
	 * @return Returns the perEstado.
	 */
	public String getPerEstado() {
		return perEstado;
	}
	/**
	 * @param perEstado The perEstado to set.
	 */
	public void setPerEstado(String perEstado) {
		this.perEstado = perEstado;
	}
	/**
	 * @return Returns the itemGrupo.
	 */
	public String getItemGrupo() {
		return itemGrupo;
	}
	/**
	 * @param itemGrupo The itemGrupo to set.
	 */
	public void setItemGrupo(String itemGrupo) {
		this.itemGrupo = itemGrupo;
	}
}
