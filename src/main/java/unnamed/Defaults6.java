/*
 * Builds one shared Config with mode 0, once, at class load.
 */
package unnamed;

public abstract class Defaults6 {
   public static final Config DEFAULT_CONFIG;

   static {
      Config config = ConfigFactory.create();
      config.setMode(0);
      DEFAULT_CONFIG = config;
   }
}
