// Stand-in for Compose graphics' Outline.Generic; path is a DrawPath or an OutlinePath.
package unnamed;

public final class PathOutline extends MediaUtils3 {
    public final Object path;

    public PathOutline(Object path) {
        this.path = path;
    }
}
