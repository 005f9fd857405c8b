/*
 * Checks the static clock-time helpers of UTime on "HH:MM" strings. The tests cover adding and
 * subtracting durations that can go past 24 hours, strict comparison, padding of hour totals,
 * conversion to and from minutes, range overlap and format validation. Each test is independent
 * and shares no state.
 */
package peldaria.framework.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class UTimeTest {

    @Test
    public void totalesDelReloj() {
        // The seconds in the inputs are dropped: 07:45 + 08:30 is 465 + 510 = 975 minutes, which
        // gives 16:15.
        String suma = UTime.addTime("07:45:00", "08:30:00");
        assertEquals("16:15", suma);
        // 16:15 minus 15:00 leaves 75 minutes, and the result is shown as "01:15" with a leading
        // "+ " sign.
        assertEquals("+ 01:15", UTime.substractTime(suma, "15:00"));
        // formatHora pads the hours to three digits, so 16 becomes 016, and formatTotalHoras turns
        // 7 into "007".
        assertEquals("016:15", UTime.formatHora(suma));
        assertEquals("007", UTime.formatTotalHoras(7));
        // 16 * 60 + 15 = 975, and minutosToHora turns 975 back into the same string.
        assertEquals(975, UTime.getMinutos(suma));
        assertEquals("16:15", UTime.minutosToHora(975));
    }

    @Test
    public void sumaYRestaDeHoras() {
        assertEquals("04:15", UTime.addTime("01:45", "02:30"));
        // Hours are not wrapped at 24: 100:30 + 24:30 gives 125:00.
        assertEquals("125:00", UTime.addTime("100:30", "24:30"));
        assertEquals("- 00:45", UTime.substractTime("07:15", "08:00"));
        // Equal times give the empty string, not "00:00" or a signed zero.
        assertEquals("", UTime.substractTime("08:00", "08:00"));
        assertEquals("00:45", UTime.substractTimeWithOutSimbol("07:15", "08:00"));
        assertTrue(UTime.isLessThan("07:59", "08:00"));
        // isLessThan is strict, so equal times are not less.
        assertFalse(UTime.isLessThan("08:00", "08:00"));
        assertEquals("160:30", UTime.formatHora("160:30"));
        assertEquals("160", UTime.formatTotalHoras(160));
    }

    @Test
    public void horariosSuperpuestos() {
        assertTrue(UTime.isOverlapped(new String[] {"08:00", "10:00"}, new String[] {"10:00", "12:00"}));
        assertFalse(UTime.isOverlapped(new String[] {"08:00", "10:01"}, new String[] {"10:00", "12:00"}));
    }

    @Test
    public void formatoDeHora() {
        assertTrue(UTime.validarFormato("08:30"));
        // validarFormato requires a two-digit hour and a colon. validarFormatoHMM also accepts a
        // one-digit hour but still requires the colon.
        assertFalse(UTime.validarFormato("8:30"));
        assertFalse(UTime.validarFormato("08-30"));
        assertFalse(UTime.validarFormato("ab:cd"));
        assertFalse(UTime.validarFormato(null));
        assertTrue(UTime.validarFormatoHMM("9:30"));
        assertFalse(UTime.validarFormatoHMM("930"));
    }
}
