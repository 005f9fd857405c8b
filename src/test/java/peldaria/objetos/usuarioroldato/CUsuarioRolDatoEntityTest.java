/*
 * Grants the data value T4A to user 910026 under role T4ROL, then checks that lookups by Usuario
 * match on both user id and role. Once the grant has a withdrawal user and date, the lookups stop
 * returning it.
 */
package peldaria.objetos.usuarioroldato;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import peldaria.Sql;
import peldaria.TestDb;
import peldaria.auth.Usuario;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.util.Collections;
import java.util.Vector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class CUsuarioRolDatoEntityTest {

    private Connection con;

    @Before
    public void setUp() throws Exception {
        con = TestDb.global();
        Sql.run(con, "DELETE FROM UsuarioRolDato WHERE id = 910026");
    }

    @After
    public void tearDown() throws Exception {
        Sql.run(con, "DELETE FROM UsuarioRolDato WHERE id = 910026");
        con.close();
    }

    @Test
    public void dataGrantedToUserAndRole() throws Exception {
        CUsuarioRolDato u = new CUsuarioRolDato();
        u.setId(new BigDecimal("910026"));
        u.setUsrId("910026");
        u.setRol("T4ROL");
        u.setDato("T4A");
        u.setUsuarioAlta("adm");
        u.setFechaAlta(Date.valueOf("2003-01-01"));
        assertEquals(1, u.insert(con));
        Usuario usr = new Usuario(910026, "T4ROL");
        // The granted data values come back as a Vector, here holding only T4A.
        assertEquals(new Vector<>(Collections.singleton("T4A")), u.findDatoByUsuario(con, usr));
        // The same user id with a different role finds nothing, so the role is part of the match.
        assertEquals(0, u.findByUsuario(con, new Usuario(910026, "OTRO")).size());
        CUsuarioRolDato k = new CUsuarioRolDato();
        k.setId(new BigDecimal("910026"));
        assertTrue(k.findByPrimaryKey(con, k.getPrimaryKey()));
        assertEquals("T4A", k.getDato());
        // Withdrawing the grant keeps the row, since tearDown still has to delete it, but
        // findByUsuario no longer returns it.
        u.setUsuarioBaja("adm");
        u.setFechaBaja(Date.valueOf("2003-02-01"));
        assertEquals(1, u.update(con));
        assertEquals(0, u.findByUsuario(con, usr).size());
    }
}
