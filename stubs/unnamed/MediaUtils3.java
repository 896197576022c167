// Stand-in for Compose graphics' Outline (the first commit's MediaUtils3 as a type): a shape's
// outline as a rectangle, a rounded rectangle or a path.
package unnamed;

public abstract class MediaUtils3 {
}
