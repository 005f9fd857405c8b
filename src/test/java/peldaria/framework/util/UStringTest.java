/*
 * Tests UString text helpers: cheque amounts written out in Spanish words, trimming a trailing
 * separator from built SQL, padding and truncation, line breaking, HTML and query escaping, accent
 * removal, and joining a bean property across a list.
 */
package peldaria.framework.util;

import static org.junit.Assert.assertEquals;

import java.math.BigDecimal;
import java.util.Arrays;

import org.junit.Test;

public class UStringTest {

    /**
     * The BigDecimal is built from text so that cents such as 89 stay exact.
     */
    private static String enLetras(String numero) {
        return UString.convertirAPalabrasNumerosParaCheque(new BigDecimal(numero));
    }

    @Test
    public void importeEnLetrasParaCheque() {
        assertEquals("UN MILLON DOSCIENTOS TREINTA Y CUATRO MIL QUINIENTOS SESENTA Y SIETE CON 89/100",
                enLetras("1234567.89"));
    }

    @Test
    public void importeEnLetrasDecenasExactas() {
        // Whole amounts end with a trailing space and no cents part; when there are cents, "CON
        // nn/100" is appended instead.
        assertEquals("UN MIL TREINTA ", enLetras("1030"));
        assertEquals("TREINTA MIL ", enLetras("30000"));
        assertEquals("NOVENTA ", enLetras("90"));
        assertEquals("CINCUENTA MILLONES ", enLetras("50000000"));
        assertEquals("DOSCIENTOS SETENTA MIL CUARENTA CON 50/100", enLetras("270040.50"));
    }

    @Test
    public void importeEnLetrasPorTramos() {
        assertEquals("VEINTIUNO ", enLetras("21"));
        assertEquals("QUINCE CON 50/100", enLetras("15.5"));
        assertEquals("DOS MIL CIENTO DOCE ", enLetras("2112"));
        assertEquals("TRES MILLONES OCHENTA Y OCHO ", enLetras("3000088"));
        assertEquals("CIENTO VEINTE MILLONES ", enLetras("120000000"));
        // Before MILLONES, 21 becomes VEINTIUN rather than VEINTIUNO, and 101000 reads CIENTO UN
        // MIL.
        assertEquals("VEINTIUN MILLONES CIENTO UN MIL ", enLetras("21101000"));
    }

    @Test
    public void removeLastCierraLasConsultas() {
        // The suffix is removed only when the string ends with it; otherwise the input comes back
        // unchanged.
        assertEquals("SET a=?, b=?", UString.removeLast("SET a=?, b=?, ", ", "));
        assertEquals("a=? AND b=? ", UString.removeLast("a=? AND b=? AND ", "AND "));
        assertEquals("a=? ", UString.removeLast("a=? ", ","));
    }

    @Test
    public void rellenoYCorte() {
        // PAD_LEFT keeps the text on the left, so "ab" padded to 5 gains three asterisks after it.
        // PAD_CENTER puts one before the text and two after.
        assertEquals("ab***", UString.pad("ab", "*", 5, UString.PAD_LEFT));
        assertEquals("***ab", UString.pad("ab", "*", 5, UString.PAD_RIGHT));
        assertEquals("*ab**", UString.pad("ab", "*", 5, UString.PAD_CENTER));
        // padtrunc cuts a longer input to the width, keeping the right end for PAD_LEFT and the
        // left end for PAD_RIGHT.
        assertEquals("cdef", UString.padtrunc("abcdef", "*", 4, UString.PAD_LEFT));
        assertEquals("abcd", UString.padtrunc("abcdef", "*", 4, UString.PAD_RIGHT));
        // With a separator, the break goes after each separator; with null, the text is cut every
        // 2 characters.
        assertEquals("ab,\ncd,\nef", UString.breakStringInLines("ab,cd,ef", 2, ",", "\n"));
        assertEquals("ab|cd|ef", UString.breakStringInLines("abcdef", 2, null, "|"));
    }

    @Test
    public void textoParaHtmlYConsultas() throws Exception {
        assertEquals("a&#60;b&amp;c&#61;&#39;d&#39;", UString.filtrarEntidadesUnicode("a<b&c='d'"));
        assertEquals("a<BR>\nb", UString.stringToHtml("a\r\nb"));
        // filterQuery turns the quote, the percent sign and the semicolon into spaces.
        assertEquals("a  b ", UString.filterQuery("a'%b;"));
        assertEquals("Cancion Uber año", UString.eliminarAcentos("Canción Über año"));
        assertEquals("a_b_c", UString.replaceNonAlphanumericCharsForFileName("a#b%c"));
        // The time property of each Date is read, quoted and joined with commas, so 1 and 2 give
        // '1','2'.
        assertEquals("'1','2'", UString.darPropertySeparadaPor(
                Arrays.asList(new java.util.Date(1), new java.util.Date(2)), "time", ",", "'"));
        assertEquals("c", UString.getLastSplit("a/b/c/", "/"));
    }
}
