package be.dalbelix.common.gui.util;

import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.geometry.Pos;
import javafx.scene.control.Button;

public class ButtonUtil
{
   public static Button createButton (String text, EventHandler<ActionEvent> actionEvent, int prefWidth, int prefHeight)
   {
      Button button = new Button(text);
      if (prefWidth > 0)
      {
         button.setPrefWidth(prefWidth);
      }
      if (prefHeight > 0)
      {
         button.setPrefHeight(prefHeight);
      }
      button.setAlignment(Pos.CENTER);
      button.setOnAction(actionEvent);

      return button;
   }

   public static Button createButton (String text, EventHandler<ActionEvent> actionEvent)
   {
      return createButton(text, actionEvent, 150, 0);
   }
}
