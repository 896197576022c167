package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/** Kotlin's Charsets, under the names the program's code reads. */
public final class CharsetHolder {
    public static final Charset UTF8 = StandardCharsets.UTF_8;
    public static final Charset UTF = StandardCharsets.UTF_8;

    private CharsetHolder() {
    }
}
