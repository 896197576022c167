/*
 * Callback over a shared list, where kind picks what to do with the argument. Kinds 0 and 3 and
 * the default kind place every item at the origin of a PlacementContext, using plain, relative or
 * layered placement. Kind 1 registers the list with a LazyListScope, one entry per element. Kind 2
 * places the placeables of each MeasuredItem at their stored offsets.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.List;

public final class ItemActionHandler implements Function1 {
    public final byte kind;
    public final ArrayList items;

    public ItemActionHandler(ArrayList items, byte kind) {
        super();
        this.kind = kind;
        this.items = items;
    }

    @Override
    public final Object invoke(Object argument) {
        Unit unit = Unit.INSTANCE;
        ArrayList items = this.items;
        switch(this.kind) {
            case 0: {
                PlacementContext scope = (PlacementContext) argument;
                int size = items.size();
                for (int i = 0; i < size; i++) {
                    PlacementContext.placeAt(scope, (SizedLayoutNode) items.get(i), 0, 0);
                }

                return unit;
            }
            case 1: {
                LazyListScope builder = (LazyListScope) argument;
                int size = items.size();
                // Both lambdas capture the same list as this handler, so the entries and their
                // content types come from one source; no keys are passed.
                IndexedLambda contentType = new IndexedLambda(items, (byte) 1);
                ItemContentLambda content = new ItemContentLambda(items);
                builder.items(size, null, contentType, new ComposableLambda(802480018, true, content));
                return unit;
            }
            case 2: {
                PlacementContext scope = (PlacementContext) argument;
                int size = items.size();
                for (int i = 0; i < size; i++) {
                    MeasuredItem item = (MeasuredItem) items.get(i);
                    List placeables = item.placeables;
                    boolean withLayer = item.withLayer;
                    // An Integer.MIN_VALUE in mainAxisSize marks an item that has not been
                    // positioned yet, and this check comes before placeableOffsets is read.
                    if (item.mainAxisSize == Integer.MIN_VALUE) {
                        Checks.illegalState("position() should be called first");
                    }
                    // placeableOffsets must hold two ints per placeable, so its length is at least
                    // twice count.
                    int count = placeables.size();
                    for (int j = 0; j < count; j++) {
                        SizedLayoutNode placeable = (SizedLayoutNode) placeables.get(j);
                        int[] offsets = item.placeableOffsets;
                        // offsets hold x and y pairs per placeable
                        int base = j * 2;
                        int x = offsets[base];
                        // x goes in the high 32 bits and y in the low 32. Masking y stops a
                        // negative y from sign-extending over x. Example: x 3 and y 5 pack to (3L
                        // << 32) | 5, and then visualOffset is added.
                        long offset = IntOffsets.plus((offsets[base + 1] & 0xFFFFFFFFL) | ((long) x << 32), item.visualOffset);
                        // withLayer is read once per item, so all of that item's placeables take
                        // the same placement path.
                        if (withLayer) {
                            PlacementContext.placeWithLayer(scope, placeable, offset, null, 6);
                        } else {
                            PlacementContext.placeAtOffset(scope, placeable, offset);
                        }
                    }
                }

                return unit;
            }
            case 3: {
                PlacementContext scope = (PlacementContext) argument;
                int size = items.size();
                for (int i = 0; i < size; i++) {
                    PlacementContext.placeRelativeAt(scope, (SizedLayoutNode) items.get(i), 0, 0);
                }

                return unit;
            }
            default: {
                PlacementContext scope = (PlacementContext) argument;
                int size = items.size();
                for (int i = 0; i < size; i++) {
                    PlacementContext.placeWithLayerAt(scope, (SizedLayoutNode) items.get(i), 0, 0);
                }

                return unit;
            }
        }
    }
}
