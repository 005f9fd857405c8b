/*
 * Connects to a MySQL database, loads every RelojMotivo row through findAll, and prints each row's
 * fields with a running counter. The connection URL comes from the peldaria.db.global.url system
 * property, with a built-in URL used when that property is unset.
 */
package peldaria.objetos.relojMotivo;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Collection;
import java.util.Iterator;

/**
 * Prueba el objeto CRelojMotivo.
 * 
 */
public class CRelojMotivoTest {

	public static void main(String[] args) throws Exception {

		Connection con = null;

		 Class.forName("org.gjt.mm.mysql.Driver");

		 con = DriverManager.getConnection(System.getProperty("peldaria.db.global.url", "jdbc:mysql://203.0.113.92/global?user=root&password=PASSWORD"));

		Statement stm = null;
		try {
			
			stm = con.createStatement();
			System.out.println(con.getAutoCommit());

			// Autocommit is switched off after its initial value is printed. Only reads follow, so
			// there is nothing to commit.
			con.setAutoCommit(false);

			CRelojMotivo relojMotivo = new CRelojMotivo();
			Collection col = relojMotivo.findAll(con);

			System.out.println("size" + col.size());

			Iterator it = col.iterator();

			int j = 0;
			while (it.hasNext()) {
				
				relojMotivo = (CRelojMotivo) it.next();

				System.out.println("anio " + relojMotivo.getAnio());

				System.out.println("mes" +relojMotivo.getMes());

				System.out.println("cantidad" +relojMotivo.getCantidad());

				System.out.println("legajo" +relojMotivo.getLegajo().toString());

				System.out.println("motivo" +relojMotivo.getMotivo());

				j = j + 1;

				System.out.println("j " + j);
			}
		} catch (SQLException e) {
			// A SQLException is only printed; the finally block still closes the statement and the
			// connection.
			System.out.println(e.getMessage());

		} finally {
			if (stm != null) stm.close();
			con.close();
		}
	}

}
