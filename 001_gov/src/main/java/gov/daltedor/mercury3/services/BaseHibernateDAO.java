package gov.daltedor.mercury3.services;

/**
 * Base DAO that hands out the current Hibernate session.
 */

public class BaseHibernateDAO implements IBaseHibernateDAO {

	/**
	 * Keeps no session itself; each call asks HibernateSessionFactory afresh.
	 */
	public org.hibernate.Session getSession() {
		return HibernateSessionFactory.getSession();
	}

}
