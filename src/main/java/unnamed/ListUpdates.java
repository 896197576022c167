/*
 * Shows the local-music settings page as a composable: showPanel resolves a SettingsModel when
 * none is passed, renders SettingsPages.localMusic with it, and registers a PanelBlock so that a
 * recomposition calls showPanel again with the same dismiss callback, model and flags. The model
 * resolved on the first run is the one PanelBlock keeps.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

/**
 * The library overview's scan panel: the local-music settings page (scan folders, media store,
 * clearing the library) over the overview, closed through onDismiss. A null model is resolved from
 * the view-model store owner in scope, as the settings overlay does.
 */
public final class ListUpdates {
    private ListUpdates() {
    }

    public static final void showPanel(Function0 onDismiss, SettingsModel model, ComposerImpl $composer, int $changed) {
        $composer.startRestartGroup(-1094357626);
        // The onDismiss slot gets 4 when the composer sees a new instance and 2 when it does not,
        // and 0x10 is always set for the model slot.
        int $dirty = $changed | ($composer.changedInstance(onDismiss) ? 4 : 2) | 0x10;
        SettingsModel resolved = model;
        // Because 0x10 is always set, the masked value equals 18 only when onDismiss is unchanged
        // and bit 1 is clear.
        if ($composer.shouldExecute($dirty & 1, ($dirty & 0x13) != 18)) {
            $composer.startDefaults();
            // With bit 1 set and valid defaults, the passed model is kept instead of being
            // resolved again.
            if (($changed & 1) != 0 && !$composer.getDefaultsInvalid()) {
                $composer.skipToGroupEnd();
            } else if (resolved == null) {
                ViewModelStoreOwner owner = ModelLookup.currentOwner($composer);
                if (owner == null) {
                    ErrorReporter.reportError("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                    return;
                }
                ViewModelProvider.Factory factory = FlowKt.wrapFactory(ModelLookup.defaultFactoryOf(owner), $composer);
                CreationExtras extras = ModelLookup.defaultExtrasOf(owner);
                resolved = (SettingsModel) ModelLookup.viewModel(ClassRefs.kotlinClass(SettingsModel.class), owner, factory, extras, $composer);
            }
            $composer.endDefaults();
            // Only the onDismiss bits (mask 0xe) are passed on.
            SettingsPages.localMusic(onDismiss, resolved, $composer, $dirty & 0xe);
        } else {
            $composer.skipToGroupEnd();
        }
        RecomposeScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.block = new PanelBlock(onDismiss, resolved, $changed);
        }
    }

    /** showPanel's restart callback. */
    static final class PanelBlock implements Function2 {
        final Function0 onDismiss;
        final SettingsModel model;
        final int changed;

        PanelBlock(Function0 onDismiss, SettingsModel model, int changed) {
            this.onDismiss = onDismiss;
            this.model = model;
            this.changed = changed;
        }

        @Override
        public Object invoke(Object composerArg, Object changedArg) {
            // Setting bit 1 makes the restarted call keep the stored model rather than look it up
            // again.
            showPanel(this.onDismiss, this.model, (ComposerImpl) composerArg, GeometryHelpers.interleaveBits(this.changed | 1));
            return kotlin.Unit.INSTANCE;
        }
    }
}
