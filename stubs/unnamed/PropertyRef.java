// Stand-in for a Kotlin property reference held by Jetpack Compose UI's semantics delegates,
// written for this program. The stand-in runtime never reads one.
package unnamed;

public final class PropertyRef {
}
