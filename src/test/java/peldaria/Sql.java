package peldaria;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;

/** Plain SQL for test fixtures: the rows a test inserts and deletes (keys 910000 up, codes T4...). */
public final class Sql {

    private Sql() {
    }

    public static void run(Connection c, String... sql) throws SQLException {
        try (Statement s = c.createStatement()) {
            for (String q : sql) s.executeUpdate(q);
        }
    }

    /** Workplaces T4R (root) > T4A (certifying site, cert T4A) > T4B; deleted by clean(). */
    public static void ltr(Connection global) throws SQLException {
        run(global, "INSERT INTO ltr (ltr_codigo, ltr_tipcod, ltr_descrip, ltr_nivel, ltr_coddep, ltr_habili, cert_codigo)"
                + " VALUES ('T4R','1','RAIZ',1,NULL,-1,''), ('T4A','8','DEPTO A',2,'T4R',-1,'T4A'),"
                + " ('T4B','3','OFICINA B',3,'T4A',-1,'T4A')");
    }

    /** A person of certifier T4A, workplace T4B, category code starting with categ. */
    public static void persona(Connection global, int legajo, String apellido, String categ) throws SQLException {
        run(global, "INSERT INTO persona (per_legajo, per_apellido, per_nombre, item_codigo, categ_codigo, ltr_codigo,"
                + " cert_codigo, per_estado) VALUES (" + legajo + ",'" + apellido + "','Ana','T4I','" + categ
                + "1','T4B','T4A','A')");
    }

    public static void clean(Connection global) throws SQLException {
        run(global, "DELETE FROM ltr WHERE ltr_codigo LIKE 'T4%'", "DELETE FROM persona WHERE per_legajo BETWEEN 910000 AND 910999",
                "DELETE FROM escalafon WHERE item_codigo LIKE 'T4%'");
    }
}
