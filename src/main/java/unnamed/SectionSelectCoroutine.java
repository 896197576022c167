package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Kind 7: opens a library section from the overview with a source filter (LibraryFilterMode); the
 * filter is written first, so the section shows filtered from its first frame.
 */
public final class SectionSelectCoroutine implements Function2 {
    public final QueueController vm;
    public final ReadableState filterMode;
    public final MutableStateHolder selectedSection;
    public final byte kind;

    public SectionSelectCoroutine(QueueController vm, ReadableState filterMode, MutableStateHolder selectedSection, byte kind) {
        this.vm = vm;
        this.filterMode = filterMode;
        this.selectedSection = selectedSection;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object section, Object mode) {
        ((MutableStateHolder) this.filterMode).setValue((LibraryFilterMode) mode);
        this.selectedSection.setValue((LibrarySection) section);
        return Unit.INSTANCE;
    }
}
