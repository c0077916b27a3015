/*
 * A JavaFX choice box offering the values of Application's stylesheet constants, and applying the
 * chosen one as the application-wide user-agent stylesheet whenever the selection changes.
 */
package be.dalbelix.common.gui;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javafx.application.Application;
import javafx.beans.value.ObservableValue;
import javafx.collections.FXCollections;
import javafx.scene.control.ChoiceBox;

public class StyleChoiceBox extends ChoiceBox<String> {

    public StyleChoiceBox() {
        super();

        this.setItems(FXCollections.observableArrayList(getDefaultStyles()));

        getSelectionModel().selectedItemProperty().addListener((ObservableValue<? extends String> observable, String oldValue, String newValue) -> {
            // A null old value marks the first selection, so it always applies; later selections
            // that differ only in letter case are not applied again.
            if (oldValue == null || !oldValue.equalsIgnoreCase(newValue)) {
                Application.setUserAgentStylesheet(newValue);
            }
        });

    }

    // Collects the values of the STYLESHEET_* constants declared on Application.
    private List<String> getDefaultStyles() {
        List<String> styleList = new ArrayList<>();
        for (Field field : Application.class.getDeclaredFields()) {
            // Field names are matched case-insensitively on the stylesheet_ prefix.
            if (field.getName().toLowerCase().startsWith("stylesheet_")) {
                try {
                    // Passing null reads the field as static; the cast expects a String value.
                    styleList.add((String) field.get(null));
                } catch (IllegalArgumentException | IllegalAccessException ex) {
                    // A field that cannot be read is logged and left out, so the list may be
                    // shorter or empty.
                    Logger.getLogger(StyleChoiceBox.class.getName()).log(Level.SEVERE, null, ex);
                }
            }
        }
        return styleList;
    }

}
