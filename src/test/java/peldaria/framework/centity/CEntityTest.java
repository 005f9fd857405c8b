/*
 * Tests CEntity subclasses against the global test database. The first test runs each listed
 * subclass through insert, key lookup, value-object round trips, update, findAll, the id sequence
 * and delete. The other tests check that findByUniqueResult refuses statements that are not
 * SELECTs or that read another table, that findAll sorts by a given order and refuses bad order
 * text, that update with a column list touches only those columns, and that commit and rollback
 * work through CTransactionManager. Each test deletes its rows in a finally block, so a failed
 * assertion leaves no data behind.
 */
package peldaria.framework.centity;

import org.junit.Test;
import peldaria.TestDb;
import peldaria.framework.error.CException;
import peldaria.objetos.cargo.CCargo;
import peldaria.objetos.categoria.CCategoria;
import peldaria.objetos.dedicacion.CDedicacion;
import peldaria.objetos.localidad.CLocalidad;
import peldaria.objetos.ltrAux.CLtrAux;
import peldaria.objetos.mail.CMail;
import peldaria.objetos.moduloCustom.CModuloCustom;
import peldaria.objetos.partido.CPartido;
import peldaria.objetos.perAdi.CPerAdi;
import peldaria.objetos.provincia.CProvincia;
import peldaria.objetos.tipoCargo.CTipoCargo;
import peldaria.objetos.tipoInst.CTipoInst;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.*;

/** J16 on the project's MariaDB; rows use keys starting zzdb / 99000 and are deleted. */
public class CEntityTest {

    /**
     * Each class here is driven through entidad(), so it needs a public no-argument constructor
     * and public fields whose names, after the first two characters, match a get/set property
     * pair.
     */
    private static final Class[] SUBCLASES = {CCargo.class, CCategoria.class, CDedicacion.class,
            CLocalidad.class, CLtrAux.class, CMail.class, CModuloCustom.class, CPartido.class,
            CPerAdi.class, CProvincia.class, CTipoCargo.class, CTipoInst.class};

    /** New entity: key properties get value 1, the others value k (none when k is 0). */
    private static CEntity entidad(Class c, int k) throws Exception {
        CEntity e = (CEntity) c.newInstance();
        for (Field f : c.getFields()) {
            // Drops a two-letter prefix: a field named pkCarCodigo would give property CarCodigo,
            // read through getCarCodigo and written through setCarCodigo.
            String prop = f.getName().substring(2);
            // Key fields always get 1, so entidad(c, 0) builds a probe that has only the key set
            // and addresses the same row that entidad(c, 1) inserted.
            int n = f.getName().startsWith("pk") ? 1 : k;
            if (n == 0) continue;
            Class t = c.getMethod("get" + prop).getReturnType();
            // Picks a value by getter type. For n = 2 a String becomes zzdb2, a BigDecimal
            // 990000002, a Date 2001-02-02 and any other type the Integer 990002. The date string
            // needs n between 1 and 9.
            Object v = t == String.class ? "zzdb" + n
                    : t == BigDecimal.class ? new BigDecimal(990000000 + n)
                    : t == Date.class ? Date.valueOf("2001-02-0" + n)
                    : (Object) Integer.valueOf(990000 + n);
            c.getMethod("set" + prop, t).invoke(e, v);
        }
        return e;
    }

    /**
     * True when at least one public field lacks the pk prefix, that is, when the class has a
     * column that update can change.
     */
    private static boolean tieneNoClave(Class c) {
        for (Field f : c.getFields()) if (!f.getName().startsWith("pk")) return true;
        return false;
    }

    @Test
    public void crudVoYSecuenciaPorCadaSubclase() throws Exception {
        try (Connection con = TestDb.global()) {
            for (Class c : SUBCLASES) {
                CEntity e = entidad(c, 1);
                try {
                    // insert must report exactly one affected row.
                    assertEquals(c.getName(), 1, e.insert(con));
                    CEntity f = entidad(c, 0);
                    assertTrue(c.getName(), f.findByPrimaryKey(con));
                    // The probe filled by findByPrimaryKey must print the same as the inserted
                    // entity; every comparison in this test goes through toString.
                    assertEquals(e.toString(), f.toString());

                    // Round trip both ways: the VO turned back into a fresh entity, and a fresh
                    // entity filled through copyPropertiesFromVO, must each match the inserted
                    // one.
                    CVo vo = f.createVO();
                    assertEquals(e.toString(), vo.createEntity((CEntity) c.newInstance()).toString());
                    CEntity g = (CEntity) c.newInstance();
                    g.copyPropertiesFromVO(vo);
                    assertEquals(e.toString(), g.toString());

                    // Classes made only of key fields skip update, because entidad(c, 2) would
                    // equal the original row.
                    if (tieneNoClave(c)) {
                        CEntity u = entidad(c, 2);
                        assertEquals(c.getName(), 1, u.update(con));
                        f = entidad(c, 0);
                        f.findByPrimaryKey(con);
                        assertEquals(u.toString(), f.toString());
                    }
                    boolean hallado = false;
                    // f now holds the reloaded row, the updated one when update ran, and findAll
                    // must return some row that prints the same.
                    for (Object o : f.findAll(con)) hallado |= o.toString().equals(f.toString());
                    assertTrue(c.getName(), hallado);

                    // Open statement counts on the Connector/J connection before and after two
                    // getId calls must match, which shows getId closes every statement it opens.
                    int abiertos = ((com.mysql.jdbc.MySQLConnection) con).getActiveStatementCount();
                    BigDecimal id = e.getId(con);
                    assertNotNull(c.getName(), id);
                    // Consecutive getId calls must give consecutive values, for example 41 and
                    // then 42.
                    assertEquals(id.add(BigDecimal.ONE), e.getId(con));
                    assertEquals(c.getName(), abiertos, ((com.mysql.jdbc.MySQLConnection) con).getActiveStatementCount());
                } finally {
                    // Delete runs even after a failed assertion, and the lookup that follows
                    // confirms the row is gone.
                    e.delete(con);
                }
                assertFalse(c.getName(), entidad(c, 0).findByPrimaryKey(con));
            }
        }
    }

    private static CCargo cargo(String codigo, String descrip) {
        CCargo c = new CCargo();
        c.setCarCodigo(codigo);
        c.setCarDescrip(descrip);
        return c;
    }

    /**
     * Passes only when findByUniqueResult throws a CException whose message contains texto; a
     * normal return fails the test.
     */
    private static void rechaza(CEntity e, PreparedStatement ps, String texto) {
        try {
            e.findByUniqueResult(ps);
            fail("aceptado: " + ps);
        } catch (CException ex) {
            assertTrue(ex.getMessage(), ex.getMessage().contains(texto));
        }
    }

    /** The statement as seen on a driver whose toString is the plain SQL. */
    private static PreparedStatement comoTexto(final PreparedStatement ps, final String sql) {
        // Dynamic proxy that forwards every call to the real statement except toString, which
        // returns sql; this checks the UPDATE text is still refused when the driver's toString
        // gives plain SQL.
        return (PreparedStatement) Proxy.newProxyInstance(PreparedStatement.class.getClassLoader(),
                new Class[]{PreparedStatement.class}, (p, m, a) -> m.getName().equals("toString") ? sql : m.invoke(ps, a));
    }

    @Test
    public void findByUniqueResultYGuardiaDeSql() throws Exception {
        String sql = "SELECT car_codigo, car_descrip FROM cargo WHERE car_descrip = ?";
        try (Connection con = TestDb.global()) {
            try {
                cargo("zzdb-u1", "zzdb uno").insert(con);
                cargo("zzdb-u2", "zzdb dos").insert(con);
                cargo("zzdb-u3", "zzdb dos").insert(con);
                CCargo c = new CCargo();
                PreparedStatement ps = con.prepareStatement(sql);
                ps.setString(1, "zzdb uno");
                // One matching row gives true and fills the entity; the two rows sharing "zzdb
                // dos" must give false.
                assertTrue(c.findByUniqueResult(ps));
                assertEquals("zzdb-u1", c.getCarCodigo());
                ps = con.prepareStatement(sql);
                ps.setString(1, "zzdb dos");
                assertFalse(c.findByUniqueResult(ps));

                ps = con.prepareStatement(sql);
                // The parameter text contains DELETE, and the test expects it to be refused by
                // message, not run; the lookup further down confirms zzdb-u1 is still there.
                ps.setString(1, "x'; DELETE FROM cargo WHERE car_codigo = 'zzdb-u1");
                rechaza(c, ps, "DELETE");
                rechaza(c, con.prepareStatement("UPDATE cargo SET car_descrip = 'x' WHERE car_codigo = 'zzdb-u1'"), "UPDATE");
                rechaza(c, con.prepareStatement("INSERT INTO cargo VALUES ('zzdb-u9', 'x')"), "INSERT");
                String upd = "UPDATE cargo SET car_descrip = 'x' WHERE car_codigo = 'zzdb-u1'";
                rechaza(c, comoTexto(con.prepareStatement(upd), upd), "UPDATE");
                // A SELECT on the secuencia table, aliased to cargo's column names, must be
                // refused with a message that the table is not included.
                rechaza(c, con.prepareStatement("SELECT tabla AS car_codigo, tabla AS car_descrip FROM secuencia"), "SIN INCLUIR LA TABLA");
                CCargo u1 = cargo("zzdb-u1", null);
                // zzdb-u1 keeps its description after all the refused statements, and zzdb-u9 was
                // never inserted.
                assertTrue(u1.findByPrimaryKey(con));
                assertEquals("zzdb uno", u1.getCarDescrip());
                assertFalse(cargo("zzdb-u9", null).findByPrimaryKey(con));
            } finally {
                con.createStatement().executeUpdate("DELETE FROM cargo WHERE car_codigo LIKE 'zzdb-u%'");
            }
        }
    }

    @Test
    public void findAllOrdenadoYSuControl() throws Exception {
        try (Connection con = TestDb.global()) {
            try {
                cargo("zzdb-o1", "zzdb b").insert(con);
                cargo("zzdb-o2", "zzdb a").insert(con);
                cargo("zzdb-o3", "zzdb b").insert(con);
                List<String> orden = new ArrayList<String>();
                // Order text may qualify a column with the entity's own table. The expected order
                // is description descending, so b before a, with ties by code ascending: o1, o3,
                // o2.
                for (Object o : new CCargo().findAll(con, "cargo.car_descrip DESC, car_codigo")) {
                    String codigo = ((CCargo) o).getCarCodigo();
                    if (codigo.startsWith("zzdb-o")) orden.add(codigo);
                }
                assertEquals("[zzdb-o1, zzdb-o3, zzdb-o2]", orden.toString());
            } finally {
                con.createStatement().executeUpdate("DELETE FROM cargo WHERE car_codigo LIKE 'zzdb-o%'");
            }
            // Each of these must fail with ORDER INVALIDO: a statement separator, a subquery,
            // NULLS LAST, a column that cargo does not have, a foreign table qualifier, an empty
            // string and a function call.
            String[] malos = {"car_descrip; DROP TABLE cargo", "(SELECT 1)", "car_descrip DESC NULLS LAST",
                    "per_legajo", "otra.car_codigo", "", "car_codigo DESC, SLEEP(1)"};
            for (String m : malos) {
                try {
                    new CCargo().findAll(con, m);
                    fail("aceptado: " + m);
                } catch (CException ex) {
                    assertTrue(m, ex.getMessage().contains("ORDEN INVALIDO"));
                }
            }
            // A null order must also throw CException; its message is not checked.
            try {
                new CCargo().findAll(con, null);
                fail("aceptado: null");
            } catch (CException expected) {
            }
        }
    }

    @Test
    public void updateParcialSoloLasColumnasPedidas() throws Exception {
        try (Connection con = TestDb.global()) {
            CLocalidad l = new CLocalidad();
            l.setLocCodigo("zzdb-p1");
            l.setLocDescrip("antes");
            l.setPdoCodigo("P-antes");
            try {
                l.insert(con);
                l.setLocDescrip("despues");
                l.setPdoCodigo("P-despues");
                // The column list has a duplicate, the key column and an unknown name; one row
                // must be reported, and only loc_descrip may change, so pdo_codigo stays P-antes.
                assertEquals(1, l.update(con, new String[]{"loc_descrip", "loc_codigo", "loc_descrip", "nada"}));
                CLocalidad r = new CLocalidad();
                r.setLocCodigo("zzdb-p1");
                assertTrue(r.findByPrimaryKey(con));
                assertEquals("despues", r.getLocDescrip());
                assertEquals("P-antes", r.getPdoCodigo());
            } finally {
                l.delete(con);
            }
        }
    }

    @Test
    public void transaccionesYFilaDeSecuenciaFaltante() throws Exception {
        try (Connection con = TestDb.global(); Connection otra = TestDb.global()) {
            try {
                // commit on a connection with auto-commit on must throw CException.
                CTransactionManager.commit(con);
                fail("commit con auto-commit");
            } catch (CException expected) {
            }
            con.setAutoCommit(false);
            try {
                // Reads an id, then deletes cargo's secuencia row inside the open transaction;
                // getId must then return null rather than throw.
                BigDecimal id = new CCargo().getId(con);
                con.createStatement().executeUpdate("DELETE FROM secuencia WHERE tabla = 'cargo'");
                assertNull(new CCargo().getId(con));
                cargo("zzdb-t1", "x").insert(con);
                // After rollback the second connection must not see zzdb-t1, and the restored
                // secuencia row must give the same id as before, so the increment from the first
                // getId was rolled back too.
                CTransactionManager.rollback(con);
                assertFalse(cargo("zzdb-t1", null).findByPrimaryKey(otra));
                assertEquals(id, new CCargo().getId(con));
                // Undoes the increment made by the getId just above.
                CTransactionManager.rollback(con);

                cargo("zzdb-t2", "y").insert(con);
                // A committed insert must be visible through the second connection.
                CTransactionManager.commit(con);
                CCargo t2 = cargo("zzdb-t2", null);
                assertTrue(t2.findByPrimaryKey(otra));
                assertEquals("y", t2.getCarDescrip());
            } finally {
                // Drops anything still pending and turns auto-commit back on, so the delete of
                // zzdb-t2 takes effect at once.
                con.rollback();
                con.setAutoCommit(true);
                cargo("zzdb-t2", null).delete(con);
            }
        }
    }
}
