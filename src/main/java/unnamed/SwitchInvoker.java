/*
 * A single Function1 whose invoke runs one of many unrelated bodies chosen by the kind byte.
 * Several bodies return Unit, one picks a content transition from the current style, two read
 * playlist data through SQLite statements, one lists text-processing activities and one fills
 * animation keyframes. Many others rebuild values from saved lists or boxed numbers. Each case
 * casts its argument to the type it expects, so a wrong argument type fails with
 * ClassCastException. The constructor taking rx3 ignores it and fixes kind 16.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class SwitchInvoker implements Function1 {
    // Selects which lambda body invoke runs.
    public final byte kind;

    /**
     * Any invoke then throws: UnsupportedOperationError, or NullPointerException when the argument
     * is null.
     */
    public SwitchInvoker(rx3 coroutineContext) {
        this.kind = (byte) 16;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                return unit;
            case 1:
                return unit;
            case 2:
                l25 segment = (tg) obj;
                // Three shared lengths, each passed through TransitionSettings.duration, are
                // reused across the style branches below.
                int b = TransitionSettings.duration(300);
                int b2 = TransitionSettings.duration(320);
                int b3 = TransitionSettings.duration(200);
                segment.getClass();
                // z is true when the int in c()'s IntBox2 is at least the one in a()'s, and it is
                // passed to every SlideOffsetLambda below.
                boolean z = ((Number) ((IntBox2) segment.c()).value).intValue() >= ((Number) ((IntBox2) segment.a()).value).intValue();
                // The style ordinal selects one of four enter/exit pairs; any other ordinal calls
                // Unreachable.fail and returns null.
                int ordinal = TransitionSettings.style.ordinal();
                if (ordinal == 0) {
                    // Style 0 builds its enter from a 220 tween plus slide kind 5 and factor 0.96
                    // over b2, and its exit from a 130 tween plus slide kind 6 over b2.
                    return ContentTransform.togetherWith(s01.b(Transitions.tween(TransitionSettings.duration(220), 0, null, 6), 2).a(new x01(new o25(null, new xd4(new r01(new SlideOffsetLambda((byte) 5, z), (byte) 1), Transitions.tween(b2, 0, null, 6)), null, null, null, 125))).a(s01.d(Transitions.tween(b2, 0, null, 6), 0.96f)), s01.c(Transitions.tween(TransitionSettings.duration(130), 0, null, 6), 2).a(s01.h(Transitions.tween(b2, 0, null, 6), new SlideOffsetLambda((byte) 6, z))));
                }
                if (ordinal == 1) {
                    // Style 1 uses only two tweens, 260 for enter and 200 for exit, with no slide
                    // lambdas.
                    return ContentTransform.togetherWith(s01.b(Transitions.tween(TransitionSettings.duration(260), 0, null, 6), 2), s01.c(Transitions.tween(b3, 0, null, 6), 2));
                }
                if (ordinal == 2) {
                    // Style 2 builds its enter from 200 and 280 tweens with factor 0.82, and its
                    // exit from 140 and 200 tweens with factor 0.94. It uses no slide.
                    return ContentTransform.togetherWith(s01.b(Transitions.tween(b3, 0, null, 6), 2).a(s01.d(Transitions.tween(TransitionSettings.duration(280), 0, null, 6), 0.82f)), s01.c(Transitions.tween(TransitionSettings.duration(140), 0, null, 6), 2).a(s01.e(Transitions.tween(b3, 0, null, 6), 0.94f, 4)));
                }
                if (ordinal == 3) {
                    // Style 3 uses only slide kinds 3 and 4, both over the 300 length.
                    return ContentTransform.togetherWith(new x01(new o25(null, new xd4(new r01(new SlideOffsetLambda((byte) 3, z), (byte) 1), Transitions.tween(b, 0, null, 6)), null, null, null, 125)), s01.h(Transitions.tween(b, 0, null, 6), new SlideOffsetLambda((byte) 4, z)));
                }
                Unreachable.fail();
                return null;
            case 3:
                return unit;
            case 4:
                SQLiteConnection connection = (SQLiteConnection) obj;
                connection.getClass();
                // System playlists come first because DESC puts IsSystem 1 before 0; ties fall
                // back to SortOrder, then CreatedAt.
                SQLiteStatement statement = connection.prepare("SELECT * FROM Playlists ORDER BY IsSystem DESC, SortOrder ASC, CreatedAt ASC");
                try {
                    // Columns are looked up by name once, before stepping; getColumnIndexOrThrow
                    // throws if the result lacks any of them.
                    int m = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "Id");
                    int m2 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "Name");
                    int m3 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "CreatedAt");
                    int m4 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "UpdatedAt");
                    int m5 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "SongCount");
                    int m6 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "IsSystem");
                    int m7 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "SortOrder");
                    ArrayList arrayList = new ArrayList();
                    while (statement.step()) {
                        // Integer columns arrive as long and are narrowed to int; any nonzero
                        // IsSystem becomes true.
                        arrayList.add(new PlaylistEntity((int) statement.getLong(m), statement.getText(m2), statement.getLong(m3), statement.getLong(m4), (int) statement.getLong(m5), ((int) statement.getLong(m6)) != 0, (int) statement.getLong(m7)));
                    }
                    return arrayList;
                } finally {
                    // Closing in finally releases the statement whether the loop returns or a read
                    // throws.
                    statement.close();
                }
            case 5:
                SQLiteConnection connection2 = (SQLiteConnection) obj;
                connection2.getClass();
                // Yields, for each playlist, the song at its lowest Position. The inner join drops
                // playlists with no songs, and two songs sharing that position both appear.
                SQLiteStatement statement2 = connection2.prepare("\n    SELECT ps.PlaylistId AS playlistId, s.CoverArtPath AS coverArtPath, s.FilePath AS filePath\n    FROM PlaylistSongs ps\n    JOIN Songs s ON s.Id = ps.SongId\n    WHERE ps.Position = (\n        SELECT MIN(ps2.Position) FROM PlaylistSongs ps2 WHERE ps2.PlaylistId = ps.PlaylistId\n    )\n    ");
                try {
                    ArrayList arrayList2 = new ArrayList();
                    while (statement2.step()) {
                        int playlistId = (int) statement2.getLong(0);
                        // Columns are read in the SELECT's order: 0 is playlistId, 1 is
                        // coverArtPath (SQL NULL maps to null) and 2 is filePath.
                        arrayList2.add(new PlaylistCover(statement2.isNull(1) ? null : statement2.getText(1), statement2.getText(2), playlistId));
                    }
                    return arrayList2;
                } finally {
                    statement2.close();
                }
            case 6:
                return BoolHashMixer.concat((Integer) obj, "row-");
            case 7:
                SongDetail songEntity2 = (SongDetail) obj;
                return new AlbumTrack(songEntity2.title, songEntity2.artist, songEntity2.album, songEntity2.trackNumber, songEntity2.durationSeconds, songEntity2.id);
            case 8:
                SongEntity2 song = (SongEntity2) obj;
                song.getClass();
                return song.artist;
            case 9:
                hu1 state = (hu1) obj;
                state.getClass();
                state.c = true;
                return unit;
            case 10:
                kk3 entry = (kk3) obj;
                entry.getClass();
                return entry.b != null;
            case 11:
                kk3 entry2 = (kk3) obj;
                entry2.getClass();
                return entry2.a.b;
            case 12:
                yl3 view = (yl3) obj;
                // r is called only while the view is attached to a window; otherwise the case just
                // returns Unit.
                if (view.isAttachedToWindow()) {
                    view.r();
                }
                return unit;
            case 13:
                Context context = (Context) obj;
                // Finds activities that accept ACTION_PROCESS_TEXT for plain text, with no extra
                // query flags.
                List<ResolveInfo> queryIntentActivities = context.getPackageManager().queryIntentActivities(new Intent().setAction("android.intent.action.PROCESS_TEXT").setType("text/plain"), 0);
                ArrayList arrayList3 = new ArrayList(queryIntentActivities.size());
                for (ResolveInfo resolveInfo : queryIntentActivities) {
                    // Keeps this app's own activities. Other apps' activities are kept only when
                    // exported and either unprotected or protected by a permission this app holds
                    // (checkSelfPermission returns 0 when granted).
                    if (context.getPackageName().equals(resolveInfo.activityInfo.packageName) || (resolveInfo.activityInfo.exported && (resolveInfo.activityInfo.permission == null || context.checkSelfPermission(resolveInfo.activityInfo.permission) == 0))) {
                        arrayList3.add(resolveInfo);
                    }
                }
                return arrayList3;
            case 14:
                lw1 config = (lw1) obj;
                // Sets 6000, then eight value/time pairs. Each 90 step is reached 300 after the
                // previous hold and held for 1200: 90 at 300 and 1500, 180 at 1800 and 3000, up to
                // 360 at 4800 and 6000. dp2.b is assigned only on the object returned for the
                // first pair.
                config.a = 6000;
                config.a(Float.valueOf(90.0f), 300).b = dp2.b;
                config.a(Float.valueOf(90.0f), 1500);
                config.a(Float.valueOf(180.0f), 1800);
                config.a(Float.valueOf(180.0f), 3000);
                config.a(Float.valueOf(270.0f), 3300);
                config.a(Float.valueOf(270.0f), 4500);
                config.a(Float.valueOf(360.0f), 4800);
                config.a(Float.valueOf(360.0f), 6000);
                return unit;
            case 15:
                v84 receiver = (v84) obj;
                tv1[] refs = t84.a;
                receiver.a(s84.c, co3.d);
                return unit;
            case 16:
                ((kj0) obj).getClass();
                throw new UnsupportedOperationError(0);
            case 17:
                return unit;
            case 18:
                Map map = (Map) obj;
                return new z24(map);
            case 19:
                return obj;
            case 20:
                obj.getClass();
                List list = (List) obj;
                Object obj2 = list.get(0);
                Function1 saver = (Function1) y34.h.s;
                Boolean bool = Boolean.FALSE;
                // Each of the four slots maps Boolean.FALSE or null to null; any other value is
                // restored through the function in y34.h.s.
                jm4 firstStyle = Intrinsics.areEqual(obj2, bool) || obj2 == null ? null : (jm4) saver.invoke(obj2);
                Object obj3 = list.get(1);
                jm4 secondStyle = Intrinsics.areEqual(obj3, bool) || obj3 == null ? null : (jm4) saver.invoke(obj3);
                Object obj4 = list.get(2);
                jm4 thirdStyle = Intrinsics.areEqual(obj4, bool) || obj4 == null ? null : (jm4) saver.invoke(obj4);
                Object obj5 = list.get(3);
                return new by4(firstStyle, secondStyle, thirdStyle, Intrinsics.areEqual(obj5, bool) || obj5 == null ? null : (jm4) saver.invoke(obj5));
            case 21:
                obj.getClass();
                List list2 = (List) obj;
                Object obj6 = list2.get(1);
                // Slot 1 is optional in the same way and is restored through y34.a.s; slot 0 must
                // be a non-null String.
                List list3 = Intrinsics.areEqual(obj6, Boolean.FALSE) || obj6 == null ? null : (List) ((Function1) y34.a.s).invoke(obj6);
                Object obj7 = list2.get(0);
                obj7.getClass();
                return new bi(list3, (String) obj7);
            case 22:
                obj.getClass();
                return new lv4(((Integer) obj).intValue());
            case 23:
                obj.getClass();
                List list4 = (List) obj;
                // Both list entries must be Numbers; they become the two floats of nx4.
                return new nx4(((Number) list4.get(0)).floatValue(), ((Number) list4.get(1)).floatValue());
            case 24:
                obj.getClass();
                List list5 = (List) obj;
                Object defaultValue = ox4.c;
                Object obj8 = list5.get(0);
                sy4[] units = ry4.b;
                Function1 unitSaver = y34.v.r;
                Intrinsics.areEqual(obj8, Boolean.FALSE);
                // Only null gives null here, and the getClass that follows then throws; any other
                // value, FALSE included, goes through y34.v.r.
                ry4 firstUnit = obj8 != null ? (ry4) unitSaver.invoke(obj8) : null;
                firstUnit.getClass();
                long j = firstUnit.a;
                Object obj9 = list5.get(1);
                Intrinsics.areEqual(obj9, Boolean.FALSE);
                ry4 secondUnit = obj9 != null ? (ry4) unitSaver.invoke(obj9) : null;
                secondUnit.getClass();
                return new ox4(j, secondUnit.a);
            case 25:
                Object weightDefault = sa1.r;
                obj.getClass();
                return new sa1(((Integer) obj).intValue());
            case 26:
                obj.getClass();
                return new as(((Float) obj).floatValue());
            case 27:
                obj.getClass();
                List list6 = (List) obj;
                Object obj10 = list6.get(0);
                obj10.getClass();
                int intValue = ((Integer) obj10).intValue();
                Object obj11 = list6.get(1);
                obj11.getClass();
                return new gy4(x72.c(intValue, ((Integer) obj11).intValue()));
            case 28:
                obj.getClass();
                List list7 = (List) obj;
                Object shadowDefault = tb4.d;
                Object obj12 = list7.get(0);
                int colorDefault = s60.h;
                Boolean bool2 = Boolean.FALSE;
                Intrinsics.areEqual(obj12, bool2);
                s60 color;
                if (obj12 != null) {
                    // FALSE maps to s60.g; any other value must be an Integer converted by hq.e,
                    // and null fails at the getClass below.
                    color = Intrinsics.areEqual(obj12, Boolean.FALSE) ? new s60(s60.g) : new s60(hq.e((Integer) obj12));
                } else {
                    color = null;
                }
                color.getClass();
                long j2 = color.a;
                Object obj13 = list7.get(1);
                Intrinsics.areEqual(obj13, bool2);
                u53 offset = obj13 != null ? (u53) y34.x.r.invoke(obj13) : null;
                offset.getClass();
                long j3 = offset.a;
                Object obj14 = list7.get(2);
                obj14.getClass();
                // Slot 2 must be a non-null Float.
                return new tb4(j2, ((Float) obj14).floatValue(), j3);
            default:
                obj.getClass();
                // Reached for kind 29 and above and for negative bytes, since only kinds 0 to 28
                // have their own case.
                return new lu4(((Integer) obj).intValue());
        }
    }

    public SwitchInvoker(byte b) {
        this.kind = b;
    }
}
