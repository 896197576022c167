/*
 * Value object pairing a connect plan with an optional follow-up plan and an optional throwable.
 * Equality, hashing and the text form all use these three fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ConnectResult {
    public final ConnectPlan plan;
    public final ConnectPlan nextPlan;
    public final Throwable throwable;

    public ConnectResult(ConnectPlan plan, RouteConnectPlan nextPlan, Throwable throwable) {
        super();
        this.plan = plan;
        this.nextPlan = nextPlan;
        this.throwable = throwable;
    }

    /**
     * Bit 4 of n works as a default mask: when it is set, the throwable argument is dropped and
     * null is stored. E.g. n = 4 gives a null throwable, while n = 0 keeps it. nextPlan is always
     * null through this constructor.
     */
    public ConnectResult(ConnectPlan plan, Throwable throwable, int n) {
        this(plan, null, (n & 4) != 0 ? null : throwable);
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ConnectResult)) {
            return false;
        }
        ConnectResult connectResult = (ConnectResult)object;
        if (!Intrinsics.areEqual(this.plan, connectResult.plan)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.nextPlan, connectResult.nextPlan)) {
            return false;
        }
        return Intrinsics.areEqual(this.throwable, connectResult.throwable);
    }

    @Override
    public final int hashCode() {
        // Combines the hashes as (plan*31 + nextPlan)*31 + throwable, with a null nextPlan or
        // throwable counting as 0. plan must be non-null here.
        int n = this.plan.hashCode() * 31;
        ConnectPlan connectPlan = this.nextPlan;
        int n2 = connectPlan == null ? 0 : connectPlan.hashCode();
        int n3 = (n + n2) * 31;
        Throwable throwable = this.throwable;
        int n4 = throwable == null ? 0 : throwable.hashCode();
        return n3 + n4;
    }

    @Override
    public final String toString() {
        return "ConnectResult(plan=" + this.plan + ", nextPlan=" + this.nextPlan + ", throwable=" + this.throwable + ")";
    }
}
