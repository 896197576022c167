/*
 * Fixed ML-KEM parameter sets, each pairing an algorithm name with a small code (2, 3 or 4) stored
 * as a byte.
 */
package unnamed;

public final class MlKemVariant implements KeyParameters {
    public static final MlKemVariant KEM512 = new MlKemVariant(2, "ML-KEM-512");
    public static final MlKemVariant KEM768 = new MlKemVariant(3, "ML-KEM-768");
    public static final MlKemVariant KEM1024 = new MlKemVariant(4, "ML-KEM-1024");
    public final String algorithmName;
    public final byte code;

    public MlKemVariant(int code, String algorithmName) {
        this.algorithmName = algorithmName;
        this.code = (byte) code;
    }
}
