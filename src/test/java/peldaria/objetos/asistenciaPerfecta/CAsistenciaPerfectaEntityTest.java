/*
 * Checks CAsistenciaPerfecta against the global database for one month of employee 910029: insert,
 * update, primary-key lookup, two filtered finders and delete. setUp clears old data, then has
 * Sql.ltr and Sql.persona create the workplace and person rows that the finders depend on. Cleanup
 * removes the attendance row, and Sql.clean removes the rest.
 */
package peldaria.objetos.asistenciaPerfecta;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import peldaria.Sql;
import peldaria.TestDb;

import java.math.BigDecimal;
import java.sql.Connection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class CAsistenciaPerfectaEntityTest {

    private Connection con;

    @Before
    public void setUp() throws Exception {
        con = TestDb.global();
        clean();
        Sql.ltr(con);
        Sql.persona(con, 910029, "Perez", "A");
    }

    @After
    public void tearDown() throws Exception {
        clean();
        con.close();
    }

    private void clean() throws Exception {
        Sql.run(con, "DELETE FROM AsistenciaPerfecta WHERE legajo = 910029");
        Sql.clean(con);
    }

    @Test
    public void storesUpdatesAndFindsPerfectAttendance() throws Exception {
        CAsistenciaPerfecta a = new CAsistenciaPerfecta();
        a.setAnio("2003");
        a.setMes("08");
        a.setLegajo(new BigDecimal("910029"));
        a.setApellidoNombre("Perez, Ana");
        a.setTrabajadas("160:00");
        a.setRegistradas("160:00");
        a.setTotal("160");
        a.setCategoria("A");
        // insert, update and delete each return the number of rows affected, 1 here.
        assertEquals(1, a.insert(con));
        a.setTrabajadas("150:00");
        a.setRegistradas("161:00");
        assertEquals(1, a.update(con));
        // A fresh object with only year, month and employee set serves as the key.
        // findByPrimaryKey fills in its other fields.
        CAsistenciaPerfecta k = new CAsistenciaPerfecta();
        k.setAnio("2003");
        k.setMes("08");
        k.setLegajo(new BigDecimal("910029"));
        assertTrue(k.findByPrimaryKey(con));
        assertEquals("150:00 161:00", k.getTrabajadas() + " " + k.getRegistradas());
        // With the same condition, findByLegajosCert finds the row for T4R but not for T4B, while
        // findByLegajosLtr finds it for T4B. These codes come from the rows Sql.ltr creates.
        assertEquals(1, a.findByLegajosCert(con, "A.anio = '2003'", "T4R").size());
        assertEquals(0, a.findByLegajosCert(con, "A.anio = '2003'", "T4B").size());
        assertEquals(1, a.findByLegajosLtr(con, "A.anio = '2003'", "T4B").size());
        assertEquals(1, a.delete(con));
        // After delete, the same key lookup returns false.
        assertFalse(k.findByPrimaryKey(con));
    }
}
