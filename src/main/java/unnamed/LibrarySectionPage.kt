package unnamed

/**
 * The library overview's section page (LibraryScreenKt.LibrarySectionScreen): the section as a
 * LibraryCategoryScreen tab on the activity's LibraryViewModel. The overview's filter becomes the
 * songs' source when the page opens; an album or artist opens its detail page through onDetail
 * (LibraryDetail), onAlbum takes an album id.
 */
fun LibrarySectionScreen(
    section: LibrarySection,
    onDismiss: () -> Any?,
    onDetail: (Any?) -> Any?,
    onAlbum: (Any?) -> Any?,
    filterMode: LibraryFilterMode,
    vm: QueueController,
    composer: ComposerImpl,
    changed: Int,
) {
    composer.startReplaceGroup(-2019736462)
    val owner = ModelLookup.currentOwner(composer)
    val library = ModelLookup.viewModel(LibraryViewModel::class, owner, null, null, composer) as LibraryViewModel
    if (composer.changedInt(section.ordinal * 3 + filterMode.ordinal) && section == LibrarySection.Songs) library.selectSource(filterMode)
    LibraryCategoryScreen(LibraryTab.valueOf(section.name), onDismiss, onDetail, onAlbum, filterMode, library, composer, 0)
    composer.endGroup(false)
}
