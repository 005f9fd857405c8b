/*
 * Checks that the text of a CException wrapping another exception starts with that exception's
 * message, accents intact and followed by a newline, and still carries this test's stack frame.
 */
package peldaria.framework.error;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class CExceptionTest {

    @Test
    public void textoDelErrorConservaLosAcentos() {
        CException e = new CException(CCodError.ERROR_SQL,
                new Exception("El parámetro orderBy no es válido: año"));
        String texto = e.toString();
        assertTrue(texto, texto.startsWith("java.lang.Exception: El parámetro orderBy no es válido: año\n"));
        assertTrue(texto, texto.contains("at peldaria.framework.error.CExceptionTest.textoDelErrorConservaLosAcentos"));
    }
}
