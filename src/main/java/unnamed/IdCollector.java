/*
 * Zero-argument action that passes the ids of a pending playlist list to a callback and then
 * resets the related state. It reads a list of PlaylistEntity from idsFlow and maps each entity to
 * its Integer id. Next it clears both state holders and sets volumeController to 0. The reset
 * always runs, even when no list is stored.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.List;

public final class IdCollector implements Function0 {
   public final MutableStateHolder idsFlow;
   public final Function1 callback;
   public final MutableStateHolder selectedFlow;
   public final AnimatedFloat volumeController;

   public IdCollector(MutableStateHolder idsFlow, Function1 callback, MutableStateHolder selectedFlow, AnimatedFloat volumeController) {
      this.idsFlow = idsFlow;
      this.callback = callback;
      this.selectedFlow = selectedFlow;
      this.volumeController = volumeController;
   }

   @Override
   public final Object invoke() {
      MutableStateHolder idsFlow = this.idsFlow;
      Iterable value = (List)idsFlow.getValue();
      if (value != null) {
         // The capacity comes from the iterable's size, with 10 used when CollectionSizes cannot
         // determine it.
         ArrayList ids = new ArrayList<>(CollectionSizes.sizeOrDefault(value, 10));
         for (PlaylistEntity entity : (Iterable<PlaylistEntity>)value) {
            ids.add(Integer.valueOf(entity.id));
         }

         // The callback fires only when a list was present; a null value skips it.
         this.callback.invoke(ids);
      }

      // Clearing selectedFlow, then idsFlow, then zeroing the float runs on every invocation.
      this.selectedFlow.setValue(null);
      idsFlow.setValue(null);
      this.volumeController.setFloat(0.0F);
      return Unit.INSTANCE;
   }
}
