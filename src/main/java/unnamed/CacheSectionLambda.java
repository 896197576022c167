/*
 * Draws the cache section's body as a composable lambda. On its first composition it asks the
 * model to re-read the cache size, and it remembers a flag so that later recompositions skip that
 * request. It then shows the byte count from cacheSize as a size string, followed by a delete pill
 * that calls clearCache. The pill is enabled only while busy reads false.
 */
package unnamed;

import android.content.Context;
import android.text.format.Formatter;
import com.cybenor.music.kt.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The remote-music cache section: the bytes and songs the player cache holds, and a button that
 * empties it (disabled while busy). The size is read again each time the section first shows.
 */
public final class CacheSectionLambda implements Function2 {
    public final ThemeColors colors;
    public final SmbBrowserViewModel model;
    public final ReadableState cacheSize;
    public final long textColor;
    public final long hintColor;
    public final ReadableState busy;

    public CacheSectionLambda(ThemeColors colors, SmbBrowserViewModel model, ReadableState cacheSize, long textColor,
            long hintColor, ReadableState busy) {
        this.colors = colors;
        this.model = model;
        this.cacheSize = cacheSize;
        this.textColor = textColor;
        this.hintColor = hintColor;
        this.busy = busy;
    }

    @Override
    public Object invoke(Object c, Object changed) {
        ComposerImpl composer = (ComposerImpl) c;
        int dirty = (Integer) changed;
        // When the composer reports nothing to redo, the group is skipped and its earlier output
        // stays on screen.
        if (!composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        Object remembered = composer.rememberedValue();
        // The remembered slot is empty only when this group first enters the composition, so
        // refreshCache runs once per entry; storing TRUE marks it done for later recompositions.
        if (remembered == ComposerSentinels.EMPTY) {
            model.refreshCache();
            remembered = Boolean.TRUE;
            composer.updateRememberedValue(remembered);
        }
        Context context = (Context) composer.consume(AndroidLocals.LOCAL_CONTEXT);
        // formatFileSize turns the raw byte count into a short localized string in KB, MB or GB,
        // using the context's locale.
        long bytes = (Long) cacheSize.getValue();
        TextComposable.Text(Formatter.formatFileSize(context, bytes), null, textColor, Units.sp(14), null, null, 0L, null,
                0L, 0, false, 1, 0, null, null, composer, 0, 0, 0);
        Function0 clear = () -> {
            model.clearCache();
            return Unit.INSTANCE;
        };
        // The third argument enables the pill, so the delete button is off while busy holds true,
        // and clearCache runs only from a tap.
        CommonUtils.PillButton(ResourceStrings.stringResource(R.string.Delete, composer), false,
                !(Boolean) busy.getValue(), clear, composer, 0, 0);
        return Unit.INSTANCE;
    }
}
