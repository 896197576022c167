/*
 * Pushes one ScreenState's audio settings onto up to four Android audio effects held in fields: an
 * equalizer, a bass boost, a loudness enhancer and a virtualizer. A null effect field is skipped,
 * and each effect's calls sit in their own try blocks, so a throwing effect does not stop the
 * others. Equalizer gains are resampled from the shelf frequencies to the band frequencies in the
 * shared state, clamped to its gain range in millibels, and then read back for logging. For
 * spatial audio, the virtualizer is forced into a mode, and the resulting mode and strength are
 * logged.
 */
package unnamed;

import kotlin.Result;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.ranges.RangesKt;

import android.media.audiofx.BassBoost;
import android.media.audiofx.Equalizer;
import android.media.audiofx.LoudnessEnhancer;
import android.media.audiofx.Virtualizer;
import android.util.Log;

public final class AudioFxController {
   /**
    * Read on every apply for band frequencies and gain limits; volatile, so a value written from
    * another thread is seen by the next applySettings call.
    */
   public volatile AudioEffectsState state;
   public Equalizer equalizer;
   public BassBoost bassBoost;
   public LoudnessEnhancer loudnessEnhancer;
   public Virtualizer virtualizer;
   public int bandCount;

   public final void applySettings(ScreenState settings) {
      AppLogger.info("CybeNorAudioFx", "apply spatial=" + settings.spatial + " hasVirtualizer=" + (this.virtualizer != null) + " hasEq=" + (this.equalizer != null));
      Equalizer eq = this.equalizer;
      if (eq != null) {
         // With no band frequencies reported, the shelf frequencies serve as both source and
         // target for the interpolation.
         int[] frequencies = this.state.bandFrequencies.length == 0 ? EqualizerPresets.shelfFrequencies : this.state.bandFrequencies;
         // The loop below writes one band per entry of gains, so the length of gains sets how many
         // bands are touched.
         double[] gains = EqualizerPresets.interpolate(settings.bandGains, EqualizerPresets.shelfFrequencies, frequencies);
         Object outcome;

         try {
            eq.setEnabled(settings.enabled);
            if (settings.enabled) {
               int band = 0;

               for(double gain : gains) {
                  // Gains are in dB and band levels are in millibels, hence the factor 100; the
                  // limits are ordered into lower and upper so a swapped range still clamps.
                  // Example: limits -15.0 and 15.0 with a gain of 18.5 give 1850, clamped to 1500.
                  short minLevel = (short)(int)(this.state.minGain * 100.0);
                  short maxLevel = (short)(int)(this.state.maxGain * 100.0);
                  short lower = minLevel < maxLevel ? minLevel : maxLevel;
                  short upper = minLevel <= maxLevel ? maxLevel : minLevel;
                  eq.setBandLevel((short)band, (short)RangesKt.coerceIn((int)(gain * 100.0), lower, upper));
                  ++band;
               }
            }

            // Levels are read back from the effect instead of copied from gains, so the log shows
            // what the effect holds; a band whose read throws is logged as 0.
            int[] levels = new int[gains.length];

            for(int band = 0; band < gains.length; ++band) {
               Object level;
               try {
                  level = (int)eq.getBandLevel((short)band);
               } catch (Throwable e) {
                  level = new Result.Failure(e);
               }

               if (level instanceof Result.Failure) {
                  level = 0;
               }

               levels[band] = ((Number)level).intValue();
            }

            String message = "apply enabled=" + settings.enabled + " mB=" + ArraysKt.joinToString(levels, ",", "", "", -1, "...", null);
            Log.d("CybeNorAudioFx", message);
            AppLogger.log(LogLevel.Debug, "CybeNorAudioFx", message);
            outcome = Unit.INSTANCE;
         } catch (Throwable e) {
            outcome = new Result.Failure(e);
         }

         // Any throw in the equalizer block, including from setEnabled, ends in this warning and
         // nothing more; the remaining effects are still applied.
         Throwable error = ResultUtils.exceptionOrNull(outcome);
         if (error != null) {
            AppLogger.warn("CybeNorAudioFx", "\u5e94\u7528\u5747\u8861\u5668\u5931\u8d25", error);
         }
      }

      // unsupported effects are skipped silently
      try {
         BassBoost bass = this.bassBoost;
         if (bass != null) {
            // Bass boost is on only when effects are enabled and the strength is above zero.
            bass.setEnabled(settings.enabled && settings.bassStrength > 0);
         }
      } catch (Throwable ignored) {
      }

      try {
         BassBoost bass = this.bassBoost;
         if (bass != null) {
            // Strength is scaled by 10 and clamped to 0..1000, so 45 becomes 450 and 150 becomes
            // 1000; this has its own try, so a failed enable does not prevent setting the
            // strength.
            bass.setStrength((short)RangesKt.coerceIn(settings.bassStrength * 10, 0, 1000));
         }
      } catch (Throwable ignored) {
      }

      try {
         LoudnessEnhancer enhancer = this.loudnessEnhancer;
         if (enhancer != null) {
            enhancer.setEnabled(settings.enabled && settings.loudnessGain > 0);
         }

         enhancer = this.loudnessEnhancer;
         if (enhancer != null) {
            // Target gain uses the same scaling and is 0 when effects are disabled; both calls
            // share one try, so a throw from setEnabled skips setting the gain.
            enhancer.setTargetGain(settings.enabled ? RangesKt.coerceIn(settings.loudnessGain * 10, 0, 1000) : 0);
         }
      } catch (Throwable ignored) {
      }

      try {
         Virtualizer virtualizer = this.virtualizer;
         if (virtualizer != null) {
            if (settings.spatial) {
               virtualizer.setEnabled(true);
               // Spatial mode always uses the full strength of 1000.
               virtualizer.setStrength((short)1000);
               Object forcedResult;
               try {
                  // A throw here is treated like a false return, and both lead to the fallback
                  // below.
                  forcedResult = virtualizer.forceVirtualizationMode(2);
               } catch (Throwable e) {
                  forcedResult = new Result.Failure(e);
               }

               boolean forced = (Boolean)(forcedResult instanceof Result.Failure ? Boolean.FALSE : forcedResult);
               if (!forced) {
                  // fall back to mode 1 when mode 2 is rejected
                  try {
                     virtualizer.forceVirtualizationMode(1);
                  } catch (Throwable ignored) {
                  }
               }

               Object modeResult;
               try {
                  modeResult = virtualizer.getVirtualizationMode();
               } catch (Throwable e) {
                  modeResult = new Result.Failure(e);
               }

               // -1 in the log marks a mode that could not be read; the strength uses the same
               // marker.
               Object mode = -1;
               if (!(modeResult instanceof Result.Failure)) {
                  mode = modeResult;
               }

               Object strengthResult;
               try {
                  strengthResult = virtualizer.getRoundedStrength();
               } catch (Throwable e) {
                  strengthResult = new Result.Failure(e);
               }

               Short fallbackStrength = (short)-1;
               Object strength = strengthResult instanceof Result.Failure ? fallbackStrength : strengthResult;
               AppLogger.warn("CybeNorAudioFx", "spatial on forced=" + forced + " mode=" + mode + " strength=" + strength, null);
            } else {
               // Turning spatial off only disables the virtualizer; its strength and mode are left
               // as they are.
               virtualizer.setEnabled(false);
               AppLogger.info("CybeNorAudioFx", "spatial off");
            }
         }
      } catch (Throwable ignored) {
      }
   }
}
