/*
 * Reads and writes rows of the tables Reloj and Reloj_his through JDBC, holding one row's columns
 * in its fields for insert, insertHis, getPrimaryKey and createVO. The finders build CReloj
 * objects from result sets and return them in a Vector; some join persona to add a full name and a
 * one-letter category, and findByLegajosCert first narrows rows to certificante codes obtained
 * from CLtr. Bulk operations load a '|'-separated file into either table, truncate Reloj, or
 * delete from Reloj_his. lockTable, lockTableHis, lockTablesRelojRelojHis and unLockTable issue
 * MySQL table locks owned by the connection passed in, so the lock, the work and the unlock must
 * share one Connection. Each method that runs a statement prints the message of a failure and
 * rethrows it as a CException carrying ERROR_SQL.
 */
package peldaria.objetos.reloj;

import peldaria.framework.entity.CEntity;
import peldaria.framework.entity.CPrimaryKey;
import peldaria.framework.entity.CVo;
import peldaria.framework.error.CCodError;
import peldaria.framework.error.CException;
import peldaria.framework.util.UReloj;
import peldaria.objetos.ltr.CLtr;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Time;
import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

/**
 * Fields hold one row at a time, filled by setters or by findByPrimaryKey and read by insert,
 * insertHis, getPrimaryKey, createVO and toString; the finders leave them untouched and return
 * separate CReloj objects instead.
 */
public class CRelojEntity implements CEntity, CCodError
 {
 /**
  * legajo and fecha are protected, so subclasses can read them directly; together with orden they
  * make up the key built by getPrimaryKey.
  */
 protected String legajo;
 private String legajoReloj;
 private String dia;
 private String entrada;
 private String salida;
 private String motivo;
 /**
  * horas is read and written with getTime and setTime, while entrada, salida and diferencia stay
  * as the strings the columns return.
  */
 private java.sql.Time horas;
 protected java.sql.Date fecha;
 private int orden;
 private String diferencia;
 /**
  * apellido and categoria are only filled on CReloj objects by the persona joins; no method here
  * writes them to the database.
  */
 private String apellido;
 private String categoria;
 /**
  * mes is used only by insertHis as its eleventh parameter and stays null unless setMes is called
  * first.
  */
 private String mes = null;
 
/**
 * Copies the row into a CRelojVO with every value as a string. horas goes through String.valueOf,
 * so a null time becomes the text "null", while fecha.toString() needs a non-null fecha or it
 * throws NullPointerException. apellido, categoria, orden and mes are not copied.
 */
public CVo createVO()
 {
 CRelojVO vo = new CRelojVO();
 vo.setLegajo(this.legajo);
 vo.setLegajoReloj(this.legajoReloj);
 vo.setDia(this.dia);
 vo.setEntrada(this.entrada);
 vo.setSalida(this.salida);
 vo.setMotivo(this.motivo);
 vo.setHoras(String.valueOf(this.horas));
 vo.setFecha(this.fecha.toString());
 vo.setDiferencia(this.diferencia);
 
 return vo; 
 }
 
/**
 * Returns the earliest fecha in Reloj only, not Reloj_his. MIN over an empty table still yields
 * one row whose value is NULL, so getDate gives null and the method returns null. Unlike the other
 * finders it catches any Exception, so runtime failures are also wrapped as ERROR_SQL.
 */
public Date findMinFecha(Connection con) throws CException {
    Statement stm = null;
    ResultSet rs = null;

    CReloj reloj = null;
    Date fecha = null;
    
    try{
        String query = "select Min(fecha) as fechaMin from Reloj";
        stm = con.createStatement();
        rs = stm.executeQuery(query);
        if (rs.next()){
            fecha = rs.getDate("fechaMin");
        }
    }catch(Exception e){
        System.out.println(e.getMessage());
        throw new CException(ERROR_SQL, e);
    }
    finally {
        try {                
            if (rs != null) rs.close();
            if (stm != null) stm.close();
        }
        catch (SQLException ex) {
            ex.printStackTrace();
            throw new CException(ERROR_SQL, ex);
        }
    }
    
    return fecha;
}
 
 /**
  * Returns the latest fecha for one legajo, looking in Reloj first and in Reloj_his only when
  * Reloj gives nothing. GROUP BY legajo combined with a filter on a single legajo yields at most
  * one row, so the while loop reads at most one value.
  */
 public Date findMaxFechaFromLegajo(Connection con, String legajo) throws CException {
    PreparedStatement stm = null;
    ResultSet rs = null;

    CReloj reloj = null;
    Date fecha = null;
    
    try{
        String query = "select max(fecha) as fecha from Reloj where legajo = ?"
        								    +   " group by legajo";
        stm = con.prepareStatement(query);
        stm.setString(1, legajo);
        rs = stm.executeQuery();
        while (rs.next()){
            fecha = rs.getDate("fecha");
        }
        // si no hay registros en la tabla actual se busca en el historico
        if (fecha == null)
        {
        	// The first result set and statement are closed before rs and stm are reassigned,
        	// because the finally block only closes the objects the variables hold at the end.
        	// When neither table has rows for the legajo, the method returns null.
        	rs.close();
        	stm.close();
        	query = "select max(fecha) as fecha from Reloj_his where legajo = ?"
        							+   " group by legajo";
        	stm = con.prepareStatement(query);
        	stm.setString(1, legajo);
        	rs = stm.executeQuery();
        	if (rs.next())
        		fecha = rs.getDate("fecha");
        }
    }catch(Exception e){
        System.out.println(e.getMessage());
        throw new CException(ERROR_SQL, e);
    }
    finally {
        try {                
            if (rs != null) rs.close();
            if (stm != null) stm.close();
        }
        catch (SQLException ex) {
            ex.printStackTrace();
            throw new CException(ERROR_SQL, ex);
        }
    }
    
    return fecha;
}
 
/**
 * Lists each legajo with at least one row in the given year and month, each once because of
 * DISTINCT. anio and mes are bound as strings and compared by the database against YEAR(fecha) and
 * MONTH(fecha). Returns an empty Vector when no row matches.
 */
public Collection findLegajosPeriodo(Connection con, String anio, String mes) throws CException {
    PreparedStatement stm = null;
    ResultSet rs = null;

    CReloj reloj = null;
    Vector vobjeto = null;
    
    try{
        // DATOS GENERALES DEL CONTROL HORARIO 
        vobjeto = new Vector();
        String query = "";
        // Reads Reloj when UReloj.isLastTreeMonth returns true for anio and mes, otherwise
        // Reloj_his.
        if (UReloj.isLastTreeMonth(anio, mes) == true)
           query = "select distinct legajo as legajo from Reloj"
	           +  " where YEAR(fecha)= ? and MONTH(fecha) = ?";
        else
        	query = "select distinct legajo as legajo from Reloj_his"
    	           +  " where YEAR(fecha)= ? and MONTH(fecha) = ?";
        stm = con.prepareStatement(query);
        stm.setString(1, anio);
        stm.setString(2, mes);
        rs = stm.executeQuery();
        while (rs.next()){
            String legajo = rs.getString("legajo");
            // Elements here are String legajos, not CReloj objects as in the other finders.
            vobjeto.addElement(legajo);
        }
    }catch(SQLException e){
        System.out.println(e.getMessage());
        throw new CException(ERROR_SQL, e);
    }
    finally {
        try {                
            if (rs != null) rs.close();
            if (stm != null) stm.close();
        }
        catch (SQLException ex) {
            ex.printStackTrace();
            throw new CException(ERROR_SQL, ex);
        }
    }
    
    return vobjeto;
    
}
 
 /**
  * Reads only Reloj_his, so rows still in Reloj are not included. Returns one legajo's rows for
  * one year and one motivo as CReloj objects sorted by fecha ascending; apellido and categoria
  * stay unset.
  */
 public Collection findDetalleMotivos(Connection con, String legajo, String anio, String motivo) throws CException {
    PreparedStatement stm = null;
    ResultSet rs = null;

    CReloj reloj = null;
    Vector vobjeto = null;
    
    try{
        // DETALLE DE LAS FALTAS DEL AGENTE
        vobjeto = new Vector();
        String query = "SELECT * FROM Reloj_his ";
        query += "       WHERE legajo = ?";
        query += "         AND YEAR(fecha) = ?";  
        query += "         AND motivo = ?";
        query += "       ORDER BY fecha";
        stm = con.prepareStatement(query);
        stm.setString(1, legajo);
        stm.setString(2, anio);
        stm.setString(3, motivo);
        rs = stm.executeQuery();
        // Each row becomes a new CReloj with the ten columns copied one by one; by JDBC rules
        // getInt gives 0 for a NULL orden and getTime gives null for a NULL horas.
        while (rs.next()){
            reloj = new CReloj();
            reloj.setLegajo( rs.getString("legajo"));
            reloj.setLegajoReloj(rs.getString("legajoReloj"));
            reloj.setDia(rs.getString("dia"));
            reloj.setFecha(rs.getDate("fecha"));
            reloj.setEntrada(rs.getString("entrada"));
            reloj.setSalida(rs.getString("salida"));
            reloj.setHoras(rs.getTime("horas"));
            reloj.setMotivo(rs.getString("motivo"));
            reloj.setOrden(rs.getInt("orden"));
            reloj.setDiferencia(rs.getString("diferencia"));
            vobjeto.addElement(reloj);
        }
    }catch(SQLException e){
        System.out.println(e.getMessage());
        throw new CException(ERROR_SQL, e);
    }
    finally {
        try {                
            if (rs != null) rs.close();
            if (stm != null) stm.close();
        }
        catch (SQLException ex) {
            ex.printStackTrace();
            throw new CException(ERROR_SQL, ex);
        }
    }
    
    return vobjeto;
    
}
 
/**
 * condicion is appended as raw SQL after WHERE, so the caller writes the whole predicate with its
 * own quoting: legajo = '123' yields SELECT * FROM Reloj WHERE legajo = '123'. findAll and
 * findByPrimaryKey both go through here.
 */
public Collection findWhere(Connection con, String condicion) throws CException {
    Statement stm = null;
    ResultSet rs = null;

    CReloj reloj = null;
    Vector vobjeto = null;
    
    try{
        vobjeto = new Vector();
        String query = "SELECT * FROM Reloj WHERE " + condicion;
        stm = con.createStatement();
        rs = stm.executeQuery(query);
        while (rs.next()){
            reloj = new CReloj();
            reloj.setLegajo(rs.getString("legajo"));
            reloj.setLegajoReloj(rs.getString("legajoReloj"));
            reloj.setDia(rs.getString("dia"));
            reloj.setFecha(rs.getDate("fecha"));
            reloj.setEntrada( rs.getString("entrada"));
            reloj.setSalida(  rs.getString("salida"));
            reloj.setHoras(rs.getTime("horas"));
            reloj.setMotivo(rs.getString("motivo"));
            reloj.setOrden(rs.getInt("orden"));
            reloj.setDiferencia(rs.getString("diferencia"));
            vobjeto.addElement(reloj);
        }
    }catch(SQLException e){
        System.out.println(e.getMessage());
        throw new CException(ERROR_SQL, e);
    }
    finally {
        try {                
            if (rs != null) rs.close();
            if (stm != null) stm.close();
        }
        catch (SQLException ex) {
            ex.printStackTrace();
            throw new CException(ERROR_SQL, ex);
        }
    }
    
    return vobjeto;
    
}

/**
 * Same row mapping as findWhere, but reads Reloj_his.
 */
public Collection findWhereHis(Connection con, String condicion) throws CException {
    Statement stm = null;
    ResultSet rs = null;

    CReloj reloj = null;
    Vector vobjeto = null;
    
    try{
        vobjeto = new Vector();
        String query = "SELECT * FROM Reloj_his WHERE " + condicion;
        stm = con.createStatement();
        rs = stm.executeQuery(query);
        while (rs.next()){
            reloj = new CReloj();
            reloj.setLegajo(rs.getString("legajo"));
            reloj.setLegajoReloj(rs.getString("legajoReloj"));
            reloj.setDia(rs.getString("dia"));
            reloj.setFecha(rs.getDate("fecha"));
            reloj.setEntrada( rs.getString("entrada"));
            reloj.setSalida(  rs.getString("salida"));
            reloj.setHoras(rs.getTime("horas"));
            reloj.setMotivo(rs.getString("motivo"));
            reloj.setOrden(rs.getInt("orden"));
            reloj.setDiferencia(rs.getString("diferencia"));
            vobjeto.addElement(reloj);
        }
    }catch(SQLException e){
        System.out.println(e.getMessage());
        throw new CException(ERROR_SQL, e);
    }
    finally {
        try {                
            if (rs != null) rs.close();
            if (stm != null) stm.close();
        }
        catch (SQLException ex) {
            ex.printStackTrace();
            throw new CException(ERROR_SQL, ex);
        }
    }
    
    return vobjeto;
    
}

 
/**
 * Joins Reloj with persona on legajo = per_legajo, so rows whose legajo has no persona match are
 * dropped. condicion follows an AND and may refer to the aliases A and B.
 */
public Collection findByLegajos(Connection con, String condicion) throws CException {
    Statement stm = null;
    ResultSet rs = null;

    CReloj reloj = null;
    Vector vobjeto = null;
    
    try{
        vobjeto = new Vector();
        String query = "SELECT B.per_apellido,";
        query += "             B.per_nombre,";
        query += "             B.item_codigo,";
        query += "             B.categ_codigo,";
        query += "             A.legajo,";
        query += "             A.legajoReloj,";
        query += "             A.dia,";
        query += "             A.fecha,";
        query += "             A.entrada,";
        query += "             A.salida,";
        query += "             A.horas,";
        query += "             A.motivo,";
        query += "             A.orden,";
        query += "             A.diferencia ";
        query += " FROM Reloj A, persona B ";
        query += " WHERE A.legajo = B.per_legajo and " + condicion;
        stm = con.createStatement();
        rs = stm.executeQuery(query);
        while (rs.next()){
            reloj = new CReloj();
            // Builds the full name as apellido, comma, space, nombre: apellido A and nombre B give
            // "A, B", and a NULL column appears as the text "null".
            String apellido_completo = rs.getString("per_apellido") + ", " + rs.getString("per_nombre");
            reloj.setApellido(apellido_completo);
            // Only the first character of categ_codigo is kept, so each joined persona row needs a
            // non-null, non-empty categ_codigo.
            reloj.setCategoria(rs.getString("categ_codigo").substring(0,1));
            reloj.setLegajo(rs.getString("legajo"));
            reloj.setLegajoReloj(rs.getString("legajoReloj"));
            reloj.setDia(rs.getString("dia"));
            reloj.setFecha(rs.getDate("fecha"));
            reloj.setEntrada( rs.getString("entrada"));
            reloj.setSalida(  rs.getString("salida"));
            reloj.setHoras(rs.getTime("horas"));
            reloj.setMotivo(rs.getString("motivo"));
            reloj.setOrden(rs.getInt("orden"));
            reloj.setDiferencia(rs.getString("diferencia"));
            vobjeto.addElement(reloj);
        }
    }catch(SQLException e){
        System.out.println(e.getMessage());
        throw new CException(ERROR_SQL, e);
    }
    finally {
        try {                
            if (rs != null) rs.close();
            if (stm != null) stm.close();
        }
        catch (SQLException ex) {
            ex.printStackTrace();
            throw new CException(ERROR_SQL, ex);
        }
    }
    
    return vobjeto;
    
}

/**
 * Same join and mapping as findByLegajos, reading Reloj_his instead of Reloj.
 */
public Collection findByLegajosHis(Connection con, String condicion) throws CException {
    Statement stm = null;
    ResultSet rs = null;

    CReloj reloj = null;
    Vector vobjeto = null;
    
    try{
        vobjeto = new Vector();
        String query = "SELECT B.per_apellido,";
        query += "             B.per_nombre,";
        query += "             B.item_codigo,";
        query += "             B.categ_codigo,";
        query += "             A.legajo,";
        query += "             A.legajoReloj,";
        query += "             A.dia,";
        query += "             A.fecha,";
        query += "             A.entrada,";
        query += "             A.salida,";
        query += "             A.horas,";
        query += "             A.motivo,";
        query += "             A.orden,";
        query += "             A.diferencia ";
        query += " FROM Reloj_his A, persona B ";
        query += " WHERE A.legajo = B.per_legajo and " + condicion;
        stm = con.createStatement();
        rs = stm.executeQuery(query);
        while (rs.next()){
            reloj = new CReloj();
            String apellido_completo = rs.getString("per_apellido") + ", " + rs.getString("per_nombre");
            reloj.setApellido(apellido_completo);
            reloj.setCategoria(rs.getString("categ_codigo").substring(0,1));
            reloj.setLegajo(rs.getString("legajo"));
            reloj.setLegajoReloj(rs.getString("legajoReloj"));
            reloj.setDia(rs.getString("dia"));
            reloj.setFecha(rs.getDate("fecha"));
            reloj.setEntrada( rs.getString("entrada"));
            reloj.setSalida(  rs.getString("salida"));
            reloj.setHoras(rs.getTime("horas"));
            reloj.setMotivo(rs.getString("motivo"));
            reloj.setOrden(rs.getInt("orden"));
            reloj.setDiferencia(rs.getString("diferencia"));
            vobjeto.addElement(reloj);
        }
    }catch(SQLException e){
        System.out.println(e.getMessage());
        throw new CException(ERROR_SQL, e);
    }
    finally {
        try {                
            if (rs != null) rs.close();
            if (stm != null) stm.close();
        }
        catch (SQLException ex) {
            ex.printStackTrace();
            throw new CException(ERROR_SQL, ex);
        }
    }
    
    return vobjeto;
    
}

// Registros del reloj limitados a los certificantes de la sede que dependen de certCodigo
public Collection findByLegajosCert(Connection con, String condicion, String certCodigo) throws CException {
    // Works in two phases: it first collects the certificante codes from CLtr that esHijo accepts
    // for certCodigo, then runs the persona join over Reloj limited to those codes and to
    // condicion.
    PreparedStatement stm = null;
    ResultSet rs = null;

    CReloj reloj = null;
    Vector vobjeto = null;
    CLtr ltr = null;
    
    try{
      ltr = new CLtr();
      // esHijo is called once per code returned by findCetificantesSede, each time on the same
      // connection.
      Collection certSede = ltr.findCetificantesSede( con );
      String certificante = "cert_codigo in (";
      Iterator it = certSede.iterator();
      String ltrCodigo = "";
      Vector codigos = new Vector();
      while( it.hasNext() )
      {
        ltrCodigo = (String)it.next();
        if( ltr.esHijo( con, certCodigo, ltrCodigo ) )
        {
          // One placeholder is appended per accepted code, and the code is kept in codigos in the
          // same order, so placeholder i+1 later receives element i.
          certificante = certificante + "?,";
          codigos.addElement(ltrCodigo);
        }
      }
      // When no code is accepted the list still ends with "(", so the method returns an empty
      // Vector without querying, since "in ()" is not valid SQL; the finally block still runs with
      // rs and stm null.
      if (certificante.endsWith("(")) return new Vector();
      // Drops the trailing comma and closes the list: two accepted codes turn "cert_codigo in
      // (?,?," into "cert_codigo in (?,?)".
      certificante = certificante.substring( 0, certificante.length()-1 );
      certificante = certificante + ")";

      vobjeto = new Vector();
        String query = "SELECT B.per_apellido,";
        query += "             B.per_nombre,";
        query += "             B.item_codigo,";
        query += "             B.categ_codigo,";
        query += "             A.legajo,";
        query += "             A.legajoReloj,";
        query += "             A.dia,";
        query += "             A.fecha,";
        query += "             A.entrada,";
        query += "             A.salida,";
        query += "             A.horas,";
        query += "             A.motivo,";
        query += "             A.orden,";
        query += "             A.diferencia ";
        query += "        FROM Reloj A, persona B  ";
        query += "       WHERE A.legajo = B.per_legajo ";
        query += "        AND " + certificante;
        // condicion is concatenated after the list as literal text and must hold no ? markers of
        // its own, since only the certificante codes are bound.
        query += "        AND " + condicion;
        stm = con.prepareStatement(query);
        for (int i = 0; i < codigos.size(); i++) {
            stm.setString(i + 1, (String)codigos.elementAt(i));
        }
        rs = stm.executeQuery();
        while (rs.next()) {
            reloj = new CReloj();
            String apellido_completo = rs.getString("per_apellido") + ", "
                + rs.getString("per_nombre");
            reloj.setApellido(apellido_completo);
            reloj.setCategoria(rs.getString("categ_codigo").substring(0, 1));
            reloj.setLegajo(rs.getString("legajo"));
            reloj.setLegajoReloj(rs.getString("legajoReloj"));
            reloj.setDia(rs.getString("dia"));
            reloj.setFecha(rs.getDate("fecha"));
            reloj.setEntrada(rs.getString("entrada"));
            reloj.setSalida(rs.getString("salida"));
            reloj.setHoras(rs.getTime("horas"));
            reloj.setMotivo(rs.getString("motivo"));
            reloj.setOrden(rs.getInt("orden"));
            reloj.setDiferencia(rs.getString("diferencia"));
            vobjeto.addElement(reloj);
        }
    }catch(SQLException e){
        System.out.println(e.getMessage());
        throw new CException(ERROR_SQL, e);
    }
    finally {
        try {                
            if (rs != null) rs.close();
            if (stm != null) stm.close();
        }
        catch (SQLException ex) {
            ex.printStackTrace();
            throw new CException(ERROR_SQL, ex);
        }
    }
    
    return vobjeto;
    
}

 /**
  * Returns false without querying; only the overload taking a CPrimaryKey loads data.
  */
 public boolean findByPrimaryKey( Connection con ) throws CException
 {
 return false;
 }
    
 /**
  * Loads the first Reloj row matching pk.getSqlWhere() into this object's fields and returns true,
  * or returns false when nothing matches. Further matching rows are ignored, and apellido,
  * categoria and mes keep their previous values because findWhere does not fill them.
  */
 public boolean findByPrimaryKey( Connection con, CPrimaryKey pk )
                                                          throws CException
 {
 CReloj reloj = null;
 
 Collection col = findWhere(con, pk.getSqlWhere());
 
 if(col == null) return false;

 if(!col.isEmpty()){
        Iterator it = col.iterator();
        if(it.hasNext()){
            reloj  = (CReloj)it.next();
            setLegajo(reloj.getLegajo());
            setLegajoReloj(reloj.getLegajoReloj());
            setEntrada(reloj.getEntrada());
            setSalida(reloj.getSalida());
            setHoras(reloj.getHoras());
            setDiferencia(reloj.getDiferencia());
            setFecha(reloj.getFecha());
            setDia(reloj.getDia());
            setMotivo(reloj.getMotivo());
            setOrden(reloj.getOrden());
            return true;
        }
        else{
            return false;    
        }
    }
     else
         return false;
 
 
 }
    
 public void setNewPrimaryKey( Connection con ) throws CException
 {
 }
    
 public CPrimaryKey getPrimaryKey()
 {
 // legajo and fecha are wrapped in single quotes and orden is left bare, so the values read as SQL
 // literals: legajo L1 and orden 2 give 'L1' and 2. fecha is written through
 // java.sql.Date.toString in yyyy-mm-dd form, and a null field becomes the quoted text 'null'.
 CPrimaryKey pk = new CPrimaryKey();
 pk.addField( "legajo", "'"+legajo+"'");
 pk.addField( "fecha", "'"+fecha+"'");
 pk.addField( "orden", String.valueOf(orden));
 
 return pk;
 }
    
 /**
  * The always-true predicate 1 = 1 makes findWhere return every row of Reloj; Reloj_his is not
  * read.
  */
 public Collection findAll( Connection con ) throws CException
 {
 return findWhere(con," 1 = 1 ");
 }
    
 /**
  * Each value is preceded by a newline and a fixed label and followed by a comma, except the last;
  * null fields print as "null".
  */
 public String toString()
 {
 String s="";
 s = s + "\n liqPeriodo="+ legajo + ", "; 
 s = s + "\n sescCategoria="+ legajoReloj + ", "; 
 s = s + "\n sescEsf="+ dia + ", "; 
 s = s + "\n sescNormal="+ fecha + ", "; 
 s = s + "\n sescNmonto="+ entrada + ", "; 
 s = s + "\n sescLmonto="+ salida + ", "; 
 s = s + "\n sescBajaTramite="+ String.valueOf(horas) + ", ";
 s = s + "\n sescBmonto="+ diferencia + ", "; 
 s = s + "\n sescMaternidad="+ String.valueOf(orden) + " "; 
 return s;
 }
    

/**
 * Writes the current fields as one new Reloj row. Parameter positions 1 to 10 follow the column
 * list order, so a change to one must be mirrored in the other. Returns the update count, 1 for a
 * single inserted row; mes, apellido and categoria are not written.
 */
public int insert( Connection con )throws CException{
    PreparedStatement stm = null;
    String query = "";
    int ret;
    try{
        query += "INSERT INTO Reloj ( legajo, legajoReloj, dia, fecha, entrada,";
        query += "salida, horas, motivo, orden, diferencia) ";
        query += " VALUES( ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)" ;
        stm = con.prepareStatement(query);
        stm.setString(1, getLegajo());
        stm.setString(2, getLegajoReloj());
        stm.setString(3, getDia());
        stm.setDate(4, getFecha());
        stm.setString(5, getEntrada());
        stm.setString(6, getSalida());
        stm.setTime(7, getHoras());
        stm.setString(8, getMotivo());
        stm.setInt(9, getOrden());
        stm.setString(10, getDiferencia());
        
        ret = stm.executeUpdate();
    }catch(SQLException e){
        System.out.println(e.getMessage());
        throw new CException(ERROR_SQL, e);
    }
    finally {
        try {
            if (stm != null) stm.close();
        }
        catch (SQLException ex) {
            ex.printStackTrace();
        }
    }
    
    return ret;
    
}

/**
 * Bulk-loads a file into Reloj with MySQL LOAD DATA INFILE; without LOCAL the path is read by the
 * database server, not by this JVM. Fields are split on '|' and taken in the table's column order.
 * path is placed inside single quotes, so it must not contain a quote itself. Returns the row
 * count the driver reports.
 */
public int load(Connection con, String path) throws CException {
    Statement stm = null;
    String query = "";
    int ret;
    try{
        stm = con.createStatement();
        query = "load data infile '" + path + "' into table Reloj fields terminated by '|'";
        ret = stm.executeUpdate(query);
    }catch(SQLException e){
        System.out.println(e.getMessage());
        throw new CException(ERROR_SQL, e);
    }
    finally {
        try {
            if (stm != null) stm.close();
        }
        catch (SQLException ex) {
            ex.printStackTrace();
        }
    }
    
    return ret;
    
}

/**
 * Same as load, but the file goes into Reloj_his.
 */
public int loadHis(Connection con, String path) throws CException {
    Statement stm = null;
    String query = "";
    int ret;
    try{
        stm = con.createStatement();
        query = "load data infile '" + path + "' into table Reloj_his fields terminated by '|'";
        ret = stm.executeUpdate(query);
    }catch(SQLException e){
        System.out.println(e.getMessage());
        throw new CException(ERROR_SQL, e);
    }
    finally {
        try {
            if (stm != null) stm.close();
        }
        catch (SQLException ex) {
            ex.printStackTrace();
        }
    }
    
    return ret;
    
}

/**
 * Takes a MySQL write lock on Reloj for this connection's session. While any table lock is held
 * the session can use only locked tables, and the lock lasts until unLockTable runs on the same
 * Connection. A new LOCK TABLES releases any lock the session held before.
 */
public int lockTable(Connection con) throws CException {
    Statement stm = null;
    String query = "";
    int ret;
    try{
        stm = con.createStatement();
        query = "lock tables Reloj write";
        ret = stm.executeUpdate(query);
    }catch(SQLException e){
        System.out.println(e.getMessage());
        throw new CException(ERROR_SQL, e);
    }
    finally {
        try {
            if (stm != null) stm.close();
        }
        catch (SQLException ex) {
            ex.printStackTrace();
        }
    }
    
    return ret;
    
}

/**
 * Write lock on Reloj_his alone. Calling it after lockTable releases the Reloj lock, so
 * lockTablesRelojRelojHis is the way to hold both.
 */
public int lockTableHis(Connection con) throws CException {
    Statement stm = null;
    String query = "";
    int ret;
    try{
        stm = con.createStatement();
        query = "lock tables Reloj_his write";
        ret = stm.executeUpdate(query);
    }catch(SQLException e){
        System.out.println(e.getMessage());
        throw new CException(ERROR_SQL, e);
    }
    finally {
        try {
            if (stm != null) stm.close();
        }
        catch (SQLException ex) {
            ex.printStackTrace();
        }
    }
    
    return ret;
    
}

/**
 * Releases every table lock held by this connection's session, whichever lock method took it.
 */
public int unLockTable(Connection con) throws CException {
    Statement stm = null;
    String query = "";
    int ret;
    try{
        stm = con.createStatement();
        query = "unlock tables" ;
        ret = stm.executeUpdate(query);
    }catch(SQLException e){
        System.out.println(e.getMessage());
        throw new CException(ERROR_SQL, e);
    }
    finally {
        try {
            if (stm != null) stm.close();
        }
        catch (SQLException ex) {
            ex.printStackTrace();
        }
    }
    
    return ret;
    
}


public int delete( Connection con )throws CException{
        return 0;
    }

/**
 * Empties Reloj with TRUNCATE, which in MySQL commits any open transaction and cannot be rolled
 * back; Reloj_his is untouched.
 */
public int deleteAll( Connection con )throws CException{
    Statement stm = null;
    String query = "";
    int ret;
    try{
        stm = con.createStatement();
        query = "truncate table Reloj" ;
        ret = stm.executeUpdate(query);
    }catch(SQLException e){
        System.out.println(e.getMessage());
        throw new CException(ERROR_SQL, e);
    }
    finally {
        try {
            if (stm != null) stm.close();
        }
        catch (SQLException ex) {
            ex.printStackTrace();
        }
    }
    
    return ret;
    
}

/**
 * Deletes the Reloj_his rows matching the raw condicion appended after WHERE and returns the
 * number of rows deleted.
 */
public int deleteWhereHis( Connection con, String condicion )throws CException{
    Statement stm = null;
    String query = "";
    int ret;
    try{
        stm = con.createStatement();
        query = "delete from Reloj_his where " + condicion;
        ret = stm.executeUpdate(query);
    }catch(SQLException e){
        System.out.println(e.getMessage());
        throw new CException(ERROR_SQL, e);
    }
    finally {
        try {
            if (stm != null) stm.close();
        }
        catch (SQLException ex) {
            ex.printStackTrace();
        }
    }
    
    return ret;
    
}

/**
 * Locks Reloj and Reloj_his of the schema global in a single statement, because MySQL needs every
 * table used under a lock to be named in the same LOCK TABLES; release them with unLockTable.
 */
public int lockTablesRelojRelojHis( Connection con )throws CException{
    Statement stm = null;
    StringBuffer query = new StringBuffer();
    int ret = 0;
    try{
        stm = con.createStatement();
        query.append("LOCK TABLES "); 
        query.append("            global.Reloj WRITE, ");
        query.append("            global.Reloj_his WRITE; ");
           
        ret = stm.executeUpdate(query.toString());
    }catch(SQLException e){
        System.out.println(e.getMessage());
        throw new CException(ERROR_SQL, e);
    }
    finally {
        try {
            if (stm != null) stm.close();
        }
        catch (SQLException ex) {
            ex.printStackTrace();
        }
    }
    
    return ret;
    
}

/**
 * Like insert but into Reloj_his, with an eleventh column mes taken from getMes; call setMes first
 * or mes is passed as null.
 */
public int insertHis(Connection con) throws CException {
    PreparedStatement stm = null;
    StringBuffer query = new StringBuffer();
    int ret = 0;
    try{
        query.append("INSERT INTO Reloj_his ( legajo, legajoReloj, dia, fecha, entrada, ");
        query.append("salida, horas, motivo, orden, diferencia, mes) ");
        query.append(" VALUES( ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?) ");
        stm = con.prepareStatement(query.toString());
        stm.setString(1, getLegajo());
        stm.setString(2, getLegajoReloj());
        stm.setString(3, getDia());
        stm.setDate(4, getFecha());
        stm.setString(5, getEntrada());
        stm.setString(6, getSalida());
        stm.setTime(7, getHoras());
        stm.setString(8, getMotivo());
        stm.setInt(9, getOrden());
        stm.setString(10, getDiferencia());
        stm.setString(11, getMes());
       
        ret = stm.executeUpdate();
    }catch(SQLException e){
        System.out.println(e.getMessage());
        throw new CException(ERROR_SQL, e);
    }
    finally {
        try {
            if (stm != null) stm.close();
        }
        catch (SQLException ex) {
            ex.printStackTrace();
        }
    }
    
    return ret;
    
}

public int update( Connection con )throws CException{
        return 0;
    }
public String getDiferencia() {
 return diferencia;
 }

public String getDia() {
 return dia;
 }

public void setDia(String dia) {
 this.dia = dia;
 }


public void setDiferencia(String diferencia) {
 this.diferencia = diferencia;
 }


public String getEntrada() {
 return entrada;
 }

public void setEntrada(String entrada) {
 this.entrada = entrada;
 }


public Date getFecha() {
 return fecha;
 }

public void setFecha(Date fecha) {
 this.fecha = fecha;
 }

public java.sql.Time getHoras() {
 return horas;
 }

public void setHoras(java.sql.Time horas) {
 this.horas = horas;
 }

public String getLegajo() {
 return legajo;
 }

public void setLegajo(String legajo) {
 this.legajo = legajo;
 }

public String getLegajoReloj () {
 return legajoReloj ;
 }

public void setLegajoReloj (String legajoReloj ) {
 this.legajoReloj  = legajoReloj ;
 }


public String getMotivo() {
 return motivo;
 }

public void setMotivo(String motivo) {
 this.motivo = motivo;
 }


public int getOrden() {
 return orden;
 }

public void setOrden(int orden) {
 this.orden = orden;
 }


public String getSalida() {
 return salida;
 }

public void setSalida(String salida) {
 this.salida = salida;
 }


public String getApellido() {
    return apellido;
}

public void setApellido(String apellido) {
    this.apellido = apellido;
}

public String getCategoria() {
    return categoria;
}

public void setCategoria(String categoria) {
    this.categoria = categoria;
}

public void setMes(String mes)
{
	this.mes = mes;
}

public String getMes()
{
	return mes;
}

}
