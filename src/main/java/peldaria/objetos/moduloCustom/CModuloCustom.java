/*
 * Adds two queries over the modulo_custom table, each preparing a statement, handing it to the
 * inherited executeQuery for the rows and closing the statement in finally. Every failure, SQL or
 * otherwise, is printed and rethrown as a CException with ERROR_SQL.
 */
package peldaria.objetos.moduloCustom;

import peldaria.framework.error.CCodError;
import peldaria.framework.error.CException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.Collection;

public class CModuloCustom extends CModuloCustomEntity {
    
	
    /**
     * Returns every distinct idModulo and rol pair; the custom column is filled with a constant
     * empty string rather than read from the table.
     */
    public Collection findByIdModuloRol(Connection con) throws CException {
        PreparedStatement pstm = null;
	    Collection cModuloCustom = null;
        String query = "SELECT distinct idModulo, rol, '' as custom  " 
                        + " FROM "+getTableName();
            
        try {
			pstm = con.prepareStatement(query);
			cModuloCustom = executeQuery(pstm);
		} catch (SQLException ex) {
			ex.printStackTrace();
			throw new CException(CCodError.ERROR_SQL,ex);
		}catch (Exception ex) {
		    ex.printStackTrace();
		    throw new CException(CCodError.ERROR_SQL,ex);
		}finally{
			try {
				// A failure while closing is also thrown as CException, and because it is thrown
				// from finally it replaces any result or exception from the try block.
				if (pstm!=null) pstm.close();
			} catch (SQLException ex1) {
			    ex1.printStackTrace();
			    throw new CException(CCodError.ERROR_SQL,ex1);
			}
		}
            
        
		return cModuloCustom;
	}
    
    
    /**
     * Selects getFields() for rows whose custom column, named by pkCustom, equals the bound
     * parameter, so the value is never spliced into the SQL text.
     */
    public Collection findByCustom(Connection con, String custom) throws CException {
		PreparedStatement pstm = null;
	    Collection cModuloCustom = null;
        String query = "SELECT " + 
        			   getFields() +
        			   "  FROM " + 
        			   getTableName() +
        			   " WHERE " +
        			   this.pkCustom +
        			   " = ?"
        			   ;
            
        try {
			pstm = con.prepareStatement(query);
			pstm.setString(1, custom);
			cModuloCustom = executeQuery(pstm);
		} catch (SQLException ex) {
			ex.printStackTrace();
			throw new CException(CCodError.ERROR_SQL,ex);
		}catch (Exception ex) {
		    ex.printStackTrace();
		    throw new CException(CCodError.ERROR_SQL,ex);
		}finally{
			try {
				if (pstm!=null) pstm.close();
			} catch (SQLException ex1) {
			    ex1.printStackTrace();
			    throw new CException(CCodError.ERROR_SQL,ex1);
			}
		}
            
        
		return cModuloCustom;
	}
    
}
