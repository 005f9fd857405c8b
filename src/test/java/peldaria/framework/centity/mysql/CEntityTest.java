/*
 * Runs CEntity against the project's MariaDB through a caller's subclass over one table row:
 * insert, read by key, full and column-limited update, value-object copy, findAll, lookups through
 * caller-built statements, getId and delete. Null dates and zero dates are checked both ways, once
 * through the entity and once through raw SQL text from guardado. The single test owns the row for
 * key LEGAJO from insert until the delete in its finally block.
 */
package peldaria.framework.centity.mysql;

import org.junit.Test;
import peldaria.TestDb;
import peldaria.framework.centity.CVo;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import static org.junit.Assert.*;

/** J17 on the project's MariaDB, through a caller's subclass over table perAdi (legajo 990000017). */
public class CEntityTest {

    /** A caller's entity: public fields hold the column names, pk* the key. */
    public static class PerAdi extends CEntity {
        public String pkPerLegajo = "per_legajo";
        public String nkPeradiCalle = "peradi_calle";
        public String nkPeradiFecnac = "peradi_fecnac";
        public String nkPeradiFecing = "peradi_fecing";
        /**
         * Row values live in these private fields behind the getter/setter pairs, apart from the
         * public column-name strings above; a null SDate is how a zero date appears after reading.
         */
        private BigDecimal perLegajo;
        private String peradiCalle;
        private SDate peradiFecnac;
        private SDate peradiFecing;

        protected String getTableName() { return "perAdi"; }
        public BigDecimal getPerLegajo() { return perLegajo; }
        public void setPerLegajo(BigDecimal v) { perLegajo = v; }
        public String getPeradiCalle() { return peradiCalle; }
        public void setPeradiCalle(String v) { peradiCalle = v; }
        public SDate getPeradiFecnac() { return peradiFecnac; }
        public void setPeradiFecnac(SDate v) { peradiFecnac = v; }
        public SDate getPeradiFecing() { return peradiFecing; }
        public void setPeradiFecing(SDate v) { peradiFecing = v; }
    }

    /** Its value object, found by createVO as the entity's name plus "VO". */
    public static class PerAdiVO extends CVo {
        private BigDecimal perLegajo;
        private String peradiCalle;
        private SDate peradiFecnac;
        private SDate peradiFecing;

        public BigDecimal getPerLegajo() { return perLegajo; }
        public void setPerLegajo(BigDecimal v) { perLegajo = v; }
        public String getPeradiCalle() { return peradiCalle; }
        public void setPeradiCalle(String v) { peradiCalle = v; }
        public SDate getPeradiFecnac() { return peradiFecnac; }
        public void setPeradiFecnac(SDate v) { peradiFecnac = v; }
        public SDate getPeradiFecing() { return peradiFecing; }
        public void setPeradiFecing(SDate v) { peradiFecing = v; }
    }

    /**
     * The test inserts this key itself and asserts exactly one row inserted, so no perAdi row may
     * already hold it.
     */
    private static final BigDecimal LEGAJO = new BigDecimal(990000017);

    private static PerAdi leer(Connection con) throws Exception {
        // A fresh instance with only the key set ensures every other value comes from the database
        // and not from the object that wrote it.
        PerAdi p = new PerAdi();
        p.setPerLegajo(LEGAJO);
        assertTrue(p.findByPrimaryKey(con));
        return p;
    }

    /** The stored text of both dates, as the server holds them. */
    private static String guardado(Connection con) throws Exception {
        // CONCAT_WS skips NULL arguments, so peradi_fecing is wrapped in IFNULL to show a stored
        // NULL as the text NULL instead of dropping it.
        ResultSet rs = con.createStatement().executeQuery("SELECT CONCAT_WS('|', CAST(peradi_fecnac AS CHAR),"
                + " IFNULL(CAST(peradi_fecing AS CHAR), 'NULL')) FROM perAdi WHERE per_legajo = " + LEGAJO);
        assertTrue(rs.next());
        return rs.getString(1);
    }

    @Test
    public void fechasNulasComoCeroYDeVuelta() throws Exception {
        // The connection is closed by try-with-resources after the delete and the final lookup.
        try (Connection con = TestDb.global()) {
            PerAdi p = new PerAdi();
            p.setPerLegajo(LEGAJO);
            p.setPeradiCalle("Calle 1");
            p.setPeradiFecnac(new SDate("1970-05-04"));
            // The finally block deletes the row even when an assertion fails, so a later run can
            // insert the same key again.
            try {
                assertEquals(1, p.insert(con));
                // peradi_fecing was never set, yet the insert stored the zero date 0000-00-00
                // rather than NULL.
                assertEquals("1970-05-04|0000-00-00", guardado(con));
                PerAdi r = leer(con);
                assertEquals("Calle 1", r.getPeradiCalle());
                assertEquals("1970-05-04", r.getPeradiFecnac().toString());
                // The zero date written by the insert reads back as null.
                assertNull(r.getPeradiFecing());

                // Swapping which date is null checks that a full update also writes a null date as
                // 0000-00-00.
                r.setPeradiFecnac(null);
                r.setPeradiFecing(new SDate("2001-02-03"));
                r.setPeradiCalle("Calle 2");
                assertEquals(1, r.update(con));
                assertEquals("0000-00-00|2001-02-03", guardado(con));
                r = leer(con);
                assertNull(r.getPeradiFecnac());
                assertEquals("2001-02-03", r.getPeradiFecing().toString());

                // Only peradi_fecing is listed, so the changed street stays Calle 2 in the table;
                // in this column-limited update the null date is stored as SQL NULL, not as the
                // zero date the full update wrote.
                r.setPeradiCalle("no se guarda");
                r.setPeradiFecing(null);
                assertEquals(1, r.update(con, new String[]{"peradi_fecing"}));
                assertEquals("0000-00-00|NULL", guardado(con));
                r = leer(con);
                assertEquals("Calle 2", r.getPeradiCalle());
                assertNull(r.getPeradiFecing());

                // The value object carries r's values; changing its birth date and copying it into
                // a new entity shows the copy takes both the key and the changed date from the
                // value object.
                PerAdiVO vo = (PerAdiVO) r.createVO();
                assertEquals("Calle 2", vo.getPeradiCalle());
                vo.setPeradiFecnac(new SDate("1999-12-31"));
                PerAdi c = new PerAdi();
                c.copyPropertiesFromVO(vo);
                assertEquals("1999-12-31", c.getPeradiFecnac().toString());
                assertEquals(LEGAJO, c.getPerLegajo());

                // Rows are matched by toString, so r must print the same as its copy returned by
                // findAll.
                boolean hallado = false;
                for (Object o : new PerAdi().findAll(con)) hallado |= o.toString().equals(r.toString());
                assertTrue(hallado);
                // findByUniqueResult fills the entity from a caller-prepared statement whose
                // columns follow the entity's properties.
                PreparedStatement ps = con.prepareStatement(
                        "SELECT per_legajo, peradi_calle, peradi_fecnac, peradi_fecing FROM perAdi WHERE per_legajo = ?");
                ps.setBigDecimal(1, LEGAJO);
                PerAdi u = new PerAdi();
                assertTrue(u.findByUniqueResult(ps));
                assertEquals(r.toString(), u.toString());
                // The same lookup with the table under the alias lastUpdate must still return the
                // row.
                ps = con.prepareStatement("SELECT per_legajo, peradi_calle, peradi_fecnac, peradi_fecing"
                        + " FROM perAdi lastUpdate WHERE lastUpdate.per_legajo = ?");
                ps.setBigDecimal(1, LEGAJO);
                assertTrue(new PerAdi().findByUniqueResult(ps));

                // Two consecutive calls must differ by exactly one, e.g. 41 then 42.
                BigDecimal id = p.getId(con);
                assertEquals(id.add(BigDecimal.ONE), p.getId(con));
            } finally {
                assertEquals(1, p.delete(con));
            }
            // After the delete in finally, the key lookup reports no row.
            assertFalse(p.findByPrimaryKey(con));
        }
    }
}
