/*
 * Clicks a NumericField with the JavaFX Robot and expects the whole text "0" to be selected. Typed
 * digits should be kept while other characters are dropped, and clearing should bring back "0".
 */
package be.dalbelix.common.gui.control;

import static org.junit.jupiter.api.Assertions.assertEquals;

import be.dalbelix.common.gui.Fx;

import javafx.geometry.Bounds;
import javafx.scene.control.Button;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyEvent;
import javafx.scene.input.MouseButton;
import javafx.scene.robot.Robot;
import org.junit.jupiter.api.Test;

class NumericFieldTest
{
   @Test
   void keepsDigitsOnlyShowsZeroWhenEmptiedAndSelectsAllWhenClickedInto () throws Exception
   {
      NumericField field = Fx.call(NumericField::new);
      Fx.call(() ->
      {
         // The button comes first so that it takes the initial focus and only the click focuses
         // the field.
         Fx.show(new Button("focused first"), field).toFront();
         Bounds bounds = field.localToScreen(field.getBoundsInLocal());
         Robot robot = new Robot();
         robot.mouseMove(bounds.getCenterX(), bounds.getCenterY());
         robot.mouseClick(MouseButton.PRIMARY);
         return null;
      });
      // Focus follows the click asynchronously, so this polls up to 100 times at 100 ms.
      for (int tries = 0; tries < 100 && !Fx.call(field::isFocused); tries++)
      {
         Thread.sleep(100);
      }
      assertEquals("0", Fx.call(field::getSelectedText));

      Fx.call(() ->
      {
         for (String character : new String[] { "4", "2", "x", "-" })
         {
            // The selected "0" is replaced by "4", then "2" is appended while "x" and "-" are
            // expected to be dropped, giving "42" rather than "042".
            field.fireEvent(new KeyEvent(KeyEvent.KEY_TYPED, character, "", KeyCode.UNDEFINED, false, false, false, false));
         }
         return null;
      });
      assertEquals("42", field.getText());

      Fx.call(() ->
      {
         field.clear();
         return null;
      });
      assertEquals("0", field.getText());
   }
}
