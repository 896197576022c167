package unnamed;

import android.content.Context;
import android.widget.Toast;

import com.cybenor.music.kt.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Reports a finished library job with a short toast; kind 1 is the clear-library action, whose
 * label the toast repeats once the refresh that follows it succeeded.
 */
public final class Notifier implements Function1 {
    final Context context;
    final byte kind;

    public Notifier(Context context, byte kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object succeeded) {
        if (this.kind == 1 && Boolean.TRUE.equals(succeeded)) {
            // Duration 0 is Toast.LENGTH_SHORT.
            Toast.makeText(this.context, this.context.getString(R.string.local_clear_library), 0).show();
        }
        return Unit.INSTANCE;
    }
}
