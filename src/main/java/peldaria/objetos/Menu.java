/*
 * Menu holds one row of the Menu table. buscar loads rows sorted by orden, and findWhere, findAll
 * and findByPrimaryKey all go through it. findByItems then filters a collection that is already
 * loaded, in memory, by module, group, role and visibility, keeping the input order. SQL failures
 * are printed and wrapped in a CException coded CCodError.ERROR_SQL.
 */
package peldaria.objetos;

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

public class Menu {
    private String idMenu;
    private String idGrupo;
    private String descripcion;
    private String href;
    private String rol;
    /**
     * findByItems keeps only entries whose value is exactly 1; 0 or any other value hides the
     * entry.
     */
    private int visible;
    private String idModulo;
    /**
     * Sort key applied by every query in this class.
     */
    private int orden;
    private String idGrupoSig;
    private String idModuloSig;
    
    public Menu(){}
    
    /**
     * Returns the entries that match idModulo, idGrupo and rol exactly and have visible 1, in
     * input order, so feeding it findAll output gives them in orden order. Null or empty input
     * returns an empty Vector. Each entry's idModulo, idGrupo and rol are dereferenced, so they
     * must not be null.
     */
    public Collection findByItems(Collection colMenu, String idModulo, String idGrupo, String rol)
    {
    	Iterator it  = null;
        Menu     menu =null;
        Vector   colItems = new Vector();

		if (colMenu != null && ! colMenu.isEmpty()){
			it = colMenu.iterator();														
			while (it.hasNext() ){
				menu = (Menu) it.next();
				if (menu.getIdModulo().equals(idModulo) && menu.getIdGrupo().equals(idGrupo) && menu.getRol().equals(rol) && menu.visible == 1) {
					colItems.addElement(menu);			   
				}
			}
		 }
		 
		 return colItems;
    }
    
    public Collection findWhere(Connection con, String condicion) throws CException
	{
		// condicion goes between WHERE and Order By, so it must not carry its own ORDER BY clause.
		return buscar(con, "SELECT * FROM Menu WHERE " + condicion + " Order By orden");
	}

    /**
     * Binds each extra String to a ? in order, runs the query and builds one Menu per row; returns
     * an empty Vector when no rows match.
     */
    private Collection buscar(Connection con, String query, String... params) throws CException
	{
		PreparedStatement stm = null;
		ResultSet     rs  = null;
		Menu       	  menu = null;
		Vector        vobjeto = null;
			
		try 
		{
			vobjeto = new Vector();
			stm = con.prepareStatement(query);
			for (int i = 0; i < params.length; i++)
				stm.setString(i + 1, params[i]);
			rs = stm.executeQuery();
			while (rs.next()) 
			{				
				menu = new Menu();
				menu.setIdMenu(rs.getString("idMenu"));		
				menu.setIdModulo(rs.getString("idModulo"));
				menu.setIdModuloSig(rs.getString("idModuloSig"));
				menu.setIdGrupo(rs.getString("idGrupo"));		
				menu.setIdGrupoSig(rs.getString("idGrupoSig"));		
				menu.setDescripcion(rs.getString("descripcion"));
				menu.setRol(rs.getString("rol"));
				menu.setHref(rs.getString("href"));
				menu.setOrden(rs.getInt("orden"));
				// getInt returns 0 for a NULL column, which findByItems treats as hidden.
				menu.setVisible(rs.getInt("visible"));
				
				vobjeto.addElement(menu);			   
			} 
		} 
		catch (SQLException e) 
		{
			System.out.println(e.getMessage());
			throw new CException(CCodError.ERROR_SQL, e);
		} 
		finally 
		{
			try 
			{
				if (rs != null)
			    rs.close();
				if (stm != null)
			    stm.close();
			} 
			catch (SQLException ex) 
			{
				ex.printStackTrace();
			}
	    }
	    return(vobjeto);
	}
    
    public Collection findAll(Connection con) throws CException
	{
		// The always-true condition makes findWhere return every menu row, sorted by orden.
		return this.findWhere(con, " 1 = 1 ");
	}

    /**
     * Returns the first Menu with this idMenu, or null when none exists.
     */
    public Menu findByPrimaryKey(Connection con, String idMenu) throws CException
    {
    	Menu obj = null;

		Collection col = this.buscar(con, "SELECT * FROM Menu WHERE idMenu = ? Order By orden", idMenu);

		if (! col.isEmpty()){
			for (Iterator it = col.iterator(); it.hasNext();){
				obj = (Menu) it.next();
				break;
			}
		}

        return obj;
    }
    
    /**
     * @return Devuelve idMenu.
     */
    public String getIdMenu() {
        return idMenu;
    }
    /**
     * @param idMenu El idMenu a establecer.
     */
    public void setIdMenu(String idMenu) {
        this.idMenu = idMenu;
    }
    
    public void setIdGrupo(String idGrupo) {
        this.idGrupo = idGrupo;
    }

    public String getIdGrupo() {
        return idGrupo;
    }
    
    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }

    public String getDescripcion() {
        return descripcion;
    }
    
    public void setHref(String href) {
        this.href = href;
    }

    public String getHref() {
        return href;
    }
    
    public void setRol(String rol) {
        this.rol = rol;
    }

    public String getRol() {
        return rol;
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

    public void setIdModulo(String idModulo) {
        this.idModulo = idModulo;
    }

    public String getIdModulo() {
        return idModulo;
    }
    /**
     * @return Returns the idGrupoSig.
     */
    public String getIdGrupoSig() {
        return idGrupoSig;
    }
	/**
	 * @param idGrupoSig The idGrupoSig to set.
	 */
	public void setIdGrupoSig(String idGrupoSig) {
		this.idGrupoSig = idGrupoSig;
	}
	/**
	 * @param idModuloSig The idModuloSig to set.
	 */
	public void setIdModuloSig(String idModuloSig) {
		this.idModuloSig = idModuloSig;
	}
	/**
	 * @return Returns the idModuloSig.
	 */
	public String getIdModuloSig() {
		return idModuloSig;
	}
}
