/*
 * Integration tests for UReloj and the attendance persistence classes, run against two test
 * database connections. Each test seeds punches for employee numbers from 910002 to 910009, mostly
 * into the history table Reloj_his. It then checks monthly hour totals, day-by-day detail,
 * attendance-bonus percentages and motive counts, along with the rows stored for them. Every test
 * starts and ends by deleting those employees' rows from five tables, so runs do not see each
 * other's data. The last test checks the hour, motive and percentage rules without touching the
 * database.
 */
package peldaria.framework.util;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import peldaria.Sql;
import peldaria.TestDb;
import peldaria.objetos.presentismo.CPresentismo;
import peldaria.objetos.reloj.CReloj;
import peldaria.objetos.reloj.CRelojVO;
import peldaria.objetos.relojMotivo.CRelojMotivo;
import peldaria.objetos.relojMotivo.CRelojMotivoPK;
import peldaria.objetos.totalReloj.CTotalReloj;
import peldaria.objetos.totalReloj.CTotalRelojVO;

import java.math.BigDecimal;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** J19-J22 over punches of past months (read from Reloj_his), and the rules they rest on. */
public class URelojTest {

    /**
     * This filter is shared by every cleanup delete, so seeded rows must keep employee numbers
     * inside this range or they will survive between runs.
     */
    private static final String MINE = " WHERE legajo BETWEEN 910002 AND 910009";
    /**
     * glo holds the tables written and read here; cer comes from TestDb.cer() and is only passed
     * through to the UReloj calls.
     */
    private Connection glo;
    private Connection cer;

    @Before
    public void setUp() throws Exception {
        glo = TestDb.global();
        cer = TestDb.cer();
        // Cleaning before as well as after means rows left by an interrupted run cannot change the
        // totals.
        clean();
        Sql.ltr(glo);
    }

    @After
    public void tearDown() throws Exception {
        clean();
        glo.close();
        cer.close();
    }

    private void clean() throws Exception {
        Sql.run(glo, "DELETE FROM Reloj" + MINE, "DELETE FROM Reloj_his" + MINE, "DELETE FROM TotalReloj" + MINE,
                "DELETE FROM RelojMotivo" + MINE, "DELETE FROM Presentismo" + MINE);
        Sql.clean(glo);
    }

    /** Rows "dia|fecha|entrada|salida|horas|motivo" of one employee into Reloj_his. */
    private void his(String legajo, String legajoReloj, String... rows) throws Exception {
        for (String row : rows) {
            // A limit of -1 keeps trailing empty fields, so a row ending in "|" still yields six
            // fields, the last being an empty motive.
            String[] f = row.split("\\|", -1);
            // The insert is built by concatenation: the six fields, then a fixed 1 and an empty
            // text, and finally the month taken from characters 5 to 7 of the date ("03" for
            // 2003-03-03).
            Sql.run(glo, "INSERT INTO Reloj_his VALUES ('" + legajo + "','" + legajoReloj + "','" + f[0] + "','" + f[1]
                    + "','" + f[2] + "','" + f[3] + "','" + f[4] + "','" + f[5] + "',1,'','" + f[1].substring(5, 7) + "')");
        }
    }

    /**
     * Seeds one week of March 2003 for employee 910002 in category A: two worked days, a vacation
     * day, an absence, a Friday of 8:30, and a Saturday marked as a holiday.
     */
    private void marzo() throws Exception {
        Sql.persona(glo, 910002, "Perez", "A");
        his("910002", "X", "Lunes|2003-03-03|08:00:00|16:00:00|08:00:00|", "Martes|2003-03-04|08:00:00|15:00:00|07:00:00|",
                "Miercoles|2003-03-05|00:00:00|00:00:00|00:00:00|9A - Vacaciones",
                "Jueves|2003-03-06|00:00:00|00:00:00|00:00:00|Ausente", "Viernes|2003-03-07|09:00:00|17:30:00|08:30:00|",
                "Feriados|2003-03-08|00:00:00|00:00:00|00:00:00|");
    }

    @Test
    public void monthlyTotalsAreStoredAndFound() throws Exception {
        marzo();
        // Tracing the expected values: worked time is 8:00 + 7:00 + 8:30 = 23:30, and registered
        // time adds 8:00 for the vacation day, giving 31:30. Five weekdays at 8 hours give 40 due,
        // so the difference is 31:30 − 40 = - 08:30.
        CTotalRelojVO vo = UReloj.getHorasLegajo(cer, glo, "910002", "A", "2003", "03");
        assertEquals("031:30 023:30 040 - 08:30 8 1 -1 1", vo.getRegistradas() + " " + vo.getTrabajadas() + " " + vo.getTotal()
                + " " + vo.getDiferencia() + " " + vo.getTotalHorarioProm() + " " + vo.getAlerta() + " "
                + vo.getDiferenciaDias() + " " + vo.getDiasDesc());
        // Stores the computed totals and reads them back by year, month and employee, then through
        // the certifier, LTR and month finders with their codes.
        CTotalReloj t = new CTotalReloj();
        t.getVO(vo);
        t.setApellidoNombre("Perez, Ana");
        assertEquals(1, t.insert(glo));
        CTotalReloj k = new CTotalReloj();
        k.setAnio("2003");
        k.setMes("03");
        k.setLegajo(new BigDecimal("910002"));
        assertTrue(k.findByPrimaryKey(glo));
        assertEquals("- 08:30", k.getDiferencia());
        assertEquals(1, t.findByLegajosCert(glo, "A.legajo = 910002", "T4R").size());
        assertEquals(1, t.findByLegajosLtr(glo, "A.legajo = 910002", "T4B").size());
        assertEquals(1, t.findByLtrAnioMes(glo, "T4A", "2003", "03").size());
        // Motive rows for the month are derived from Reloj_his and inserted first, so that the
        // motive-based finders can match "Ausente".
        for (Object m : new CRelojMotivo().findByAnioMesHis(glo, "2003", "03")) ((CRelojMotivo) m).insert(glo);
        assertEquals(1, t.findByMotivoAnioMes(glo, "Ausente", "2003", "03").size());
        assertEquals(1, t.findByMotivoAnioMesCert(glo, "Ausente", "2003", "03", "T4R").size());
    }

    @Test
    public void dayByDayDetail() throws Exception {
        marzo();
        // Adds a Monday whose motive is "A " with a trailing space; its row shows no difference
        // and no alert.
        his("910002", "X", "Lunes|2003-03-10|08:00:00|16:00:00|08:00:00|A ");
        StringBuilder s = new StringBuilder();
        for (Object o : UReloj.getDetalleHorasLegajo(cer, glo, "910002", "A", "2003-03")) {
            CRelojVO d = (CRelojVO) o;
            s.append(d.getEntrada()).append(',').append(d.getSalida()).append(',').append(d.getHoras()).append(',')
                    .append(d.getDiferencia()).append(',').append(d.isAlerta()).append(',').append(d.getLegajoReloj()).append(';');
        }
        // Each entry is entry time, exit time, hours, difference, alert and clock number, measured
        // against 8 hours. Tuesday's 7:00 gives - 01:00 and Friday's 8:30 gives + 00:30. The
        // vacation day shows 08:00 with no times, the absence shows 00:00 with - 08:00 and an
        // alert, and the Saturday is absent.
        assertEquals("08:00,16:00,08:00,,false,X;08:00,15:00,07:00,- 01:00,false,X;,,08:00,,false,X;"
                + ",,00:00,- 08:00,true,X;09:00,17:30,08:30,+ 00:30,false,X;08:00,16:00,08:00,,false,X;", s.toString());
    }

    @Test
    public void attendanceBonusPerEmployee() throws Exception {
        Sql.persona(glo, 910003, "Gomez", "A");
        Sql.persona(glo, 910004, "Lopez", "E");
        // Hours due come out as 3 days × 6 = 18:00 for 910003 with clock P01, and 2 days × 7 =
        // 14:00 for 910004 with clock 1.
        his("910003", "P01", "Lunes|2003-04-07|08:00:00|18:00:00|10:00:00|Tarde",
                "Martes|2003-04-08|08:00:00|13:00:00|05:00:00|", "Miercoles|2003-04-09|08:00:00|14:00:00|06:00:00|");
        his("910004", "1", "Lunes|2003-04-07|08:00:00|15:00:00|07:00:00|", "Martes|2003-04-08|08:00:00|15:30:00|07:30:00|");
        // The rows to evaluate come from the history table, ordered by employee, date and order;
        // the results are then read back from Presentismo.
        UReloj.getPresentismoLegajo(cer, glo, new CReloj().findByLegajosHis(glo,
                "A.legajo IN ('910003','910004') ORDER BY A.legajo, A.fecha, A.orden"), "2003", "04");
        StringBuilder s = new StringBuilder();
        for (Object o : new CPresentismo().findWhere(glo, "anio = '2003' AND mes = '04' AND legajo IN (910003, 910004) ORDER BY legajo")) {
            CPresentismo p = (CPresentismo) o;
            s.append(p.getLegajo()).append(' ').append(p.getPorcentaje()).append(' ').append(p.getACumplir()).append(' ')
                    .append(p.getTrabajadas()).append(p.getDiferencia()).append(' ').append(p.getCategoria()).append(';');
        }
        // For 910004, 7:00 + 7:30 = 14:30 worked against 14:00 due gives + 00:30 and 100 percent.
        // Worked time and difference are appended with no space between them.
        assertEquals("910003 50 18:00 18:00 - 04:00 A;910004 100 14:00 14:30 + 00:30 E;", s.toString());
        assertEquals(2, new CPresentismo().findPresentismoCert(glo, "A.anio = '2003' AND A.mes = '04'", "T4R").size());
    }

    @Test
    public void motiveCountsAndYearlySummary() throws Exception {
        // Three Tarde days spread over May and June in Reloj_his, plus one July day inserted into
        // Reloj rather than Reloj_his.
        his("910005", "X", "Lunes|2003-05-05|08:00:00|12:00:00|04:00:00|Tarde", "Martes|2003-05-06|08:00:00|12:00:00|04:00:00|Tarde",
                "Miercoles|2003-05-07|08:00:00|16:00:00|08:00:00|", "Lunes|2003-06-02|08:00:00|12:00:00|04:00:00|Tarde");
        Sql.run(glo, "INSERT INTO Reloj VALUES ('910005','X','Martes','2003-07-01','08:00:00','12:00:00','04:00:00','Tarde',1,'')");
        for (String mes : new String[] {"05", "06"})
            for (Object m : new CRelojMotivo().findByAnioMesHis(glo, "2003", mes)) ((CRelojMotivo) m).insert(glo);
        // The yearly summary groups by motive across months: two in May plus one in June give
        // Tarde 3. The July row in Reloj is not counted, and the Wednesday with no motive adds no
        // entry.
        List<CRelojMotivo> year = new ArrayList<>(UReloj.getMotivoLegajo(glo, "910005", "2003"));
        assertEquals(1, year.size());
        assertEquals("Tarde 3", year.get(0).getMotivo() + " " + year.get(0).getCantidad());
        CRelojMotivo k = new CRelojMotivo();
        k.setAnio("2003");
        k.setMes("05");
        k.setLegajo(new BigDecimal("910005"));
        k.setMotivo("Tarde");
        // The key built from the setters finds the May row with a count of 2, and an explicit key
        // finds June with 1.
        assertTrue(k.findByPrimaryKey(glo, k.getPrimaryKey()));
        assertEquals(2, k.getCantidad());
        assertTrue(k.findByPrimaryKey(glo, new CRelojMotivoPK("2003", "06", "910005", "Tarde")));
        assertEquals(1, k.getCantidad());
        // One entry is returned for each Tarde day of the year held in the history table, three
        // here.
        assertEquals(3, UReloj.getDetalleMotivo(glo, "910005", "2003", "Tarde").size());
        // The July count comes straight from Reloj, with no RelojMotivo insert made for that
        // month.
        CRelojMotivo cur = (CRelojMotivo) new CRelojMotivo().findByAnioMes(glo, "2003", "07").iterator().next();
        assertEquals("910005 Tarde 1", cur.getLegajo() + " " + cur.getMotivo() + " " + cur.getCantidad());
    }

    @Test
    public void nullTextQuotedMotiveAndCertifierWithoutUnits() throws Exception {
        CPresentismo p = new CPresentismo();
        p.setAnio("2003");
        p.setMes("09");
        p.setLegajo(new BigDecimal("910006"));
        // A Presentismo row with only its key fields set reads its text difference back as null,
        // not as an empty string.
        assertEquals(1, p.insert(glo));
        assertNull(((CPresentismo) p.findWhere(glo, "legajo = 910006").iterator().next()).getDiferencia());
        // The motive contains single quotes, doubled in the SQL literal. The lookup must still
        // find it both by an explicit key holding the raw quotes and by the key the object builds
        // from the row it loaded.
        Sql.run(glo, "INSERT INTO RelojMotivo VALUES ('2003', '09', 910006, 'Art. ''bis''', 1)");
        CRelojMotivo m = new CRelojMotivo();
        assertTrue(m.findByPrimaryKey(glo, new CRelojMotivoPK("2003", "09", "910006", "Art. 'bis'")));
        assertTrue(m.findByPrimaryKey(glo, m.getPrimaryKey()));
        // Certifier T4B matches nothing, so no Presentismo rows come back even with an always-true
        // condition.
        assertEquals(0, p.findPresentismoCert(glo, "1 = 1", "T4B").size());
    }

    @Test
    public void rulesOfHoursMotivesAndPercentage() {
        // The result depends on the motive's code: a leading space does not prevent a match, and
        // null gives false.
        assertFalse(UReloj.isMotivoCero("SJ 1"));
        assertTrue(UReloj.isMotivoCero("118-C Sancion"));
        assertTrue(UReloj.isMotivoCero(" 14H Tardanza"));
        assertFalse(UReloj.isMotivoCero(null));
        // Daily hours due by category and clock number are 6, 5, 7 or 8 in these cases, and 0 when
        // there is no category.
        assertEquals(6, UReloj.getHorasACumplir("A", "P01"));
        assertEquals(5, UReloj.getHorasACumplir("E", "P02"));
        assertEquals(7, UReloj.getHorasACumplir("F", "1"));
        assertEquals(8, UReloj.getHorasACumplir("A", "1"));
        assertEquals(0, UReloj.getHorasACumplir(null, "1"));
        // getPorcentaje maps a difference in minutes: 0 gives 100 and -30 gives 75. -481 with a
        // third argument of 1 gives 50, and -961 with 2 gives 0. A positive 10 with 3 still gives
        // 0, so the third argument alone can bring the result to zero.
        assertEquals(100, UReloj.getPorcentaje(0, 8, 0));
        assertEquals(75, UReloj.getPorcentaje(-30, 8, 0));
        assertEquals(50, UReloj.getPorcentaje(-481, 8, 1));
        assertEquals(0, UReloj.getPorcentaje(-961, 8, 2));
        assertEquals(0, UReloj.getPorcentaje(10, 8, 3));
        // True for the current month and false for March 2003.
        assertTrue(UReloj.isLastTreeMonth(UFecha.anioActual(), UFecha.getMesActual()));
        assertFalse(UReloj.isLastTreeMonth("2003", "03"));
    }
}
