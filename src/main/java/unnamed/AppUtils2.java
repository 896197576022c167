/*
 * Gathers unrelated static helpers: decimal parsing into unsigned long and int values,
 * little-endian int packing, two Compose composables for a song list, velocity-sample bookkeeping,
 * small geometry and least-squares math, SMB share listing over jcifs, JSON map-kind checks, and
 * small color, modifier and formatting helpers. No mutable state is shared between the methods. A
 * few helpers are used inside the file: SongItemRow formats its durations with formatDuration,
 * solveLeastSquares builds on dotProduct, getJsonKind strips nullability with unwrapNullable, and
 * listSmbShares passes every failure through rethrowUnchecked. The two composables follow the
 * composer protocol step by step: open a restart group, work out the dirty bits, then either emit
 * nodes or skip, and finally attach a restart block.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import android.os.Build;
import android.window.BackEvent;

import com.cybenor.music.kt.R;

import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Declared abstract and holds only static members, so callers use it without an instance.
 */
public abstract class AppUtils2 {
    public static final int ZERO = 0;

    /**
     * Parses an unsigned decimal string into an UnsignedLong. It accepts an optional leading '+'
     * and returns null for an empty string, any non-digit character, or a value above 2^64−1.
     */
    public static final UnsignedLong parseUnsignedLong(String str) {
        ReflectionUtils.checkRadix(10);
        int length = str.length();
        if (length != 0) {
            int index = 0;
            char firstChar = str.charAt(0);
            // Any character below '0' is treated as a sign, and only '+' followed by at least one
            // more character gets through. "-5" gives null, "+" gives null, "+7" gives 7.
            if (firstChar < '0') {
                index = 1;
                if (length == 1 || firstChar != '+') {
                    return null;
                }
            }
            long acc = 0L;
            // Starts at the overflow limit for radix 36 and is narrowed to the radix 10 limit when exceeded
            long long_decimal = 512409557603043100L;
            for (; index < length; index++) {
                int digit = Character.digit((int) str.charAt(index), 10);
                if (digit < 0) {
                    return null;
                }
                // This check runs before the multiply, so acc*10 can never pass 2^64−1 without
                // being caught. The limit is narrowed once, and if acc still exceeds the narrowed
                // limit the string is too long.
                if (Long.compareUnsigned(acc, long_decimal) > 0) {
                    if (long_decimal != 512409557603043100L) {
                        return null;
                    }
                    // Dividing all-ones by 10 unsigned gives 1844674407370955161, the largest
                    // accumulator that can be multiplied by 10 and stay within 64 bits.
                    long_decimal = Long.divideUnsigned(-1L, 10L);
                    if (Long.compareUnsigned(acc, long_decimal) > 0) {
                        return null;
                    }
                }
                long temp = acc * 10L;
                // The digit is 0–9 here, so the mask leaves its value unchanged and only widens it
                // to long.
                acc = (digit & 0xffffffffL) + temp;
                // Catches a wrap past 2^64 on the final add. For "18446744073709551616" the
                // accumulator before the last digit equals the limit, temp is
                // 18446744073709551610, and adding 6 wraps to 0, which is below temp, so the
                // result is null.
                if (Long.compareUnsigned(acc, temp) < 0) {
                    return null;
                }
            }
            return new UnsignedLong(acc);
        }
        return null;
    }

    /**
     * Stores the least significant byte first and needs offset+3 within the array. For example,
     * 0x12345678 at offset 0 is written as 0x78, 0x56, 0x34, 0x12.
     */
    public static void writeIntLe(byte[] bytes, int value, int offset) {
        bytes[offset] = (byte) value;
        bytes[offset + 1] = (byte) (value >>> 8);
        bytes[offset + 2] = (byte) (value >>> 16);
        bytes[offset + 3] = (byte) (value >>> 24);
    }

    /**
     * Reverses writeIntLe, but note that the offset comes first here. Each byte is masked with
     * 0xff so that a byte such as 0x80 adds 0x80 rather than the sign-extended 0xFFFFFF80.
     */
    public static int readIntLe(int offset, byte[] bytes) {
        int low = bytes[offset] & 0xff;
        int lower3 = (bytes[offset + 1] & 0xff) << 8 | low | (bytes[offset + 2] & 0xff) << 16;
        return (bytes[offset + 3] & 0xff) << 24 | lower3;
    }

    /**
     * Emits the list header. The top row holds a 104-unit cover and a column with the title, a
     * source/subtitle row and a row filled by coverContent. Below it sits a play row with a round
     * play button and two labels. The changed argument carries the caller's 3-bit-per-parameter
     * change flags.
     */
    public static final void SongListHeader(String title, String artist, String album, String sourceName, Function0 onPlayAll, String pinyin, ComposableLambda coverContent, ComposerImpl composer, int changed) {
        // This fixed value is the count formatted into the songs-unit string whenever pinyin is
        // null.
        Integer songCount = -1;
        VerticalAlignment top = Alignments.TOP;
        // Every path must reach endRestartGroup at the bottom so that the restart group stays
        // balanced, whether the body runs or is skipped.
        composer.startRestartGroup(-2107037068);
        int dirty;
        // Each parameter owns a 3-bit slot. When the caller left that slot at zero, the composer
        // compares the argument and stores "changed" (4, shifted) or "same" (2, shifted). For
        // title that means 4 or 2 in bits 1–3, and a nonzero slot from the caller is kept as it
        // is.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(title) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(artist) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(album) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(sourceName) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            // Slots five to seven are filled by comparing fixed values (null, -1, false), because
            // this function passes those positions the same constants on every call.
            dirty |= composer.changed((Object) null) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.changed(-1) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composer.changed(false) ? 1048576 : 524288;
        }
        if ((0xc00000 & changed) == 0) {
            dirty |= composer.changedInstance(onPlayAll) ? 8388608 : 4194304;
        }
        if ((0x6000000 & changed) == 0) {
            dirty |= composer.changed(pinyin) ? 67108864 : 33554432;
        }
        // The coverContent slot occupies bits 28–30, so "changed" is 536870912 (4<<27) and "same"
        // is 268435456 (2<<27).
        int dirty2 = (0x30000000 & changed) == 0 ? dirty | (composer.changedInstance(coverContent) ? 536870912 : 268435456) : dirty;
        // The body runs unless the masked bits show that every parameter slot holds exactly "same"
        // and bit 0 is clear. Otherwise the composer jumps past the group at the else branch.
        if (composer.shouldExecute(dirty2 & 1, (dirty2 & 0x12492493) != 306783378)) {
            // Theme colors come from the composition local and are converted with toShiftedLong
            // before they are used as text and tint colors.
            ThemeColors colors = (ThemeColors) composer.consume(LocalColorScheme.INSTANCE);
            long textColor = colors.textPrimary;
            long accent = colors.accent;
            long primary = ColorKit.toShiftedLong(textColor);
            long secondary = ColorKit.toShiftedLong(colors.textSecondary);
            // This replaceable group wraps both rows and is closed by the endGroup(false) just
            // before the else branch.
            composer.startReplaceableGroup(208291507);
            Modifier modifierSeed = EmptyModifierChain.INSTANCE;
            // The header row fills the width with 18 horizontal and 10 vertical padding, and its
            // children are spaced 14 apart and aligned to the top.
            Modifier headerModifier = Paddings.symmetric(SizeModifiers.fillMaxWidth(modifierSeed, 1.0F), 18.0F, 10.0F);
            MeasurePolicy headerPolicy = RowLayouts.rowMeasurePolicy(new SpacedArrangement(14.0F, true, new Lambdas((byte) 4)), top, composer, 6);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            LocalsMap localMap = composer.currentCompositionLocalMap();
            Modifier materialized = ModifierUtils.materializeModifier(composer, headerModifier);
            // Each layout node follows the same sequence: start a reusable node, create it when
            // the composer is inserting or reuse the existing one otherwise, then set the measure
            // policy, the locals, the key hash and the materialized modifier, in that order. The
            // later node blocks repeat this sequence through setCompositeKeyHash.
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            Function0 constructor = LayoutNodes.CONSTRUCTOR;
            if (inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = NodeSetters.setMeasurePolicy;
            Updater.set(setMeasurePolicy, composer, headerPolicy);
            Function2 setLocals = NodeSetters.setLocals;
            Updater.set(setLocals, composer, localMap);
            Integer boxedHash = hashCode;
            Function2 setKeyHash = NodeSetters.setKeyHash;
            Updater.set(setKeyHash, composer, boxedHash);
            Function2 nodeInit = NodeSetters.applyKeyHash;
            ComposerSetter.init(composer, nodeInit);
            Function2 setModifier = NodeSetters.setModifier;
            Updater.set(setModifier, composer, materialized);
            // The cover is a 104 square with 12-rounded corners, decorated by ColorKit.withShadow
            // using the accent color at 16% alpha.
            Modifier coverClip = ModifierUtils.ignored(SizeModifiers.size(modifierSeed, 104.0F), ShapeFactory.roundedCorner(12.0F));
            long shadowColor = ColorAlpha.withAlpha(ColorKit.toShiftedLong(accent), 0.16F);
            Shape rectangle = ShadowDefaults.RECTANGLE;
            Modifier coverModifier = ColorKit.withShadow(coverClip, shadowColor, rectangle);
            // The placeholder is remembered under a fixed key and captures primary and title, so
            // it can draw while the cover is missing.
            ComposableLambda placeholder = ComposeFunctions.rememberComposableLambda(-902148303, new HeaderCoverPlaceholder(primary, title), composer);
            // Shifting by 3 moves the artist slot from bits 4–6 to bits 1–3 and the album slot
            // from bits 7–9 to bits 4–6. The masks 0xe and 0x70 then pass those two slots on as
            // CoverImages.show's first two parameter flags.
            int shifted = dirty2 >> 3;
            CoverImages.show(artist, album, coverModifier, 300, 0, placeholder, composer, shifted & 0xe | 0x30c00 | shifted & 0x70, 16);
            Modifier infoModifier = RowWeights.weight(modifierSeed, 1.0F);
            SpacedArrangement infoArrangement = new SpacedArrangement(6.0F, true, new Lambdas((byte) 4));
            HorizontalAlignment start = Alignments.START;
            MeasurePolicy infoPolicy = ColumnLayouts.columnMeasurePolicy(infoArrangement, start, composer, 6);
            int hashCode1 = Long.hashCode(composer.compoundKeyHash);
            LocalsMap localMap1 = composer.currentCompositionLocalMap();
            Modifier materialized1 = ModifierUtils.materializeModifier(composer, infoModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Updater.set(setMeasurePolicy, composer, infoPolicy);
            Updater.set(setLocals, composer, localMap1);
            Updater.setCompositeKeyHash(hashCode1, composer, setKeyHash, composer, nodeInit);
            Updater.set(setModifier, composer, materialized1);
            long titleSize = TextUnits.sp(20);
            FontWeight bold = FontWeight.BOLD;
            // dirty2 & 0xe forwards the title's own change slot, so the Text can skip when only
            // other arguments changed.
            TextComposable.Text(title, null, primary, titleSize, bold, null, 0L, null, 0L, 2, false, 2, 0, null, null, composer, dirty2 & 0xe | 0x186000, 24960,
                    241578);
            VerticalAlignment centerVertically = Alignments.CENTER_VERTICALLY;
            MeasurePolicy sourcePolicy = RowLayouts.rowMeasurePolicy(new SpacedArrangement(8.0F, true, new Lambdas((byte) 4)), centerVertically, composer, 54);
            int hashCode2 = Long.hashCode(composer.compoundKeyHash);
            LocalsMap localMap2 = composer.currentCompositionLocalMap();
            Modifier materialized2 = ModifierUtils.materializeModifier(composer, modifierSeed);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Updater.set(setMeasurePolicy, composer, sourcePolicy);
            Updater.set(setLocals, composer, localMap2);
            Updater.setCompositeKeyHash(hashCode2, composer, setKeyHash, composer, nodeInit);
            Updater.set(setModifier, composer, materialized2);
            // The source name appears only when it is non-null and not blank. The empty group in
            // the else branch uses a different key, so the composer can tell which branch ran.
            if (sourceName != null && !StringUtils.isBlank(sourceName)) {
                composer.startReplaceableGroup(-1071304402);
                TextComposable.Text(sourceName, null, primary, TextUnits.sp(12), null, null, 0L, null, 0L, 0, false, 1, 0, null, null, composer,
                        dirty2 >> 9 & 0xe | 0x6000, 24576, 245738);
                composer.endGroup(false);
            } else {
                composer.startReplaceableGroup(-1071222996);
                composer.endGroup(false);
            }
            String subtitle;
            // The subtitle shows pinyin when it is given. Otherwise it shows the formatted count
            // string, and each branch opens its own keyed group.
            if (pinyin == null) {
                composer.startReplaceableGroup(-1558573516);
                subtitle = ResourceStrings.formattedString(R.string.netease_songs_unit, new Object[]{songCount}, composer);
                composer.endGroup(false);
            } else {
                composer.startReplaceableGroup(-1558574322);
                composer.endGroup(false);
                subtitle = pinyin;
            }
            TextComposable.Text(subtitle, null, secondary, TextUnits.sp(12), null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 24576, 0, 262122);
            // Closes the source row opened above. The title column stays open for the coverContent
            // row that follows.
            composer.endGroup(true);
            MeasurePolicy extraPolicy = RowLayouts.rowMeasurePolicy(new SpacedArrangement(8.0F, true, new Lambdas((byte) 4)), centerVertically, composer, 54);
            int hashCode3 = Long.hashCode(composer.compoundKeyHash);
            LocalsMap localMap3 = composer.currentCompositionLocalMap();
            Modifier materialized3 = ModifierUtils.materializeModifier(composer, modifierSeed);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Updater.set(setMeasurePolicy, composer, extraPolicy);
            Updater.set(setLocals, composer, localMap3);
            Updater.setCompositeKeyHash(hashCode3, composer, setKeyHash, composer, nodeInit);
            Updater.set(setModifier, composer, materialized3);
            // Shifting by 24 moves the coverContent slot from bits 28–30 to bits 4–6, its
            // second-parameter position, and 6 fills the low bits for the RowScope receiver.
            Integer contentChanged = 6 | dirty2 >> 24 & 0x70;
            coverContent.invoke(RowScopeInstance.INSTANCE, composer, contentChanged);
            // These three closes end, in order, the coverContent row, the info column and the
            // header row.
            composer.endGroup(true);
            composer.endGroup(true);
            composer.endGroup(true);
            // The play row spans the full width with 18/6 padding and centers its children
            // vertically, 10 apart.
            Modifier playRowModifier = Paddings.symmetric(SizeModifiers.fillMaxWidth(modifierSeed, 1.0F), 18.0F, 6.0F);
            MeasurePolicy playRowPolicy = RowLayouts.rowMeasurePolicy(new SpacedArrangement(10.0F, true, new Lambdas((byte) 4)), centerVertically, composer, 54);
            int hashCode4 = Long.hashCode(composer.compoundKeyHash);
            LocalsMap localMap4 = composer.currentCompositionLocalMap();
            Modifier materialized4 = ModifierUtils.materializeModifier(composer, playRowModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Updater.set(setMeasurePolicy, composer, playRowPolicy);
            Updater.set(setLocals, composer, localMap4);
            Updater.setCompositeKeyHash(hashCode4, composer, setKeyHash, composer, nodeInit);
            Updater.set(setModifier, composer, materialized4);
            // The play button is a 44 circle decorated with the accent color through
            // ColorKit.withShadow.
            Modifier playButtonBase = ColorKit.withShadow(ModifierUtils.ignored(SizeModifiers.size(modifierSeed, 44.0F), ShapeFactory.CIRCLE), ColorKit.toShiftedLong(accent), rectangle);
            // A null onPlayAll leaves the button drawn but not clickable.
            boolean enabled = onPlayAll != null;
            // This is 1 only when the onPlayAll slot (bits 22–24) holds exactly the "changed" flag
            // 8388608 set by the changedInstance check above.
            int callbackChanged = (dirty2 & 0x1c00000) == 8388608 ? 1 : 0;
            Object playAction = composer.rememberedValue();
            // The click thunk is rebuilt only when onPlayAll changed or nothing has been
            // remembered yet, so recompositions with the same callback reuse the stored object.
            if (callbackChanged != 0 || playAction == EmptyValue.INSTANCE) {
                playAction = new ClickThunk(onPlayAll, (byte) 10);
                composer.updateRememberedValue(playAction);
            }
            Modifier playButtonModifier = Clickables.clickable(playButtonBase, enabled, null, (Function0) playAction, 14);
            MeasurePolicy boxPolicy = BoxLayout.boxMeasurePolicy(Alignments.CENTER, false);
            int hashCode5 = Long.hashCode(composer.compoundKeyHash);
            LocalsMap localMap5 = composer.currentCompositionLocalMap();
            Modifier materialized5 = ModifierUtils.materializeModifier(composer, playButtonModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Updater.set(setMeasurePolicy, composer, boxPolicy);
            Updater.set(setLocals, composer, localMap5);
            Updater.setCompositeKeyHash(hashCode5, composer, setKeyHash, composer, nodeInit);
            Updater.set(setModifier, composer, materialized5);
            Painter playIcon = PainterResources.painterResource(R.drawable.ic_play, composer, 0);
            String playAllLabel = ResourceStrings.stringResource(R.string.netease_play_all, composer);
            long white = ColorAlpha.WHITE;
            // The play icon is white and 20 in size, and the play-all string is passed as the
            // icon's second argument.
            IconComposable.Icon(playIcon, playAllLabel, SizeModifiers.size(modifierSeed, 20.0F), white, composer, 3464);
            composer.endGroup(true);
            Modifier labelsModifier = RowWeights.weight(modifierSeed, 1.0F);
            MeasurePolicy labelsPolicy = ColumnLayouts.columnMeasurePolicy(ModifierUtils.TOP, start, composer, 0);
            int hashCode6 = Long.hashCode(composer.compoundKeyHash);
            LocalsMap localMap6 = composer.currentCompositionLocalMap();
            Modifier materialized6 = ModifierUtils.materializeModifier(composer, labelsModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Updater.set(setMeasurePolicy, composer, labelsPolicy);
            Updater.set(setLocals, composer, localMap6);
            Updater.setCompositeKeyHash(hashCode6, composer, setKeyHash, composer, nodeInit);
            Updater.set(setModifier, composer, materialized6);
            // The 15sp bold play-all label sits above the count label. The count label repeats the
            // pinyin-or-count choice made for the subtitle, under its own group keys.
            TextComposable.Text(ResourceStrings.stringResource(R.string.netease_play_all, composer), null, primary, TextUnits.sp(15), bold, null, 0L, null, 0L, 0, false, 0, 0,
                    null, null, composer, 1597440, 0, 262058);
            String countLabel;
            if (pinyin == null) {
                composer.startReplaceableGroup(2121583527);
                countLabel = ResourceStrings.formattedString(R.string.netease_songs_unit, new Object[]{songCount}, composer);
                composer.endGroup(false);
            } else {
                composer.startReplaceableGroup(2121583124);
                composer.endGroup(false);
                countLabel = pinyin;
            }
            TextComposable.Text(countLabel, null, secondary, TextUnits.sp(11), null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 24576, 0, 262122);
            // Closes the labels column and the play row. The endGroup(false) that follows ends the
            // replaceable group opened before the header row.
            composer.endGroup(true);
            composer.endGroup(true);
            composer.endGroup(false);
        } else {
            // Taken when no argument changed, so the existing nodes stay in place without
            // re-emission.
            composer.skipToGroupEnd();
        }
        // When the composer hands back a scope, the restart block captures every argument and the
        // original changed flags, so the header can be recomposed on its own.
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new SongListHeaderRestart(title, artist, album, sourceName, onPlayAll, pinyin, coverContent, changed);
        }
    }

    /**
     * Emits one song row in one of two layouts, chosen by showDivider. Both layouts pass
     * onFavoriteToggle and onClick to combinedClickable and show the cover, the text fields and a
     * formatted duration.
     */
    public static final void SongItemRow(SongItem song, int index, boolean showDivider, Function0 onClick, Function0 onFavoriteToggle, ComposerImpl composer, int changed) {
        Function2 setModifier = NodeSetters.setModifier;
        Function2 nodeInit = NodeSetters.applyKeyHash;
        Function2 setKeyHash = NodeSetters.setKeyHash;
        Function2 setLocals = NodeSetters.setLocals;
        Function2 setMeasurePolicy = NodeSetters.setMeasurePolicy;
        HorizontalAlignment start = Alignments.START;
        VerticalAlignment centerVertically = Alignments.CENTER_VERTICALLY;
        // These song fields are read once, before the group opens, and are used in both layouts.
        int duration = song.duration;
        boolean favorite = song.favorite;
        String artist = song.artist;
        composer.startRestartGroup(-113799650);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(song) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(index) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(showDivider) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(onClick) ? 2048 : 1024;
        }
        // Slot flags are computed for the five parameters as in SongListHeader, and then 0x30000
        // is ORed into the next slot position unconditionally.
        int dirty2 = ((changed & 0x6000) == 0 ? dirty | (composer.changedInstance(onFavoriteToggle) ? 16384 : 8192) : dirty) | 0x30000;
        // As in the header, the body runs unless the masked slots show every parameter unchanged
        // and bit 0 is clear.
        if (composer.shouldExecute(dirty2 & 1, (0x12493 & dirty2) != 74898)) {
            ThemeColors colors = (ThemeColors) composer.consume(LocalColorScheme.INSTANCE);
            long primary = ColorKit.toShiftedLong(colors.textPrimary);
            long secondary = ColorKit.toShiftedLong(colors.textSecondary);
            Modifier modifierSeed = EmptyModifierChain.INSTANCE;
            Function0 constructor = LayoutNodes.CONSTRUCTOR;
            // When showDivider is true, the row is compact and numbered, with a small cover, a
            // weighted title/artist column, the album, a favorite icon and the duration. When it
            // is false, the row is a card with a larger cover, a title row with an optional VIP
            // badge, and an artist–album line.
            if (showDivider) {
                composer.startReplaceableGroup(-1475752307);
                // The compact row has 8-rounded corners and 10/5 padding, and the row children are
                // spaced 10 apart.
                Modifier rowModifier = Paddings.symmetric(Clickables.combinedClickable(ModifierUtils.ignored(SizeModifiers.fillMaxWidth(modifierSeed, 1.0F), ShapeFactory.roundedCorner(8.0F)), onFavoriteToggle, onClick), 10.0F, 5.0F);
                MeasurePolicy rowPolicy = RowLayouts.rowMeasurePolicy(new SpacedArrangement(10.0F, true, new Lambdas((byte) 4)), centerVertically, composer, 54);
                int hashCode = Long.hashCode(composer.compoundKeyHash);
                LocalsMap localMap = composer.currentCompositionLocalMap();
                Modifier materialized = ModifierUtils.materializeModifier(composer, rowModifier);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                Updater.set(setMeasurePolicy, composer, rowPolicy);
                Updater.set(setLocals, composer, localMap);
                Updater.setCompositeKeyHash(hashCode, composer, setKeyHash, composer, nodeInit);
                Updater.set(setModifier, composer, materialized);
                // Shows index+1 padded to at least two digits: index 0 gives "01", index 9 gives
                // "10" and index 99 gives "100".
                String number = String.format("%02d", Arrays.copyOf(new Object[]{Integer.valueOf(index + 1)}, 1));
                long numberSize = TextUnits.sp(11);
                TextComposable.Text(number, Sizes.paddingHorizontal(modifierSeed, 26.0F), secondary, numberSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 24624, 0,
                        262120);
                // The small cover is 34 in size with 6-rounded corners and uses the small
                // placeholder singleton.
                CoverImages.show(song.coverUrl, song.coverPath, ModifierUtils.ignored(SizeModifiers.size(modifierSeed, 34.0F), ShapeFactory.roundedCorner(6.0F)), 96, 0, ComposableSingletons.SMALL_COVER_PLACEHOLDER, composer, 199680, 16);
                Modifier titleModifier = RowWeights.weight(modifierSeed, 2.0F);
                MeasurePolicy titlePolicy = ColumnLayouts.columnMeasurePolicy(ModifierUtils.TOP, start, composer, 0);
                int hashCode1 = Long.hashCode(composer.compoundKeyHash);
                LocalsMap localMap1 = composer.currentCompositionLocalMap();
                Modifier materialized1 = ModifierUtils.materializeModifier(composer, titleModifier);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                Updater.set(setMeasurePolicy, composer, titlePolicy);
                Updater.set(setLocals, composer, localMap1);
                Updater.setCompositeKeyHash(hashCode1, composer, setKeyHash, composer, nodeInit);
                Updater.set(setModifier, composer, materialized1);
                TextComposable.Text(song.title, null, primary, TextUnits.sp(13), null, null, 0L, null, 0L, 2, false, 1, 0, null, null, composer, 24576, 24960,
                        241642);
                // The artist line is emitted only when the artist is not blank. The empty else
                // group keeps the two branches distinguishable.
                if (!StringUtils.isBlank(artist)) {
                    composer.startReplaceableGroup(46856745);
                    TextComposable.Text(song.artist, null, secondary, TextUnits.sp(10), null, null, 0L, null, 0L, 2, false, 1, 0, null, null, composer, 24576,
                            24960, 241642);
                    composer.endGroup(false);
                } else {
                    composer.startReplaceableGroup(46972623);
                    composer.endGroup(false);
                }
                // Closes the title column, so the album text that follows sits directly in the
                // row, with weight 1.4 against the column's 2.
                composer.endGroup(true);
                String album = song.album;
                long albumSize = TextUnits.sp(12);
                TextComposable.Text(album, RowWeights.weight(modifierSeed, 1.4F), secondary, albumSize, null, null, 0L, null, 0L, 2, false, 1, 0, null, null, composer, 24576, 24960,
                        241640);
                // A favorited song gets the filled icon tinted with the accent color, and any
                // other song gets the outline icon in the secondary color.
                Painter favoriteIcon = PainterResources.painterResource(favorite ? R.drawable.ic_favorite : R.drawable.ic_favorite_border, composer, 0);
                long favoriteTint = favorite ? ColorKit.toShiftedLong(colors.accent) : secondary;
                IconComposable.Icon(favoriteIcon, null, SizeModifiers.size(modifierSeed, 18.0F), favoriteTint, composer, 440);
                String durationText = formatDuration(duration);
                long durationSize = TextUnits.sp(11);
                TextComposable.Text(durationText, Sizes.paddingHorizontal(modifierSeed, 48.0F), secondary, durationSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 24624, 0,
                        262120);
                // Closes the compact row node, and then the replaceable group of the showDivider
                // branch.
                composer.endGroup(true);
                composer.endGroup(false);
            } else {
                composer.startReplaceableGroup(-1473722210);
                // The card row has 14-rounded corners and 8/6 padding.
                Modifier rowModifier = Paddings.symmetric(Clickables.combinedClickable(ModifierUtils.ignored(SizeModifiers.fillMaxWidth(modifierSeed, 1.0F), ShapeFactory.roundedCorner(14.0F)), onFavoriteToggle, onClick), 8.0F, 6.0F);
                MeasurePolicy rowPolicy = RowLayouts.rowMeasurePolicy(new SpacedArrangement(10.0F, true, new Lambdas((byte) 4)), centerVertically, composer, 54);
                int hashCode = Long.hashCode(composer.compoundKeyHash);
                LocalsMap localMap = composer.currentCompositionLocalMap();
                Modifier materialized = ModifierUtils.materializeModifier(composer, rowModifier);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                Updater.set(setMeasurePolicy, composer, rowPolicy);
                Updater.set(setLocals, composer, localMap);
                Updater.setCompositeKeyHash(hashCode, composer, setKeyHash, composer, nodeInit);
                Updater.set(setModifier, composer, materialized);
                // The large cover is 46 in size with 8-rounded corners and uses the large
                // placeholder singleton.
                CoverImages.show(song.coverUrl, song.coverPath, ModifierUtils.ignored(SizeModifiers.size(modifierSeed, 46.0F), ShapeFactory.roundedCorner(8.0F)), 140, 0, ComposableSingletons.LARGE_COVER_PLACEHOLDER, composer, 199680, 16);
                Modifier infoModifier = RowWeights.weight(modifierSeed, 1.0F);
                MeasurePolicy infoPolicy = ColumnLayouts.columnMeasurePolicy(new SpacedArrangement(2.0F, true, new Lambdas((byte) 4)), start, composer, 6);
                int hashCode1 = Long.hashCode(composer.compoundKeyHash);
                LocalsMap localMap1 = composer.currentCompositionLocalMap();
                Modifier materialized1 = ModifierUtils.materializeModifier(composer, infoModifier);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                Updater.set(setMeasurePolicy, composer, infoPolicy);
                Updater.set(setLocals, composer, localMap1);
                Updater.setCompositeKeyHash(hashCode1, composer, setKeyHash, composer, nodeInit);
                Updater.set(setModifier, composer, materialized1);
                MeasurePolicy titleRowPolicy = RowLayouts.rowMeasurePolicy(new SpacedArrangement(4.0F, true, new Lambdas((byte) 4)), centerVertically, composer, 54);
                int hashCode2 = Long.hashCode(composer.compoundKeyHash);
                LocalsMap localMap2 = composer.currentCompositionLocalMap();
                Modifier materialized2 = ModifierUtils.materializeModifier(composer, modifierSeed);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                Updater.set(setMeasurePolicy, composer, titleRowPolicy);
                Updater.set(setLocals, composer, localMap2);
                Updater.setCompositeKeyHash(hashCode2, composer, setKeyHash, composer, nodeInit);
                Updater.set(setModifier, composer, materialized2);
                String title = song.title;
                long titleSize = TextUnits.sp(14);
                // Songs flagged unavailable draw their title in the secondary color instead of the
                // primary one.
                long titleColor = song.unavailable ? secondary : primary;
                // The constant weight 1 passes both the positive check and the clamp to
                // Float.MAX_VALUE, so the title takes weight 1 with fill false and the badge keeps
                // its natural width.
                if (!(1.0F > 0.0)) {
                    Preconditions.illegalArgument("invalid weight; must be greater than zero");
                }
                TextComposable.Text(title, new LayoutWeight(!(1.0F > Float.MAX_VALUE) ? 1.0F : Float.MAX_VALUE, false), titleColor, titleSize, null, null, 0L,
                        null, 0L, 2, false, 1, 0, null, null, composer, 24576, 24960, 241640);
                // The VIP badge is drawn with a fixed color value at 9sp, over a 3-rounded
                // background of the same color at 14% alpha, with 3/1 padding.
                if (song.vip) {
                    composer.startReplaceableGroup(-2317404);
                    long vipSize = TextUnits.sp(9);
                    long vipColor = ColorKit.toShiftedLong(4293964621L);
                    TextComposable.Text("VIP", Paddings.symmetric(ColorKit.withShadow(ModifierUtils.ignored(modifierSeed, ShapeFactory.roundedCorner(3.0F)), ColorAlpha.withAlpha(ColorKit.toShiftedLong(4293964621L), 0.14F), ShadowDefaults.RECTANGLE), 3.0F, 1.0F),
                            vipColor, vipSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 24966, 0, 262120);
                    composer.endGroup(false);
                } else {
                    composer.startReplaceableGroup(-1866974);
                    composer.endGroup(false);
                }
                composer.endGroup(true);
                // Blank parts are dropped before joining. Artist "A" with album "B" gives "A - B",
                // and artist "A" with a blank album gives just "A".
                String[] parts = new String[2];
                String album = song.album;
                parts[0] = artist;
                parts[1] = album;
                Iterable partList = ArrayUtils.listOf(parts);
                ArrayList nonBlankParts = new ArrayList<>();
                for (Object part : partList) {
                    if (!StringUtils.isBlank((String) part)) {
                        nonBlankParts.add(part);
                    }
                }
                TextComposable.Text(CollectionUtils.joinToString(nonBlankParts, " - ", null, null, null, 62), null, secondary, TextUnits.sp(11), null, null, 0L, null, 0L, 2,
                        false, 1, 0, null, null, composer, 24576, 24960, 241642);
                // Closes the info column. The duration then sits at the row's end, after the
                // weighted column.
                composer.endGroup(true);
                TextComposable.Text(formatDuration(duration), null, secondary, TextUnits.sp(11), null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 24576, 0,
                        262122);
                // This empty keyed group keeps the group sequence of this branch fixed.
                composer.startReplaceableGroup(-174937828);
                composer.endGroup(false);
                composer.endGroup(true);
                composer.endGroup(false);
            }
        } else {
            // The existing nodes are kept when every parameter was reported unchanged.
            composer.skipToGroupEnd();
        }
        RecomposeScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart block captures the song, its position, both callbacks and the original
            // flags for re-invocation.
            scope.block = new SongItemRowRestart(song, index, showDivider, onClick, onFavoriteToggle, changed, (byte) 1);
        }
    }

    /**
     * Feeds a frame and its samples into the two buffers of the column state. The buffers are
     * emptied when a gesture starts, and again when it ends after a pause, and state.start always
     * ends up holding the time of the latest frame.
     */
    public static final void updateVelocityTracker(RenderResult result, vk3 frame) {
        ColumnState state = (ColumnState) result.state;
        MutableColumn bufferC = (MutableColumn) state.bufferC;
        MutableColumn bufferB = (MutableColumn) state.bufferB;
        // A leading frame starts a new gesture, so both buffers are nulled, their sizes zeroed and
        // start reset before anything is added.
        boolean leading = SongMapper.isLeading(frame);
        long frameTime = frame.timestamp;
        if (leading) {
            ArrayOps.fill(bufferB.values, null);
            bufferB.size = 0;
            ArrayOps.fill(bufferC.values, null);
            bufferC.size = 0;
            state.start = 0L;
        }
        // Trailing frames add no samples. For other frames, the listed samples are added in list
        // order first and the frame's own time and duration last.
        if (!SongMapper.isTrailing(frame)) {
            List samples = frame.getSamples();
            int size = samples.size();
            for (int i = 0; i < size; i++) {
                SampleEntry sample = (SampleEntry) samples.get(i);
                state.add(sample.timestamp, ProgressValue.clampNonNegative(sample.duration, 0L));
            }
            state.add(frameTime, ProgressValue.clampNonNegative(frame.duration, 0L));
        }
        // Drop stale samples when the gesture ends long after the previous event
        if (SongMapper.isTrailing(frame) && frameTime - state.start > 40L) {
            // For example, with the previous event at 100 and a trailing frame at 150, the gap of
            // 50 exceeds 40, so both buffers are emptied.
            ArrayOps.fill(bufferB.values, null);
            bufferB.size = 0;
            ArrayOps.fill(bufferC.values, null);
            bufferC.size = 0;
            state.start = 0L;
        }
        // This assignment must stay last, because the staleness check above compares against the
        // previous frame's time.
        state.start = frameTime;
    }

    /**
     * Computes the triangle area from six coordinates (x0,y0,x1,y1,x2,y2) using the shoelace
     * formula, taking the absolute value so that the winding order does not matter. An array with
     * fewer than six entries gives 0.
     */
    public static float triangleArea(float[] points) {
        if (points.length < 6) {
            return 0.0F;
        }
        float x0 = points[0];
        float y0 = points[1];
        float x1 = points[2];
        float y1 = points[3];
        float x2 = points[4];
        float y2 = points[5];
        // For the points (0,0), (4,0) and (0,3), only x1*y2 = 12 is nonzero, so the area is 12 ×
        // 0.5 = 6.
        float area = (x1 * y2 + (y0 * x2 + x0 * y1) - y1 * x2 - y0 * x1 - x0 * y2) * 0.5F;
        if (area < 0.0F) {
            return -area;
        }
        return area;
    }

    /**
     * Returns a table capacity that keeps expectedSize entries under a 0.75 load factor.
     */
    public static int hashMapCapacity(int expectedSize) {
        if (expectedSize < 3) {
            // Negative sizes are rejected here. Sizes 0–2 get one extra slot, so 2 becomes 3.
            ModifierUtils.checkNonNegative(expectedSize, "expectedSize");
            return expectedSize + 1;
        }
        if (expectedSize < 1073741824) {
            // 12 / 0.75 = 16 exactly, which stays 16, while 13 gives 17.33 and rounds up to 18.
            // Sizes of 2^30 and above return Integer.MAX_VALUE so that the division cannot go past
            // the int range.
            return (int) Math.ceil(expectedSize / 0.75);
        }
        return Integer.MAX_VALUE;
    }

    /**
     * Recursively replaces a nullable type with its first type argument until it reaches a
     * non-nullable type or one whose classifier is TypeKinds.ANY, which is returned as it is.
     */
    public static final KType unwrapNullable(KType type, EmptyMarker serializersModule) {
        return !Intrinsics.areEqual(type.classifier(), TypeKinds.ANY) && type.isMarkedNullable() ? unwrapNullable(type.getArgument(0), serializersModule) : type;
    }

    /**
     * Forwards a cancel to the source with a null event and false as the second argument.
     */
    public static void cancelBackEvent(BackEventSource source) {
        source.cancel(null, false);
    }

    /**
     * Returns a state holder whose value is Unit, created with SnapshotPolicy.NEVER_EQUAL.
     */
    public static MutableStateHolder createDefaultDispatcher() {
        SnapshotPolicy policy = SnapshotPolicy.NEVER_EQUAL;
        return new MutableStateHolder(Unit.INSTANCE, policy);
    }

    /**
     * The bounds are inclusive on all four edges, so a point exactly on the right or bottom edge
     * counts as inside.
     */
    public static final boolean rectContains(Bounds bounds, float x, float y) {
        float left = bounds.left;
        if (x <= bounds.right && left <= x) {
            float top = bounds.top;
            if (y <= bounds.bottom && top <= y) {
                return true;
            }
        }
        return false;
    }

    public static final long currentThreadId() {
        return Thread.currentThread().getId();
    }

    /**
     * The loop runs over first.length, so other must be at least as long, or an
     * ArrayIndexOutOfBoundsException is thrown. Extra entries in other are ignored.
     */
    public static final float dotProduct(float[] first, float[] other) {
        int length = first.length;
        float sum = 0.0F;
        for (int i = 0; i < length; i++) {
            sum += first[i] * other[i];
        }
        return sum;
    }

    /**
     * Zero or negative durations give a placeholder. Minutes are not wrapped into hours: 125 gives
     * "02:05" and 3725 gives "62:05".
     */
    public static final String formatDuration(int durationSeconds) {
        if (durationSeconds <= 0) {
            return "--:--";
        }
        Object[] args = new Object[2];
        int minutes = durationSeconds / 60;
        int seconds = durationSeconds % 60;
        args[0] = minutes;
        args[1] = seconds;
        return String.format("%02d:%02d", Arrays.copyOf(args, 2));
    }

    /**
     * Identical references are equal at once. Otherwise equality requires another Map with equal
     * entry sets, so a non-Map or a null obj gives false unless map is the same reference.
     */
    public static boolean mapEquals(Object obj, Map map) {
        if (map == obj) {
            return true;
        }
        if (obj instanceof Map) {
            Map other = (Map) obj;
            return map.entrySet().equals(other.entrySet());
        }
        return false;
    }

    /**
     * Vertical layouts take the low 32 bits of the packed size and others take the high 32 bits.
     * The arithmetic shift followed by the int cast yields exactly the upper word.
     */
    public static final int getMainAxisSize(LazyLayoutInfo bounds) {
        return (int) (bounds.orientation == Orientation.Vertical ? bounds.packedSize() & 0xffffffffL : bounds.packedSize() >> 32);
    }

    /**
     * Reads the clock from the coroutine context. If it is absent, Lambdas.error is called with a
     * message telling callers to supply one through withContext.
     */
    public static final MonotonicFrameClock getMonotonicFrameClock(kotlin.coroutines.CoroutineContext context) {
        MonotonicFrameClock clock = (MonotonicFrameClock) context.get(CoroutineKeys.MonotonicFrameClockKey);
        if (clock != null) {
            return clock;
        }
        Lambdas.error("A MonotonicFrameClock is not available in this CoroutineContext. Callers should supply an appropriate MonotonicFrameClock using withContext.");
        return null;
    }

    /**
     * Null, empty and whitespace-only strings give false, because trim strips leading and trailing
     * characters up to U+0020.
     */
    public static boolean isNotBlank(String value) {
        return value != null && !value.trim().isEmpty();
    }

    /**
     * Connects to the configured host over SMB and returns the names of its visible shares. The
     * names are trimmed, stripped of trailing slashes, filtered, de-duplicated case-insensitively
     * and sorted. Any failure, checked or not, is rethrown unchanged.
     */
    public static List listSmbShares(FileHandle config) {
        try {
            Properties props = new Properties();
            // All three client timeouts are 15000 ms, the dialect range runs from SMB 2.0.2 to
            // 3.1.1, and signing is not preferred.
            props.setProperty("jcifs.smb.client.responseTimeout", String.valueOf(15000));
            props.setProperty("jcifs.smb.client.soTimeout", String.valueOf(15000));
            props.setProperty("jcifs.smb.client.connTimeout", String.valueOf(15000));
            props.setProperty("jcifs.smb.client.minVersion", "SMB202");
            props.setProperty("jcifs.smb.client.maxVersion", "SMB311");
            props.setProperty("jcifs.smb.client.signingPreferred", "false");
            SmbContext context = new SmbContext(new PropertyConfig(props));
            String username = config.username;
            // Blank username, password and domain become null before the credentials are built.
            String user = StringUtils.isBlank(username) ? null : username;
            String password = config.password;
            String pass = StringUtils.isBlank(password) ? null : password;
            String domain = config.domain;
            String userDomain = StringUtils.isBlank(domain) ? null : domain;
            SmbCredentials creds = new SmbCredentials(user, pass, userDomain);
            jcifs.CIFSContext ctx = context.withCredentials(creds);
            SmbFile root = new SmbFile(ctx, InlineHelpers.concat("smb://", config.host, "/"));
            SmbFile[] shares;
            // The iterator is closed by try-with-resources. Each non-null child is added to the
            // list inside its own try block, which closes it afterwards.
            try (SmbFileIterator it = SmbFileLister.listFiles(root, null)) {
                ArrayList<SmbFile> list = new ArrayList<>();
                while (it.hasNext()) {
                    try (SmbFile child = (SmbFile) it.next()) {
                        if (child != null) {
                            list.add(child);
                        }
                    }
                }
                shares = list.toArray(new SmbFile[list.size()]);
            } catch (SmbException e) {
                // SMB errors from the listing are wrapped by SmbExceptions.wrap. The outer catch
                // then rethrows the wrapped exception unchanged.
                throw SmbExceptions.wrap(e);
            }
            ArrayList names = new ArrayList<>(shares.length);
            for (SmbFile share : shares) {
                SmbLocator attributes = share.attributes;
                URL url = attributes.url;
                String path = attributes.getPath();
                String server = attributes.getServer();
                String name;
                // The scan starts at the second-to-last character to step over a trailing slash.
                // For "/music/" it stops at index 0, so name is "music/".
                if (path.length() > 1) {
                    // Last path segment, keeping its trailing slash
                    int start;
                    for (start = path.length() - 2; path.charAt(start) != '/'; start--) {}
                    start++;
                    name = path.substring(start);
                } else {
                    name = server != null ? server.concat("/")
                            : url.getHost().length() > 0 ? url.getHost() + "/" : "smb://";
                }
                // Trailing slashes are stripped, so "music/" becomes "music".
                names.add(StringUtils.trimEnd(name, '/'));
            }
            // Skip blank names and hidden administrative shares
            ArrayList visible = new ArrayList<>();
            int size = names.size();
            int i = 0;
            while (i < size) {
                Object element = names.get(i);
                i++;
                String name = (String) element;
                // The match on "$" is case-sensitive, and "C$" or "IPC$" are dropped.
                if (!StringUtils.isBlank(name) && !StringMatching.endsWith(name, "$", false)) {
                    visible.add(element);
                }
            }
            HashSet seen = new HashSet<>();
            ArrayList unique = new ArrayList<>();
            int visibleSize = visible.size();
            int j = 0;
            while (j < visibleSize) {
                Object element = visible.get(j);
                j++;
                // The first spelling wins: "Music" followed by "music" keeps only "Music".
                // Locale.ROOT keeps the lowercasing independent of the device locale.
                String key = ((String) element).toLowerCase(Locale.ROOT);
                if (seen.add(key)) {
                    unique.add(element);
                }
            }
            // The order is whatever SortComparator with selector 27 defines.
            return CollectionUtils.sortedWith(unique, new SortComparator((byte) 27));
        } catch (Throwable th) {
            // rethrowUnchecked throws th itself, so checked exceptions propagate without being
            // wrapped.
            throw rethrowUnchecked(th);
        }
    }

    /**
     * A NaN multiplier or one of 1 or more leaves the color unchanged. Otherwise the alpha is
     * scaled, so alpha 0.8 with multiplier 0.5 becomes 0.4.
     */
    public static final long scaleColorAlpha(long color, float multiplier) {
        return !Float.isNaN(multiplier) && !(multiplier >= 1.0F) ? ColorAlpha.withAlpha(color, ColorAlpha.alphaOf(color) * multiplier) : color;
    }

    /**
     * The array is one byte longer than the UTF-8 encoding, and that last byte stays zero as the
     * terminator.
     */
    public static byte[] toNullTerminatedBytes(String value) {
        byte[] encoded = value.getBytes(CharsetHolder.UTF8);
        // For example, "ab" encodes to 2 bytes, giving a 3-byte array whose last byte is 0.
        byte[] bytes = new byte[encoded.length + 1];
        System.arraycopy(encoded, 0, bytes, 0, encoded.length);
        return bytes;
    }

    /**
     * Fits a polynomial of degree min(2, points−1) to the first points (x, y) pairs by QR least
     * squares and writes coefficient k of x^k into coeffs[k]. The arrays x and y need at least
     * points entries, and coeffs needs at least degree+1.
     */
    public static final void solveLeastSquares(float[] x, float[] y, int points, float[] coeffs) {
        if (points == 0) {
            Validation.require("At least one point must be provided");
        }
        int degree = 2;
        // One point gives degree 0, two points give a line, and three or more give a quadratic.
        if (2 >= points) {
            degree = points - 1;
        }
        int m = degree + 1;
        // Vandermonde rows: a[i][j] = x[j]^i
        float[][] a = new float[m][];
        for (int i = 0; i < m; i++) {
            a[i] = new float[points];
        }
        // Row 0 is all ones, and each higher row multiplies the row below by x, building powers
        // incrementally.
        for (int j = 0; j < points; j++) {
            a[0][j] = 1.0F;
            for (int i = 1; i < m; i++) {
                float power = a[i - 1][j] * x[j];
                a[i][j] = power;
            }
        }
        // Gram-Schmidt QR decomposition
        float[][] q = new float[m][];
        for (int i = 0; i < m; i++) {
            q[i] = new float[points];
        }
        float[][] r = new float[m][];
        for (int i = 0; i < m; i++) {
            r[i] = new float[m];
        }
        // This is modified Gram-Schmidt: each projection uses the already reduced u rather than
        // the original column, which keeps q more nearly orthogonal in float arithmetic.
        for (int k = 0; k < m; k++) {
            float[] u = q[k];
            float[] column = a[k];
            System.arraycopy(column, 0, u, 0, points);
            for (int j = 0; j < k; j++) {
                float[] qj = q[j];
                float dot = dotProduct(u, qj);
                for (int i = 0; i < points; i++) {
                    u[i] -= qj[i] * dot;
                }
            }
            float norm = (float) Math.sqrt(dotProduct(u, u));
            // The floor prevents a division by zero when a column is linearly dependent, for
            // example when all x values are equal.
            if (norm < 1e-06F) {
                norm = 1e-06F;
            }
            float inverse = 1.0F / norm;
            for (int i = 0; i < points; i++) {
                u[i] *= inverse;
            }
            float[] rk = r[k];
            for (int i = 0; i < m; i++) {
                // Entries left of the diagonal are zero, and the rest are u · a[i], giving the
                // upper-triangular R with A = QR.
                rk[i] = i < k ? 0.0F : dotProduct(u, a[i]);
            }
        }
        // Back substitution on R
        for (int k = degree; -1 < k; k--) {
            // Solves R·c = Qᵀy from the highest degree down. For one point, q[0] = [1] and r[0][0]
            // = 1, so coeffs[0] = y[0].
            float sum = dotProduct(q[k], y);
            float[] rk = r[k];
            int next = k + 1;
            if (next <= degree) {
                int i = degree;
                while (true) {
                    sum -= rk[i] * coeffs[i];
                    if (i == next) {
                        break;
                    }
                    i--;
                }
            }
            // rk[k] is the floored column norm, which stays at least 1e-6 for that reason.
            coeffs[k] = sum / rk[k];
        }
    }

    /**
     * An unchanged scale of 1 on both axes returns the modifier as it is, without adding a
     * graphics layer.
     */
    public static final Modifier scaleModifier(Modifier modifier, float scaleX, float scaleY) {
        if (scaleX == 1.0F && scaleY == 1.0F) {
            return modifier;
        }
        return ModifierUtils.graphicsLayer(modifier, scaleX, scaleY, 0.0F, 0.0F, 0L, null, false, 0L, 0L, 1048572);
    }

    /**
     * Chooses how a type is written in JSON: polymorphic classes, lists and maps get their own
     * kinds, and everything else is an object. Map key types must be primitive or of the default
     * kind, or a JsonException is thrown with a hint about allowStructuredMapKeys.
     */
    public static final JsonKind getJsonKind(JsonSerializer json, KType mapValueType) {
        Object classifier = mapValueType.classifier();
        if (classifier instanceof PolymorphicClass) {
            return JsonKind.POLY_OBJ;
        }
        if (Intrinsics.areEqual(classifier, BuiltinClassifiers.LIST)) {
            return JsonKind.LIST;
        }
        if (Intrinsics.areEqual(classifier, BuiltinClassifiers.MAP)) {
            // The key type is taken from argument 0 with nullability stripped, so a nullable
            // primitive key is accepted like its non-null form.
            KType keyType = unwrapNullable(mapValueType.getArgument(0), json.module);
            Object keyKind = keyType.classifier();
            if (!(keyKind instanceof PrimitiveKind) && !Intrinsics.areEqual(keyKind, DefaultStyle.DEFAULT)) {
                String message = "Value of type '" + keyType.serialName()
                        + "' can't be used in JSON as a key in the map. It should have either primitive or enum kind, but its kind is '"
                        + keyType.classifier() + "'";
                keyType.serialName();
                throw new JsonException(message,
                        "Use 'allowStructuredMapKeys = true' in 'Json {}' builder to convert such maps to [key1, value1, key2, value2,...] arrays.");
            }
            return JsonKind.MAP;
        }
        return JsonKind.OBJ;
    }

    /**
     * Copies the touch position, progress and swipe edge into a SwipeEvent, whose constructor
     * order is edge, progress, x, y, time.
     */
    public static final SwipeEvent fromBackEvent(BackEvent event) {
        float touchX = event.getTouchX();
        float touchY = event.getTouchY();
        float progress = event.getProgress();
        int swipeEdge = event.getSwipeEdge();
        long frameTime = 0L; // BackEvent.getFrameTimeMillis (API 36) is not in the android-all 35 the build uses
        return new SwipeEvent(swipeEdge, progress, touchX, touchY, frameTime);
    }

    /**
     * Parses an unsigned decimal into the bit pattern of an Integer, with the same sign, digit and
     * overflow rules as parseUnsignedLong.
     */
    public static final Integer parseUnsignedInt(String str) {
        ReflectionUtils.checkRadix(10);
        int length = str.length();
        if (length != 0) {
            int acc = 0;
            char firstChar = str.charAt(0);
            int index;
            if (firstChar < '0') {
                index = 1;
                if (length == 1 || firstChar != '+') {
                    return null;
                }
            } else {
                index = 0;
            }
            // Starts at the overflow limit for radix 36 and is narrowed to the radix 10 limit when exceeded
            int int_decimal = 119304647;
            for (; index < length; index++) {
                int digit = Character.digit((int) str.charAt(index), 10);
                if (digit < 0) {
                    return null;
                }
                if (Integer.compareUnsigned(acc, int_decimal) > 0) {
                    if (int_decimal != 119304647) {
                        return null;
                    }
                    // The narrowed limit is 429496729, the largest accumulator that can take
                    // another decimal digit within 32 bits.
                    int_decimal = Integer.divideUnsigned(-1, 10);
                    if (Integer.compareUnsigned(acc, int_decimal) > 0) {
                        return null;
                    }
                }
                int temp = acc * 10;
                acc = digit + temp;
                // For "4294967296" the accumulator before the last digit is 429496729, temp is
                // 4294967290, and adding 6 wraps to 0, below temp, so the result is null.
                if (Integer.compareUnsigned(acc, temp) < 0) {
                    return null;
                }
            }
            // The value is returned as raw bits: "4294967295" gives -1, and any input above
            // 2147483647 comes out negative.
            return Integer.valueOf(acc);
        }
        return null;
    }

    /**
     * The type parameter appears only in the throws clause, so at the call site it is inferred as
     * RuntimeException. The erased cast lets the original throwable escape unchanged, and the
     * RuntimeException return type lets callers write "throw".
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
