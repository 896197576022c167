/*
 * Holds the body of two composable lambdas in one class, picked by kind, which each constructor
 * sets. Kind 0 draws a settings block with two scan switches bound to the view model's setters. It
 * also draws a tip whose text and colour depend on whether both switches are off. Kind 1 draws a
 * full-width box with a clickable footer label that shows a loading or load-more string and is
 * disabled while loading. Both bodies follow the composer's skip, remember and node-emission
 * protocol, so each call must run in the same order on every recomposition.
 */
package unnamed;

import kotlin.jvm.internal.FunctionReferenceImpl;

import com.cybenor.music.kt.R;

public final class ComposeLambda implements TriFunction {
    /**
     * Chooses the body in transform: 0 for the scan settings, and any other value for the footer.
     */
    public final byte kind;
    public final Object owner;
    public final ThemeColors palette;
    public final Object callback;
    /**
     * A packed colour value passed straight to Text as the label colour.
     */
    public final long extra;

    /**
     * The callback here is a state holder read for FolderUiState, not invoked.
     */
    public ComposeLambda(MediaScanViewModel owner, ThemeColors palette, long extra, MutableStateHolder callback) {
        this.kind = 0;
        this.owner = owner;
        this.palette = palette;
        this.extra = extra;
        this.callback = callback;
    }

    /**
     * The callback here is the click action for the footer.
     */
    public ComposeLambda(SquareState owner, ThemeColors palette, kotlin.jvm.functions.Function0 callback, long extra) {
        this.kind = 1;
        this.owner = owner;
        this.palette = palette;
        this.callback = callback;
        this.extra = extra;
    }

    /**
     * scopeArg, composerArg and changedArg are cast to the types each branch expects. changedArg
     * carries the change bits that decide skipping.
     */
    @Override
    public final Object transform(Object scopeArg, Object composerArg, Object changedArg) {
        switch (kind) {
            case 0:
                ColumnLayoutScope e = (ColumnLayoutScope) scopeArg;
                ComposerImpl composer = (ComposerImpl) composerArg;
                int changed = ((Integer) changedArg).intValue();
                e.getClass();
                // skipGroup returns false when the group may be skipped. Then skipToGroupEnd keeps
                // the composer's slot position in step without drawing anything.
                if (composer.skipGroup(changed & 1, (changed & 17) != 16)) {
                    boolean is_scan_on = ((FolderUiState) ((MutableStateHolder) callback).getValue()).mediaStoreEnabled;
                    String scan_label = ResourceStrings.stringResource(R.string.local_scan_media_store, composer);
                    String scan_subtitle = ResourceStrings.stringResource(R.string.local_scan_media_store_sub, composer);
                    boolean ownerChanged = composer.changedInstance((MediaScanViewModel) owner);
                    // A remembered slot is reused unless the view model instance changed or the
                    // slot is still the EMPTY sentinel. The two rememberedValue reads must keep
                    // their order, because the slots are matched by position.
                    Object mediaStoreAction = composer.rememberedValue();
                    Object empty = ComposerSentinels.EMPTY;
                    if (ownerChanged || mediaStoreAction == empty) {
                        mediaStoreAction = new ActionHandler(1, (MediaScanViewModel) owner, MediaScanViewModel.class, "setMediaStore", "setMediaStore(Z)V", 0, (byte) 15);
                        composer.updateRememberedValue(mediaStoreAction);
                    }
                    // The row gets the current switch state and the remembered setter reference,
                    // which it calls with the new boolean.
                    ComposeHelpers.renderStatusRow(0, (FunctionReferenceImpl) mediaStoreAction, composer, scan_label, scan_subtitle, is_scan_on);
                    boolean is_saf_on = ((FolderUiState) ((MutableStateHolder) callback).getValue()).safScanEnabled;
                    String scan_saf_label = ResourceStrings.stringResource(R.string.local_scan_saf, composer);
                    String scan_saf_subtitle = ResourceStrings.stringResource(R.string.local_scan_saf_sub, composer);
                    boolean ownerChanged2 = composer.changedInstance((MediaScanViewModel) owner);
                    Object safScanAction = composer.rememberedValue();
                    if (ownerChanged2 || safScanAction == empty) {
                        safScanAction = new ActionHandler(1, (MediaScanViewModel) owner, MediaScanViewModel.class, "setSafScan", "setSafScan(Z)V", 0, (byte) 16);
                        composer.updateRememberedValue(safScanAction);
                    }
                    ComposeHelpers.renderStatusRow(0, (FunctionReferenceImpl) safScanAction, composer, scan_saf_label, scan_saf_subtitle, is_saf_on);
                    // The "none" tip is shown only when both scan sources are off; otherwise the
                    // general tip is used.
                    int scan_tip = (!((FolderUiState) ((MutableStateHolder) callback).getValue()).mediaStoreEnabled && !((FolderUiState) ((MutableStateHolder) callback).getValue()).safScanEnabled) ? R.string.local_scan_none : R.string.local_scan_tip;
                    long scan_tip_size = TextUnits.sp(11);
                    // The colour argument below follows the same both-off test, mixing palette
                    // colours then and using extra otherwise.
                    TextComposable.Text(
                            ResourceStrings.stringResource(
                                    scan_tip,
                                    composer
                            ),
                            null,
                            (!((FolderUiState) ((MutableStateHolder) callback).getValue()).mediaStoreEnabled && !((FolderUiState) ((MutableStateHolder) callback).getValue()).safScanEnabled) ? BoolHashMixer.mix(palette, palette) : extra,
                            scan_tip_size,
                            null,
                            null,
                            0L,
                            null,
                            TextUnits.sp(15),
                            0,
                            false,
                            0,
                            0,
                            null,
                            null,
                            composer,
                            24576,
                            48,
                            260074
                    );

                } else composer.skipToGroupEnd();
                return kotlin.Unit.INSTANCE;
            default:
                RangePair e2 = (RangePair) scopeArg;
                ComposerImpl composer2 = (ComposerImpl) composerArg;
                int changed2 = ((Integer) changedArg).intValue();
                e2.getClass();
                // The footer branch uses the same skip test on its own change bits.
                if (composer2.skipGroup(changed2 & 1, (changed2 & 17) != 16)) {
                    Modifier modifier = EmptyModifierChain.INSTANCE;
                    // Full width with vertical padding of 8; the box content is centred by the
                    // measure policy below.
                    Modifier networkTab_footerModifier = ByteArrayHasher.withPadding(
                            SizeModifiers.fillMaxWidth(
                                    modifier,
                                    1.0f
                            ),
                            0.0f,
                            8.0f,
                            1
                    );
                    MeasurePolicy asset = BoxLayouts.boxPolicy(IconResources.center, false);
                    // The key hash, the locals map and the materialized modifier are all written
                    // into the node, so they are read before the node is emitted.
                    int currentCompositeKeyHash = Long.hashCode(composer2.compositionKey);
                    LocalsMap map = composer2.currentCompositionLocalMap();
                    Modifier viewModifier = ModifierUtils.materializeModifier(composer2, networkTab_footerModifier);
                    LayoutNodes.CONSTRUCTOR.getClass();
                    // The node is created only while inserting; endGroup(true) at the end closes
                    // this block on both paths and must stay paired with it.
                    composer2.startReusableNode();
                    if (composer2.inserting) composer2.createNode(LayoutNodes.CONSTRUCTOR);
                    else composer2.useNode();
                    Updater.set(NodeSetters.setMeasurePolicy, composer2, asset);
                    Updater.set(NodeSetters.setLocals, composer2, map);
                    Updater.set(NodeSetters.setKeyHash, composer2, Integer.valueOf(currentCompositeKeyHash));
                    Updater.applyKeyHash(composer2, NodeSetters.applyKeyHash);
                    Updater.set(NodeSetters.setModifier, composer2, viewModifier);
                    // The label shows the loading string while owner.loading is true and the
                    // load-more string otherwise.
                    String networkTab_footerText = ResourceStrings.stringResource(((SquareState) owner).loading ? R.string.netease_loading : R.string.netease_load_more, composer2);
                    float cornerRadius = 999.0f;
                    Shape dp = RoundedShapes.rounded(cornerRadius);
                    float horizontalPadding = 18.0f;
                    // The background is a rounded shape with palette.primary at alpha 0.08.
                    Modifier footerBackground = MediaUtils2.withShadow(
                            FlowRunner.sizeIn(
                                    modifier,
                                    dp
                            ),
                            ColorAlpha.withAlpha(MediaUtils2.toShiftedLong(palette.primary), 0.08f),
                            BasicShapes.SHADOW
                    );
                    // Clicks are disabled while loading, so load-more cannot be triggered twice.
                    boolean clickEnabled = !((SquareState) owner).loading;
                    // The wrapper is rebuilt only when the callback changes or the slot is empty,
                    // so recompositions keep the same click lambda.
                    boolean callbackChanged = composer2.changed((kotlin.jvm.functions.Function0) callback);
                    Object onClick = composer2.rememberedValue();
                    Object empty2 = ComposerSentinels.EMPTY;
                    if (callbackChanged || onClick == empty2) {
                        onClick = new CallbackWrapper((kotlin.jvm.functions.Function0) callback, (byte) 6);
                        composer2.updateRememberedValue(onClick);
                    }
                    TextComposable.Text(
                            networkTab_footerText,
                            ByteArrayHasher.withInsets(
                                    Clickables.clickable(
                                            footerBackground,
                                            clickEnabled,
                                            null,
                                            (kotlin.jvm.functions.Function0) onClick,
                                            14
                                    ),
                                    horizontalPadding,
                                    8.0f
                            ),
                            extra,
                            TextUnits.sp(13),
                            null,
                            null,
                            0L,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            null,
                            composer2,
                            24576,
                            0,
                            262120
                    );
                    composer2.endNode(true);
                } else composer2.skipToGroupEnd();
                return kotlin.Unit.INSTANCE;
        }
    }
}
