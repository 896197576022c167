/*
 * Compose item lambda that renders one lyric line of a lazy list. It reads the line at the given
 * index and styles it by its distance from selectedIndex: larger, bold and highlighted when
 * selected, then dimmer further away. The clickable row's action is remembered per callback and
 * line. Change flags decide whether the body runs or the group is skipped.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.util.List;

public final class TrackItemContent implements Lambda4 {
   public final List items;
   public final int selectedIndex;
   public final ThemeColors colors;
   public final SeekCallback onItemClick;

   public TrackItemContent(List items, int selectedIndex, ThemeColors colors, SeekCallback onItemClick) {
      this.items = items;
      this.selectedIndex = selectedIndex;
      this.colors = colors;
      this.onItemClick = onItemClick;
   }

   @Override
   public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
      RangePair scope = (RangePair)scopeArg;
      int itemIndex = ((Number)indexArg).intValue();
      ComposerImpl composer = (ComposerImpl)composerArg;
      int changed = ((Number)changedArg).intValue();
      int flags;
      // Bits 6 hold the scope parameter's state; when the caller leaves them unset, 4 marks it
      // changed and 2 unchanged.
      if ((changed & 6) == 0) {
         int scopeFlag;
         if (composer.changed(scope)) {
            scopeFlag = 4;
         } else {
            scopeFlag = 2;
         }

         flags = scopeFlag | changed;
      } else {
         flags = changed;
      }

      // Bits 48 do the same for the index, with 32 for changed and 16 for unchanged.
      if ((changed & 48) == 0) {
         int indexFlag;
         if (composer.changedInt(itemIndex)) {
            indexFlag = 32;
         } else {
            indexFlag = 16;
         }

         flags |= indexFlag;
      }

      // Runs the body unless the flags masked by 147 equal 146, a pattern that includes the
      // unchanged bits 2 and 16.
      if (composer.shouldExecute(flags & 1, (flags & 147) != 146)) {
         LyricLine line = (LyricLine)this.items.get(itemIndex);
         // This replace group must be closed by the endGroup call after the Text, or the
         // composer's group structure goes out of balance.
         composer.startReplaceGroup(546486575);
         int selected = this.selectedIndex;
         // Example: with selected 5, item 5 gets 17sp bold in the highlight colour, item 4 or 6
         // gets 14sp at 0.75 alpha, and item 8 gets 13sp at 0.35 alpha.
         int distance = Math.abs(itemIndex - selected);
         boolean isSelected;
         if (itemIndex == selected) {
            isSelected = true;
         } else {
            isSelected = false;
         }

         String text = line.text;
         // A blank line is drawn as a single space instead of its original text.
         if (StringChecks.isBlank(text)) {
            text = " ";
         }

         long fontSize;
         if (isSelected) {
            fontSize = TextUnits.sp(17);
         } else if (distance == 1) {
            fontSize = TextUnits.sp(14);
         } else {
            fontSize = TextUnits.sp(13);
         }

         TextWeight weight;
         if (isSelected) {
            weight = TextWeight.BOLD;
         } else {
            weight = TextWeight.NORMAL;
         }

         ThemeColors colors = this.colors;
         long color;
         if (isSelected) {
            color = ColorConversions.toColorLong(colors.highlight);
         } else if (distance == 1) {
            color = ColorAlpha.withAlpha(ColorConversions.toColorLong(colors.content), 0.75F);
         } else {
            color = ColorAlpha.withAlpha(ColorConversions.toColorLong(colors.content), 0.35F);
         }

         Modifier modifier = FlowRunner.clip(ModifierDefaults.fillSize(EmptyModifierChain.INSTANCE, 1.0F), CornerShapes.rounded(6.0F));
         SeekCallback onClick = this.onItemClick;
         boolean invalid = composer.changedInstance(onClick) | composer.changedInstance(line);
         Object remembered = composer.rememberedValue();
         // The click action is rebuilt only when the callback or the line instance changed, or
         // when nothing has been stored yet; otherwise the stored one is reused.
         if (invalid || remembered == ComposerSentinels.EMPTY) {
            remembered = new ActionRunnable(onClick, line, (byte)3);
            composer.updateRememberedValue(remembered);
         }

         TextComposable.Text(text, SharedHelpers.padding(Clickables.clickable(modifier, false, null, (Function0)remembered, 15), 2.0F, 3.0F), color, fontSize, weight, null, 0L, null, 0L, 2, false, 1, 0, null, null, composer, 0, 24960, 241576);
         composer.endGroup(false);
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
