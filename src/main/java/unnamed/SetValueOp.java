package unnamed;

/**
 * Pops nothing but reads two object operands: slot 0 is the value and slot 1 the BinaryAction that
 * device.run applies to it. DEFAULT declares matching counts.
 */
public final class SetValueOp extends VersionedOp {
    public static final SetValueOp DEFAULT = new SetValueOp(0, 2, 1);

    @Override
    public final void apply(OperandStack ctx, NodeApplier device, Target target, Scope scope, OpContext logger) {
        Object value = ctx.get(0);
        device.run((BinaryAction) ctx.get(1), value);
    }

    public SetValueOp(int intArgCount, int objectArgCount, int opKind) {
        super(intArgCount, objectArgCount, opKind);
    }
}
