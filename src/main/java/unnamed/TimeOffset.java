package unnamed;

import kotlin.jvm.functions.Function1;

/** One-argument lambdas that capture a time in milliseconds, merged into one class; kind picks the body. */
public final class TimeOffset implements Function1 {
    public final long time;
    public final byte kind;

    public TimeOffset(long time, byte kind) {
        this.time = time;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object item) {
        switch (kind) {
            case 4: {
                // A word tag of a line that starts at time: group 1 is the word's offset from the
                // line start, group 2 its duration, group 3 the word. Null (dropped) when a number
                // does not parse or the word is empty.
                Groups groups = ((MatchResult) item).groupValues();
                Long offset = IntParser.toLongOrNull((String) groups.get(1));
                Long duration = IntParser.toLongOrNull((String) groups.get(2));
                String word = (String) groups.get(3);
                if (offset == null || duration == null || word.length() == 0) {
                    return null;
                }
                return new WordTimestamp(word, time + offset, duration);
            }
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
