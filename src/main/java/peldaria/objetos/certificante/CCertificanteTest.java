/*
 * Opens a MySQL connection from the command line, loads every certificante row through findAll and
 * prints each object. The JDBC URL comes from the peldaria.db.cer.url system property, and a
 * built-in default is used when that property is unset. The connection is closed in finally. SQL
 * errors are printed, while a CException propagates out of main.
 */
package peldaria.objetos.certificante;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Collection;
import java.util.Iterator;

public class CCertificanteTest {

	public static void main(String[] args) throws Exception {

		Connection con = null;
		try{
			Class.forName("org.gjt.mm.mysql.Driver");
			con = DriverManager.getConnection(System.getProperty("peldaria.db.cer.url", "jdbc:mysql://db.example/cer"+"?user=root&password=CHANGE_ME"));
			
			// findAll:
			CCertificante certificante = new CCertificante();

			Collection coll = certificante.findAll(con);
			if (!coll.isEmpty()){
				Iterator it = coll.iterator();
				while(it.hasNext()){
					certificante = (CCertificante)it.next();
					System.out.println(certificante.toString());	
				}
			}		
			
		}catch (SQLException ex) {
			ex.printStackTrace();
		}finally{
			try {
				if (con != null) con.close();
			} catch (SQLException ex) {
				ex.printStackTrace();
			}
		}

	}

}
