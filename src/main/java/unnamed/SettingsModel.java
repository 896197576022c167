package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.AndroidViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * The settings view model shared by the settings hub and its pages (MediaUtils2.settingsHub, the
 * general page CommonUtils.GeneralSettingsScreen): the audio cache limit and resetting every
 * setting. B is the hub's state, which its status section shows: the cache limit in megabytes.
 */
public class SettingsModel extends AndroidViewModel {
   /** Default of "audio_cache_size_mb" in "cache_settings", as read by the cache (SingletonProvider2). */
   public static final int DEFAULT_CACHE_MB = 500;
   /** The preference files that hold settings, cleared by resetAllSettings. */
   static final String[] SETTINGS_FILES = {"app_settings", "appearance", "cache_settings", "desktop_lyric", "download_settings", "equalizer", "lyrics", "netease_quality"};

   public final Context context;
   public final SharedPreferences cachePrefs;
   /** The cache limit in megabytes; also the hub state B. */
   public final MutableStateFlow cacheSizeMb;
   public final MutableStateFlow B;

   public SettingsModel(Application application) {
      super(application);
      this.context = application;
      this.cachePrefs = application.getSharedPreferences("cache_settings", Context.MODE_PRIVATE);
      this.cacheSizeMb = StateFlowKt.MutableStateFlow(cachePrefs.getInt("audio_cache_size_mb", DEFAULT_CACHE_MB));
      this.B = cacheSizeMb;
   }

   /** Stores a new cache limit; the cache reads it on its next start. */
   public final void setCacheSizeMb(int megabytes) {
      cachePrefs.edit().putInt("audio_cache_size_mb", megabytes).apply();
      cacheSizeMb.setValue(megabytes);
   }

   /** Clears every settings file and puts the cache limit back to its default. */
   public final void resetAllSettings() {
      for (String name : SETTINGS_FILES) {
         context.getSharedPreferences(name, Context.MODE_PRIVATE).edit().clear().commit();
      }

      cacheSizeMb.setValue(DEFAULT_CACHE_MB);
   }
}
