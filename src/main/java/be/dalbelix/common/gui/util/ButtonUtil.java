/*
 * Builds centred JavaFX buttons wired to an action handler, with optional preferred sizes.
 */
package be.dalbelix.common.gui.util;

import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.geometry.Pos;
import javafx.scene.control.Button;

public class ButtonUtil
{
   public static Button createButton (String text, EventHandler<ActionEvent> actionHandler, int prefWidth, int prefHeight)
   {
      Button button = new Button(text);
      // A width or height of zero or less leaves that dimension to the layout.
      if (prefWidth > 0)
      {
         button.setPrefWidth(prefWidth);
      }
      if (prefHeight > 0)
      {
         button.setPrefHeight(prefHeight);
      }
      button.setAlignment(Pos.CENTER);
      button.setOnAction(actionHandler);

      return button;
   }

   public static Button createButton (String text, EventHandler<ActionEvent> actionHandler)
   {
      // Fixed preferred width of 150, height left to the layout.
      return createButton(text, actionHandler, 150, 0);
   }
}
