/*
 * Contract for DAOs that hand out a Hibernate Session to work with.
 */
package gov.daltedor.mercury3.services;

public interface IBaseHibernateDAO {
	public org.hibernate.Session getSession();
}
