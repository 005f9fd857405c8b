/*
 * Looks up CPersona records by CUIL, legajo, document number or surname. Each method builds HQL or
 * a Criteria on the session from CHibernateUtil.getSession() and wraps any HibernateException in
 * an ERROR_SQL CException. The persona argument only carries search values, and the result is a
 * separate object or collection produced by the query. Most lookups keep only rows whose perEstado
 * is 'A'. findByLegajoAllEstado also admits 'B', and findAllLikeApellido applies no state filter.
 */
package peldaria.framework.dao.hibernate.persona;

import peldaria.framework.error.CCodError;
import peldaria.framework.error.CException;
import peldaria.framework.hibernate.CHibernateUtil;
import peldaria.object.persona.CPersona;

import java.util.Collection;

import net.sf.hibernate.Criteria;
import net.sf.hibernate.HibernateException;
import net.sf.hibernate.Query;
import net.sf.hibernate.Session;
import net.sf.hibernate.expression.Expression;
import net.sf.hibernate.expression.Order;

public class CPersonaHDAO{

    /** Creates a new instance of CPersonaHDAO */
    public CPersonaHDAO() {
    }
    
    
    /**
     * uniqueResult returns null when no active row matches the CUIL. It fails with a
     * HibernateException, rethrown as CException, when more than one active row matches.
     */
    public static CPersona findByCuil(CPersona persona) throws CException {
        Query query = null;
        String hql = "";
        CPersona personaRet = null;

        Session session = CHibernateUtil.getSession();
        hql = " from peldaria.object.persona.CPersona persona ";
        hql = hql + " WHERE persona.perCuil = :perCuil";
        hql = hql + " AND persona.perEstado = 'A' ";
        
        try {
            query = session.createQuery(hql);
            // Binding the CUIL as a named parameter keeps the value out of the HQL text.
            query.setString("perCuil",persona.getPerCuil());
            personaRet = (CPersona)query.uniqueResult();
        } catch (HibernateException ex) {
            throw new CException(CCodError.ERROR_SQL, ex);
        }
        return personaRet;
    }

    /**
     * The same single-row lookup, keyed on legajo, returns null when nothing matches and fails
     * when several active rows share the legajo.
     */
    public static CPersona findByLegajo(CPersona persona) throws CException {
        Query query = null;
        String hql = "";
        CPersona personaRet = null;

        Session session = CHibernateUtil.getSession();
        hql = " from peldaria.object.persona.CPersona persona ";
        hql = hql + " WHERE persona.perLegajo = :perLegajo";
        hql = hql + " AND persona.perEstado = 'A' ";
        
        try {
            query = session.createQuery(hql);
            query.setLong("perLegajo",persona.getPerLegajo());
            personaRet = (CPersona)query.uniqueResult();
        } catch (HibernateException ex) {
            // The stack trace is printed before wrapping, as in findByLegajoAllEstado but unlike
            // the other sibling methods.
            ex.printStackTrace();
            throw new CException(CCodError.ERROR_SQL, ex);
        }
        return personaRet;
    }
    
    public static CPersona findByLegajoAllEstado(CPersona persona) throws CException {
        Query query = null;
        String hql = "";
        CPersona personaRet = null;

        Session session = CHibernateUtil.getSession();
        hql = " from peldaria.object.persona.CPersona persona ";
        hql = hql + " WHERE persona.perLegajo = :perLegajo ";
        // States 'A' and 'B' are both admitted, so a legajo with one row in each state makes
        // uniqueResult fail.
        hql = hql + " AND (persona.perEstado = 'A' OR persona.perEstado = 'B') ";
        
        try {
            query = session.createQuery(hql);
            query.setLong("perLegajo",persona.getPerLegajo());
            personaRet = (CPersona)query.uniqueResult();
        } catch (HibernateException ex) {
            ex.printStackTrace();
            throw new CException(CCodError.ERROR_SQL, ex);
        }
        return personaRet;
    }
    
    /**
     * Returns a list because several active rows may share a document number. The list is empty
     * when none match.
     */
    public static Collection findByDNI(CPersona persona) throws CException {
        Query query = null;
        String hql = "";
        Collection personaRet = null;

        Session session = CHibernateUtil.getSession();
        hql = " from peldaria.object.persona.CPersona persona ";
        hql += " WHERE persona.perNumDoc = :perNumDoc ";
        hql += " AND persona.perEstado = 'A' ";
        
        try {
            query = session.createQuery(hql);
            query.setString("perNumDoc",persona.getPerNumDoc());
            personaRet = query.list();
        } catch (HibernateException ex) {
            throw new CException(CCodError.ERROR_SQL, ex);
        }
        return personaRet;
    }


    /**
     * Prefix match: a surname of "Gar" becomes the pattern "Gar%", matching for example "Garcia",
     * and the results are sorted by surname. Any '%' or '_' in the input acts as a wildcard, and a
     * null surname produces the pattern "null%".
     */
    public static Collection findAllLikeApellido(CPersona persona) 
		throws CException {
		
        Collection colPersonas = null;
        Criteria crit = null;

        Session session = CHibernateUtil.getSession();
        try {
            crit = session.createCriteria(CPersona.class);
            crit.add(Expression.like("perApellido", persona.getPerApellido() + "%"));
	
            crit.addOrder(Order.asc("perApellido"));
            colPersonas = crit.list();
        } catch (HibernateException ex) {
            throw new CException(CCodError.ERROR_SQL, ex);
        }		
        return colPersonas;
	}
    

    /**
     * Always restricts to perEstado 'A'. Surname, first name and CUIL each add a prefix condition
     * only when non-null and non-empty, and all added conditions must hold together. With all
     * three empty, it returns every active person, sorted by surname.
     */
    public static Collection findByCriterio(CPersona persona) 
		throws CException {
			
			Collection colPersonas = null;
			Criteria crit = null;

			Session session = CHibernateUtil.getSession();
			try {
			    crit = session.createCriteria(CPersona.class);
			    crit.add(Expression.eq("perEstado", "A"));
			    if(persona.getPerApellido() != null && !("".equalsIgnoreCase(persona.getPerApellido()))) {
					crit.add(Expression.like("perApellido", (persona.getPerApellido() + "%")));
			    }
			    if(persona.getPerNombre() != null && !("".equalsIgnoreCase(persona.getPerNombre()))) {
					crit.add(Expression.like("perNombre", (persona.getPerNombre() + "%")));
			    }
			    if(persona.getPerCuil() != null && !("".equalsIgnoreCase(persona.getPerCuil()))) {
				crit.add(Expression.like("perCuil", (persona.getPerCuil()+ "%")));
			    }
			    crit.addOrder(Order.asc("perApellido"));
			    colPersonas = crit.list();
			} catch (HibernateException ex) {
			    throw new CException(CCodError.ERROR_SQL, ex);
			}		
			return colPersonas;
	}
    

	/**
	 * Exact equality on surname among active rows, unlike the prefix matching in
	 * findAllLikeApellido and findByCriterio.
	 */
	public static Collection findByApellido(CPersona persona) 
		throws CException {
		
        Query query = null;
        String hql = "";
        Collection personaRet = null;

        Session session = CHibernateUtil.getSession();
        hql = " from peldaria.object.persona.CPersona persona ";
        hql += " WHERE persona.perApellido = :apellido ";
        hql += " AND persona.perEstado = 'A' ";
        
        try {
            query = session.createQuery(hql);
            query.setString("apellido",persona.getPerApellido());
            personaRet = query.list();
        } catch (HibernateException ex) {
            throw new CException(CCodError.ERROR_SQL, ex);
        }
        return personaRet;
	}
}
