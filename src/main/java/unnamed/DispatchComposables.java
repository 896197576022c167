package unnamed;

import com.cybenor.music.kt.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The composables that Dispatcher.dispatchA, dispatchB and dispatchC name (their restart lambdas
 * are LambdaBlock cases 0, 7 and 18): the About dialog's content, a selection's row and a list
 * item's row; and the button that LambdaBlock case 22 restarts.
 */
public final class DispatchComposables {
    private DispatchComposables() {
    }

    /**
     * The About dialog: the button to the project page, which opens it through the URI handler and
     * closes the dialog with onDismiss.
     */
    public static void aboutDialog(Function0 onDismiss, UriHandler uriHandler, ComposerImpl composer, int changed) {
        composer.startRestartGroup(1530201);
        String label = ResourceStrings.stringResource(R.string.about_go_repo, composer);
        Object click = composer.rememberedValue();
        if (composer.changed(uriHandler) || click == ComposerSentinels.EMPTY) {
            click = new RepoClick(uriHandler, onDismiss);
            composer.updateRememberedValue(click);
        }
        UiKit.ActionButton(label, (Function0) click, null, false, false, composer, 0, 28);
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new LambdaBlock(uriHandler, onDismiss, changed, (byte) 0);
        }
    }

    /** A row naming the selected item; a tap runs onClick. */
    public static void selectionRow(Function0 onClick, Selection selection, ComposerImpl composer, int changed) {
        composer.startRestartGroup(1530202);
        row(String.valueOf(selection.id), onClick, composer);
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new LambdaBlock(selection, onClick, changed, (byte) 7);
        }
    }

    /** A row with the item's title; a tap runs onClick. */
    public static void itemRow(Function0 onClick, ListItemHolder item, ComposerImpl composer, int changed) {
        composer.startRestartGroup(1530203);
        row(item.title, onClick, composer);
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new LambdaBlock(item, onClick, changed, (byte) 18);
        }
    }

    static void row(String text, Function0 onClick, ComposerImpl composer) {
        ThemeColors colors = (ThemeColors) composer.consume(ThemeLocals.localColors);
        long color = colors == null ? 0L : UiHelpers.toColor(colors.textColor);
        TextComposable.Text(text, Paddings.symmetric(Clickables.clickable(EmptyModifierChain.INSTANCE, onClick), 16.0F, 8.0F), color, TextUnits.sp(14), null, null, 0L, null, 0L, 0, false, 1, 0, null, null, composer, 0, 0, 0);
    }

    /** Opens the project page (DispatchingLambda kind 0), then closes the dialog. */
    static final class RepoClick implements Function0 {
        final UriHandler uriHandler;
        final Function0 onDismiss;

        RepoClick(UriHandler uriHandler, Function0 onDismiss) {
            this.uriHandler = uriHandler;
            this.onDismiss = onDismiss;
        }

        @Override
        public Object invoke() {
            new DispatchingLambda(this.uriHandler, new MutableStateHolder(Boolean.TRUE), (byte) 0).invoke();
            this.onDismiss.invoke();
            return Unit.INSTANCE;
        }
    }

    /**
     * A button that runs onClick, labelled with what query gives for the composer (LambdaBlock
     * case 22 restarts it).
     */
    public static void runFlow(Function0 onClick, kotlin.jvm.functions.Function1 query, ComposerImpl composer, int changed) {
        composer.startRestartGroup(1530301);
        UiKit.ActionButton(String.valueOf(query.invoke(composer)), onClick, null, false, false, composer, 0, 28);
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new LambdaBlock(onClick, query, changed, (byte) 22);
        }
    }
}
