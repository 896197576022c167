/*
 * Immutable text annotation that carries a verbatim string and equals another instance only when
 * the two strings are equal.
 */
package unnamed;

public final class VerbatimTtsAnnotation implements TextAnnotation {
   public final String verbatim;

   public VerbatimTtsAnnotation(String verbatim) {
      this.verbatim = verbatim;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof VerbatimTtsAnnotation) {
            VerbatimTtsAnnotation annotation = (VerbatimTtsAnnotation)other;
            // Both equals and hashCode depend only on verbatim, so they stay consistent. A null
            // verbatim makes hashCode throw, and makes equals throw when compared with another
            // instance.
            if (this.verbatim.equals(annotation.verbatim)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      return this.verbatim.hashCode();
   }

   @Override
   public final String toString() {
      return IntHashMixer.concat("VerbatimTtsAnnotation(verbatim=", this.verbatim, ")");
   }
}
