// Stand-in, written for this program, for the Compose UI text class that R8 named pz in this build; only library code copied into MediaUtils2, which the program never reaches, uses it: Canvas (h save, p restore, o translate).
package unnamed;

public interface pz {
    void h();

    void p();

    void o(float dx, float dy);
}
