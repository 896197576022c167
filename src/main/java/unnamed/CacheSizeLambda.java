/*
 * Renders the cache size picker as a composable lambda. It reads the model's cacheSizeMb flow as
 * state and draws one pill per entry of CHOICES_MB, marking the pill that equals the current
 * value. A tap passes that pill's megabytes to setCacheSizeMb.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The cache size card's content (kind 3): one pill per cache limit, the current one selected; a
 * tap stores that limit.
 */
public final class CacheSizeLambda implements Function2 {
    /** The limits offered, in megabytes. */
    public static final int[] CHOICES_MB = {200, 500, 1000, 2000};

    public final byte kind;
    public final long color;
    public final SettingsModel model;

    public CacheSizeLambda(byte kind, long color, SettingsModel model) {
        this.kind = kind;
        this.color = color;
        this.model = model;
    }

    @Override
    public Object invoke(Object c, Object changed) {
        ComposerImpl composer = (ComposerImpl) c;
        int dirty = (Integer) changed;
        if (!composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // A stored limit that is not among the choices leaves every pill unselected; for example,
        // 750 matches none of 200, 500, 1000 or 2000.
        int current = (Integer) StateCollect.collectAsState(model.cacheSizeMb, composer, 0).getValue();
        for (int megabytes : CHOICES_MB) {
            // Each lambda captures its own loop value, so the 1000 MB pill always stores 1000,
            // whatever pill was drawn last.
            Function0 choose = () -> {
                model.setCacheSizeMb(megabytes);
                return Unit.INSTANCE;
            };
            CommonUtils.PillButton(megabytes + " MB", megabytes == current, true, choose, composer, 0, 0);
        }
        return Unit.INSTANCE;
    }
}
