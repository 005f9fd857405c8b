/*
 * Runs each old test main in its own JVM and checks what it prints and what it leaves in the
 * database. correr builds the java command from the current JVM's home and class path and passes
 * both database URLs as system properties. It merges stderr into stdout and fails unless the child
 * exits with 0 within 60 seconds. Most tests insert their own marker rows through a direct
 * connection first, then delete them in finally, so a failed assertion still cleans up. sql runs
 * an update and uno reads a single value.
 */
package peldaria.objetos;

import org.junit.Test;
import peldaria.TestDb;
import peldaria.objetos.calendario.CCalendarioTest;
import peldaria.objetos.certificacion.CCertificacionTest;
import peldaria.objetos.certificante.CCertificanteTest;
import peldaria.objetos.motivoReloj.CMotivoRelojTest;
import peldaria.objetos.presentismo.CPresentismoTest;
import peldaria.objetos.relojMotivo.CRelojMotivoTest;
import peldaria.objetos.reloj.CRelojTest;
import peldaria.objetos.totalReloj.CTotalRelojTest;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.*;

/**
 * J01-J08: each test main started as the README starts it (its own JVM, the URL from
 * peldaria.db.cer.url / peldaria.db.global.url) against the project's MariaDB.
 */
public class MainsTest {

    /** Runs the main in a new JVM and returns what it printed. */
    private static String correr(Class main) throws Exception {
        // The child uses the same java binary and class path as this run, so it finds the same
        // classes.
        Process p = new ProcessBuilder(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java",
                "-cp", System.getProperty("java.class.path"),
                "-Dpeldaria.db.global.url=" + TestDb.GLOBAL_URL, "-Dpeldaria.db.cer.url=" + TestDb.CER_URL,
                main.getName()).redirectErrorStream(true).start();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        InputStream in = p.getInputStream();
        byte[] b = new byte[4096];
        // The output is read to end of stream before waiting. Draining the pipe keeps a child that
        // prints a lot from blocking on a full buffer.
        for (int n; (n = in.read(b)) > 0; ) out.write(b, 0, n);
        assertTrue(p.waitFor(60, TimeUnit.SECONDS));
        // Carriage returns are removed, so expected strings can use "\n" on any platform.
        String s = out.toString("UTF-8").replace("\r", "");
        // The captured output is the assertion message, so a nonzero exit shows what the main
        // printed.
        assertEquals(s, 0, p.exitValue());
        return s;
    }

    private static int sql(Connection con, String sql) throws Exception {
        return con.createStatement().executeUpdate(sql);
    }

    private static String uno(Connection con, String sql) throws Exception {
        ResultSet rs = con.createStatement().executeQuery(sql);
        // Returns null when the query finds no row.
        return rs.next() ? rs.getString(1) : null;
    }

    @Test
    public void j01ListaCalendario() throws Exception {
        try (Connection con = TestDb.cer()) {
            sql(con, "INSERT INTO Calendario (anio, mes, dias) VALUES (2199, 7, 19)");
            try {
                assertTrue(correr(CCalendarioTest.class).contains("=2199, \n mes=7, \n dias=19 "));
            } finally {
                sql(con, "DELETE FROM Calendario WHERE anio = 2199");
            }
        }
    }

    @Test
    public void j02FechaConfDeLaCertificacion() throws Exception {
        try (Connection con = TestDb.cer()) {
            sql(con, "INSERT INTO Certificacion (idCertificacion, fechaConf) VALUES (200302005438, '2003-03-05')");
            try {
                // The main prints "hola", then true for the lookup, then the fechaConf of the row
                // inserted just above.
                assertEquals("hola\ntrue\n2003-03-05\n", correr(CCertificacionTest.class));
            } finally {
                sql(con, "DELETE FROM Certificacion WHERE idCertificacion = 200302005438");
            }
        }
    }

    @Test
    public void j03ListaCertificantes() throws Exception {
        try (Connection con = TestDb.cer()) {
            sql(con, "INSERT INTO certificante (cert_codigo, cert_descrip) VALUES ('zzdb03', 'prueba')");
            try {
                String s = correr(CCertificanteTest.class);
                int filas = Integer.parseInt(uno(con, "SELECT COUNT(*) FROM certificante"));
                // The main's output is counted by the default toString prefix of CCertificante.
                // split with limit -1 keeps trailing empty parts, so n occurrences give n + 1
                // parts. The count must equal the table's row count, read after the main ran.
                assertEquals(s, filas, s.split("peldaria.objetos.certificante.CCertificante@", -1).length - 1);
            } finally {
                sql(con, "DELETE FROM certificante WHERE cert_codigo = 'zzdb03'");
            }
        }
    }

    @Test
    public void j04InsertaHolaSinCommit() throws Exception {
        // The main reports inserting "motivoHola", yet afterwards no row with motivo 'Hola' may
        // exist in motivoReloj.
        assertEquals("true\nmotivoHola\n", correr(CMotivoRelojTest.class));
        try (Connection con = TestDb.global()) {
            assertNull(uno(con, "SELECT motivo FROM motivoReloj WHERE motivo = 'Hola'"));
        }
    }

    @Test
    public void j05PresentismoAltaBusquedaYBaja() throws Exception {
        try (Connection con = TestDb.global()) {
            String suyas = " FROM Presentismo WHERE legajo = 1111 AND anio = '2003'";
            // These rows are deleted before the run as well, because the main writes them itself.
            sql(con, "DELETE" + suyas);
            try {
                assertEquals("aaaaperez  juan\nobjeto 1 = 62003perez  juanpasante-1111111855\n",
                        correr(CPresentismoTest.class));
                // After the main runs, only month 11 remains for employee 1111 in 2003.
                assertEquals("11", uno(con, "SELECT GROUP_CONCAT(mes)" + suyas));
            } finally {
                sql(con, "DELETE" + suyas);
            }
        }
    }

    @Test
    public void j06ListaRelojMotivo() throws Exception {
        try (Connection con = TestDb.global()) {
            sql(con, "INSERT INTO RelojMotivo (anio, mes, legajo, motivo, cantidad) VALUES ('2199', '07', 990000006, 'zzdb', 3)");
            try {
                String s = correr(CRelojMotivoTest.class);
                // The output must start with "true", then "size" followed by the table's row
                // count, marker row included.
                assertTrue(s, s.startsWith("true\nsize" + uno(con, "SELECT COUNT(*) FROM RelojMotivo") + "\n"));
                assertTrue(s, s.contains("anio 2199\nmes07\ncantidad3\nlegajo990000006\nmotivozzdb\nj "));
            } finally {
                sql(con, "DELETE FROM RelojMotivo WHERE legajo = 990000006");
            }
        }
    }

    @Test
    public void j07TotalRelojAltasYBusqueda() throws Exception {
        try (Connection con = TestDb.global()) {
            // The row-constructor IN matches exactly the two key triples the main inserts.
            String suyas = " FROM TotalReloj WHERE (anio, mes, legajo) IN (('11', '01', 111), ('34', '45', 23))";
            sql(con, "DELETE" + suyas);
            try {
                assertEquals("apellidoaaa\n", correr(CTotalRelojTest.class));
                assertEquals("2", uno(con, "SELECT COUNT(*)" + suyas));
            } finally {
                sql(con, "DELETE" + suyas);
            }
        }
    }

    @Test
    public void j08LineasDelStringBuffer() throws Exception {
        // No database setup is done. Only the three printed lines are checked.
        assertEquals("SALIDA:\nSALIDA:0123\nSALIDA:\n", correr(CRelojTest.class));
    }
}
