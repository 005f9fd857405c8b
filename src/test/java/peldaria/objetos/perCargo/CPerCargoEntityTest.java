/*
 * Reads an employee's positions from perCargo and a workplace type from tipo_ltr. Both are seeded
 * with raw SQL in setUp and removed by clean before and after each test, so the entities here only
 * read.
 */
package peldaria.objetos.perCargo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import peldaria.Sql;
import peldaria.TestDb;
import peldaria.objetos.tipoLtr.CTipoLtr;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J25: positions of an employee, and workplace types. */
public class CPerCargoEntityTest {

    private Connection con;

    @Before
    public void setUp() throws Exception {
        con = TestDb.global();
        clean();
        // The two positions differ in order, code, start date, enabled flag and type, so every
        // field read back shows which row was loaded.
        Sql.run(con, "INSERT INTO perCargo (per_legajo, pcar_orden, car_codigo, pcar_fecini, pcar_habili, pcar_tipo)"
                + " VALUES (910011, 1, 'T4C', '2003-01-01', 'S', 2), (910011, 2, 'T4D', '2004-01-01', 'N', 1)",
                "INSERT INTO tipo_ltr VALUES ('T4T', 'Sede', -1, 'adm', '2003-01-01', 'C')");
    }

    @After
    public void tearDown() throws Exception {
        clean();
        con.close();
    }

    private void clean() throws Exception {
        Sql.run(con, "DELETE FROM perCargo WHERE per_legajo = 910011", "DELETE FROM tipo_ltr WHERE lug_tipcod = 'T4T'");
    }

    @Test
    public void findsPositionsAndWorkplaceTypes() throws Exception {
        CPerCargo c = new CPerCargo();
        assertEquals(2, c.findWhere(con, "per_legajo = 910011").size());
        c.setPerLegajo(new BigDecimal("910011"));
        // The key is the employee together with the order, so these two setters are all that
        // getPrimaryKey needs.
        c.setPCarOrden(2);
        assertTrue(c.findByPrimaryKey(con, c.getPrimaryKey()));
        assertEquals("T4D", c.getCarCodigo());
        // CPerCargoPK takes both parts as strings. Because c is reused, loading order 1 overwrites
        // every field with the first position's values.
        assertTrue(c.findByPrimaryKey(con, new CPerCargoPK("910011", "1")));
        assertEquals("T4C S 2 2003-01-01", c.getCarCodigo() + " " + c.getPCarHabili() + " " + c.getPCarTipo() + " " + c.getPCarFecIni());
        CTipoLtr t = new CTipoLtr();
        t.setLugTipCod("T4T");
        assertTrue(t.findByPrimaryKey(con, t.getPrimaryKey()));
        // The enabled value is read back as the -1 that was seeded.
        assertEquals("Sede -1 C", t.getTipDescrip() + " " + t.getTipHabili() + " " + t.getTipClase());
        assertEquals(Date.valueOf("2003-01-01"), t.getTipFecMod());
    }
}
