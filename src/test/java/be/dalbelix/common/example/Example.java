package be.dalbelix.common.example;

import be.dalbelix.common.gui.chart.ChartContextMenuHandler;
import be.dalbelix.common.gui.control.NumericField;
import be.dalbelix.common.gui.control.StyleChoiceBox;
import be.dalbelix.common.gui.util.ButtonUtil;

import javafx.application.Application;
import javafx.scene.Scene;
import javafx.scene.chart.LineChart;
import javafx.scene.chart.NumberAxis;
import javafx.scene.chart.XYChart;
import javafx.scene.layout.HBox;
import javafx.scene.layout.VBox;
import javafx.stage.Stage;

/**
 * The library's example: type a number, add it as the next point of the chart, pick a stylesheet,
 * right-click the chart and "Save graph" to write it as a PNG.
 */
public class Example extends Application
{
   public static void main (String[] args)
   {
      launch(args);
   }

   @Override
   public void start (Stage stage)
   {
      XYChart.Series<Number, Number> series = new XYChart.Series<>();
      LineChart<Number, Number> chart = new LineChart<>(new NumberAxis(), new NumberAxis());
      chart.getData().add(series);
      chart.setOnContextMenuRequested(new ChartContextMenuHandler(chart));

      NumericField field = new NumericField();
      HBox controls = new HBox(10, field, new StyleChoiceBox(), ButtonUtil.createButton("Add point", e ->
         series.getData().add(new XYChart.Data<>(series.getData().size(), Long.parseLong(field.getText())))));

      stage.setTitle("be.dalbelix.common example");
      stage.setScene(new Scene(new VBox(10, controls, chart)));
      stage.show();
   }
}
