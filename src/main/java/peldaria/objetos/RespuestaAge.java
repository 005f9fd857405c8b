/*
 * Maps the RespuestaAge table to objects, each instance being one stored answer tied to a consulta
 * through idConsulta. Reads go through the private findWhere, which appends a condition, binds
 * string parameters and builds one object per row; findAll, findByPrimaryKey and findByIdConsulta
 * are thin wrappers over it. insert writes the current field values as a new row.
 */
package peldaria.objetos;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

public class RespuestaAge {

    private BigDecimal idRespuesta;
    private String respuesta;
    private String cuil;
    private String legajo;
    /**
     * Filled only when reading; insert uses the database's NOW() instead of this field.
     */
    private Timestamp fecha;
    private String medioRespuesta;
    private BigDecimal idConsulta;

    public Collection findWhere(Connection con, String condicion) throws Exception {
        return this.findWhere(con, condicion, new String[0]);
    }

    /**
     * No ORDER BY is appended, so row order is whatever the database returns.
     */
    private Collection findWhere(Connection con, String condicion, String[] parametros) throws Exception {
        PreparedStatement stm = null;
        ResultSet rs = null;
        RespuestaAge respuesta = null;
        Vector vobjeto = null;
        String query;

        try {
            vobjeto = new Vector();
            query = "SELECT * FROM RespuestaAge WHERE " + condicion;
            stm = con.prepareStatement(query);
            // Each element is bound as a string at the 1-based index i + 1, so the array length
            // must match the number of ? in condicion.
            for (int i = 0; i < parametros.length; i++) {
                stm.setString(i + 1, parametros[i]);
            }

            rs = stm.executeQuery();

            while (rs.next()) {
                respuesta = new RespuestaAge();
                // Both id columns are read as strings and converted to BigDecimal, so each must
                // hold non-null numeric text. new BigDecimal(null) throws NullPointerException,
                // which the SQLException handler does not catch.
                respuesta.setIdRespuesta(new BigDecimal(rs.getString("idRespuesta")));
                respuesta.setCuil(rs.getString("cuil"));
                respuesta.setFecha(rs.getTimestamp("fecha"));
                respuesta.setMedioRespuesta(rs.getString("medioRespuesta"));
                respuesta.setLegajo(rs.getString("legajo"));
                respuesta.setIdConsulta(new BigDecimal(rs.getString("idConsulta")));
                respuesta.setRespuesta(rs.getString("respuesta"));
                vobjeto.addElement(respuesta);
            }
        } catch (SQLException e) {
            // The failure is printed and reaches the caller.
            System.out.println("Error al obtener las respuestas para AGE: " + e.getMessage());
            // The new Exception carries only the message text, not the SQLException as its cause.
            throw new Exception("Error al obtener las respuestas para AGE: " + e.getMessage());
        } finally {
            try {
                if (rs != null) rs.close();
                if (stm != null) stm.close();
            } catch (SQLException ex) {
                ex.printStackTrace();
            }
        }

        return vobjeto;
    }

    public Collection findAll(Connection con) throws Exception {
        return this.findWhere(con, " 1 = 1 ");
    }

    public RespuestaAge findByPrimaryKey(Connection con, String registroID) throws Exception {
        RespuestaAge registro = null;
        Iterator it;
        // registroID is bound as a string against idRespuesta; returns the first row, or null when
        // there is none.
        Collection col = this.findWhere(con, " idRespuesta = ? ", new String[]{registroID});

        if (!col.isEmpty()) {
            it = col.iterator();
            if (it.hasNext()) {
                registro = (RespuestaAge) it.next();
            }
        }
        return registro;
    }

    public RespuestaAge findByIdConsulta(Connection con, String idConsulta) throws Exception {
        RespuestaAge registro = null;
        Iterator it;
        // Because the query has no ORDER BY, it does not fix which row is returned when several
        // share an idConsulta; null when none match.
        Collection col = this.findWhere(con, " idConsulta = ?", new String[]{idConsulta});
        if (!col.isEmpty()) {
            it = col.iterator();
            if (it.hasNext()) {
                registro = (RespuestaAge) it.next();
            }
        }
        return registro;
    }

    /**
     * Inserts idConsulta, respuesta, cuil, legajo and medioRespuesta from this object. idRespuesta
     * is left out of the column list, and the database sets fecha with NOW(). Returns true only if
     * executeUpdate completes; an SQLException is printed and yields false instead of being
     * thrown. This object's idRespuesta and fecha are not updated afterwards.
     */
    public boolean insert(Connection con) {
        String query;
        boolean ret = false;
        PreparedStatement stm = null;

        try {
            query = "INSERT INTO RespuestaAge( idConsulta, respuesta, cuil, legajo, fecha, medioRespuesta) VALUES (" +
                    "?, ?, ?, ?, NOW(), ?" +
                    ")";
            stm = con.prepareStatement(query);
            // Placeholder order follows the column list, with NOW() in the fecha slot, so
            // medioRespuesta is parameter 5 although it is the sixth column.
            stm.setBigDecimal(1, getIdConsulta());
            stm.setString(2, getRespuesta());
            stm.setString(3, getCuil());
            stm.setString(4, getLegajo());
            stm.setString(5, getMedioRespuesta());
            stm.executeUpdate();
            ret = true;
        } catch (SQLException e) {
            System.out.println(e.getMessage());
        } finally {
            try {
                if (stm != null) stm.close();
            } catch (SQLException ex) {
                ex.printStackTrace();
            }
        }

        return ret;
    }

    public BigDecimal getIdRespuesta() {
        return idRespuesta;
    }

    public void setIdRespuesta(BigDecimal idRespuesta) {
        this.idRespuesta = idRespuesta;
    }

    public void setCuil(String cuil) {
        this.cuil = cuil;
    }

    public String getCuil() {
        return cuil;
    }

    public void setLegajo(String legajo) {
        this.legajo = legajo;
    }

    public String getLegajo() {
        return legajo;
    }

    public void setFecha(Timestamp fecha) {
        this.fecha = fecha;
    }

    public Timestamp getFecha() {
        return fecha;
    }

    public String getRespuesta() {
        return respuesta;
    }

    public void setRespuesta(String respuesta) {
        this.respuesta = respuesta;
    }

    public void setIdConsulta(BigDecimal idConsulta) {
        this.idConsulta = idConsulta;
    }

    public BigDecimal getIdConsulta() {
        return idConsulta;
    }

    public void setMedioRespuesta(String medioRespuesta) {
        this.medioRespuesta = medioRespuesta;
    }

    public String getMedioRespuesta() {
        return medioRespuesta;
    }
}
