// Stand-in for the library type that the first-commit fragment IdentityOffsetMapping names; the library is not identified, and only what IdentityOffsetMapping uses is here.
package unnamed;

public class TextSource {
}
