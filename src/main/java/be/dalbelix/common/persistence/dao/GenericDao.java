package be.dalbelix.common.persistence.dao;

import java.util.List;

import javax.persistence.EntityManager;

/**
 * This generic dao handles the basic crud transactions
 *
 * @param <T> The class of the element you want to select, persist, update or delete.
 */
public class GenericDao<T> {

    protected final EntityManager em;
    protected final Class<T> type;

    public GenericDao(EntityManager em, Class<T> type) {
        this.type = type;
        this.em = em;
    }

    public void beginTransaction() {
        em.getTransaction().begin();
    }

    public void commitTransaction() {
        em.getTransaction().commit();
    }

    public void delete(T entity) {
        this.beginTransaction();
        try {
            // remove only accepts a managed instance, so a detached entity is merged first and its
            // managed copy is removed.
            em.remove(em.merge(entity));
            this.commitTransaction();
        } finally {
            this.rollbackActiveTransaction();
        }
    }

    public boolean exists(long id) {
        return em.find(type, id) != null;
    }

    public T find(long id) {
        return em.find(type, id);
    }

    public List<T> findAll() {
        // Needs a named query called <SimpleName>.findAll, e.g. Book.findAll for type Book.
        return em.createNamedQuery(type.getSimpleName() + ".findAll", type).getResultList();
    }

    public void persist(T entity) {
        this.beginTransaction();
        try {
            em.persist(entity);
            this.commitTransaction();
        } finally {
            this.rollbackActiveTransaction();
        }
    }

    public T update(T entity) {
        this.beginTransaction();
        try {
            T merged = em.merge(entity);
            this.commitTransaction();
            return merged;
        } finally {
            this.rollbackActiveTransaction();
        }
    }

    // A change that failed is rolled back, so that the next begin on this EntityManager works.
    private void rollbackActiveTransaction() {
        if (em.getTransaction().isActive()) {
            em.getTransaction().rollback();
        }
    }
}
