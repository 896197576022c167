package unnamed;

import kotlin.jvm.functions.Function1;

/** A text transform: the text, trimmed (the log lines BranchingTask kind 11 copies, the library's search text). */
public final class Trimmer implements Function1 {
    final byte kind;

    public Trimmer(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object line) {
        return StringUtils.trim(String.valueOf(line));
    }
}
