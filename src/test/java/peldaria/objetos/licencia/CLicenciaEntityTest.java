/*
 * Checks CLicencia lookups against leaves that setUp writes straight into the licencia table. The
 * two seeded leaves share the employee and the start date and differ only in type, so only the
 * full three-part key can tell them apart.
 */
package peldaria.objetos.licencia;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import peldaria.Sql;
import peldaria.TestDb;

import java.sql.Connection;
import java.sql.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class CLicenciaEntityTest {

    private Connection con;

    @Before
    public void setUp() throws Exception {
        con = TestDb.global();
        Sql.run(con, "DELETE FROM licencia WHERE per_legajo = 910035",
                "INSERT INTO licencia VALUES (910035, '2003-03-10', '2003-03-20', 'A'), (910035, '2003-03-10', '2003-03-12', 'B')");
    }

    @After
    public void tearDown() throws Exception {
        Sql.run(con, "DELETE FROM licencia WHERE per_legajo = 910035");
        con.close();
    }

    @Test
    public void findsALeaveByItsKey() throws Exception {
        CLicencia l = new CLicencia();
        assertEquals(2, l.findWhere(con, "per_legajo = 910035").size());
        assertTrue(l.findByPrimaryKey(con, new CLicenciaPK("910035", Date.valueOf("2003-03-10"), "B")));
        assertEquals(Date.valueOf("2003-03-12"), l.getLicFecHas());
        // Only the type changes. getPrimaryKey then pairs the employee and date already loaded
        // with type A, so the second lookup switches to the other row and reads its 2003-03-20 end
        // date.
        l.setLicTipo("A");
        assertTrue(l.findByPrimaryKey(con, l.getPrimaryKey()));
        assertEquals(Date.valueOf("2003-03-20"), l.getLicFecHas());
    }
}
