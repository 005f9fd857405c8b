/*
 * Checks CCertificacion on the certification database by opening, closing and finding one
 * certification with the fixed id 910031. The same test then finds the certifying unit T4A it
 * belongs to. setUp clears and inserts the unit row, and tearDown removes both rows.
 */
package peldaria.objetos.certificacion;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import peldaria.Sql;
import peldaria.TestDb;
import peldaria.objetos.certificante.CCertificante;
import peldaria.objetos.certificante.CCertificantePK;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J31: a certifying unit's monthly certification. */
public class CCertificacionEntityTest {

    /**
     * The fixed id is used for every insert and lookup, and clean deletes by it.
     */
    private static final BigDecimal ID = new BigDecimal("910031");
    private Connection cer;

    @Before
    public void setUp() throws Exception {
        cer = TestDb.cer();
        clean();
        Sql.run(cer, "INSERT INTO certificante VALUES ('T4A', 'Depto A', 'S', '8')");
    }

    @After
    public void tearDown() throws Exception {
        clean();
        cer.close();
    }

    private void clean() throws Exception {
        Sql.run(cer, "DELETE FROM Certificacion WHERE idCertificacion = 910031", "DELETE FROM certificante WHERE cert_codigo = 'T4A'");
    }

    @Test
    public void opensClosesAndFindsACertification() throws Exception {
        CCertificacion c = new CCertificacion();
        c.setIdCertificacion(ID);
        c.setCertCodigo("T4A");
        c.setAnio("2003");
        c.setMes("08");
        c.setFechaAlta(Date.valueOf("2003-09-01"));
        c.setFechaRecepcionAltas(Date.valueOf("2003-09-02"));
        // insert and the following update each return 1 row affected.
        assertEquals(1, c.insert(cer));
        // The closing fields are set only after insert and are written by update.
        c.setCierrePeriodo(1);
        c.setFechaCierre(Date.valueOf("2003-09-05"));
        c.setUsrCierre(BigDecimal.ONE);
        assertEquals(1, c.update(cer));
        CCertificacion k = new CCertificacion();
        k.setIdCertificacion(ID);
        // A fresh object holding only the id is filled from the row, including the closing values
        // written by update.
        assertTrue(k.findByPrimaryKey(cer, k.getPrimaryKey()));
        assertEquals("1 2003-09-05 T4A", k.getCierrePeriodo() + " " + k.getFechaCierre() + " " + k.getCertCodigo());
        // createVO copies the reception date into the value object.
        assertEquals(Date.valueOf("2003-09-02"), ((CCertificacionVO) k.createVO()).getFechaRecepcionAltas());
        // The lookup also works with a CCertificacionPK built directly from the id.
        assertTrue(new CCertificacion().findByPrimaryKey(cer, new CCertificacionPK(ID)));

        CCertificante u = new CCertificante();
        u.setCertCodigo("T4A");
        assertTrue(u.findByPrimaryKey(cer, u.getPrimaryKey()));
        // getDesc returns the unit description, and getLugTipCod returns the fourth column
        // inserted in setUp.
        assertEquals("Depto A 8", u.getDesc() + " " + u.getLugTipCod());
        assertTrue(new CCertificante().findByPrimaryKey(cer, new CCertificantePK("T4A")));
    }
}
