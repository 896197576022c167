// Stand-in for Compose foundation's holder of a text classification session: the context and widget
// kind it is created for, and the session once created (BackgroundTask2 kind 12).
package unnamed;

import android.content.Context;
import android.view.textclassifier.TextClassifier;

public final class TextClassifierRequest {
    public final Context context;
    public final WidgetKind widgetType;
    public TextClassifier classifier;

    public TextClassifierRequest(Context context, WidgetKind widgetType) {
        this.context = context;
        this.widgetType = widgetType;
    }
}
