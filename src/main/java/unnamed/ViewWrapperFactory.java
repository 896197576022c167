/*
 * Singleton function reference to ViewWrapper's View constructor, passed wherever a Function1 is
 * expected. Each invoke casts its argument to View and returns a new ViewWrapper around it.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

import android.view.View;

public final class ViewWrapperFactory extends FunctionReferenceImpl implements Function1 {
    public static final ViewWrapperFactory INSTANCE;

    static {
        INSTANCE = new ViewWrapperFactory(1, ViewWrapper.class, "<init>", "<init>(Landroid/view/View;)V", 0);
    }

    @Override
    public final Object invoke(final Object o) {
        return new ViewWrapper((View) o);
    }

    public ViewWrapperFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
