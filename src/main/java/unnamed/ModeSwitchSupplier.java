/*
 * Deferred supplier whose byte switch selects which ModeOwner computation invoke runs; the owner
 * does all the work.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ModeSwitchSupplier implements Function0
{
    public final byte modeSwitch;
    public final ModeOwner $cacheOwner;

    public ModeSwitchSupplier(final ModeOwner $cacheOwner, final byte modeSwitch)
    {
        this.modeSwitch = modeSwitch;
        this.$cacheOwner = $cacheOwner;
    }

    @Override // Function0
    public final Object invoke()
    {
        final byte $switch = this.modeSwitch;
        final ModeOwner $cacheOwner = this.$cacheOwner;

        switch ($switch) {
            case 0:
                // Switch 0 runs modeCheck on each call, returning fastPath's value when the check
                // passes and slowPath() otherwise. Any other byte returns defaultValue().
                return $cacheOwner.modeCheck.test()
                               ? ($cacheOwner.fastPath.get())
                               : ($cacheOwner.slowPath());
            default:
                return $cacheOwner.defaultValue();
        }

    }
}
