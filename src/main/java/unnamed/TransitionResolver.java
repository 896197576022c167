/*
 * Chooses a spec for a transition segment. Kind 0 reads field c of the matching entry on resolver,
 * and any other kind reads field b. Kind 0 falls back to s01.e, and the other kind falls back to
 * s01.d.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class TransitionResolver extends dx1 implements Function1 {
   public final byte kind;
   public final w01 resolver;

   @Override
   public final Object invoke(Object value) {
      c61 spec;
      l25 segment;
      switch (this.kind) {
      case 0:
         segment = (l25)value;
         h01 preEnter = h01.PreEnter;
         h01 visible = h01.Visible;
         // The PreEnter to Visible segment uses the entry under resolver.I.a, and Visible to
         // PostExit uses the one under resolver.J.a; every other segment gets the fallback.
         if (segment.b(preEnter, visible)) {
            v10 enter = this.resolver.I.a.c;
            if (enter != null) {
               spec = enter.c;
            } else {
               spec = null;
            }
         } else if (segment.b(visible, h01.PostExit)) {
            v10 exit = this.resolver.J.a.c;
            if (exit != null) {
               spec = exit.c;
            } else {
               spec = null;
            }
         } else {
            spec = s01.e;
         }

         c61 chosen = spec;
         // A missing entry and a null c field both end at s01.e, so this branch never returns
         // null.
         if (spec == null) {
            chosen = s01.e;
         }

         return chosen;
      default:
         segment = (l25)value;
         w01 node = this.resolver;
         if (segment.b(h01.PreEnter, h01.Visible)) {
            xd4 enter = node.I.a.b;
            if (enter != null) {
               spec = enter.b;
               // A missing entry and a null b field both fall back to s01.d, the same value that
               // unmatched segments get.
               if (spec == null) {
                  spec = s01.d;
               }
            } else {
               spec = s01.d;
            }
         } else if (segment.b(h01.Visible, h01.PostExit)) {
            xd4 exit = node.J.a.b;
            if (exit != null) {
               spec = exit.b;
               if (spec == null) {
                  spec = s01.d;
               }
            } else {
               spec = s01.d;
            }
         } else {
            spec = s01.d;
         }

         return spec;
      }
   }

   public TransitionResolver(w01 resolver, byte kind) {
      super(1);
      this.kind = kind;
      this.resolver = resolver;
   }
}
