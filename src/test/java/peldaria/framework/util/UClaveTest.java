/*
 * Checks the password rules of UClave: length, a mix of letters and digits, rejection when a given
 * substring appears, the unpadded hex SHA digest, and the size of a random password.
 */
package peldaria.framework.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class UClaveTest {

    @Test
    public void claveNecesitaLargoLetraYNumero() {
        assertTrue(UClave.verifClave("abc123"));
        // Five characters fail while six pass, so six is the shortest accepted length. Eight
        // letters alone or eight digits alone also fail, and a 21-character value is rejected at
        // the long end.
        assertFalse(UClave.verifClave("abc12"));
        assertFalse(UClave.verifClave("abcdefgh"));
        assertFalse(UClave.verifClave("12345678"));
        assertFalse(UClave.verifClave("a1234567890123456789"+"0"));
    }

    @Test
    public void claveNoPuedeContenerLaSubcadena() {
        assertFalse(UClave.verifClave("juan1234", "juan"));
        assertTrue(UClave.verifClave("pedro1234", "juan"));
    }

    @Test
    public void shaEnHexaSinRellenoYClaveAlAzarDeSeis() {
        // cada byte en hexa sin cero a la izquierda: 0x06 queda "6" (asi se guardan las claves)
        assertEquals("a9993e36476816aba3e25717850c26c9cd0d89d", UClave.getSHA("abc"));
        assertEquals(6, UClave.getRandomPasw("semilla").length());
    }
}
