/*
 * Holds an immutable snapshot of groups, a selection, playlists, a loading flag and paging state;
 * copy derives a new snapshot from a flag mask, and equals, hashCode and toString cover all six
 * fields.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class SquareState {
    public final List groups;      // 分组列表
    public final String selected;  // 当前选择
    public final List playlists;   // 歌单列表
    public final boolean loading;  // 是否加载中
    public final int page;         // 分页
    public final boolean hasMore;  // 是否还有更多

    public SquareState(List groups, String selected, List playlists, boolean loading, int page, boolean hasMore) {
        // getClass on a null reference throws NullPointerException, so both lists must be
        // non-null; selected is not checked here.
        groups.getClass();
        playlists.getClass();
        this.groups = groups;
        this.selected = selected;
        this.playlists = playlists;
        this.loading = loading;
        this.page = page;
        this.hasMore = hasMore;
    }

    // 生成修改副本（函数式更新）
    public static SquareState copy(SquareState square, List groups, String selected, List playlists, boolean loading, int page, boolean hasMore, int flags) {
        // A set bit keeps the old field and a clear bit takes the argument: flags 0x3 keeps groups
        // and selected and takes playlists, page and hasMore from the arguments.
        List newGroups = (flags & 1) != 0 ? square.groups : groups;
        String newSelected = (flags & 2) != 0 ? square.selected : selected;
        List newPlaylists = (flags & 4) != 0 ? square.playlists : playlists;
        // loading 不处理
        int newPage = (flags & 0x10) != 0 ? square.page : page;
        boolean newHasMore = (flags & 0x20) != 0 ? square.hasMore : hasMore;

        // Null checks run after the merge, so a null argument is accepted only when its flag bit
        // keeps the old value.
        square.getClass();
        newGroups.getClass();
        newSelected.getClass();
        newPlaylists.getClass();
        return new SquareState(newGroups, newSelected, newPlaylists, loading, newPage, newHasMore);
    }

    // 相等性
    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SquareState)) return false;
        SquareState s = (SquareState) other;
        // Lists use the null-tolerant Intrinsics.areEqual, while selected is compared with equals
        // directly.
        return Intrinsics.areEqual(this.groups, s.groups)
                && this.selected.equals(s.selected)
                && Intrinsics.areEqual(this.playlists, s.playlists)
                && this.loading == s.loading
                && this.page == s.page
                && this.hasMore == s.hasMore;
    }

    @Override
    public final int hashCode() {
        // Starting from the groups hash times 31, each mixer call folds in the next field in
        // declaration order, and the hasMore hash is added last.
        int h = BoolHashMixer.mixString(this.groups.hashCode() * 31, 31, selected);
        h = CollectionHashMixer.mix(h, 31, playlists);
        h = BoolHashMixer.mixBoolean(h, 31, loading);
        h = IntHashMixer.mixInt(page, h, 31);
        return Boolean.hashCode(hasMore) + h;
    }

    @Override
    public final String toString() {
        return "Square(groups=" + groups + ", selected=" + selected + ", playlists=" + playlists +
                ", loading=" + loading + ", page=" + page + ", hasMore=" + hasMore + ")";
    }
}
