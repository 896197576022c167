package unnamed;

import java.util.ArrayList;

import kotlin.text.Regex;

/** The checks BackgroundTask2 kind 14 runs on a plugin manifest: the id's form and version parts. */
public final class PluginValidation {
   /** A plugin id: letters, digits, '.', '_' and '-', starting with a letter or digit. */
   public static final Regex ID_PATTERN = new Regex("[A-Za-z0-9][A-Za-z0-9._-]*");

   private PluginValidation() {
   }

   /**
    * The numeric parts of a version, split at '.': each part counts by its leading digits, and a
    * part without any counts 0. "1.10.2-beta" gives [1, 10, 2].
    */
   public static ArrayList parseVersion(String version) {
      ArrayList parts = new ArrayList<>();
      for (String part : version.trim().split("\\.")) {
         int end = 0;
         while (end < part.length() && end < 9 && Character.isDigit(part.charAt(end))) {
            end++;
         }
         parts.add(end == 0 ? 0 : Integer.parseInt(part.substring(0, end)));
      }
      return parts;
   }
}
