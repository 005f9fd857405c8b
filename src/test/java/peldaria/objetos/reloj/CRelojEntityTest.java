/*
 * Bulk-loads clock punches from pipe-separated files into Reloj and Reloj_his, then adds one more
 * row to each table with insert and insertHis. It then checks the per-employee, per-certifier,
 * key, date and motive queries. The bulk loads run while both tables are locked and the single
 * insert runs while Reloj is locked, and every lock is released before the next step.
 */
package peldaria.objetos.reloj;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import peldaria.Sql;
import peldaria.TestDb;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.Date;
import java.sql.Time;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class CRelojEntityTest {

    private Connection con;

    @Before
    public void setUp() throws Exception {
        con = TestDb.global();
        clean();
        Sql.ltr(con);
        Sql.persona(con, 910001, "Perez", "C");
    }

    @After
    public void tearDown() throws Exception {
        clean();
        con.close();
    }

    private void clean() throws Exception {
        // Both clock tables store the employee number as text, hence the quotes around it.
        Sql.run(con, "DELETE FROM Reloj WHERE legajo = '910001'", "DELETE FROM Reloj_his WHERE legajo = '910001'");
        Sql.clean(con);
    }

    /**
     * Writes the text into TestDb.FILES and returns the path that load and loadHis read.
     * deleteOnExit removes the file when the JVM exits.
     */
    private String file(String name, String text) throws Exception {
        File f = new File(TestDb.FILES, name);
        Files.write(f.toPath(), text.getBytes(StandardCharsets.UTF_8));
        f.deleteOnExit();
        return f.getPath();
    }

    @Test
    public void loadsPunchesAndFindsThemPerEmployee() throws Exception {
        CReloj r = new CReloj();
        // The fields follow the order of the setters used below: employee, clock id, day, date,
        // in, out, hours, motive and order. History lines add a month field at the end.
        String cur = file("t4reloj.txt", "910001|R1|Lunes|1990-01-08|08:00:00|16:00:00|08:00:00||1|\n");
        String his = file("t4relojhis.txt", "910001|R1|Martes|1990-01-02|08:00:00|12:00:00|04:00:00|Tarde|1||01\n"
                + "910001|R1|Miercoles|1990-01-03|00:00:00|00:00:00|00:00:00|Tarde|1||01\n");
        // Both tables are locked together for the two loads. insert later takes its own lock on
        // Reloj alone.
        r.lockTablesRelojRelojHis(con);
        assertEquals(1, r.load(con, cur));
        assertEquals(2, r.loadHis(con, his));
        r.unLockTable(con);
        r.setLegajo("910001");
        r.setLegajoReloj("R1");
        r.setDia("Lunes");
        r.setFecha(Date.valueOf("1990-01-08"));
        r.setEntrada("17:00:00");
        r.setSalida("18:00:00");
        r.setHoras(Time.valueOf("01:00:00"));
        r.setMotivo("");
        r.setOrden(2);
        r.lockTable(con);
        assertEquals(1, r.insert(con));
        r.unLockTable(con);
        // The same object is reused: a month is added and the date moved to 1990-01-04. That gives
        // history 3 rows, the two loaded and this one.
        r.setMes("01");
        r.setFecha(Date.valueOf("1990-01-04"));
        assertEquals(1, r.insertHis(con));

        // Ordering by A.orden puts the loaded row, order 1, first and the inserted row, order 2,
        // second.
        List<CReloj> rows = new ArrayList<>(r.findByLegajos(con, "A.legajo = '910001' order by A.orden"));
        assertEquals(2, rows.size());
        assertEquals("Perez, Ana", rows.get(0).getApellido());
        assertEquals("C", rows.get(0).getCategoria());
        assertEquals("08:00:00", rows.get(0).getHoras().toString());
        assertEquals("R1", ((CRelojVO) rows.get(1).createVO()).getLegajoReloj());
        assertEquals(3, r.findByLegajosHis(con, "A.legajo = '910001'").size());
        // The certifier code filters the rows: T4R returns both current rows and T4B returns none.
        assertEquals(2, r.findByLegajosCert(con, "A.legajo = '910001'", "T4R").size());
        assertEquals(0, r.findByLegajosCert(con, "A.legajo = '910001'", "T4B").size());
        CReloj k = new CReloj();
        assertTrue(k.findByPrimaryKey(con, new CRelojPK("910001", "1990-01-08", "2")));
        assertEquals("17:00:00", k.getEntrada());

        assertEquals(Date.valueOf("1990-01-08"), r.findMinFecha(con));
        assertEquals(Date.valueOf("1990-01-08"), r.findMaxFechaFromLegajo(con, "910001"));
        // Once the current rows are deleted, the latest date comes from Reloj_his, where
        // 1990-01-04 beats 01-02 and 01-03.
        Sql.run(con, "DELETE FROM Reloj WHERE legajo = '910001'");
        assertEquals(Date.valueOf("1990-01-04"), r.findMaxFechaFromLegajo(con, "910001"));
        assertTrue(r.findLegajosPeriodo(con, "1990", "01").contains("910001"));
        // Only the two loaded history lines carry the motive "Tarde". The inserted history row had
        // an empty motive, so the count is 2.
        assertEquals(2, r.findDetalleMotivos(con, "910001", "1990", "Tarde").size());
    }
}
