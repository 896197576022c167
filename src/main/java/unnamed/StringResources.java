/*
 * Groups static helpers that share no state. decode reads a tab-separated queue text and reverses
 * the field encoding that escape produces through unescape. filterAndSort and isSizeSort both work
 * on SortOrder ordinals. getParentIntent builds on getParentActivityName, which uses sneakyThrow
 * to rethrow lookup failures. The other helpers collect context-menu items, turn strings into
 * OkHttp request bodies, copy vector group specs into shape trees, read a packet's bytes, move a
 * slot-table group between writers and fetch resource strings through a composer.
 */
package unnamed;

import kotlin.Result;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.graphics.Path;
import android.os.Bundle;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

public abstract class StringResources {
    public static final int NO_FLAGS = 0;
    public static final int NO_OPTIONS = 0;
    public static final int NO_STATE = 0;
    public static final int NO_MODE = 0;

    /**
     * Collects the items found below the node that pass every registered filter,
     * dropping leading, repeated and trailing end markers.
     */
    public static final ContextMenuData buildFlow(ContextMenuNode node) {
        // The holder gathers both the items and the filter functions while the descendants are
        // visited. Both lists are read only after the traversal ends.
        ContextMenuBuilder listenerHolder = new ContextMenuBuilder();
        // The reference to addFilter lets the visitor register filters on the holder during the
        // traversal.
        ContextMenuFilterRef functionReference = new ContextMenuFilterRef(1, listenerHolder, ContextMenuBuilder.class, "addFilter", "addFilter$foundation(Lkotlin/jvm/functions/Function1;)V", 0, (byte) 3);
        ContextMenuVisitor listenerAdapter = new ContextMenuVisitor(listenerHolder, (byte) 18);
        ContextMenuVisitor listenerAdapter2 = new ContextMenuVisitor(listenerAdapter, functionReference);
        // The traversal must finish before the loop below, because filters added late would
        // otherwise miss earlier items.
        ContextMenuNodes.visitDescendants(node, ContextMenuTraverseKey.INSTANCE, listenerAdapter2);
        ListBuilder builder = new ListBuilder();
        ListBuilder listBuilder = listenerHolder.items;
        Object[] objArr = listBuilder.content;
        int size = listBuilder.size;
        // The scan keeps two pieces of state. leading stays true until the first item that is not
        // a skipped leading marker. last holds the most recently accepted item. Example: [END, A,
        // END, END, B, END] yields A, END, B, END, and the trailing step then leaves [A, END, B].
        int i = 0;
        boolean leading = true;
        ListItem last = null;
        while (i < size) {
            ListItem listItem = (ListItem) objArr[i];
            EndMarker endMarker = EndMarker.INSTANCE;
            // End markers met while leading is still true are dropped outright.
            if (!leading || listItem != endMarker) {
                // A marker directly after an accepted marker is rejected, which collapses runs of
                // markers. last moves only on acceptance, so for [A, END, C, END] with C rejected
                // by a filter, the second END is also dropped.
                boolean accepted = listItem != endMarker || last != endMarker;
                // Filters apply only to real items, never to markers. The first filter that
                // returns false rejects the item.
                if (accepted && listItem != endMarker) {
                    ListBuilder listBuilder2 = listenerHolder.filters;
                    Object[] filters = listBuilder2.content;
                    int filterCount = listBuilder2.size;
                    for (int j = 0; j < filterCount; j++) {
                        if (!((Boolean) ((Function1) filters[j]).invoke(listItem)).booleanValue()) {
                            accepted = false;
                            break;
                        }
                    }
                }
                if (accepted) {
                    builder.add(listItem);
                    last = listItem;
                }
                // leading clears even when the item was rejected by a filter. A marker after a
                // rejected first item is therefore kept, and the trailing step may then remove it.
                leading = false;
            }
            i++;
        }
        // Duplicate markers cannot be accepted back to back, so at most one marker can trail and a
        // single removal is enough.
        ListItem lastOrNull = !builder.isEmpty() ? (ListItem) builder.content[builder.size - 1] : null;
        EndMarker end = EndMarker.INSTANCE;
        if (lastOrNull == end) {
            builder.removeAt(builder.size - 1);
        }
        // The read-only view is created once and cached on the builder, so later reads reuse it.
        ListBuilderView listBuilderView = builder.listView;
        if (listBuilderView == null) {
            listBuilderView = new ListBuilderView(builder, (byte) 0);
            builder.listView = listBuilderView;
        }
        return new ContextMenuData(listBuilderView);
    }

    public static RequestBody toRequestBody(String s, MediaType contentType) {
        // Fails with a NullPointerException when s is null.
        s.getClass();
        Charset charset = Charsets.UTF_8;
        // The charset defaults to UTF-8. A charset declared in the media type overrides it. If
        // none is declared, the type is rewritten with "; charset=utf-8", so "text/plain" becomes
        // "text/plain; charset=utf-8". If that text does not parse, the body is sent with no media
        // type.
        if (contentType != null) {
            Charset declared = contentType.charset();
            if (declared == null) {
                try {
                    contentType = MediaType.get(contentType + "; charset=utf-8");
                } catch (IllegalArgumentException unused) {
                    contentType = null;
                }
            } else {
                charset = declared;
            }
        }
        byte[] bytes = s.getBytes(charset);
        bytes.getClass();
        int length = bytes.length;
        // Offset 0 and the full length always pass this bounds check.
        okhttp3.internal.Util.checkOffsetAndCount(bytes.length, 0L, length);
        return RequestBody.create(bytes, contentType, 0, length);
    }

    /**
     * Recursively rebuilds the shape tree from a spec tree. Path specs become PathShape and group
     * specs become GroupShape, and each is inserted at the same index it has in spec.children.
     * Children of any other type are skipped. invalidate() follows each property change.
     */
    public static final void copyVectorGroup(final GroupShape group, GroupSpec spec) {
        List list = spec.children;
        int size = list.size();
        int i = 0;
        while (i < size) {
            final NodeSpec node = (NodeSpec) list.get(i);
            if (node instanceof PathSpec) {
                PathSpec pathSpec = (PathSpec) node;
                final PathShape pathShape = new PathShape();
                pathShape.pathData = pathSpec.pathData;
                // pathDirty, strokeDirty, trimPathDirty, matrixDirty and clipPathDirty each mark
                // the group of properties just changed, so only the affected derived data needs
                // recomputing.
                pathShape.pathDirty = true;
                pathShape.invalidate();
                // A fillType of 1 selects even-odd filling, and every other value selects nonzero
                // winding.
                pathShape.path.androidPath.setFillType(pathSpec.fillType == 1 ? Path.FillType.EVEN_ODD : Path.FillType.WINDING);
                pathShape.invalidate();
                pathShape.invalidate();
                pathShape.fill = pathSpec.fill;
                pathShape.invalidate();
                pathShape.fillAlpha = pathSpec.fillAlpha;
                pathShape.invalidate();
                pathShape.stroke = pathSpec.stroke;
                pathShape.invalidate();
                pathShape.strokeAlpha = pathSpec.strokeAlpha;
                pathShape.invalidate();
                pathShape.strokeLineWidth = pathSpec.strokeLineWidth;
                pathShape.strokeDirty = true;
                pathShape.invalidate();
                pathShape.strokeLineCap = pathSpec.strokeLineCap;
                pathShape.strokeDirty = true;
                pathShape.invalidate();
                pathShape.strokeLineJoin = pathSpec.strokeLineJoin;
                pathShape.strokeDirty = true;
                pathShape.invalidate();
                pathShape.strokeLineMiter = pathSpec.strokeLineMiter;
                pathShape.strokeDirty = true;
                pathShape.invalidate();
                pathShape.trimPathStart = pathSpec.trimPathStart;
                pathShape.trimPathDirty = true;
                pathShape.invalidate();
                pathShape.trimPathEnd = pathSpec.trimPathEnd;
                pathShape.trimPathDirty = true;
                pathShape.invalidate();
                pathShape.trimPathOffset = pathSpec.trimPathOffset;
                pathShape.trimPathDirty = true;
                pathShape.invalidate();
                group.insertAt(i, pathShape);
            } else if (node instanceof GroupSpec) {
                GroupSpec groupSpec = (GroupSpec) node;
                GroupShape childGroup = new GroupShape();
                childGroup.name = groupSpec.name;
                childGroup.invalidate();
                childGroup.rotation = groupSpec.rotation;
                childGroup.matrixDirty = true;
                childGroup.invalidate();
                childGroup.scaleX = groupSpec.scaleX;
                childGroup.matrixDirty = true;
                childGroup.invalidate();
                childGroup.scaleY = groupSpec.scaleY;
                childGroup.matrixDirty = true;
                childGroup.invalidate();
                childGroup.translationX = groupSpec.translationX;
                childGroup.matrixDirty = true;
                childGroup.invalidate();
                childGroup.translationY = groupSpec.translationY;
                childGroup.matrixDirty = true;
                childGroup.invalidate();
                childGroup.pivotX = groupSpec.pivotX;
                childGroup.matrixDirty = true;
                childGroup.invalidate();
                childGroup.pivotY = groupSpec.pivotY;
                childGroup.matrixDirty = true;
                childGroup.invalidate();
                childGroup.clipPathData = groupSpec.clipPathData;
                childGroup.clipPathDirty = true;
                childGroup.invalidate();
                // The child group is filled recursively before it is attached to its parent.
                copyVectorGroup(childGroup, groupSpec);
                group.insertAt(i, childGroup);
            }
            i++;
        }
    }

    /**
     * Expects a header line starting with "cybenor-queue-v1" with tab-separated position and mode
     * fields, then one tab-separated line per item. Blank lines are ignored. A missing or unknown
     * header gives an empty snapshot with position -1 and mode ListRepeat.
     */
    public static QueueSnapshot decode(String str) {
        // The text is split only on '\n', with no limit on the number of pieces.
        Iterable parts = StringsKt.split(str, new char[]{'\n'}, false, 0);
        List lines = new ArrayList();
        for (Object line : parts) {
            if (!StringUtils.isBlank((String) line)) {
                lines.add(line);
            }
        }
        String header = (String) IterableUtils.firstOrNull(lines);
        QueueMode queueMode = QueueMode.ListRepeat;
        if (header != null && IntParser.startsWith(header, "cybenor-queue-v1", false)) {
            List headerFields = StringsKt.split((CharSequence) lines.get(0), new String[]{"\t"}, false, 0);
            // Header field 1 is the position. A missing or non-numeric value gives -1. Example: a
            // header with "\t5\t" after the prefix gives position 5.
            String str2 = (String) IterableUtils.getOrNull(1, headerFields);
            Integer position = str2 != null ? IntParser.parseInteger(10, str2) : null;
            int intValue = position != null ? position.intValue() : -1;
            String str3 = (String) IterableUtils.getOrNull(2, headerFields);
            if (str3 != null) {
                Object valueOf;
                // valueOf throws for an unknown name. The failure is wrapped and then mapped to
                // null, so an unrecognised mode leaves ListRepeat in place.
                try {
                    valueOf = QueueMode.valueOf(str3);
                } catch (Throwable th) {
                    valueOf = new Result.Failure(th);
                }
                QueueMode queueMode2 = (QueueMode) (valueOf instanceof Result.Failure ? null : valueOf);
                if (queueMode2 != null) {
                    queueMode = queueMode2;
                }
            }
            Iterable remaining = IterableUtils.drop(lines, 1);
            ArrayList arrayList = new ArrayList();
            for (String str4 : (Iterable<String>) remaining) {
                List fields = StringsKt.split(str4, new String[]{"\t"}, false, 0);
                PlaybackItem playbackItem = null;
                // An item line needs at least seven tab-separated fields and a numeric field 0.
                // Any other line is silently skipped rather than aborting the decode.
                if (fields.size() >= 7) {
                    String str5 = (String) fields.get(0);
                    str5.getClass();
                    Integer id = IntParser.parseInteger(10, str5);
                    if (id != null) {
                        int intValue2 = id.intValue();
                        String unescape = unescape((String) fields.get(1));
                        String str6 = (String) IterableUtils.getOrNull(2, fields);
                        if (str6 == null) {
                            str6 = "";
                        }
                        String unescape2 = unescape(str6);
                        String str7 = (String) IterableUtils.getOrNull(3, fields);
                        if (str7 == null) {
                            str7 = "";
                        }
                        String unescape3 = unescape(str7);
                        String str8 = (String) IterableUtils.getOrNull(4, fields);
                        Integer number = str8 != null ? IntParser.parseInteger(10, str8) : null;
                        // A missing or non-numeric field 4 becomes 0.
                        int intValue3 = number != null ? number.intValue() : 0;
                        String unescape4 = unescape((String) fields.get(5));
                        String str9 = (String) IterableUtils.getOrNull(6, fields);
                        // Field 6 falls back to SortMode.Local when its name matches no constant.
                        SortMode sortMode = SortMode.Local;
                        if (str9 != null) {
                            Object valueOf2;
                            try {
                                valueOf2 = SortMode.valueOf(str9);
                            } catch (Throwable th2) {
                                valueOf2 = new Result.Failure(th2);
                            }
                            SortMode sortMode2 = (SortMode) (valueOf2 instanceof Result.Failure ? null : valueOf2);
                            if (sortMode2 != null) {
                                sortMode = sortMode2;
                            }
                        }
                        String str10 = (String) IterableUtils.getOrNull(7, fields);
                        if (str10 == null) {
                            str10 = "";
                        }
                        // An empty field 7 is stored as null rather than as an empty string.
                        String unescape5 = unescape(str10);
                        if (unescape5.length() == 0) {
                            unescape5 = null;
                        }
                        String str11 = (String) IterableUtils.getOrNull(8, fields);
                        if (str11 == null) {
                            str11 = "";
                        }
                        String unescape6 = unescape(str11);
                        if (unescape6.length() == 0) {
                            unescape6 = null;
                        }
                        // Field 8 is used only when the line has at least nine fields. Otherwise
                        // it is null.
                        String lastField = fields.size() >= 9 ? unescape6 : null;
                        playbackItem = new PlaybackItem(intValue2, unescape, unescape2, unescape3, intValue3, unescape4, unescape5, sortMode, null, lastField, 0L, 219072);
                    }
                }
                if (playbackItem != null) {
                    arrayList.add(playbackItem);
                }
            }
            // The position is taken as parsed, without comparison to the number of decoded items.
            return new QueueSnapshot(arrayList, intValue, queueMode);
        }
        return new QueueSnapshot(EmptyList.INSTANCE, -1, queueMode);
    }

    public static boolean equalsNullable(Object obj, Object obj2) {
        // Two nulls compare equal. A null and a non-null never do.
        return obj == obj2 || (obj != null && obj.equals(obj2));
    }

    public static String escape(String str) {
        // Backslashes are escaped first. Otherwise the backslashes introduced for tabs and
        // newlines would be doubled again. Example: a tab followed by a backslash becomes "\t\\".
        String escapedBackslashes = StringsKt.replace(str, "\\", "\\\\", false);
        String escapedTabs = StringsKt.replace(escapedBackslashes, "\t", "\\t", false);
        return StringsKt.replace(escapedTabs, "\n", "\\n", false);
    }

    public static final List filterAndSort(List list, SortOrder sortOrder, String str, boolean z, final Function1 daoQuery) {
        list.getClass();
        sortOrder.getClass();
        str.getClass();
        // The query is trimmed. An empty result skips filtering and passes the original list on
        // unchanged.
        final String query = StringUtils.trim(str).toString();
        List arrayList = list;
        if (query.length() != 0) {
            arrayList = new ArrayList();
            for (Object obj2 : list) {
                SearchFields fields = (SearchFields) daoQuery.invoke(obj2);
                // An element is kept when any of its three search fields contains the query,
                // ignoring case.
                if (StringsKt.contains(fields.primaryText, query, true) || StringsKt.contains(fields.secondaryText, query, true) || StringsKt.contains(fields.tertiaryText, query, true)) {
                    arrayList.add(obj2);
                }
            }
        }
        Comparator comparator;
        // Each of the five SortOrder ordinals builds its comparator from a pair of FieldSelector
        // instances over daoQuery.
        switch (sortOrder.ordinal()) {
            case 0:
                comparator = Dispatcher.compareBy(new FieldSelector(daoQuery, (byte) 10), new FieldSelector(daoQuery, (byte) 11));
                break;
            case 1:
                comparator = Dispatcher.compareBy(new FieldSelector(daoQuery, (byte) 12), new FieldSelector(daoQuery, (byte) 13));
                break;
            case 2:
                comparator = Dispatcher.compareBy(new FieldSelector(daoQuery, (byte) 14), new FieldSelector(daoQuery, (byte) 15));
                break;
            case 3:
                comparator = Dispatcher.compareBy(new FieldSelector(daoQuery, (byte) 16), new FieldSelector(daoQuery, (byte) 17));
                break;
            case 4:
                comparator = Dispatcher.compareBy(new FieldSelector(daoQuery, (byte) 18), new FieldSelector(daoQuery, (byte) 19));
                break;
            default:
                Unreachable.fail();
                return null;
        }
        // Reversing covers the whole comparator, so the second key also sorts in reverse.
        if (z) {
            comparator = comparator.reversed();
        }
        return IterableUtils.sortedWith(arrayList, comparator);
    }

    public static final void throwUnsupported(SerialWriter writer, PolymorphicBase reader, String str) {
        reader.keyType().getClass();
        Flows.checkState(1, null);
        ByteArrayHasher.checkNotNull(null, str);
        throw null;
    }

    public static final boolean isSizeSort(SortOrder sortOrder) {
        // True only for ordinals 3 and 4, the last two cases of filterAndSort's switch.
        if (sortOrder.ordinal() == 3 || sortOrder.ordinal() == 4) {
            return true;
        }
        return false;
    }

    /**
     * Reads the bytes between the packet's start and end bounds straight from its shared buffer.
     * Equal bounds give an empty array.
     */
    public static byte[] readPacketBytes(PacketData packet) {
        PacketBuffer buffer = packet.buffer();
        int lastOffset = buffer.lastOffset;
        // The read position is moved to the packet start for this read only. The finally block
        // restores the caller's offset even when the read fails.
        buffer.lastOffset = packet.bounds().start();
        byte[] bArr = new byte[packet.bounds().end() - packet.bounds().start()];
        try {
            buffer.readRaw(bArr.length, bArr);
            return bArr;
        } catch (BufferException e) {
            // Buffer failures are rethrown as PacketException, with the original kept as the
            // cause.
            throw new PacketException("Cannot read packet bytes from buffer", e);
        } finally {
            buffer.lastOffset = lastOffset;
        }
    }

    /**
     * Returns null when the activity declares no parent. The parent component is built in the
     * child's package.
     */
    public static Intent getParentIntent(Context context, ComponentName componentName) {
        String parentActivityName = getParentActivityName(context, componentName);
        if (parentActivityName == null) {
            return null;
        }
        ComponentName componentName2 = new ComponentName(componentName.getPackageName(), parentActivityName);
        // A parent that has no parent of its own is the root of the chain. It gets a main-activity
        // intent, while intermediate parents get a plain explicit intent.
        if (getParentActivityName(context, componentName2) == null) {
            return Intent.makeMainActivity(componentName2);
        }
        return new Intent().setComponent(componentName2);
    }

    public static String getParentActivityName(Context context, ComponentName componentName) {
        String packageName;
        try {
            ActivityInfo activityInfo = context.getPackageManager().getActivityInfo(componentName, 269222528);
            // The manifest's parentActivityName attribute wins. The
            // "android.support.PARENT_ACTIVITY" meta-data entry is read only when that attribute
            // is null.
            String str = activityInfo.parentActivityName;
            if (str != null) {
                return str;
            }
            Bundle bundle2 = activityInfo.metaData;
            if (bundle2 == null) {
                return null;
            }
            String string = bundle2.getString("android.support.PARENT_ACTIVITY");
            if (string == null) {
                return null;
            }
            // A value starting with '.' is relative and gets the app's package prepended, so
            // ".Home" in package "a.b" becomes "a.b.Home". An empty value makes charAt throw, and
            // the catch below rethrows that.
            if (string.charAt(0) == '.') {
                packageName = context.getPackageName();
            } else {
                packageName = "";
            }
            return packageName + string;
        } catch (Throwable e) {
            // Every Throwable, including the checked NameNotFoundException, is rethrown unchanged
            // and unwrapped. sneakyThrow never returns, so this throw is never reached.
            throw sneakyThrow(e);
        }
    }

    public static boolean hasAndroidAttribute(XmlPullParser xmlPullParser, String str) {
        // Only presence in the Android namespace counts. Any value, even an empty one, returns
        // true.
        if (xmlPullParser.getAttributeValue("http://schemas.android.com/apk/res/android", str) != null) {
            return true;
        }
        return false;
    }

    public static final boolean hasFlag(AccessibilityNode node) {
        return node.config().properties.containsKey(SemanticsConfig.FLAG);
    }

    /**
     * Moves the group at the given index, with its slots, anchors and source information,
     * from one writer into another.
     */
    public static List moveRange(SlotTableWriter from, int i, SlotTableWriter to, boolean updateFromCursor, boolean updateToCursor, boolean removeSourceGroup) {
        // Group records are five ints wide. Offset 1 holds info bits, offset 2 the parent index
        // and offset 4 the data anchor. t counts the groups in the subtree at i, so [i, i2) is the
        // range to move, and [f, f2) the slots it owns.
        int t = from.groupSize(i);
        int i2 = i + t;
        int[] iArr = from.groups;
        int f = from.dataIndex(from.groupIndexToAddress(i), iArr);
        int[] iArr1 = from.groups;
        int f2 = from.dataIndex(from.groupIndexToAddress(i2), iArr1);
        int i3 = f2 - f;
        // The mark bits of the source root are captured now, before the source is changed, so the
        // mark can be reapplied in the destination.
        boolean hasMark = i >= 0 && (from.groups[from.groupIndexToAddress(i) * 5 + 1] & 0xc000000) != 0;
        // Space for the groups and slots is opened in the destination before any copying.
        to.insertGroups(t);
        to.insertSlots(i3, to.currentGroup);
        // Both gaps in the source are moved past the range. This makes the groups and slots
        // contiguous for the raw array copies below.
        if (from.groupGapStart < i2) {
            from.moveGroupGapTo(i2);
        }
        if (from.slotsGapStart < f2) {
            from.moveSlotGapTo(f2, i2);
        }
        int[] iArr2 = to.groups;
        int i4 = to.currentGroup;
        int[] sourceGroups = from.groups;
        int groupOffset = i4 * 5;
        IntArrays.copyInto(groupOffset, i * 5, i2 * 5, sourceGroups, iArr2);
        Object[] objArr = to.slots;
        int i5 = to.currentSlot;
        System.arraycopy(from.slots, f, objArr, i5, i3);
        int i6 = to.parent;
        // Only the moved root gets the destination's parent. Its descendants keep relative parent
        // links that are shifted next.
        iArr2[groupOffset + 2] = i6;
        // i7 is the distance from the old index to the new one. Example: moving index 10 to
        // current group 3 gives -7, so a child whose parent was 10 gets parent 3.
        int i7 = i4 - i;
        int i8 = i4 + t;
        // f3 rebases the copied data indices, so each group's anchor points into the slots now
        // starting at i5.
        int f3 = i5 - to.dataIndex(i4, iArr2);
        int i9 = to.slotsGapOwner;
        int i10 = to.slotsGapLen;
        int length = objArr.length;
        for (int i11 = i4; i11 < i8; i11++) {
            if (i11 != i4) {
                iArr2[(i11 * 5) + 2] = iArr2[(i11 * 5) + 2] + i7;
            }
            int f4 = to.dataIndex(i11, iArr2) + f3;
            // Anchors are re-encoded against the destination gap. A gap owned by an earlier group
            // counts the gap start as 0 for this group.
            iArr2[(i11 * 5) + 4] = SlotTableWriter.dataIndexToDataAnchor(f4, i9 < i11 ? 0 : to.slotsGapStart, i10, length);
            // Each moved group that owns the gap passes ownership to the next index, so the owner
            // ends up after the moved range.
            if (i11 == i9) {
                i9++;
            }
        }
        to.slotsGapOwner = i9;
        // b and b2 bound the source anchors that fall inside [i, i2).
        int b = AnchorSearch.locationOf(from.anchors, i, from.size());
        int b2 = AnchorSearch.locationOf(from.anchors, i2, from.size());
        List list;
        if (b < b2) {
            ArrayList arrayList = from.anchors;
            ArrayList arrayList2 = new ArrayList(b2 - b);
            list = arrayList2;
            for (int i12 = b; i12 < b2; i12++) {
                GroupAnchor anchor = (GroupAnchor) arrayList.get(i12);
                // The same anchor objects are shifted by i7 and moved. References to them held
                // elsewhere stay valid and now point into the destination.
                anchor.location += i7;
                arrayList2.add(anchor);
            }
            int insertIndex = AnchorSearch.locationOf(to.anchors, to.currentGroup, to.size());
            // The moved anchors are inserted at the destination cursor to keep that list ordered
            // by location, then cut from the source.
            to.anchors.addAll(insertIndex, list);
            arrayList.subList(b, b2).clear();
        } else {
            list = EmptyList.INSTANCE;
        }
        if (!list.isEmpty()) {
            HashMap hashMap = from.sourceInformation;
            HashMap hashMap2 = to.sourceInformation;
            // Source information follows its anchors only when both writers keep a map. Otherwise
            // it is left where it is.
            if (hashMap != null && hashMap2 != null) {
                int size = list.size();
                for (int i13 = 0; i13 < size; i13++) {
                    GroupAnchor movedAnchor = (GroupAnchor) list.get(i13);
                    GroupSourceInfo sourceInfo = (GroupSourceInfo) hashMap.remove(movedAnchor);
                    if (sourceInfo != null) {
                        hashMap2.put(movedAnchor, sourceInfo);
                    }
                }
            }
        }
        int previousParent = to.parent;
        to.fixParentAnchorsFor(i6);
        int parentIndex = from.parentOf(i, from.groups);
        boolean removed;
        // Either the source is left as is, or the group is removed through the cursor, or it is
        // removed by index. The cursor route enters the parent first and closes it again
        // afterwards, so the writer's group bookkeeping stays balanced.
        if (!removeSourceGroup) {
            removed = false;
        } else if (updateFromCursor) {
            boolean hasParent = parentIndex >= 0;
            if (hasParent) {
                from.startGroup();
                from.advanceBy(parentIndex - from.currentGroup);
                from.startGroup();
            }
            from.advanceBy(i - from.currentGroup);
            removed = from.removeGroup();
            if (hasParent) {
                from.skipToGroupEnd();
                from.endGroup();
                from.skipToGroupEnd();
                from.endGroup();
            }
        } else {
            removed = from.removeGroups(i, t);
            from.removeSlots(f, i3, i - 1);
        }
        // All anchors in the range were already moved, so a removal that still reports anchors is
        // an error.
        if (removed) {
            ComposerErrors.reportError("Unexpectedly removed anchors");
        }
        int nodeCount = to.nodeCount;
        int groupInfo = iArr2[groupOffset + 1];
        // The destination's node count grows by 1 or by the count held in the root's info bits,
        // depending on a flag bit in that word.
        to.nodeCount = nodeCount + ((0x40000000 & groupInfo) != 0 ? 1 : groupInfo & 0x3ffffff);
        // The destination cursor is placed just after the inserted groups and slots.
        if (updateToCursor) {
            to.currentGroup = i8;
            to.currentSlot = i5 + i3;
        }
        if (hasMark) {
            to.markGroup(i6);
        }
        return list;
    }

    public static final void putStringList(Bundle bundle, String str, List list) {
        ArrayList<String> arrayList;
        // An ArrayList is passed through directly. Any other list is copied, because
        // putStringArrayList takes an ArrayList.
        if (list instanceof ArrayList) {
            arrayList = (ArrayList) list;
        } else {
            arrayList = new ArrayList<>(list);
        }
        bundle.putStringArrayList(str, arrayList);
    }

    public static final String getStringRes(int i, ComposerImpl composer) {
        // Resources come from the composer's LocalError.resources value, so the lookup follows the
        // current composition.
        return ((Resources) composer.consume(LocalError.resources)).getString(i);
    }

    public static final String getStringFormatted(int i, Object[] objArr, ComposerImpl composer) {
        return ((Resources) composer.consume(LocalError.resources)).getString(i, Arrays.copyOf(objArr, objArr.length));
    }

    /**
     * Copies the four edges in the same order: left, top, right, bottom.
     */
    public static final Insets toRect(PixelBounds bounds) {
        return new Insets(bounds.left, bounds.top, bounds.right, bounds.bottom);
    }

    public static String unescape(String str) {
        int i;
        StringBuilder sb = new StringBuilder(str.length());
        int i2 = 0;
        while (i2 < str.length()) {
            char charAt = str.charAt(i2);
            // Only a backslash with a following character forms an escape. A lone trailing
            // backslash is kept as is.
            if (charAt == '\\' && (i = i2 + 1) < str.length()) {
                char charAt2 = str.charAt(i);
                if (charAt2 != '\\') {
                    if (charAt2 != 'n') {
                        if (charAt2 != 't') {
                            // An unknown escape yields the escaped character itself, so "\q"
                            // decodes to "q".
                            sb.append(charAt2);
                        } else {
                            sb.append('\t');
                        }
                    } else {
                        sb.append('\n');
                    }
                } else {
                    sb.append('\\');
                }
                i2 += 2;
            } else {
                sb.append(charAt);
                i2++;
            }
        }
        return sb.toString();
    }

    /**
     * Returns 0 for an empty group, without adding depthOffset.
     */
    public static final int averageDepth(ItemGroup group) {
        List list = group.items;
        if (list.isEmpty()) {
            return 0;
        }
        int size = list.size();
        int i = 0;
        for (int i2 = 0; i2 < size; i2++) {
            i += ((GroupItem) list.get(i2)).depth;
        }
        // Integer division truncates. Depths 1, 2 and 2 give 5 / 3 = 1, plus the offset.
        return (i / list.size()) + group.depthOffset;
    }

    public boolean accepts(MatchCandidate candidate) {
        // Rejects every candidate.
        return false;
    }

    public Object unsupported() {
        throw new IllegalStateException("");
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so any Throwable passes through unchecked.
        throw (T) thrown;
    }
}
