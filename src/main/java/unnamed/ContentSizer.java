package unnamed;

public interface ContentSizer {
   /**
    * The continuation comes last. MeasureContinuation resumes this work through
    * SizeAnimator.measureInternal.
    */
   Object measure(FlowScope scope, Float initial, Float target, SingleArgFunction callback, MeasureContinuation continuation);
}
