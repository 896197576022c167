/*
 * Creates two shared Factory instances once at class initialization, one from new FactoryParams
 * and one from FactorySource.INSTANCE.
 */
package unnamed;

public abstract class DefaultFactories {
   public static final Factory primaryFactory;
   public static final Factory secondaryFactory;

   static {
      Factory primary = new Factory(new FactoryParams((byte)17), (byte)0);
      primaryFactory = primary;
      Factory secondary = new Factory(FactorySource.INSTANCE, (byte)0);
      secondaryFactory = secondary;
   }
}
