// Stand-in, written for this program, for the Compose library class that R8 named qj in this build: Kotlin ArraysKt.copyOfRange for byte arrays.
package unnamed;

import java.util.Arrays;

public final class qj {
    private qj() {
    }

    public static byte[] g0(byte[] array, int fromIndex, int toIndex) {
        if (toIndex > array.length) {
            throw new IndexOutOfBoundsException("toIndex (" + toIndex + ") is greater than size (" + array.length + ").");
        }
        return Arrays.copyOfRange(array, fromIndex, toIndex);
    }
}
