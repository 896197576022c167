// Stand-in for android's ConditionVariable, written for this program, under the name CommonUtils uses.
package unnamed;

public final class Latch extends android.os.ConditionVariable {
}
