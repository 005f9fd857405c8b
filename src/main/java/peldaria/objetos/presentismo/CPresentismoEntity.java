/*
 * Holds one Presentismo row (anio, mes, legajo and six data columns) and moves it between JDBC and
 * a CPresentismoVO. Reads go through findWhere, which appends a SQL condition supplied by the
 * caller and builds a new CPresentismo for each row; findAll and findByPrimaryKey reuse it, and
 * findByPrimaryKey copies the first match into this instance. findPresentismoCert first asks CLtr
 * for the sede's certifier codes, keeps the ones esHijo accepts for the given code, and joins
 * Presentismo with persona limited to that list. Writes are insert, which binds all nine fields as
 * parameters, and deleteWhere, which removes the rows that match a raw condition. The key is anio,
 * mes and legajo.
 */
package peldaria.objetos.presentismo;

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

public class CPresentismoEntity implements CEntity, CCodError {
    /**
     * Key part kept as text; getPrimaryKey quotes it as a SQL literal.
     */
    private String anio;
    private String mes;
    /**
     * Key part; findPresentismoCert also joins it to persona.per_legajo.
     */
    private BigDecimal legajo;
    private String apellidoNombre;
    private String trabajadas;
    private String aCumplir;
    /**
     * Read with getInt, so a NULL column arrives as 0.
     */
    private int porcentaje;
    private String categoria;

    /**
     * Carried like the other text columns through createVO, the finders and insert.
     */
    private String diferencia;
    public String getAnio(){
        return this.anio;
    }    
    public void setAnio(String anio){
        this.anio = anio;
    }
    public String getMes(){
        return this.mes;
    }
    public void setMes(String mes){
        this.mes = mes;
    }
    public BigDecimal getLegajo(){
        return this.legajo;
    }
    public void setLegajo(BigDecimal legajo){
        this.legajo = legajo;
    }
    public String getApellidoNombre(){
        return this.apellidoNombre;
    }
    public void setApellidoNombre(String apellidoNombre){
        this.apellidoNombre = apellidoNombre;
    }
    public String getTrabajadas(){
        return this.trabajadas;
    }
    public void setTrabajadas(String trabajadas){
        this.trabajadas = trabajadas;
    }
    public String getACumplir(){
        return this.aCumplir;
    }
    public void setACumplir(String aCumplir){
        this.aCumplir = aCumplir;
    }
    public int getPorcentaje(){
        return this.porcentaje;
    }
    public void setPorcentaje(int porcentaje){
        this.porcentaje = porcentaje;
    }
    public String getCategoria(){
        return this.categoria;
    }
    public void setCategoria(String categoria){
        this.categoria = categoria;
    }
    @Override
    public CVo createVO() {
        // Copies all nine fields, diferencia included, into a new CPresentismoVO.
        CPresentismoVO vo = new CPresentismoVO();
        vo.setACumplir(aCumplir);
		vo.setAnio(anio);
		vo.setApellidoNombre(apellidoNombre);
		vo.setCategoria(categoria);
		vo.setDiferencia(diferencia);
		vo.setLegajo(legajo);
		vo.setMes(mes);
		vo.setPorcentaje(porcentaje);
		vo.setTrabajadas(trabajadas);
        return vo;
    }
        
    /**
     * Returns the Presentismo rows whose cert_codigo is one of the sede certifiers that esHijo
     * accepts for certCodigo and that also satisfy condicion, each as a new CPresentismo.
     */
    public Collection findPresentismoCert(Connection con, String condicion, String certCodigo) throws CException {
        Statement stm = null;
        ResultSet rs = null;
        CPresentismo presentismo = null;
        Vector vobjeto = null;
        CLtr ltr = null;
        
        try {
            ltr = new CLtr();
            // Each element is cast to String below, so the collection must hold the certifier
            // codes as strings.
            Collection certSede = ltr.findCetificantesSede(con);
            
            // Only certifiers that descend from certCodigo are included in the IN list
            String certificante = "cert_codigo in (";
             String ltrCodigo = "";
             Iterator it = certSede.iterator();
             while (it.hasNext()){
                 ltrCodigo = (String)it.next();
                 // esHijo is asked once for each sede certifier whether it descends from
                 // certCodigo.
                 if (ltr.esHijo(con, certCodigo, ltrCodigo))
                     certificante += "'" + ltrCodigo + "',";
             }
             // When no code qualifies, the text still ends in '(', so an empty Vector is returned
             // and no query runs rather than one with an empty IN list.
             if (certificante.endsWith("(")) return new Vector();
             // Drops the trailing comma and closes the list; for example, codes A and B give
             // cert_codigo in ('A','B').
             certificante = certificante.substring(0, certificante.length()-1) + ")";        
             
            vobjeto = new Vector();
            // Only Presentismo columns are selected; persona serves only as a join partner.
            String query = "SELECT A.* ";
            query += "        FROM Presentismo A, persona B ";            
            query += "       WHERE A.legajo = B.per_legajo ";
            // Codes are quoted straight into the SQL text, and condicion is appended as is, so it
            // must be a complete predicate; it may refer to persona columns through B.
            query += "        AND " + certificante;
            query += "        AND " + condicion;
            
            stm = con.createStatement();
            rs = stm.executeQuery(query);
            while(rs.next()) {
                // Each row becomes a new CPresentismo; the column names read here must exist in
                // Presentismo.
                presentismo = new CPresentismo();
                presentismo.setACumplir(rs.getString("aCumplir"));
				presentismo.setAnio(rs.getString("anio"));
				presentismo.setApellidoNombre(rs.getString("apellidoNombre"));
				presentismo.setCategoria(rs.getString("categoria"));
				presentismo.setDiferencia(rs.getString("diferencia"));
				presentismo.setLegajo(rs.getBigDecimal("legajo"));
				presentismo.setMes(rs.getString("mes"));
				presentismo.setPorcentaje(rs.getInt("porcentaje"));
				presentismo.setTrabajadas(rs.getString("trabajadas"));
                vobjeto.addElement(presentismo);
            }

        } 
        catch(SQLException e) {
            // The message is printed and the exception is wrapped in a CException with ERROR_SQL.
            System.out.println(e.getMessage());
            throw new CException(ERROR_SQL, e);
            
        } finally {
            // The ResultSet closes before the Statement; a failure while closing is also raised as
            // a CException.
            try {
                if(rs   != null) rs.close();
                if(stm  != null) stm.close();
                
            } catch(SQLException ex) {
                ex.printStackTrace();
                throw new CException(ERROR_SQL, ex);
            }
        }
        
        return vobjeto;
    }    
    

    /**
     * Runs SELECT * on Presentismo filtered by condicion and turns each row into a new
     * CPresentismo.
     */
    @Override
    public Collection findWhere(Connection con, String condicion) throws CException {
        Statement stm = null;
        ResultSet rs = null;
        CPresentismo presentismo = null;
        Vector vobjeto = null;

        try {
            vobjeto = new Vector();
            // condicion follows WHERE verbatim; an empty string would leave the statement ending
            // in WHERE.
            String query = "SELECT * FROM Presentismo WHERE " + condicion;

            stm = con.createStatement();
            rs = stm.executeQuery(query);
            while(rs.next()) {
                presentismo = new CPresentismo();
                presentismo.setACumplir(rs.getString("aCumplir"));
				presentismo.setAnio(rs.getString("anio"));
				presentismo.setApellidoNombre(rs.getString("apellidoNombre"));
				presentismo.setCategoria(rs.getString("categoria"));
				presentismo.setDiferencia(rs.getString("diferencia"));
				presentismo.setLegajo(rs.getBigDecimal("legajo"));
				presentismo.setMes(rs.getString("mes"));
				presentismo.setPorcentaje(rs.getInt("porcentaje"));
				presentismo.setTrabajadas(rs.getString("trabajadas"));
                vobjeto.addElement(presentismo);
            }

        } catch(SQLException e) {
            System.out.println(e.getMessage());
            throw new CException(ERROR_SQL, e);
        } finally {
            try {
                if(rs   != null) rs.close();
                if(stm  != null) stm.close();
                
            } catch(SQLException ex) {
                ex.printStackTrace();
                throw new CException(ERROR_SQL, ex);
            }
        }
        // An empty Vector, not null, when nothing matches.
        return vobjeto;
    }


    /**
     * Passes an always-true predicate so findWhere returns every row.
     */
    @Override
    public Collection findAll(Connection con) throws CException {
        return findWhere(con, " 1 = 1 ");
    }

    /**
     * Looks up by this instance's own anio, mes and legajo, so those must be set first.
     */
    @Override
    public boolean findByPrimaryKey(Connection con) throws CException {
        return findByPrimaryKey(con, getPrimaryKey());
    }

    /**
     * Copies the first row found for pk into this instance and returns true; with no match it
     * returns false and leaves the fields as they were. Any further matching rows are ignored.
     */
    @Override
    public boolean findByPrimaryKey(Connection con, CPrimaryKey pk) throws CException {
        CPresentismo presentismo = null;
        boolean bRet = false;

        Collection col = findWhere(con, pk.getSqlWhere());
        if(col == null)
            return bRet;

        if(!col.isEmpty()) {
            Iterator it = col.iterator();
            if(it.hasNext()) {
                presentismo = (CPresentismo)it.next();
                setACumplir(presentismo.getACumplir());
				setAnio(presentismo.getAnio());
				setApellidoNombre(presentismo.getApellidoNombre());
				setCategoria(presentismo.getCategoria());
				setDiferencia(presentismo.getDiferencia());
				setLegajo(presentismo.getLegajo());
				setMes(presentismo.getMes());
				setPorcentaje(presentismo.getPorcentaje());
				setTrabajadas(presentismo.getTrabajadas());
                bRet = true;
            }
        }
        return bRet;
    }

    @Override
    public void setNewPrimaryKey(Connection con) throws CException {
    }

    @Override
    public CPrimaryKey getPrimaryKey () {
        // anio and mes are wrapped in single quotes so they read as SQL string literals, e.g. mes
        // 11 gives '11', while legajo goes in as a number. A null anio or mes becomes the text
        // null inside quotes.
        CPrimaryKey pk = new CPrimaryKey();
        pk.addField("anio", "'" + anio + "'");
        pk.addField("mes", "'" + mes + "'");
        pk.addField("legajo", legajo);
        return pk;
    }

    @Override
    public int insert(Connection con) throws CException {
        // Parameters are bound in the column order of this INSERT list, so parameter 7 is
        // diferencia and 8 is porcentaje, which follows that list rather than the field order.
        String query = "";
        PreparedStatement pstmt = null;
        try {
            query += "INSERT INTO Presentismo(anio, mes, legajo, apellidoNombre,";
            query += " trabajadas, aCumplir, diferencia, porcentaje, categoria) ";
            query += " VALUES( ?, ";
            query += "?, ";
            query += "?, ";
            query += "?, ";
            query += "?, ";
            query += "?, ";
            query += "?, ";
            query += "?, ";
            query += "?)";
            pstmt = con.prepareStatement(query);
            pstmt.setString(1, getAnio());
            pstmt.setString(2, getMes());
            pstmt.setBigDecimal(3, getLegajo());
			pstmt.setString(4,getApellidoNombre());
            pstmt.setString(5, getTrabajadas());
            pstmt.setString(6, getACumplir());
            pstmt.setString(7, getDiferencia());
            pstmt.setInt(8, getPorcentaje());
            pstmt.setString(9, getCategoria());
            // Returns the row count reported by executeUpdate.
            int ret = pstmt.executeUpdate();
            return ret;
            
        } catch(SQLException e) {
            System.out.println(e.getMessage());
            throw new CException(ERROR_SQL, e);
        } finally {
            try {
                // Unlike the finders, a close failure is only printed, so a successful insert
                // still returns its count.
                if(pstmt != null) pstmt.close();
            } catch(SQLException ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    public int update(Connection con) throws CException {
        return 0;
    }

    @Override
    public int delete(Connection con) throws CException {
        return 0;
    }

    /**
     * Deletes every Presentismo row matching condicion, which is pasted after WHERE, and returns
     * how many rows were removed; an always-true condicion empties the table.
     */
    public int deleteWhere (Connection con, String condicion) throws CException {
        Statement stm = null;
        ResultSet rs = null;
        int ret;
        try {
            stm = con.createStatement();
            String query = "";

            query =  "DELETE FROM Presentismo ";
            query += " WHERE " + condicion;
            ret = stm.executeUpdate(query);

        } catch(SQLException e) {
            System.out.println(e.getMessage());
            throw new CException(ERROR_SQL, e);
        } finally {
            try {
                // Close failures are printed, not rethrown, so the delete count is still returned.
                if(stm  != null) stm.close();
                if(rs   != null) rs.close();
                
            } catch(SQLException ex) {
                ex.printStackTrace();
            }
        }
        return ret;
    }

	public String getDiferencia() {
		return diferencia;
	}
	public void setDiferencia(String diferencia) {
		this.diferencia = diferencia;
	}
}
