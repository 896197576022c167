/*
 * A four-argument content callback for animated navigation: given the animation scope and a target
 * back stack entry, it decides which entry to draw and, when there is one, renders it through the
 * top bar content helper inside a remembered composable lambda. If this callback's own entry is
 * selected or is the host's current entry, the target is drawn as given. Otherwise it is drawn
 * only if an equal entry is still in the back stack.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.ListIterator;

public final class AnimatedEntryContent implements Function4 {
  public final EntryTransitionState host;
  public final NavBackStackEntry entry;
  public final boolean isSelected;
  public final StateHolder transition;
  public final ReadableState backStack;

  public AnimatedEntryContent(
      EntryTransitionState transitionState,
      NavBackStackEntry navBackStackEntry,
      boolean z,
      StateHolderImpl stateHolder,
      ReadableState valueProvider) {
    this.host = transitionState;
    this.entry = navBackStackEntry;
    this.isSelected = z;
    this.transition = stateHolder;
    this.backStack = valueProvider;
  }

  @Override
  public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
    NavBackStackEntry shown;
    AnimatedContentScope scope = (AnimatedContentScope) obj;
    NavBackStackEntry target = (NavBackStackEntry) obj2;
    ComposerImpl composer = (ComposerImpl) obj3;
    ((Integer) obj4).getClass();
    boolean n = Intrinsics.areEqual(this.host.currentEntryState.getValue(), this.entry);
    if (this.isSelected || n) {
      shown = target;
    } else {
      // Show the latest back stack entry equal to the target, if any.
      List list = (List) this.backStack.getValue();
      // Starting the iterator at size() walks from the top of the stack downward, so the most
      // recent equal entry wins; an empty list leaves shown null.
      ListIterator listIterator = list.listIterator(list.size());
      while (true) {
        if (!listIterator.hasPrevious()) {
          shown = null;
          break;
        }
        Object previous = listIterator.previous();
        if (Intrinsics.areEqual(target, (NavBackStackEntry) previous)) {
          shown = (NavBackStackEntry) previous;
          break;
        }
      }
    }
    // The two branches open replace groups with different keys, so the composer can tell the empty
    // case from the drawn case across recompositions; each group is closed before returning.
    if (shown == null) {
      composer.startReplaceGroup(872360807);
      composer.endGroup(false);
    } else {
      composer.startReplaceGroup(-1218785318);
      ComposableLambda content =
          ComposeFunctions.rememberComposableLambda(
              -1138044367,
              new CollectorLambda(shown, scope, (byte) 6),
              composer);
      // The 384 passed here is the composer's changed-flags value for the call, not data.
      AppUtils.ShowTopBarContent(
          shown, this.transition, content, composer, 384);
      composer.endGroup(false);
    }
    return Unit.INSTANCE;
  }
}
