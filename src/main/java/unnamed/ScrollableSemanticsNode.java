/*
 * Semantics modifier that describes a scrollable container to accessibility. The constructor
 * builds the scroll-to-index semantics and calls initScrollState, which creates the axis range
 * and, if user scrolling is enabled, a scroll-by action. bind then publishes these items together
 * with the container flag, a scroll-to-index action and the state's collection info. Because the
 * range and action capture reverseLayout and userScrollEnabled when they are built,
 * initScrollState must be rerun after changing those fields.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ScrollableSemanticsNode extends SemanticsModifier implements Lifecycle {
    public Function0 content;
    public ScrollState state;
    public Orientation orientation;
    public boolean reverseLayout;
    public boolean userScrollEnabled;
    public ScrollAxisRange scrollAxisRange;
    public ScrollAction scrollAction;
    public final ScrollAction scrollIndexAction;

    public ScrollableSemanticsNode(Function0 content, ScrollState state, Orientation orientation, boolean reverseLayout, boolean userScrollEnabled) {
        this.content = content;
        this.state = state;
        this.orientation = orientation;
        this.reverseLayout = reverseLayout;
        this.userScrollEnabled = userScrollEnabled;
        this.scrollIndexAction = new ScrollAction(this, (byte) 0);
        initScrollState();
    }

    @Override
    public final void bind(SemanticsPropertyReceiver v) {
        PropertyIndex[] properties = SemanticsKeys.KEYS;
        v.set(SemanticsProperties.IsContainer, Boolean.TRUE);

        v.set(SemanticsProperties.ScrollIndexSemantics, scrollIndexAction);
        // The same axis range is published under the vertical or the horizontal key, chosen by
        // orientation. The other key is never set.
        if (orientation == Orientation.Vertical) {
            v.set(SemanticsProperties.VerticalAxisRange, scrollAxisRange);
        } else {
            v.set(SemanticsProperties.HorizontalAxisRange, scrollAxisRange);
        }
        ScrollAction action = scrollAction;
        if (action != null) {
            v.set(SemanticsActions.ScrollByAction, new SemanticsAction(null, action));
        }

        ScrollLambda scrollFunc = new ScrollLambda(this, (byte) 2);
        // A fresh scroll-to-index action is wrapped on every bind.
        v.set(SemanticsActions.ScrollToIndexAction, new SemanticsAction(null, new ListenerAdapter(scrollFunc, (byte) 10)));

        // Collection info is read from state on each bind, so it follows the current state.
        ListCollectionInfo collectionInfo = state.collectionInfo();
        v.set(SemanticsProperties.CollectionInfo, collectionInfo);
    }

    @Override
    public final boolean isTransparent() {
        return false;
    }

    public final void initScrollState() {
        // The axis range gets two ScrollLambda variants (0 and 1) and the current reverseLayout
        // value.
        scrollAxisRange = new ScrollAxisRange(new ScrollLambda(this, (byte) 0), new ScrollLambda(this, (byte) 1), reverseLayout);
        // The scroll-by action exists only when user scrolling is enabled. Otherwise bind sets no
        // ScrollByAction.
        scrollAction = userScrollEnabled ? new ScrollAction(this, (byte) 1) : null;
    }
}
