/*
 * Entity for the persistence test, holding a generated Long id and a title; Book.findAll returns
 * every book ordered by id.
 */
package be.dalbelix.common.persistence;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.NamedQuery;

/** The test unit's entity. */
@Entity
@NamedQuery(name = "Book.findAll", query = "SELECT b FROM Book b ORDER BY b.id")
public class Book
{
   @Id
   @GeneratedValue
   Long id;
   String title;

   /**
    * The no-argument constructor is the one JPA requires.
    */
   protected Book ()
   {
   }

   /**
    * A null id leaves the id to be generated when the book is persisted.
    */
   Book (Long id, String title)
   {
      this.id = id;
      this.title = title;
   }
}
