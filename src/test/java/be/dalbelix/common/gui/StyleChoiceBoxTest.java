/*
 * Builds the StyleChoiceBox of this package and the one in gui.control on the JavaFX thread. It
 * expects each to offer exactly Caspian and Modena, and expects selecting either to set the
 * application's user agent stylesheet.
 */
package be.dalbelix.common.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;
import java.util.Set;

import javafx.application.Application;
import javafx.scene.control.ChoiceBox;
import org.junit.jupiter.api.Test;

class StyleChoiceBoxTest
{
   @Test
   void bothVersionsOfferTheStylesheetsAndApplyThePick () throws Exception
   {
      for (ChoiceBox<String> box : List.of(Fx.call(StyleChoiceBox::new),
                                           Fx.call(be.dalbelix.common.gui.control.StyleChoiceBox::new)))
      {
         // Set.copyOf makes the comparison ignore item order.
         assertEquals(Set.of(Application.STYLESHEET_CASPIAN, Application.STYLESHEET_MODENA), Set.copyOf(box.getItems()));
         for (String pick : List.of(Application.STYLESHEET_CASPIAN, Application.STYLESHEET_MODENA))
         {
            Fx.call(() ->
            {
               box.getSelectionModel().select(pick);
               return null;
            });
            // Read after Fx.call returns, so the selection has already been applied on the JavaFX
            // thread.
            assertEquals(pick, Application.getUserAgentStylesheet());
         }
      }
   }
}
