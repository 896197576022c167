/*
 * Copies the current selection's text to the clipboard. When notifyOnError is also set, it first
 * collapses the selection to a caret.
 */
package unnamed

suspend fun clipboardCopyTask(viewModel: CopyViewModel, notifyOnError: Boolean) {
    // Copying is allowed only for a non-collapsed selection when the transformation is not
    // NonTextContent.
    val canCopy =
        !ClipRules.isCollapsed(viewModel.currentValue().selection) && viewModel.transformation !is NonTextContent
    // The text is read before the selection can be collapsed below, so the copied item still holds
    // the selected text.
    val item = if (canCopy) ShortUtil.selectedText(viewModel.currentValue()) else null
    if (canCopy && notifyOnError) {
        // For example, a selection ending at 7 becomes range(7, 7), a caret at 7.
        val code = ClipRules.endOf(viewModel.currentValue().selection)
        viewModel.copyCallback.invoke(
            CopyViewModel.buildValue(
                viewModel.currentValue().text,
                SongMapper.range(code, code)
            )
        )
        viewModel.applyMode(CopyMode.None)
    }
    // A null clipboard skips the write without error.
    if (item != null) viewModel.clipboard?.let {
        val entry = Flows.toClipEntry(item)
        (it as ClipboardHost).platform.clipboardManager()
            .setPrimaryClip(entry.clipData)
    }
}
