/*
 * Checks UBigDecimal arithmetic, value comparison and its two-decimal text for whole numbers.
 */
package peldaria.framework.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.math.BigDecimal;

import org.junit.Test;

public class UBigDecimalTest {

    @Test
    public void sumaRestaYComparacion() {
        // 10.25 + 2 - 0.5 gives 11.75.
        UBigDecimal saldo = new UBigDecimal("10.25").add(new BigDecimal("2")).subtract(new UBigDecimal("0.5"));
        assertEquals("11.75", saldo.toString());
        // Comparison is by value, so 1.50 and 1.5 are equal despite different scales.
        assertEquals(0, UBigDecimal.compareTo("1.50", "1.5", ""));
        assertTrue(UBigDecimal.compareTo(new BigDecimal("9"), new BigDecimal("10"), "") < 0);
        assertTrue(saldo.compareTo(new UBigDecimal("11.7")) > 0);
    }

    @Test
    public void enterosLlevanDecimales() {
        // A whole number gets two decimals, while 12.5 keeps its single one.
        assertEquals("12.00", UBigDecimal.bigDecimaToString(new BigDecimal("12")));
        assertEquals("12.5", UBigDecimal.bigDecimaToString(new BigDecimal("12.5")));
    }
}
