/*
 * Standalone check that opens a MySQL connection and prints the fechaConf dates of one fixed
 * Certificacion row.
 */
package peldaria.objetos.certificacion;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

public class CCertificacionTest {
	
	public static void main(String[] args) throws Exception{
		
		Connection con = null;
		Class.forName("org.gjt.mm.mysql.Driver");
		
		// Uses the peldaria.db.cer.url system property when it is set, otherwise the built-in URL.
		con = DriverManager.getConnection(System.getProperty("peldaria.db.cer.url", "jdbc:mysql://203.0.113.10/" + "cer" + "?user=root&password=CHANGE_ME"));
		System.out.println("hola");

		Statement stm = null;
		ResultSet rs = null;

				try {
					stm = con.createStatement();
		
					System.out.println(con.getAutoCommit());
					// Autocommit is turned off, so the commit after the read ends the transaction.
					con.setAutoCommit(false);
					String query = "select fechaConf from Certificacion where idCertificacion = 200302005438";
		
					rs = stm.executeQuery(query);

					while (rs.next()) {
					   System.out.println(rs.getDate("fechaConf"));
					} 
		
					con.commit();
		
				} catch (SQLException e) {
					System.out.println(e.getMessage());
				} finally {
					// Closing happens whether or not the query failed; SQL errors above are only
					// printed.
					if (rs != null) rs.close();
					if (stm != null) stm.close();
					con.close();
				}
		
		
	}
	
	
}
