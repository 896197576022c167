/*
 * SMB location made of host, share and a path relative to the share. The path is normalised to
 * backslashes without leading separators and rendered in UNC form. A child constructor appends a
 * segment, but only to a parent whose share is set. Equality and hashing use all three fields.
 */
package unnamed;

import java.util.Arrays;

public final class SmbPath {
   public final String host;
   public final String share;
   public final String path;

   // Converts forward slashes to backslashes and strips up to two leading separators
   public static String normalizePath(String input) {
      String result = input;
      if (AppUtils2.isNotEmpty(input)) {
         // Example: "//srv/a" becomes "\\srv\a", then both leading backslashes are removed, giving
         // "srv\a"; input that fails isNotEmpty is returned unchanged.
         input = input.replace('/', '\\');
         result = input;
         if (input.charAt(0) == '\\') {
            // The length check stops a single "\" from reading past the end; only the first two
            // characters are inspected, so a third leading separator stays.
            if (input.length() > 1 && input.charAt(1) == '\\') {
               result = input.substring(2);
            } else {
               result = input.substring(1);
            }
         }
      }

      return result;
   }

   public final String toUncPath() {
      // Example: host "nas", share "music", path "a\b" gives "\\nas\music\a\b". Without a share
      // the result is just "\\" plus the host, and the path is left out.
      StringBuilder builder = new StringBuilder("\\\\");
      builder.append(this.host);
      String share = this.share;
      if (share != null && !share.isEmpty()) {
         // A separator is inserted only when the share lacks one, which avoids a doubled
         // backslash.
         if (share.charAt(0) != '\\') {
            builder.append("\\");
         }

         builder.append(share);
         String path = this.path;
         if (AppUtils2.isNotEmpty(path)) {
            builder.append("\\");
            builder.append(path);
         }
      }

      return builder.toString();
   }

   @Override
   public final String toString() {
      return this.toUncPath();
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         boolean result = false;
         Class otherClass;
         if (other == null) {
            otherClass = null;
         } else {
            otherClass = other.getClass();
         }

         // Compares exact classes rather than using instanceof, so null or any other type returns
         // false.
         if (SmbPath.class != otherClass) {
            return result;
         } else {
            SmbPath otherPath = (SmbPath)other;
            if (CommonUtils2.areEqual(this.host, otherPath.host)) {
               if (CommonUtils2.areEqual(this.share, otherPath.share)) {
                  if (CommonUtils2.areEqual(this.path, otherPath.path)) {
                     result = true;
                  }
               }
            }

            return result;
         }
      }
   }

   @Override
   public final int hashCode() {
      // Hashes the same three fields that equals compares, in host, share, path order.
      Object[] values = new Object[3];
      String share = this.share;
      String path = this.path;
      values[0] = this.host;
      values[1] = share;
      values[2] = path;
      return Arrays.hashCode(values);
   }

   public SmbPath(String host, String share, String path) {
      this.share = share;
      this.host = host;
      // Only the path is normalised; host and share are stored exactly as given.
      this.path = normalizePath(path);
   }

   public SmbPath(SmbPath parent, String child) {
      this.host = parent.host;
      // The parent must have a non-empty share, otherwise ErrorReporter rejects the call.
      if (AppUtils2.isNotEmpty(parent.share)) {
         this.share = parent.share;
         if (AppUtils2.isNotEmpty(parent.path)) {
            // Example: parent path "a" with child "/b/c" gives "a\b\c"; an empty parent path
            // leaves just the normalised child.
            this.path = parent.path + "\\" + normalizePath(child);
         } else {
            this.path = normalizePath(child);
         }
      } else {
         ErrorReporter.illegalArgument("Can only make child SmbPath of fully specified SmbPath");
         throw null;
      }
   }
}
