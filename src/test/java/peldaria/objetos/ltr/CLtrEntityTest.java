/*
 * Tests the CLtr workplace-tree queries against the codes seeded by Sql.ltr. The assertions show
 * that T4B hangs from T4A, and T4A in turn from T4R. An extra row, T4C, points to the parent
 * 20420, which is not seeded, so a walk up from it leaves the tree.
 */
package peldaria.objetos.ltr;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import peldaria.Sql;
import peldaria.TestDb;
import peldaria.framework.error.CException;

import java.sql.Connection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class CLtrEntityTest {

    private Connection con;

    @Before
    public void setUp() throws Exception {
        con = TestDb.global();
        Sql.clean(con);
        Sql.ltr(con);
        Sql.persona(con, 910036, "Perez", "A");
        // T4C is the only code that isLtrCCTByLtrCodigo accepts. Its parent code is absent, which
        // gives walkUpStopsAtAMissingCode its case.
        Sql.run(con, "INSERT INTO ltr (ltr_codigo, ltr_descrip, ltr_nivel, ltr_coddep) VALUES ('T4C', 'CCT', 2, '20420')");
    }

    @After
    public void tearDown() throws Exception {
        Sql.clean(con);
        con.close();
    }

    @Test
    public void workplaceHierarchy() throws Exception {
        CLtr l = new CLtr();
        assertEquals("RAIZ / DEPTO A / OFICINA B", l.findLtrDescripTresNiveles(con, "910036"));
        assertTrue(l.findCetificantesSede(con).contains("T4A"));
        assertTrue(l.esHijo(con, "T4R", "T4B"));
        // esHijo takes the ancestor first and the candidate second, and a code counts as its own
        // child. With the arguments swapped, as T4B over T4A, it returns false.
        assertTrue(l.esHijo(con, "T4A", "T4A"));
        assertFalse(l.esHijo(con, "T4B", "T4A"));
        assertTrue(l.findDeptoSede(con, "ltr_codigo = 'T4A'"));
        assertFalse(l.findDeptoSede(con, "ltr_codigo = 'T4B'"));
        assertTrue(l.isLtrCCTByLtrCodigo(con, "T4C"));
        assertFalse(l.isLtrCCTByLtrCodigo(con, "T4A"));
        l.setLtrCodigo("T4B");
        assertTrue(l.findByPrimaryKey(con));
        assertEquals("T4A 3", l.getLtrCodDep() + " " + l.getLtrNivel());
        assertTrue(new CLtr().findByPrimaryKey(con, new CLtrPK("T4B")));
    }

    /**
     * The timeout turns an endless climb up the parent chain into a test failure instead of a
     * hang.
     */
    @Test(timeout = 10000)
    public void walkUpStopsAtAMissingCode() throws Exception {
        // T4X does not exist at all, and T4C's chain leaves the seeded tree, so both walks must
        // end with false.
        assertFalse(new CLtr().esHijo(con, "T4R", "T4X"));
        assertFalse(new CLtr().esHijo(con, "T4R", "T4C"));
    }

    @Test(expected = CException.class)
    public void failedLookUpOfCertifyingSitesIsReported() throws Exception {
        // A connection closed before use makes the query fail, and the test expects that failure
        // to reach the caller as a CException.
        Connection closed = TestDb.global();
        closed.close();
        new CLtr().findCetificantesSede(closed);
    }
}
