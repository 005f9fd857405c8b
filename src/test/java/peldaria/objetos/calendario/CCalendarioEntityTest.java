/*
 * Checks CCalendario on the certification database with two months of year 9104. setUp deletes and
 * reinserts them, and tearDown removes them. One object is reused throughout: setting year and
 * month builds the key through getPrimaryKey, and each successful lookup overwrites its days.
 */
package peldaria.objetos.calendario;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import peldaria.Sql;
import peldaria.TestDb;

import java.sql.Connection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class CCalendarioEntityTest {

    private Connection cer;

    @Before
    public void setUp() throws Exception {
        cer = TestDb.cer();
        Sql.run(cer, "DELETE FROM Calendario WHERE anio = 9104", "INSERT INTO Calendario VALUES (9104, 3, 21), (9104, 4, 20)");
    }

    @After
    public void tearDown() throws Exception {
        Sql.run(cer, "DELETE FROM Calendario WHERE anio = 9104");
        cer.close();
    }

    @Test
    public void workingDaysOfAMonth() throws Exception {
        CCalendario c = new CCalendario();
        // findWhere returns both months inserted for 9104.
        assertEquals(2, c.findWhere(cer, "anio = 9104").size());
        c.setAnio("9104");
        c.setMes("4");
        // getPrimaryKey is called after the setters, so it reflects year 9104 and month 4.
        assertTrue(c.findByPrimaryKey(cer, c.getPrimaryKey()));
        assertEquals("20", c.getDias());
        assertTrue(c.findByPrimaryKey(cer, new CCalendarioPK("9104", "3")));
        assertEquals("21", c.getDias());
        // A month with no row returns false.
        assertFalse(c.findByPrimaryKey(cer, new CCalendarioPK("9104", "5")));
    }
}
