/*
 * Captures fourteen arguments at construction and forwards them to g9.c each time invoke(o, o2)
 * runs, with o cast to ComposerImpl placed after $size. o2 must be a Number: its int value is read
 * and discarded, so any other type fails the cast. The last two arguments come from c32.P, applied
 * to $num with its lowest bit set and to $minSdk as stored. Every call returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableInvoker implements Function2
{
    public final Function0 $modifier;
    public final ComposableLambda $action;
    public final Modifier $painter;
    public final Function2 $placeholder;
    public final Function2 $secondaryPlaceholder;
    public final Function2 $tertiaryPlaceholder;
    public final ac4 $quality;
    public final long $earliestPresent;
    public final long $present;
    public final long $missing;
    public final long $missingAccessibilityLabel;
    public final qq0 $size;
    public final int $num;
    public final int $minSdk;
    
    public ComposableInvoker(final Function0 $modifier, final ComposableLambda $action, final Modifier $painter, final Function2 $placeholder, final Function2 $secondaryPlaceholder, final Function2 $tertiaryPlaceholder, final ac4 $quality, final long $earliestPresent, final long $present, final long $missing, final long $missingAccessibilityLabel, final qq0 $size, final int $num, final int $minSdk) {
        this.$modifier = $modifier;
        this.$action = $action;
        this.$painter = $painter;
        this.$placeholder = $placeholder;
        this.$secondaryPlaceholder = $secondaryPlaceholder;
        this.$tertiaryPlaceholder = $tertiaryPlaceholder;
        this.$quality = $quality;
        this.$earliestPresent = $earliestPresent;
        this.$present = $present;
        this.$missing = $missing;
        this.$missingAccessibilityLabel = $missingAccessibilityLabel;
        this.$size = $size;
        this.$num = $num;
        this.$minSdk = $minSdk;
    }
    
    @Override
    public final Object invoke(final Object o, final Object o2) {
        ((Number)o2).intValue();
        // $num | 0x1 sets bit 0 whatever $num holds: 6 becomes 7 and 7 stays 7.
        g9.c(this.$modifier, this.$action, this.$painter, this.$placeholder, this.$secondaryPlaceholder, this.$tertiaryPlaceholder, this.$quality, this.$earliestPresent, this.$present, this.$missing, this.$missingAccessibilityLabel, this.$size, (ComposerImpl)o, c32.P(this.$num | 0x1), c32.P(this.$minSdk));
        return Unit.INSTANCE;
    }
}
