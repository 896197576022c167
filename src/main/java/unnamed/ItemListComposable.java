/*
 * Emits one list row per index: a horizontal row holding a rounded cover box and a weighted column
 * of two text lines. The cover is tinted more strongly and outlined when the item's key is in the
 * selection set. invoke reads the item at the index, keeps the row and select actions between
 * recompositions, and emits three nested layout nodes whose starts and q(true) ends must stay
 * balanced.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import java.util.List;
import java.util.Set;
import kotlin.jvm.functions.Function2;

/**
 * 列表中单行的内容：左侧封面方块，右侧两行文字；选中项的封面背景加深并加描边。
 */
public final class ItemListComposable implements Function4 {
    public final List items;
    public final Function1 titleOf;
    public final boolean compact;
    public final Function1 onSelect;
    public final c00 palette;
    public final MutableStateHolder expanded;
    public final k33 selection;

    public ItemListComposable(List items, Function1 titleOf, k33 selection, c00 palette, boolean compact, Function1 onSelect, MutableStateHolder expanded) {
        this.items = items;
        this.titleOf = titleOf;
        this.selection = selection;
        this.palette = palette;
        this.compact = compact;
        this.onSelect = onSelect;
        this.expanded = expanded;
    }
    @Override
    public final Object invoke(Object range, Object index, Object composer, Object changed) {
        e02 scope = (e02) range;
        int intValue = ((Number) index).intValue();
        ComposerImpl composer1 = (ComposerImpl) composer;
        int changedFlags = ((Number) changed).intValue();
        int flags = changedFlags;
        // Mask 6 holds the bits for the scope argument and mask 48 those for the index. An empty
        // group is filled from the composer's answer; for example, changed 0 with g true and e
        // false gives flags 4 | 16 = 20.
        if ((changedFlags & 6) == 0) {
            flags |= composer1.g(scope) ? 4 : 2;
        }
        if ((changedFlags & 48) == 0) {
            flags |= composer1.e(intValue) ? 32 : 16;
        }
        // With flags 20, 20 & 147 = 16, which is not 146, so true is passed. When S returns false,
        // all emission is skipped and V is called instead.
        if (composer1.S(flags & 1, (flags & 147) != 146)) {
            SongEntity2 song = (SongEntity2) items.get(intValue);
            composer1.a0(-2099274530);
            String title = (String) titleOf.invoke(song);
            // Selection is a membership test of the song's a key in selection.c, so items that
            // share a key are highlighted together.
            boolean selected = ((Set) selection.c).contains(song.a);
            final c00 ui_theme_colors = palette;
            long accentColor = hq.f(ui_theme_colors.a);
            Modifier companion = eo2.a;
            Modifier fillWidth = qd4.c(companion, 1.0f);
            boolean compact = this.compact;
            Modifier rowBase = qs1.D(fillWidth, ui_theme_colors, compact ? 18 : 22, composer1, 4);
            boolean songChanged = composer1.i(song) | composer1.g(title);
            // The row action is rebuilt only when song or title changed or when nothing has been
            // stored yet (the EMPTY marker); otherwise the stored p23 is reused.
            Object P = composer1.P();
            EmptyMarker empty = ComposerSentinels.EMPTY;
            if (songChanged || P == empty) {
                P = new p23(song, title, expanded, (byte) 2);
                composer1.j0(P);
            }
            Function0 rowAction = (Function0) P;
            final Function1 onSelect = this.onSelect;
            // The index counts as changed when its group equals 32, or when the group XOR 48
            // exceeds 32 and e(index) is true; for example, group 64 gives 64 ^ 48 = 112 > 32.
            boolean selectChanged = composer1.g(onSelect) | ((flags & 112 ^ 48) > 32 && composer1.e(intValue) || (flags & 48) == 32);
            Object P2 = composer1.P();
            if (selectChanged || P2 == empty) {
                P2 = new fs0(onSelect, intValue, (byte) 4);
                composer1.j0(P2);
            }
            // The second padding value drops from 10 to 6 in compact mode.
            Modifier paddedRow = h75.S(uk2.U(rowBase, rowAction, (Function0) P2), 10.0f, compact ? 6.0f : 10.0f);
            us centerVertically = s31.A;
            MeasurePolicy rowPolicy = RowLayouts.rowMeasurePolicy(new bj(12.0f, true, new c((byte) 4)), centerVertically, composer1, 54);
            int rowHash = Long.hashCode(composer1.T);
            LocalsMap rowLocals = composer1.currentCompositionLocalMap();
            Modifier rowModifier = yf5.L(composer1, paddedRow);
            fa0.c_2.getClass();
            composer1.d0();
            boolean inserting = composer1.S;
            Function0 nodeFactory = LayoutNodes.CONSTRUCTOR;
            // Each node here follows the same sequence: hash, locals and modifier are read first,
            // then d0 is called, then l with the node factory when inserting or m0 otherwise.
            // After that, policy, locals, hash and modifier are set in that order.
            if (inserting) {
                composer1.l(nodeFactory);
            } else {
                composer1.m0();
            }
            Function2 setPolicy = NodeSetters.setMeasurePolicy;
            Updater.set(setPolicy, composer1, rowPolicy);
            Function2 setLocals = NodeSetters.setLocals;
            Updater.set(setLocals, composer1, rowLocals);
            Integer rowHashValue = rowHash;
            Function2 setHash = NodeSetters.setKeyHash;
            Updater.set(setHash, composer1, rowHashValue);
            Function2 applyHash = NodeSetters.applyKeyHash;
            Updater.applyKeyHash(composer1, applyHash);
            Function2 setModifier = NodeSetters.setModifier;
            Updater.set(setModifier, composer1, rowModifier);
            // The cover is 36 in compact mode and 40 otherwise, with corner 13. The accent tint is
            // 0.55 when selected and 0.22 otherwise, and only selected items get the 1.5 border.
            Modifier coverBase = hq.y(tx3.v(qd4.i(companion, compact ? 36.0f : 40.0f), by3.b(13.0f)), s60.b(accentColor, selected ? 0.55f : 0.22f), jb.y)
                    .d(selected ? g41.g(companion, 1.5f, accentColor, by3.b(13.0f)) : companion);
            zf2 boxPolicy = ju.c(s31.u, false);
            int coverHash = Long.hashCode(composer1.T);
            LocalsMap coverLocals = composer1.currentCompositionLocalMap();
            Modifier coverModifier = yf5.L(composer1, coverBase);
            composer1.d0();
            if (composer1.S) {
                composer1.l(nodeFactory);
            } else {
                composer1.m0();
            }
            Updater.set(setPolicy, composer1, boxPolicy);
            Updater.set(setLocals, composer1, coverLocals);
            Updater.setCompositeKeyHash(coverHash, composer1, setHash, composer1, applyHash);
            Updater.set(setModifier, composer1, coverModifier);
            uf0.a(song.g, song.f, qd4.c, 160, song.a, ComposeFunctions.rememberComposableLambda(-2065605347, new cl4(intValue, ui_theme_colors), composer1), composer1, 200064, 0);
            // This q(true) ends the cover box, so the text column becomes its sibling inside the
            // row.
            composer1.q(true);
            yy1 weight = new yy1(1.0f, true);
            MeasurePolicy columnPolicy = ColumnLayouts.columnMeasurePolicy(yf5.c_2, s31.C, composer1, 0);
            int textHash = Long.hashCode(composer1.T);
            LocalsMap textLocals = composer1.currentCompositionLocalMap();
            Modifier textModifier = yf5.L(composer1, weight);
            composer1.d0();
            if (composer1.S) {
                composer1.l(nodeFactory);
            } else {
                composer1.m0();
            }
            Updater.set(setPolicy, composer1, columnPolicy);
            Updater.set(setLocals, composer1, textLocals);
            Updater.setCompositeKeyHash(textHash, composer1, setHash, composer1, applyHash);
            Updater.set(setModifier, composer1, textModifier);
            // The first line shows song.b in style k with palette color c; the second shows the
            // titleOf text in style l with color d.
            String songTitle = song.b;
            hy0 typography = z45.a;
            oy4 titleStyle = ((x45) composer1.k(typography)).k;
            TextComposable.Text(songTitle, null, hq.f(ui_theme_colors.c), 0L, null, null, 0L, null, 0L, 2, false, 1, 0, null, titleStyle, composer1, 0, 24960, 110586);
            oy4 subtitleStyle = ((x45) composer1.k(typography)).l;
            TextComposable.Text(title, null, hq.f(ui_theme_colors.d), 0L, null, null, 0L, null, 0L, 2, false, 1, 0, null, subtitleStyle, composer1, 0, 24960, 110586);
            // These two q(true) calls end the column and then the row, and q(false) follows them.
            composer1.q(true);
            composer1.q(true);
            composer1.q(false);
        } else {
            composer1.V();
        }
        return Unit.INSTANCE;
    }
}
