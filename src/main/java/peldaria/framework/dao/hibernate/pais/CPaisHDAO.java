/*
 * Adds a query for CPais rows whose habilitado is '1', using the CHibernateUtil session and
 * wrapping HibernateException as an ERROR_SQL CException. The generic helpers are inherited from
 * CHDAOService.
 */
package peldaria.framework.dao.hibernate.pais;

import peldaria.framework.dao.hibernate.CHDAOService;
import peldaria.framework.error.CCodError;
import peldaria.framework.error.CException;
import peldaria.framework.hibernate.CHibernateUtil;

import java.util.Collection;

import net.sf.hibernate.HibernateException;
import net.sf.hibernate.Query;
import net.sf.hibernate.Session;

public class CPaisHDAO extends CHDAOService {

    public static Collection findPaisesHabilitados() throws CException {
        Query query = null;
        String hql = "";
        Collection colPaises = null;

        Session session = CHibernateUtil.getSession();
        hql = " from peldaria.object.pais.CPais pais ";
        // This filter compares with the text literal '1'.
        hql += " WHERE pais.habilitado = '1' ";
        
        try {
            query = session.createQuery(hql);
            colPaises = query.list();     
        } catch (HibernateException ex) {
            throw new CException(CCodError.ERROR_SQL, ex);
        }
        return colPaises;
    }

}
