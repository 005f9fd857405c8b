/*
 * Runs a manual check: opens a JDBC connection whose URL comes from the peldaria.db.global.url
 * system property or a built-in default, switches off auto-commit and inserts one CMotivoReloj
 * row.
 */
package peldaria.objetos.motivoReloj;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;


public class CMotivoRelojTest 
{

	public static void main(String[] args) throws Exception 
   {
    	Connection con=null;
    // Loading the driver class registers it, so DriverManager can resolve the URL.
    Class.forName("org.gjt.mm.mysql.Driver");
    	con = DriverManager.getConnection(System.getProperty("peldaria.db.global.url", "jdbc:mysql://10.1.1.92/global?user=root&password=PASSWORD_PLACEHOLDER"));
    	
    	Statement stm = null;
    	
    	 try
    	 {
			stm = con.createStatement();
 
			// Prints the auto-commit setting before it is switched off.
			System.out.println(con.getAutoCommit());
			con.setAutoCommit(false);
			
 			CMotivoReloj motivoreloj= new CMotivoReloj();
			motivoreloj.setMotivo("Hola");
			motivoreloj.insert(con);
 			
            System.out.println("motivo"+motivoreloj.getMotivo());
            
	    }
	    catch(SQLException e)
	    {
		   System.out.println(e.getMessage());
	    }
	    finally
	    {
		   if (stm != null) stm.close();
		   con.close();
	    }
	}
}
