/*
 * Offers the built-in JavaFX user-agent stylesheets in a choice box and applies the one the user
 * selects to the whole application.
 */
package be.dalbelix.common.gui.control;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javafx.application.Application;
import javafx.collections.FXCollections;
import javafx.scene.control.ChoiceBox;

/**
 * Based on the default and common stylesheets of javafx and uses the "Application.setUserAgentStylesheet".
 * 
 */
public class StyleChoiceBox extends ChoiceBox<String>
{

   public StyleChoiceBox ()
   {
      setItems(FXCollections.observableArrayList(getDefaultStyles() ));
      getSelectionModel().selectedItemProperty()
             .addListener((observable, oldValue, newValue) ->
      {
         // The first selection has a null old value and so always applies; a cleared selection
         // passes null on to setUserAgentStylesheet.
         if (oldValue == null || !oldValue.equalsIgnoreCase(newValue)) {
            Application.setUserAgentStylesheet(newValue);
         }
      });
   }

   private List<String> getDefaultStyles ()
   {
      List<String> styleList = new ArrayList<>();
      for (Field field : Application.class.getDeclaredFields())
      {
         // Matches Application's fields whose names begin with "stylesheet_" in any case;
         // field.get(null) reads them as static values.
         if (field.getName().toLowerCase().startsWith("stylesheet_"))
         {
            try
            {
               styleList.add((String) field.get(null));
            }
            catch (IllegalArgumentException | IllegalAccessException ex)
            {
               // A field that cannot be read is logged and left out, so the list may be shorter.
               Logger.getLogger(StyleChoiceBox.class.getName()).log(Level.SEVERE,
                                                                    null,
                                                                    ex);
            }
         }
      }
      
      return styleList;
   }
}
