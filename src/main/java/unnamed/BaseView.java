/*
 * Abstract Android View base that also implements ViewSupport, constructed from a Context only.
 */
package unnamed;

import android.content.Context;
import android.view.View;

public abstract class BaseView extends View implements ViewSupport {

    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
        new FlagHolder((byte) 2);
    }

    public BaseView(Context context) {
        super(context);
    }
}
