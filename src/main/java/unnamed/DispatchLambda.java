/*
 * Two-argument callback that redraws captured content with the given composer, choosing among
 * three drawContent functions by kind: 0, 1 or any other value. The flags argument is ignored, and
 * the captured changed value is used in its place.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class DispatchLambda implements Function2 {
   public final byte kind;
   public final ContentLambda content;
   public final ContentState contentState;
   public final int changed;

   public DispatchLambda(ContentLambda content, ContentState contentState, int changed, byte kind) {
      this.kind = kind;
      this.content = content;
      this.contentState = contentState;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composerArg, Object flags) {
      UnitResult done = UnitResult.INSTANCE;
      ComposerImpl composer = (ComposerImpl)composerArg;
      switch (this.kind) {
         case 0:
            // Every branch passes the same value, changed with its lowest bit set and run through
            // interleaveBits; only the target function differs.
            ScrollBounds.drawContent(this.content, this.contentState, composer, GeometryHelpers.interleaveBits(this.changed | 1));
            return done;
         case 1:
            ContentBlocks.drawContent(this.content, this.contentState, composer, GeometryHelpers.interleaveBits(this.changed | 1));
            return done;
         default:
            CommonUtils.drawContent(this.content, this.contentState, composer, GeometryHelpers.interleaveBits(this.changed | 1));
            return done;
      }
   }
}
