/*
 * Checks the Modulo and Menu lookups for a test role T4ROL. The data is four modules, one hidden
 * and one tied to custom installation T4X, and three menu entries, one hidden. setUp clears and
 * inserts these rows, and tearDown removes them and closes the connection. Several finders take an
 * already loaded collection and filter it, so the test feeds each result into the next.
 */
package peldaria.objetos;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import peldaria.Sql;
import peldaria.TestDb;

import java.sql.Connection;
import java.util.Collection;
import java.util.Vector;

import static org.junit.Assert.assertEquals;

/** J27: modules and menu per role, with the modules each custom installation has. */
public class ModuloTest {

    private Connection con;

    @Before
    public void setUp() throws Exception {
        con = TestDb.global();
        clean();
        // Module 910002 has visible 0. Module 910001 is the one listed in modulo_custom for T4X.
        Sql.run(con, "INSERT INTO Modulo (idModulo, descripcion, rol, orden, visible) VALUES ('910002','Oculto','T4ROL',4,0),"
                + " ('1','Inicio','T4ROL',1,1), ('7','Certificacion','T4ROL',2,1), ('910001','Otro','T4ROL',3,1)",
                "INSERT INTO modulo_custom VALUES (910001, 'T4ROL', 'T4X')",
                "INSERT INTO Menu (idMenu, idModulo, idGrupo, descripcion, rol, orden, visible) VALUES"
                + " ('T4M2','7','G','Oculto','T4ROL',2,0), ('T4M1','7','G','Item','T4ROL',1,1), ('T4M3','1','G','Otro','T4ROL',3,1)");
    }

    @After
    public void tearDown() throws Exception {
        clean();
        con.close();
    }

    private void clean() throws Exception {
        Sql.run(con, "DELETE FROM Modulo WHERE rol = 'T4ROL'", "DELETE FROM Menu WHERE rol = 'T4ROL'",
                "DELETE FROM modulo_custom WHERE rol = 'T4ROL'");
    }

    /**
     * Joins the module ids, each followed by a space, so every expected string ends in a space.
     */
    private static String ids(Collection modulos) {
        StringBuilder s = new StringBuilder();
        for (Object m : modulos) s.append(((Modulo) m).getIdModulo()).append(' ');
        return s.toString();
    }

    @Test
    public void modulesAndMenuOfARole() throws Exception {
        Modulo m = new Modulo();
        Collection all = m.findWhere(con, "rol = 'T4ROL'");
        // findWhere returns all four modules, including the hidden one.
        assertEquals("1 7 910001 910002 ", ids(all));
        Collection rol = m.findByRol(all, "T4ROL");
        // findByRol leaves out 910002, the module with visible 0.
        assertEquals("1 7 910001 ", ids(rol));
        assertEquals("Otro", m.findByPrimaryKey(con, "910001").getDescripcion());
        assertEquals("Certificacion", m.findByIdModuloRol(con, "7", "T4ROL").getDescripcion());
        assertEquals("7", m.findByModulo(rol, "7").getIdModulo());
        // With installation T4X the custom module 910001 stays. With T4Y it is dropped.
        assertEquals("1 7 910001 ", ids(m.findByCustom(con, rol, "T4X")));
        assertEquals("1 7 ", ids(m.findByCustom(con, rol, "T4Y")));
        // With certificate "0", module 910001 is dropped, leaving modules 1 and 7.
        assertEquals("1 7 ", ids(m.findByCertificado(con, new Vector(rol), "0")));
        // ocultarModulos followed by findByRol leaves only module 1.
        assertEquals("1 ", ids(m.findByRol(m.ocultarModulos(all), "T4ROL")));

        Menu menu = new Menu();
        // Of the two menu entries for module 7 and group G, only the visible one, "Item", is
        // returned.
        Collection items = menu.findByItems(menu.findWhere(con, "rol = 'T4ROL'"), "7", "G", "T4ROL");
        assertEquals(1, items.size());
        assertEquals("Item", ((Menu) items.iterator().next()).getDescripcion());
        assertEquals("Otro", menu.findByPrimaryKey(con, "T4M3").getDescripcion());
    }
}
