/*
 * Checks the Hibernate mappings of the peldaria.object classes against rows inserted with plain
 * SQL. Before each test a chain of related rows is written: staff scale and category, country down
 * to locality, a root and a child workplace, and one person with two mails and one phone. The
 * first test loads objects through CHDAOService and walks their associations. The second test
 * saves new objects inside a transaction, commits, and reads the columns back with SQL. After each
 * test TestHib.limpiar receives the tx field, which is null unless the second test opened a
 * transaction.
 */
package peldaria.object;

import static org.junit.Assert.*;

import java.util.Iterator;
import java.util.Set;
import java.util.TreeSet;

import net.sf.hibernate.Transaction;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import peldaria.TestHib;
import peldaria.framework.dao.hibernate.CHDAOService;
import peldaria.framework.hibernate.CHibernateUtil;
import peldaria.object.categoria.CCategoria;
import peldaria.object.lugarDeTrabajo.CLugarDeTrabajo;
import peldaria.object.mail.CMail;
import peldaria.object.persona.CPersona;
import peldaria.object.telefono.CTelefono;

/** J41: los POJOs de peldaria.object cargados con sus asociaciones desde las tablas del lado JDBC. */
public class MapeoTest {

    /**
     * Only the write test sets this field, so in the read test limpiar gets null.
     */
    private Transaction tx;

    @Before
    public void cargar() throws Exception {
        // The tables are cleared before inserting, so rows left by an earlier failed run do not
        // collide on keys.
        TestHib.limpiar(null);
        TestHib.sql("INSERT INTO escalafon VALUES ('H5E1', 'Docente', 'G1')");
        TestHib.sql("INSERT INTO categoria VALUES ('H5C1', 'Titular', 'H5E1')");
        TestHib.sql("INSERT INTO pais VALUES ('H5P1', 'Argentina', '1')");
        TestHib.sql("INSERT INTO provincia VALUES ('H5V1', 'Buenos Aires', 'H5P1')");
        TestHib.sql("INSERT INTO partido VALUES ('H5D1', 'Quilmes', 'H5V1')");
        TestHib.sql("INSERT INTO localidad VALUES ('H5L1', 'Bernal', 'H5D1')");
        // H5R0 is the root workplace with no parent. The next row, H5R1, points to it through
        // ltr_coddep and also points to the whole geographic chain.
        TestHib.sql("INSERT INTO ltr (ltr_codigo, ltr_descrip, ltr_nivel, ltr_habili) VALUES ('H5R0', 'Sede', 1, -1)");
        TestHib.sql("INSERT INTO ltr (ltr_codigo, ltr_descrip, ltr_nivel, ltr_habili, ltr_sigla, ltr_coddep, pais_codigo,"
                + " prv_codigo, loc_codigo, pdo_codigo) VALUES ('H5R1', 'Depto', 2, -1, 'DP', 'H5R0', 'H5P1', 'H5V1', 'H5L1', 'H5D1')");
        TestHib.sql("INSERT INTO persona (per_legajo, per_apellido, item_codigo, ltr_codigo, per_fecegr, per_estado)"
                + " VALUES (950010, 'H5Perez', 'H5E1', 'H5R1', '2020-03-31', 'A')");
        // The person has two mails, with orders 1 and 2, and one phone, with order 1.
        TestHib.sql("INSERT INTO mail VALUES (950010, 'ana@h5.test', '1'), (950010, 'ana2@h5.test', '2')");
        TestHib.sql("INSERT INTO telefono (per_legajo, tel_orden, tel_area, tel_numero) VALUES (950010, '1', '011', '4444-1111')");
    }

    @After
    public void limpiar() throws Exception {
        TestHib.limpiar(tx);
    }

    @Test
    public void personaConSusAsociacionesYLugarConSuPadre() throws Exception {
        CPersona p = (CPersona) CHDAOService.findById(new CPersona(), Long.valueOf(950010));
        assertEquals("H5Perez", p.getPerApellido());
        assertEquals(java.sql.Date.valueOf("2020-03-31"), p.getPerFecEgr());
        // The mails are collected as "order address" strings in a TreeSet, so the comparison does
        // not depend on the order the collection returns them.
        Set<String> mails = new TreeSet<String>();
        for (Iterator it = p.getMails().iterator(); it.hasNext();) {
            CMail m = (CMail) it.next();
            // assertSame checks that each mail's back reference is the very instance loaded as p,
            // not a second copy of the same row.
            assertSame(p, m.getPersona());
            mails.add(m.getOrden() + " " + m.getMailUsr());
        }
        assertEquals("[1 ana@h5.test, 2 ana2@h5.test]", mails.toString());
        CTelefono t = (CTelefono) p.getTelefonos().iterator().next();
        assertEquals(1, p.getTelefonos().size());
        // The phone's order is read from its composite id, not from a plain property.
        assertEquals("011 4444-1111 1", t.getTelArea() + " " + t.getTelNumero() + " " + t.getId().getTelOrden());
        assertEquals("Docente", p.getEscalafon().getItemDescrip());
        assertEquals("G1", p.getEscalafon().getItemGrupo());

        CLugarDeTrabajo ltr = p.getLugarDeTrabajo();
        // Loading the workplace by code returns the same instance already reached through the
        // person.
        assertSame(ltr, CHDAOService.findById(new CLugarDeTrabajo(), "H5R1"));
        assertEquals("Depto DP 2 -1", ltr.getLtrDescrip() + " " + ltr.getLtrSigla() + " " + ltr.getLtrNivel() + " " + ltr.getLtrHabili());
        assertEquals("Sede", ltr.getLugarPadre().getLtrDescrip());
        // The parent chain ends at Sede, whose own parent is null.
        assertNull(ltr.getLugarPadre().getLugarPadre());
        assertEquals("Argentina/Buenos Aires/Quilmes/Bernal", ltr.getPais().getDescripcion() + "/"
                + ltr.getProvincia().getDescripcion() + "/" + ltr.getPartido().getDescripcion() + "/"
                + ltr.getLocalidad().getLocDescrip());
        // The province's country and the locality's partido are the same objects reached directly
        // from the workplace.
        assertSame(ltr.getPais(), ltr.getProvincia().getPais());
        assertSame(ltr.getPartido(), ltr.getLocalidad().getPartido());

        // The category is found by a composite Id made of the scale code and the category code.
        // Its scale is the same instance as the person's.
        CCategoria c = (CCategoria) CHDAOService.findById(CCategoria.class, new CCategoria.Id("H5E1", "H5C1"));
        assertEquals("Titular", c.getDescripcion());
        assertSame(p.getEscalafon(), c.getEscalafon());
    }

    @Test
    public void mailsTelefonosYClavesSeGuardanEnSusColumnas() throws Exception {
        // This transaction is stored in the field, so limpiar receives it after the test.
        tx = CHibernateUtil.beginTransaction();
        CPersona p = (CPersona) CHDAOService.findById(new CPersona(), Long.valueOf(950010));
        CHDAOService.save(new CMail(p, "ana3@h5.test", "3"));
        CHDAOService.save(new CTelefono(p, "4444-2222", "2"));
        // The counts go from 2 to 3 mails and from 1 to 2 phones before the commit. So saving a
        // mail or phone built from p also updates p's collections in memory.
        assertEquals(3, p.getMails().size());
        assertEquals(2, p.getTelefonos().size());

        CPersona nueva = new CPersona();
        nueva.setPerLegajo(Long.valueOf(950011));
        nueva.setItemCodigo("H5E1");
        // The new person is attached to the root workplace H5R0, which is why its row is expected
        // to hold "H5E1 H5R0".
        nueva.setLugarDeTrabajo(p.getLugarDeTrabajo().getLugarPadre());
        CHDAOService.save(nueva);
        CLugarDeTrabajo hijo = new CLugarDeTrabajo();
        hijo.setLtrCodigo("H5R2");
        // The new workplace H5R2 hangs under H5R1 and reuses its partido, so ltr_coddep and
        // pdo_codigo should read "H5R1 H5D1".
        hijo.setLugarPadre(p.getLugarDeTrabajo());
        hijo.setPartido(p.getLugarDeTrabajo().getPartido());
        CHDAOService.save(hijo);
        // The SQL checks below run only after this commit.
        CHibernateUtil.commitTransaction(tx);

        assertEquals("ana3@h5.test", TestHib.valor("SELECT mail_usr FROM mail WHERE per_legajo = 950010 AND orden = '3'"));
        assertEquals("4444-2222", TestHib.valor("SELECT tel_numero FROM telefono WHERE per_legajo = 950010 AND tel_orden = '2'"));
        assertEquals("H5E1 H5R0", TestHib.valor("SELECT CONCAT(item_codigo, ' ', ltr_codigo) FROM persona WHERE per_legajo = 950011"));
        assertEquals("H5R1 H5D1", TestHib.valor("SELECT CONCAT(ltr_coddep, ' ', pdo_codigo) FROM ltr WHERE ltr_codigo = 'H5R2'"));
    }
}
