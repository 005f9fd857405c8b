/*
 * Holds one row of the Modulo table, and provides both the database lookups that build these rows
 * and in-memory filters over collections of them. Every query goes through the private findWhere,
 * which appends the caller's condition, binds string parameters in order and returns rows sorted
 * by orden. The filters (by rol and visibility, by custom entries, by certificado, and hiding)
 * take a collection already loaded and return a narrowed or altered collection, so their results
 * can be passed from one to the next. ocultarModulos sets visible to 0, and a later findByRol then
 * leaves those modules out.
 */
package peldaria.objetos;

import peldaria.framework.error.CCodError;
import peldaria.framework.error.CException;
import peldaria.objetos.moduloCustom.CModuloCustom;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

public class  Modulo {

    /**
     * Compared as a string by every filter; findByCustom matches it against the text form of the
     * custom entry's id.
     */
    private String idModulo;
    private String descripcion;
    private String idGrupoIni;
    /**
     * findByRol treats 1 as shown; ocultarModulos sets it to 0.
     */
    private int visible;
    /**
     * findWhere sorts every query result by this column.
     */
    private int orden;
    private String rol;
    private String href;
    private String idMenuIni;

    /*
   * funcion que selecciona los modulos por Rol del usuario
    */
    public Collection findByRol(Collection colModulo, String rol) {
        // Always a fresh Vector, so null or empty input yields an empty collection rather than
        // null, and the input collection is left untouched.
        Vector colModulos = new Vector();
        Modulo modulo = null;
        Iterator it = null;

        if (colModulo != null && !colModulo.isEmpty()) {
            it = colModulo.iterator();
            while (it.hasNext()) {
                modulo = (Modulo) it.next();
                // Both conditions must hold, so a module of the right rol with visible 0 is
                // dropped; a null rol argument matches nothing, since equals returns false for
                // null.
                if (modulo.getRol().equals(rol) && modulo.getVisible() == 1) {
                    colModulos.addElement(modulo);
                }
            }
            return colModulos;
        }
        return colModulos;
    }

    /**
     * Linear search returning the first module whose idModulo equals the argument, or null when
     * none matches or the collection is null or empty.
     */
    public Modulo findByModulo(Collection colModulos, String idModulo) {
        Modulo modulo = null;
        Iterator it = null;
        if (colModulos != null && !colModulos.isEmpty()) {
            it = colModulos.iterator();
            while (it.hasNext()) {
                modulo = (Modulo) it.next();
                if (modulo.getIdModulo().equals(idModulo)) {
                    return modulo;
                }
            }
        }
        return null;
    }

    /**
     * Removes each module whose idModulo and rol pair appears among the CModuloCustom entries from
     * findByIdModuloRol but has no stored entry for the given custom. setCustom fills in the
     * custom before findByPrimaryKey checks for it. With no candidate entries the input is
     * returned unchanged.
     */
    public Collection findByCustom(Connection con, Collection cModulo, String custom) throws CException {

        /**Quito el módulo si el custom no posee la entrada de modulocustom correspondiente */
        CModuloCustom moduloCustom = new CModuloCustom();
        Collection cModuloCustom = moduloCustom.findByIdModuloRol(con);
        if (cModuloCustom == null || cModuloCustom.size() == 0) {
            return cModulo;
        } else {
            Iterator itC = cModuloCustom.iterator();
            while (itC.hasNext()) {
                CModuloCustom mCustom = (CModuloCustom) itC.next();
                mCustom.setCustom(custom);
                if (!mCustom.findByPrimaryKey(con)) {
                    // A new Vector is built for each missing entry and replaces cModulo, so the
                    // caller's collection is not modified. Example: a missing entry (3, ADM) drops
                    // module ("3","ADM") but keeps ("3","USR").
                    Vector cNewModulo = new Vector();
                    Iterator iter = cModulo.iterator();
                    while (iter.hasNext()) {
                        Modulo newModulo = (Modulo) iter.next();
                        // A module is kept unless both idModulo and rol match the entry; the
                        // entry's id is compared through toString.
                        if (!newModulo.getIdModulo().equals(mCustom.getIdModulo().toString())
                                || !newModulo.getRol().equals(mCustom.getRol())) {
                            cNewModulo.add(newModulo);
                        }
                    }
                    cModulo = cNewModulo;
                }
            }
            return cModulo;
        }
    }

    /*
    * Funcion para ocultar modulos
    */
    public Collection findByCertificado(Connection con, Collection cModulo, String certificado) throws CException {

        // Works in place on cModulo: it copies the contents to an array, clears the collection,
        // then adds back the chosen modules. The caller's collection therefore changes and must
        // support clear and add. An empty collection is returned as is.
        if (cModulo.size() > 0) {

            Modulo[] tempModulo = new Modulo[cModulo.size()];
            cModulo.toArray(tempModulo);

            cModulo.clear();

            Modulo modulo;
            // With certificado "0" only modules "7" and "1" are re-added; with "1" all of them are
            // re-added in their original order. Any other value leaves the collection cleared, so
            // it is returned empty. Example: modules 1, 2, 7 with "0" yield 1, 7.
            if (certificado.equals("0")) {
                for (int i = 0; i < tempModulo.length; i++) {
                    modulo = tempModulo[i];
                    if (modulo.idModulo.equals("7") || modulo.idModulo.equals("1")) {
                        cModulo.add(modulo);
                    }
                }
                return cModulo;
            } else if (certificado.equals("1")) {
                for (int i = 0; i < tempModulo.length; i++) {
                    cModulo.add(tempModulo[i]);
                }
                return cModulo;
            }
        }
        return cModulo;
    }


    /**
     * Binds no parameters, so condicion must contain no ? placeholders.
     */
    public Collection findWhere(Connection con, String condicion) throws CException {
        return this.findWhere(con, condicion, new String[0]);
    }

    /**
     * Runs SELECT * FROM Modulo with the caller's condition and ORDER BY orden, then maps every
     * row into a new Modulo. An SQLException becomes a CException with ERROR_SQL.
     */
    private Collection findWhere(Connection con, String condicion, String[] parametros) throws CException {
        PreparedStatement stm = null;
        ResultSet rs = null;
        Modulo modulo = null;
        Vector vobjeto = null;
        String query;

        try {
            vobjeto = new Vector();
            query = "SELECT * FROM Modulo WHERE " + condicion + " Order By orden";
            stm = con.prepareStatement(query);
            // JDBC parameter indexes start at 1, hence i + 1; the array length must equal the
            // number of ? in condicion.
            for (int i = 0; i < parametros.length; i++) {
                stm.setString(i + 1, parametros[i]);
            }
            rs = stm.executeQuery();
            while (rs.next()) {
                modulo = new Modulo();
                modulo.setIdModulo(rs.getString("idModulo"));
                modulo.setDescripcion(rs.getString("descripcion"));
                modulo.setIdGrupoIni(rs.getString("idGrupoIni"));
                modulo.setIdMenuIni(rs.getString("idMenuIni"));
                modulo.setRol(rs.getString("rol"));
                modulo.setHref(rs.getString("href"));
                modulo.setOrden(rs.getInt("orden"));
                modulo.setVisible(rs.getInt("visible"));
                vobjeto.addElement(modulo);
            }
        } catch (SQLException e) {
            // The error is printed and reaches the caller.
            System.out.println(e.getMessage());
            throw new CException(CCodError.ERROR_SQL, e);
        } finally {
            // The result set is closed before its statement; a close failure is only printed, so
            // it does not replace the returned result or an exception already thrown.
            try {
                if (rs != null) rs.close();
                if (stm != null) stm.close();
            } catch (SQLException ex) {
                ex.printStackTrace();
            }
        }
        return vobjeto;
    }

    public Collection findAll(Connection con) throws CException {
        // The always-true condition returns every row, ordered by orden.
        return this.findWhere(con, " 1 = 1 ");
    }


    /**
     * Retorna el modulo con el idModulo indicado
     */
    public Modulo findByPrimaryKey(Connection con, String idModulo) throws CException {
        Modulo modulo = null;
        Iterator it;
        // The first row is returned, or null when no row has this idModulo.
        Collection col = this.findWhere(con, "idModulo = ?", new String[]{idModulo});

        if (!col.isEmpty()) {
            it = col.iterator();
            if (it.hasNext()) {
                modulo = (Modulo) it.next();
            }
        }
        return modulo;
    }

    public Modulo findByIdModuloRol(Connection con, String idModulo, String rol) throws CException {
        Modulo modulo = null;
        Iterator it;
        // Both values are bound as strings. The loop returns on its first element, so only the
        // first row by orden is used, and null results when nothing matches.
        Collection col = this.findWhere(con, "idModulo = ? and rol = ?", new String[]{idModulo, rol});
        if (!col.isEmpty()) {
            it = col.iterator();
            while (it.hasNext()) {
                modulo = (Modulo) it.next();
                return modulo;
            }
        }
        return null;
    }

    /**
     * Returns a new Vector holding the same Modulo objects, so setting visible to 0 also changes
     * the instances in cModulo. Example: ids 1, 2, 5 all come back, with 2 and 5 at visible 0, and
     * a later findByRol then filters those two out.
     */
    public Collection ocultarModulos(Collection cModulo) {

        /**Método que oculta todos los módulos excepto el módulo 1 */

        Vector vModulo = new Vector();

        Iterator it = cModulo.iterator();
        while (it.hasNext()) {

            Modulo modulo = (Modulo) it.next();
            if (!modulo.getIdModulo().equals("1")) {
                modulo.setVisible(0);
            }
            vModulo.add(modulo);
        }
        return vModulo;
    }

    public String getIdModulo() {
        return idModulo;
    }

    public void setIdModulo(String idModulo) {
        this.idModulo = idModulo;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public void setIdGrupoIni(String idGrupoIni) {
        this.idGrupoIni = idGrupoIni;
    }

    public String getIdGrupoIni() {
        return idGrupoIni;
    }

    public void setOrden(int orden) {
        this.orden = orden;
    }

    public int getOrden() {
        return orden;
    }

    public void setVisible(int visible) {
        this.visible = visible;
    }

    public int getVisible() {
        return visible;
    }

    public void setRol(String rol) {
        this.rol = rol;
    }

    public String getRol() {
        return rol;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public String getHref() {
        return href;
    }

    public void setIdMenuIni(String idMenuIni) {
        this.idMenuIni = idMenuIni;
    }

    public String getIdMenuIni() {
        return idMenuIni;
    }
}
