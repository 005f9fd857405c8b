/*
 * Checks CHibernateUtil's per-thread session, commit and rollback, and that a commit whose flush
 * fails rolls the transaction back and raises ERROR_SQL. Each test's last transaction sits in tx
 * so the shared cleanup can see it.
 */
package peldaria.framework.hibernate;

import static org.junit.Assert.*;

import net.sf.hibernate.Session;
import net.sf.hibernate.Transaction;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import peldaria.TestHib;
import peldaria.framework.error.CCodError;
import peldaria.framework.error.CException;
import peldaria.object.pais.CPais;

public class CHibernateUtilTest {

    private static final String DESCRIP = "SELECT pais_descrip FROM pais WHERE pais_codigo = ?";
    private Transaction tx;

    @Before
    @After
    public void limpiar() throws Exception {
        TestHib.limpiar(tx);
    }

    private static CPais pais(String codigo) {
        CPais p = new CPais();
        p.setCodigo(codigo);
        p.setDescripcion("Pais " + codigo);
        return p;
    }

    @Test
    public void sesionPorHiloCommitYRollback() throws Exception {
        Session s = CHibernateUtil.getSession();
        assertSame(s, CHibernateUtil.getSession());
        final Object[] otra = new Object[1];
        // The other thread stores either its own session or the CException, so the main thread can
        // assert after join; it closes its session before ending.
        Thread t = new Thread(() -> {
            try {
                otra[0] = CHibernateUtil.getSession();
                CHibernateUtil.closeSession();
            } catch (CException e) {
                otra[0] = e;
            }
        });
        t.start();
        t.join();
        assertTrue(otra[0] instanceof Session);
        assertNotSame(s, otra[0]);

        tx = CHibernateUtil.beginTransaction();
        s.save(pais("H5T1"));
        CHibernateUtil.commitTransaction(tx);
        assertEquals("Pais H5T1", TestHib.valor(DESCRIP, "H5T1"));

        tx = CHibernateUtil.beginTransaction();
        s.save(pais("H5T2"));
        // Flushing sends the insert to the database first, so the rollback has to undo a row
        // already written.
        s.flush();
        CHibernateUtil.rollbackTransaction(tx);
        assertNull(TestHib.valor(DESCRIP, "H5T2"));

        CHibernateUtil.closeSession();
        assertFalse(s.isOpen());
        // After closeSession, s is closed and the next call opens a different session.
        assertNotSame(s, CHibernateUtil.getSession());
    }

    @Test
    public void commitFallidoDeshaceYAvisa() throws Exception {
        // H5T3 already exists in the table, so the second save below repeats its key.
        TestHib.sql("INSERT INTO pais (pais_codigo) VALUES ('H5T3')");
        tx = CHibernateUtil.beginTransaction();
        Session s = CHibernateUtil.getSession();
        s.save(pais("H5T4"));
        s.save(pais("H5T3")); // clave repetida: el flush del commit falla
        try {
            CHibernateUtil.commitTransaction(tx);
            fail();
        } catch (CException e) {
            assertEquals(CCodError.ERROR_SQL, e.getErrorCode());
        }
        // The rollback also discards H5T4, saved in the same failed flush.
        assertTrue(tx.wasRolledBack());
        assertNull(TestHib.valor(DESCRIP, "H5T4"));
        // ya deshecha: ni commit ni rollback vuelven a actuar
        CHibernateUtil.commitTransaction(tx);
        CHibernateUtil.rollbackTransaction(tx);
        assertFalse(tx.wasCommitted());
    }
}
