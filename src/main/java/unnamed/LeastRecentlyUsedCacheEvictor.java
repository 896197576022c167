/*
 * Tracks cache spans in a sorted set and keeps their summed length within 2^30. When a new span
 * pushes the total over, it removes spans from the front of the set.
 */
package unnamed;

import java.util.TreeSet;

public final class LeastRecentlyUsedCacheEvictor implements SpanEvictor {
   public final TreeSet lruSpans = new TreeSet(new ComparatorSwitch((byte)9));
   public long currentSize;

   /**
    * Removes the first span under the set's comparator until currentSize plus requiredSpace fits
    * within 2^30 or the set is empty. The loop only progresses if the cache's removeSpan reaches
    * onSpanRemoved, which shrinks both the set and currentSize.
    */
   public final void evictToFit(SpanCache cache, long requiredSpace) {
      while (this.currentSize + requiredSpace > 1073741824L && !this.lruSpans.isEmpty()) {
         SpanEntry oldest = (SpanEntry)this.lruSpans.first();
         SimpleSpanCache spanCache = (SimpleSpanCache)cache;
         synchronized(spanCache) {
            spanCache.removeSpan(oldest);
         }
      }
   }

   @Override
   public final void onSpanAdded(SpanCache cache, SpanEntry span) {
      this.lruSpans.add(span);
      this.currentSize += span.length;
      this.evictToFit(cache, 0L);
   }

   @Override
   public final void onSpanRemoved(SpanCache cache, SpanEntry span) {
      this.lruSpans.remove(span);
      this.currentSize -= span.length;
   }

   /**
    * A touch is a remove followed by an add, so the new span is re-sorted and may trigger
    * eviction.
    */
   @Override
   public final void onSpanTouched(SpanCache cache, SpanEntry oldSpan, SpanEntry newSpan) {
      this.onSpanRemoved(cache, oldSpan);
      this.onSpanAdded(cache, newSpan);
   }
}
