/*
 * Covers the clock-motive catalogue, where the motive text itself is the primary key. Every test
 * value starts with T4, so the LIKE 'T4%' deletes in setUp and tearDown remove only these rows.
 */
package peldaria.objetos.motivoReloj;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import peldaria.Sql;
import peldaria.TestDb;

import java.sql.Connection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class CMotivoRelojEntityTest {

    private Connection con;

    @Before
    public void setUp() throws Exception {
        con = TestDb.global();
        Sql.run(con, "DELETE FROM motivoReloj WHERE motivo LIKE 'T4%'");
    }

    @After
    public void tearDown() throws Exception {
        Sql.run(con, "DELETE FROM motivoReloj WHERE motivo LIKE 'T4%'");
        con.close();
    }

    @Test
    public void keepsTheMotiveCatalogue() throws Exception {
        CMotivoReloj m = new CMotivoReloj();
        m.setMotivo("T4 Hola");
        assertEquals(1, m.insert(con));
        assertTrue(m.findByPrimaryKey(con));
        assertTrue(new CMotivoReloj().findByPrimaryKey(con, m.getPrimaryKey()));
        CMotivoReloj k = new CMotivoReloj();
        assertTrue(k.findByPrimaryKey(con, new CMotivoRelojPK("T4 Hola")));
        assertEquals("T4 Hola", k.getMotivo());
        assertEquals(1, m.findWhere(con, "motivo LIKE 'T4%'").size());
        assertEquals(1, m.deleteWhere(con, "motivo = 'T4 Hola'"));
        // k still holds the key "T4 Hola" from its earlier lookup, so the no-argument
        // findByPrimaryKey queries that key again and sees that the row is gone.
        assertFalse(k.findByPrimaryKey(con));
        // A value containing single quotes checks that insert and the key lookup both cope with
        // quotes inside the text.
        m.setMotivo("T4 Art. 'bis'");
        assertEquals(1, m.insert(con));
        assertTrue(k.findByPrimaryKey(con, new CMotivoRelojPK("T4 Art. 'bis'")));
    }
}
