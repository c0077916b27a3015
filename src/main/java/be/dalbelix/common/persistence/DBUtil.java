package be.dalbelix.common.persistence;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;

/**
 * This class is a helper class that helps us to manage the database.
 * 
 */
public class DBUtil {

	private String persistenceUnit;

	private static final DBUtil instance = new DBUtil();

	public static DBUtil getInstance() {
		return instance;
	}

	private DBUtil() {
	}

	public void setPersistenceUnit(String unitName) {
		this.persistenceUnit = unitName;
		init();
	}

	private EntityManagerFactory emf;

	/**
	 * Create the {@link EntityManagerFactory} for the configured persistence
	 * unit, if it does not exist yet.
	 * 
	 * @throws RuntimeException if the persistence unit name is empty
	 */
	private synchronized void init() {

		// The factory is built only once; a later setPersistenceUnit call keeps the first factory,
		// because this check skips creation.
		if (emf == null) {
			if (persistenceUnit.isEmpty())
				throw new RuntimeException();

			System.out.println("Db initializing.");
			emf = Persistence.createEntityManagerFactory(persistenceUnit);

			System.out.println("Db initialized.");
		}
	}

	/**
	 * Close current {@link EntityManagerFactory}
	 */
	public void close() {
		emf.close();
	}

	/**
	 * Create a new {@link EntityManager}
	 * 
	 * @return {@link EntityManager} the persistence entity manager
	 */
	public static EntityManager getEntityManager() {
		// Creates the factory on first use, so setPersistenceUnit must have been called with a
		// name before this.
		instance.init();
		return instance.emf.createEntityManager();
	}
}
