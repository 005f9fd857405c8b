/*
 * Maps rows of the RelojMotivo table, one cantidad per anio, mes, legajo and motivo, to
 * CRelojMotivo objects over a JDBC Connection supplied by the caller. findByAnioMes and
 * findByAnioMesHis build those counts by grouping the Reloj and Reloj_his tables, and insert
 * writes one object back. findResumenLegajo sums the stored counts per motivo across a year. Every
 * query method returns a new Vector, which is empty when no row matches, and wraps any
 * SQLException in a CException carrying ERROR_SQL. The connection is never opened, committed or
 * closed here, so transaction control stays with the caller.
 */
package peldaria.objetos.relojMotivo;

import peldaria.framework.entity.CEntity;
import peldaria.framework.entity.CPrimaryKey;
import peldaria.framework.entity.CVo;
import peldaria.framework.error.CCodError;
import peldaria.framework.error.CException;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

/**
 * ERROR_SQL, used in every catch, is not declared in this class, so it comes from the implemented
 * interfaces.
 */
public class CRelojMotivoEntity implements CEntity, CCodError {

    /**
     * anio and mes are text and are bound with setString; legajo is a decimal; cantidad is an int
     * that stays 0 until set.
     */
    private String anio;
    private String mes;
    private BigDecimal legajo;
    private String motivo;
    private int cantidad;

    public CRelojMotivoEntity() {
    }

    public String getAnio() {
        return anio;
    }

    public void setAnio(String anio) {
        this.anio = anio;
    }

    public String getMes() {
        return mes;
    }

    public void setMes(String mes) {
        this.mes = mes;
    }

    public BigDecimal getLegajo() {
        return legajo;
    }

    public void setLegajo(BigDecimal legajo) {
        this.legajo = legajo;
    }

    public String getMotivo() {
        return motivo;
    }

    public void setMotivo(String motivo) {
        this.motivo = motivo;
    }

    public int getCantidad() {
        return cantidad;
    }

    public void setCantidad(int cantidad) {
        this.cantidad = cantidad;
    }

    /**
     * Devuelve los datos de los atributos de este objeto VA en un VO
     * evitando los tipos VA.
     * @return VO con con los datos del vo.
     */
    public CVo createVO() {
        // Fills a fresh CRelojMotivoVO with all five fields, including cantidad even when it is
        // still 0.
        CRelojMotivoVO vo = new CRelojMotivoVO();
        vo.setAnio(anio);
        vo.setCantidad(cantidad);
        vo.setLegajo(legajo);
        vo.setMes(mes);
        vo.setMotivo(motivo);

        return vo;
    }

    /**
     * Consulta por condicion.
     * @param con conexion a la base.
     * @param condicion condicion where.
     * @return Collecion con los datos de la consulta.
     * @throws CException ecepcion
     */
    public Collection findWhere(Connection con, String condicion) throws CException {

        Statement stm = null;
        ResultSet rs = null;
        String query = "";
        CRelojMotivo relojMotivo = null;
        Vector vobjeto = null;

        try {
            vobjeto = new Vector();
            // condicion is appended unchanged after WHERE, so it must be a complete SQL boolean
            // expression; findAll passes 1 = 1 and findByPrimaryKey passes the key's getSqlWhere
            // text.
            query = "SELECT * FROM RelojMotivo WHERE " + condicion;
            stm = con.createStatement();
            rs = stm.executeQuery(query);
            // Each row becomes a new CRelojMotivo with all five columns set. A NULL cantidad reads
            // as 0 through getInt.
            while (rs.next()) {
                relojMotivo = new CRelojMotivo();
                relojMotivo.setAnio(rs.getString("anio"));
                relojMotivo.setCantidad(rs.getInt("cantidad"));
                relojMotivo.setLegajo(rs.getBigDecimal("legajo"));
                relojMotivo.setMes(rs.getString("mes"));
                relojMotivo.setMotivo(rs.getString("motivo"));
                vobjeto.addElement(relojMotivo);
            }
        } catch (SQLException e) {
            System.out.println(e.getMessage());
            // The message is printed before wrapping, so the SQL error appears on standard output
            // even when the caller handles the CException.
            throw new CException(ERROR_SQL, e);
        } finally {
            // Closing runs on success and failure alike. A close error is also thrown as
            // CException, and it then takes the place of any exception already leaving the try
            // block.
            try {
                if (rs != null) {
                    rs.close();
                }
                if (stm != null) {
                    stm.close();
                }
            } catch (SQLException ex) {
                ex.printStackTrace();
                throw new CException(ERROR_SQL, ex);
            }
        }
        return vobjeto;
    }

    /**
     * Totals cantidad per motivo for one legajo over every month of anio, skipping rows whose
     * motivo is empty text. For example, rows (mes 01, motivo X, 2) and (mes 03, motivo X, 5)
     * yield one object with motivo X and cantidad 7. Only motivo and cantidad are set on the
     * results; anio, mes and legajo stay null.
     */
    public Collection findResumenLegajo(Connection con, String anio, String legajo) throws CException {

        PreparedStatement stm = null;
        ResultSet rs = null;
        String query = "";
        CRelojMotivo relojMotivo = null;
        Vector vobjeto = null;

        try {
            vobjeto = new Vector();
            query = "SELECT motivo, SUM(cantidad) as cantidad ";
            query += "        FROM RelojMotivo ";
            query += "       WHERE anio = ?";
            query += "         AND legajo = ?";
            query += "         AND motivo <> '' ";
            query += "       GROUP BY motivo ";
            stm = con.prepareStatement(query);
            stm.setString(1, anio);
            // legajo is bound as text here, while insert binds it with setBigDecimal.
            stm.setString(2, legajo);
            rs = stm.executeQuery();
            while (rs.next()) {
                relojMotivo = new CRelojMotivo();
                relojMotivo.setMotivo(rs.getString("motivo"));
                relojMotivo.setCantidad(rs.getInt("cantidad"));
                vobjeto.addElement(relojMotivo);
            }
        } catch (SQLException e) {
            System.out.println(e.getMessage());
            throw new CException(ERROR_SQL, e);
        } finally {
            try {
                if (rs != null) {
                    rs.close();
                }
                if (stm != null) {
                    stm.close();
                }
            } catch (SQLException ex) {
                ex.printStackTrace();
                throw new CException(ERROR_SQL, ex);
            }
        }
        return vobjeto;
    }

    /**
     * Builds monthly counts from the Reloj table: one object per legajo and motivo pair, with
     * cantidad equal to the number of Reloj rows whose fecha falls in the given year and month.
     * anio and mes are copied from the arguments rather than read back. The objects carry all five
     * fields that insert writes.
     */
    public Collection findByAnioMes(Connection con, String anio, String mes) throws CException {

        PreparedStatement stm = null;
        ResultSet rs = null;
        String query = "";
        CRelojMotivo relojMotivo = null;
        Vector vobjeto = null;
        String motivo = "";

        try {
            vobjeto = new Vector();
            query = "SELECT legajo, motivo, count(*) as cantidad";
            query += " from Reloj where Year(fecha) = ?";
            query += " and Month(fecha) = ?";
            query += " group by legajo, motivo";
            stm = con.prepareStatement(query);
            stm.setString(1, anio);
            stm.setString(2, mes);
            rs = stm.executeQuery();
            while (rs.next()) {
                relojMotivo = new CRelojMotivo();
                relojMotivo.setAnio(anio);
                relojMotivo.setCantidad(rs.getInt("cantidad"));
                // legajo is parsed from text: 0123 becomes 123, but a NULL value
                // (NullPointerException) or text such as 12A or a space before the digits
                // (NumberFormatException) drops the row. The partly filled object is then
                // discarded.
                try {
                    relojMotivo.setLegajo(new BigDecimal(rs.getString("legajo")));
                } catch (NumberFormatException | NullPointerException ex) {
                    continue;
                }
                relojMotivo.setMes(mes);
                motivo = rs.getString("motivo");
                // A NULL motivo is stored as empty text. If these objects are inserted,
                // findResumenLegajo later leaves them out of its totals because it filters motivo
                // <> ''.
                if (motivo == null) {
                    relojMotivo.setMotivo("");
                } else {
                    relojMotivo.setMotivo(motivo);
                }
                vobjeto.addElement(relojMotivo);
            }
        } catch (SQLException e) {
            System.out.println(e.getMessage());
            throw new CException(ERROR_SQL, e);
        } finally {
            try {
                if (rs != null) {
                    rs.close();
                }
                if (stm != null) {
                    stm.close();
                }
            } catch (SQLException ex) {
                ex.printStackTrace();
                throw new CException(ERROR_SQL, ex);
            }
        }
        return vobjeto;
    }

    /**
     * Same grouping and row handling as findByAnioMes, but it counts rows of Reloj_his instead of
     * Reloj.
     */
    public Collection findByAnioMesHis(Connection con, String anio, String mes) throws CException {

        PreparedStatement stm = null;
        ResultSet rs = null;
        String query = "";
        CRelojMotivo relojMotivo = null;
        Vector vobjeto = null;
        String motivo = "";

        try {
            vobjeto = new Vector();
            query = "SELECT legajo, motivo, count(*) as cantidad";
            query += " from Reloj_his where Year(fecha) = ?";
            query += " and Month(fecha) = ?";
            query += " group by legajo, motivo";
            stm = con.prepareStatement(query);
            stm.setString(1, anio);
            stm.setString(2, mes);
            rs = stm.executeQuery();
            while (rs.next()) {
                relojMotivo = new CRelojMotivo();
                relojMotivo.setAnio(anio);
                relojMotivo.setCantidad(rs.getInt("cantidad"));
                // Same skip rule as findByAnioMes: a NULL or non-numeric legajo drops the row.
                try {
                    relojMotivo.setLegajo(new BigDecimal(rs.getString("legajo")));
                } catch (NumberFormatException | NullPointerException ex) {
                    continue;
                }
                relojMotivo.setMes(mes);
                motivo = rs.getString("motivo");
                if (motivo == null) {
                    relojMotivo.setMotivo("");
                } else {
                    relojMotivo.setMotivo(motivo);
                }
                vobjeto.addElement(relojMotivo);
            }
        } catch (SQLException e) {
            System.out.println(e.getMessage());
            throw new CException(ERROR_SQL, e);
        } finally {
            try {
                if (rs != null) {
                    rs.close();
                }
                if (stm != null) {
                    stm.close();
                }
            } catch (SQLException ex) {
                ex.printStackTrace();
                throw new CException(ERROR_SQL, ex);
            }
        }
        return vobjeto;
    }

    /**
     * Consulta por pk -- no hecho, siempre devuelve false.
     * @param con conexion a la base.
     * @return siempre false.
     * @throws CException ecepcion
     */
    public boolean findByPrimaryKey(Connection con) throws CException {
        return false;
    }

    /**
     * Consulta por PK.
     * @param con conexion a la base.
     * @param pk clave primaria con el WHERE
     * @return true si se encontro el registro y se cargaron sus datos.
     * @throws CException ecepcion
     */
    public boolean findByPrimaryKey(Connection con, CPrimaryKey pk) throws CException {
        CRelojMotivo relojMotivo = null;
        Collection col = null;
        // Runs findWhere with the key's WHERE text and copies the first returned row into this
        // object. With no match it returns false and leaves the current fields untouched. If
        // several rows match, only the first in result order is loaded.
        col = this.findWhere(con, pk.getSqlWhere());
        if (col == null) {
            return false;
        } else {
            if (!col.isEmpty()) {
                Iterator it = col.iterator();
                if (it.hasNext()) {
                    relojMotivo = (CRelojMotivo) it.next();

                    this.setAnio(relojMotivo.getAnio());
                    this.setCantidad(relojMotivo.getCantidad());
                    this.setLegajo(relojMotivo.getLegajo());
                    this.setMes(relojMotivo.getMes());
                    this.setMotivo(relojMotivo.getMotivo());

                    return true;
                } else {
                    return false;
                }
            } else {
                return false;
            }
        }
    }

    public void setNewPrimaryKey(Connection con) throws CException {
    }

    public CPrimaryKey getPrimaryKey() {
        // anio and mes are quoted as they are, and legajo goes in unquoted as a number. motivo has
        // each backslash and each single quote doubled before quoting, so it's becomes 'it''s' and
        // a\b becomes 'a\\b'. A null motivo becomes the text null through String.valueOf.
        CPrimaryKey pk = new CPrimaryKey();
        pk.addField("anio", "'" + this.anio + "'");
        pk.addField("motivo", "'" + String.valueOf(this.motivo).replace("\\", "\\\\").replace("'", "''") + "'");
        pk.addField("legajo", this.legajo);
        pk.addField("mes", "'" + this.mes + "'");
        return pk;
    }

    /**
     * Consulta todos.
     * @param con conexion a la base.
     * @return Collecion con los datos de la consulta.
     * @throws CException ecepcion
     */
    public Collection findAll(Connection con) throws CException {
        // 1 = 1 is true for every row, so findWhere returns the whole RelojMotivo table.
        return findWhere(con, " 1 = 1 ");
    }

    /**
     * Inserta este objeto en la base.
     * @param con conexion a la base.
     * @return cantidad de registros insertados.
     * @throws CException ecepcion
     */
    public int insert(Connection con) throws CException {
        // Writes the five fields as one new RelojMotivo row and returns the count reported by
        // executeUpdate, which is 1 when the row is added.
        PreparedStatement stm = null;
        String query = "";
        int ret = 0;
        try {

            query += "INSERT INTO RelojMotivo ( anio, mes, legajo, motivo, cantidad) ";
            query += " VALUES( ?, ?, ?, ?, ?)";

            stm = con.prepareStatement(query);

            // String.valueOf turns a null anio, mes or motivo into the text null, so those columns
            // receive that word instead of SQL NULL.
            stm.setString(1, String.valueOf(this.getAnio()));
            stm.setString(2, String.valueOf(this.getMes()));
            stm.setBigDecimal(3, this.getLegajo());
            stm.setString(4, String.valueOf(this.getMotivo()));
            stm.setInt(5, this.getCantidad());

            ret = stm.executeUpdate();

        } catch (SQLException e) {
            System.out.println(e.getMessage());
            throw new CException(ERROR_SQL, e);
        } finally {
            // Unlike the query methods, this method only prints a close failure, so the insert
            // count is still returned.
            try {
                if (stm != null) {
                    stm.close();
                }
            } catch (SQLException ex) {
                ex.printStackTrace();
            }
        }
        return ret;
    }

    /**
     * Actualiza este objeto en la base -- no esta hecho.
     * @param con conexion a la base.
     * @return cantidad de registros actualizados.
     * @throws CException ecepcion
     */
    public int update(Connection con) throws CException {
        return 0;
    }

    /**
     * Borra el objeto por clave primaria -- no esta hecho.
     * @param con conexion a la base.
     * @return cantidad de registros borrados.
     * @throws CException ecepcion
     */
    public int delete(Connection con) throws CException {
        return 0;
    }

    /**
     * Borrar por condicion (WHERE)
     * @param con conexion a la base.
     * @param condicion condicion where.
     * @return cantidad de registros borrados.
     * @throws CException ecepcion
     */
    public int deleteWhere(Connection con, String condicion) throws CException {

        Statement stm = null;
        int ret = 0;
        String query = "";
        ResultSet rs = null;

        try {
            stm = con.createStatement();
            query = "";
            // The caller's condition alone decides which rows go, so passing 1 = 1 would empty the
            // table. The return value is the number of rows deleted.
            query = "DELETE FROM RelojMotivo ";
            query += " WHERE " + condicion;
            ret = stm.executeUpdate(query);
        } catch (SQLException e) {
            System.out.println(e.getMessage());
            throw new CException(ERROR_SQL, e);
        } finally {
            try {
                if (stm != null) {
                    stm.close();
                }
                if (rs != null) {
                    rs.close();
                }
            } catch (SQLException ex) {
                // A close failure is printed only, so the delete count is still returned.
                ex.printStackTrace();
            }
        }
        return ret;
    }
}
