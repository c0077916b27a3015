/*
 * Holds a global debug flag, off by default, and prints to standard output only while it is on.
 */
package be.dalbelix.common.domain.util;

public class Debug
{
   public static boolean isDebug ()
   {
      return debug;
   }

   public static void setDebug (boolean enabled)
   {
      debug = enabled;
   }
   
   public static void print (String text)
   {
      if (debug)
      {
         System.out.println(text);
      }
   }
   
   public static void print (Object o)
   {
      if (debug)
      {
         System.out.println(o);
      }
   }
   
   private static boolean debug = false;
}
