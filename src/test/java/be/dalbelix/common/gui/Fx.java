package be.dalbelix.common.gui;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import javafx.application.Platform;
import javafx.scene.Node;
import javafx.scene.Scene;
import javafx.scene.layout.VBox;
import javafx.stage.Stage;

/**
 * Test helper: starts the JavaFX toolkit once per JVM and runs code on its thread.
 */
public final class Fx
{
   private static boolean started;

   /** Queues the code on the JavaFX thread without waiting for it. */
   public static synchronized <T> FutureTask<T> submit (Callable<T> code)
   {
      if (!started)
      {
         Platform.startup(() -> {});
         Platform.setImplicitExit(false);
         started = true;
      }
      FutureTask<T> task = new FutureTask<>(code);
      Platform.runLater(task);
      return task;
   }

   public static <T> T call (Callable<T> code) throws Exception
   {
      return submit(code).get(30, TimeUnit.SECONDS);
   }

   /** Shows the nodes in a new window; call on the JavaFX thread. */
   public static Stage show (Node... nodes)
   {
      Stage stage = new Stage();
      stage.setScene(new Scene(new VBox(nodes)));
      stage.show();
      return stage;
   }
}
