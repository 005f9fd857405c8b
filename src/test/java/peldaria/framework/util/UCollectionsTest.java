/*
 * Exercises UCollections.sort, which reorders a list in place by a named bean property under a
 * chosen comparison mode, and CPropertyComparator directly. Licence value objects built by a
 * helper are re-sorted several times, and after each sort their file numbers are read back as a
 * space-separated string.
 */
package peldaria.framework.util;

import static org.junit.Assert.assertEquals;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import peldaria.objetos.licencia.CLicenciaVO;

public class UCollectionsTest {

    private static CLicenciaVO licencia(String legajo, String tipo, String desde) {
        CLicenciaVO vo = new CLicenciaVO();
        vo.setPerLegajo(new BigDecimal(legajo));
        vo.setLicTipo(tipo);
        vo.setLicFecdes(Date.valueOf(desde));
        return vo;
    }

    private static String legajos(List l) {
        String s = "";
        for (int i = 0; i < l.size(); i++)
            s += ((CLicenciaVO) l.get(i)).getPerLegajo() + " ";
        return s;
    }

    @Test
    public void ordenaPorPropiedad() {
        List l = new ArrayList(Arrays.asList(licencia("10", "b", "2024-01-05"),
                licencia("9", "C", "2023-12-31"), licencia("100", "A", "2024-02-01")));
        UCollections.sort(l, "perLegajo", UCollections.CMP_NUMERIC);
        assertEquals("9 10 100 ", legajos(l));
        UCollections.sort(l, "licTipo", UCollections.CMP_ALPHA);
        // The type values "b", "C" and "A" end up as A, b, C, so the alphabetic mode ignores case
        // here.
        assertEquals("100 10 9 ", legajos(l));
        UCollections.sort(l, "licFecdes", UCollections.CMP_DATE);
        assertEquals("9 10 100 ", legajos(l));
        // Alphabetic comparison on the numeric field orders by text, so 10 < 100 < 9, unlike the
        // numeric sort at the start.
        UCollections.sort(l, "perLegajo", UCollections.CMP_ALPHA);
        assertEquals("10 100 9 ", legajos(l));
    }

    @Test
    public void sinPropiedadComparaLosElementos() {
        List l = new ArrayList(Arrays.asList("20", "3", "100"));
        // With a null property the elements themselves are compared, here numerically: "3" before
        // "20" before "100".
        UCollections.sort(l, null, UCollections.CMP_NUMERIC);
        assertEquals(Arrays.asList("3", "20", "100"), l);
        // With no property and this mode, the comparator reports "a" and "b" as equal.
        assertEquals(0, new CPropertyComparator(null, 7).compare("a", "b"));
    }
}
