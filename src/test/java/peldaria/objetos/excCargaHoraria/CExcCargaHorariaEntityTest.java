/*
 * Creates a working-hours exception and its motive, then checks what
 * UReloj.getExcepcionCargaHoraria returns for chosen dates. The exception and motive tables are
 * reached through the cer connection, and the person through glo. The single test runs insert,
 * update, lookup and delete in a fixed order, so each assertion relies on the rows the step before
 * it left behind.
 */
package peldaria.objetos.excCargaHoraria;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import peldaria.Sql;
import peldaria.TestDb;
import peldaria.framework.util.UReloj;
import peldaria.objetos.excChMotivo.CExcChMotivo;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** J34: an employee's working-hours exception with its motive, as UReloj reads it. */
public class CExcCargaHorariaEntityTest {

    private Connection cer;
    private Connection glo;

    @Before
    public void setUp() throws Exception {
        cer = TestDb.cer();
        glo = TestDb.global();
        // Clearing before seeding means rows with id 910034 left by an interrupted run cannot
        // collide with this run's inserts.
        clean();
        Sql.persona(glo, 910034, "Diaz", "A");
    }

    @After
    public void tearDown() throws Exception {
        clean();
        cer.close();
        glo.close();
    }

    private void clean() throws Exception {
        Sql.run(cer, "DELETE FROM ExcCargaHoraria WHERE idExcCargaHoraria = 910034", "DELETE FROM ExcCHMotivo WHERE idMotivo = 910034");
        Sql.clean(glo);
    }

    @Test
    public void exceptionChangesTheHoursToWork() throws Exception {
        CExcChMotivo m = new CExcChMotivo();
        m.setIdMotivo(910034);
        m.setDescripcion("T4 Lactancia");
        assertEquals(1, m.insert(cer));
        m.setDescripcion("T4 Lactancia materna");
        assertEquals(1, m.update(cer));
        CExcChMotivo km = new CExcChMotivo();
        km.setIdMotivo(910034);
        assertTrue(km.findByPrimaryKey(cer, km.getPrimaryKey()));
        assertEquals("T4 Lactancia materna", km.getDescripcion());

        CExcCargaHoraria e = new CExcCargaHoraria();
        e.setIdExcCargaHoraria(new BigDecimal("910034"));
        e.setLegajo(new BigDecimal("910034"));
        e.setCargaHoraria(6);
        e.setFechaDesde(Date.valueOf("2003-03-01"));
        e.setIdMotivo(910034);
        assertEquals(1, e.insert(cer));
        // The exception starts on 2003-03-01 and has no end date, so 2003-03-10 falls inside it
        // and gives 6 hours, while 2003-02-28 falls before it and gives 0.
        assertEquals(6, UReloj.getExcepcionCargaHoraria(cer, "910034", "2003-03-10"));
        assertEquals(0, UReloj.getExcepcionCargaHoraria(cer, "910034", "2003-02-28"));
        // A zero date can only be written through raw SQL. The next assertion shows it still
        // counts as open-ended, and findByPersona later returns it as null.
        Sql.run(cer, "UPDATE ExcCargaHoraria SET fechaHasta = '0000-00-00' WHERE idExcCargaHoraria = 910034");
        assertEquals(6, UReloj.getExcepcionCargaHoraria(cer, "910034", "2003-03-10"));
        CExcCargaHoraria p = (CExcCargaHoraria) e.findByPersona(cer, "E.legajo = 910034").iterator().next();
        assertEquals("Diaz, Ana", p.getApellidoNombre());
        assertNull(p.getFechaHasta());
        e.setFechaHasta(Date.valueOf("2003-03-31"));
        assertEquals(1, e.update(cer));
        assertEquals(0, UReloj.getExcepcionCargaHoraria(cer, "910034", "2003-04-01"));
        // Setting usrBaja and updating withdraws the row without removing it. findByPrimaryKey
        // then returns false, yet delete still finds one row.
        e.setUsrBaja(BigDecimal.ONE);
        assertEquals(1, e.update(cer));
        assertFalse(e.findByPrimaryKey(cer, e.getPrimaryKey()));
        // The exception row, which names motive 910034, is deleted before the motive itself.
        assertEquals(1, e.delete(cer));
        assertEquals(1, m.delete(cer));
    }
}
