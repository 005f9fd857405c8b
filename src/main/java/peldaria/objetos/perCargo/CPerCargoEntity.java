/*
 * Maps rows of the perCargo table and implements the CEntity interface directly rather than
 * extending a base class. findWhere runs a SELECT with caller-supplied condition text and copies
 * each row into a new CPerCargo. findAll and findByPrimaryKey(con, pk) both go through findWhere,
 * and the latter copies the first match into this object. getPrimaryKey builds a key from
 * per_legajo and pcar_orden, the same two columns CPerCargoPK uses. createVO copies the fields
 * into a CPerCargoVO for passing elsewhere.
 */
package peldaria.objetos.perCargo;

import peldaria.framework.entity.CEntity;
import peldaria.framework.entity.CPrimaryKey;
import peldaria.framework.entity.CVo;
import peldaria.framework.error.CCodError;
import peldaria.framework.error.CException;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

/**
 * Entidad de la tabla perCargo.
 */
public class CPerCargoEntity implements CEntity, CCodError {

  /**
   * private fields
   */
  private BigDecimal  perLegajo;
  /**
   * The int fields default to 0 until set, so an unloaded entity reports order 0 and type 0.
   */
  private int         pCarOrden;
  private String      carCodigo;
  private Date	      pCarFecIni;
  private Date		    pCarFecHas;
  private String	    pCarHabili;
  private int			    pCarTipo;
  private Date		    pCarFecJur;
  private Date		    pCarFecVigencia;
  private Date        PCarFecIng;

@Override
public CVo createVO() {
	// Copies nine fields one at a time into a new VO. Later assignments on this entity do not
	// reach the VO, but both objects share the same Date and BigDecimal instances.
	CPerCargoVO perCVO = new CPerCargoVO();
	perCVO.setCarCodigo(this.carCodigo);
	perCVO.setPCarFecHas(this.pCarFecHas);
	perCVO.setPCarFecIni(this.pCarFecIni);
	perCVO.setPCarFecJur(this.pCarFecJur);
	perCVO.setPCarFecVigencia(this.pCarFecVigencia);
	perCVO.setPCarHabili(this.pCarHabili);
	perCVO.setPCarOrden(this.pCarOrden);
	perCVO.setPCarTipo(this.pCarTipo);
	perCVO.setPerLegajo(this.perLegajo);
	return perCVO;
}

  /**
   * @return the perLegajo
   */
  public BigDecimal getPerLegajo() {
    return this.perLegajo;
  }

  /**
   * @param perLegajo the perLegajo to set
   */
  public void setPerLegajo(BigDecimal perLegajo) {
    this.perLegajo = perLegajo;
  }

  /**
   * @return the pCarOrden
   */
  public int getPCarOrden() {
    return this.pCarOrden;
  }

  /**
   * @param pCarOrden the pCarOrden to set
   */
  public void setPCarOrden(int pCarOrden) {
    this.pCarOrden = pCarOrden;
  }

  /**
   * @return the carCodigo
   */
  public String getCarCodigo() {
    return this.carCodigo;
  }

  /**
   * @param carCodigo the carCodigo to set
   */
  public void setCarCodigo(String carCodigo) {
    this.carCodigo = carCodigo;
  }

  /**
   * @return the pCarFecIni
   */
  public Date getPCarFecIni() {
    return this.pCarFecIni;
  }

  /**
   * @param pCarFecIni the pCarFecIni to set
   */
  public void setPCarFecIni(Date pCarFecIni) {
    this.pCarFecIni = pCarFecIni;
  }

  /**
   * @return the pCarFecHas
   */
  public Date getPCarFecHas() {
    return this.pCarFecHas;
  }

  /**
   * @param pCarFecHas the pCarFecHas to set
   */
  public void setPCarFecHas(Date pCarFecHas) {
    this.pCarFecHas = pCarFecHas;
  }

  /**
   * @return the pCarHabili
   */
  public String getPCarHabili() {
    return this.pCarHabili;
  }

  /**
   * @param pCarHabili the pCarHabili to set
   */
  public void setPCarHabili(String pCarHabili) {
    this.pCarHabili = pCarHabili;
  }

  /**
   * @return the pCarTipo
   */
  public int getPCarTipo() {
    return this.pCarTipo;
  }

  /**
   * @param pCarTipo the pCarTipo to set
   */
  public void setPCarTipo(int pCarTipo) {
    this.pCarTipo = pCarTipo;
  }

  /**
   * @return the pCarFecJur
   */
  public Date getPCarFecJur() {
    return this.pCarFecJur;
  }

  /**
   * @param pCarFecJur the pCarFecJur to set
   */
  public void setPCarFecJur(Date pCarFecJur) {
    this.pCarFecJur = pCarFecJur;
  }

  /**
   * @return the pCarFecVigencia
   */
  public Date getPCarFecVigencia() {
    return this.pCarFecVigencia;
  }

  /**
   * @param pCarFecVigencia the pCarFecVigencia to set
   */
  public void setPCarFecVigencia(Date pCarFecVigencia) {
    this.pCarFecVigencia = pCarFecVigencia;
  }

  /**
   * Recupera los registros de perCargo que cumplen la condicion dada.
   */
  @Override
  public Collection findWhere(Connection con, String where) throws CException {
    // Declared outside the try so that the finally block can close whichever of them was actually
    // opened.
    Statement       stm = null;
    ResultSet       rs = null;
    CPerCargo  perCargo = null;
    Vector         vobj = null;

    try {
      vobj = new Vector();
      // The where text is appended verbatim after WHERE, so the caller must pass a complete SQL
      // condition. An empty string leaves a bare WHERE, the statement fails, and a CException is
      // thrown.
      String query = "SELECT * FROM perCargo WHERE " + where;

      stm = con.createStatement();
      rs = stm.executeQuery(query);
      // Each row becomes a new CPerCargo. With no rows the method returns an empty Vector rather
      // than null.
      while (rs.next()) {
        perCargo = new CPerCargo();
        perCargo.setCarCodigo(rs.getString("car_codigo"));
        // getDate looks columns up by label, so each name here must match the table's column
        // exactly, or the call throws SQLException.
        perCargo.setPCarFecHas(rs.getDate("pcar_fechas"));
        perCargo.setPCarFecIni(rs.getDate("pcar_fecini"));
        perCargo.setPCarFecJur(rs.getDate("pcar_fecjur"));
        perCargo.setPCarFecVigencia(rs.getDate("pcar_fecvigencia"));
        perCargo.setPCarHabili(rs.getString("pcar_habili"));
        // In JDBC, getInt returns 0 for SQL NULL, so a null order or type is indistinguishable
        // from a stored 0.
        perCargo.setPCarOrden(rs.getInt("pcar_orden"));
        perCargo.setPCarTipo(rs.getInt("pcar_tipo"));
        perCargo.setPerLegajo(rs.getBigDecimal("per_legajo"));
        vobj.addElement(perCargo);
      }
    } catch (SQLException e) {
      // The message is printed and the error is wrapped as ERROR_SQL from CCodError, so callers
      // only ever receive a CException.
      System.out.println(e.getMessage());
      throw new CException(ERROR_SQL, e);
    } finally {
      // The result set is closed before the statement that produced it, and the Connection is left
      // open for the caller. A close failure thrown from finally replaces any exception already in
      // flight.
      try {
        if (rs != null) rs.close();
        if (stm != null) stm.close();
      } catch (SQLException e) {
        e.printStackTrace();
        throw new CException(ERROR_SQL, e);
      }
    }
    return vobj;
  }

  /**
   * Recupera todos los registros.
   */
  @Override
  public Collection findAll(Connection con) throws CException {
    // The condition 1 = 1 holds for every row, so the whole table is returned.
    return findWhere(con, " 1 = 1 ");
  }

  @Override
  public boolean findByPrimaryKey(Connection con) throws CException {
    return false;
  }

  /**
   *  Recupera un cargo por su clave primaria.
   */
  @Override
  public boolean findByPrimaryKey(Connection con, CPrimaryKey pk) throws CException {
    CPerCargo perCargo = null;
    // The key's getSqlWhere text is passed straight to findWhere as the condition.
    Collection col = findWhere(con, pk.getSqlWhere());

    if (col == null) {
      return false;
    }

    // Only the first matching row is copied into this object, and the method returns true
    // immediately. With no match, the fields keep their previous values and false is returned.
    if (!col.isEmpty()) {
      for (Iterator it = col.iterator(); it.hasNext();) {
        perCargo = (CPerCargo) it.next();
        setCarCodigo(perCargo.getCarCodigo());
        setPCarFecHas(perCargo.getPCarFecHas());
        setPCarFecIni(perCargo.getPCarFecIni());
        setPCarFecJur(perCargo.getPCarFecJur());
        setPCarFecVigencia(perCargo.getPCarFecVigencia());
        setPCarHabili(perCargo.getPCarHabili());
        setPCarOrden(perCargo.getPCarOrden());
        setPCarTipo(perCargo.getPCarTipo());
        setPerLegajo(perCargo.getPerLegajo());
        return true;
      }

    }

    return false;

  }

  @Override
  public void setNewPrimaryKey(Connection con) throws CException {

  }

  @Override
  public CPrimaryKey getPrimaryKey() {
	  // Uses the same column names as CPerCargoPK. pcar_orden is added as text, so an unset order
	  // becomes "0", while per_legajo keeps its BigDecimal value.
	  CPrimaryKey pk = new CPrimaryKey();
	  pk.addField("per_legajo", this.perLegajo);
	  pk.addField("pcar_orden", String.valueOf(this.pCarOrden));
	  return pk;
  }

@Override
public int insert(Connection con) throws CException {
	return 0;
}

@Override
public int update(Connection con) throws CException {
	return 0;
}

@Override
public int delete(Connection con) throws CException {
	return 0;
}

}
