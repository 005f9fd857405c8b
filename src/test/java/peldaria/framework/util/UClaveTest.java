package peldaria.framework.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class UClaveTest {

    @Test
    public void claveNecesitaLargoLetraYNumero() {
        assertTrue(UClave.verifClave("abc123"));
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
}
