/*
 * Menu item click listener whose two captured objects are read according to kind. Kind 0 invokes
 * an ActionHolder's action with a MenuActionState payload; any other kind builds an activity
 * PendingIntent from a Context and a TextClassification's intent and sends it.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.view.MenuItem;
import android.view.textclassifier.TextClassification;

public final class MenuItemClickHandler implements MenuItem.OnMenuItemClickListener {
    public final byte kind;
    public final Object first;
    public final Object second;

    public MenuItemClickHandler(Object obj, Object obj2, byte b) {
        this.kind = b;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        switch (this.kind) {
            case 0:
                ActionHolder actionHolder = (ActionHolder) this.first;
                MenuActionState menuActionState = (MenuActionState) this.second;
                actionHolder.action.invoke(menuActionState.payload);
                break;
            default:
                Context context = (Context) this.first;
                TextClassification textClassification = (TextClassification) this.second;
                String text = textClassification.getText();
                // The request code is the classified text's hashCode, or 0 when the text is null,
                // so different texts usually map to different PendingIntents.
                PlayerUiUtils.sendPendingIntent(PendingIntent.getActivity(context, text != null ? text.hashCode() : 0, textClassification.getIntent(), 201326592));
                break;
        }
        // Returning true reports the click as handled in both branches.
        return true;
    }
}
