/*
 * Tests UFecha's helpers on year-month-day text, java.sql.Date and Timestamp values: month and day
 * arithmetic, validation, month names, and counts of working days and hours that skip Saturdays
 * and Sundays. The default time zone is pinned to Buenos Aires for the whole class and restored
 * afterwards, so results do not depend on the machine's zone. One test switches to New York to
 * cross daylight-saving changes and puts Buenos Aires back in a finally block.
 */
package peldaria.framework.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.sql.Date;
import java.sql.Timestamp;
import java.util.Arrays;
import java.util.TimeZone;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class UFechaTest {

    /**
     * The zone in force before the class ran, kept so zonaAnterior can restore it for later test
     * classes.
     */
    private static TimeZone anterior;

    @BeforeClass
    public static void zonaFija() {
        anterior = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("America/Argentina/Buenos_Aires"));
    }

    @AfterClass
    public static void zonaAnterior() {
        TimeZone.setDefault(anterior);
    }

    @Test
    public void fechasDelCalendarioMensual() {
        // A single-digit month and day are accepted on input and zero-padded on output.
        assertEquals("05-03-2024", new UFecha("2024-3-5").toStringDdMmAaaa());
        assertEquals("05/03/24", UFecha.dateToShortString(Date.valueOf("2024-03-05")));
        // 2024 is a leap year, so the last day of February is the 29th.
        assertEquals("2024-02-29", UFecha.darFechaCompletaUltimoDiaDelMes("2024-02-10"));
        assertEquals("2025-01-01", UFecha.darFechaCompletaMesSiguiente("2024-12-15"));
        assertEquals("2023-12-01", UFecha.darFechaCompletaMesAnterior("2024-01-15"));
        // Adding 3 months to November 2024 reaches February 2025 and lands on the first of the
        // month, whatever the input day was.
        assertEquals("2025-02-01", UFecha.darFechaCompletaMesSiguiente("2024-11-30", 3));
        assertEquals("2024-03-01", UFecha.darFechaCompletaDiaSiguiente("2024-02-29"));
        // Months are counted inclusively: November, December, January and February give 4, even
        // though the end date is only the first of February. In the next case, 2 months of 2022,
        // 24 of 2023–2024 and 1 of 2025 give 27.
        assertEquals(4, UFecha.darCantMesesEnPeriodo("2023-11-15", "2024-02-01"));
        assertEquals(27, UFecha.darCantMesesEnPeriodo("2022-11-15", "2025-01-01"));
    }

    @Test
    public void verificaRechazaFechasImposibles() {
        assertTrue(UFecha.verifica("2024-02-29"));
        assertTrue(UFecha.verifica("2023-2-3"));
        // 2023 is not a leap year, so February 29 fails here while the same day in 2024 passed
        // above; slashes as separators also fail.
        assertFalse(UFecha.verifica("2023-02-29"));
        assertFalse(UFecha.verifica("2023-02-30"));
        assertFalse(UFecha.verifica("2023-13-45"));
        assertFalse(UFecha.verifica("2023/02/03"));
        assertFalse(UFecha.verifica(null));
        // An impossible input date makes the month helper return null and the period count return
        // -1, rather than throwing.
        assertNull(UFecha.darFechaCompletaMesSiguiente("2023-04-31"));
        assertEquals(-1, UFecha.darCantMesesEnPeriodo("2023-02-30", "2024-02-01"));
        // getUSdate reads month/day/two-digit year and returns day/month/four-digit year without
        // padding, so 3/7/24 becomes 7/3/2024. Invalid dates and non-dates give an empty string.
        assertEquals("7/3/2024", UFecha.getUSdate("3/7/24"));
        assertEquals("", UFecha.getUSdate("2/30/2023"));
        assertEquals("", UFecha.getUSdate("marzo"));
        // Unlike the static helpers, the constructor throws IllegalArgumentException on a format
        // it cannot parse.
        try {
            new UFecha("05/03/2024");
            fail();
        } catch (IllegalArgumentException e) {
        }
    }

    @Test
    public void mesSiguienteYAnteriorCambianElAnio() {
        // Month 12 rolls the year forward and gives "01" as the next month; other months keep the
        // year and return two digits, so "3" gives "04".
        assertEquals("2025", UFecha.getAnioMesPosterior("2024", "12"));
        assertEquals("01", UFecha.getMesPosterior("12"));
        assertEquals("2024", UFecha.getAnioMesPosterior("2024", "3"));
        assertEquals("04", UFecha.getMesPosterior("3"));
        assertEquals("2023", UFecha.getAnioMesAnterior("2024", "01"));
        assertEquals("12", UFecha.getMesAnterior("1"));
        // Comparar orders dates even when one of them has unpadded parts, and CompararMesAnio
        // treats "3" and "03" as the same month.
        assertTrue(UFecha.Comparar("2024-03-05", "2024-3-6") < 0);
        assertEquals(0, UFecha.CompararMesAnio("3", "2024", "03", "2024"));
    }

    @Test
    public void redondeoLlevaElDiaAlFinDelMes() {
        // redondeoDia clamps an overflowing day to the month's last day: 30 for April, and 28 or
        // 29 for February depending on leap year. redondeoMes keeps the month rather than rolling
        // over to March.
        assertEquals("30", UFecha.redondeoDia("2023-04-31"));
        assertEquals("28", UFecha.redondeoDia("2023-02-30"));
        assertEquals("29", UFecha.redondeoDia("2024-02-30"));
        assertEquals("2", UFecha.redondeoMes("2023-02-30"));
    }

    @Test
    public void nombresDeMes() {
        // The mixed-case spelling "Setiembre" maps to 9 on input, while output uses SEPTIEMBRE; an
        // unknown name maps to 0 and month 13 to an empty string.
        assertEquals("SEPTIEMBRE", UFecha.mesDescripcion(9));
        assertEquals(9, UFecha.descripcionMes("Setiembre"));
        assertEquals(0, UFecha.descripcionMes("Brumario"));
        assertEquals("", UFecha.mesDescripcion(13));
    }

    @Test
    public void diasYHorasHabiles() throws Exception {
        // Friday to Monday lists only the two weekdays, with both ends included; reversed bounds
        // give null.
        assertEquals(Arrays.asList(Date.valueOf("2024-03-08"), Date.valueOf("2024-03-11")),
                UFecha.getDiasHabilesEntreFechas(Date.valueOf("2024-03-08"), Date.valueOf("2024-03-11")));
        assertNull(UFecha.getDiasHabilesEntreFechas(Date.valueOf("2024-03-11"), Date.valueOf("2024-03-08")));
        // sabado 10:00 -> lunes 10:00: cuenta desde el lunes 00:00
        assertEquals(Integer.valueOf(10), UFecha.getHorasHabilesEntreFechas(
                Timestamp.valueOf("2024-03-09 10:00:00"), Timestamp.valueOf("2024-03-11 10:00:00")));
        // From Friday 10:00 to Monday 10:00, 14 hours remain on Friday plus 10 on Monday, giving
        // 24. An end before the start gives -1.
        assertEquals(Integer.valueOf(24), UFecha.getHorasHabilesEntreFechas(
                Timestamp.valueOf("2024-03-08 10:00:00"), Timestamp.valueOf("2024-03-11 10:00:00")));
        assertEquals(Integer.valueOf(-1), UFecha.getHorasHabilesEntreFechas(
                Timestamp.valueOf("2024-03-11 10:00:00"), Timestamp.valueOf("2024-03-08 10:00:00")));
        // A start on a weekend moves to the following Monday at midnight.
        assertEquals(Timestamp.valueOf("2024-03-11 00:00:00"),
                UFecha.getDiaSiguientePrimeraHoraHabil(Timestamp.valueOf("2024-03-09 15:30:00")));
        // un fin en fin de semana vuelve al sabado 00:00; el sabado siguiente al fin no se resta
        assertEquals(Timestamp.valueOf("2024-03-09 00:00:00"),
                UFecha.getDiaAnteriorUltimaHoraHabil(Timestamp.valueOf("2024-03-10 15:30:00")));
        // Thursday 12:00 to Friday 17:00 counts straight hours, 12 + 17 = 29. Friday 10:00 to
        // Saturday 10:00 stops at Saturday midnight, giving 14.
        assertEquals(Integer.valueOf(29), UFecha.getHorasHabilesEntreFechas(
                Timestamp.valueOf("2024-03-07 12:00:00"), Timestamp.valueOf("2024-03-08 17:00:00")));
        assertEquals(Integer.valueOf(14), UFecha.getHorasHabilesEntreFechas(
                Timestamp.valueOf("2024-03-08 10:00:00"), Timestamp.valueOf("2024-03-09 10:00:00")));
        // Converting to Date drops the time of day, even late in the evening.
        assertEquals(Date.valueOf("2024-03-05"),
                UFecha.getDateFromTimestamp(Timestamp.valueOf("2024-03-05 23:59:00")));
    }

    /**
     * The 5-second timeout makes the test fail instead of hanging if a loop stepping across a
     * clock change never reaches its end date.
     */
    @Test(timeout = 5000)
    public void diasConCambioDeHoraYHoraDelDia() throws Exception {
        // New York changes its clocks on 2024-03-10 and 2024-11-03, so stepping by days around
        // those dates must neither skip nor repeat a date.
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        try {
            assertEquals("2024-03-10", UFecha.darFechaCompletaDiaAnterior("2024-03-11"));
            assertEquals("2024-11-04", UFecha.darFechaCompletaDiaSiguiente("2024-11-03"));
            assertEquals(Arrays.asList(Date.valueOf("2024-11-01"), Date.valueOf("2024-11-04"), Date.valueOf("2024-11-05")),
                    UFecha.getDiasHabilesEntreFechas(Date.valueOf("2024-11-01"), Date.valueOf("2024-11-05")));
            // An end Date that carries 10:00 on Monday still counts as Monday, giving Friday and
            // Monday.
            assertEquals(2, UFecha.getDiasHabilesEntreFechas(Date.valueOf("2024-03-08"),
                    new Date(Timestamp.valueOf("2024-03-11 10:00:00").getTime())).size());
            // el domingo 3/11 tiene 25 horas
            assertEquals(Timestamp.valueOf("2024-11-04 00:00:00"),
                    UFecha.getDiaSiguientePrimeraHoraHabil(Timestamp.valueOf("2024-11-02 03:00:00")));
            // Friday 12:00 to Monday 12:00 across the 25-hour Sunday still gives 12 + 12 = 24,
            // because weekend hours are skipped.
            assertEquals(Integer.valueOf(24), UFecha.getHorasHabilesEntreFechas(
                    Timestamp.valueOf("2024-11-01 12:00:00"), Timestamp.valueOf("2024-11-04 12:00:00")));
        } finally {
            // Buenos Aires is set here rather than the saved zone, because it is what the other
            // tests of the class expect; zonaAnterior restores the saved zone afterwards.
            TimeZone.setDefault(TimeZone.getTimeZone("America/Argentina/Buenos_Aires"));
        }
    }
}
