package unnamed;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;

import java.io.File;

import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * The plugins screen's view model: reads the plugin manifests of the plugins folder on the IO
 * dispatcher (BackgroundTask2 kind 14, started by DispatchingLambda2 kind 27) and publishes one
 * PluginRow per manifest in plugins.
 */
public final class PluginLoader extends AndroidViewModel {
   public final Context context;
   public final MutableStateFlow plugins;

   public PluginLoader(Application application) {
      super(application);
      this.context = application;
      this.plugins = StateFlowKt.MutableStateFlow(CollectionsKt.emptyList());
      refresh();
   }

   /** Reads the manifests again. */
   public final void refresh() {
      new DispatchingLambda2(this, (byte) 27).invoke();
   }

   /** The plugins folder: "plugins" in external files, else under internal files. */
   public final File directory() {
      File dir = context.getExternalFilesDir("plugins");
      return dir != null ? dir : new File(context.getFilesDir(), "plugins");
   }
}
