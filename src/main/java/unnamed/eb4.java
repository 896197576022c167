package unnamed;

import com.cybenor.music.kt.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The settings hub's header section: the back control, then the Settings title in the text
 * colour, smaller in landscape.
 */
public final class eb4 implements Function2 {
   public final boolean a;
   public final Function0 b;
   public final long c;
   public final long d;

   public eb4(boolean isLandscape, Function0 onBack, long textColor, long secondaryColor) {
      this.a = isLandscape;
      this.b = onBack;
      this.c = textColor;
      this.d = secondaryColor;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      ComposerImpl composer = (ComposerImpl)composerArg;
      int changed = (Integer)changedArg;
      if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
         qs1.a(0, b, composer, ResourceStrings.stringResource(R.string.GoBack, composer));
         TextComposable.Text(ResourceStrings.stringResource(R.string.Settings, composer), Paddings.padding(EmptyModifierChain.INSTANCE, 0.0F, a ? 4.0F : 12.0F, 0.0F, 16.0F), c, TextUnits.sp(a ? 24 : 30), TextWeight.bold, null, 0L, null, 0L, 0, false, 1, 0, null, null, composer, 24576, 0, 262122);
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
