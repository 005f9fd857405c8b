/*
 * Tests UCuit, which parses tax identifiers with or without dashes, renders both forms, and
 * computes or checks the final check digit from a two-digit prefix and an eight-digit number.
 */
package peldaria.framework.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class UCuitTest {

    @Test
    public void cuitConYSinGuiones() {
        UCuit cuit = UCuit.stringConGuionesToCuit("20-12345678-6");
        assertTrue(cuit.verificar());
        assertEquals("20123456786", cuit.toStringSinGuiones());
        assertEquals("20-12345678-6", UCuit.stringSinGuionesToCuit("20123456786").toStringConGuiones());
        assertEquals("6", UCuit.generar("20", "12345678"));
    }

    @Test
    public void digitoVerificador() {
        assertFalse(UCuit.verificar("20", "12345678", "5"));
        assertEquals("0", UCuit.generar("20", "00000006"));
        assertTrue(UCuit.verificar("20", "00000006", "0"));
        // la cuenta da 10: no hay digito para ese prefijo
        assertEquals("", UCuit.generar("20", "00000001"));
        // A seven-digit number or a three-digit prefix is refused whether checking or generating,
        // and a ten-digit undashed string parses to null.
        assertFalse(UCuit.verificar("20", "1234567", "6"));
        assertEquals("", UCuit.generar("201", "2345678"));
        assertNull(UCuit.stringSinGuionesToCuit("2012345678"));
    }
}
