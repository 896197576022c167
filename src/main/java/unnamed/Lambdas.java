package unnamed;

import com.cybenor.music.kt.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Small lambdas that R8 merged into one class; kind picks the body. Kind 4 is the alignment of
 * Arrangement.spacedBy (size, layout direction) -> offset 0, i.e. start. Kinds 0 and 1 are the
 * titles of the remote-music fill-in dialogs (one profile, all profiles).
 */
public final class Lambdas implements Function2 {
    public static final ComposableLambda deleteTitleContent = new ComposableLambda(-1203401117, false, new Lambdas((byte) 0));
    public static final ComposableLambda backfillTitleContent = new ComposableLambda(-1203401118, false, new Lambdas((byte) 1));

    public final byte kind;

    public Lambdas(byte kind) {
        this.kind = kind;
    }

    /** Kotlin's error(message). */
    public static Void error(String message) {
        throw new IllegalStateException(message);
    }

    @Override
    public Object invoke(Object first, Object second) {
        switch (kind) {
            case 0:
            case 1: {
                ComposerImpl composer = (ComposerImpl) first;
                int changed = (Integer) second;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    String title = ResourceStrings.stringResource(kind == 0 ? R.string.remote_backfill_start : R.string.remote_backfill_all, composer);
                    TextComposable.Text(title, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default:
                return 0;
        }
    }
}
