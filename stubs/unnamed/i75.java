// Stand-in, written for this program, for the media3 class that R8 named i75 in this build; only MediaUtils2's DTS code, which the program never reaches, uses it: Util, on the real media3 class (the member used here).
package unnamed;

import androidx.media3.common.util.Util;
import java.math.RoundingMode;

public final class i75 {
    private i75() {
    }

    public static long U(long timestamp, long multiplier, long divisor, RoundingMode roundingMode) {
        return Util.scaleLargeValue(timestamp, multiplier, divisor, roundingMode);
    }
}
