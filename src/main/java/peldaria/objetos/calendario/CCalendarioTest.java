/*
 * Command-line check that opens a JDBC connection, loads every calendar row with findAll and
 * prints each through toString. The URL is read from the system property peldaria.db.cer.url,
 * falling back to a built-in default.
 */
package peldaria.objetos.calendario;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Collection;
import java.util.Iterator;

  public class CCalendarioTest
  {
    public static void main(String[] args) throws Exception
      {
        Connection conn = null;
        try
          {
            CCalendario cc;
            Collection col;
            //Loading JDBC driver
            Class.forName("org.gjt.mm.mysql.Driver");
            //Get database connection
            conn = DriverManager.getConnection(
                System.getProperty("peldaria.db.cer.url", "jdbc:mysql://203.0.113.10/cer?user=root&password=CHANGE_ME"));
            // A blank instance is needed only to call findAll; the variable is then reused for
            // each result.
            cc = new CCalendario();
            col  = cc.findAll(conn);
            if (!col.isEmpty())
              {
                Iterator it = col.iterator();
                while (it.hasNext())
                  {
                    cc = (CCalendario) it.next();
                    System.out.println(cc.toString());
                  }
              }
          }
        catch (SQLException e)
          {
            // Only SQLException is caught; other exceptions leave main through its throws clause.
            e.printStackTrace();
          }
        finally
          {
            try
              {
                // Closes the connection whether or not the read succeeded.
                if (conn != null) conn.close();
              }
            catch (SQLException e)
              {
                e.printStackTrace();
              }
          }
      }
  }
