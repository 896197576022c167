/*
 * Function object taking a composer and a changed-flags value that calls
 * PlayerUiUtils.renderMenuSections again with the session token, flags, item lists and callbacks
 * it captured at construction. Both mode branches make the identical call, so the mode byte does
 * not alter what is rendered. The return value is always Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.ArrayList;
import java.util.List;

public final class ContentLambda implements Function2 {
   public final byte mode;
   public final int count;
   public final int index;
   public final Function0 firstCallback;
   public final List list;
   public final Function0 secondCallback;
   public final Function0 thirdCallback;
   public final Function0 fourthCallback;
   public final Function0 fifthCallback;
   public final Function0 sixthCallback;
   public final Function0 seventhCallback;
   public final ArrayList items;
   public final Function0 eighthCallback;
   public final boolean flag;
   public final boolean flag2;
   public final SessionToken token;
   public final Function1 valueCallback;

   /**
    * Keeps every argument needed to repeat the render call; the lists are stored as the references
    * passed in.
    */
   public ContentLambda(SessionToken token, boolean flag, ArrayList items, Function0 firstCallback, Function0 secondCallback, Function0 thirdCallback, Function0 fourthCallback, Function0 fifthCallback, Function0 sixthCallback, Function1 valueCallback, Function0 seventhCallback, List list, boolean flag2, Function0 eighthCallback, int count, int index, byte mode) {
      this.mode = mode;
      this.token = token;
      this.flag = flag;
      this.items = items;
      this.firstCallback = firstCallback;
      this.secondCallback = secondCallback;
      this.thirdCallback = thirdCallback;
      this.fourthCallback = fourthCallback;
      this.fifthCallback = fifthCallback;
      this.sixthCallback = sixthCallback;
      this.valueCallback = valueCallback;
      this.seventhCallback = seventhCallback;
      this.list = list;
      this.flag2 = flag2;
      this.eighthCallback = eighthCallback;
      this.count = count;
      this.index = index;
   }

   /**
    * composerArg must be a ComposerImpl and changedArg an Integer; other types throw
    * ClassCastException.
    */
   public final Object invoke(Object composerArg, Object changedArg) {
      byte mode = this.mode;
      Unit result = Unit.INSTANCE;
      int index = this.index;
      int count = this.count;
      ComposerImpl composer;
      switch(mode) {
      case 0:
         composer = (ComposerImpl)composerArg;
         ((Integer)changedArg).getClass();
         // changedArg is only checked for null and its value is otherwise ignored. count has its
         // lowest bit forced on before interleaveBits, so count 6 is sent as interleaveBits(7),
         // while index goes through interleaveBits unchanged.
         PlayerUiUtils.renderMenuSections(this.token, this.flag, this.items, this.firstCallback, this.secondCallback, this.thirdCallback, this.fourthCallback, this.fifthCallback, this.sixthCallback, this.valueCallback, this.seventhCallback, this.list, this.flag2, this.eighthCallback, composer, GeometryHelpers.interleaveBits(count | 1), GeometryHelpers.interleaveBits(index));
         break;
      default:
         composer = (ComposerImpl)composerArg;
         ((Integer)changedArg).getClass();
         PlayerUiUtils.renderMenuSections(this.token, this.flag, this.items, this.firstCallback, this.secondCallback, this.thirdCallback, this.fourthCallback, this.fifthCallback, this.sixthCallback, this.valueCallback, this.seventhCallback, this.list, this.flag2, this.eighthCallback, composer, GeometryHelpers.interleaveBits(count | 1), GeometryHelpers.interleaveBits(index));
         break;
      }

      return result;
   }
}
