package unnamed;

/** The switch map of BranchingTask kind 15: each library section's branch, in declaration order. */
final class LibrarySectionMappings {
    static final int[] $SwitchMap$unnamed$LibrarySection = new int[LibrarySection.values().length];

    static {
        for (LibrarySection section : LibrarySection.values()) {
            $SwitchMap$unnamed$LibrarySection[section.ordinal()] = section.ordinal() + 1;
        }
    }
}
