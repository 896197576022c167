/*
 * A Function1 whose invoke branches on kind and applies text to the input. Kinds 0 to 3 return an
 * updated copy of a ChatMessage. Kinds 4, 5 and 9 write text into a SemanticsScope and return
 * Unit. Kinds 6 to 8 run a query on a SQLiteConnection with text bound to it, and any other kind
 * joins text with an incoming string. Each branch casts the input to the type it needs, so the
 * caller must pass the argument that matches the kind. Each query statement is closed in a finally
 * block, and any throwable is rethrown as is.
 */
package unnamed;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class ActionDispatcher2 implements Function1
{
    public final byte kind;
    public final String text;

    @Override
    public final Object invoke(Object input) {
        try {
            final byte kind = this.kind;
            final Unit unit = Unit.INSTANCE;
            String text = this.text;
            switch (kind) {
                case 0: {
                    final ChatMessage state = (ChatMessage)input;
                    state.getClass();
                    // Builds a new list with one added step, a fixed prefix followed by text, and
                    // leaves state.steps untouched. For example, steps [M, "a"] with M starting
                    // with the marker become ["a", new step] once the check below runs.
                    final List steps = CollectionsKt.plus((Collection) state.steps, "\ud83d\udd27 \u8c03\u7528\u5de5\u5177: ".concat(text));
                    final String first = (String)CollectionsKt.firstOrNull(steps);
                    // a leading thinking line is dropped
                    return state.copy(state.id, state.role, state.content,
                            first != null && StringsKt.startsWith(first, "\ud83d\udcad", false) ? CollectionsKt.drop(steps, 1) : steps, state.reasoning, state.suggestions);
                }
                case 1: {
                    final ChatMessage state = (ChatMessage)input;
                    state.getClass();
                    // Appends one step built from a fixed prefix, text and a fixed suffix. Unlike
                    // kind 0, a leading marker step is kept.
                    return state.copy(state.id, state.role, state.content, CollectionsKt.plus((Collection) state.steps, "\u2705 " + text + " \u5b8c\u6210"), state.reasoning, state.suggestions);
                }
                case 2: {
                    final ChatMessage state = (ChatMessage)input;
                    state.getClass();
                    // Adds text to the end of the reasoning. A leading marker step is removed here
                    // as well, so each call drops at most one step.
                    final String reasoning = state.reasoning + text;
                    final List steps = state.steps;
                    steps.getClass();
                    final String first = (String)CollectionsKt.firstOrNull(steps);
                    return state.copy(state.id, state.role, state.content,
                            first != null && StringsKt.startsWith(first, "\ud83d\udcad", false) ? CollectionsKt.drop(steps, 1) : steps, reasoning, state.suggestions);
                }
                // Appends text to the end of content; the other fields are copied unchanged.
                case 3: {
                    final ChatMessage state = (ChatMessage)input;
                    state.getClass();
                    return state.copy(state.id, state.role, state.content + text, state.steps, state.reasoning, state.suggestions);
                }
                case 4: {
                    final SemanticsScope scope = (SemanticsScope)input;
                    final PropertyRef[] properties = SemanticsProps.delegatedProperties;
                    final PropertyKey key = PropertyKeys.LABEL;
                    final PropertyRef property = SemanticsProps.delegatedProperties[2];
                    key.getClass();
                    scope.set(key, text);
                    return unit;
                }
                case 5: {
                    final SemanticsScope scope = (SemanticsScope)input;
                    final PropertyRef[] properties = SemanticsProps.delegatedProperties;
                    // The content description is a one-element list holding text. Kind 9 does the
                    // same without setting a role.
                    scope.set(PropertyKeys.CONTENT_DESCRIPTION, CollectionsKt.listOf(text));
                    SemanticsProps.setRole(scope, 5);
                    return unit;
                }
                case 6: {
                    final SQLiteConnection database = (SQLiteConnection)input;
                    database.getClass();
                    // All four placeholders get the same text, so a song matches when text appears
                    // anywhere in its title, its artist name, or its album's Title or Name. Rows
                    // are sorted by Source, then by Title ignoring case, and capped at 120. A
                    // missing artist or album gives empty strings, and a NULL DateAdded gives 0.
                    final SQLiteStatement statement = database.prepare("\n    SELECT s.Id AS id, s.Title AS title, COALESCE(a.Name, '') AS artist,\n           COALESCE(al.Title, al.Name, '') AS album, s.Duration AS durationSeconds,\n           s.FilePath AS filePath, s.CoverArtPath AS coverArtPath, s.MediaStoreId AS mediaStoreId,\n           s.Source AS source, s.Protocol AS protocol, IFNULL(s.DateAdded, 0) AS dateAdded\n    FROM Songs s\n    LEFT JOIN Artists a ON a.Id = s.ArtistId\n    LEFT JOIN Albums al ON al.Id = s.AlbumId\n    WHERE s.Title LIKE '%' || ? || '%' OR a.Name LIKE '%' || ? || '%'\n       OR al.Title LIKE '%' || ? || '%' OR al.Name LIKE '%' || ? || '%'\n    ORDER BY s.Source ASC, s.Title COLLATE NOCASE ASC\n    LIMIT 120\n");
                    ArrayList songs;
                    try {
                        statement.bindText(1, text);
                        statement.bindText(2, text);
                        statement.bindText(3, text);
                        statement.bindText(4, text);
                        songs = new ArrayList<>();
                        while (statement.step()) {
                            // Columns are read by position in SELECT order, and integer columns
                            // are narrowed to int.
                            final int id = (int)statement.getLong(0);
                            final String title = statement.getText(1);
                            final String artist = statement.getText(2);
                            final String album = statement.getText(3);
                            final int durationSeconds = (int)statement.getLong(4);
                            final String filePath = statement.getText(5);
                            // coverArtPath is the only column checked for NULL; a NULL becomes
                            // null in the entity.
                            final String coverArtPath = statement.isNull(6) ? null : statement.getText(6);
                            final long mediaStoreId = statement.getLong(7);
                            final int source = (int)statement.getLong(8);
                            final int protocol = (int)statement.getLong(9);
                            final long dateAdded = statement.getLong(10);
                            songs.add(new SongEntity2(id, title, artist, album, durationSeconds, filePath, coverArtPath, mediaStoreId, source, protocol, dateAdded));
                        }
                    }
                    finally {
                        statement.close();
                    }
                    return songs;
                }
                case 7: {
                    final SQLiteConnection database = (SQLiteConnection)input;
                    database.getClass();
                    final SQLiteStatement statement = database.prepare("SELECT Id FROM Artists WHERE Name = ? LIMIT 1");
                    try {
                        statement.bindText(1, text);
                        // Returns the Id of the first artist whose Name equals text exactly.
                        // Returns null when there is no row or its Id is NULL.
                        return statement.step() && !statement.isNull(0) ? Integer.valueOf((int)statement.getLong(0)) : null;
                    }
                    finally {
                        statement.close();
                    }
                }
                case 8: {
                    final SQLiteConnection database = (SQLiteConnection)input;
                    database.getClass();
                    final SQLiteStatement statement = database.prepare("SELECT * FROM Playlists WHERE Name = ? LIMIT 1");
                    PlaylistEntity playlist;
                    try {
                        statement.bindText(1, text);
                        // SELECT * gives no fixed column order, so each index is looked up by
                        // name. A missing column makes getColumnIndexOrThrow throw before any row
                        // is read.
                        final int idColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "Id");
                        final int nameColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "Name");
                        final int createdAtColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "CreatedAt");
                        final int updatedAtColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "UpdatedAt");
                        final int songCountColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "SongCount");
                        final int isSystemColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "IsSystem");
                        final int sortOrderColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "SortOrder");
                        // Only the first row is read; the result is null when no playlist has that
                        // name.
                        if (statement.step()) {
                            final int id = (int)statement.getLong(idColumn);
                            final String name = statement.getText(nameColumn);
                            final long createdAt = statement.getLong(createdAtColumn);
                            final long updatedAt = statement.getLong(updatedAtColumn);
                            final int songCount = (int)statement.getLong(songCountColumn);
                            // Any nonzero IsSystem value reads as true.
                            final boolean isSystem = (int)statement.getLong(isSystemColumn) != 0;
                            final int sortOrder = (int)statement.getLong(sortOrderColumn);
                            playlist = new PlaylistEntity(id, name, createdAt, updatedAt, songCount, isSystem, sortOrder);
                        }
                        else {
                            playlist = null;
                        }
                    }
                    finally {
                        statement.close();
                    }
                    return playlist;
                }
                case 9: {
                    final SemanticsScope scope = (SemanticsScope)input;
                    final PropertyRef[] properties = SemanticsProps.delegatedProperties;
                    scope.set(PropertyKeys.CONTENT_DESCRIPTION, CollectionsKt.listOf(text));
                    return unit;
                }
                default: {
                    final String s = (String)input;
                    s.getClass();
                    // Blank input never extends text; it replaces text only when at least as long.
                    // For example, "ab" with "  " gives "  ", while "abc" with " " stays "abc".
                    // Non-blank input is appended, so "abc" with "d" gives "abcd".
                    if (StringsKt.isBlank(s)) {
                        if (s.length() >= text.length()) {
                            text = s;
                        }
                    }
                    else {
                        text = text.concat(s);
                    }
                    return text;
                }
            }
        }
        catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions from the statements unchanged
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Takes text first and kind second, the reverse of the field order.
     */
    public ActionDispatcher2(final String text, final byte kind) {
        this.kind = kind;
        this.text = text;
    }
}
