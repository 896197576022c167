// Stand-in, written for this program, for the Compose internals that DispatchingLambda kind 19 and
// LambdaBlock kinds 26 and 27 reach: a lazy layout's item content factory, with the item provider
// (source), its slot id, and a callback that receives an item event.
package unnamed;

import java.util.function.Supplier;

import kotlin.jvm.functions.Function1;

public class ItemBinder {
    public Function1 callback;
    public Supplier source;
    public Object slotId;
}
