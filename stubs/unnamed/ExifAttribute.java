// Stand-in for androidx.exifinterface's ExifAttribute, written for this program: one tag's value.
package unnamed;

import java.nio.ByteOrder;

public final class ExifAttribute {
    final String value;

    public ExifAttribute(String value) {
        this.value = value;
    }

    /** The value as an integer; NumberFormatException when it is not one. */
    public int getIntValue(ByteOrder order) {
        return Integer.parseInt(value.trim());
    }
}
