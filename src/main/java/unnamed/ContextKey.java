/*
 * Key object holding a context, an AppContext source, a long token and a PaddingSpec. Equality and
 * hashing cover all four, so two keys built from the same values match in maps or caches.
 */
package unnamed;

import android.content.Context;

public final class ContextKey {
   public final Context context;
   public final AppContext source;
   public final long token;
   public final PaddingSpec config;

   public ContextKey(Context context, AppContext source, long token, PaddingSpec config) {
      super();
      this.context = context;
      this.source = source;
      this.token = token;
      this.config = config;
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         Class otherClass;
         if (other != null) {
            otherClass = other.getClass();
         } else {
            otherClass = null;
         }

         // Only another ContextKey can match; a null argument yields a null class and falls
         // through to false.
         if (ContextKey.class.equals(otherClass)) {
            ContextKey key = (ContextKey) other;
            if (ObjectChecks.areEqual(this.context, key.context) && ObjectChecks.areEqual(this.source, key.source) && ColorAlpha.equalsValue(this.token, key.token) && this.config.equals(key.config)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      // Combines the same four fields that equals compares, in the same order, using multiplier 31
      // at each step.
      int hash = this.context.hashCode() * 31;
      hash = (this.source.hashCode() + hash) * 31;
      hash = BoolHashMixer.hashLong(hash, this.token, 31);
      return this.config.hashCode() + hash;
   }
}
