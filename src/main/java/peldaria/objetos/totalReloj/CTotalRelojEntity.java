/*
 * Maps rows of the TotalReloj table, each keyed by anio, mes and legajo, to and from Java objects
 * over plain JDBC. Each finder builds a SQL query, sometimes joining persona or RelojMotivo,
 * copies every result row into a new CTotalReloj and returns them in a Vector. findByPrimaryKey
 * instead copies the first match into this object. Two finders first ask CLtr for the certifying
 * units, keep those for which esHijo holds, and turn them into an IN list. The caller owns the
 * Connection: nothing here commits, rolls back or closes it, only the statements and result sets
 * each method opens.
 */
package peldaria.objetos.totalReloj;

import peldaria.framework.entity.CEntity;
import peldaria.framework.entity.CPrimaryKey;
import peldaria.framework.entity.CVo;
import peldaria.framework.error.CCodError;
import peldaria.framework.error.CException;
import peldaria.objetos.ltr.CLtr;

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
 * ERROR_SQL, passed to every CException below, is not declared here and reaches this class through
 * the interfaces it implements. An instance holds one row's values. The finders return new
 * CTotalReloj objects rather than filling this one; findByPrimaryKey is the exception.
 */
public class CTotalRelojEntity implements CEntity,CCodError {
    /**
     * Year and month are kept as text. getPrimaryKey quotes them, and insert and the finders bind
     * them with setString.
     */
    private	String	anio;
    private	String	mes;
    /**
     * Employee number. The finders join it to persona.per_legajo, and it is the one key part that
     * getPrimaryKey passes unquoted.
     */
    private BigDecimal	legajo;
    private	String	apellidoNombre;
    /**
     * The hour figures are plain strings that are stored and read as given; nothing in this class
     * parses or computes them.
     */
    private String	trabajadas;
    private	String  registradas;
    private	String	total;
    private	String  diferencia;
    private	String  categoria;
    /**
     * Integer columns. rs.getInt turns a SQL NULL in any of them into 0, so a zero here cannot be
     * told apart from a missing value.
     */
    private int totalHorarioProm;
    private int alerta;
    private int diferenciaDias;
  	private int diasDesc;
    /**
     * Only findByMotivoAnioMes and findByMotivoAnioMesCert fill this, from RelojMotivo.cantidad.
     * insert, createVO, getVO and findByPrimaryKey do not carry it, so elsewhere it stays 0.
     */
    private int cantidadMotivo;

    /**
     * Leaves every reference field null and every int field 0 until setters, getVO or
     * findByPrimaryKey fill them.
     */
    public CTotalRelojEntity(){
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

    public String getApellidoNombre() {

        return apellidoNombre;
    }

    public void setApellidoNombre(String apellidoNombre) {

        this.apellidoNombre = apellidoNombre;
    }

    public String getTrabajadas() {

        return trabajadas;
    }

    public void setTrabajadas(String trabajadas) {

        this.trabajadas = trabajadas;
    }

    public String getRegistradas() {

        return registradas;
    }

    public void setRegistradas(String registradas) {

        this.registradas = registradas;
    }

    public String getTotal() {

        return total;
    }

    public void setTotal(String total) {

        this.total = total;
    }

    public String getDiferencia() {

        return diferencia;
    }

    public void setDiferencia(String diferencia) {

        this.diferencia = diferencia;
    }

    public String getCategoria() {

        return categoria;
    }

    public void setCategoria(String categoria) {

        this.categoria = categoria;
    }

    public int getTotalHorarioProm() {

        return totalHorarioProm;
    }

    public void setTotalHorarioProm(int totalHorarioProm) {

        this.totalHorarioProm = totalHorarioProm;
    }

    public int getDiferenciaDias() {

        return diferenciaDias;
    }

    public void setDiferenciaDias(int diferenciaDias) {

        this.diferenciaDias = diferenciaDias;
    }

    public int getAlerta() {

        return alerta;
    }

    public void setAlerta(int alerta) {

        this.alerta = alerta;
    }

    /**
     * Copies the thirteen row values into a new CTotalRelojVO. cantidadMotivo is not copied, so a
     * VO made from a motivo finder result loses that count.
     */
    public CVo createVO() {
        CTotalRelojVO vo = new CTotalRelojVO();
        vo.setAlerta(alerta);
        vo.setAnio(anio);
        vo.setApellidoNombre(apellidoNombre);
        vo.setCategoria(categoria);
        vo.setDiferencia(diferencia);
        vo.setDiferenciaDias(diferenciaDias);
        vo.setLegajo(legajo);
        vo.setMes(mes);
        vo.setRegistradas(registradas);
        vo.setTotal(total);
        vo.setTotalHorarioProm(totalHorarioProm);
        vo.setTrabajadas(trabajadas);
	      vo.setDiasDesc(diasDesc);
        return vo;
    }

    /**
     * Reads the given VO into this entity, the reverse of createVO, and overwrites the same
     * thirteen fields. A null vo throws NullPointerException on the first getter.
     */
    public void getVO(
        CTotalRelojVO vo) {

        this.setAlerta(vo.getAlerta());
        this.setAnio(vo.getAnio());
        this.setApellidoNombre(vo.getApellidoNombre());
        this.setCategoria(vo.getCategoria());
        this.setDiferencia(vo.getDiferencia());
        this.setDiferenciaDias(vo.getDiferenciaDias());
        this.setLegajo(vo.getLegajo());
        this.setMes(vo.getMes());
        this.setRegistradas(vo.getRegistradas());
        this.setTotal(vo.getTotal());
        this.setTotalHorarioProm(vo.getTotalHorarioProm());
        this.setTrabajadas(vo.getTrabajadas());
	      this.setDiasDesc(vo.getDiasDesc());
    }

		/**
		 * Returns TotalReloj rows for people whose cert_codigo is one of the units that ltr.esHijo
		 * accepts for certCodigo. condicion narrows the rows further; it is appended after AND as
		 * raw SQL, so it must not be empty or the query fails and surfaces as CException. The
		 * result is a Vector of CTotalReloj, empty when no unit qualifies or no row matches.
		 */
		public Collection findByLegajosCert (
				Connection con
				,String condicion
				,String certCodigo
				) throws CException {
				String query;
				Statement stm=null;
				ResultSet rs=null;
				CTotalReloj totalReloj=null;
				Vector vobjeto=null;
   			CLtr ltr = null;

				try {
            ltr = new CLtr();
            // One esHijo call follows for each unit returned here, all on the same connection, so
            // the cost grows with the number of units.
            Collection certSede = ltr.findCetificantesSede(con);
						// IN list with the certifying units that depend on certCodigo
						String certificante = "cert_codigo in (";
						Iterator it = certSede.iterator();
						String ltrCodigo = "";
						// Each accepted code is added between single quotes and followed by a
						// comma.
						while (it.hasNext()) {
								ltrCodigo = (String)it.next();
								if (ltr.esHijo(con, certCodigo, ltrCodigo))
								   certificante += "'" + ltrCodigo + "',";
						}
						// If no unit qualified, the text still ends in "(". Returning here skips
						// the query entirely instead of sending an empty IN list, and it happens
						// before vobjeto is created.
						if (certificante.endsWith("(")) return new Vector();
						// Drops the trailing comma and closes the list. For example, with units X,
						// Y and Z and esHijo true for X and Z, the text "cert_codigo in ('X','Z',"
						// becomes "cert_codigo in ('X','Z')".
						certificante = certificante.substring(0,certificante.length()-1) + ")";

						vobjeto=new Vector();

						query = "SELECT A.* ";
						query += "        FROM TotalReloj A, persona B ";
						query += "       WHERE A.legajo = B.per_legajo ";
						// The unit filter and condicion both come after the persona join, so only
						// people that have a persona row can appear.
						query += "        AND " + certificante;
						query += "        AND " + condicion;

						// A plain Statement is used here because the whole query is built as text
						// with no markers to bind.
						stm=con.createStatement();
						rs=stm.executeQuery(query);
						// Each row becomes a new CTotalReloj. The column names must exist in the
						// result, or getInt or getString throws SQLException.
						while (rs.next()) {
								totalReloj=new CTotalReloj();
								totalReloj.setAlerta(rs.getInt("alerta"));
								totalReloj.setAnio(rs.getString("anio"));
								totalReloj.setApellidoNombre(rs.getString("apellidoNombre"));
								totalReloj.setCategoria(rs.getString("categoria"));
								totalReloj.setDiferencia(rs.getString("diferencia"));
								totalReloj.setDiferenciaDias(rs.getInt("diferenciaDias"));
								totalReloj.setLegajo(rs.getBigDecimal("legajo"));
								totalReloj.setMes(rs.getString("mes"));
								totalReloj.setRegistradas(rs.getString("registradas"));
								totalReloj.setTotal(rs.getString("total"));
								totalReloj.setTotalHorarioProm(rs.getInt("totalHorarioProm"));
								totalReloj.setTrabajadas(rs.getString("trabajadas"));
								totalReloj.setCategoria(rs.getString("categoria"));
								totalReloj.setDiasDesc(rs.getInt("diasDesc"));

								vobjeto.addElement(totalReloj);

						}
				} catch (SQLException e) {
						System.out.println(e.getMessage());
						// The message is printed and the SQLException is wrapped as ERROR_SQL.
						// Rows already read are dropped, because nothing is returned.
						throw new CException(ERROR_SQL, e);
				} finally {
						// The result set is closed before its statement. A close failure is also
						// rethrown as CException; because it is thrown from finally, it takes the
						// place of any exception already leaving the try block.
						try {
								if (rs != null) rs.close();
								if (stm != null) stm.close();
						} catch (SQLException ex) {
								ex.printStackTrace();
								throw new CException(ERROR_SQL, ex);
						}
				}
				return vobjeto;
		}


		/**
		 * Works like findByLegajosCert, but filters on persona.ltr_codigo equal to ltrCodigo,
		 * bound as a parameter, with no unit lookup. condicion is still appended as raw SQL after
		 * AND.
		 */
		public Collection findByLegajosLtr (
				Connection con
				,String condicion
				,String ltrCodigo
				) throws CException {
				String query;
				Statement stm=null;
				ResultSet rs=null;
				CTotalReloj totalReloj=null;
				Vector vobjeto=null;
   			CLtr ltr = null;

				try {
            ltr = new CLtr();

						vobjeto=new Vector();

						query = "SELECT A.* ";
						query += "        FROM TotalReloj A, persona B ";
						query += "       WHERE A.legajo = B.per_legajo ";
						query += "       AND  B.ltr_codigo = ?";
						query += "        AND " + condicion;

						// Writes the full query text to standard output on every call.
						System.out.println("query = " + query);

						PreparedStatement pstmt = con.prepareStatement(query);
						pstmt.setString(1, ltrCodigo);
						// stm holds a reference to the prepared statement so the shared finally
						// block closes it.
						stm=pstmt;
						rs=pstmt.executeQuery();
						while (rs.next()) {
								totalReloj=new CTotalReloj();
								totalReloj.setAlerta(rs.getInt("alerta"));
								totalReloj.setAnio(rs.getString("anio"));
								totalReloj.setApellidoNombre(rs.getString("apellidoNombre"));
								totalReloj.setCategoria(rs.getString("categoria"));
								totalReloj.setDiferencia(rs.getString("diferencia"));
								totalReloj.setDiferenciaDias(rs.getInt("diferenciaDias"));
								totalReloj.setLegajo(rs.getBigDecimal("legajo"));
								totalReloj.setMes(rs.getString("mes"));
								totalReloj.setRegistradas(rs.getString("registradas"));
								totalReloj.setTotal(rs.getString("total"));
								totalReloj.setTotalHorarioProm(rs.getInt("totalHorarioProm"));
								totalReloj.setTrabajadas(rs.getString("trabajadas"));
								totalReloj.setCategoria(rs.getString("categoria"));
								totalReloj.setDiasDesc(rs.getInt("diasDesc"));

								vobjeto.addElement(totalReloj);

						}
				} catch (SQLException e) {
						System.out.println(e.getMessage());
						throw new CException(ERROR_SQL, e);
				} finally {
						try {
								if (rs != null) rs.close();
								if (stm != null) stm.close();
						} catch (SQLException ex) {
								ex.printStackTrace();
								throw new CException(ERROR_SQL, ex);
						}
				}
				return vobjeto;
		}

		/**
		 * Returns the rows for one year and month of people whose persona.cert_codigo equals
		 * ltrCodigo, ordered by per_apellido.
		 */
		public Collection findByLtrAnioMes (
				Connection con
				,String ltrCodigo
				,String anio
				,String mes
				) throws CException {
				String query;
				Statement stm=null;
				ResultSet rs=null;
				CTotalReloj totalReloj=null;
				Vector vobjeto=null;

				try {
						vobjeto=new Vector();

						query = "";
						query += "SELECT A.*";
						query += "  FROM TotalReloj A, persona B";
						query += " WHERE A.legajo  = B.per_legajo ";
						query += "   AND A.anio    = ? ";
						query += "   AND A.mes     = ? ";
						query += "   AND B.cert_codigo = ? ";
						// People with per_estado 'A' always pass. Those with 'B' pass only when
						// per_fecegr is later than the fourth parameter, and any other state is
						// excluded. The OR sits inside its own parentheses so the anio, mes and
						// cert_codigo tests still apply to both branches.
						query += "   AND ( B.per_estado = 'A' or (B.per_estado = 'B' and B.per_fecegr > ?";
						query += ")) order by B.per_apellido";

						PreparedStatement pstmt = con.prepareStatement(query);
						pstmt.setString(1, anio);
						pstmt.setString(2, mes);
						pstmt.setString(3, ltrCodigo);
						// The fourth value is anio, a dash, mes and "-01", which names the first
						// day of the period. For example, mes "07" gives text ending in "-07-01";
						// mes is used exactly as passed, with no padding.
						pstmt.setString(4, anio + "-" + mes + "-01");
						stm=pstmt;
						rs=pstmt.executeQuery();
						while (rs.next()) {
								totalReloj=new CTotalReloj();
								totalReloj.setAlerta(rs.getInt("alerta"));
								totalReloj.setAnio(rs.getString("anio"));
								totalReloj.setApellidoNombre(rs.getString("apellidoNombre"));
								totalReloj.setCategoria(rs.getString("categoria"));
								totalReloj.setDiferencia(rs.getString("diferencia"));
								totalReloj.setDiferenciaDias(rs.getInt("diferenciaDias"));
								totalReloj.setLegajo(rs.getBigDecimal("legajo"));
								totalReloj.setMes(rs.getString("mes"));
								totalReloj.setRegistradas(rs.getString("registradas"));
								totalReloj.setTotal(rs.getString("total"));
								totalReloj.setTotalHorarioProm(rs.getInt("totalHorarioProm"));
								totalReloj.setTrabajadas(rs.getString("trabajadas"));
								totalReloj.setCategoria(rs.getString("categoria"));
								totalReloj.setDiasDesc(rs.getInt("diasDesc"));

								vobjeto.addElement(totalReloj);

						}
				} catch (SQLException e) {
						System.out.println(e.getMessage());
						throw new CException(ERROR_SQL, e);
				} finally {
						try {
								if (rs != null) rs.close();
								if (stm != null) stm.close();
						} catch (SQLException ex) {
								ex.printStackTrace();
								throw new CException(ERROR_SQL, ex);
						}
				}
				return vobjeto;
		}

		/**
		 * Returns the TotalReloj rows for the year and month that have a RelojMotivo row with the
		 * given motivo, matched on anio, mes and legajo. The extra cantidad column goes into
		 * cantidadMotivo. There is no persona join, so people are not filtered by unit or state.
		 */
		public Collection findByMotivoAnioMes (
				Connection con
				,String motivo
				,String anio
				,String mes
				) throws CException {
				String query;
				Statement stm=null;
				ResultSet rs=null;
				CTotalReloj totalReloj=null;
				Vector vobjeto=null;

				try {
						vobjeto=new Vector();

						query = "";
						query += "SELECT A.*, cantidad ";
						query += "  FROM TotalReloj A, RelojMotivo B";
						query += " WHERE A.anio    = B.anio";
						query += "   AND A.mes     = B.mes ";
						query += "   AND A.legajo  = B.legajo ";
						query += "   AND A.anio    = ? ";
						query += "   AND A.mes     = ? ";
						query += "   AND B.motivo  = ?";

						PreparedStatement pstmt = con.prepareStatement(query);
						pstmt.setString(1, anio);
						pstmt.setString(2, mes);
						pstmt.setString(3, motivo);
						stm=pstmt;
						rs=pstmt.executeQuery();
						while (rs.next()) {
								totalReloj=new CTotalReloj();
								totalReloj.setAlerta(rs.getInt("alerta"));
								totalReloj.setAnio(rs.getString("anio"));
								totalReloj.setApellidoNombre(rs.getString("apellidoNombre"));
								totalReloj.setCategoria(rs.getString("categoria"));
								totalReloj.setDiferencia(rs.getString("diferencia"));
								totalReloj.setDiferenciaDias(rs.getInt("diferenciaDias"));
								totalReloj.setLegajo(rs.getBigDecimal("legajo"));
								totalReloj.setMes(rs.getString("mes"));
								totalReloj.setRegistradas(rs.getString("registradas"));
								totalReloj.setTotal(rs.getString("total"));
								totalReloj.setTotalHorarioProm(rs.getInt("totalHorarioProm"));
								totalReloj.setTrabajadas(rs.getString("trabajadas"));
								totalReloj.setCategoria(rs.getString("categoria"));
								totalReloj.setDiasDesc(rs.getInt("diasDesc"));
								// Only the two motivo finders read this column, because only their
								// queries select cantidad.
								totalReloj.setCantidadMotivo(rs.getInt("cantidad"));

								vobjeto.addElement(totalReloj);
						}
				} catch (SQLException e) {
						System.out.println(e.getMessage());
						throw new CException(ERROR_SQL, e);
				} finally {
						try {
								if (rs != null) rs.close();
								if (stm != null) stm.close();
						} catch (SQLException ex) {
								ex.printStackTrace();
								throw new CException(ERROR_SQL, ex);
						}
				}
				return vobjeto;
		}

		/**
		 * Combines findByMotivoAnioMes with the unit IN list built as in findByLegajosCert, and
		 * joins persona through RelojMotivo.legajo. It returns an empty Vector before querying
		 * when no unit qualifies.
		 */
		public Collection findByMotivoAnioMesCert (
				Connection con
				,String motivo
				,String anio
				,String mes
				,String certCodigo
				) throws CException {
				String query;
				Statement stm=null;
				ResultSet rs=null;
				CTotalReloj totalReloj=null;
				Vector vobjeto=null;
  			CLtr ltr = null;

				try {
            ltr = new CLtr();
            Collection certSede = ltr.findCetificantesSede(con);
						// IN list with the certifying units that depend on certCodigo
						String certificante = "cert_codigo in (";
						Iterator it = certSede.iterator();
						String ltrCodigo = "";
						while (it.hasNext()) {
								ltrCodigo = (String)it.next();
								if (ltr.esHijo(con, certCodigo, ltrCodigo))
								   certificante += "'" + ltrCodigo + "',";
						}
						if (certificante.endsWith("(")) return new Vector();
						certificante = certificante.substring(0,certificante.length()-1) + ")";

						vobjeto=new Vector();

						query = "";
						query += "SELECT A.*, cantidad ";
						query += "  FROM TotalReloj A, RelojMotivo B, persona C";
						query += " WHERE A.anio    = B.anio";
						query += "   AND A.mes     = B.mes ";
						query += "   AND A.legajo  = B.legajo ";
						query += "   AND B.legajo  = C.per_legajo ";
						// The IN list is literal text, so the three markers that follow are still
						// numbered 1 to 3 when bound below.
						query += "        AND " + certificante;
						query += "   AND A.anio    = ? ";
						query += "   AND A.mes     = ? ";
						query += "   AND B.motivo  = ?";

						PreparedStatement pstmt = con.prepareStatement(query);
						pstmt.setString(1, anio);
						pstmt.setString(2, mes);
						pstmt.setString(3, motivo);
						stm=pstmt;
						rs=pstmt.executeQuery();
						while (rs.next()) {
								totalReloj=new CTotalReloj();
								totalReloj.setAlerta(rs.getInt("alerta"));
								totalReloj.setAnio(rs.getString("anio"));
								totalReloj.setApellidoNombre(rs.getString("apellidoNombre"));
								totalReloj.setCategoria(rs.getString("categoria"));
								totalReloj.setDiferencia(rs.getString("diferencia"));
								totalReloj.setDiferenciaDias(rs.getInt("diferenciaDias"));
								totalReloj.setLegajo(rs.getBigDecimal("legajo"));
								totalReloj.setMes(rs.getString("mes"));
								totalReloj.setRegistradas(rs.getString("registradas"));
								totalReloj.setTotal(rs.getString("total"));
								totalReloj.setTotalHorarioProm(rs.getInt("totalHorarioProm"));
								totalReloj.setTrabajadas(rs.getString("trabajadas"));
								totalReloj.setCategoria(rs.getString("categoria"));
								totalReloj.setDiasDesc(rs.getInt("diasDesc"));
								totalReloj.setCantidadMotivo(rs.getInt("cantidad"));

								vobjeto.addElement(totalReloj);
						}
				} catch (SQLException e) {
						System.out.println(e.getMessage());
						throw new CException(ERROR_SQL, e);
				} finally {
						try {
								if (rs != null) rs.close();
								if (stm != null) stm.close();
						} catch (SQLException ex) {
								ex.printStackTrace();
								throw new CException(ERROR_SQL, ex);
						}
				}
				return vobjeto;
		}

    /**
     * Finds instances of TotalReloj that satisfy the clause condicion. Thus th
     * parameter string should include only the kind of conditions that follow
     * the where keyword in a SQL sentence. Like for example, saldo > 0 and laCaracteristica = "lc".
     *
     * @param condicion condition to restrict set of returned instances.
     * @param con       connection to use.
     * @return collection of found TotalReloj  objects.
     * @throws CException on error.
     *
     */
    public Collection findWhere(Connection con, String condicion) throws CException {
        String query;
        Statement stm = null;
        ResultSet rs = null;
        CTotalReloj totalReloj = null;
        Vector vobjeto = null;

        try {
            vobjeto = new Vector();

            // condicion goes right after WHERE exactly as given, so an empty string yields invalid
            // SQL and a CException.
            query = "SELECT * FROM TotalReloj WHERE " + condicion;

            stm = con.createStatement();
            rs = stm.executeQuery(query);
            while (rs.next()) {
                totalReloj = new CTotalReloj();
                totalReloj.setAlerta(rs.getInt("alerta"));
                totalReloj.setAnio(rs.getString("anio"));
                totalReloj.setApellidoNombre(rs.getString("apellidoNombre"));
                totalReloj.setCategoria(rs.getString("categoria"));
                totalReloj.setDiferencia(rs.getString("diferencia"));
                totalReloj.setDiferenciaDias(rs.getInt("diferenciaDias"));
                totalReloj.setLegajo(rs.getBigDecimal("legajo"));
                totalReloj.setMes(rs.getString("mes"));
                totalReloj.setRegistradas(rs.getString("registradas"));
                totalReloj.setTotal(rs.getString("total"));
                totalReloj.setTotalHorarioProm(rs.getInt("totalHorarioProm"));
                totalReloj.setTrabajadas(rs.getString("trabajadas"));
                totalReloj.setCategoria(rs.getString("categoria"));
								totalReloj.setDiasDesc(rs.getInt("diasDesc"));

                vobjeto.addElement(totalReloj);
            }
        } catch (SQLException e) {
            System.out.println(e.getMessage());
            throw new CException(ERROR_SQL, e);
        } finally {
            try {
                if (rs != null) rs.close();
                if (stm != null) stm.close();
            } catch (SQLException ex) {
                ex.printStackTrace();
                throw new CException(ERROR_SQL, ex);
            }
        }
        return vobjeto;
    }

    /**
     *Finds all instances of TotalReloj
     *
     * @param con connection to use.
     * @return collection of found TotalReloj  objects.
     * @throws CException on error.
     */
    public Collection findAll(Connection con) throws CException {
        // The always-true condition turns findWhere into a read of the whole table, with one
        // CTotalReloj per row.
        return findWhere(con, " 1 = 1 ");
    }


    /**
     * Finds the instance of TotalReloj with the primary key value that indicates this data object.
     *
     * @param con connection to use.
     * @throws CException on error.
     */
    public boolean findByPrimaryKey(Connection con) throws CException {
        // Builds the key from this object's current anio, mes and legajo, so all three must be set
        // before the call.
        return findByPrimaryKey(con, getPrimaryKey());
    }


    /**
     * Finds the instance of TotalReloj with the pk primary key value.
     * It also assigns this entity the retrieved values.
     *
     * @param con connection to use.
     * @param pk  primary key to find.
     * @throws CException on error.
     */
    public boolean findByPrimaryKey(Connection con, CPrimaryKey pk) throws CException {
        CTotalReloj totalReloj = null;
        Collection col;

        // The key's SQL text is passed to findWhere. A key that matches several rows still
        // succeeds, but only the first row returned is used.
        col = findWhere(con, pk.getSqlWhere());
        if (col == null) return false;
        else if (col.isEmpty()) return false;
        else {
            Iterator it = col.iterator();
            if (it.hasNext()) {
                totalReloj = (CTotalReloj) it.next();

                // Copies the finder's values into this object. cantidadMotivo is left as it was,
                // because findWhere never fills it.
                this.setAlerta(totalReloj.getAlerta());
                this.setAnio(totalReloj.getAnio());
                this.setApellidoNombre(totalReloj.getApellidoNombre());
                this.setCategoria(totalReloj.getCategoria());
                this.setDiferencia(totalReloj.getDiferencia());
                this.setDiferenciaDias(totalReloj.getDiferenciaDias());
                this.setLegajo(totalReloj.getLegajo());
                this.setMes(totalReloj.getMes());
                this.setRegistradas(totalReloj.getRegistradas());
                this.setTotal(totalReloj.getTotal());
                this.setTotalHorarioProm(totalReloj.getTotalHorarioProm());
                this.setTrabajadas(totalReloj.getTrabajadas());
                this.setCategoria(totalReloj.getCategoria());
								this.setDiasDesc(totalReloj.getDiasDesc());
            } else return false;
        }
        // true means this object now holds the found row. On false, its fields are unchanged.
        return true;
    }


    /**
     * Does nothing: the primary key is made of anio, mes and legajo,
     * which are given by the caller.
     *
     * @param con connection to use.
     */
    public void setNewPrimaryKey(Connection con) throws CException {

    }


    /**
     * Returns a primary key object with the anio, mes and legajo values of this object.
     *
     * @return pk for this object.
     */
    public CPrimaryKey getPrimaryKey() {
        CPrimaryKey pk = new CPrimaryKey();


        // anio and mes are wrapped in single quotes to form SQL string literals, so mes "07"
        // becomes '07'. A null anio or mes becomes the quoted text 'null' through string
        // concatenation.
        pk.addField("anio", "'" + anio + "'");
        pk.addField("mes", "'" + mes + "'");
        // legajo goes in as the BigDecimal itself, unquoted, matching the numeric setBigDecimal
        // binding that insert uses.
        pk.addField("legajo", legajo);

        return pk;
    }


    /**
     * Inserts this instance of TotalReloj . Returns the number of inserted rows.
     *
     * @param con connection to use.
     * @return number of inserted rows.
     * @throws CException Exception thrown on error.
     */
    public int insert(Connection con) throws CException {
        // Writes this object as one new row. ret starts at -1, but an SQLException throws instead
        // of returning, so any value returned is the driver's update count.
        String query = "";
        int ret = -1;
        PreparedStatement pstmt = null;


        try {


            query += "INSERT INTO TotalReloj ( anio, mes, legajo, apellidoNombre, trabajadas,";
            query += "registradas, total, diferencia, categoria, totalHorarioProm, diferenciaDias, alerta, diasDesc) ";
            // The thirteen markers follow the column order above, and the setters below repeat
            // that order by index, so a column added to one list must be added to both.
            query += " VALUES( ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?) ";

            pstmt = con.prepareStatement(query);

            pstmt.setString(1, getAnio());
            pstmt.setString(2, getMes());
            pstmt.setBigDecimal(3, getLegajo());
            pstmt.setString(4, getApellidoNombre());
            pstmt.setString(5, getTrabajadas());
            pstmt.setString(6, getRegistradas());
            pstmt.setString(7, getTotal());
            pstmt.setString(8, getDiferencia());
            pstmt.setString(9, getCategoria());
            // int fields are bound with setInt, so fields never set are stored as 0 rather than
            // NULL.
            pstmt.setInt(10, getTotalHorarioProm());
            pstmt.setInt(11, getDiferenciaDias());
            pstmt.setInt(12, getAlerta());
            pstmt.setInt(13, getDiasDesc());

            ret = pstmt.executeUpdate();
        } catch (SQLException e) {
            System.out.println(e.getMessage());
            throw new CException(ERROR_SQL, e);
        } finally {
            try {
                // Unlike the finders, a failure while closing the statement is only printed, not
                // rethrown.
                if (pstmt != null) pstmt.close();
            } catch (SQLException ex) {
                ex.printStackTrace();
            }
        }
        return ret;
    }

    /**
     * Does not update anything; always returns 0.
     *
     * @param con connection to use.
     * @return always 0.
     * @throws CException Exception thrown on error.
     */
    public int update(Connection con) throws CException {
        return 0;
    }


    /**
     * Does not delete anything; always returns 0.
     *
     * @param con connection to use.
     * @return always 0.
     * @throws CException Exception thrown on error.
     */
    public int delete(Connection con) throws CException {
        return 0;
    }


    /**
     * Delete all instances of primary data class that satisfy the argument condition.
     *
     * @param con       connection to use.
     * @param condicion condition to restrict set to delete.
     * @return number of affected rows.
     * @throws CException Exception thrown on error.
     */
    public int deleteWhere(Connection con, String condicion) throws CException {
        // Deletes every TotalReloj row that condicion matches, with condicion placed raw after
        // WHERE. For example, "legajo = 10" removes that person's rows for every year and month,
        // and "1 = 1" empties the table.
        String query;
        int ret;
        Statement stm = null;
        ResultSet rs = null;

        try {
            stm = con.createStatement();

            query = "";
            query = "DELETE FROM TotalReloj ";
            query += " WHERE " + condicion;

            // Returns the number of rows deleted, which is zero when nothing matched.
            ret = stm.executeUpdate(query);

        } catch (SQLException e) {
            System.out.println(e.getMessage());
            throw new CException(ERROR_SQL, e);
        } finally {
            try {
                if (stm != null) stm.close();
                if (rs != null) rs.close();
            } catch (SQLException ex) {
                ex.printStackTrace();
            }
        }
        return ret;
    }

		/**
		 * diasDesc is read by every finder, inserted, and carried through createVO and getVO like
		 * the other int columns.
		 */
		public int getDiasDesc() {
				return diasDesc;
		}

		public void setDiasDesc(int diasDesc) {
				this.diasDesc = diasDesc;
		}

		/**
		 * Holds a meaningful value only on objects built by the motivo finders.
		 */
		public int getCantidadMotivo() {
				return cantidadMotivo;
		}

		public void setCantidadMotivo(int cantidadMotivo) {
				this.cantidadMotivo = cantidadMotivo;
		}
}
