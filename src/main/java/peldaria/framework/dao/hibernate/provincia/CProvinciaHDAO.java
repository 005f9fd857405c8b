/*
 * Looks up the provinces whose pais association matches the given country, using the session from
 * CHibernateUtil, and wraps any HibernateException in a CException with the SQL error code.
 */
package peldaria.framework.dao.hibernate.provincia;

import peldaria.framework.dao.hibernate.CHDAOService;
import peldaria.framework.error.CCodError;
import peldaria.framework.error.CException;
import peldaria.framework.hibernate.CHibernateUtil;
import peldaria.object.pais.CPais;

import java.util.Collection;

import net.sf.hibernate.HibernateException;
import net.sf.hibernate.Query;
import net.sf.hibernate.Session;

public class CProvinciaHDAO extends CHDAOService
{
	 public static Collection findProvinciasByPais(CPais pais) throws CException
	 {
	     Query query = null;
	     String hql = "";
	     Collection colProvincias = null;
	     Session session = CHibernateUtil.getSession();
	     
	     hql = " from peldaria.object.provincia.CProvincia prov ";
	     hql += " WHERE prov.pais = :pais ";
	     
	     try
	     {
	     	 query = session.createQuery(hql);
	     	 // setEntity binds the country as a mapped entity, so Hibernate compares it by its
	     	 // identifier.
	     	 query.setEntity("pais",pais);
	         colProvincias = query.list();
	         
	         return colProvincias;	     	     	
	     }
		 catch (HibernateException ex)
		 {
		 	ex.printStackTrace();
		    // The cause goes both to standard error and to the caller.
		    throw new CException(CCodError.ERROR_SQL, ex);
		 }
	 }
}
