package peldaria.framework.dao.hibernate.localidad;

import peldaria.framework.dao.hibernate.CHDAOService;

/**
 * Adds nothing of its own; all behaviour is CHDAOService's inherited static helpers.
 */
public class CLocalidadHDAO extends CHDAOService{
    
    /** Creates a new instance of CLocalidadHDAO */
    public CLocalidadHDAO() {
        super();
    }
}
