package unnamed;

import android.content.Intent;

/** Makes the Intent that ServerTask kind 0 starts as an activity from its Context. */
public interface IntentFactory {
    Intent createIntent();
}
