/*
 * Layout policy that sizes a group of children to its largest child. Each intrinsic query returns
 * the maximum of the children's answers, or 0 when there are no children. computeSize measures
 * every child once, pinned ones first, and then picks a size. A lookahead pass uses the size of
 * the last pinned child. The main pass uses the largest width and height among children not marked
 * hidden. Each pass keeps its placeables and size in its own fields, and only the main pass
 * publishes the size to the shared SizeHolder.
 */
package unnamed;

import java.util.List;

public final class MaxAggregateFunction implements LayoutPolicy {
    public final SizeHolder sizeHolder;

    public MaxAggregateFunction(SizeHolder zgVar) {
        this.sizeHolder = zgVar;
        // Placement callbacks built on this policy with a byte flag. computeSize passes maxHandler
        // to the lookahead layout and sizeHandler to the main layout.
        PlaceChildren bgVar = new PlaceChildren(this, (byte)1);
        this.maxHandler = bgVar;
        PlaceChildren bgVar1 = new PlaceChildren(this, (byte)0);
        this.sizeHandler = bgVar1;
    }

    /**
     * Placeables and size from the most recent lookahead pass.
     */
    public PlaceableChild[] ownedSizes;
    public int ownedWidth;
    public int ownedHeight;
    /**
     * Placeables and size from the most recent main pass.
     */
    public PlaceableChild[] sizes;
    public int width;
    public int height;
    public final PlaceChildren maxHandler;
    public final PlaceChildren sizeHandler;

    @Override
    public final int minIntrinsicWidth(IntrinsicScope aVar, List list, int i) {
        // Returns the largest minIntrinsicWidth among the children for constraint i; 40, 90 and 60
        // give 90. An empty list yields 0.
        Integer valueOf = null;
        if (list.isEmpty()) {
        } else {
            Integer valueOf2 = ((MeasurableChild) list.get(0)).minIntrinsicWidth(i);
            int size = list.size() - 1;
            // The first child seeds the maximum, so a single child skips the loop.
            if (1 <= size) {
                int index = 1;
                while (true) {
                    Integer valueOf3 = ((MeasurableChild) list.get(index)).minIntrinsicWidth(i);
                    if (valueOf3.compareTo(valueOf2) > 0) {
                        valueOf2 = valueOf3;
                    }
                    if (index == size) {
                        break;
                    }
                    index = index + 1;
                }
            }
            valueOf = valueOf2;
        }
        if (valueOf != null) {
            return valueOf.intValue();
        } else {
            return 0;
        }
    }

    @Override
    public final ConfigSource computeSize(scope bg, List list, long j) {
        ArtistTitle maxSize1;
        PlaceableChild[] placeables = new PlaceableChild[list.size()];
        int size = list.size();
        long j2 = 0L;
        for (int j3 = 0; j3 < size; ++j3) {
            MeasurableChild measurable = (MeasurableChild) list.get(j3);
            Object parentData = measurable.parentData();
            ChildFlags layoutId = parentData instanceof ChildFlags ? (ChildFlags) parentData : null;
            // Only children whose ChildFlags are marked pinned are measured in this pass. Children
            // without ChildFlags parent data count as not pinned.
            if (layoutId != null ? ((Boolean) (layoutId.pinned.getValue())).booleanValue() : false) {
                PlaceableChild placeable = measurable.measure(j);
                // Packs width into the high 32 bits and height into the low 32. The mask stops a
                // negative height from sign-extending over the width, so 300 and 200 unpack as
                // (300, 200). Each pinned child overwrites the value, so the last one wins, and
                // with none it stays (0, 0).
                j2 = (long) placeable.resolvedWidth << 32 | (long) placeable.resolvedHeight & 0xffffffffL;
                placeables[j3] = placeable;
            }
        }
        int size2 = list.size();
        for (int j3 = 0; j3 < size2; ++j3) {
            MeasurableChild measurable = (MeasurableChild) list.get(j3);
            // Fills only the slots the first pass left empty, so each child is measured exactly
            // once, with the same constraints j.
            if (placeables[j3] == null) {
                placeables[j3] = measurable.measure(j);
            }
        }
        // A lookahead pass takes the size of the last pinned child.
        if (bg.isLookahead()) {
            maxSize1 = new ArtistTitle(Integer.valueOf((int)(j2 >> 32)), Integer.valueOf((int)(j2 & 0xffffffffL)));
        } else {
            int j3 = 0;
            int i = 0;
            for (int j4 = 0; j4 < size; ++j4) {
                PlaceableChild placeable = placeables[j4];
                if (placeable != null) {
                    MeasurableChild measurable = (MeasurableChild) list.get(j4);
                    Object parentData = measurable.parentData();
                    ChildFlags layoutId = parentData instanceof ChildFlags ? (ChildFlags) parentData : null;
                    // The main pass leaves children flagged hidden out of the size, while children
                    // without ChildFlags still count. Visible 120x40 and 80x90 give 120x90, and no
                    // visible children give 0x0.
                    if (layoutId == null || !((Boolean) (layoutId.hidden.getValue())).booleanValue()) {
                        int measurable2 = placeable.resolvedWidth;
                        if (measurable2 > j3)
                            j3 = measurable2;
                        int height = placeable.resolvedHeight;
                        if (height > i)
                            i = height;
                    }
                }
            }
            maxSize1 = new ArtistTitle(Integer.valueOf(j3), Integer.valueOf(i));
        }
        boolean x = bg.isLookahead();
        int i2 = ((Number)(maxSize1).first).intValue();
        if (x) {
            ownedSizes = placeables;
            ownedWidth = i2;
            int i3 = ((Number)(maxSize1).second).intValue();
            ownedHeight = i3;
            return bg.layout(i2, i3, EmptyLineMap.INSTANCE, maxHandler);
        } else {
            // Only the main pass publishes the size to the shared SizeHolder, packed the same way
            // as above.
            this.sizeHolder.sizeState.setValue(new PackedSize((long) i2 << 32 | (long) ((Number)(maxSize1).second).intValue() & 0xffffffffL));
            sizes = placeables;
            width = i2;
            int i3 = ((Number)(maxSize1).second).intValue();
            height = i3;
            return bg.layout(i2, i3, EmptyLineMap.INSTANCE, sizeHandler);
        }
    }

    /**
     * Uses the same max-over-children rule, 0 when empty, for minimum intrinsic height.
     */
    @Override
    public final int minIntrinsicHeight(IntrinsicScope aVar, List list, int i) {
        Integer valueOf = null;
        if (list.isEmpty()) {
        } else {
            Integer valueOf2 = ((MeasurableChild) list.get(0)).minIntrinsicHeight(i);
            int size = list.size() - 1;
            if (1 <= size) {
                int index = 1;
                while (true) {
                    Integer valueOf3 = ((MeasurableChild) list.get(index)).minIntrinsicHeight(i);
                    if (valueOf3.compareTo(valueOf2) > 0) {
                        valueOf2 = valueOf3;
                    }
                    if (index == size) {
                        break;
                    }
                    index = index + 1;
                }
            }
            valueOf = valueOf2;
        }
        if (valueOf != null) {
            return valueOf.intValue();
        } else {
            return 0;
        }
    }

    /**
     * Uses the same max-over-children rule for maximum intrinsic width.
     */
    @Override
    public final int maxIntrinsicWidth(IntrinsicScope aVar, List list, int i) {
        Integer valueOf = null;
        if (list.isEmpty()) {
        } else {
            Integer valueOf2 = ((MeasurableChild) list.get(0)).maxIntrinsicWidth(i);
            int size = list.size() - 1;
            if (1 <= size) {
                int index = 1;
                while (true) {
                    Integer valueOf3 = ((MeasurableChild) list.get(index)).maxIntrinsicWidth(i);
                    if (valueOf3.compareTo(valueOf2) > 0) {
                        valueOf2 = valueOf3;
                    }
                    if (index == size) {
                        break;
                    }
                    index = index + 1;
                }
            }
            valueOf = valueOf2;
        }
        if (valueOf != null) {
            return valueOf.intValue();
        } else {
            return 0;
        }
    }

    /**
     * Uses the same max-over-children rule for maximum intrinsic height.
     */
    @Override
    public final int maxIntrinsicHeight(IntrinsicScope aVar, List list, int i) {
        Integer valueOf = null;
        if (list.isEmpty()) {
        } else {
            Integer valueOf2 = ((MeasurableChild) list.get(0)).maxIntrinsicHeight(i);
            int size = list.size() - 1;
            if (1 <= size) {
                int index = 1;
                while (true) {
                    Integer valueOf3 = ((MeasurableChild) list.get(index)).maxIntrinsicHeight(i);
                    if (valueOf3.compareTo(valueOf2) > 0) {
                        valueOf2 = valueOf3;
                    }
                    if (index == size) {
                        break;
                    }
                    index = index + 1;
                }
            }
            valueOf = valueOf2;
        }
        if (valueOf != null) {
            return valueOf.intValue();
        } else {
            return 0;
        }
    }
}
