/*
 * Runtime exception for a failed numbered operation that carries its two operands and its context
 * and builds a readable message on demand.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class OpFailedException extends RuntimeException {
   public final Operand firstOperand;
   public final Operand secondOperand;
   public final OpContext context;
   public final int opNumber;

   public OpFailedException(Operand firstOperand, Operand secondOperand, OpContext context, int opNumber, Exception cause) {
      super(cause);
      this.firstOperand = firstOperand;
      this.secondOperand = secondOperand;
      this.context = context;
      this.opNumber = opNumber;
   }

   @Override
   public final String getMessage() {
      // The failure lines come from a FailureSequence over this exception; collecting them takes
      // an empty-list shortcut and a single-element shortcut before falling back to an ArrayList.
      SequenceIterator lines = MiscUtils.iterator(new FailureSequence(this, null));
      List collected;
      if (!lines.hasNext()) {
         collected = EmptyItems.INSTANCE;
      } else {
         Object first = lines.next();
         if (!lines.hasNext()) {
            collected = CommonUtils.listOf(first);
         } else {
            ArrayList all = new ArrayList();
            all.add(first);

            while(lines.hasNext()) {
               all.add(lines.next());
            }

            collected = all;
         }
      }

      // Only the first 50 lines are kept, joined with newlines; trimMargin strips everything up to
      // each pipe, so the message reads "Failed to execute op number N:" followed by those lines.
      String text = IterableUtils.joinToString(IterableUtils.take(50, collected), "\n", null, null, null, 62);
      return CharSeq.trimMargin("\n            |Failed to execute op number " + this.opNumber + ":\n            |" + text + "\n            ");
   }
}
