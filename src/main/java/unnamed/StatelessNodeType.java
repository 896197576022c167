package unnamed;

/**
 * Shared singleton node type whose state keeps no data. Equality is by identity with a constant
 * hash, and resetState does nothing beyond casting to StatelessState.
 */
final class StatelessNodeType extends NodeTypeBase {
    public static final StatelessNodeType INSTANCE = new StatelessNodeType();

    public StatelessNodeType() {
    }

    @Override
    public final NodeState createState() {
        return new StatelessState();
    }

    @Override
    public final boolean equals(Object other) {
        return other == this;
    }

    @Override
    public final void resetState(NodeState state) {
        StatelessState instance = (StatelessState) state;
    }

    @Override
    public final int hashCode() {
        return -659549572;
    }
}
