/*
 * Kind 0 draws the plugin directory's path, then a pluginDetails entry for each row of a state
 * list; any other kind repeats a MediaUtils2.settingsSection call.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Kind 0: the plugin-directory section's content (the folder's path, then MediaUtils2.pluginDetails
 * for each PluginRow); kind 6: the restart block of MediaUtils2.settingsSection.
 */
public final class rb implements Function2 {
   public final byte kind;
   /**
    * Typed Object because kind 0 stores the PluginLoader here and the other constructor stores the
    * title; c likewise holds either the plugins state or the content lambda.
    */
   public final Object a;
   public final long b;
   public final Object c;
   public final int e;

   public rb(long secondaryColor, PluginLoader viewModel, ReadableState pluginsState) {
      this.kind = 0;
      this.b = secondaryColor;
      this.a = viewModel;
      this.c = pluginsState;
      this.e = 0;
   }

   public rb(String title, long color, ComposableLambda content, int changed, byte kind) {
      this.kind = kind;
      this.a = title;
      this.b = color;
      this.c = content;
      this.e = changed;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      ComposerImpl composer = (ComposerImpl)composerArg;
      // This branch returns before changedArg is read; its flags come from e with the lowest bit
      // set.
      if (kind != 0) {
         MediaUtils2.settingsSection((String)a, b, (ComposableLambda)c, composer, Checks.updateChangedFlags(e | 1));
         return Unit.INSTANCE;
      }

      int changed = (Integer)changedArg;
      if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
         String path = ((PluginLoader)a).directory().getAbsolutePath();
         TextComposable.Text(path, null, b, TextUnits.sp(12), null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 24576, 0, 262122);
         List rows = (List)((ReadableState)c).getValue();
         for (Object row : rows) {
            // Each row gets a movable group keyed by its field a, so a row's composition follows
            // its key when the list changes order.
            composer.startMovableGroup(-1331453418, ((PluginRow)row).a);
            MediaUtils2.pluginDetails((PluginRow)row, composer, 0);
            composer.endGroup(false);
         }
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
