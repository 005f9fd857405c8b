/*
 * Adds a surname-prefix search to the persona entity. One prepared query runs over the persona
 * table, and each result row becomes a new CPersona filled through the setters inherited from
 * CPersonaEntity. The rows are collected in a Vector. The caller keeps ownership of the
 * Connection, while the statement and result set are opened and closed here.
 */
package peldaria.objetos.persona;

import peldaria.framework.error.CCodError;
import peldaria.framework.error.CException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Collection;
import java.util.Vector;

public class CPersona extends CPersonaEntity {

	public CPersona(){}

    public Collection findByApellido(Connection con, String apellido) throws CException {
    	// The surname is bound as a parameter of the LIKE pattern
    	PreparedStatement stm = null;
    	ResultSet rs = null;
    	CPersona objetoPersona = null;
    	Vector vobjeto = null;
    	try{
    		vobjeto = new Vector();
    		stm = con.prepareStatement("SELECT * FROM persona WHERE per_apellido like ?");
    		// A "%" is appended so the search matches by prefix: "Gar" becomes the pattern "Gar%".
    		// A null apellido becomes the text "null%" through string concatenation.
    		stm.setString(1, apellido + "%");
    		rs = stm.executeQuery();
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
    			// The column is first read as text. A null or whitespace-only value sets the exit
    			// date to null, and only a non-blank value is read again with getDate.
    			per_fecegr = rs.getString("per_fecegr");
    			if(per_fecegr != null && !per_fecegr.trim().equals("")){
    				objetoPersona.setPerFecEgr(rs.getDate("per_fecegr"));
    			}else{
    				objetoPersona.setPerFecEgr(null);
    			}
    			objetoPersona.setPerEstado(rs.getString("per_estado"));
    			vobjeto.addElement(objetoPersona);
    		}
    	}catch(SQLException e){
    		System.out.println(e.getMessage());
    		// The message is printed, then the SQLException is wrapped in CException with
    		// ERROR_SQL, so no partial collection reaches the caller.
    		throw new peldaria.framework.error.CException(CCodError.ERROR_SQL,e);
    	}finally{
    		// The result set is closed before its statement. An SQLException while closing is also
    		// rethrown as CException and replaces any exception already leaving the try block.
    		try{
    			if(rs != null) {
    				rs.close();
    			}
    			if(stm != null) {
    				stm.close();
    			}
    		}catch(SQLException e){
    			e.printStackTrace();
    			throw new peldaria.framework.error.CException(CCodError.ERROR_SQL,e);
    		}
    	}
    	// On normal return this is never null, and it is empty when no surname matches.
    	return vobjeto;
    }

}
