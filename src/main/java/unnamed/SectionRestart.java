/*
 * A recompose callback that calls CommonUtils.SettingsSection again with the title, content and
 * changed bits it captured at construction.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Restart block of CommonUtils.SettingsSection (kind 2): composes it again with the same arguments. */
public final class SectionRestart implements Function2 {
    public final String title;
    public final ComposableLambda content;
    public final int changed;
    public final byte kind;

    public SectionRestart(String title, ComposableLambda content, int changed, byte kind) {
        this.title = title;
        this.content = content;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        // The low bit is ORed into the stored changed bits before the call. The force argument and
        // kind are not read.
        CommonUtils.SettingsSection(title, content, (ComposerImpl) composer, changed | 1);
        return Unit.INSTANCE;
    }
}
