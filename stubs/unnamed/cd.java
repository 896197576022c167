// Stand-in, written for this program, for the Compose UI text class that R8 named cd in this build; only library code copied into MediaUtils2, which the program never reaches, uses it: AndroidParagraph (f its height, c() its width, f(...) paints it).
package unnamed;

public abstract class cd {
    public float f;

    public abstract float c();

    public abstract void f(pz canvas, rv brush, float alpha, tb4 shadow, lv4 decoration, fx0 drawStyle);
}
