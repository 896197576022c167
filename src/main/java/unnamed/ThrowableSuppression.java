/*
 * Finds Throwable's addSuppressed and getSuppressed methods by reflection once, when the class
 * loads. Either field stays null when Throwable exposes no matching public method.
 */
package unnamed;

import java.lang.reflect.Method;

public abstract class ThrowableSuppression {

  public static final Method addSuppressedMethod;
  public static final Method getSuppressedMethod;

  static {
    final Method[] methods = Throwable.class.getMethods();

    // addSuppressed(Throwable), if present
    Method addSuppressed = null;

    for (Method m2 : methods) {
      if (CommonUtils.areEqual(m2.getName(), "addSuppressed")) {
        Class<?>[] parameterTypes = m2.getParameterTypes();

        // Only an overload taking exactly one Throwable parameter qualifies; any other parameter
        // count compares null with Throwable.class and is rejected.
        if (CommonUtils.areEqual(parameterTypes.length == 1 ? parameterTypes[0] : null, Throwable.class)) {
          addSuppressed = m2;
          break;
        }
      }
    }

    addSuppressedMethod = addSuppressed;

    Method getSuppressed = null;

    // Takes the first method named getSuppressed, without checking its parameters.
    for (Method m2 : methods) {
      if (CommonUtils.areEqual(m2.getName(), "getSuppressed")) {
        getSuppressed = m2;
        break;
      }
    }

    getSuppressedMethod = getSuppressed;
  }
}
