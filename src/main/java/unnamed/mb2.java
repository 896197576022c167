/*
 * Holds the values passed at construction and hands them back unchanged through the ag2 methods,
 * with e returning the first int and c the second. b is the only method with an effect: it invokes
 * the action function on the owner's F field as it stands at call time.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import java.util.Map;

public final class mb2 implements ag2 {
    public final int a;
    public final int b;
    public final Map c;
    public final Function1 d;
    public final Function1 e;
    public final nb2 f;

    public mb2(int first, int second, Map map, Function1 getter, Function1 action, nb2 owner) {
        this.a = first;
        this.b = second;
        this.c = map;
        this.d = getter;
        this.e = action;
        this.f = owner;
    }

    @Override // unnamed.ag2
    public final Map a() {
        return this.c;
    }

    @Override // unnamed.ag2
    public final void b() {
        this.e.invoke(this.f.F);
    }

    @Override // unnamed.ag2
    public final int c() {
        return this.b;
    }

    @Override // unnamed.ag2
    public final int e() {
        return this.a;
    }

    @Override // unnamed.ag2
    public final Function1 g() {
        return this.d;
    }
}
