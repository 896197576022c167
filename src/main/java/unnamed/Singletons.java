/*
 * Holds one eagerly created instance of each of three provider classes, plus a shared instance of
 * itself. All of them are assigned once, when the class initialises.
 */
package unnamed;

public final class Singletons {
   public static final Singletons INSTANCE = new Singletons();
   public static final PrimaryProvider firstProvider;
   public static final SecondaryProvider secondProvider;
   public static final TertiaryProvider thirdProvider;

   static {
      // The static block runs in textual order after INSTANCE is created, so the providers are
      // built in order first, second, third.
      firstProvider = new PrimaryProvider();
      secondProvider = new SecondaryProvider();
      thirdProvider = new TertiaryProvider();
   }
}
