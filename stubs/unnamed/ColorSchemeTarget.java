// Stand-in for media3's Format.Builder as the copied MP4 helpers in AppUtils name it, written for
// this program: only the metadata it is given.
package unnamed;

public class ColorSchemeTarget {
    public FilterSet filters;
}
