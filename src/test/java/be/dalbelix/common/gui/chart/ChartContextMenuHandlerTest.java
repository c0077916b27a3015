/*
 * Opens a chart's context menu on the JavaFX thread, fires its first item, and answers the native
 * save dialog with the external xdotool command. The Downloads folder then serves as the check:
 * Escape must leave it empty, and typing chart.png then Return must write a PNG the size of the
 * chart. The menu item is fired through Fx.submit, whose task finishes only once the dialog
 * closes. That completion is the signal the key loop waits on.
 */
package be.dalbelix.common.gui.chart;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import javax.imageio.ImageIO;

import be.dalbelix.common.gui.Fx;

import javafx.scene.chart.LineChart;
import javafx.scene.chart.NumberAxis;
import javafx.scene.chart.XYChart;
import javafx.scene.control.ContextMenu;
import javafx.scene.control.MenuItem;
import javafx.scene.input.ContextMenuEvent;
import javafx.stage.Window;
import org.junit.jupiter.api.Test;

class ChartContextMenuHandlerTest
{
   private static void xdotool (String args) throws Exception
   {
      // Running through sh lets the shell split the argument string; each call waits up to 30
      // seconds.
      new ProcessBuilder("sh", "-c", "xdotool " + args).inheritIO().start().waitFor(30, TimeUnit.SECONDS);
   }

   /** Picks "Save graph" from the chart's context menu and answers the save dialog: a name (or null) and a key. */
   private static void saveGraph (LineChart<Number, Number> chart, String name, String key) throws Exception
   {
      MenuItem save = Fx.call(() ->
      {
         // The request is fired straight at the chart at 10,10, so no real mouse is needed to
         // reach the handler.
         chart.fireEvent(new ContextMenuEvent(ContextMenuEvent.CONTEXT_MENU_REQUESTED, 10, 10, 10, 10, false, null));
         // Takes the first showing ContextMenu among the open windows.
         ContextMenu menu = (ContextMenu) Window.getWindows().filtered(w -> w instanceof ContextMenu && w.isShowing()).get(0);
         menu.hide();
         return menu.getItems().get(0);
      });
      assertEquals("Save graph", save.getText());

      // submit rather than call, because this task stays unfinished while the dialog is open and
      // this thread must keep sending keys.
      FutureTask<Object> dialog = Fx.submit(() ->
      {
         save.fire();
         return null;
      });
      // %1 is the first window found with that title; the name is typed only when one is given.
      xdotool("search --sync --name 'Save image' windowfocus --sync %1" + (name == null ? "" : " type " + name));
      // GTK may drop a key while it completes the typed name, so the key is repeated until the dialog closes
      for (int tries = 0; tries < 30; tries++)
      {
         xdotool("key " + key);
         try
         {
            dialog.get(1, TimeUnit.SECONDS);
            return;
         }
         catch (TimeoutException stillOpen)
         {
         }
      }
      // After 30 tries, a dialog still open makes this throw TimeoutException, failing the test.
      dialog.get(1, TimeUnit.SECONDS);
   }

   @Test
   void savesTheChartAsPngInDownloadsAndNothingWhenCancelled () throws Exception
   {
      // If USERPROFILE is unset, the parent is null and the path becomes a relative Downloads
      // folder.
      File downloads = new File(System.getenv("USERPROFILE"), "Downloads");
      downloads.mkdirs();
      File png = new File(downloads, "chart.png");
      // Deleting first ensures a file found later was written by this run.
      png.delete();

      LineChart<Number, Number> chart = Fx.call(() ->
      {
         XYChart.Series<Number, Number> series = new XYChart.Series<>();
         series.getData().add(new XYChart.Data<>(1, 2));
         series.getData().add(new XYChart.Data<>(2, 5));
         LineChart<Number, Number> lineChart = new LineChart<>(new NumberAxis(), new NumberAxis());
         lineChart.getData().add(series);
         lineChart.setPrefSize(400, 300);
         lineChart.setOnContextMenuRequested(new ChartContextMenuHandler(lineChart));
         Fx.show(lineChart);
         return lineChart;
      });

      saveGraph(chart, null, "Escape");
      // Passes only if the folder holds no entries at all, not just no chart.png.
      assertArrayEquals(new String[0], downloads.list());

      // the dialog opens in %USERPROFILE%/Downloads, so a bare name lands there
      saveGraph(chart, "chart.png", "Return");
      BufferedImage image = ImageIO.read(png);
      // 400 by 300 matches the preferred size set on the chart.
      assertEquals(400, image.getWidth());
      assertEquals(300, image.getHeight());
   }
}
