/*
 * Captures System.out in a buffer and expects Debug.print to write a line only after
 * setDebug(true).
 */
package be.dalbelix.common.domain.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

class DebugTest
{
   @Test
   void printsOnlyWhileDebugIsOn ()
   {
      PrintStream out = System.out;
      ByteArrayOutputStream printed = new ByteArrayOutputStream();
      System.setOut(new PrintStream(printed, true));
      try
      {
         Debug.setDebug(false);
         Debug.print("hidden");
         Debug.print((Object) 1);
         Debug.setDebug(true);
         Debug.print("shown");
         Debug.print((Object) 2);
      }
      finally
      {
         // Resetting in finally keeps a failure from leaving debug on or output captured for later
         // tests.
         Debug.setDebug(false);
         System.setOut(out);
      }
      assertEquals("shown" + System.lineSeparator() + "2" + System.lineSeparator(), printed.toString());
   }
}
