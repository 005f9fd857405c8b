/*
 * Checks CEscalafon lookups by key and its group finder on the global database. setUp clears and
 * inserts two scale items, one whose code contains a single quote and whose group is NULL.
 * tearDown clears them again.
 */
package peldaria.objetos.escalafon;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import peldaria.Sql;
import peldaria.TestDb;

import java.sql.Connection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class CEscalafonEntityTest {

    private Connection con;

    @Before
    public void setUp() throws Exception {
        con = TestDb.global();
        Sql.clean(con);
        // In SQL, 'T4''O' stores the code T4'O.
        Sql.run(con, "INSERT INTO escalafon VALUES ('T4I', 'Investigador', 'G1'), ('T4''O', 'Otro', NULL)");
    }

    @After
    public void tearDown() throws Exception {
        Sql.clean(con);
        con.close();
    }

    @Test
    public void findsStaffScaleItems() throws Exception {
        CEscalafon e = new CEscalafon();
        e.setItemCodigo("T4I");
        assertTrue(e.findByPrimaryKey(con));
        assertEquals("Investigador", e.getItemDescrip());
        // Looking up a code that contains a quote must still find its row.
        assertTrue(e.findByPrimaryKey(con, new CEscalafonPK("T4'O")));
        assertEquals("Otro", e.getItemDescrip());
        assertEquals("G1", e.findGrupo(con, "T4I"));
        // findGrupo returns the empty string, not null, for an unknown code and for a null code.
        assertEquals("", e.findGrupo(con, "T4X"));
        assertEquals("", e.findGrupo(con, null));
    }
}
