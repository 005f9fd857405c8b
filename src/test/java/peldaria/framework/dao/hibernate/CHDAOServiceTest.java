/*
 * Exercises the static CHDAOService over the pais and provincia mappings: save and insert, update
 * of a detached object, lookups by id, listings with validated order-by clauses and the habilitado
 * filter, delete, and expressions built from a key by getExpresion. Test rows use codes starting
 * with H5, and TestHib.limpiar clears them before and after each test, getting the last
 * transaction this class opened through the tx field. Invalid order clauses, expression arguments
 * and missing ids surface as CException with error code 1.
 */
package peldaria.framework.dao.hibernate;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import net.sf.hibernate.Transaction;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import peldaria.TestHib;
import peldaria.framework.error.CException;
import peldaria.framework.hibernate.CHibernateUtil;
import peldaria.object.pais.CPais;
import peldaria.object.provincia.CProvincia;

public class CHDAOServiceTest {

    /**
     * Holds the transaction most recently opened by a test so the cleanup can see it; null until a
     * test opens one.
     */
    private Transaction tx;

    @Before
    @After
    public void limpiar() throws Exception {
        TestHib.limpiar(tx);
    }

    private static CPais pais(String codigo, String descripcion, String habilitado) {
        CPais p = new CPais();
        p.setCodigo(codigo);
        p.setDescripcion(descripcion);
        p.setHabilitado(habilitado);
        return p;
    }

    /** Códigos de los países de prueba (H5...) en el orden de la colección. */
    private static List<String> codigos(Collection col) {
        List<String> res = new ArrayList<String>();
        for (Iterator it = col.iterator(); it.hasNext();) {
            Object o = it.next();
            // Elements that are not CPais are cast to CProvincia, so a collection of any other
            // type throws ClassCastException here.
            String c = o instanceof CPais ? ((CPais) o).getCodigo() : ((CProvincia) o).getCodigo();
            if (c.startsWith("H5")) {
                res.add(c);
            }
        }
        return res;
    }

    @Test
    public void guardaActualizaBorraYBusca() throws Exception {
        tx = CHibernateUtil.beginTransaction();
        // save returns the new object's identifier, here its code.
        assertEquals("H5A1", CHDAOService.save(pais("H5A1", "Beta", "1")));
        CHDAOService.insert(pais("H5A2", "Alfa", "0"));
        CPais p3 = pais("H5A3", "Gama", "1");
        CHDAOService.insert(p3);
        CHibernateUtil.commitTransaction(tx);
        // Closing the session leaves p3 detached, so the update below has to reattach it in a new
        // session.
        CHibernateUtil.closeSession();

        tx = CHibernateUtil.beginTransaction();
        p3.setDescripcion("Delta");
        CHDAOService.update(p3);
        CHibernateUtil.commitTransaction(tx);
        assertEquals("Delta", TestHib.valor("SELECT pais_descrip FROM pais WHERE pais_codigo = 'H5A3'"));

        tx = CHibernateUtil.beginTransaction();
        // findById accepts either an example instance or the class.
        assertEquals("Beta", ((CPais) CHDAOService.findById(new CPais(), "H5A1")).getDescripcion());
        assertEquals("Delta", ((CPais) CHDAOService.findById(CPais.class, (java.io.Serializable) "H5A3")).getDescripcion());
        CPais filtro = new CPais();
        // Ascending by codigo yields A1, A2, A3; only the H5 rows are compared, so other countries
        // in the table do not matter.
        assertEquals(Arrays.asList("H5A1", "H5A2", "H5A3"), codigos(CHDAOService.findAllOrderBy(filtro, "codigo")));
        assertEquals(3, codigos(CHDAOService.findAll(filtro)).size());
        // Descending description: Gama (A3), Beta (A1), Alfa (A2).
        assertEquals(Arrays.asList("H5A3", "H5A1", "H5A2"), codigos(CHDAOService.findAllOrderBy(filtro, "descripcion desc")));
        // Two sort keys: habilitado '0' puts Alfa (A2) first, then '1' sorted by description gives
        // Beta (A1) and Gama (A3).
        assertEquals(Arrays.asList("H5A2", "H5A1", "H5A3"),
                codigos(CHDAOService.findAllOrderBy(filtro, "habilitado", "descripcion")));
        // Only the two countries with habilitado '1' pass the filter.
        assertEquals(2, codigos(CHDAOService.findAllHabilitado(filtro)).size());
        assertEquals(Arrays.asList("H5A3", "H5A1"), codigos(CHDAOService.findAllHabilitadoOrderBy(filtro, "descripcion DESC")));

        // Deleting the loaded A2 and committing removes it from the table, as the direct SQL check
        // confirms.
        CHDAOService.delete(CHDAOService.findById(filtro, "H5A2"));
        CHibernateUtil.commitTransaction(tx);
        assertNull(TestHib.valor("SELECT pais_codigo FROM pais WHERE pais_codigo = 'H5A2'"));

        // With only a key and a property, key varios expands to three equality terms joined by
        // AND, each term and the whole in parentheses with padding spaces.
        assertEquals(" ((p.tipo = 1)  AND (p.tipo = 2)  AND (p.tipo = 3) ) ", CHDAOService.getExpresion("varios", "p.tipo"));
    }

    @Test
    public void ordenSoloRutaDePropiedadesYFaltanteEsError() throws Exception {
        // Rows are inserted with plain SQL so the listing reads them without any Hibernate session
        // holding them; V1 belongs to Zeta and V2 to Eta.
        TestHib.sql("INSERT INTO pais VALUES ('H5B1', 'Zeta', '1'), ('H5B2', 'Eta', '1')");
        TestHib.sql("INSERT INTO provincia VALUES ('H5V1', 'Una', 'H5B1'), ('H5V2', 'Otra', 'H5B2')");
        // A property path with extra spaces around and inside is accepted: descending country
        // description, Zeta before Eta, gives V1 then V2.
        assertEquals(Arrays.asList("H5V1", "H5V2"),
                codigos(CHDAOService.findAllOrderBy(new CProvincia(), " pais.descripcion   DESC ")));
        // Each clause must fail with code 1: trailing semicolon, extra words, two directions,
        // empty text, empty path segments, a leading digit and a parenthesised injection.
        for (String orden : new String[] {"codigo;", "codigo desc x", "codigo asc desc", "", "pais..codigo",
                "pais.", "1codigo", "codigo) or (1=1"}) {
            try {
                CHDAOService.findAllOrderBy(new CPais(), orden);
                fail(orden);
            } catch (CException e) {
                assertEquals(1, e.getErrorCode());
            }
        }
        // Validation applies to every order-by argument, not only the first.
        try {
            CHDAOService.findAllOrderBy(new CPais(), "codigo", "descripcion;");
            fail();
        } catch (CException e) {
            assertEquals(1, e.getErrorCode());
        }
        try {
            CHDAOService.findById(new CPais(), "H5NO"); // load no devuelve null: la fila falta
            fail();
        } catch (CException e) {
            assertEquals(1, e.getErrorCode());
        }
    }

    @Test
    public void expresionesDelArchivo() throws Exception {
        // Key and property are trimmed; a single-value key gives one parenthesised term, and the
        // extra argument does not appear in it.
        assertEquals(" (p.tipo = 5) ", CHDAOService.getExpresion(" uno ", " p.tipo ", "cualquiera"));
        // Key textos yields quoted values; the operator <> and connector or (written as OR) are
        // applied to every term.
        assertEquals(" ((p.estado <> 'A')  OR (p.estado <> 'B') ) ",
                CHDAOService.getExpresion("textos", "p.estado", "<>", "or"));
        // Missing or unusable keys, the connector xor, and an empty property, key or operator must
        // each fail with code 1.
        String[][] errores = {{"hueco", "p.tipo", "=", "and"}, {"vacia", "p.tipo", "=", "and"},
            {"falta", "p.tipo", "=", "and"}, {"varios", "p.tipo", "=", "xor"}, {"varios", "", "=", "and"},
            {"", "p.tipo", "=", "and"}, {"varios", "p.tipo", "", "and"}};
        for (String[] e : errores) {
            try {
                CHDAOService.getExpresion(e[0], e[1], e[2], e[3]);
                fail(Arrays.toString(e));
            } catch (CException ex) {
                assertEquals(1, ex.getErrorCode());
            }
        }
    }
}
