package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

/**
 * A song or playlist cover: shows the placeholder until CoverLoader has decoded the cover from
 * the URL, the remote cover of remoteId or the local path, then the cover.
 */
public final class CoverImages {
    private CoverImages() {
    }

    public static void show(String url, String path, Modifier modifier, int size, int remoteId, ComposableLambda placeholder, ComposerImpl composer, int changed, int defaults) {
        composer.startReplaceGroup(-1790433100);
        Context context = (Context) composer.consume(AndroidLocals.LOCAL_CONTEXT);
        Object slot = composer.rememberedValue();
        if (slot == ComposerSentinels.EMPTY) {
            slot = new MutableStateHolder(null);
            composer.updateRememberedValue(slot);
        }
        MutableStateHolder cover = (MutableStateHolder) slot;
        Effects.launchedEffect(new Load(context, url, path, remoteId, size, cover), composer, url, path);
        Bitmap bitmap = (Bitmap) cover.getValue();
        if (bitmap != null) {
            composer.startReplaceGroup(-1790433101);
            LayoutNode node = LayoutNodes.startLeaf(composer, LayoutNodes.IMAGE, modifier);
            node.bitmap = bitmap;
            LayoutNodes.endLeaf(composer);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(-1790433102);
            LayoutNodes.open(composer, BoxLayouts.boxPolicy(Alignments.CENTER, false), modifier);
            if (placeholder != null) {
                placeholder.invoke(composer, 0);
            }
            composer.endGroup(true);
            composer.endReplaceGroup();
        }
        composer.endReplaceGroup();
    }

    /**
     * The effect: decodes off the main thread and puts the bitmap in the state, unless the effect
     * was cancelled meanwhile (a new URL or path, or the cover left the composition).
     */
    static final class Load implements Function2 {
        final Context context;
        final String url;
        final String path;
        final int remoteId;
        final int size;
        final MutableStateHolder cover;

        Load(Context context, String url, String path, int remoteId, int size, MutableStateHolder cover) {
            this.context = context;
            this.url = url;
            this.path = path;
            this.remoteId = remoteId;
            this.size = size;
            this.cover = cover;
        }

        @Override
        public Object invoke(Object scope, Object continuation) {
            return BuildersKt.withContext(Dispatchers.getIO(), (Function2) (ioScope, ignored) -> {
                Object bitmap = new CoverLoader(remoteId, size, null, context, url, path).invokeSuspend(Unit.INSTANCE);
                CoroutineScopeKt.ensureActive((CoroutineScope) ioScope);
                cover.setValue(bitmap instanceof Bitmap ? bitmap : null);
                return Unit.INSTANCE;
            }, (Continuation) continuation);
        }
    }
}
