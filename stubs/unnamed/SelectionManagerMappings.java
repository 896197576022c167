// Stand-in, written for this program, for the switch-map class javac makes for a switch over the
// Compose foundation's text-selection Handle enum (DragHandle here): ordinal to case number.
package unnamed;

public final class SelectionManagerMappings {
    public static final int[] $SwitchMap$unnamed$DragHandle = {1, 2, 3};

    private SelectionManagerMappings() {
    }
}
