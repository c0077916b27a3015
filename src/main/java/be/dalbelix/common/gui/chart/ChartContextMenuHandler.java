/*
 * On each context-menu request, builds a fresh menu with one item that saves the chart as an image
 * through Snapit, shown at the pointer's screen position.
 */
package be.dalbelix.common.gui.chart;

import be.dalbelix.common.gui.util.Snapit;

import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.scene.chart.XYChart;
import javafx.scene.control.ContextMenu;
import javafx.scene.control.MenuItem;
import javafx.scene.input.ContextMenuEvent;

public class ChartContextMenuHandler implements EventHandler<ContextMenuEvent>
{
   private final XYChart chart;

   public ChartContextMenuHandler (XYChart chart)
   {
      this.chart = chart;
   }

   @Override
   public void handle (ContextMenuEvent event)
   {
      MenuItem save = new MenuItem("Save graph");
      save.setOnAction((ActionEvent e) -> Snapit.snapshot(chart));
      ContextMenu cm = new ContextMenu(save);
      cm.show(chart, event.getScreenX(), event.getScreenY());
   }
}
