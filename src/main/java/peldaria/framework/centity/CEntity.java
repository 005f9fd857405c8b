/*
 * Maps a subclass's public fields to a database table through reflection and runs JDBC inserts,
 * updates, deletes and selects for it. Each public field holds a column name as its value. Its
 * Java name starts with a two-character prefix, where "pk" marks a key column, and the rest of the
 * name picks the getter and setter that carry the column's actual value. Statements are built from
 * getTableName() and those column names, bound from the getters, and read back through
 * transformRow or transformRowThis into the setters. Connections come from the caller and are
 * never closed here.
 */
package peldaria.framework.centity;

import peldaria.framework.error.CCodError;
import peldaria.framework.error.CException;
import peldaria.framework.util.UString;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

/**
 * <p>Title: Entitas Control</p>
 *
 * <p>Description: associate the entity with the database</p>
 *
 */
public abstract class CEntity {

    /**
     * Return the name of the table
     * @return String tableName
     */
    protected abstract String getTableName();

    /**
     * Return the method get
     * @param field Field
     * @return String method
     */
    private String getMethod(Field field) {
        // Drops the two-character prefix and prepends "get", so pkId maps to getId and fdName to
        // getName. A name shorter than two characters throws StringIndexOutOfBoundsException,
        // which the data methods wrap in CException and toString turns into a null value.
        String name = field.getName();
        return "get" + name.substring(2,name.length());
    }

    /**
     * Return the method set
     * @param field Field
     * @return String method
     */
    private String setMethod(Field field) {
        // Same prefix rule as getMethod: pkId maps to setId, so every mapped field needs a
        // matching getter and setter on the class being read or written.
        String name = field.getName();
        return "set" + name.substring(2,name.length());
    }

    /**
     * Return true if the Field is a PK
     * @param field Field
     * @return boolean
     */
    private boolean isPrimaryKey(Field field) {
        // The prefix test is case-sensitive, so a field named PKId is treated as an ordinary
        // column.
        return (field.getName().substring(0,2).equals("pk"));
    }

    /**
     * Return all the Fields in a String
     * @return String list of fields
     * @throws CException
     */
    protected final String getFields() throws CException {
        // Builds the column list from the value of each public field, not from the field names. A
        // field pkId holding "ID" and fdName holding "NAME" give "ID, NAME".
        String sFields = "";
        try {
           // Class.getFields returns public fields only, inherited public ones included, so
           // non-public fields are never mapped.
           Field[] fields = this.getClass().getFields();
           for (int i=0; i<fields.length; i++) {
              sFields += (fields[i].get(this).toString() + ", ");
           }
           // Cuts the trailing ", ". With no public fields the string is empty, substring(0, -2)
           // throws, and the catch turns that into CException. A field holding null fails the same
           // way through toString().
           sFields = sFields.substring(0,sFields.length()-2);
           return sFields;
        } catch (Exception ex) {
          throw new CException(CCodError.ERROR_SQL,ex);
        }
    }

    /**
     * Return all the Fields in a String with a alias
     * @param alias
     * @return String list of the fields with alias.Field ex: [a.name]
     * @throws CException
     */
    protected final String getFieldsWithAlias(String alias) throws CException {
        String sFields = "";
        try {
           Field[] fields = this.getClass().getFields();
           for (int i=0; i<fields.length; i++) {
              // Same walk as getFields, but every column gets the alias in front: alias "u" with
              // columns ID and NAME gives "u.ID, u.NAME".
              sFields += (alias+"."+fields[i].get(this).toString() + ", ");
           }
           sFields = sFields.substring(0,sFields.length()-2);
           return sFields;
        } catch (Exception ex) {
          throw new CException(CCodError.ERROR_SQL,ex);
        }
    }

    /**
     * Create a new VO with the same value of properties that the entity
     * The Value Objects must be next to entity package
     * For the class entity gives: com.a.b.aName
     * The VO class must be       : com.a.b.aNameVO
     * @return VO Othe CVo
     * @throws CException
     */
    public final CVo createVO() throws CException{
      CVo vo = null;
      Object[] args = new Object[1];
      Class[] paramTypes = new Class[1];
      try {
        // The VO class is found by appending "VO" to this runtime class's full name. So
        // com.a.b.Client needs com.a.b.ClientVO, with a public no-argument constructor and
        // castable to CVo.
        String className = this.getClass().getName() + "VO";
        vo = (CVo)Class.forName(className).newInstance();
        Field[] fields = this.getClass().getFields();
        for (int i=0; i < fields.length; i++) {
          // The setter's parameter type is taken from the VO getter's return type, so the VO's
          // getter and setter for each property must share one type. paramTypes and args are
          // reused, each entry overwritten on every pass.
          paramTypes[0] = vo.getClass().getMethod(getMethod(fields[i]), null).getReturnType();
          args[0] = this.getClass().getMethod(getMethod(fields[i]), null).invoke(this, null);
          vo.getClass().getMethod(setMethod(fields[i]), paramTypes).invoke(vo, args);
        }
      } catch (Exception ex) {
        throw new CException(CCodError.ERROR_SQL,ex);
      }
      return vo;
    }

    /**
     * Copy the properties from other VO
     * @param vo CVo
     * @throws CException
     */
    public final void copyPropertiesFromVO(CVo vo) throws CException {
      Class[] paramTypes = new Class[1];
      Object[] args = new Object[1];
      try {
        Field[] fields = this.getClass().getFields();
        for (int i=0; i < fields.length; i++) {
          // Mirror of createVO: fields come from this entity and values from the VO's getters.
          // This entity's setter is looked up with the VO getter's return type, so a VO lacking
          // any mapped property ends in NoSuchMethodException wrapped in CException.
          paramTypes[0] = vo.getClass().getMethod(getMethod(fields[i]), null).getReturnType();
          args[0] = vo.getClass().getMethod(getMethod(fields[i]), null).invoke(vo, null);
          this.getClass().getMethod(setMethod(fields[i]), paramTypes).invoke(this, args);
        }
      } catch (Exception ex) {
        throw new CException(CCodError.ERROR_SQL,ex);
      }
    }


    /**
     * Create a new entity with the information of one row of data
     * @param rs Resultset
     * @return Entity the entity class
     * @throws CException
     */
    private Object transformRow(ResultSet rs) throws CException {
      Object[] args = new Object[1];
      Class[] paramTypes = new Class[1];
      Object entity = null;
      try {
        // A fresh instance of the same runtime class receives the row. Its column names are read
        // from that new instance, so they must already be set when it is constructed, for example
        // by field initialisers.
        entity = Class.forName(this.getClass().getName()).newInstance();
        Field[] fields = entity.getClass().getFields();
        for (int i=0; i < fields.length; i++) {
          paramTypes[0] = entity.getClass().getMethod(getMethod(fields[i]), null).getReturnType();
          // The reader is picked by the getter's declared return type: BigDecimal, primitive short
          // and primitive int get typed readers, and everything else uses getObject. For short and
          // int, JDBC returns 0 when the column is SQL NULL. Method.invoke unboxes the Short or
          // Integer when the setter runs.
          if(paramTypes[0].getName().equals("java.math.BigDecimal")) {
             args[0] = rs.getBigDecimal(fields[i].get(entity).toString());
          }else if (paramTypes[0].getName().equals("short")) {
             short aux = rs.getShort(fields[i].get(entity).toString());
             args[0] = new Short(aux);
           } else if (paramTypes[0].getName().equals("int")) {
            int aux = rs.getInt(fields[i].get(entity).toString());
            args[0] = new Integer(aux);
          } else {
            // getObject returns the driver's own Java type for the column. If that type is not
            // assignable to the setter's parameter, invoke throws IllegalArgumentException, which
            // is wrapped below.
            args[0] = rs.getObject(fields[i].get(entity).toString());
          }
          entity.getClass().getMethod(setMethod(fields[i]), paramTypes).invoke(entity, args);
        }
      } catch (SQLException ex) {
          throw new CException(CCodError.ERROR_SQL,ex);
      } catch (Exception ex) {
          throw new CException(CCodError.ERROR_SQL,ex);
      }
      return entity;
    }

    /**
     * Fill this entity with the information of one row of data
     * @param rs Resultset
     * @throws CException
     */
    private void transformRowThis(ResultSet rs) throws CException {
      Object[] args = new Object[1];
      Class[] paramTypes = new Class[1];
      try {
        Field[] fields = this.getClass().getFields();
        for (int i=0; i < fields.length; i++) {
          // Same conversion as transformRow, but the column names come from this object's fields
          // and its own values are overwritten in place.
          paramTypes[0] = this.getClass().getMethod(getMethod(fields[i]), null).getReturnType();
          if(paramTypes[0].getName().equals("java.math.BigDecimal")) {
              args[0] = rs.getBigDecimal(fields[i].get(this).toString());
          }
 else if (paramTypes[0].getName().equals("short")) {
     short aux = rs.getShort(fields[i].get(this).toString());
     args[0] = new Short(aux);
 }
 else if (paramTypes[0].getName().equals("int")) {
     int aux = rs.getInt(fields[i].get(this).toString());
     args[0] = new Integer(aux);
 } else {
              args[0] = rs.getObject(fields[i].get(this).toString());
          }
          this.getClass().getMethod(setMethod(fields[i]), paramTypes).invoke(this, args);
        }
      } catch (SQLException ex) {
          throw new CException(CCodError.ERROR_SQL,ex);
      } catch (Exception ex) {
          throw new CException(CCodError.ERROR_SQL,ex);
      }
    }

    /**
     * Return the fields and their values
     * @return String
     */
    @Override
    public final String toString()   {
      String ret = "";
      Object obj = null;
      // Each entry is the field's Field.toString() form, which holds modifiers, type and declaring
      // class, followed by the getter's current value rather than the column name in the field.
      Field[] fields = this.getClass().getFields();
      for (int i=0; i<fields.length; i++) {
        try {
          obj = this.getClass().getMethod(getMethod(fields[i]), null).invoke(this, null);
        } catch (Exception e) {
          // A missing or failing getter is shown as null instead of throwing. Each entry ends with
          // "\n\r".
          obj = null;
        }
        if(obj != null)
           ret += (fields[i] + ": "+obj.toString()+"\n\r");
        else
           ret += (fields[i] + ": null\n\r");
       }
       return ret;
    }
    /**
     * Get the last id and update the tables of sequences
     * @return BigDecimal  the id
     */
    public final BigDecimal getId(Connection con) throws CException {
        BigDecimal id = null;
        PreparedStatement pstm = null;
        ResultSet rs = null;
        // Reads this table's counter row from secuencia, adds one, writes it back and returns the
        // new value: a stored 41 yields 42, and the row then holds 42. When no row matches,
        // nothing is updated and null is returned.
        String query = "SELECT id FROM secuencia where tabla = '" +getTableName()+ "'";
        try {
          pstm = con.prepareStatement(query);
          rs = pstm.executeQuery();
          if (rs.next()) {
              id = rs.getBigDecimal("id");
              id = id.add(new BigDecimal("1"));
              query = "UPDATE secuencia SET id = '" +id+ "' WHERE tabla = '" +getTableName()+ "'";
              // The select statement is closed before the update is prepared, and under JDBC that
              // also closes its ResultSet. The finally block then closes whichever statement pstm
              // holds last.
              pstm.close();
              pstm = con.prepareStatement(query);
              pstm.executeUpdate();
          }
        } catch (SQLException ex) {
            ex.printStackTrace();
            throw new CException(CCodError.ERROR_SQL,ex);
        } catch (Exception ex) {
            ex.printStackTrace();
            throw new CException(CCodError.ERROR_SQL,ex);
        } finally {
            try {
              if (pstm != null) pstm.close();
            } catch (SQLException ex) {
              ex.printStackTrace();
              throw new CException(CCodError.ERROR_SQL,ex);
            }
        }
        return id;
    }


    /**
     * Called by executeQuery and findByUniqueResult before a statement runs. The SQL built by
     * insert, update, delete and findByPrimaryKey does not pass through it.
     */
    private void validatePreparedStatement(PreparedStatement ps) throws CException{

     // The SQL is read from the statement's toString, so these checks only see the query on
     // drivers whose toString includes its text. The keywords are matched as whole words,
     // anywhere in that text. The entity's table name must also appear in that
     // text, compared case-insensitively.
     if(ps.toString().toUpperCase().matches("(?s).*\\bINSERT\\b.*"))
                         throw new CException(CCodError.ERROR_SQL,new Exception("SQL NO PERMITIDO - (UD NO PUEDE EJECUTAR INSERT POR ESTE MEDIO)"));

     if(ps.toString().toUpperCase().matches("(?s).*\\bUPDATE\\b.*")) 
                       throw new CException(CCodError.ERROR_SQL,new Exception("SQL NO PERMITIDO - (UD NO PUEDE EJECUTAR UPDATE POR ESTE MEDIO)"));

     if(ps.toString().toUpperCase().matches("(?s).*\\bDELETE\\b.*"))
                  throw new CException(CCodError.ERROR_SQL,new Exception("SQL NO PERMITIDO - (UD NO PUEDE EJECUTAR DELETE POR ESTE MEDIO)"));

     //posibilita que en el join se ponga la siguiente sintaxis
     // <tabla> [as] <nombre>
     //<nombre> [<nombre_columna>]
     if(ps.toString().toUpperCase().indexOf(getTableName().toUpperCase()) == -1)
                  throw new CException(CCodError.ERROR_SQL,new Exception("SQL NO PERMITIDO - (UD NO PUEDE EJECUTAR SELECT, SIN INCLUIR LA TABLA DE LA ENTIDAD)"));

    }
    /**
     * Select by specification (the SQL Query must be done using prepared statement )
     * @param ps PreparedStatement
     * @return Collection  the set
     */
    protected final Collection executeQuery(PreparedStatement ps) throws CException {
        ResultSet rs = null;
        Object obj = null;
        ArrayList aList = new ArrayList();
        // Validation runs before the try, so its CException reaches the caller unchanged and
        // nothing has been executed.
        validatePreparedStatement(ps);
        try {
          rs = ps.executeQuery();
          while (rs.next()) {
            // Each row becomes a new instance of this runtime class, added in the order the
            // ResultSet returns rows.
            obj = this.transformRow(rs);
            aList.add(obj);
          }
        } catch (SQLException ex) {
            throw new CException(CCodError.ERROR_SQL,ex);
        } catch (Exception ex) {
            throw new CException(CCodError.ERROR_SQL,ex);
        } finally {
            try {
              // Only the ResultSet is closed here. The statement stays open and remains the
              // caller's to close, as findAll does.
              if (rs != null) rs.close();
            } catch (SQLException ex) {
              ex.printStackTrace();
              throw new CException(CCodError.ERROR_SQL,ex);
            }
        }
        return aList;
    }


    /**
     * Insert the entity into the database
     * @param con Connection
     * @throws CException
     */
    public final int insert(Connection con) throws CException {
        PreparedStatement pstm = null;
        int updateCount = -1;
        String query = "INSERT INTO "+getTableName()+ " ( ";
        try {
          // Every public field, key fields included, gets one column in the list and one ?
          // placeholder, e.g. T ( ID, NAME ) VALUES ( ?, ? ).
          query += getFields() +" ) VALUES ( ";
          Field[] fields =this.getClass().getFields();
          for (int i=0; i < fields.length; i++){
             query += " ?, ";
          }
          query = UString.removeLast(query, ", ");
          query += " ) ";
          pstm = con.prepareStatement(query);
          for (int i=0; i < fields.length; i++){
             // Values are bound at position i+1, walking the fields in the same way as the column
             // list, each taken from the field's getter.
             pstm.setObject(i+1, this.getClass().getMethod(getMethod(fields[i]), null).invoke(this, null));
          }
          // The driver's update count is returned. The initial -1 is never returned, since any
          // failure leaves through the catch blocks.
          updateCount = pstm.executeUpdate();
        } catch (SQLException ex) {
            ex.printStackTrace();
            throw new CException(CCodError.ERROR_SQL,ex);
        } catch (Exception ex) {
            ex.printStackTrace();
            throw new CException(CCodError.ERROR_SQL,ex);
        } finally {
            try {
              if (pstm != null) pstm.close();
            } catch (SQLException ex) {
              ex.printStackTrace();
              throw new CException(CCodError.ERROR_SQL,ex);
            }
        }
        return updateCount;
    }

    /**
     * update the entity into the database
     * @param con Connection
     * @throws CException
     */
    public final int update(Connection con) throws CException {
        PreparedStatement pstm = null;
        int updateCount=-1;
        String query = "UPDATE " +getTableName()+ " SET ";
        int indexSet = 0;
        try {
          Field[] fields = this.getClass().getFields();
          for (int i=0; i < fields.length; i++){
              if(!(isPrimaryKey(fields[i]))){
                // Non-key columns go into SET and key columns into WHERE. With pkId holding ID,
                // fdName holding NAME and fdAge holding AGE, the query is UPDATE T SET NAME = ? ,
                // AGE = ? WHERE ID = ?.
                query += (fields[i].get(this).toString() + " = ? , ");
              }
          }
          query = UString.removeLast(query, ", ");
          query = query + " WHERE ";
          for (int i=0; i < fields.length; i++){
            if(isPrimaryKey(fields[i])){
              query += (fields[i].get(this).toString() + " = ? AND ");
            }
          }
          query = UString.removeLast(query, "AND ");
          pstm = con.prepareStatement(query);
          // Binding starts at 1 and runs in two passes matching the text, first the non-key values
          // and then the key values. In the example NAME is 1, AGE is 2 and ID is 3.
          indexSet++;
          for (int i=0; i < fields.length; i++){
              if(!(isPrimaryKey(fields[i]))){
                pstm.setObject(indexSet++, this.getClass().getMethod(getMethod(fields[i]), null).invoke(this, null));
              }
          }
          for (int i=0; i < fields.length; i++){
              if(isPrimaryKey(fields[i])){
                pstm.setObject(indexSet++, this.getClass().getMethod(getMethod(fields[i]), null).invoke(this, null));
              }
          }
          updateCount = pstm.executeUpdate();
        } catch (SQLException ex) {
            ex.printStackTrace();
            throw new CException(CCodError.ERROR_SQL,ex);
        } catch (Exception ex) {
            ex.printStackTrace();
            throw new CException(CCodError.ERROR_SQL,ex);
        } finally {
            try {
              if (pstm != null) pstm.close();
            } catch (SQLException ex) {
              ex.printStackTrace();
              throw new CException(CCodError.ERROR_SQL,ex);
            }
        }
        return updateCount;
    }

/**
 * update partial the entity into the database
 * @param con Connection
 * @param ufields String[] : names of the fields to update (fields not PK)
 * @return int
 * @throws CException
 */
    public final int update(Connection con,String[] ufields) throws CException {
        PreparedStatement pstm = null;
        int updateCount=-1;
        String query = "UPDATE " +getTableName()+ " SET ";
        int indexSet = 0;
        // ufields holds column names, the values of the fields, not Java field names. The map
        // serves as a set, so duplicates collapse. A null array throws NullPointerException here,
        // before the try, so it is not wrapped in CException.
        HashMap map = new HashMap(ufields.length);
        for(int i=0;i<ufields.length;i++) {
            map.put(ufields[i],ufields[i]);
        }
        try {
          Field[] fields = this.getClass().getFields();
          for (int i=0; i < fields.length; i++){
              // A column is set only when it is not a key and its name matches an entry exactly,
              // case included. Names matching no column are ignored, and key columns listed in
              // ufields still go only into WHERE.
              if(!(isPrimaryKey(fields[i])) && map.get(fields[i].get(this).toString()) != null ) {
                query += (fields[i].get(this).toString() + " = ? , ");
              }
          }
          query = UString.removeLast(query, ", ");
          query = query + " WHERE ";
          for (int i=0; i < fields.length; i++){
            if(isPrimaryKey(fields[i])){
              query += (fields[i].get(this).toString() + " = ? AND ");
            }
          }
          query = UString.removeLast(query, "AND ");
          pstm = con.prepareStatement(query);
          indexSet++;
          for (int i=0; i < fields.length; i++){
              // The same two-part condition as the SET loop picks the bound values, keeping
              // placeholder positions in step with the query text.
              if(!(isPrimaryKey(fields[i])) && map.get(fields[i].get(this).toString()) != null  ){
                pstm.setObject(indexSet++, this.getClass().getMethod(getMethod(fields[i]), null).invoke(this, null));
              }
          }
          for (int i=0; i < fields.length; i++){
              if(isPrimaryKey(fields[i])){
                pstm.setObject(indexSet++, this.getClass().getMethod(getMethod(fields[i]), null).invoke(this, null));
              }
          }
          updateCount = pstm.executeUpdate();
        } catch (SQLException ex) {
            ex.printStackTrace();
            throw new CException(CCodError.ERROR_SQL,ex);
        } catch (Exception ex) {
            ex.printStackTrace();
            throw new CException(CCodError.ERROR_SQL,ex);
        } finally {
            try {
              if (pstm != null) pstm.close();
            } catch (SQLException ex) {
              ex.printStackTrace();
              throw new CException(CCodError.ERROR_SQL,ex);
            }
        }
        return updateCount;
    }


    /**
     * delete the entity into the database
     * @param con Connection
     * @throws CException
     */
    public final int delete(Connection con) throws CException {
        String query = "DELETE FROM " +getTableName()+ " WHERE ";
        int indexSet = 1;
        int ret;
        PreparedStatement pstm = null;
        try {
          Field[] fields = this.getClass().getFields();
          for (int i=0; i < fields.length; i++){
              if (isPrimaryKey(fields[i])) {
                // Only key columns form the WHERE clause, e.g. DELETE FROM T WHERE ID = ? AND CODE
                // = ? for keys ID and CODE. Their getter values are bound from index 1 in field
                // order.
                query += (fields[i].get(this).toString() + " = ? AND ");
              }
          }
          query = UString.removeLast(query, " AND");
          pstm = con.prepareStatement(query);

          for (int i=0; i < fields.length; i++){
            if(isPrimaryKey(fields[i])){
              pstm.setObject(indexSet, this.getClass().getMethod(getMethod(fields[i]), null).invoke(this, null));
              indexSet++;
            }
          }
          ret = pstm.executeUpdate();
        } catch (SQLException ex) {
            ex.printStackTrace();
            throw new CException(CCodError.ERROR_SQL,ex);
        } catch (Exception ex) {
            ex.printStackTrace();
            throw new CException(CCodError.ERROR_SQL,ex);
        } finally {
            try {
              if (pstm != null) pstm.close();
            } catch (SQLException ex) {
              ex.printStackTrace();
              throw new CException(CCodError.ERROR_SQL,ex);
            }
        }
        return ret;
    }

    /**
     * Get a entity by Unique Result
     * @param ps  PreparedStatement
     * @return boolean
     * @throws CException
     */
    public final boolean findByUniqueResult(PreparedStatement ps) throws CException {
        ResultSet rs = null;
        boolean ok = false;
        validatePreparedStatement(ps);
        try {
          rs = ps.executeQuery();
          // Returns true only when the query yields exactly one row. The first row is copied into
          // this entity before the second next() is checked, so with two or more rows the entity
          // already holds the first row's values when false is returned.
          if (rs.next()) {
            this.transformRowThis(rs);
            ok = true;
          } else {
            ok = false;
          }
          if (rs.next()) return false;
        } catch (SQLException ex) {
            ex.printStackTrace();
            throw new CException(CCodError.ERROR_SQL,ex);
        } catch (Exception ex) {
            ex.printStackTrace();
            throw new CException(CCodError.ERROR_SQL,ex);
        } finally {
            try {
              // Unlike executeQuery, this closes the caller's statement as well as the ResultSet,
              // so the same PreparedStatement cannot be executed again afterwards.
              if (ps != null) ps.close();
              if (rs != null) rs.close();
            } catch (SQLException ex) {
              ex.printStackTrace();
              throw new CException(CCodError.ERROR_SQL,ex);
            }
        }
        return ok;
    }

    /**
     * Get a entity by PK
     * @param con Connection
     * @return boolean
     * @throws CException
     */
    public final boolean findByPrimaryKey(Connection con) throws CException {
        PreparedStatement pstm = null;
        String query = "SELECT ";
        int indexSet = 0;
        ResultSet rs = null;
        boolean ok = false;
        try {
          // Selects every mapped column of the row whose key columns equal this entity's key
          // getter values, so the key properties must be set before the call.
          query += getFields() + " FROM "+  getTableName() + " WHERE ";
          Field[] fields = this.getClass().getFields();
          for (int i=0; i < fields.length; i++){
            if(isPrimaryKey(fields[i])){
              query += (fields[i].get(this).toString() + " = ? AND ");
            }
          }
          query = UString.removeLast(query, "AND ");
          pstm = con.prepareStatement(query);
          indexSet++;
          for (int i=0; i < fields.length; i++){
            if(isPrimaryKey(fields[i])){
              pstm.setObject(indexSet++, this.getClass().getMethod(getMethod(fields[i]), null).invoke(this, null));
            }
          }
          rs = pstm.executeQuery();
          // A match overwrites this entity through transformRowThis. With no match the entity
          // keeps its values and false is returned. Rows after the first are not read.
          if (rs.next()) {
            this.transformRowThis(rs);
            ok = true;
          } else {
            ok = false;
          }
        } catch (SQLException ex) {
            ex.printStackTrace();
            throw new CException(CCodError.ERROR_SQL,ex);
        } catch (Exception ex) {
            ex.printStackTrace();
            throw new CException(CCodError.ERROR_SQL,ex);
        } finally {
            try {
              if (pstm != null) pstm.close();
              if (rs != null) rs.close();
            } catch (SQLException ex) {
              ex.printStackTrace();
              throw new CException(CCodError.ERROR_SQL,ex);
            }
        }
        return ok;
    }
    /**
     * Get all the entitys of a table
     * @param con Connection
     * @return Collection
     * @throws CException
     */
    public final Collection findAll(Connection con) throws CException {
        PreparedStatement pstm = null;
        Collection cObject = null;
        String query = "SELECT ";
        try {
          query += getFields();
          // WHERE 1 = 1 always holds, so every row is returned. The text contains the table name,
          // so the check in executeQuery passes.
          query += " FROM " +getTableName() + " WHERE 1 = 1" ;
          pstm = con.prepareStatement(query);
          // executeQuery closes only the ResultSet. This method closes its own statement in the
          // finally block.
          cObject = this.executeQuery(pstm);
       } catch (SQLException ex) {
            ex.printStackTrace();
            throw new CException(CCodError.ERROR_SQL,ex);
        } catch (Exception ex) {
            ex.printStackTrace();
            throw new CException(CCodError.ERROR_SQL,ex);
        } finally {
            try {
              if (pstm != null) pstm.close();
            } catch (SQLException ex) {
              ex.printStackTrace();
              throw new CException(CCodError.ERROR_SQL,ex);
            }
        }
        return cObject;
    }

    /**
     * Check that every item of an ORDER BY list is a column of the entity,
     * optionally qualified by the table name and followed by ASC or DESC
     * @param orden String
     * @throws CException
     */
    private void validateOrder(String orden) throws CException {
        // Each comma-separated item must be one column, optionally followed by ASC or DESC in any
        // case, and may carry the table name and a dot in front. With table USUARIO and columns ID
        // and NOMBRE, "usuario.nombre desc, ID" passes: USUARIO. is stripped, nombre matches
        // NOMBRE ignoring case, and ID matches directly.
        Field[] fields = this.getClass().getFields();
        String prefix = (getTableName() + ".").toUpperCase();
        String[] items = orden.split(",");
        for (int i = 0; i < items.length; i++) {
            // A blank item splits to one empty string, matches no column and is rejected.
            String[] parts = items[i].trim().split("\\s+");
            boolean ok = parts.length == 1 || (parts.length == 2
                    && (parts[1].equalsIgnoreCase("ASC") || parts[1].equalsIgnoreCase("DESC")));
            if (ok) {
                String column = parts[0];
                if (column.toUpperCase().startsWith(prefix)) {
                    column = column.substring(prefix.length());
                }
                ok = false;
                try {
                    for (int j = 0; j < fields.length && !ok; j++) {
                        ok = column.equalsIgnoreCase(fields[j].get(this).toString());
                    }
                } catch (Exception ex) {
                    throw new CException(CCodError.ERROR_SQL, ex);
                }
            }
            // The message names the first rejected item, trimmed. Later items are not checked.
            if (!ok)
                throw new CException(CCodError.ERROR_SQL, new Exception("SQL NO PERMITIDO - (ORDEN INVALIDO: " + items[i].trim() + ")"));
        }
    }

    /**
     * Get all the entitys of a table ordering by
     * @param con Connection
     * @param orden String
     * @return Collection
     * @throws CException
     */
    public final Collection findAll(Connection con, String orden) throws CException {
        PreparedStatement pstm = null;
        Collection cObject = null;
        String query = "SELECT ";
        try {
          // The order text is checked before the query is built, since it is appended verbatim
          // after ORDER BY rather than bound as a parameter. A null orden throws
          // NullPointerException inside the try and is wrapped in CException.
          validateOrder(orden);
          query += getFields();
          query += " FROM " +getTableName() + " WHERE 1 = 1 ORDER BY "+orden;
          pstm = con.prepareStatement(query);
          cObject = this.executeQuery(pstm);
       } catch (SQLException ex) {
            ex.printStackTrace();
            throw new CException(CCodError.ERROR_SQL,ex);
        } catch (Exception ex) {
            ex.printStackTrace();
            throw new CException(CCodError.ERROR_SQL,ex);
        } finally {
            try {
              if (pstm != null) pstm.close();
            } catch (SQLException ex) {
              ex.printStackTrace();
              throw new CException(CCodError.ERROR_SQL,ex);
            }
        }
        return cObject;
    }
}
