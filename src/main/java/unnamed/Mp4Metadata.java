package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** What Mp4Parser.readAtoms collects: the mvhd duration in milliseconds and the ilst text tags. */
public final class Mp4Metadata {
    public long durationMs;
    public final Map tags = new LinkedHashMap();
}
