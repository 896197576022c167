// Stand-in for the library class that the first-commit fragment Defaults5 names; the library is not identified, and only what Defaults5 uses is here.
package unnamed;

public class LocalValueMap {
    public static final LocalValueMap DEFAULT = new LocalValueMap();
}
