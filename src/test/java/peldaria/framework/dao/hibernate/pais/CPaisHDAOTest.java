/*
 * Seeds linked pais, provincia, partido and localidad rows with plain SQL and checks three DAOs on
 * them: enabled countries, provinces of one country, and a locality loaded with its partido.
 * Cleanup before and after each test passes no transaction.
 */
package peldaria.framework.dao.hibernate.pais;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Set;
import java.util.TreeSet;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import peldaria.TestHib;
import peldaria.framework.dao.hibernate.localidad.CLocalidadHDAO;
import peldaria.framework.dao.hibernate.provincia.CProvinciaHDAO;
import peldaria.object.localidad.CLocalidad;
import peldaria.object.pais.CPais;
import peldaria.object.provincia.CProvincia;

/** J40: países habilitados, provincias de un país y localidades (CPaisHDAO, CProvinciaHDAO, CLocalidadHDAO). */
public class CPaisHDAOTest {

    @Before
    @After
    public void limpiar() throws Exception {
        TestHib.limpiar(null);
    }

    @Test
    public void paisesHabilitadosProvinciasYLocalidades() throws Exception {
        // Only H5P1 has habilitado '1'; the '0' and NULL rows must not be listed.
        TestHib.sql("INSERT INTO pais VALUES ('H5P1', 'Argentina', '1'), ('H5P2', 'Uruguay', '0'), ('H5P3', 'Chile', NULL)");
        TestHib.sql("INSERT INTO provincia VALUES ('H5V1', 'Buenos Aires', 'H5P1'), ('H5V2', 'Cordoba', 'H5P1'),"
                + " ('H5V3', 'Montevideo', 'H5P2')");
        TestHib.sql("INSERT INTO partido VALUES ('H5D1', 'Quilmes', 'H5V1')");
        TestHib.sql("INSERT INTO localidad VALUES ('H5L1', 'Bernal', 'H5D1')");

        CPais argentina = null;
        Set<String> habilitados = new TreeSet<String>();
        for (Iterator it = CPaisHDAO.findPaisesHabilitados().iterator(); it.hasNext();) {
            CPais p = (CPais) it.next();
            if (p.getCodigo().startsWith("H5")) {
                habilitados.add(p.getCodigo());
                // Since exactly one H5 country is enabled, argentina ends up being that one.
                argentina = p;
            }
        }
        assertEquals(new TreeSet<String>(Arrays.asList("H5P1")), habilitados);
        assertEquals("Argentina", argentina.getDescripcion());

        Set<String> provincias = new TreeSet<String>();
        for (Iterator it = CProvinciaHDAO.findProvinciasByPais(argentina).iterator(); it.hasNext();) {
            CProvincia p = (CProvincia) it.next();
            // Each province must point to the very same CPais object that was passed in, not an
            // equal copy.
            assertSame(argentina, p.getPais());
            provincias.add(p.getCodigo());
        }
        // H5V3 belongs to the disabled Uruguay row and is left out.
        assertEquals(new TreeSet<String>(Arrays.asList("H5V1", "H5V2")), provincias);

        CLocalidad bernal = (CLocalidad) CLocalidadHDAO.findById(new CLocalidad(), "H5L1");
        assertEquals("Bernal", bernal.getLocDescrip());
        // The partido's description is read through the locality, so the link seeded above must
        // resolve.
        assertEquals("Quilmes", bernal.getPartido().getDescripcion());
    }
}
