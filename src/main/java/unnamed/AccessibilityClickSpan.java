/*
 * A ClickableSpan that, on click, runs the stored accessibility action on the host's node and
 * passes spanId in a new Bundle under ACCESSIBILITY_CLICKABLE_SPAN_ID. The clicked View is not
 * used.
 */
package unnamed;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;

public final class AccessibilityClickSpan extends ClickableSpan
{
    public final int spanId;
    public final NodeInfoHolder host;
    public final int action;

    public AccessibilityClickSpan(final int n, final NodeInfoHolder host, final int n2) {
        this.spanId = n;
        this.host = host;
        this.action = n2;
    }

    @Override
    public final void onClick(final View view) {
        final Bundle arguments = new Bundle();
        arguments.putInt("ACCESSIBILITY_CLICKABLE_SPAN_ID", this.spanId);
        this.host.node.performAction(this.action, arguments);
    }
}
