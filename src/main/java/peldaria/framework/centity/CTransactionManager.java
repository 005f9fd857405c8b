package peldaria.framework.centity;

import peldaria.framework.error.CCodError;
import peldaria.framework.error.CException;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * <u>Transaction Manager:
 * <br /> <b>Description:</b></u>
 * <br /> Esta clase posee los metodos de transacciones(commit and rollback).
 */
public class CTransactionManager {

    /**
     * Hace Commit de los cambios realizados en la DataBase con la conexion dada por parametro.
     * @param con
     * @throws CException
     */
    public static void commit(Connection con) throws CException {
        // Commit throws SQLException if the connection is in auto-commit mode; every SQLException
        // is rethrown as CException code 1.
        try {
            con.commit();
        } catch (SQLException ex) {
            throw new CException(CCodError.ERROR_SQL, ex);
        }
    }

    /**
     * cancela los cambios realizados en la DataBase, al estado anterior a la ultima actualizacion
     * o transaccion, con la conexion dada por parametro.
     * @param con
     * @throws CException
     */
    public static void rollback(Connection con) throws CException {
        // Rollback also needs auto-commit off, and its SQLException is wrapped the same way.
        try {
            con.rollback();
        } catch (SQLException ex) {
            throw new CException(CCodError.ERROR_SQL, ex);
        }
    }
}
