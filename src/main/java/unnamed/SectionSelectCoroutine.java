package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * ComposeContentLambda case 7 under another name: opens a library section from the overview. Only
 * the Songs section takes the source filter (LibraryFilterMode), into the view model's stateFlow and
 * the filter state, written first so the section shows filtered from its first frame.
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
        if (section == LibrarySection.Songs) {
            vm.stateFlow.setValue((LibraryFilterMode) mode);
            ((MutableStateHolder) this.filterMode).setValue((LibraryFilterMode) mode);
        }
        this.selectedSection.setValue((LibrarySection) section);
        return Unit.INSTANCE;
    }
}
