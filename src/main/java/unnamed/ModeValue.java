package unnamed;

/** The mode a mode selector shows as chosen (LambdaBlock case 10). */
public final class ModeValue {
    public final int mode;

    public ModeValue(int mode) {
        this.mode = mode;
    }
}
