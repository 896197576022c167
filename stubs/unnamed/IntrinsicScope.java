// Stand-in for Jetpack Compose UI's IntrinsicMeasureScope / AlignmentLine argument under the name
// the copied layout code uses (SizedLayoutNode, MaxAggregateFunction); the stand-in runtime lays out
// Android Views and never asks for intrinsic sizes, so the type carries nothing.
package unnamed;

public interface IntrinsicScope {
}
