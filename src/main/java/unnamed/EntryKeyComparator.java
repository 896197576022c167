package unnamed;

import java.util.Comparator;
import java.util.Map;

import kotlin.comparisons.ComparisonsKt;

/**
 * Comparator whose order is chosen by kind. Kind 28 orders map entries by their keys (the streamed
 * tool calls by index).
 */
public final class EntryKeyComparator implements Comparator {
   public final byte kind;

   public EntryKeyComparator(byte kind) {
      this.kind = kind;
   }

   @Override
   public final int compare(Object a, Object b) {
      switch (this.kind) {
         default:
            return ComparisonsKt.compareValues((Comparable) ((Map.Entry) a).getKey(), (Comparable) ((Map.Entry) b).getKey());
      }
   }
}
