/*
 * Hands out one Hibernate session per calling thread from a factory shared by all threads, opening
 * a session on first request and dropping it from the thread on close.
 */
package peldaria.auth.helper;

import net.sf.hibernate.HibernateException;
import net.sf.hibernate.Session;
import net.sf.hibernate.SessionFactory;
import net.sf.hibernate.cfg.Configuration;
import peldaria.framework.error.CCodError;
import peldaria.framework.error.CException;

/**
 * Arranque de hibernate: una SessionFactory construida una sola vez desde /hibernate.cfg.xml
 * y una sesión por hilo, devuelta en cada getSesion() hasta que closeSesion() la cierra.
 */
public class HibernateStart {

    private static SessionFactory sessionFactory;
    private static final ThreadLocal session = new ThreadLocal();

    /**
     * Synchronized so that two threads arriving first at the same moment cannot each build a
     * factory and overwrite the other's.
     */
    private static synchronized SessionFactory getSessionFactory() throws HibernateException {
        if (sessionFactory == null) {
            sessionFactory = new Configuration().configure().buildSessionFactory();
        }
        return sessionFactory;
    }

    public static Session getSesion() throws HibernateException {
        Session s = (Session) session.get();
        if (s == null) {
            s = getSessionFactory().openSession();
            session.set(s);
        }
        return s;
    }

    public static void closeSesion() throws CException {
        Session s = (Session) session.get();
        // The thread's slot is cleared before closing, so a close that throws still leaves the
        // next getSesion on this thread to open a fresh session.
        session.set(null);
        if (s != null) {
            try {
                s.close();
            } catch (HibernateException e) {
                throw new CException(CCodError.ERROR_SQL, e);
            }
        }
    }
}
