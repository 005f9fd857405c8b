/*
 * Holds one calendar row (year, month and day count, all kept as strings) and reads such rows from
 * the Calendario table over JDBC. findWhere runs a SELECT with the caller's condition and returns
 * one new CCalendario per row; findAll and the keyed findByPrimaryKey both go through it. The
 * keyed lookup copies the first match onto this instance. getPrimaryKey builds a year-and-month
 * key whose values are quoted SQL literals, and createVO copies the three fields into a value
 * object.
 */
package peldaria.objetos.calendario;

import peldaria.framework.entity.CEntity;
import peldaria.framework.entity.CPrimaryKey;
import peldaria.framework.entity.CVo;
import peldaria.framework.error.CCodError;
import peldaria.framework.error.CException;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

  /**   CEntity implementation */
  public class CCalendarioEntity implements CEntity, CCodError
  {
      /* begin attribute */
      private String anio;
      private String mes;
      private String dias;

      public CVo createVO()
      {
            // Built from the fields as they stand at the time of the call.
            CCalendarioVO cObjeto = new CCalendarioVO();
            cObjeto.setAnio(this.anio);
            cObjeto.setDias(this.dias);
            cObjeto.setMes(this.mes);
            return cObjeto;
      }

      /** sqlWhere se concatena tal cual en la consulta */
      public Collection findWhere(Connection conn, String sqlWhere) throws CException
        {
          Statement stm = null;
          ResultSet rs = null;
          String query;
          CCalendario cc = null;
          Vector vobjeto = null;
          try
            {
              vobjeto = new Vector();
              // sqlWhere must be a full condition without the WHERE keyword; findAll's " 1 = 1 "
              // gives "SELECT * FROM Calendario WHERE  1 = 1 ".
              query = "SELECT * FROM Calendario WHERE " + sqlWhere;
              stm = conn.createStatement();
              rs = stm.executeQuery(query);
              while (rs.next())
                {
                  cc = new CCalendario();
                  // getInt returns 0 for an SQL NULL, so a NULL column becomes the string "0",
                  // never null.
                  cc.setAnio(String.valueOf(rs.getInt("anio")));
                  cc.setMes(String.valueOf(rs.getInt("mes")));
                  cc.setDias(String.valueOf(rs.getInt("dias")));
                  vobjeto.addElement(cc);
                }
            }
          catch (SQLException e)
            {
              // The message is printed and the SQLException is wrapped as a CException with code
              // ERROR_SQL.
              System.out.println(e.getMessage());
              throw new CException(ERROR_SQL, e);
            }
          finally
            {
              // Runs on success and on failure; if a close fails, its CException replaces any
              // exception thrown from the try block.
              try
                {
                  if (rs != null) rs.close();
                  if (stm != null) stm.close();
                }
              catch (SQLException e)
                {
                  e.printStackTrace();
                  throw new CException(ERROR_SQL, e);
                }
            }
          // An empty Vector, not null, when no row matches.
          return vobjeto;
        }

      public Collection findAll(Connection conn)
          throws CException
        {
          // The always-true condition makes findWhere return every row.
          return this.findWhere(conn, " 1 = 1 ");
        }

      public boolean findByPrimaryKey(Connection conn) throws CException
        {
            return false;
        }

      public boolean findByPrimaryKey(Connection conn, CPrimaryKey primaryKey) throws CException
        {
          Collection col = null;
          CCalendario cc = null;
          // The key's getSqlWhere supplies the condition text, so its values must already be
          // formatted as SQL literals.
          col = this.findWhere(conn, primaryKey.getSqlWhere());
          if (col == null) return false;
          if (!col.isEmpty())
            {
              Iterator it = col.iterator();
              // Only the first row is used; any further matches are ignored.
              if (it.hasNext())
                {
                  cc = (CCalendario) it.next();
                  this.setAnio(cc.getAnio());
                  this.setDias(cc.getDias());
                  this.setMes(cc.getMes());
                  return true;
                }
              else
                return false;
            }
          // On no match the fields of this instance stay unchanged.
          return false;
        }

      public void setNewPrimaryKey(Connection conn) throws CException
        {
      }

      public CPrimaryKey getPrimaryKey()
        {
          CPrimaryKey primaryKey = new CPrimaryKey();
          // Year and month are the key columns; day count is not part of it.
          primaryKey.addField("anio", quoteLiteral(anio));
          primaryKey.addField("mes", quoteLiteral(mes));
          return primaryKey;
        }

      /**
       * Doubles backslashes and single quotes, then wraps the text in quotes: O'Brien becomes
       * 'O''Brien' and 7 becomes '7'. A null value goes through String.valueOf(Object) and becomes
       * 'null'.
       */
      private static String quoteLiteral(String value)
        {
          String text = String.valueOf(value);
          return "'" + text.replace("\\", "\\\\").replace("'", "''") + "'";
        }

      public int insert(Connection conn) throws CException
        {
          return 0;
        }

      public int update(Connection conn)
          throws CException
        {
          return 0;
        }

      public int delete(Connection conn) throws CException
        {
          return 0;
        }

      public String toString()
        {
          String toStr = "";
          // Each field starts on its own line, so the result begins with a newline.
          toStr += "\n a\u00f1o=" + this.anio + ", ";
          toStr += "\n mes=" + this.mes + ", ";
          toStr += "\n dias=" + this.dias + " ";
          return toStr;
        }

      public String getAnio()
      {
          return this.anio;
      }

      public void setAnio(String anio)
      {
          this.anio=anio;
      }

      public String getMes()
      {
          return this.mes;
      }

      public void setMes(String mes)
      {
          this.mes = mes;
      }

      public String getDias()
      {
          return this.dias;
      }

      public void setDias(String dias)
      {
          this.dias=dias;
      }

  }
