/*
 * Function reference that maps a matrix into screen space using the host's current layout
 * coordinates, when they exist.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class LocalToScreenFunction extends FunctionReferenceImpl implements Function1<Object, Object> {
   public final TextState host;

   public LocalToScreenFunction(TextState host) {
      super(1, Dispatcher.class, "localToScreen", "startInput$localToScreen(Landroidx/compose/foundation/text/input/internal/LegacyPlatformTextInputServiceAdapter$LegacyPlatformTextInputNode;[F)V", 0);
      this.host = host;
   }

   @Override
   public final Object invoke(Object arg) {
      // The matrix array is handed to localToScreen; the function itself returns only Unit.
      float[] matrix = ((MatrixValue)arg).values;
      NodeCoordinates coordinates = (NodeCoordinates)this.host.coordinatesState.getValue();
      if (coordinates != null) {
         // Coordinates that are no longer attached are treated like null, so the matrix is left
         // untouched.
         if (!coordinates.isAttached()) {
            coordinates = null;
         }

         if (coordinates != null) {
            coordinates.localToScreen(matrix);
         }
      }

      return UnitResult.INSTANCE;
   }
}
