/*
 * The local-music settings page below its header (SettingsPages kind 0): the scan sources with
 * their tip (ComposeLambda kind 0), the scan button (ActionDispatcher kind 15), the folder list
 * (LocalScanFolderList) and, while it is open, the add-folder dialog, whose confirm hands the typed
 * folder to LambdaDispatcher kind 14 (which stores it and closes the dialog), and the clear-library
 * button, whose confirm runs BranchingTask kind 16 (ComposeContentLambda case 11's action, in its red).
 */
package unnamed

import com.cybenor.music.kt.R

object LocalMusicPage {
    /**
     * A clickable text label, padded 8 above and below, in a colour already converted to the Long
     * that the text call takes.
     */
    private fun action(label: String, color: Long, composer: ComposerImpl, onClick: () -> Any?) {
        val modifier = Paddings.symmetric(Clickables.clickable(EmptyModifierChain.INSTANCE, true, label, onClick, 13), 0.0f, 8.0f)
        TextComposable.Text(label, modifier, color, TextUnits.sp(14), null, null, 0L, null, 0L, 0, false, 1, 0, null, null, composer, 0, 0, 0)
    }

    /**
     * Opens a replace group that the final endGroup(false) closes; each dialog branch opens and
     * closes its own group inside it.
     */
    @JvmStatic
    fun Content(colors: ThemeColors, composer: ComposerImpl) {
        composer.startReplaceGroup(-1786127115)
        val owner = ModelLookup.currentOwner(composer)
        val vm = ModelLookup.viewModel(
            ClassLookup.kotlinClassOf(MediaScanViewModel::class.java), owner, ModelLookup.defaultFactoryOf(owner), ModelLookup.defaultExtrasOf(owner), composer,
        ) as MediaScanViewModel
        // The state holder itself, not its value, is handed to the source block and the folder
        // list, so each reads it in its own composition.
        val state = StateCollect.collectAsState(vm.state, composer, 0) as MutableStateHolder
        // The three theme colours are converted once per composition and shared by all the actions
        // below.
        val textColor = MediaUtils2.toShiftedLong(colors.c)
        val secondaryColor = MediaUtils2.toShiftedLong(colors.d)
        val accentColor = MediaUtils2.toShiftedLong(colors.accent)
        ComposeLambda(vm, colors, secondaryColor, state).transform(ColumnLayoutScope.INSTANCE, composer, 0)
        // The scan action is remembered, so the button gets the same callback instance on every
        // recomposition.
        val scan = remember(composer) { ActionDispatcher(0, vm, MediaScanViewModel::class.java, "scan", "scan()V", 0, 15) } as () -> Any?
        action(ResourceStrings.stringResource(R.string.local_scan_start, composer), accentColor, composer, scan)
        // The dialog flag is set to true by the folder list's add callback and cleared by OK or
        // GoBack.
        val dialog = remember(composer) { StateFactory.mutableStateOf(false) } as MutableStateHolder
        LocalScanFolderList(
            accentColor, secondaryColor, colors, ResourceStrings.stringResource(R.string.local_scan_duplicate, composer),
            { dialog.setValue(true) }, state, { folder: Any? -> vm.removeFolder(folder as String) }, textColor,
        ).invoke(ColumnLayoutScope.INSTANCE, composer, 0)
        // The typed text is remembered inside this branch only: when the dialog closes, the group
        // leaves the composition and the next opening starts again from an empty string.
        if (dialog.getValue() as Boolean) {
            composer.startReplaceGroup(-1786127116)
            val typed = remember(composer) { StateFactory.mutableStateOf("") } as MutableStateHolder
            TextFields.inputField(
                typed.getValue() as String, { t: Any? -> typed.setValue(t) }, ResourceStrings.stringResource(R.string.local_scan_add_folder, composer),
                SizeModifiers.fillMaxWidth(EmptyModifierChain.INSTANCE, 1.0f), null, true, null, composer, 0, 0,
            )
            // The typed text is read at the moment of the tap, so OK passes whatever the field
            // holds then.
            action(ResourceStrings.stringResource(R.string.OK, composer), accentColor, composer) { LambdaDispatcher(vm, dialog, 14).invoke(typed.getValue()) }
            // GoBack only lowers the flag; the typed text is dropped along with the branch.
            action(ResourceStrings.stringResource(R.string.GoBack, composer), secondaryColor, composer) { dialog.setValue(false) }
            composer.endGroup(false)
        } else {
            // An empty group keeps the group structure the same whether the dialog is shown or
            // not.
            composer.startReplaceGroup(-1786127117)
            composer.endGroup(false)
        }
        // Clearing takes two taps: the first action only raises this flag, and the confirm branch
        // then shows a second action with the same label.
        val confirmClear = remember(composer) { StateFactory.mutableStateOf(false) } as MutableStateHolder
        val clearText = ResourceStrings.stringResource(R.string.local_clear_library, composer)
        action(clearText, secondaryColor, composer) { confirmClear.setValue(true) }
        if (confirmClear.getValue() as Boolean) {
            composer.startReplaceGroup(-1786127118)
            // The context is read only while the confirmation is showing, and the clear task
            // captures it.
            val context = composer.consume(AndroidLocals.LOCAL_CONTEXT)
            // The clear task is remembered inside the confirm branch, so it is built once each
            // time the confirmation opens.
            val clear = remember(composer) { BranchingTask(vm, confirmClear, context, 16.toByte()) } as () -> Any?
            action(clearText, MediaUtils2.toShiftedLong(4294929259L), composer, clear)
            action(ResourceStrings.stringResource(R.string.GoBack, composer), secondaryColor, composer) { confirmClear.setValue(false) }
            composer.endGroup(false)
        } else {
            // An empty group matches the structure of the confirm branch while it is hidden.
            composer.startReplaceGroup(-1786127119)
            composer.endGroup(false)
        }
        // Closes the replace group opened at the start of Content.
        composer.endGroup(false)
    }
}
