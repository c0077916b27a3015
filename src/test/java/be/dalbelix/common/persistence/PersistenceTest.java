package be.dalbelix.common.persistence;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.stream.Collectors;

import javax.persistence.PersistenceException;

import be.dalbelix.common.persistence.dao.GenericDao;

import org.junit.jupiter.api.Test;

class PersistenceTest
{
   /** The titles stored, read through a fresh EntityManager. */
   private static List<String> storedTitles ()
   {
      return new GenericDao<>(DBUtil.getEntityManager(), Book.class).findAll().stream()
         .map(book -> book.title).collect(Collectors.toList());
   }

   @Test
   void daoStoresEachChangeInTheUnitSetOnDbUtil ()
   {
      // DBUtil checks the name only while it has no factory, so the empty name goes first
      assertThrows(RuntimeException.class, () -> DBUtil.getInstance().setPersistenceUnit(""));
      DBUtil.getInstance().setPersistenceUnit("test");

      GenericDao<Book> dao = new GenericDao<>(DBUtil.getEntityManager(), Book.class);
      Book dune = new Book(null, "Dune");
      Book emma = new Book(null, "Emma");
      dao.persist(dune);
      dao.persist(emma);
      assertEquals("Emma", dao.find(emma.id).title);
      assertTrue(dao.exists(dune.id));
      assertFalse(dao.exists(-1));
      assertEquals(List.of(dune, emma), dao.findAll());

      new GenericDao<>(DBUtil.getEntityManager(), Book.class).update(new Book(dune.id, "Dune Messiah"));
      assertEquals(List.of("Dune Messiah", "Emma"), storedTitles());

      dao.delete(emma);
      assertEquals(List.of("Dune Messiah"), storedTitles());

      // a failed change is rolled back, so the next one on the same EntityManager still runs
      assertThrows(PersistenceException.class, () -> dao.persist(new Book(dune.id, "Dune")));
      assertThrows(IllegalArgumentException.class, () -> dao.delete(null));
      dao.persist(new Book(null, "Ulysses"));
      assertEquals(List.of("Dune Messiah", "Ulysses"), storedTitles());
      DBUtil.getInstance().close();
   }
}
