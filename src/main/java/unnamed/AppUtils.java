package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

import android.content.res.Configuration;

import com.cybenor.music.kt.R;

import java.lang.ref.WeakReference;
import java.net.ProtocolException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import kotlin.jvm.functions.Function0;
import androidx.lifecycle.ViewModelStoreOwner;

public abstract class AppUtils {

	public static final int FLAGS = 0;
	public static final int MODE = 0;

	/**
	 * Reads an index/count pair from a data atom. After the size and type words it skips 10 bytes,
	 * then reads the index and the count as shorts. A result is built only when the type matches
	 * and the size p is at least 22; a non-positive index falls through to the warning and returns
	 * null. When the count b is positive, "/" and b are appended, so index 3 with count 12 ends in
	 * "/12", while a count of 0 leaves only the index text.
	 */
	public static TextValue parseIndexCountAtom(int size, CssInput ca, String des) {

		int p = ca.readSize();
		// 1684108385 is the "data" atom type
		if (ca.readSize() == 1684108385 && p >= 22) {

			ca.skip(10);
			int a = ca.readShort();
			if (a > 0) {

				String s = BoolHashMixer.toStringOrDefault(a, "");

				int b = ca.readShort();
				if (b > 0) {
					s += "/" + b;
				}
				return new TextValue(des, null, ValueLists.of(s));
			}
		}

		Logger.warn("MetadataUtil", "Failed to parse index/count attribute: " +
				AtomFormat.format(size));

		return null;
	}

	/**
	 * Reads the integer payload of a data atom and returns -1 on any failure, which is why callers
	 * treat a negative result as an error. The header is the size and type words read here plus 8
	 * skipped bytes, so subtracting 16 from the size leaves the payload width in bytes, and widths
	 * 1 to 4 pick the matching read. Example: a size of 18 gives width 2 and one short read. Any
	 * other width, or a type mismatch, logs a warning.
	 */
	public static int parseDataAtomInt(CssInput ca) {

		int size = ca.readSize();
		if (ca.readSize() == 1684108385) {

			ca.skip(8);
			size -= 16;

			if (size == 1) {
				return ca.readByte();
			} else if (size == 2) {
				return ca.readShort();
			} else if (size == 3) {
				return ca.readInt24();
			} else if (size == 4 && (ca.peekByte() & 128) == 0) {
				return ca.readInt();
			}
		}
		Logger.warn("MetadataUtil", "Failed to parse data atom to int");
		return -1;
	}

	/**
	 * Wraps the integer from parseDataAtomInt with des as its key, as a TextValue when a is set
	 * and otherwise as a LangValue tagged "und". When b is set the value is capped at 1, so 5
	 * becomes 1 and 0 stays 0. Math.min keeps -1 unchanged, so a failed read still reaches the
	 * path that logs the size and returns null.
	 */
	public static MetaValue parseUint8Attribute(int size, String des, CssInput ca, boolean a, boolean b) {

		int i = parseDataAtomInt(ca);
		if (b) {
			i = Math.min(1, i);
		}

		if (i >= 0) {
			if (a) {
				return new TextValue(des, null, ValueLists.of(Integer.toString(i)));
			}
			return new LangValue("und", des, Integer.toString(i));
		}

		Logger.warn("MetadataUtil", "Failed to parse uint8 attribute: " +
				AtomFormat.format(size));

		return null;
	}

	/**
	 * Reads a data atom's payload as a string of size minus 16 bytes; the two words read here and
	 * the 8 skipped bytes make up that header. A size below 16 or a non-data type logs a warning
	 * and returns null, while a size of exactly 16 reads a length of 0.
	 */
	public static TextValue parseTextAttribute(int size, CssInput ca, String des) {

		int p = ca.readSize();
		if (ca.readSize() == 1684108385) {

			ca.skip(8);
			p -= 16;
			if (p >= 0) {
				String s = ca.readString(p);
				return new TextValue(des, null, ValueLists.of(s));
			}
		}

		Logger.warn("MetadataUtil", "Failed to parse text attribute: " +
				AtomFormat.format(size));

		return null;
	}

	/**
	 * Remembers a mutable state seeded from a on the first composition only, so later changes to a
	 * never reset it. A second remembered slot holds a SourceCollector that pairs fr with that
	 * state; it is rebuilt whenever fr is a different instance. The collector is then launched as
	 * an effect with b as its key. The two rememberedValue calls read successive slots, so their
	 * order must stay fixed.
	 */
	public static final MutableStateHolder rememberMutableStateHolder(Object a, Object b, Function2 fr, ComposerImpl composer, int i) {

		Object value = composer.rememberedValue();
		EmptyMarker empty = ComposerSentinels.EMPTY;

		if (value == empty) {
			value = StateFactory.mutableStateOf(a);
			composer.updateRememberedValue(value);
		}
		MutableStateHolder stateHolder = (MutableStateHolder) value;
		boolean changedKey3 = composer.changedInstance(fr);
		Object value2 = composer.rememberedValue();

		if (changedKey3 || value2 == empty) {
			value2 = new SourceCollector(fr, stateHolder, null, (byte)1);
			composer.updateRememberedValue(value2);
		}

		Effects.launchedEffect((Function2) value2, composer, b);

		return stateHolder;
	}

	/**
	 * Same flow as rememberMutableStateHolder, except that both b and c are passed to the effect
	 * as keys and the collector is tagged 2 instead of 1.
	 */
	public static final MutableStateHolder MutableStateHolderParam(Object a, Object b, Object c, Function2 fr, ComposerImpl composer, int i) {

		Object value = composer.rememberedValue();
		EmptyMarker empty = ComposerSentinels.EMPTY;

		if (value == empty) {
			value = StateFactory.mutableStateOf(a);
			composer.updateRememberedValue(value);
		}

		MutableStateHolder stateHolder = (MutableStateHolder) value;
		boolean changedKey3 = composer.changedInstance(fr);
		Object value2 = composer.rememberedValue();

		if (changedKey3 || value2 == empty) {
			value2 = new SourceCollector(fr, stateHolder, null, (byte)2);
			composer.updateRememberedValue(value2);
		}

		Effects.launchedEffect((Function2) value2, composer, b, c);

		return stateHolder;
	}

	/**
	 * Variant taking any number of keys. objs is shallow-copied with Arrays.copyOf and the copy is
	 * handed to the effect, so later writes to the caller's array don't change the keys seen here.
	 * A null objs throws at the copy, after the state slot has already been read.
	 */
	public static final MutableStateHolder rememberMutableStateHolderArray(Object a, Object[] objs, Function2 fr, ComposerImpl composer) {

		Object value = composer.rememberedValue();
		EmptyMarker empty = ComposerSentinels.EMPTY;
		if (value == empty) {
			value = StateFactory.mutableStateOf(a);
			composer.updateRememberedValue(value);
		}

		MutableStateHolder stateHolder = (MutableStateHolder) value;
		Object[] objArray = Arrays.copyOf(objs, objs.length);

		boolean changedKey3 = composer.changedInstance(fr);
		Object value2 = composer.rememberedValue();

		if (changedKey3 || value2 == empty) {
			value2 = new SourceCollector(fr, stateHolder, null, (byte)3);
			composer.updateRememberedValue(value2);
		}

		Effects.launchedEffect((Function2) value2, composer, objArray);

		return stateHolder;
	}

	public static TableSchema readTableInfo(DatabaseConnection db, String tableName) {

		db.getClass();

		SqliteStatement ss = db.prepare("PRAGMA table_info(`" + tableName + "`)");
		Map columns;

		try {

			// When table_info returns no rows, the column map is the shared empty map rather than
			// a freshly built one.
			if (ss.step()) {

				int c = getColumnIndex(ss, "name");
				int d = getColumnIndex(ss, "type");
				int e = getColumnIndex(ss, "notnull");
				int f = getColumnIndex(ss, "pk");
				int g = getColumnIndex(ss, "dflt_value");

				ColumnMapBuilder map = new ColumnMapBuilder();

				// The first row was already stepped by the if above, so the loop reads the current
				// row before stepping and ends when step reports no further row.
				while (true) {

					String columnName = ss.getText(c);
					String type = ss.getText(d);
					// notnull is an integer flag, so any non-zero value counts as true; pk holds
					// the column's position within the primary key, 0 for columns outside it.
					boolean notNull = ss.getLong(e) != 0L;
					int primaryKeyPosition = (int) ss.getLong(f);

					String defaultValue = ss.isNull(g) ? null : ss.getText(g);
					map.put(columnName, new ColumnSchema(primaryKeyPosition, 2, columnName, type, defaultValue, notNull));

					if (!ss.step()) {
						break;
					}
				}
				columns = map.build();
			} else {
				columns = DefaultFlacTags.EMPTY_MAP;
			}

		} catch (Throwable th) {

			ImmediateFutures.closeQuietly(ss, th);
			throw th;
		}

		ImmediateFutures.closeQuietly(ss, null);

		ss = db.prepare("PRAGMA foreign_key_list(`" + tableName + "`)");
		KeyList foreignKeys;

		try {

			int h = getColumnIndex(ss, "id");
			int i = getColumnIndex(ss, "seq");
			int j = getColumnIndex(ss, "table");
			int k = getColumnIndex(ss, "on_delete");
			int l = getColumnIndex(ss, "on_update");

			// All foreign-key rows are first read into memory, then the statement is reset and
			// walked a second time. The in-memory rows supply the from/to column pairs, while the
			// second pass supplies each key's referenced table and its delete and update actions.
			final Iterable foreignKeysColumnNames = CommonOps.readAllRows(ss);
			ss.reset();

			KeyList foreignKeyList = new KeyList();

			while (ss.step()) {

				// A composite key has one row per column with seq 0, 1, 2 and so on. Only seq 0
				// rows start a new ForeignKeyInfo; the other rows are gathered through the id
				// match below. Example: a key with id 1 over two columns yields one entry whose
				// two column lists each hold two names.
				if (ss.getLong(i) != 0L) {
					continue;
				}

				int id = (int) ss.getLong(h);

				ArrayList columnNames = new ArrayList<>();
				ArrayList referenceColumnNames = new ArrayList<>();

				ArrayList fkRows = new ArrayList<>();

				for (Object item : foreignKeysColumnNames) {

					if (((ForeignKeyRow) item).id == id) {
						fkRows.add(item);
					}
				}

				int fkRowLength = fkRows.size();

				for (int n = 0; n < fkRowLength; n++) {

					ForeignKeyRow item = (ForeignKeyRow) fkRows.get(n);
					columnNames.add(item.from);
					referenceColumnNames.add(item.to);
				}

				foreignKeyList.add(new ForeignKeyInfo(ss.getText(j), ss.getText(k), ss.getText(l), columnNames, referenceColumnNames));
			}

			foreignKeys = TreeOps.toImmutableList(foreignKeyList);

		} catch (Throwable th) {

			ImmediateFutures.closeQuietly(ss, th);
			throw th;
		}

		ImmediateFutures.closeQuietly(ss, null);

		ss = db.prepare("PRAGMA index_list(`" + tableName + "`)");
		KeyList indices = null;

		try {

			int h = getColumnIndex(ss, "name");
			int i = getColumnIndex(ss, "origin");
			int j = getColumnIndex(ss, "unique");

			// If index_list lacks any of these columns, indices stays null instead of becoming an
			// empty list.
			if (h == -1 || i == -1 || j == -1) {

			} else {

				indices = new KeyList();

				while (ss.step()) {

					// Only indices with origin c, the ones made by CREATE INDEX, are kept; those
					// SQLite creates for UNIQUE or PRIMARY KEY constraints are skipped.
					if (!"c".equals(ss.getText(i))) {
						continue;
					}

					IndexInfo index = CommonOps.readIndexInfo(db, ss.getText(h), ss.getLong(j) == 1L);

					// One unreadable index makes the whole index list null rather than a partial
					// list.
					if (index == null) {
						indices = null;
						break;
					}
					indices.add(index);
				}

				if (indices != null) {
					indices = TreeOps.toImmutableList(indices);
				}

			}

		} catch (Throwable th) {

			ImmediateFutures.closeQuietly(ss, th);
			throw th;
		}

		ImmediateFutures.closeQuietly(ss, null);

		return new TableSchema(tableName, columns, foreignKeys, indices);
	}

	/**
	 * Returns a new array two shorter than objArr, filled by copying the part before i and the
	 * part from i + 2 onward; objArr itself is not changed. An objArr shorter than 2 gives a
	 * negative array size, which throws.
	 */
	public static final Object[] removeTwoElements(int i, Object[] objArr) {

		Object[] numArr = new Object[objArr.length - 2];
		Asymmetric.copyIntoDefault(0, i, 6, objArr, numArr);
		Asymmetric.copyInto(i, i + 2, objArr.length, objArr, numArr);
		return numArr;
	}

	/**
	 * Single-element counterpart of removeTwoElements: the result is one shorter, with the element
	 * at i left out.
	 */
	public static final Object[] removeElementAt(int i, Object[] objArr) {

		Object[] numArr = new Object[objArr.length - 1];
		Asymmetric.copyIntoDefault(0, i, 6, objArr, numArr);
		Asymmetric.copyInto(i, i + 1, objArr.length, objArr, numArr);
		return numArr;
	}

	/**
	 * Merges filters into rb8.filters, starting from mergeParametersWithSettingsDescriptor2, or
	 * from a new empty FilterSet when that is null. From fh only FpsFilter instances are taken,
	 * and those with id "com.android.capture.fps" are added only when i is 2. Every extra set in
	 * the varargs is then merged in order with plusAll. rb8.filters is left untouched when the
	 * merged set ends up empty.
	 */
	public static void applyCaptureFilters(int i, FilterSet fh, ColorSchemeTarget rb8,
			FilterSet mergeParametersWithSettingsDescriptor2, final FilterSet... mergeParametersWithSettingsDescriptors) {

		if (mergeParametersWithSettingsDescriptor2 == null) {
			mergeParametersWithSettingsDescriptor2 = new FilterSet();
		}

		if (fh != null) {

			ValueListBuilder filterBuilder = ValueLists.builder();

			for (CaptureFilter item : fh.filters) {

				if (FpsFilter.class.isAssignableFrom(item.getClass())) {
					filterBuilder.add((CaptureFilter) FpsFilter.class.cast(item));
				}
			}

			FilterListControl filterListIterator = filterBuilder.build().listIterator(0);

			while (filterListIterator.hasNext()) {

				FpsFilter filter = (FpsFilter) filterListIterator.next();

				if (!filter.id.equals("com.android.capture.fps") || i == 2) {
					mergeParametersWithSettingsDescriptor2 = mergeParametersWithSettingsDescriptor2.plus(filter);
				}
			}
		}

		for (FilterSet filterSet : mergeParametersWithSettingsDescriptors) {
			mergeParametersWithSettingsDescriptor2 = mergeParametersWithSettingsDescriptor2.plusAll(filterSet);
		}

		if (mergeParametersWithSettingsDescriptor2.filters.length > 0) {
			rb8.filters = mergeParametersWithSettingsDescriptor2;
		}
	}

	/**
	 * Appends a ShadowSpec that uses a as its size and the default color for both color arguments.
	 * z needs bit 4 of i set and a comparing above zero, so the early return fires exactly when a
	 * doesn't compare above zero and xs comes back unchanged. For example, a = 0 returns xs even
	 * when bit 4 is set.
	 */
	public static Modifier applyBorderModifier(Modifier xs, float a, ShapeSize b2, int i) {

		boolean z = (i & 4) != 0 && FloatCompare.compare(a, 0.0F) > 0;
		long j = ShadowDefaults.COLOR;

		if (FloatCompare.compare(a, 0.0F) <= 0 && !z) {
			return xs;
		}

		return xs.then(new ShadowSpec(a, b2, z, j, j));
	}

	/**
	 * Returns the primitive content stored under key, or null when the key is absent or holds JSON
	 * null. An object or array under key makes getJsonPrimitive throw.
	 */
	public static final String getNodeText(kotlinx.serialization.json.JsonObject rb, String key) {

		kotlinx.serialization.json.JsonElement jsonElement = (kotlinx.serialization.json.JsonElement) rb.get(key);

		if (jsonElement != null) {

			kotlinx.serialization.json.JsonPrimitive jsonPrimitive = kotlinx.serialization.json.JsonElementKt.getJsonPrimitive(jsonElement);

			if (jsonPrimitive instanceof kotlinx.serialization.json.JsonNull) {
				return null;
			}
			return jsonPrimitive.getContent();
		}

		return null;
	}

	/**
	 * Returns e's trimmed text content and turns a null element or null content into an empty
	 * string, so callers never get null.
	 */
	public static final String getTrimmedText(Element e) {

		String t = e != null ? e.getTextContent() : null;
		if (t != null) {
			t = StringHelpers.trim(t).toString();
		}
		return t == null ? "" : t;
	}

	/**
	 * Unpacks the four sides of a packed insets value and packs them again in left, top, end,
	 * bottom order.
	 */
	public static final long createInsetsFromLong(long a) {
		return InsetsFactory.create(DirectionalInsets.left(a), DirectionalInsets.top(a), DirectionalInsets.end(a), DirectionalInsets.bottom(a));
	}

	/**
	 * Provides three composition locals, all built from the back stack entry i3, around fun, which
	 * ProvideLambda renders together with the state holder i2. The change flags fold a 4-or-2 pair
	 * for i3 and a 32-or-16 pair for i2 into the caller's bits. The body is skipped when
	 * shouldExecute reports nothing to run.
	 */
	public static final void ShowTopBarContent(NavBackStackEntry i3, SaveableStateHolder i2, Function2 fun, ComposerImpl composer, int i) {

		composer.startRestartGroup(233973821);

		int y = (composer.changedInstance(i3) ? 4 : 2) | i | (composer.changedInstance(i2) ? 32 : 16);

		if (!composer.shouldExecute((y & 1), (y & 0x93) != 146)) {

			composer.skipToGroupEnd();

		} else {

			ProvidedValue rb6 = ViewModelStoreLocal.PROVIDER.provide(i3);
			ProvidedValue rb4 = LocalSettingsA.PROVIDER.provide(i3);
			ProvidedValue rb3 = LocalThemeProvider.PROVIDER.provide(i3);

			CompositionLocals.provide(new ProvidedValue[]{rb6, rb4, rb3}, ComposeFunctions.rememberComposableLambda(1808964477, new ProvideLambda(i2, i3, fun), composer), composer, 56);
		}

		RecomposeScope listenerSlot = composer.endRestartGroup();
		if (listenerSlot != null) {
			listenerSlot.block = new ProvideLambda(i3, i2, fun, i);
		}
	}

	/**
	 * Draws one lyric line as a clickable column: the main text, split into two marquee texts when
	 * a paired line exists, then optional romanization and translation lines. z marks the active
	 * line and selects the brighter color, the primary style and a scale layer, while progress
	 * drives how far the marquee text is filled. Each parameter adds a changed/unchanged bit pair
	 * to y or h6, and remembered lambdas are rebuilt only when their inputs' bits show a change.
	 * Every branch opens and closes its own replace group, even when empty, so the group structure
	 * stays balanced across recompositions.
	 */
	public static final void ShowTrackRow(LyricLine rn, boolean z, double progress, Function0 af, Modifier modifier, float f, int i4, boolean placeholder1, boolean z2, float f2, float f3, Function1 i5, ComposerImpl composer, int i) {

		HorizontalAlign IndicatorDefaults = IconResources.START;
		rn.getClass();
		af.getClass();

		composer.startRestartGroup(339589059);

		int y = i | (composer.changedInstance(rn) ? 4 : 2) | (composer.changed(z) ? 32 : 16)
				| (composer.changed(progress) ? 256 : 128)
				| (composer.changedInstance(af) ? 16384 : 8192)
				| (composer.changed(modifier) ? 131072 : 65536)
				| (composer.changed(f) ? 1048576 : 524288)
				| (composer.changed(i4) ? 8388608 : 4194304)
				| (composer.changed(placeholder1) ? 67108864 : 33554432)
				| (composer.changed(z2) ? 536870912 : 268435456);

		// i5 is never checked for changes, so the handler built from it below is created only on
		// the first composition.
		int h6 = 0x180 | (composer.changed(f2) ? 4 : 2) | (composer.changed(f3) ? 32 : 16);

		if (composer.shouldExecute((y & 1), (y & 0x12492493) != 306783378 || (h6 & 0x93) != 146)) {

			ThemeColors f23 = (ThemeColors) composer.consume(LocalThemeColors.LOCAL);
			// The fill color m is the shifted text color at 0.45 alpha for the active line and the
			// shifted secondary color at 0.35 alpha otherwise; z3 is the full shifted text color.
			long m = z ? ColorAlpha.withAlpha(HighlightColors.shift(f23.text), 0.45f) : ColorAlpha.withAlpha(HighlightColors.shift(f23.secondaryText), 0.35f);
			long n = f23.text;
			long l = f23.secondaryText;
			long z3 = HighlightColors.shift(n);

			StyleLocal styleLocal;
			TextSpec style;
			if (z) {
				composer.startReplaceGroup(-72397203);
				styleLocal = TypeStyles.LOCAL;
				style = ((TextStyles) composer.consume(styleLocal)).primary;
				composer.endGroup(false);
			} else {
				composer.startReplaceGroup(-72395890);
				styleLocal = TypeStyles.LOCAL;
				style = ((TextStyles) composer.consume(styleLocal)).secondary;
				composer.endGroup(false);
			}

			// A positive f overrides the font size of the chosen style; an f of 0 or less keeps
			// the theme size.
			if (f > 0.0F) {
				style = TextSpec.copy(style, 0L, UnitMath.pack(4294967296L, f), null, null, 0L, 0L, null, 16777213);
			}

			SpValue smallSize;
			if (f > 0.0F) {
				// Small and caption text run 2 units below f but never under 10, so f = 20 gives
				// 18 and f = 11 gives 10; with no override both keep their theme sizes.
				long packed = UnitMath.pack(4294967296L, Math.max(10.0F, f - 2.0F));
				smallSize = new SpValue(packed);
			} else {
				smallSize = null;
			}

			TextSpec small = ((TextStyles) composer.consume(styleLocal)).small;
			TextSpec smallStyle = smallSize != null ? TextSpec.copy(small, 0L, smallSize.value, null, null, 0L, 0L, null, 16777213) : small;
			TextSpec captionStyle = ((TextStyles) composer.consume(styleLocal)).caption;
			if (smallSize != null) {
				captionStyle = TextSpec.copy(captionStyle, 0L, smallSize.value, null, null, 0L, 0L, null, 16777213);
			}

			// alignFor turns a voice value into a text alignment and is rebuilt only when i4's
			// flag bits mark it as changed.
			boolean alignChanged = (0x1c00000 & y) == 8388608;
			Object value = composer.rememberedValue();
			EmptyMarker empty = ComposerSentinels.EMPTY;
			if (alignChanged || value == empty) {
				value = new ResolverLambda(i4, (byte) 29);
				composer.updateRememberedValue(value);
			}
			Function1 alignFor = (Function1) value;

			// A non-negative i4 forces the layout mode, and a negative one falls back to the
			// line's own voice. Mode 0 aligns to the start with fraction 0, mode 2 to the end with
			// fraction 1, and any other mode centers with fraction 0.5; the column itself always
			// aligns to the start.
			int mode;
			if (i4 >= 0) {
				mode = i4;
			} else {
				mode = rn.voice;
			}

			ValuePair alignPair;
			HorizontalAlign columnAlign;
			if (mode != 0) {
				if (mode != 2) {
					HorizontalAlign center = IconResources.CENTER_H;
					Float fraction = 0.5F;
					alignPair = new ValuePair(center, fraction);
				} else {
					HorizontalAlign end = IconResources.END;
					Float fraction = 1.0F;
					alignPair = new ValuePair(end, fraction);
				}
				columnAlign = IndicatorDefaults;
			} else {
				Float fraction = 0.0F;
				alignPair = new ValuePair(columnAlign = IndicatorDefaults, fraction);
			}

			HorizontalAlign textAlign = (HorizontalAlign) alignPair.first;
			float floatValue = ((Number) alignPair.second).floatValue();

			Modifier ho1 = Paddings.symmetric(Clickables.clickable(SizeModifiers.fillMaxWidth(modifier, 1.0F), false, null, af, 15), 18.0F, 9.0F);
			MeasurePolicy columnPolicy = ColumnLayouts.columnMeasurePolicy(Arrangements.TOP, columnAlign, composer, 0);
			int hashCode = Long.hashCode(composer.compoundKeyHash);
			LocalsMap localMap = composer.currentCompositionLocalMap();
			Modifier ho3 = ModifierUtils.materializeModifier(composer, ho1);
			LayoutNodes.CONSTRUCTOR.getClass();
			composer.startReusableNode();
			boolean inserting = composer.inserting;
			Function0 constructor = LayoutNodes.CONSTRUCTOR;
			if (inserting) {
				composer.createNode(constructor);
			} else {
				composer.useNode();
			}
			Function2 setPolicy = NodeSetters.setMeasurePolicy;
			Updater.set(setPolicy, composer, columnPolicy);
			Function2 setLocalMap = NodeSetters.setLocals;
			Updater.set(setLocalMap, composer, localMap);
			Integer integer = hashCode;
			Function2 setKeyHash = NodeSetters.setKeyHash;
			Updater.set(setKeyHash, composer, integer);
			Function2 setCompositeHash = NodeSetters.applyKeyHash;
			Updater.applyKeyHash(composer, setCompositeHash);
			Function2 setModifier = NodeSetters.setModifier;
			Updater.set(setModifier, composer, ho3);

			// The active line's box fills 1 / f3 of the width, so f3 = 1.25 gives 0.8; other lines
			// use the full width.
			float scale = z ? 1.0F / f3 : 1.0F;
			Modifier seed = EmptyModifierChain.INSTANCE;
			Modifier ho4 = SizeModifiers.fillMaxWidth(seed, scale).then(new AlignModifier(textAlign));

			Object handler = composer.rememberedValue();
			if (handler == empty) {
				handler = new HandlerLambda(i5, (byte) 7);
				composer.updateRememberedValue(handler);
			}
			Modifier ho5 = PointerModifiers.withHandler(ho4, (Function1) handler);

			Modifier ho6;
			if (z) {
				composer.startReplaceGroup(1553981462);
				// The scale layer is rebuilt when f2's flag shows a change or the alignment
				// fraction changed, since ScaleLambda captures both.
				boolean scaleChanged = (h6 & 0xe) == 4 | composer.changed(floatValue);
				Object layer = composer.rememberedValue();
				if (scaleChanged || layer == empty) {
					layer = new ScaleLambda(f2, floatValue);
					composer.updateRememberedValue(layer);
				}
				ho6 = Arrangements.withLayer(seed, (Function1) layer);
				composer.endGroup(false);
			} else {
				composer.startReplaceGroup(1554253425);
				composer.endGroup(false);
				ho6 = seed;
			}

			Modifier ho7 = ho5.then(ho6);
			MeasurePolicy boxPolicy = BoxLayouts.boxPolicy(IconResources.TOP_START, false);
			int hashCode1 = Long.hashCode(composer.compoundKeyHash);
			LocalsMap localMap1 = composer.currentCompositionLocalMap();
			Modifier ho8 = ModifierUtils.materializeModifier(composer, ho7);
			composer.startReusableNode();
			if (composer.inserting) {
				composer.createNode(constructor);
			} else {
				composer.useNode();
			}
			Updater.set(setPolicy, composer, boxPolicy);
			Updater.set(setLocalMap, composer, localMap1);
			Updater.setCompositeKeyHash(hashCode1, composer, setKeyHash, composer, setCompositeHash);
			Updater.set(setModifier, composer, ho8);

			String secondLine = rn.pairedText;
			if (secondLine != null) {
				composer.startReplaceGroup(-1952915562);
				// the first line fills during the first half of the progress, the second line during the second half
				double doubled = progress * 2.0;
				// Example: progress 0.3 gives a first fill of 0.6 and a second fill of 0, since
				// (0.3 - 0.5) * 2 clamps to 0; progress 0.75 gives 1 and 0.5.
				double firstProgress = doubled > 1.0 ? 1.0 : doubled;
				double secondProgress = CommonOps.clamp((progress - 0.5) * 2.0, 0.0, 1.0);
				Modifier ho9 = SizeModifiers.fillMaxWidth(seed, 1.0F);
				MeasurePolicy rowPolicy = RowLayouts.rowMeasurePolicy(Arrangements.START, IconResources.TOP, composer, 6);
				int hashCode2 = Long.hashCode(composer.compoundKeyHash);
				LocalsMap localMap2 = composer.currentCompositionLocalMap();
				Modifier ho10 = ModifierUtils.materializeModifier(composer, ho9);
				composer.startReusableNode();
				if (composer.inserting) {
					composer.createNode(constructor);
				} else {
					composer.useNode();
				}
				Updater.set(setPolicy, composer, rowPolicy);
				Updater.set(setLocalMap, composer, localMap2);
				Updater.setCompositeKeyHash(hashCode2, composer, setKeyHash, composer, setCompositeHash);
				Updater.set(setModifier, composer, ho10);

				String text = rn.text;
				boolean firstChanged = composer.changed(firstProgress);
				int highlightBits = y & 0x70;
				// Each fill lambda is rebuilt when its own progress value changed or the z flag
				// bits show a change, because TextLambda captures both.
				boolean firstKey = firstChanged | highlightBits == 32;
				Object firstFill = composer.rememberedValue();
				if (firstKey || firstFill == empty) {
					firstFill = new TextLambda(firstProgress, z, (byte) 0);
					composer.updateRememberedValue(firstFill);
				}
				TextWidgets.marqueeText(text, (Function0) firstFill, m, z3, ((TextAlignBox) alignFor.invoke(rn.voice)).value, style,
						RowWeights.weight(seed, 1.0F), false, composer, 0, 128);

				boolean secondKey = composer.changed(secondProgress) | highlightBits == 32;
				Object secondFill = composer.rememberedValue();
				if (secondKey || secondFill == empty) {
					secondFill = new TextLambda(secondProgress, z, (byte) 1);
					composer.updateRememberedValue(secondFill);
				}
				TextWidgets.marqueeText(secondLine, (Function0) secondFill, m, z3, ((TextAlignBox) alignFor.invoke(rn.pairedVoice)).value, style,
						RowWeights.weight(seed, 1.0F), false, composer, 0, 128);
				// endGroup(true) closes the row node opened above, and the next call closes the
				// replace group of the paired branch.
				composer.endGroup(true);
				composer.endGroup(false);
			} else {
				composer.startReplaceGroup(-1952184024);
				String text = rn.text;
				// Without a paired line, the single text's fill is rebuilt when either the z flag
				// or the progress flag shows a change.
				int fillKey = ((y & 0x70) == 32 ? 1 : 0) | ((y & 0x380) == 256 ? 1 : 0);
				Object fill = composer.rememberedValue();
				if (fillKey != 0 || fill == empty) {
					fill = new TextLambda(progress, z, (byte) 2);
					composer.updateRememberedValue(fill);
				}
				TextWidgets.marqueeText(text, (Function0) fill, m, z3, ((TextAlignBox) alignFor.invoke(rn.voice)).value, style,
						SizeModifiers.fillMaxWidth(seed, 1.0F), false, composer, 1572864, 128);
				composer.endGroup(false);
			}
			composer.endGroup(true);

			composer.startReplaceGroup(1555425690);
			if (z2) {
				composer.startReplaceGroup(1989844716);
				String subText = rn.romanization;
				// A null romanization and a blank one are treated alike and show nothing, but a
				// replace group is still opened and closed.
				if (subText == null || StringHelpers.isBlank(subText)) {
					subText = null;
				}
				if (subText == null) {
					composer.startReplaceGroup(1555644053);
					composer.endGroup(false);
				} else {
					composer.startReplaceGroup(1555644054);
					long subColor = ColorAlpha.withAlpha(HighlightColors.shift(l), 0.7F);
					TextAlignBox lu = (TextAlignBox) alignFor.invoke(rn.voice);
					int alignValue = lu.value;
					TextComposable.Text(subText, Paddings.padding(SizeModifiers.fillMaxWidth(seed, 1.0F), 0.0F, 2.0F, 0.0F, 0.0F), subColor, 0L, null, null, 0L, lu, 0L, 0,
							false, 0, 0, null, smallStyle, composer, 48, 0, 130040);
					composer.endGroup(false);
				}
				composer.endGroup(false);
			} else {
				composer.startReplaceGroup(1556014473);
				composer.endGroup(false);
			}

			// The translation line follows the same rule, using captionStyle and the secondary
			// color without the 0.7 alpha.
			if (placeholder1) {
				composer.startReplaceGroup(1989860154);
				String extraText = rn.translation;
				if (extraText == null || StringHelpers.isBlank(extraText)) {
					extraText = null;
				}
				if (extraText == null) {
					composer.startReplaceGroup(1556122631);
					composer.endGroup(false);
				} else {
					composer.startReplaceGroup(1556122632);
					long extraColor = HighlightColors.shift(l);
					TextAlignBox lu = (TextAlignBox) alignFor.invoke(rn.voice);
					int alignValue = lu.value;
					TextComposable.Text(extraText, Paddings.padding(SizeModifiers.fillMaxWidth(seed, 1.0F), 0.0F, 3.0F, 0.0F, 0.0F), extraColor, 0L, null, null, 0L, lu, 0L, 0,
							false, 0, 0, null, captionStyle, composer, 48, 0, 130040);
					composer.endGroup(false);
				}
				composer.endGroup(false);
			} else {
				composer.startReplaceGroup(1556475753);
				composer.endGroup(false);
			}
			// These two calls close the outer replace group and then the column node started at
			// the top of the body.
			composer.endGroup(false);
			composer.endGroup(true);

		} else {

			composer.skipToGroupEnd();
		}

		RecomposeScope listenerSlot = composer.endRestartGroup();
		if (listenerSlot != null) {
			listenerSlot.block = new TrackRowUpdate(rn, z, progress, af, modifier, f, i4, placeholder1, z2, f2, f3, i5, i);
		}
	}

	/**
	 * Renders a playlist screen through LibraryLayouts.Scaffold. It passes the playlist title
	 * (empty when there is no playlist), a track count, cover art, play-all and shuffle buttons,
	 * one sort chip per SortOrder entry and a search field bound to str and i3. The track list is
	 * passed as a remembered composable lambda that receives the state, the list, the selection
	 * set nSet and the landscape flag. The getClass calls throw at once on a null argument, before
	 * any composer group is started.
	 */
	public static final void ShowPlaylistHeader(PlaylistScreenState nt, Set nSet, Function0 af, Function0 af2,
			Function0 af3, List mList, String str, SortOrder sortOrder, boolean descending, Function1 i3, Function1 i4, Function1 dq, Function2 yj, ComposerImpl composer, int i) {

		Playlist nl = nt.playlist;
		nSet.getClass();
		af.getClass();
		af2.getClass();
		af3.getClass();
		mList.getClass();
		str.getClass();
		i3.getClass();
		i4.getClass();
		dq.getClass();
		yj.getClass();

		composer.startRestartGroup(-310985787);

		int y1 = i | (composer.changedInstance(nt) ? 4 : 2) | (composer.changed(nSet) ? 32 : 16);
		int y = y1 | (composer.changedInstance(af) ? 256 : 128)
				| (composer.changedInstance(af2) ? 2048 : 1024)
				| (composer.changedInstance(af3) ? 16384 : 8192)
				| (composer.changed(mList) ? 131072 : 65536)
				| (composer.changed(str) ? 1048576 : 524288)
				| (composer.changed(sortOrder == null ? -1 : sortOrder.ordinal()) ? 8388608 : 4194304)
				| (composer.changed(descending) ? 67108864 : 33554432)
				| (composer.changedInstance(i3) ? 536870912 : 268435456);

		int h6 = (composer.changedInstance(i4) ? 4 : 2) | (!composer.changedInstance(dq) ? 16 : 32)
				| (composer.changedInstance(yj) ? 256 : 128);

		if (!composer.shouldExecute((y & 1), (y & 0x12492493) != 306783378
				|| (h6 & 0x93) != 146)) {

			composer.skipToGroupEnd();

		} else {

			long f22 = HighlightColors.shift(((ThemeColors) composer.consume(LocalThemeColors.LOCAL)).secondaryText);
			// Orientation value 2 is Configuration.ORIENTATION_LANDSCAPE, so b2 is true in
			// landscape.
			boolean b2 = ((Configuration) composer.consume(NullChecks.LOCAL)).orientation == 2;

			String p3 = nl != null ? nl.title : null;

			if (p3 == null) {
				p3 = "";
			}

			String rd2 = ResourceStrings.formattedString(R.string.playlist_count, new Object[]{nt.tracks.size()}, composer);
			String coverImageUrl = nl != null ? nl.coverUrl : null;
			String description = nl != null ? nl.title : null;

			if (description == null) {
				description = "";
			}

			HeaderArtwork coverItem = new HeaderArtwork(coverImageUrl, null, description);
			List mList2;

			HeaderButton[] items = new HeaderButton[]{
					new HeaderButton(ResourceStrings.stringResource(R.string.netease_play_all, composer), af2, true, R.drawable.ic_play),
					new HeaderButton(ResourceStrings.stringResource(R.string.shuffle_play, composer), af3, false, R.drawable.ic_shuffle)};

			mList2 = CommonUtils.asListOrEmpty(items);

			composer.startReplaceGroup(1790421404);
			EnumList allSort = SortOrder.ENTRIES;

			ArrayList sortedMenus = new ArrayList<>(CollectionSizes.collectionSizeOrDefault(allSort, 10));
			EnumIterator enumIterator = new EnumIterator(allSort, (byte)0);

			while (enumIterator.hasNext()) {

				SortOrder sort = (SortOrder) enumIterator.next();
				String rd = ResourceStrings.stringResource(LibraryComponentsKt.sortLabelRes(sort), composer);
				// The selected sort gets a down arrow when descending and an up arrow otherwise,
				// and the other chips get no suffix; with the current sort and descending set, the
				// label is the sort label followed by " ↓".
				String chooser = sortOrder == sort ? (descending ? " \u2193" : " \u2191") : "";
				String value = rd + chooser;
				boolean state = sortOrder == sort;

				// Each chip's click lambda captures i4 and its sort, so it is rebuilt when i4's
				// flag shows a change or the sort's ordinal changed. The loop reads one remembered
				// slot per entry, which ties the slot count to the number of SortOrder entries
				// inside this replace group.
				boolean i2 = (h6 & 0xe) == 4 | composer.changed(sort.ordinal());
				Object value2 = composer.rememberedValue();

				if (i2 || value2 == ComposerSentinels.EMPTY) {

					value2 = new SortLambda(i4, sort, (byte)16);
					composer.updateRememberedValue(value2);
				}

				sortedMenus.add(new FilterChipItem(value, state, (Function0) value2));
			}

			composer.endGroup(false);

			List sortItems = CommonUtils.singleList(sortedMenus);
			String hint = ResourceStrings.stringResource(R.string.playlist_search_hint, composer);
			SearchFieldConfig searchField = new SearchFieldConfig(str, hint, i3);

			LibraryLayouts.Scaffold(p3, rd2, af, null,
					null, coverItem, mList2, sortItems,
					null, searchField, null,
					ComposeFunctions.rememberComposableLambda(-80671615, new TrackListLambda(nt, f22, mList, nSet, b2, dq, yj), composer),
					composer, (y & 0x380), 48, 1304);
		}

		RecomposeScope h = composer.endRestartGroup();
		if (h != null) {
			h.block = new PlaylistHeaderUpdate(nt, nSet, af, af2, af3, mList, str, sortOrder, descending, i3, i4, dq, yj, i);
		}

	}

	/**
	 * Draws a clickable playlist card with a cover image, the title and, when the playlist has
	 * tracks, a count line. Bit 8 of i2 means str was not supplied, so its change flag is fixed
	 * and label is forced to null inside the body. A null label shows the formatted song count,
	 * and a non-null label replaces it. z selects a fixed image height of 112 instead of a square.
	 */
	public static final void ShowAlbumCard(Playlist nl, boolean z, Modifier modifier, String str, Function0 af, ComposerImpl composer, int i, int i2) {

		nl.getClass();
		int i3 = nl.trackCount;
		af.getClass();

		composer.startRestartGroup(329128013);

		int y = i | (composer.changedInstance(nl) ? 4 : 2)
				| (composer.changed(z) ? 32 : 16)
				| (composer.changed(modifier) ? 256 : 128);

		String label;
		if ((i2 & 8) != 0) {
			y |= 3072;
			label = str;
		} else {
			label = str;
			y |= composer.changed(str) ? 2048 : 1024;
		}

		y |= (composer.changedInstance(af) ? 16384 : 8192);

		if (!composer.shouldExecute((y & 1), (y & 0x2493) != 9362)) {

			composer.skipToGroupEnd();

		} else {

			if ((i2 & 8) != 0) {
				label = null;
			}

			ThemeColors f23 = (ThemeColors) composer.consume(LocalThemeColors.LOCAL);

			long m = HighlightColors.shift(f23.text);
			long n = HighlightColors.shift(f23.secondaryText);

			Modifier cq = Paddings.all(Clickables.clickable(ModifierUtils.ignored(modifier, f23, 18, composer, 4), false, null, af, 15), 8.0F);
			MeasurePolicy columnPolicy = ColumnLayouts.columnMeasurePolicy(Arrangements.TOP, IconResources.START, composer, 0);
			int hashCode = Long.hashCode(composer.compoundKeyHash);
			LocalsMap localMap = composer.currentCompositionLocalMap();
			Modifier ho3 = ModifierUtils.materializeModifier(composer, cq);
			LayoutNodes.CONSTRUCTOR.getClass();
			composer.startReusableNode();
			if (composer.inserting) {
				composer.createNode(LayoutNodes.CONSTRUCTOR);
			} else {
				composer.useNode();
			}
			Updater.set(NodeSetters.setMeasurePolicy, composer, columnPolicy);
			Updater.set(NodeSetters.setLocals, composer, localMap);
			Integer integer = hashCode;
			Updater.set(NodeSetters.setKeyHash, composer, integer);
			Updater.applyKeyHash(composer, NodeSetters.applyKeyHash);
			Updater.set(NodeSetters.setModifier, composer, ho3);

			String coverUrl = nl.coverUrl;
			Modifier seed = EmptyModifierChain.INSTANCE;
			AsyncImages.image(coverUrl, null,
					HighlightColors.background(ModifierUtils.ignored(SizeModifiers.fillMaxWidth(seed, 1.0F).then(z ? SizeModifiers.height(seed, 112.0F) : ShapeKit.square(seed)), RoundedShapes.rounded(13.0F)),
					ColorAlpha.withAlpha(HighlightColors.shift(f23.accent), 0.18F), ShapeKit.RECTANGLE), 320, 0, ComposeFunctions.rememberComposableLambda(-1064149512, new CoverLambda(nl, m, (byte) 0), composer), composer,
					199728, 16);
			Components.Spacer(composer, SizeModifiers.height(seed, 6.0F));
			TextComposable.Text(nl.title, null, m, UnitMath.sp(12.5), null, null, 0L, null, 0L, 2, false, 1, 0, null, null, composer, 24576, 24960,
					241642);

			// Playlists with a track count of zero or less get no count line, even when a label
			// was given.
			if (i3 > 0) {
				composer.startReplaceGroup(1569171747);
				String countText;
				if (label == null) {
					composer.startReplaceGroup(-365022366);
					countText = ResourceStrings.formattedString(R.string.netease_songs_unit, new Object[]{i3}, composer);
					composer.endGroup(false);
				} else {
					composer.startReplaceGroup(-365022738);
					composer.endGroup(false);
					countText = label;
				}
				TextComposable.Text(countText, null, n, UnitMath.sp(10), null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 24576, 0,
						262122);
				composer.endGroup(false);
			} else {
				composer.startReplaceGroup(1569362335);
				composer.endGroup(false);
			}
			composer.endGroup(true);
		}

		RecomposeScope listenerSlot = composer.endRestartGroup();
		if (listenerSlot != null) {
			listenerSlot.block = new AlbumCardUpdate(nl, z, modifier, label, af, i, i2);
		}
	}

	/**
	 * Draws a clickable row with a 44-unit cover and a column holding the title and the formatted
	 * track count; the row spaces its children 10 units apart and centers them vertically. The two
	 * closing endGroup(true) calls end the column node and then the row node, in that order.
	 */
	public static final void ShowSongCountLabel(Playlist nl, Function0 af, ComposerImpl composer, int i) {

		nl.getClass();
		af.getClass();

		composer.startRestartGroup(-117176499);

		int y = i | (composer.changedInstance(nl) ? 4 : 2) | (composer.changedInstance(af) ? 32 : 16);

		if (!composer.shouldExecute((y & 1), (y & 0x13) != 18)) {

			composer.skipToGroupEnd();

		} else {

			ThemeColors f22 = (ThemeColors) composer.consume(LocalThemeColors.LOCAL);
			long m = HighlightColors.shift(f22.text);
			long n = HighlightColors.shift(f22.secondaryText);

			Modifier seed = EmptyModifierChain.INSTANCE;
			Modifier cq = Paddings.symmetric(Clickables.clickable(ModifierUtils.ignored(SizeModifiers.fillMaxWidth(seed, 1.0F), f22, 16, composer, 4), false, null, af, 15), 10.0F, 7.0F);
			VerticalAlign centerVertically = IconResources.CENTER_V;
			MeasurePolicy rowPolicy = RowLayouts.rowMeasurePolicy(new SpacedArrangement(10.0F, true, new ErrorReporter((byte) 4)), centerVertically, composer, 54);
			int hashCode = Long.hashCode(composer.compoundKeyHash);
			LocalsMap localMap = composer.currentCompositionLocalMap();
			Modifier ho1 = ModifierUtils.materializeModifier(composer, cq);
			LayoutNodes.CONSTRUCTOR.getClass();
			composer.startReusableNode();
			boolean inserting = composer.inserting;
			Function0 constructor = LayoutNodes.CONSTRUCTOR;
			if (inserting) {
				composer.createNode(constructor);
			} else {
				composer.useNode();
			}
			Function2 setPolicy = NodeSetters.setMeasurePolicy;
			Updater.set(setPolicy, composer, rowPolicy);
			Function2 setLocalMap = NodeSetters.setLocals;
			Updater.set(setLocalMap, composer, localMap);
			Integer integer = hashCode;
			Function2 setKeyHash = NodeSetters.setKeyHash;
			Updater.set(setKeyHash, composer, integer);
			Function2 setCompositeHash = NodeSetters.applyKeyHash;
			Updater.applyKeyHash(composer, setCompositeHash);
			Function2 setModifier = NodeSetters.setModifier;
			Updater.set(setModifier, composer, ho1);

			AsyncImages.image(nl.coverUrl, null, HighlightColors.background(ModifierUtils.ignored(SizeModifiers.size(seed, 44.0F), RoundedShapes.rounded(12.0F)), ColorAlpha.withAlpha(HighlightColors.shift(f22.accent), 0.16F), ShapeKit.RECTANGLE), 128, 0,
					ComposeFunctions.rememberComposableLambda(-1201091244, new CoverLambda(nl, m, (byte) 1), composer), composer, 199728, 16);

			WeightModifier weight = new WeightModifier(1.0F, true);
			MeasurePolicy columnPolicy = ColumnLayouts.columnMeasurePolicy(Arrangements.TOP, IconResources.START, composer, 0);
			int hashCode1 = Long.hashCode(composer.compoundKeyHash);
			LocalsMap localMap1 = composer.currentCompositionLocalMap();
			Modifier ho3 = ModifierUtils.materializeModifier(composer, weight);
			composer.startReusableNode();
			if (composer.inserting) {
				composer.createNode(constructor);
			} else {
				composer.useNode();
			}
			Updater.set(setPolicy, composer, columnPolicy);
			Updater.set(setLocalMap, composer, localMap1);
			Updater.setCompositeKeyHash(hashCode1, composer, setKeyHash, composer, setCompositeHash);
			Updater.set(setModifier, composer, ho3);

			TextComposable.Text(nl.title, null, m, UnitMath.sp(14), null, null, 0L, null, 0L, 2, false, 1, 0, null, null, composer, 24576, 24960,
					241642);
			TextComposable.Text(ResourceStrings.formattedString(R.string.netease_songs_unit, new Object[]{nl.trackCount}, composer), null, n, UnitMath.sp(11), null, null, 0L, null,
					0L, 0, false, 0, 0, null, null, composer, 24576, 0, 262122);
			composer.endGroup(true);
			composer.endGroup(true);
		}

		RecomposeScope listenerSlot = composer.endRestartGroup();
		if (listenerSlot != null) {
			listenerSlot.block = new CollectorLambda(nl, af, i, (byte) 8);
		}
	}

	/**
	 * Obtains a PlayerViewModel from the current ViewModelStoreOwner using a factory map keyed by
	 * the view-model class, whose creator lambda is remembered once. It then points the view
	 * model's source at o through a WeakReference, so the view model does not keep o reachable,
	 * and lets o render the view model's uiState with functionBlock. When no owner is provided,
	 * the error is reported and the function returns.
	 */
	public static final void ShowViewModelContent(SaveableStateHolder o, Function2 functionBlock, ComposerImpl composer, int i) {

		composer.startRestartGroup(832919318);

		int y = (composer.changedInstance(o) ? 4 : 2) | i;

		if (!composer.shouldExecute((y & 1), (y & 0x13) != 18)) {

			composer.skipToGroupEnd();

		} else {

			Object value = composer.rememberedValue();

			if (value == ComposerSentinels.EMPTY) {

				value = new SequenceFilter((byte)19);
				composer.updateRememberedValue(value);
			}

			Function1 hd = (Function1) value;

			ViewModelStoreOwner h2 = ModelLookup.currentOwner(composer);

			if (h2 == null) {

				ErrorReporter.reportMissing("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
				return;
			}

			kotlin.reflect.KClass coVar = Reflection.getOrCreateKotlinClass(PlayerViewModel.class);

			FactoryBuilder factoryBuilder = new FactoryBuilder((byte)0);
			factoryBuilder.put(Reflection.getOrCreateKotlinClass(PlayerViewModel.class), hd);

			PlayerViewModel playerViewModel = (PlayerViewModel) ModelLookup.viewModel(coVar, h2, factoryBuilder.build(),
					ModelLookup.defaultExtrasOf(h2), composer);

			KClassHelper coVar2 = new KClassHelper(0);

			coVar2.reference = new WeakReference<>(o);
			playerViewModel.source = coVar2;

			o.render(playerViewModel.uiState, functionBlock, composer, y << 6 & 896 | 48);
		}

		RecomposeScope h3 = composer.endRestartGroup();

		if (h3 != null) {

			h3.block = new CollectorLambda(o, functionBlock, i, (byte)5);
		}
	}

	/**
	 * Draws one song row: a 40-unit cover with a placeholder built from i, the title, an artist
	 * and album line, then optional heart, blocked and VIP badges. af2 and af are both handed to
	 * combinedClickable. Blocked songs get 0.45 instead of 1.0 in the row modifier.
	 */
	public static final void ShowSongRow(Song2 nd, int i, boolean z, Function0 af, Function0 af2, ComposerImpl composer, int i2) {

		RectShape rectangle = ShapeKit.RECTANGLE;
		boolean z2 = nd.blocked;
		af.getClass();
		af2.getClass();

		composer.startRestartGroup(-2089126242);

		int i8;
		// A change flag is computed only when the caller left that parameter's bits clear; bits
		// the caller already supplied are used as they are.
		if ((i2 & 6) == 0) {
			i8 = (composer.changedInstance(nd) ? 4 : 2) | i2;
		} else {
			i8 = i2;
		}
		if ((i2 & 48) == 0) {
			i8 |= composer.changed(i) ? 32 : 16;
		}
		if ((i2 & 384) == 0) {
			i8 |= composer.changed(z) ? 256 : 128;
		}
		if ((i2 & 3072) == 0) {
			i8 |= composer.changedInstance(af) ? 2048 : 1024;
		}
		if ((i2 & 24576) == 0) {
			i8 |= composer.changedInstance(af2) ? 16384 : 8192;
		}

		if (!composer.shouldExecute((i8 & 1), (i8 & 0x2493) != 9362)) {

			composer.skipToGroupEnd();

		} else {

			ThemeColors sVar = (ThemeColors) composer.consume(LocalThemeColors.LOCAL);
			long textColor = sVar.text;
			long m = HighlightColors.shift(textColor);
			long n = HighlightColors.shift(sVar.secondaryText);

			Modifier seed = EmptyModifierChain.INSTANCE;
			Modifier cq = Paddings.symmetric(Clickables.combinedClickable(ModifierUtils.ignored(ModifierUtils.ignored(SizeModifiers.fillMaxWidth(seed, 1.0F), z2 ? 0.45F : 1.0F), sVar, 16, composer, 4), af2, af), 10.0F, 7.0F);
			VerticalAlign centerVertically = IconResources.CENTER_V;
			MeasurePolicy rowPolicy = RowLayouts.rowMeasurePolicy(new SpacedArrangement(10.0F, true, new ErrorReporter((byte) 4)), centerVertically, composer, 54);
			int hashCode = Long.hashCode(composer.compoundKeyHash);
			LocalsMap localMap = composer.currentCompositionLocalMap();
			Modifier ho1 = ModifierUtils.materializeModifier(composer, cq);
			LayoutNodes.CONSTRUCTOR.getClass();
			composer.startReusableNode();
			boolean inserting = composer.inserting;
			Function0 constructor = LayoutNodes.CONSTRUCTOR;
			if (inserting) {
				composer.createNode(constructor);
			} else {
				composer.useNode();
			}
			Function2 setPolicy = NodeSetters.setMeasurePolicy;
			Updater.set(setPolicy, composer, rowPolicy);
			Function2 setLocalMap = NodeSetters.setLocals;
			Updater.set(setLocalMap, composer, localMap);
			Integer integer = hashCode;
			Function2 setKeyHash = NodeSetters.setKeyHash;
			Updater.set(setKeyHash, composer, integer);
			Function2 setCompositeHash = NodeSetters.applyKeyHash;
			Updater.applyKeyHash(composer, setCompositeHash);
			Function2 setModifier = NodeSetters.setModifier;
			Updater.set(setModifier, composer, ho1);

			AsyncImages.image(nd.coverUrl, null, HighlightColors.background(ModifierUtils.ignored(SizeModifiers.size(seed, 40.0F), RoundedShapes.rounded(12.0F)), ColorAlpha.withAlpha(HighlightColors.shift(sVar.accent), 0.16F), rectangle), 128, 0,
					ComposeFunctions.rememberComposableLambda(-1391680411, new IconLambda((byte) 0, i, m), composer), composer, 199728, 16);

			WeightModifier weight = new WeightModifier(1.0F, true);
			MeasurePolicy columnPolicy = ColumnLayouts.columnMeasurePolicy(Arrangements.TOP, IconResources.START, composer, 0);
			int hashCode1 = Long.hashCode(composer.compoundKeyHash);
			LocalsMap localMap1 = composer.currentCompositionLocalMap();
			Modifier ho3 = ModifierUtils.materializeModifier(composer, weight);
			composer.startReusableNode();
			if (composer.inserting) {
				composer.createNode(constructor);
			} else {
				composer.useNode();
			}
			Updater.set(setPolicy, composer, columnPolicy);
			Updater.set(setLocalMap, composer, localMap1);
			Updater.setCompositeKeyHash(hashCode1, composer, setKeyHash, composer, setCompositeHash);
			Updater.set(setModifier, composer, ho3);

			TextComposable.Text(nd.title, null, m, UnitMath.sp(14), FontWeights.STRONG, null, 0L, null, 0L, 2, false, 1, 0, null, null, composer, 1597440, 24960,
					241578);

			// Artist and album are joined with " · " after blank parts are dropped, so a blank
			// album leaves just the artist with no separator.
			Iterable parts = CommonUtils.asListOrEmpty(new String[]{nd.artist, nd.album});
			ArrayList nonBlank = new ArrayList<>();
			for (Object part : parts) {
				if (!StringHelpers.isBlank((String) part)) {
					nonBlank.add(part);
				}
			}
			TextComposable.Text(JoinUtils.joinToString(nonBlank, " \u00b7 ", null, null, null, 62), null, n, UnitMath.sp(11), null, null, 0L, null, 0L, 2,
					false, 1, 0, null, null, composer, 24576, 24960, 241642);
			composer.endGroup(true);

			if (z) {
				composer.startReplaceGroup(3640568);
				long heartSize = UnitMath.sp(12);
				TextComposable.Text("\u2764", null, BoolHashMixer.highlightColor(sVar, sVar), heartSize, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer,
						24582, 0, 262122);
				composer.endGroup(false);
			} else {
				composer.startReplaceGroup(3727368);
				composer.endGroup(false);
			}

			if (z2) {
				composer.startReplaceGroup(3780130);
				String blockedText = ResourceStrings.stringResource(R.string.netease_blocked, composer);
				long badgeSize = UnitMath.sp(9.5);
				TextComposable.Text(blockedText, Paddings.symmetric(HighlightColors.background(ModifierUtils.ignored(seed, RoundedShapes.rounded(999.0F)), ColorAlpha.withAlpha(HighlightColors.shift(textColor), 0.08F), rectangle), 6.0F, 2.0F), n, badgeSize, null,
						null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 24576, 0, 262120);
				composer.endGroup(false);
			} else {
				composer.startReplaceGroup(4164840);
				composer.endGroup(false);
			}

			if (nd.vip) {
				composer.startReplaceGroup(4213386);
				long badgeSize = UnitMath.sp(9.5);
				long badgeColor = BoolHashMixer.highlightColor(sVar, sVar);
				TextComposable.Text("VIP", Paddings.symmetric(HighlightColors.background(ModifierUtils.ignored(seed, RoundedShapes.rounded(999.0F)), ColorAlpha.withAlpha(HighlightColors.shift(textColor), 0.1F), rectangle), 6.0F, 2.0F), badgeColor, badgeSize, null,
						null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 24582, 0, 262120);
				composer.endGroup(false);
			} else {
				composer.startReplaceGroup(4590408);
				composer.endGroup(false);
			}
			composer.endGroup(true);
		}

		RecomposeScope listenerSlot = composer.endRestartGroup();
		if (listenerSlot != null) {
			listenerSlot.block = new SongRowUpdate(nd, i, z, af, af2, i2, (byte) 0);
		}
	}

	/**
	 * Reports an error for any level below 1, so 0 and negative values are rejected while 1
	 * passes.
	 */
	public static final void checkParallelism(int i) {

		if (i < 1) {
			ErrorReporter.reportError(BoolHashMixer.toStringOrDefault(i, "Expected positive parallelism level, but got "));
		}
	}

	/**
	 * Scans only the direct child elements and returns the first one whose name from
	 * getElementName equals str, or null when none does; deeper descendants are not searched.
	 */
	public static final Element findChildElement(Element element, String str) {

		Object obj;
		ArrayList elements = getChildElements(element);

		int size = elements.size();
		int i = 0;
		while (true) {
			if (i >= size) {
				obj = null;
				break;
			}

			obj = elements.get(i);
			i++;

			if (getElementName((Element) obj).equals(str)) {
				break;
			}
		}

		return (Element) obj;
	}

	/**
	 * Returns the element children of element in document order, dropping text, comment and other
	 * non-element nodes. The child list is indexed from 0 up to its length, each node is fetched
	 * with item, and only Element instances are kept.
	 */
	public static final ArrayList getChildElements(Element element) {

		NodeList nodes = element.getChildNodes();
		int length = nodes.getLength();
		IndexRange indexes = CommonOps.rangeUntil(0, length);
		NodeList childNodes = element.getChildNodes();
		childNodes.getClass();

		ArrayList nodes2 = new ArrayList<>(CollectionSizes.collectionSizeOrDefault(indexes, 10));
		Iterator elements = indexes.iterator();

		while (((IteratorMarker) elements).hasNext) {
			nodes2.add(childNodes.item(((RangeIterator) elements).nextInt()));
		}

		ArrayList elements2 = new ArrayList<>();
		int length3 = nodes2.size();
		int i = 0;
		while (i < length3) {

			Object obj = nodes2.get(i);
			i++;

			if (obj instanceof Element) {
				elements2.add(obj);
			}
		}

		return elements2;
	}

	/**
	 * Clips drawing to the layout's size unless the layout has no content or its input's overflow
	 * value is 3. size packs the width in its high 32 bits and the height in its low 32 bits, both
	 * used here as whole numbers.
	 */
	public static final void drawLayoutBackground(RenderResult at, LayoutResult hRVar) {

		if (hRVar.hasContent()) {

			if (hRVar.layoutInput.overflow != 3) {

				long size = hRVar.size;
				at.clipRect(0.0F, 0.0F, (int) (size >> 32), (int) (size & 4294967295L), 1);
			}
		}
	}

	/**
	 * Finds a result column by its exact name, then retries with the name wrapped in backticks,
	 * and returns -1 when neither matches. Example: for "name" it first looks for name, then for
	 * `name`. The first match wins when names repeat.
	 */
	public static final int getColumnIndex(SqliteStatement query, String str) {

		query.getClass();

		int count = query.getColumnCount();
		int i = 0;
		int idx = -1;

		while (true) {
			if (i >= count) {
				break;
			}

			if (!str.equals(query.getColumnName(i))) {
				i++;
			} else {
				idx = i;
				break;
			}
		}

		if (idx >= 0) {
			return idx;
		}

		String str2 = "`" + str + "`";
		int count2 = query.getColumnCount();
		int i2 = 0;
		idx = -1;

		while (true) {
			if (i2 >= count2) {
				break;
			}
			if (!str2.equals(query.getColumnName(i2))) {
				i2++;
			} else {
				idx = i2;
				break;
			}
		}

		if (idx >= 0) {
			return idx;
		}

		return -1;
	}

	/**
	 * For Horizontal the four packed sides keep their order; for any other orientation the first
	 * slot takes end, the second bottom, the third left and the fourth top.
	 */
	public static long getDirectionalInsets(long a, AxisOrientation b) {

		boolean h = b == AxisOrientation.Horizontal;
		int start = h ? DirectionalInsets.left(a) : DirectionalInsets.end(a);
		int endStart = h ? DirectionalInsets.top(a) : DirectionalInsets.bottom(a);
		int endEnd = h ? DirectionalInsets.end(a) : DirectionalInsets.left(a);
		int bottomEnd = h ? DirectionalInsets.bottom(a) : DirectionalInsets.top(a);

		return InsetsFactory.create(start, endStart, endEnd, bottomEnd);
	}

	/**
	 * Builds insets whose first slot is 0, second is a's top, third is a's end only when bit 4 of
	 * i is set (otherwise 0), and fourth is a's bottom.
	 */
	public static long getVerticalInsets(int i, long a) {

		boolean h = (i & 4) != 0;

		int start = DirectionalInsets.top(a);

		int endTop = h ? DirectionalInsets.end(a) : 0;
		int endBottom = DirectionalInsets.bottom(a);
		int bottomTop = 0;

		return InsetsFactory.create(bottomTop, start, endTop, endBottom);
	}

	/**
	 * Appends to arrayList every descendant of element whose name equals str, depth first, with
	 * each match added before its own children; element itself is never tested. Recursion depth
	 * grows with the depth of the tree.
	 */
	public static final void collectElementsByName(String str, ArrayList arrayList, Element element) {

		ArrayList elements = getChildElements(element);

		int size = elements.size();
		int i = 0;
		while (i < size) {

			Object obj = elements.get(i);
			i++;
			Element element2 = (Element) obj;

			if (getElementName(element2).equals(str)) {
				arrayList.add(element2);
			}

			collectElementsByName(str, arrayList, element2);
		}
	}

	/**
	 * Draws an oval with color j and radius argument f / 2, centered vertically, with its right
	 * edge f2 inside the canvas's right side. Example: width 100, height 40, f 20 and f2 4 give
	 * the center (86, 20). The center is packed as float bits, x in the high half and y in the low
	 * half.
	 */
	public static final void drawCenteredText(CanvasScope scope, long j, float f, float f2) {

		float w = f / 2.0F;

		float f3 = Float.intBitsToFloat((int) (scope.size() >> 32)) - w - f2;
		float f4 = Float.intBitsToFloat((int) (scope.size() & 4294967295L)) / 2.0F;

		CanvasScope.drawOval(scope, j, w, (long) Float.floatToRawIntBits(f3) << 32 | Float.floatToRawIntBits(f4) & 4294967295L, null, 120);

	}

	/**
	 * Paints an already laid-out text with brush cb inside a saved draw state, clipping first
	 * through drawLayoutBackground. The span's shadow, decoration and draw style are passed
	 * through to the painter. The finally block restores the saved state even if painting throws,
	 * so later draws don't inherit the transform.
	 */
	public static void drawTextBlock(CanvasScope sqLiteConnection, LayoutResult xt, BrushSpec cb) {

		LayoutInput zt = xt.layoutInput;
		SpanAttrs a = zt.style.spanStyle;

		ShadowStyle n = a.shadow;
		TextDecor m = a.decoration;
		StrokeStyle p = a.drawStyle;

		DrawState drawContext = sqLiteConnection.drawContext();

		long b2 = drawContext.save();
		drawContext.transform().apply();

		try {

			RenderResult canvas = (RenderResult) drawContext.canvas;
			canvas.translate(Float.intBitsToFloat(0), Float.intBitsToFloat(0));
			drawLayoutBackground(canvas, xt);

			TextLayoutPainter gs = xt.paragraphs;
			// The NaN test is always false, so the alpha passed on is always the span foreground's
			// alpha.
			float floatBitsTB = !Float.isNaN(Float.NaN) ? Float.NaN : zt.style.spanStyle.foreground.alpha();
			HighlightColors.drawStacked(gs, sqLiteConnection.drawContext().transform(), cb, floatBitsTB, n, m, p);

		} finally {
			IntHashMixer.restoreState(drawContext, b2);
		}
	}

	/**
	 * Measures str with style and draws it at offset j2, whose x and y are float bits in the high
	 * and low 32 bits. When j gives a width, the text is measured at exactly that width rounded
	 * up; otherwise it may use up to the canvas width minus the x offset, never below 0. Height
	 * follows the same rule. Example: a canvas 300 wide, an x offset of 40 and no width in j give
	 * a width range of 0 to 260.
	 */
	public static void drawLabel(ColorPainter j3, LabelMeasurer measurer, String str, long j2, LabelStyle style, long j) {

		BiMarker xu = new BiMarker(str);

		int minHeight = 0;
		int minWidth;
		int maxWidth;
		int widthBits;

		// 9205357640488583168L marks an unspecified size
		if (j != 9205357640488583168L && !Float.isNaN(Float.intBitsToFloat(widthBits = (int) (j >> 32)))) {
			minWidth = Math.round((float) Math.ceil(Float.intBitsToFloat(widthBits)));
			maxWidth = minWidth;
		} else {
			int h2 = Math.round((float) Math.ceil(Float.intBitsToFloat((int) (j3.size() >> 32))
					- Float.intBitsToFloat((int) (j2 >> 32))));
			maxWidth = h2 < 0 ? 0 : h2;
			minWidth = 0;
		}

		int heightBits;
		int maxHeight;

		if (j != 9205357640488583168L && !Float.isNaN(Float.intBitsToFloat(heightBits = (int) (j & 4294967295L)))) {
			minHeight = Math.round((float) Math.ceil(Float.intBitsToFloat(heightBits)));
			maxHeight = minHeight;
		} else {
			maxHeight = Math.round((float) Math.ceil(Float.intBitsToFloat((int) (j3.size() & 4294967295L))
					- Float.intBitsToFloat((int) (j2 & 4294967295L))));
			// A negative remaining height is clamped to minHeight, which is 0 on this branch.
			if (maxHeight < 0) {
				maxHeight = minHeight;
			}
		}

		LayoutResult zt = TextMeasureHost.measure(measurer, xu, style, true, Integer.MAX_VALUE, InsetsFactory.create(minWidth, maxWidth, minHeight, maxHeight), j3.getLayoutDirection(), j3, 1568);
		DrawState drawContext = j3.drawContext();
		long b2 = drawContext.save();
		drawContext.transform().apply();

		try {

			RenderResult canvas = (RenderResult) drawContext.canvas;
			canvas.translate(Float.intBitsToFloat((int) (j2 >> 32)), Float.intBitsToFloat((int) (j2 & 4294967295L)));
			drawLayoutBackground(canvas, zt);

			TextLayoutPainter.paint(zt.paragraphs, j3.drawContext().transform(), 0L, null, null, null, 30);

		} finally {
			IntHashMixer.restoreState(drawContext, b2);
		}
	}

	/**
	 * Looks for the next match from index i and wraps the matcher with the searched text, or
	 * returns null when there is none. A negative i, or one greater than the input length, makes
	 * Matcher.find throw.
	 */
	public static final SearchMatch findMatcherFrom(Matcher matcher, int i, CharSequence charSequence) {

		if (!matcher.find(i)) {
			return null;
		}

		return new SearchMatch(matcher, charSequence);
	}

	public static LineEntry readLineEntry(LineReader an) {

		an.advance();
		String e = an.nextValue();

		return new LineEntry(e, (byte)3);
	}

	/**
	 * Chooses how to locate offset i. When i shares a line with the character before or after it,
	 * the character's bounding box is returned; otherwise, and always for empty text, the cursor
	 * rectangle is returned. Example: in "ab" on one line, offset 0 shares its line with offset 1
	 * and gets the bounding box.
	 */
	public static final BoundsRect resolveCursorBias(LayoutResult hRVar, int i) {

		LayoutInput ztVar = hRVar.layoutInput;
		TextLayoutPainter gsVar = hRVar.paragraphs;

		if (ztVar.text.value.length() != 0) {
			int line = gsVar.lineForOffset(i);
			if (i != 0 && line == gsVar.lineForOffset(i - 1)
					|| i != ztVar.text.value.length() && line == gsVar.lineForOffset(i + 1)) {
				return hRVar.boundingBox(i);
			}
		}
		return hRVar.cursorRect(i);
	}

	/**
	 * Takes the 5-bit chunk at shift i2: for i = 0b1100000 and i2 = 5 the result is 3. The mask
	 * keeps the result within 0 to 31 even for a negative i.
	 */
	public static final int extractBits(int i, int i2) {
		return (i >> i2) & 31;
	}

	/**
	 * Returns a new array two longer than objArr, with obj at index i and obj2 at i + 1, the two
	 * copy calls filling the remaining slots from objArr. i must lie between 0 and objArr.length.
	 */
	public static final Object[] insertTwoElements(Object[] objArr, int i, Object obj, Object obj2) {

		Object[] numArr = new Object[objArr.length + 2];
		Asymmetric.copyIntoDefault(0, i, 6, objArr, numArr);
		Asymmetric.copyInto(i + 2, i, objArr.length, objArr, numArr);
		numArr[i] = obj;
		numArr[i + 1] = obj2;
		return numArr;
	}

	/**
	 * Prefers the namespace-aware local name. When that is null or empty, it falls back to the
	 * node name, which is passed to a helper with ':' and the whole name as the default.
	 */
	public static final String getElementName(Element e) {

		String lc = e.getLocalName();
		if (lc != null) {

			lc = !(lc.length() <= 0) ? lc : null;

			if (lc != null) {
				return lc;
			}
		}

		String mNodeName = e.getNodeName();
		mNodeName.getClass();

		return StringHelpers.substringAfterChar(mNodeName, ':', mNodeName);
	}

	/**
	 * Parses a status line in one of three forms: HTTP/1.x, ICY (mapped to HTTP/1.0) and
	 * SOURCETABLE (mapped to HTTP/1.1). c is where the three-digit code starts: 9, 4 and 12
	 * respectively. Example: "HTTP/1.1 404 Not Found" gives HTTP/1.1, code 404 and reason "Not
	 * Found". Any deviation throws ProtocolException carrying the whole line.
	 */
	public static okhttp3.internal.http.StatusLine parseStatusLine(String statusLine) throws ProtocolException {

		okhttp3.Protocol httpVersion;
		int codeStartIndex;
		int c;

		if (Numbers.startsWith(statusLine, "HTTP/1.", false)) {

			// The version digit sits at index 7 and a space must follow at index 8; only digits 0
			// and 1 are accepted, so "HTTP/1.2 200" throws.
			if (statusLine.length() < 9 || statusLine.charAt(8) != ' ') {
				throw new ProtocolException("Unexpected status line: " + statusLine);
			}

			int a = statusLine.charAt(7) - '0';
			if (a == 0) {
				httpVersion = okhttp3.Protocol.HTTP_1_0;
			} else if (a == 1) {
				httpVersion = okhttp3.Protocol.HTTP_1_1;
			} else {
				throw new ProtocolException("Unexpected status line: " + statusLine);
			}

			c = 9;
		} else if (Numbers.startsWith(statusLine, "ICY ", false)) {

			httpVersion = okhttp3.Protocol.HTTP_1_0;
			c = 4;
		} else {

			if (!Numbers.startsWith(statusLine, "SOURCETABLE ", false)) {
				throw new ProtocolException("Unexpected status line: " + statusLine);
			}

			httpVersion = okhttp3.Protocol.HTTP_1_1;
			c = 12;
		}

		int g = statusLine.length();
		codeStartIndex = c + 3;
		if (g < codeStartIndex) {
			throw new ProtocolException("Unexpected status line: " + statusLine);
		}

		String rawCode = statusLine.substring(c, codeStartIndex);
		Integer codeNumber = Numbers.parseIntOrNull(10, rawCode);

		if (codeNumber == null) {
			throw new ProtocolException("Unexpected status line: " + statusLine);
		}

		int code = codeNumber;
		String reason = "";

		// A line that ends right after the code gets an empty reason; otherwise a space must
		// follow the code, so "HTTP/1.1 2000" throws.
		if (statusLine.length() > codeStartIndex) {
			if (statusLine.charAt(codeStartIndex) != ' ') {
				throw new ProtocolException("Unexpected status line: " + statusLine);
			}
			reason = statusLine.substring(c + 4);
		}

		return new okhttp3.internal.http.StatusLine(httpVersion, code, reason);
	}

	/**
	 * Reads image bytes from a data atom. The low 24 bits of the flags word select the type: 13
	 * gives image/jpeg, 14 gives image/png, and any other value is logged and returns null. After
	 * 4 more bytes are skipped, h minus 16 bytes, the header read so far, are read as the payload.
	 * A negative payload length or a non-data type logs a warning and returns null.
	 */
	public static CoverArt parseCoverArt(CssInput ca) {

		int h = ca.readSize();

		if (ca.readSize() == 1684108385) {

			int flags = ca.readSize();
			byte[] b = ArtworkDefaults.EMPTY_BYTES;
			flags &= 16777215;

			String str = null;
			if (flags == 13) {
				str = "image/jpeg";
			} else if (flags == 14) {
				str = "image/png";
			}

			if (str == null) {

				IntHashMixer.formatLog("Unrecognized cover art flags: ", "MetadataUtil", flags);
				return null;
			}

			ca.skip(4);
			h -= 16;
			if (h < 0) {
				Logger.warn("MetadataUtil", "Failed to parse cover art attribute");
				return null;
			}
			byte[] decodedByteString = new byte[h];
			ca.readBytes(decodedByteString, 0, h);

			return new CoverArt(str, null, 3, decodedByteString);
		}

		Logger.warn("MetadataUtil", "Failed to parse cover art attribute");

		return null;
	}
}
