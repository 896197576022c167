package unnamed;

import java.util.List;

public final class NavigationEventHistory {
    public ScanResults e;
    public final ResultChecker a;
    public final List b;
    public final List c;
    public final int currentIndex;

    public NavigationEventHistory(final ResultChecker currentEntry, final List backHistory, final List forwardHistory, final int currentIndex) {
        this.a = currentEntry;
        this.b = backHistory;
        this.c = forwardHistory;
        this.currentIndex = currentIndex;
    }

    public final List getMergedHistory() {
        ScanResults cachedMerged = this.e;
        if (cachedMerged == null) {
            final ScanResults list = CommonUtils.createList();
            list.addAll(this.b);
            if (this.a != null) {
                list.add(this.a);
            }
            list.addAll(this.c);
            cachedMerged = CommonUtils.freezeList(list);
            this.e = cachedMerged;
        }
        return cachedMerged;
    }

    public NavigationEventHistory() {
        this(null, EmptyList.q, EmptyList.q, -1);
    }

    @Override
    public final boolean equals(final Object proactiveInfoModule) {
        return this == proactiveInfoModule || (proactiveInfoModule != null && NavigationEventHistory.class == proactiveInfoModule.getClass() && this.currentIndex == ((NavigationEventHistory)proactiveInfoModule).currentIndex && this.getMergedHistory().equals(((NavigationEventHistory)proactiveInfoModule).getMergedHistory()));
    }

    @Override
    public final int hashCode() {
        return this.getMergedHistory().hashCode() + this.currentIndex * 31;
    }

    @Override
    public final String toString() {
        return "NavigationEventHistory(currentIndex=" + this.currentIndex + ", mergedHistory=" + this.getMergedHistory() + ")";
    }
}
