package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.io.FilesKt;
import kotlin.text.Charsets;

/** The plugins folder: one subfolder per plugin, each with its manifest.json. */
public final class PluginDirectory {
   public final File directory;

   public PluginDirectory(File directory) {
      this.directory = directory;
   }

   /**
    * The text of every plugin's manifest.json, in folder-name order. A folder without a readable
    * manifest is skipped; a missing plugins folder gives an empty list.
    */
   public final List manifestTexts() {
      ArrayList texts = new ArrayList<>();
      File[] folders = directory.listFiles();
      if (folders == null) {
         return texts;
      }
      Arrays.sort(folders);
      for (File folder : folders) {
         File manifest = new File(folder, "manifest.json");
         if (folder.isDirectory() && manifest.isFile()) {
            try {
               texts.add(FilesKt.readText(manifest, Charsets.UTF_8));
            } catch (Exception e) {
               // An unreadable manifest is left out.
            }
         }
      }
      return texts;
   }
}
