/*
 * Value type pairing a span style with a paragraph style, either of which may be null; equality,
 * hashing and the text form all cover both, so two instances with equal parts are interchangeable
 * as map keys.
 */
package unnamed;

public final class PlatformTextStyle {

   public final SpanStyleSpec spanStyle;
   public final ParagraphStyleSpec paragraphStyle;

   public PlatformTextStyle(SpanStyleSpec spanStyle, ParagraphStyleSpec paragraphStyle) {
      super();
      this.spanStyle = spanStyle;
      this.paragraphStyle = paragraphStyle;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof PlatformTextStyle)) {
         return false;
      } else {
         PlatformTextStyle that = (PlatformTextStyle) other;
         ParagraphStyleSpec ownParagraph = this.paragraphStyle;
         Object otherParagraph = that.paragraphStyle;
         // XOR with true negates the result; paragraph styles are compared first and span styles
         // only when those match.
         if (Equality.areEqual(ownParagraph, otherParagraph) ^ true) {
            return false;
         } else {
            // Returns true only when the span styles are also equal.
            return Equality.areEqual(this.spanStyle, that.spanStyle) ^ true ? false : true;
         }
      }
   }

   @Override
   public final int hashCode() {
      // A null part hashes as 0.
      SpanStyleSpec span = this.spanStyle;
      int paragraphHash = 0;
      int spanHash;
      if (span != null) {
         spanHash = span.hashCode();
      } else {
         spanHash = 0;
      }

      ParagraphStyleSpec paragraph = this.paragraphStyle;
      if (paragraph != null) {
         paragraphHash = paragraph.hashCode();
      }

      // Example: a span hash of 5 and a null paragraph give 5 * 31 + 0 = 155.
      return spanHash * 31 + paragraphHash;
   }

   @Override
   public final String toString() {
      StringBuilder sb = new StringBuilder("PlatformTextStyle(spanStyle=");
      sb.append(this.spanStyle);
      sb.append(", paragraphSyle=");
      sb.append(this.paragraphStyle);
      sb.append(")");
      return sb.toString();
   }
}
