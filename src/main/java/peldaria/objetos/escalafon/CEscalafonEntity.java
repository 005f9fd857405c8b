/*
 * Reads the escalafon table over a JDBC Connection and maps each row's item_codigo, item_descrip
 * and item_grupo into CEscalafon objects. findWhere is the shared query path: findAll passes an
 * always-true condition, and findByPrimaryKey passes the condition from a CPrimaryKey built on
 * item_codigo, then copies the first match into this instance. findGrupo runs its own
 * parameterised lookup of one column. An SQLException is reported as a CException with ERROR_SQL,
 * and result sets and statements are closed in finally blocks.
 */
package peldaria.objetos.escalafon;

import peldaria.framework.entity.CEntity;
import peldaria.framework.entity.CPrimaryKey;
import peldaria.framework.entity.CVo;
import peldaria.framework.error.CCodError;
import peldaria.framework.error.CException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

public class CEscalafonEntity implements CEntity,CCodError
{
  private String itemCodigo;
  private String itemDescrip;
  private String itemGrupo;

  public CEscalafonEntity()
  {
  }

  public String getItemCodigo()
  {
    return itemCodigo;
  }

  public void setItemCodigo(String itemCodigo)
  {
    this.itemCodigo = itemCodigo;
  }

  public String getItemDescrip()
  {
    return itemDescrip;
  }

  public void setItemDescrip(String itemDescrip)
  {
    this.itemDescrip = itemDescrip;
  }

  public String getItemGrupo()
  {
    return itemGrupo;
  }

  public void setItemGrupo(String itemGrupo)
  {
    this.itemGrupo = itemGrupo;
  }

  public void setNewPrimaryKey(Connection connection) throws CException
  {

  }

  /**
   * Builds a new key from the current itemCodigo each call, quoted so it can be embedded in SQL
   * text; set itemCodigo before calling.
   */
  public CPrimaryKey getPrimaryKey()
  {
    CPrimaryKey primaryKey = new CPrimaryKey();
    primaryKey.addField("item_codigo",quote(this.itemCodigo));
    return primaryKey;
  }

  /**
   * Doubles each single quote and wraps the result in single quotes, so O'Neil becomes 'O''Neil'.
   * A null value concatenates as the text null, giving 'null' in quotes.
   */
  private static String quote(String valor)
  {
    return "'" + (valor == null ? null : valor.replaceAll("'", "''")) + "'";
  }

  /**
   * Copies the three fields into a new CEscalafonVO; later reassignments on this entity do not
   * reach the VO.
   */
  public CVo createVO()
  {
    CEscalafonVO vo = new CEscalafonVO();
    vo.setItemCodigo(this.itemCodigo);
    vo.setItemDescrip(this.itemDescrip);
    vo.setItemGrupo(this.itemGrupo);
    return vo;
  }

  /**
   * The where text is appended verbatim after WHERE, so callers pass a complete condition. No
   * match yields an empty Vector. An SQLException becomes CException ERROR_SQL.
   */
  public Collection findWhere(Connection connection, String where) throws CException
  {
    Statement stm = null;
    ResultSet rs = null;
    String sql = null;
    // Reassigned to a fresh object for every row, so each Vector element is a distinct instance.
    CEscalafon escalafon = null;
    Vector vobjeto = null;
    try
    {
      vobjeto = new Vector();
      sql = "SELECT * FROM escalafon WHERE " + where;
      stm = connection.createStatement();
      rs = stm.executeQuery(sql);
      while(rs.next())
      {
        escalafon = new CEscalafon();
        // Column names must match the escalafon table; a missing column raises SQLException and
        // becomes ERROR_SQL.
        escalafon.setItemCodigo(rs.getString("item_codigo"));
        escalafon.setItemDescrip(rs.getString("item_descrip"));
        escalafon.setItemGrupo(rs.getString("item_grupo"));
        vobjeto.addElement(escalafon);
      }
    }
    catch(SQLException sqlE)
    {
      System.out.println(sqlE.getMessage());
      throw new CException(ERROR_SQL,sqlE);
    }
    finally
    {
      try
      {
        // The result set is closed before its statement. A failure here throws a new CException,
        // which replaces any exception already propagating from the try block.
        if(rs != null) rs.close();
        if(stm != null) stm.close();
      }
      catch(SQLException sqlE)
      {
        sqlE.printStackTrace();
        throw new CException(ERROR_SQL,sqlE);
      }
    }
    return vobjeto;
  }

  /**
   * Returns an empty string without querying when item is null, and also when no row matches. A
   * matching row with a NULL item_grupo returns null. The bind parameter means item needs no
   * quoting; only the first row is read.
   */
  public String findGrupo(Connection cnx, String item) throws CException
  {
    PreparedStatement stm = null;
    ResultSet rs = null;
    String query = null;
    String grupo = "";
    try
    {
      if(item == null)
      {
        return grupo;
      }
      query = "SELECT item_grupo FROM escalafon WHERE item_codigo = ?";
      stm = cnx.prepareStatement(query);
      stm.setString(1, item);
      rs = stm.executeQuery();
      if(rs.next())
      {
        grupo = rs.getString("item_grupo");
      }
    }
    catch(SQLException sqlE)
    {
      System.out.println(sqlE.getMessage());
      throw new CException(ERROR_SQL,sqlE);
    }
    finally
    {
      try
      {
        if(rs != null) rs.close();
        if(stm != null) stm.close();
      }
      catch(SQLException sqlE)
      {
        sqlE.printStackTrace();
        throw new CException(ERROR_SQL,sqlE);
      }
    }
    return grupo;
  }

  public Collection findAll(Connection connection) throws CException
  {
    // The always-true condition reuses findWhere to return every row.
    return this.findWhere(connection," 1 = 1 ");
  }

  /**
   * Looks up by this instance's own itemCodigo through getPrimaryKey.
   */
  public boolean findByPrimaryKey(Connection connection) throws CException
  {
    return this.findByPrimaryKey(connection,this.getPrimaryKey());
  }

  /**
   * With no match this returns false and leaves this instance's fields untouched; with several
   * matches only the first is copied.
   */
  public boolean findByPrimaryKey(Connection connection, CPrimaryKey pk) throws CException
  {
    CEscalafon escalafon = null;
    Collection col = this.findWhere(connection,pk.getSqlWhere());
    if(col == null)
    {
      return false;
    }
    if(!col.isEmpty())
    {
      Iterator iter = col.iterator();
      if(iter.hasNext())
      {
        escalafon = (CEscalafon)iter.next();
        this.setItemCodigo(escalafon.getItemCodigo());
        this.setItemDescrip(escalafon.getItemDescrip());
        this.setItemGrupo(escalafon.getItemGrupo());
      }
      else
      {
        return false;
      }
    }
    else
    {
      return false;
    }
    return true;
  }

  public int insert(Connection connection) throws CException
  {

    return 0;
  }

  public int update(Connection connection) throws CException
  {

    return 0;
  }

  public int delete(Connection connection) throws CException
  {

    return 0;
  }
}
