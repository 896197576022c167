/*
 * Packs many small two-argument callbacks into one Function2 class. caseIndex picks which branch
 * of invoke runs, and holder and captured are the two values that branch casts back to its own
 * types. Most branches take a ComposerImpl and an Integer flags value, then either forward to a
 * composable function or emit UI inline, skipping the group when the composer allows it. Cases 4
 * and 24 handle events instead, and cases 9 and 27 return the result of coroutine-side work rather
 * than Unit. The constructors differ in which argument lands in holder and which in captured, so
 * each creator must match the order its case reads.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import com.cybenor.music.kt.R;

import java.io.File;
import java.util.Collection;
import java.util.List;

public final class LambdaBlock implements Function2 {

    public final byte caseIndex;
    /**
     * Neither field has a fixed type; each case casts them, so a mismatched pair only fails with
     * ClassCastException once invoke reaches that case.
     */
    public final Object captured;
    public final Object holder;

    /**
     * Fixes caseIndex to 1 and stores the UriHandler in captured and the state holder in holder,
     * which is the order case 1 reads them.
     */
    public LambdaBlock(UriHandler d, MutableStateHolder d2) {
        this.caseIndex = 1;
        this.captured = d;
        this.holder = d2;
    }

    /**
     * Stores the first argument in holder and the second in captured. Case 9 relies on this when
     * it builds a case-8 block with the lambda first and the item scope second.
     */
    public LambdaBlock(Object d, Object d2, byte caseIndex) {
        this.caseIndex = caseIndex;
        this.holder = d;
        this.captured = d2;
    }

    /**
     * Assigns the fields the same way as the three-argument form; the int argument is not stored,
     * and only the trailing byte becomes caseIndex.
     */
    public LambdaBlock(Object d, Object d2, int caseIndex, byte caseIndex1) {
        this.caseIndex = caseIndex1;
        this.holder = d;
        this.captured = d2;
    }

    /**
     * The first argument goes to captured and the Function0 to holder; the int argument is ignored.
     * Case 13 and the default case read their fields in this order.
     */
    public LambdaBlock(Object d, Function0 d2, int caseIndex, byte b) {
        this.caseIndex = b;
        this.captured = d;
        this.holder = d2;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        byte b = this.caseIndex;
        // Marker the composer returns for a slot with nothing remembered yet; it is compared by
        // identity to decide when a remembered callback must be created.
        EmptyMarker emptyMarker = ComposerSentinels.EMPTY;
        // Never reassigned, so every "? true : fallback" below is equivalent to the bare
        // comparison it guards.
        boolean fallback = false;
        Unit unit = Unit.INSTANCE;
        Object holder = this.holder;
        Object captured = this.captured;
        switch (b) {
            case 0: {
                Function0 onClick = (Function0) holder;
                UriHandler target = (UriHandler) captured;
                ComposerImpl composer = (ComposerImpl) p1;
                ((Integer) p2).getClass();
                DispatchComposables.aboutDialog(onClick, target, composer, GeometryHelpers.interleaveBits(7));
                return unit;
            }
            case 1: {
                UriHandler target = (UriHandler) captured;
                MutableStateHolder state = (MutableStateHolder) holder;
                ComposerImpl composer = (ComposerImpl) p1;
                int flags = (Integer) p2;
                // Runs the body unless shouldExecute allows skipping. Its second argument is false
                // only when the low two bits of flags equal 2: flags 6 gives 6 & 3 = 2, so false,
                // while flags 7 gives 3, so true.
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    String about = ResourceStrings.stringResource(R.string.about_go_repo, composer);
                    // The click callback is rebuilt when target changed since the last composition
                    // or nothing was remembered yet; a new state holder alone does not rebuild it,
                    // so the remembered callback keeps the holder it was built with.
                    boolean changed = composer.changed(target);
                    Object obj2 = composer.rememberedValue();
                    if (changed || obj2 == emptyMarker) {
                        obj2 = new DispatchingLambda(target, state, (byte) 0);
                        composer.updateRememberedValue(obj2);
                    }
                    Function0 supplier = (Function0) obj2;
                    UiKit.ActionButton(about, supplier, null, false, false, composer, 0, 28);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 2: {
                BrowserHost self = (BrowserHost) holder;
                Modifier modifier = (Modifier) captured;
                ComposerImpl composer = (ComposerImpl) p1;
                ((Integer) p2).getClass();
                Helpers.BrowserPreviewDialog(self, modifier, composer, GeometryHelpers.interleaveBits(9));
                return unit;
            }
            case 3: {
                Function0 onBack = (Function0) holder;
                SettingsState state2 = (SettingsState) captured;
                ComposerImpl composer = (ComposerImpl) p1;
                ((Integer) p2).getClass();
                ComposeHelpers.renderSettingsScreen(onBack, state2, composer, GeometryHelpers.interleaveBits(7));
                return unit;
            }
            case 4: {
                ChangeHandler handler = (ChangeHandler) holder;
                ChangeOwner owner = (ChangeOwner) captured;
                int role = (Integer) p1;
                ChangeEvent event = (ChangeEvent) p2;
                // Events whose value matches the handler's filter are dropped. Any other event is
                // passed to the owner first and only then signalled on the owner's channel with
                // Unit.
                if (!handler.filter.matches(event.value)) {
                    owner.onEvent(role, event);
                    owner.channel.send(unit);
                }
                return unit;
            }
            case 5: {
                Modifier modifier = (Modifier) holder;
                Function2 callback = (Function2) captured;
                ComposerImpl composer = (ComposerImpl) p1;
                ((Integer) p2).getClass();
                ScrollBounds.renderContent(modifier, callback, composer, GeometryHelpers.interleaveBits(1));
                return unit;
            }
            case 6: {
                File file = (File) holder;
                ThemeColors palette = (ThemeColors) captured;
                ComposerImpl composer = (ComposerImpl) p1;
                int flags = (Integer) p2;
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2 ? true : fallback)) {
                    // Message is the file's name, a line break, then the localized restore
                    // description; a file named backup.zip yields backup.zip on the first line.
                    String msg = file.getName() + "\n" + ResourceStrings.stringResource(R.string.RestoreDataDesc, composer);
                    TextComposable.Text(msg, null, MediaUtils2.toShiftedLong(palette.c), 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262138);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 7: {
                Function0 onClick = (Function0) holder;
                Selection selection = (Selection) captured;
                ComposerImpl composer = (ComposerImpl) p1;
                ((Integer) p2).getClass();
                DispatchComposables.selectionRow(onClick, selection, composer, GeometryHelpers.interleaveBits(7));
                return unit;
            }
            case 8: {
                ComposableLambda composableLambda = (ComposableLambda) holder;
                ConstraintsScope item = (ConstraintsScope) captured;
                ComposerImpl composer = (ComposerImpl) p1;
                int flags = (Integer) p2;
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    // Composes the stored lambda with the item scope built by case 9 as its first
                    // argument.
                    composableLambda.invoke(item, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 9: {
                FlowBuilder builder = (FlowBuilder) holder;
                ComposableLambda composableLambda2 = (ComposableLambda) captured;
                CoroutineScopeHolder scopeHolder = (CoroutineScopeHolder) p1;
                ContinuationArgs args = (ContinuationArgs) p2;
                // Each call builds a fresh scope from the scope holder and this call's context,
                // then wraps it in a case-8 block with the lambda in holder and the scope in
                // captured.
                ConstraintsScope itemState = new ConstraintsScope(scopeHolder, args.context);
                LambdaBlock itemContent = new LambdaBlock((Object) composableLambda2, (Object) itemState, (byte) 8);
                // The launched content is passed with the context to builder.collect, and
                // collect's return value becomes invoke's result instead of Unit.
                return builder.collect(scopeHolder, scopeHolder.launch(new ComposableLambda(-431986394, true, itemContent), unit), args.context);
            }
            case 10: {
                GraphHolder selectedFlow = (GraphHolder) holder;
                MutableStateHolder localState = (MutableStateHolder) captured;
                ComposerImpl composer = (ComposerImpl) p1;
                int flags = (Integer) p2;
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2 ? true : fallback)) {
                    // Two callbacks are remembered in a fixed order, both keyed only on
                    // selectedFlow: ActionRunner variant 2 is the select action and variant 3 the
                    // second action. Keeping this order keeps each remembered slot paired with the
                    // same value across compositions.
                    boolean changedMarker = composer.changed(selectedFlow);
                    Object rememberedValue = composer.rememberedValue();
                    if (changedMarker || rememberedValue == emptyMarker) {
                        rememberedValue = new ActionRunner(selectedFlow, (byte) 2);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    Function0 onSelect = (Function0) rememberedValue;
                    boolean changedMarker1 = composer.changed(selectedFlow);
                    Object rememberedValue1 = composer.rememberedValue();
                    if (changedMarker1 || rememberedValue1 == emptyMarker) {
                        rememberedValue1 = new ActionRunner(selectedFlow, (byte) 3);
                        composer.updateRememberedValue(rememberedValue1);
                    }
                    // localState is read on every composition, so the selector always receives the
                    // current ModeValue.
                    MediaUtils2.ModeSelector(onSelect, (Function0) rememberedValue1, (ModeValue) localState.getValue(), null, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 11: {
                StateOwner currentOwner = (TabStateOwner) holder;
                CoroutineScope scope = (CoroutineScope) captured;
                ComposerImpl composer = (ComposerImpl) p1;
                int flags = (Integer) p2;
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    Modifier modifier2 = ByteArrayHasher.withPadding(SizeModifiers.fillMaxWidth(EmptyModifierChain.INSTANCE, 1.0f), 4.0f, 0.0f, 2);
                    MeasurePolicy measurePolicy = BoxLayouts.boxPolicy(ScrollBounds.CENTERED, IconResources.FALLBACK, composer, 0);
                    // Key hash, local map and materialized modifier are gathered before the node
                    // starts and then written into it through Updater.
                    int compositeKeyHash = Long.hashCode(composer.compositeKey);
                    LocalsMap localMap = composer.currentCompositionLocalMap();
                    Modifier modifier = ModifierUtils.materializeModifier(composer, modifier2);
                    // Creates the layout node when inserting and reuses the existing one
                    // otherwise; the setters after it run in both cases.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(LayoutNodes.CONSTRUCTOR);
                    } else {
                        composer.useNode();
                    }
                    Updater.set(NodeSetters.setMeasurePolicy, composer, measurePolicy);
                    Updater.set(NodeSetters.setLocals, composer, localMap);
                    Updater.set(NodeSetters.setKeyHash, composer, Integer.valueOf(compositeKeyHash));
                    Updater.applyKeyHash(composer, NodeSetters.applyKeyHash);
                    Updater.set(NodeSetters.setModifier, composer, modifier);
                    // All per-tab remembered callbacks live inside this group, which
                    // endGroup(false) closes after the loop.
                    composer.startReplaceableGroup(-173005509);
                    for (TabKind tabKind : (Iterable<TabKind>) TabKind.entries) {
                        // A tab counts as selected when the owner's current id equals the tab's
                        // id.
                        boolean selected = currentOwner.current() == tabKind.id;
                        LayoutWeight weight = new LayoutWeight(1.0f, true);
                        // Bitwise OR evaluates all three change checks, so each one records its
                        // value even when an earlier check already reported a change.
                        boolean changed1 = composer.changed(scope) | composer.changedInstance(currentOwner) | composer.changedInt(tabKind.ordinal());
                        Object rememberedValue3 = composer.rememberedValue();
                        if (changed1 || rememberedValue3 == emptyMarker) {
                            // Click task captures the scope, the owner and this tab, and is
                            // rebuilt when any of those three inputs changed.
                            rememberedValue3 = new BranchingTask(scope, currentOwner, tabKind, (byte) 5);
                            composer.updateRememberedValue(rememberedValue3);
                        }
                        Globals.TabItem(tabKind, selected, weight, (Function0) rememberedValue3, composer, 0);
                    }
                    composer.endGroup(false);
                    // Second endGroup closes the node group opened by startReusableNode.
                    composer.endGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 12: {
                PlaybackItem item3 = (PlaybackItem) holder;
                ThemeColors palette3 = (ThemeColors) captured;
                ComposerImpl composer = (ComposerImpl) p1;
                int flags = (Integer) p2;
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2 ? true : fallback)) {
                    // The title passed through take with a count of 1 is drawn bold, with a size
                    // from packInt(14) and a color from palette entry a.
                    String title = StringUtils.take(1, item3.title);
                    long fontSize = PlayerUiUtils.packInt(14);
                    FontWeight weight = FontWeight.BOLD;
                    TextComposable.Text(title, null, MediaUtils2.toShiftedLong(UiKit.toLong(palette3.a)), fontSize, weight, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 1597440, 0, 262058);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 13: {
                PlaybackItem item2 = (PlaybackItem) captured;
                Function0 onClick = (Function0) holder;
                ComposerImpl composer = (ComposerImpl) p1;
                ((Integer) p2).getClass();
                PlaybackRows.log(item2, onClick, composer, GeometryHelpers.interleaveBits(1));
                return unit;
            }
            case 14: {
                Renderer renderer = (Renderer) holder;
                RenderTarget target = (RenderTarget) captured;
                ComposerImpl composer = (ComposerImpl) p1;
                ((Integer) p2).getClass();
                // Forwards to the renderer object itself rather than a static helper; case 15
                // follows the same pattern with values.render.
                renderer.render(target, composer, GeometryHelpers.interleaveBits(1));
                return unit;
            }
            case 15: {
                Values values = (Values) holder;
                SubsonicClient client = (SubsonicClient) captured;
                ComposerImpl composer = (ComposerImpl) p1;
                ((Integer) p2).getClass();
                values.render(client, composer, GeometryHelpers.interleaveBits(1));
                return unit;
            }
            case 16: {
                ContextMenuSource menuSource = (ContextMenuSource) holder;
                ContextMenuState menuState = (ContextMenuState) captured;
                ComposerImpl composer = (ComposerImpl) p1;
                int flags = (Integer) p2;
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    boolean changed = composer.changedInstance(menuSource);
                    Object rememberedValue7 = composer.rememberedValue();
                    if (changed || rememberedValue7 == emptyMarker) {
                        // The derived state wraps a reader of menuSource's data(). It is recreated
                        // only when a different menuSource instance arrives, while getValue below
                        // reads the current data on every composition.
                        rememberedValue7 = DerivedState.of(new ActionDispatcher(0, menuSource, ContextMenuSource.class, "data", "data()Landroidx/compose/foundation/text/contextmenu/data/TextContextMenuData;", 0, (byte) 9));
                        composer.updateRememberedValue(rememberedValue7);
                    }
                    ReadableState provider = (ReadableState) rememberedValue7;
                    ContextMenus.render(menuState, (ContextMenuData) provider.getValue(), composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 17: {
                ContextMenuState state3 = (ContextMenuState) holder;
                ContextMenuData menuData = (ContextMenuData) captured;
                ComposerImpl composer = (ComposerImpl) p1;
                ((Integer) p2).getClass();
                ContextMenus.render(state3, menuData, composer, GeometryHelpers.interleaveBits(1));
                return unit;
            }
            case 18: {
                Function0 onClick = (Function0) holder;
                ListItemHolder item = (ListItemHolder) captured;
                ComposerImpl composer = (ComposerImpl) p1;
                ((Integer) p2).getClass();
                DispatchComposables.itemRow(onClick, item, composer, GeometryHelpers.interleaveBits(7));
                return unit;
            }
            case 19: {
                List items = (List) holder;
                Collection collection = (Collection) captured;
                ComposerImpl composer = (ComposerImpl) p1;
                ((Integer) p2).getClass();
                ScrollBounds.renderItems(items, collection, composer, GeometryHelpers.interleaveBits(1));
                return unit;
            }
            case 20: {
                ContentSlot slot = (ContentSlot) holder;
                ContentScope scope2 = (ContentScope) captured;
                ComposerImpl composer = (ComposerImpl) p1;
                int flags = (Integer) p2;
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    slot.content.render(scope2, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 21: {
                Function0 onClick = (Function0) holder;
                VideoSource source = (VideoSource) captured;
                ComposerImpl composer = (ComposerImpl) p1;
                ((Integer) p2).getClass();
                Flows.collect(onClick, source, composer, GeometryHelpers.interleaveBits(7));
                return unit;
            }
            case 22: {
                Function0 onClick = (Function0) holder;
                Function1 query = (Function1) captured;
                ComposerImpl composer = (ComposerImpl) p1;
                ((Integer) p2).getClass();
                DispatchComposables.runFlow(onClick, query, composer, GeometryHelpers.interleaveBits(7));
                return unit;
            }
            case 23: {
                String str2 = (String) holder;
                Modifier modifier = (Modifier) captured;
                ComposerImpl composer = (ComposerImpl) p1;
                ((Integer) p2).getClass();
                Flows.label(str2, modifier, composer, GeometryHelpers.interleaveBits(1));
                return unit;
            }
            case 24: {
                ListenerHost host = (ListenerHost) holder;
                ListenerTable table = (ListenerTable) captured;
                int key = (Integer) p1;
                Object message = p2;
                // Dispatches on message type. A ListenerEvent is queued on the host, while
                // IgnoredEvent and any unlisted type do nothing. PendingEvent and ListenerSlot are
                // first recorded in the table under key, then handled or released.
                if (message instanceof ListenerEvent) {
                    host.listeners.add((ListenerEvent) message);
                } else if (!(message instanceof IgnoredEvent)) {
                    if (message instanceof PendingEvent) {
                        ByteArrayHasher.record(table, key, message);
                        host.handle((PendingEvent) message);
                    } else if (message instanceof ListenerSlot) {
                        ByteArrayHasher.record(table, key, message);
                        ((ListenerSlot) message).release();
                    }
                }
                return unit;
            }
            case 25: {
                ActiveState activeState = (ActiveState) holder;
                Function2 content = (Function2) captured;
                ComposerImpl composer = (ComposerImpl) p1;
                int flags = (Integer) p2;
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    // The active flag is read from state and recorded in the composer;
                    // changedBoolean reports whether it differs from the previous composition.
                    Boolean value = (Boolean) activeState.state.getValue();
                    boolean active = value;
                    composer.recordValue(value);
                    boolean changedActive = composer.changedBoolean(active);
                    // Active content composes normally. Inactive content must not have emitted any
                    // nodes yet; otherwise StateErrors.fail is called.
                    if (active) {
                        content.invoke(composer, 0);
                    } else {
                        if (composer.nodeCount != 0) {
                            StateErrors.fail("No nodes can be emitted before calling deactivateToEndGroup");
                        }
                        // While inserting there is nothing to remove. Otherwise an inactive state
                        // that did not change just abandons the node. A change to inactive
                        // disables the applier, queues RESET, removes the slot range from start to
                        // end under the parent node and closes the slot cursor.
                        if (!composer.inserting) {
                            if (!changedActive) {
                                composer.abandonNode();
                            } else {
                                SlotCursor slots = composer.slots;
                                int sourcePosition = slots.start;
                                int endIndex = slots.end;
                                Applier applierArg = composer.applier;
                                applierArg.getClass();
                                applierArg.enable(false);
                                applierArg.stack.top.push(Operation.RESET);
                                ByteArrayHasher.removeRange(sourcePosition, endIndex, composer.parentNode);
                                composer.slots.close();
                            }
                        }
                    }
                    // Reuse mode ends once the slot index reaches reuseIndex: reuseIndex becomes
                    // -1 and reusing becomes false.
                    if (composer.reusing && composer.slots.index == composer.reuseIndex) {
                        composer.reuseIndex = -1;
                        composer.reusing = false;
                    }
                    composer.endGroup(false);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 26: {
                ItemBinder binder = (ItemBinder) holder;
                PinnedKey keyHolder = (PinnedKey) captured;
                ComposerImpl composer = (ComposerImpl) p1;
                int flags = (Integer) p2;
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    KeyedList listRef = (KeyedList) binder.source.get();
                    int cachedIndex = keyHolder.index;
                    Object keyValue = keyHolder.key;
                    // Re-resolve the position when the cached index no longer matches the key
                    if (cachedIndex >= listRef.size() || !listRef.keyAt(cachedIndex).equals(keyValue)) {
                        // indexOf gives -1 when the key is gone. In that case the stored index is
                        // left unchanged and only the local copy becomes -1.
                        cachedIndex = listRef.indexOf(keyValue);
                        if (cachedIndex != -1) {
                            keyHolder.index = cachedIndex;
                        }
                    }
                    // The two branches open groups with different keys, so a missing item yields
                    // an empty group distinct from a rendered one.
                    if (cachedIndex != -1) {
                        composer.startReplaceableGroup(-1664741271);
                        NodeUtils.renderItem(listRef, binder.slotId, cachedIndex, keyHolder.key, composer, 0);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceableGroup(-1664505826);
                        composer.endGroup(false);
                    }
                    // The index callback is remembered per keyHolder and passed to load together
                    // with the key, whether or not the item was found.
                    boolean changedMarker2 = composer.changed(keyHolder);
                    Object rememberedValue11 = composer.rememberedValue();
                    if (changedMarker2 || rememberedValue11 == emptyMarker) {
                        rememberedValue11 = new IndexCallback(keyHolder, (byte) 9);
                        composer.updateRememberedValue(rememberedValue11);
                    }
                    ImmediateFutures.load(keyValue, (Function1) rememberedValue11, composer);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 27: {
                ItemBinder binder2 = (ItemBinder) holder;
                SideEffectRunner block = (SideEffectRunner) captured;
                CoroutineScopeHolder scopeHolder = (CoroutineScopeHolder) p1;
                ContinuationArgs args = (ContinuationArgs) p2;
                // The binder and the scope holder are combined into a measure scope, and
                // block.run's result is returned directly instead of Unit.
                return block.run(new LazyMeasureScope(binder2, scopeHolder), args.context);
            }
            case 28: {
                ComposableLambda composableLambda3 = (ComposableLambda) holder;
                Object slot2 = captured;
                ComposerImpl composer = (ComposerImpl) p1;
                int flags = (Integer) p2;
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    composableLambda3.invoke(slot2, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Covers every caseIndex not listed above; captured must be a String title and holder
            // a Function0.
            default: {
                String title2 = (String) captured;
                Function0 onClick = (Function0) holder;
                ComposerImpl composer = (ComposerImpl) p1;
                ((Integer) p2).getClass();
                // Argument order differs from the other forwarding cases: the interleaved value
                // comes first and the title last.
                LibraryComponentsKt.EntryCard(GeometryHelpers.interleaveBits(7), onClick, composer, title2);
                return unit;
            }
        }
    }
}
