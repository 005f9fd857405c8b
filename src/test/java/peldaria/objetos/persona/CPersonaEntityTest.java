/*
 * Looks up employee 910010 through CPersona's queries after seeding the workplace tree, the person
 * and the escalafon row T4I. The item group G1 comes back only through the Desc lookups, which
 * return it from getItemGrupo.
 */
package peldaria.objetos.persona;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import peldaria.Sql;
import peldaria.TestDb;

import java.sql.Connection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class CPersonaEntityTest {

    private Connection con;

    @Before
    public void setUp() throws Exception {
        con = TestDb.global();
        Sql.clean(con);
        Sql.ltr(con);
        Sql.persona(con, 910010, "T4Perez", "C");
        // The Desc lookups report G1 as the item group, and this row is the one that carries it.
        Sql.run(con, "INSERT INTO escalafon VALUES ('T4I','Investigador','G1')");
    }

    @After
    public void tearDown() throws Exception {
        Sql.clean(con);
        con.close();
    }

    @Test
    public void looksUpPersonnel() throws Exception {
        CPersona p = new CPersona();
        assertEquals(1, p.findWhere(con, "per_legajo = 910010").size());
        assertEquals("G1", ((CPersona) p.findWhereDesc(con, "P.per_legajo = 910010").iterator().next()).getItemGrupo());
        // The condition uses the aliases P and L, so callers must write it against the joined
        // query's aliases rather than bare column names.
        assertEquals(1, p.findWhereDescTipoLtr(con, "L.ltr_tipcod = '3' AND P.per_legajo = 910010").size());
        assertTrue(p.findByPrimaryKey(con, new CPersonaPK("910010")));
        assertEquals("T4Perez T4B T4A", p.getPerApellido() + " " + p.getLtrCodigo() + " " + p.getCertCodigo());
        assertNull(p.getPerFecEgr());
        CPersona d = new CPersona();
        assertTrue(d.findByPrimaryKeyDesc(con, new CPersonaPK("910010")));
        assertEquals("G1", d.getItemGrupo());
        // A partial surname is enough: "T4Pe" finds the seeded "T4Perez".
        assertEquals(1, p.findByApellido(con, "T4Pe").size());
    }
}
