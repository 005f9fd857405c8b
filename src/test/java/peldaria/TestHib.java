package peldaria;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import net.sf.hibernate.Transaction;
import peldaria.framework.hibernate.CHibernateUtil;

/**
 * Filas de los tests de Hibernate, por JDBC (TestDb.global()): legajos 950000-950099 y códigos
 * que empiezan con 'H5', para no tocar las filas de otros tests sobre la misma base.
 */
public final class TestHib {

    private static final String[] BORRAR = {
        "DELETE FROM mail WHERE per_legajo BETWEEN 950000 AND 950099",
        "DELETE FROM telefono WHERE per_legajo BETWEEN 950000 AND 950099",
        "DELETE FROM persona WHERE per_legajo BETWEEN 950000 AND 950099",
        "DELETE FROM ltr WHERE ltr_codigo LIKE 'H5%'",
        "DELETE FROM categoria WHERE categ_codigo LIKE 'H5%'",
        "DELETE FROM escalafon WHERE item_codigo LIKE 'H5%'",
        "DELETE FROM localidad WHERE loc_codigo LIKE 'H5%'",
        "DELETE FROM partido WHERE pdo_codigo LIKE 'H5%'",
        "DELETE FROM provincia WHERE prv_codigo LIKE 'H5%'",
        "DELETE FROM pais WHERE pais_codigo LIKE 'H5%'"};

    private TestHib() {
    }

    public static void sql(String sql, Object... valores) throws SQLException {
        try (Connection con = TestDb.global(); PreparedStatement ps = con.prepareStatement(sql)) {
            for (int i = 0; i < valores.length; i++) {
                ps.setObject(i + 1, valores[i]);
            }
            ps.executeUpdate();
        }
    }

    /** Primera columna de la primera fila, o null si no hay filas. */
    public static String valor(String sql, Object... valores) throws SQLException {
        try (Connection con = TestDb.global(); PreparedStatement ps = con.prepareStatement(sql)) {
            for (int i = 0; i < valores.length; i++) {
                ps.setObject(i + 1, valores[i]);
            }
            ResultSet rs = ps.executeQuery();
            return rs.next() ? rs.getString(1) : null;
        }
    }

    /** Deshace tx si quedó abierta, cierra la sesión del hilo y borra las filas de prueba. */
    public static void limpiar(Transaction tx) throws Exception {
        CHibernateUtil.rollbackTransaction(tx);
        CHibernateUtil.closeSession();
        for (String s : BORRAR) {
            sql(s);
        }
    }
}
