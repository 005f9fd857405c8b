/*
 * Runs a manual round trip against a MySQL database taken from the peldaria.db.global.url
 * property: it inserts three Presentismo rows, reads one back by key, lists rows by name and
 * deletes some by condition.
 */
package peldaria.objetos.presentismo;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.Collection;
import java.util.Iterator;

public class CPresentismoTest {
    public static void main(String[] args) throws Exception {
        Connection con = null;
        // Loads the MySQL JDBC driver class so DriverManager can find it.
        Class.forName("org.gjt.mm.mysql.Driver");
        con = DriverManager.getConnection(System.getProperty("peldaria.db.global.url", "jdbc:mysql://db.example/global?user=root&password=PASSWORD"));
        // One object is reused for all three inserts; only mes and apellidoNombre change, so each
        // insert has a distinct key (legajo 1111, months 12, 11 and 10).
        CPresentismo presentismo = new CPresentismo();
		presentismo.setACumplir("6");
		presentismo.setAnio("2003");
		presentismo.setApellidoNombre("perez");
		presentismo.setCategoria("pasante");
		presentismo.setDiferencia("-1");
		presentismo.setLegajo(new BigDecimal(1111));
		presentismo.setMes("12");
		presentismo.setPorcentaje(85);
		presentismo.setTrabajadas("5");
		  
		  presentismo.insert(con);

		  presentismo.setACumplir("6");
			presentismo.setAnio("2003");
			presentismo.setApellidoNombre("perez  juan");
			presentismo.setCategoria("pasante");
			presentismo.setDiferencia("-1");
			presentismo.setLegajo(new BigDecimal(1111));
			presentismo.setMes("11");
			presentismo.setPorcentaje(85);
			presentismo.setTrabajadas("5");
			  
			  presentismo.insert(con);
			  
			  presentismo.setACumplir("6");
				presentismo.setAnio("2003");
				presentismo.setApellidoNombre("perez");
				presentismo.setCategoria("pasante");
				presentismo.setDiferencia("-1");
				presentismo.setLegajo(new BigDecimal(1111));
				presentismo.setMes("10");
				presentismo.setPorcentaje(85);
				presentismo.setTrabajadas("5");
				  
				  presentismo.insert(con);
				  
				  // Only the key fields are set; findByPrimaryKey fills in the rest from the month
				  // 11 row, so the name printed is "perez  juan".
				  CPresentismo presentismo1 = new CPresentismo();
				  presentismo1.setAnio("2003");
				  presentismo1.setMes("11");
				  presentismo1.setLegajo(new BigDecimal(1111));
				  presentismo1.findByPrimaryKey(con,presentismo1.getPrimaryKey());
				  System.out.println("aaaa" + presentismo1.getApellidoNombre());
				  
				  // The name with two spaces matches only the month 11 row.
				  Collection col = presentismo1.findWhere(con,"apellidoNombre= 'perez  juan'");
				  
				  for (Iterator iter = col.iterator();iter.hasNext();){
				      CPresentismo item = (CPresentismo)iter.next();
				      System.out.println("objeto 1 = " + item.getACumplir() + item.getAnio() + item.getApellidoNombre() + item.getCategoria() + item.getDiferencia() + item.getLegajo() + item.getMes() + item.getPorcentaje() + item.getTrabajadas());
				  }
				  
				  // Removes the rows named 'perez' (months 12 and 10) and leaves the month 11 row
				  // in the table.
				  presentismo.deleteWhere(con," apellidoNombre = 'perez'");
    }
}
