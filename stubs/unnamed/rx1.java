// Stand-in, written for this program, for the Compose UI class that R8 named rx1 in this build; only library code copied into MediaUtils2, which the program never reaches, uses it: LayoutDirection.
package unnamed;

public enum rx1 {
    Ltr,
    Rtl
}
