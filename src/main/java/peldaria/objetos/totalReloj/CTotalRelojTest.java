/*
 * Manual run against a live database. It opens a connection, inserts two CTotalReloj rows from one
 * reused object, then loads the first row back by its key and prints the name.
 */
package peldaria.objetos.totalReloj;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.DriverManager;

public class CTotalRelojTest  {
	

	public static void main(String[] args) throws Exception {
		
		Connection con=null;

		//Load the Driver
		Class.forName("org.gjt.mm.mysql.Driver");
		
		// The system property peldaria.db.global.url overrides the built-in default URL.
		con = DriverManager.getConnection (System.getProperty("peldaria.db.global.url", "jdbc:mysql://10.1.1.92/global?user=root&password=YOUR_PASSWORD"));
		try {

		CTotalReloj totalReloj = new CTotalReloj();
		totalReloj.setAlerta(11);
		totalReloj.setAnio("11");
		totalReloj.setApellidoNombre("aaa");
		totalReloj.setCategoria("22");
		totalReloj.setDiferencia("11");
		totalReloj.setDiferenciaDias(11);
		totalReloj.setLegajo(new BigDecimal(111));
		totalReloj.setMes("01");
		totalReloj.setRegistradas("11");
		totalReloj.setTotal("12");
		totalReloj.setTotalHorarioProm(12);
		totalReloj.setTrabajadas("11");

		totalReloj.insert(con);
		
		// The same object is reused for the second insert, so every field is set again, key
		// included: anio 34, mes 45, legajo 23.
		totalReloj.setAlerta(12);
		totalReloj.setAnio("34");
		totalReloj.setApellidoNombre("bbb");
		totalReloj.setCategoria("56");
		totalReloj.setDiferencia("78");
		totalReloj.setDiferenciaDias(91);
		totalReloj.setLegajo(new BigDecimal(23));
		totalReloj.setMes("45");
		totalReloj.setRegistradas("67");
		totalReloj.setTotal("89");
		totalReloj.setTotalHorarioProm(12);
		totalReloj.setTrabajadas("34");
		totalReloj.insert(con);
		
		// A fresh object gets only the key fields of the first insert (anio 11, mes 01, legajo
		// 111) before the key lookup.
		CTotalReloj totalReloj2 = new CTotalReloj();
		totalReloj2.setAnio("11");
		totalReloj2.setLegajo(new BigDecimal(111));
		totalReloj2.setMes("01");
		totalReloj2.findByPrimaryKey(con, totalReloj2.getPrimaryKey());
		System.out.println("apellido" + totalReloj2.getApellidoNombre());
	
		} finally {
			// Runs even when an insert or the lookup throws, so the connection is always released.
			con.close();
		}
	}
}
