// Stand-in, written for this program, for the media3 class that R8 named ab1 in this build; only MediaUtils2's DTS code, which the program never reaches, uses it: Format.Builder, the sample MIME type only.
package unnamed;

public final class ab1 {
    public String o;
}
