/*
 * Builds lazy-list content for a list of results, in the mode fixed by the constructor used. Tag 0
 * adds one section: "none", showing the query, when items is empty, or "results" with the items
 * and index range. Tag 1 adds one entry per item, keyed through KeyLookup, with per-item content
 * that gets the callback and index range. callback and scope are stored untyped and cast back by
 * tag in invoke.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.List;

public final class ResultsRenderer implements Function1 {
   public final byte tag;
   public final List items;
   public final Object callback;
   public final Object scope;
   public final long startIndex;
   public final long endIndex;

   /**
    * Tag 0 form: callback holds the query string and scope holds the RenderScope.
    */
   public ResultsRenderer(final List items, final String query, final long startIndex, final long endIndex, final RenderScope scope) {
      this.tag = 0;
      this.items = items;
      this.callback = query;
      this.startIndex = startIndex;
      this.endIndex = endIndex;
      this.scope = scope;
   }

   /**
    * Tag 1 form: callback holds a Function1 passed on to each item's content.
    */
   public ResultsRenderer(final List items, final Function1 callback, final c00 colors, final long startIndex, final long endIndex) {
      this.tag = 1;
      this.items = items;
      this.callback = callback;
      this.scope = colors;
      this.startIndex = startIndex;
      this.endIndex = endIndex;
   }

   @Override
   public final Object invoke(final Object p0) {
      byte tag = this.tag;
      Unit unit = Unit.INSTANCE;
      Object scope = this.scope;
      Object callback = this.callback;
      List items;
      switch(tag) {
      case 0:
         String query = (String)callback;
         RenderScope renderScope = (RenderScope)scope;
         LazyListScope builder = (LazyListScope)p0;
         items = this.items;
         // The section choice is made at each invoke from the list's current emptiness.
         if (items.isEmpty()) {
            CoroutineScopeBuilder.addSection(builder, "none", new j90(71541638, true, new Compose(query, (byte)3)), 2);
         } else {
            CoroutineScopeBuilder.addSection(builder, "results", new j90(-1294548657, true, new ResultsContent(items, this.startIndex, this.endIndex, renderScope, (byte)0)), 2);
         }

         return unit;
      default:
         Function1 onItem = (Function1)callback;
         c00 colors = (c00)scope;
         LazyListScope itemsBuilder = (LazyListScope)p0;
         items = this.items;
         // The entry count comes from items.size() at this call.
         int size = items.size();
         KeyLookup keys = new KeyLookup(items, (byte)26);
         ItemContent content = new ItemContent(items, onItem, colors, this.startIndex, this.endIndex);
         CoroutineScopeBuilder.addItems(itemsBuilder, size, keys, new j90(-1933974955, true, content), 4);
         return unit;
      }
   }
}
