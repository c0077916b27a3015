package be.dalbelix.common.gui.control;

import javafx.application.Platform;
import javafx.beans.value.ObservableValue;
import javafx.scene.control.TextField;

public class NumericField extends TextField
{
   public NumericField ()
   {
      super();

      setText("0");

      // add a text listener to allow only numbers between 0-9.
      textProperty().addListener((ObservableValue<? extends String> observable, String oldValue, String newValue) ->
      {
         if (!newValue.matches("[0-9]+"))
         {
            if (newValue.isEmpty())
            {
               setText("0");
            }
            else if (oldValue != null)
            {
               setText(oldValue);
            }
         }
      });

      // select all text once it is focused so when the user clicks on the control, 
      // it automagically selects all for him so it is easier to replace the old value instead of removing the old one also.
      focusedProperty().addListener((observable, oldValue, newValue) ->
      {
         Platform.runLater(() ->
         {
            selectAll();
         });
      });
   }
}
