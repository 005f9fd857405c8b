/*
 * Checks the JDBC objects Consulta and RespuestaAge on the global database. A query is inserted,
 * read back by the id that insert returns, answered and updated. An answer record is then stored
 * and found two ways, and finally the query is deleted. Rows for employee 910028 are removed
 * before and after each test, so runs do not see each other's data.
 */
package peldaria.objetos;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import peldaria.Sql;
import peldaria.TestDb;

import java.math.BigDecimal;
import java.sql.Connection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/** J28: an employee's query, its answer, and the answer sent to the employee. */
public class ConsultaTest {

    private Connection con;

    @Before
    public void setUp() throws Exception {
        con = TestDb.global();
        clean();
    }

    @After
    public void tearDown() throws Exception {
        clean();
        con.close();
    }

    private void clean() throws Exception {
        // Both tables are cleared by employee number, which also removes rows left by a failed
        // run.
        Sql.run(con, "DELETE FROM Consulta WHERE Legajo = '910028'", "DELETE FROM RespuestaAge WHERE legajo = '910028'");
    }

    @Test
    public void queryAndAnswer() throws Exception {
        Consulta c = new Consulta();
        c.setLegajo("910028");
        c.setIdConcepto(3);
        c.setDetalleConsulta("T4 pregunta");
        c.setUsuarioAlta("T4");
        // insert returns the new key as a string, and every later lookup uses it.
        String id = c.insert(con);
        Consulta f = c.findByPrimaryKey(con, id);
        // getDesc returns the query text set with setDetalleConsulta.
        assertEquals("T4 pregunta 3", f.getDesc() + " " + f.getIdConcepto());
        // The test never sets FechaAlta, so a non-null value shows that insert or the table fills
        // it in.
        assertNotNull(f.getFechaAlta());
        f.setRespuestaConsulta("T4 respuesta");
        f.setEstado(2);
        f.update(con);
        // Re-reading through c shows that the update reached the database, not just the object f.
        assertEquals("T4 respuesta 2", c.findByPrimaryKey(con, id).getRespuestaConsulta() + " " + c.findByPrimaryKey(con, id).getEstado());

        RespuestaAge r = new RespuestaAge();
        // The answer is linked to the query by converting the string id to BigDecimal.
        r.setIdConsulta(new BigDecimal(id));
        r.setRespuesta("T4 respuesta");
        r.setLegajo("910028");
        r.setMedioRespuesta("mail");
        assertTrue(r.insert(con));
        // findByIdConsulta returns the answer with its generated id, which then feeds a
        // primary-key lookup.
        RespuestaAge g = r.findByIdConsulta(con, id);
        assertNotNull(g.getFecha());
        assertEquals("mail", r.findByPrimaryKey(con, g.getIdRespuesta().toString()).getMedioRespuesta());

        f.delete(con);
        // After delete, findByPrimaryKey returns null instead of throwing.
        assertNull(c.findByPrimaryKey(con, id));
    }

    @Test
    public void failedInsertIsReported() throws Exception {
        // Closing the connection first makes insert fail. The test expects an exception whose
        // message starts with "Error al insertar en Consulta".
        Connection closed = TestDb.global();
        closed.close();
        try {
            new Consulta().insert(closed);
            fail();
        } catch (Exception e) {
            assertTrue(e.getMessage().startsWith("Error al insertar en Consulta"));
        }
    }
}
