/*
 * Abstract host base that holds one shared default CommonUtil instance.
 */
package unnamed;

public abstract class BaseActivityHost extends BaseNode implements HostCallbacks {
   public static final CommonUtil DEFAULT_INSTANCE = new CommonUtil();
}
