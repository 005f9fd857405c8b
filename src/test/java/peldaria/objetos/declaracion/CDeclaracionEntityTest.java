/*
 * Checks CDeclaracion on the certification database: an employee's declaration in a certification,
 * together with its justification. setUp inserts a justification and a certification with
 * cierrePeriodo 1. The test inserts and updates a declaration, finds it by key and through
 * findByCerradas, then reads the justification directly. Cleanup deletes the declaration first,
 * then the rows it refers to.
 */
package peldaria.objetos.declaracion;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import peldaria.Sql;
import peldaria.TestDb;
import peldaria.objetos.justificacion.CJustificacion;

import java.math.BigDecimal;
import java.sql.Connection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J32: an employee's declaration in a certification, with its justification. */
public class CDeclaracionEntityTest {

    private static final BigDecimal ID = new BigDecimal("910032");
    private Connection cer;

    @Before
    public void setUp() throws Exception {
        cer = TestDb.cer();
        clean();
        // The certification is inserted with cierrePeriodo 1, and findByCerradas is expected to
        // find the declaration under it.
        Sql.run(cer, "INSERT INTO Justificacion VALUES (910032, 'T4 Enfermedad', 1)",
                "INSERT INTO Certificacion (idCertificacion, cierrePeriodo) VALUES (910032, 1)");
    }

    @After
    public void tearDown() throws Exception {
        clean();
        cer.close();
    }

    private void clean() throws Exception {
        Sql.run(cer, "DELETE FROM Declaracion WHERE idCertificacion = 910032", "DELETE FROM Justificacion WHERE idJustificacion = 910032",
                "DELETE FROM Certificacion WHERE idCertificacion = 910032");
    }

    @Test
    public void declaresAndFindsWithJustification() throws Exception {
        CDeclaracion d = new CDeclaracion();
        d.setLegajo("910032");
        d.setIdCertificacion(ID);
        d.setIdJustificacion(910032);
        d.setDiasDescuento(2);
        d.setObservaciones("T4");
        assertEquals(1, d.insert(cer));
        d.setDiasDescuento(3);
        // The update changes the discount days from 2 to 3, and the lookup below must see 3.
        assertEquals(1, d.update(cer));
        CDeclaracion k = new CDeclaracion();
        k.setIdCertificacion(ID);
        k.setLegajo("910032");
        // The key is the certification id plus the employee number.
        assertTrue(k.findByPrimaryKey(cer));
        // getDsJustificacion returns the justification's description along with the declaration.
        assertEquals("3 T4 Enfermedad", k.getDiasDescuento() + " " + k.getDsJustificacion());
        assertEquals(1, d.findByCerradas(cer, "A.legajo = '910032'").size());
        CJustificacion j = new CJustificacion();
        j.setIdJustificacion(910032);
        assertTrue(j.findByPrimaryKey(cer, j.getPrimaryKey()));
        assertEquals("T4 Enfermedad", j.getDesc());
    }
}
