/*
 * Immutable pair of a directory and a text that compares, hashes and prints by both strings. Both
 * fields must be non-null, since equals and hashCode dereference them.
 */
package unnamed;

public final class SearchResult2 {
   public final String directory;
   public final String text;

   public SearchResult2(String directory, String text) {
      this.directory = directory;
      this.text = text;
   }

   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else {
         boolean sameType = other instanceof SearchResult2;
         boolean notEqual = false;
         if(sameType) {
            SearchResult2 found = (SearchResult2)other;
            boolean result = notEqual;
            if(this.directory.equals(found.directory)) {
               result = notEqual;
               if(this.text.equals(found.text)) {
                  result = true;
               }
            }

            return result;
         } else {
            return false;
         }
      }
   }

   /**
    * Directory weighted by 31 plus text, consistent with equals comparing both fields.
    */
   public final int hashCode() {
      return this.text.hashCode() + this.directory.hashCode() * 31;
   }

   public final String toString() {
      return BoolHashMixer.format("Found(directory=", this.directory, ", text=", this.text, ")");
   }
}
