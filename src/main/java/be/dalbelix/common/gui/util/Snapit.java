/*
 * Asks the user for a PNG file name and writes a snapshot of a node there, opening in the user's
 * Downloads folder when that folder exists.
 */
package be.dalbelix.common.gui.util;

import java.io.File;
import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javafx.embed.swing.SwingFXUtils;
import javafx.scene.Node;
import javafx.scene.SnapshotParameters;
import javafx.scene.image.WritableImage;
import javafx.stage.FileChooser;
import javafx.stage.Stage;

import javax.imageio.ImageIO;

public class Snapit
{
   /**
    * Built from the USERPROFILE environment variable; when the path is not a directory, the
    * chooser opens at its own default location.
    */
   private static final File saveDir =
      new File(System.getenv("USERPROFILE") + "/Downloads/");

   public static void snapshot (Node node)
   {
      FileChooser fileChooser = new FileChooser();
      fileChooser.setTitle("Save image");
      if (saveDir.isDirectory())
      {
         fileChooser.setInitialDirectory(saveDir);
      }
      FileChooser.ExtensionFilter extFilter =
         new FileChooser.ExtensionFilter("PNG files (*.png)", "*.png");
      fileChooser.getExtensionFilters().add(extFilter);
      // A new, unshown Stage owns the dialog; a cancelled dialog returns null and nothing is
      // saved.
      File chosenFile = fileChooser.showSaveDialog(new Stage());

      if (chosenFile != null)
      {
         // The snapshot is taken after the dialog closes and is converted to an AWT image for
         // ImageIO; write failures are only logged.
         WritableImage image =
            node.snapshot(new SnapshotParameters(), null);

         try
         {
            ImageIO.write(SwingFXUtils.fromFXImage(image, null),
                          "png",
                          chosenFile);
         }
         catch (IOException ex)
         {
            Logger.getLogger(Snapit.class.getName()).log(Level.SEVERE,
                                                         null,
                                                         ex);
         }
      }
   }
}
