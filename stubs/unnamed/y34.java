// Stand-in, written for this program, for the Compose UI text class that R8 named y34 in this build:
// the Savers of text values, which save a value as plain lists and numbers and restore it. h saves a
// SpanStyle, a a list of annotated ranges, v a TextUnit, x an Offset; the list savers save with r and
// restore with s, the value savers save with q and restore with r. An unspecified unit or offset is
// saved as false.
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class y34 {
    public static final ListSaver h = new ListSaver(new Step((byte) 0), new Step((byte) 1));
    public static final ListSaver a = new ListSaver(new Step((byte) 2), new Step((byte) 3));
    public static final ValueSaver v = new ValueSaver(new Step((byte) 4), new Step((byte) 5));
    public static final ValueSaver x = new ValueSaver(new Step((byte) 6), new Step((byte) 7));

    /** Offset.Unspecified: both coordinates NaN. */
    static final long UNSPECIFIED_OFFSET = ((long) Float.floatToRawIntBits(Float.NaN) << 32) | (Float.floatToRawIntBits(Float.NaN) & 0xFFFFFFFFL);

    private y34() {
    }

    /** Saver(save, restore). */
    public static final class ListSaver {
        public final Function1 r;
        public final Function1 s;

        ListSaver(Function1 save, Function1 restore) {
            this.r = save;
            this.s = restore;
        }
    }

    /** A saver of a value class that is never null. */
    public static final class ValueSaver {
        public final Function1 q;
        public final Function1 r;

        ValueSaver(Function1 save, Function1 restore) {
            this.q = save;
            this.r = restore;
        }
    }

    /** The save and restore steps; kind picks one. */
    static final class Step implements Function1 {
        final byte kind;

        Step(byte kind) {
            this.kind = kind;
        }

        @Override
        public Object invoke(Object value) {
            switch (this.kind) {
                case 0: {
                    jm4 style = (jm4) value;
                    return new ArrayList(Arrays.asList(style.a, style.b, style.c == null ? null : style.c.weight, style.d, style.e, style.f == null ? null : style.f.mask));
                }
                case 1: {
                    List list = (List) value;
                    Integer weight = (Integer) list.get(2);
                    Integer mask = (Integer) list.get(5);
                    return new jm4((Long) list.get(0), (Long) list.get(1), weight == null ? null : new sa1(weight), (Long) list.get(3), (Long) list.get(4), mask == null ? null : new lv4(mask));
                }
                case 2: {
                    ArrayList saved = new ArrayList();
                    for (Object entry : (List) value) {
                        bi.Range range = (bi.Range) entry;
                        saved.add(new ArrayList(Arrays.asList(range.item, range.start, range.end, range.tag)));
                    }
                    return saved;
                }
                case 3: {
                    ArrayList ranges = new ArrayList();
                    for (Object entry : (List) value) {
                        List parts = (List) entry;
                        ranges.add(new bi.Range(parts.get(0), (Integer) parts.get(1), (Integer) parts.get(2), (String) parts.get(3)));
                    }
                    return ranges;
                }
                case 4: {
                    long unit = ((ry4) value).a;
                    if (ry4.a(unit, ry4.c)) {
                        return Boolean.FALSE;
                    }
                    return new ArrayList(Arrays.asList(TextUnits.valueOf(unit), TextUnits.typeOf(unit)));
                }
                case 5: {
                    if (Boolean.FALSE.equals(value)) {
                        return new ry4(ry4.c);
                    }
                    List list = (List) value;
                    return new ry4(TextUnits.pack((Long) list.get(1), (Float) list.get(0)));
                }
                case 6: {
                    long offset = ((u53) value).a;
                    if (offset == UNSPECIFIED_OFFSET) {
                        return Boolean.FALSE;
                    }
                    return new ArrayList(Arrays.asList(Float.intBitsToFloat((int) (offset >> 32)), Float.intBitsToFloat((int) offset)));
                }
                default: {
                    if (Boolean.FALSE.equals(value)) {
                        return new u53(UNSPECIFIED_OFFSET);
                    }
                    List list = (List) value;
                    return new u53(((long) Float.floatToRawIntBits((Float) list.get(0)) << 32) | (Float.floatToRawIntBits((Float) list.get(1)) & 0xFFFFFFFFL));
                }
            }
        }
    }
}
