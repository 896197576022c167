/*
 * Marks a view group as important for accessibility when it is still on auto (0 becomes 1, the
 * Android "yes" value), then installs the wrapper's platform delegate on it.
 */
package unnamed;

import android.view.ViewGroup;

import java.util.WeakHashMap;

public abstract class AccessibilityHelper {
   public static final int DEFAULT_VALUE;

   static {
      DEFAULT_VALUE = 0;
      new WeakHashMap<>();
   }

   public static void setupAccessibility(ViewGroup group, AccessibilityDelegateWrapper delegate) {
      if (group.getImportantForAccessibility() == 0) {
         group.setImportantForAccessibility(1);
      }

      group.setAccessibilityDelegate(delegate.platformDelegate);
   }
}
