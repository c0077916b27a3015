/*
 * Builds two buttons with ButtonUtil. It expects centred text, a preferred width of 150 when no
 * size is given, and exactly the given 80 by 30 otherwise. Firing the plain button should run its
 * handler once.
 */
package be.dalbelix.common.gui.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.concurrent.atomic.AtomicInteger;

import be.dalbelix.common.gui.Fx;

import javafx.geometry.Pos;
import javafx.scene.control.Button;
import org.junit.jupiter.api.Test;

class ButtonUtilTest
{
   @Test
   void createsCentredButtonsOfTheGivenSizeWhoseClickRunsTheHandler () throws Exception
   {
      AtomicInteger clicks = new AtomicInteger();
      Button plain = Fx.call(() -> ButtonUtil.createButton("Add", e -> clicks.incrementAndGet()));
      // Passing null as the handler must not fail at creation.
      Button sized = Fx.call(() -> ButtonUtil.createButton("Sized", null, 80, 30));

      assertEquals("Add", plain.getText());
      assertEquals(Pos.CENTER, plain.getAlignment());
      assertEquals(150, plain.getPrefWidth());
      assertEquals(80, sized.getPrefWidth());
      assertEquals(30, sized.getPrefHeight());

      Fx.call(() ->
      {
         Fx.show(plain, sized).toFront();
         plain.fire();
         return null;
      });
      // Exactly one increment, so the handler ran once for the single fire.
      assertEquals(1, clicks.get());
   }
}
