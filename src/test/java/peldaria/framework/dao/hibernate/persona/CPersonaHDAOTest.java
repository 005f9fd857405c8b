/*
 * Checks CPersonaHDAO lookups against six persona rows loaded before each test and removed after
 * it. The rows are built to separate cases: three share one DNI, one of them with estado B, and
 * two identical active people differ only by legajo, so lookups by CUIL meet a duplicate. Each
 * finder receives an example CPersona whose non-null fields act as the search values.
 */
package peldaria.framework.dao.hibernate.persona;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import peldaria.TestHib;
import peldaria.framework.error.CException;
import peldaria.object.persona.CPersona;

public class CPersonaHDAOTest {

    @Before
    public void cargar() throws Exception {
        TestHib.limpiar(null);
        // 950003 is the only row with estado B; 950005 and 950006 repeat the same person and CUIL.
        TestHib.sql("INSERT INTO persona (per_legajo, per_apellido, per_nombre, per_numdoc, per_cuil, per_estado) VALUES"
                + " (950001, 'H5Garcia', 'Ana', '95000001', '27-95000001-1', 'A'),"
                + " (950002, 'H5Garcia', 'Bruno', '95000001', '20-95000002-2', 'A'),"
                + " (950003, 'H5Gomez', 'Carla', '95000001', '27-95000003-3', 'B'),"
                + " (950004, 'H5Garcilaso', 'Dario', '95000004', '20-95000004-4', 'A'),"
                + " (950005, 'H5Ruiz', 'Eva', '95000005', '27-95000005-5', 'A'),"
                + " (950006, 'H5Ruiz', 'Eva', '95000005', '27-95000005-5', 'A')");
    }

    @After
    public void limpiar() throws Exception {
        TestHib.limpiar(null);
    }

    /**
     * Builds the example object a finder reads its search values from; fields a finder does not
     * use stay null.
     */
    private static CPersona persona(Long legajo, String apellido, String nombre, String cuil, String dni) {
        CPersona p = new CPersona();
        p.setPerLegajo(legajo);
        p.setPerApellido(apellido);
        p.setPerNombre(nombre);
        p.setPerCuil(cuil);
        p.setPerNumDoc(dni);
        return p;
    }

    private static List<Long> legajos(Collection col) {
        List<Long> res = new ArrayList<Long>();
        for (Iterator it = col.iterator(); it.hasNext();) {
            res.add(((CPersona) it.next()).getPerLegajo());
        }
        return res;
    }

    private static List<Long> legajos(long... l) {
        List<Long> res = new ArrayList<Long>();
        for (long x : l) {
            res.add(x);
        }
        return res;
    }

    private static List<String> apellidos(Collection col) {
        List<String> res = new ArrayList<String>();
        for (Iterator it = col.iterator(); it.hasNext();) {
            res.add(((CPersona) it.next()).getPerApellido());
        }
        return res;
    }

    @Test
    public void consultasDePersonas() throws Exception {
        CPersona p = CPersonaHDAO.findByCuil(persona(null, null, null, "27-95000001-1", null));
        assertEquals("Ana", p.getPerNombre());
        assertEquals(Long.valueOf(950001), p.getPerLegajo());
        assertEquals("H5Garcilaso", CPersonaHDAO.findByLegajo(persona(950004L, null, null, null, null)).getPerApellido());
        // findByLegajoAllEstado returns the estado B row that findByLegajo skips.
        assertEquals("B", CPersonaHDAO.findByLegajoAllEstado(persona(950003L, null, null, null, null)).getPerEstado());
        // DNI 95000001 is on three rows, but the inactive 950003 is excluded; order is not
        // asserted, hence containsAll.
        List<Long> dni = legajos(CPersonaHDAO.findByDNI(persona(null, null, null, null, "95000001")));
        assertEquals(2, dni.size());
        assertTrue(dni.containsAll(legajos(950001, 950002)));
        // The text matches as a prefix: H5Garcil reaches only H5Garcilaso.
        assertEquals(legajos(950004), legajos(CPersonaHDAO.findAllLikeApellido(persona(null, "H5Garcil", null, null, null))));
        // This finder keeps the inactive H5Gomez and sorts by surname.
        assertEquals(Arrays.asList("H5Garcia", "H5Garcia", "H5Garcilaso", "H5Gomez"), apellidos(
                CPersonaHDAO.findAllLikeApellido(persona(null, "H5G", null, null, null))));
        // findByCriterio drops the inactive H5Gomez, and the empty first name does not narrow the
        // result.
        assertEquals(Arrays.asList("H5Garcia", "H5Garcia", "H5Garcilaso"), apellidos(
                CPersonaHDAO.findByCriterio(persona(null, "H5G", "", null, null))));
        // Surname H5Gar, name Br and CUIL 20-95 as prefixes leave only Bruno; Dario matches
        // surname and CUIL but not the name.
        assertEquals(legajos(950002), legajos(CPersonaHDAO.findByCriterio(persona(null, "H5Gar", "Br", "20-95", null))));
        // findByApellido needs the full surname; both active García rows match.
        List<Long> ap = legajos(CPersonaHDAO.findByApellido(persona(null, "H5Garcia", null, null, null)));
        assertEquals(2, ap.size());
        assertTrue(ap.containsAll(legajos(950001, 950002)));
    }

    @Test
    public void soloActivosYUnicos() throws Exception {
        // Inactive or absent people give null, not an exception.
        assertNull(CPersonaHDAO.findByLegajo(persona(950003L, null, null, null, null)));
        assertNull(CPersonaHDAO.findByCuil(persona(null, null, null, "27-95000003-3", null)));
        assertNull(CPersonaHDAO.findByLegajoAllEstado(persona(950099L, null, null, null, null)));
        assertTrue(CPersonaHDAO.findByApellido(persona(null, "H5Gomez", null, null, null)).isEmpty());
        // A partial surname matches nothing in findByApellido.
        assertTrue(CPersonaHDAO.findByApellido(persona(null, "H5Garc", null, null, null)).isEmpty());
        // Two active rows with one CUIL make the unique lookup fail with code 1 instead of picking
        // one.
        try {
            CPersonaHDAO.findByCuil(persona(null, null, null, "27-95000005-5", null));
            fail();
        } catch (CException e) {
            assertEquals(1, e.getErrorCode());
        }
    }
}
