package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Merged no-argument lambdas that do nothing; kind 8 swallows clicks on the sleep-timer card. */
public final class NoOpCallback implements Function0 {
    public final byte kind;

    public NoOpCallback(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            default:
                return Unit.INSTANCE;
        }
    }
}
