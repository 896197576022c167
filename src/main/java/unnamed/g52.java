package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Restart block, kind 23: MediaUtils2.pluginsScreen. */
public final class g52 implements Function2 {
   public final byte kind;
   public final Function0 a;
   public final PluginLoader b;
   public final int c;

   public g52(Function0 onBack, PluginLoader viewModel, int changed, byte kind) {
      this.kind = kind;
      this.a = onBack;
      this.b = viewModel;
      this.c = changed;
   }

   @Override
   public final Object invoke(Object composer, Object force) {
      MediaUtils2.pluginsScreen(a, b, (ComposerImpl)composer, Checks.updateChangedFlags(c | 1));
      return Unit.INSTANCE;
   }
}
