// Stand-in for the library class that R8 named aa5, the type of SessionHolder's session; the library is not identified, and the fragment uses no member of it.
package unnamed;

public class aa5 {
}
