/*
 * Checks CalendarUtil's comparisons and zone shifts on UTC calendars built by at. Each equals
 * method is expected to ignore smaller fields but require the named field and all larger ones to
 * match. The zone shift is checked in both directions under a temporarily changed user.timezone.
 */
package be.dalbelix.common.domain.util;

import static be.dalbelix.common.domain.util.CalendarUtil.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

import org.junit.jupiter.api.Test;

class CalendarUtilTest
{
   /**
    * clear() zeroes the milliseconds and unset fields, so two calls with the same arguments give
    * equal calendars, which the round trip in the second test relies on; month takes the
    * zero-based Calendar constants.
    */
   private static Calendar at (int year, int month, int day, int hour, int minute, int second)
   {
      Calendar calendar = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
      calendar.clear();
      calendar.set(year, month, day, hour, minute, second);
      return calendar;
   }

   @Test
   void equalsHoldsOnlyWhenTheFieldAndEveryLargerOneMatch ()
   {
      Calendar c = at(2026, Calendar.MARCH, 12, 10, 30, 0);

      // The seconds differ, 0 against 59, yet the minutes match.
      assertTrue(equalsMinute(c, at(2026, Calendar.MARCH, 12, 10, 30, 59)));

      Calendar nextMinute = at(2026, Calendar.MARCH, 12, 10, 31, 0);
      assertTrue(equalsHour(c, nextMinute));
      assertFalse(equalsMinute(c, nextMinute));

      // March 2 lies ten days before March 12, so it falls in an earlier week wherever the week
      // starts, while March 13 is the next day.
      Calendar otherWeek = at(2026, Calendar.MARCH, 2, 10, 30, 0);
      assertTrue(equalsMonth(c, otherWeek));
      assertFalse(equalsWeek(c, otherWeek));
      assertFalse(equalsDay(c, otherWeek));
      assertTrue(equalsWeek(c, at(2026, Calendar.MARCH, 13, 0, 0, 0)));

      // Only the year differs here, yet every comparison fails, because each one also requires the
      // larger fields to match.
      Calendar otherYear = at(2025, Calendar.MARCH, 12, 10, 30, 0);
      assertFalse(equalsYear(c, otherYear));
      assertFalse(equalsMonth(c, otherYear));
      assertFalse(equalsWeek(c, otherYear));
      assertFalse(equalsDay(c, otherYear));
   }

   @Test
   void shiftsByTheSystemZoneOffsetAndBack ()
   {
      // The original value is kept so that finally can restore it for other tests.
      String zone = System.getProperty("user.timezone");
      System.setProperty("user.timezone", "Europe/Brussels");
      try
      {
         Calendar utc = at(2026, Calendar.JULY, 1, 12, 0, 0);
         Calendar system = toSystemTimeZone(utc);
         // Brussels is on UTC+2 in July, so 12:00 UTC becomes 14:00 when toSystemTimeZone follows
         // this property.
         assertEquals(14, system.get(Calendar.HOUR_OF_DAY));
         assertEquals(utc, toUtcTimeZone(system));
      }
      finally
      {
         System.setProperty("user.timezone", zone);
      }
   }
}
