// Stand-in for Compose UI's LayoutDirection, written for this program.
package unnamed;

public enum LayoutDirection {
    Ltr,
    Rtl
}
