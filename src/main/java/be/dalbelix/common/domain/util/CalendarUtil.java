/*
 * Compares two Calendars at growing precision, each check also requiring every coarser field to
 * match, and shifts a Calendar by the JVM user time zone offset.
 */
package be.dalbelix.common.domain.util;

import java.util.Calendar;
import java.util.TimeZone;

public class CalendarUtil
{
   public static boolean equalsDay (Calendar c1, Calendar c2)
   {
      return equalsYear(c1, c2) && c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR);
   }

   public static boolean equalsHour (Calendar c1, Calendar c2)
   {
      return equalsDay(c1, c2) && c1.get(Calendar.HOUR_OF_DAY) == c2.get(Calendar.HOUR_OF_DAY);
   }

   public static boolean equalsMinute (Calendar c1, Calendar c2)
   {
      return equalsHour(c1, c2) && c1.get(Calendar.MINUTE) == c2.get(Calendar.MINUTE);
   }

   public static boolean equalsMonth (Calendar c1, Calendar c2)
   {
      return equalsYear(c1, c2) && c1.get(Calendar.MONTH) == c2.get(Calendar.MONTH);
   }

   public static boolean equalsWeek (Calendar c1, Calendar c2)
   {
      // Uses the week-based year, so a late-December day in week 1 of the next week year matches
      // the early-January days of that same week.
      return c1.getWeekYear() == c2.getWeekYear() && c1.get(Calendar.WEEK_OF_YEAR) == c2.get(Calendar.WEEK_OF_YEAR);
   }

   public static boolean equalsYear (Calendar c1, Calendar c2)
   {
      return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR);
   }

   public static Calendar toSystemTimeZone (Calendar c)
   {
      Calendar c2 = (Calendar) c.clone();
      // Adds the zone's offset at that instant to a copy: a +2 hour offset moves it forward
      // 7,200,000 ms, and toUtcTimeZone subtracts the same amount.
      c2.add(Calendar.MILLISECOND, TimeZone.getTimeZone(System.getProperty("user.timezone"))
         .getOffset(c.getTimeInMillis()));
      
      return c2;
   }

   public static Calendar toUtcTimeZone (Calendar c)
   {
      Calendar c1 = (Calendar) c.clone();
      c1.add(Calendar.MILLISECOND, -TimeZone.getTimeZone(System.getProperty("user.timezone"))
         .getOffset(c.getTimeInMillis()));
      
      return c1;
   }
}
