/*
 * Zero-argument callback that stores one constant, chosen by its byte index, into a
 * MutableStateHolder when run, so one class stands for many distinct actions. The index is fixed
 * at construction, so an instance writes the same value every time it runs.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Writes one fixed value into state, chosen by index, and always returns Unit.INSTANCE.
 * Indexes 0 to 13 write a SettingsPage and 14 to 21 write a Boolean, so the type the holder
 * receives depends on the index.
 */
public final class SettingSetter implements Function0 {
   /**
    * Selects the case in invoke; values outside 0 to 21, including negative bytes, reach the
    * default branch.
    */
   public final byte index;
   /**
    * Holder written on every invoke; nothing else is read or changed.
    */
   public final MutableStateHolder state;

   public SettingSetter(MutableStateHolder state, byte index) {
      this.index = index;
      this.state = state;
   }

   @Override
   public final Object invoke() {
      byte index = this.index;
      SettingsPage hub = SettingsPage.Hub;
      kotlin.Unit result = kotlin.Unit.INSTANCE;
      MutableStateHolder state = this.state;
      switch (index) {
         // Indexes 0, 1 and 13 all write SettingsPage.Hub, so several distinct setters lead back
         // to the hub page.
         case 0:
            state.setValue(hub);
            return result;
         case 1:
            state.setValue(hub);
            return result;
         case 2:
            state.setValue(SettingsPage.LocalMusic);
            return result;
         case 3:
            state.setValue(SettingsPage.Downloads);
            return result;
         case 4:
            state.setValue(SettingsPage.General);
            return result;
         case 5:
            state.setValue(SettingsPage.Backup);
            return result;
         case 6:
            state.setValue(SettingsPage.Permission);
            return result;
         case 7:
            state.setValue(SettingsPage.DiagnosticLog);
            return result;
         case 8:
            state.setValue(SettingsPage.About);
            return result;
         case 9:
            state.setValue(SettingsPage.Appearance);
            return result;
         case 10:
            state.setValue(SettingsPage.DesktopLyric);
            return result;
         case 11:
            state.setValue(SettingsPage.Plugin);
            return result;
         case 12:
            state.setValue(SettingsPage.Ai);
            return result;
         case 13:
            state.setValue(hub);
            return result;
         // From here on the value is a Boolean, and even and odd indexes do not map consistently
         // to false and true; for example, 17 and 18 both write TRUE.
         case 14:
            state.setValue(Boolean.FALSE);
            return result;
         case 15:
            state.setValue(Boolean.TRUE);
            return result;
         case 16:
            state.setValue(Boolean.FALSE);
            return result;
         case 17:
            state.setValue(Boolean.TRUE);
            return result;
         case 18:
            state.setValue(Boolean.TRUE);
            return result;
         case 19:
            state.setValue(Boolean.FALSE);
            return result;
         case 20:
            state.setValue(Boolean.TRUE);
            return result;
         case 21:
            state.setValue(Boolean.FALSE);
            return result;
         default:
            // Any index outside 0 to 21 clears the holder to null instead of throwing.
            state.setValue(null);
            return result;
      }
   }
}
