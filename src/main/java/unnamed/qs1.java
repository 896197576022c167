package unnamed;


import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The settings UI kit under its R8 name: the toggle row (f), the switch row (h), the back control
 * (a), the card background (D) and the highlight colour (G). MediaUtils2's settings composables
 * and the list rows call it.
 */
public final class qs1 {
   private qs1() {
   }

   /** The highlight colour (ARGB) for a selected label or a healthy plugin: the theme's accent. */
   public static final long G(ThemeColors colors) {
      return UiKit.accentColor(colors);
   }

   /** The rounded card background of the settings sections and list rows. */
   public static final Modifier D(Modifier modifier, ThemeColors colors, int radius, ComposerImpl composer, int changed) {
      return UiKit.cardStyle(modifier, colors, radius, composer, changed);
   }

   /** The back control of a page header, labelled contentDescription. */
   public static final void a(int changed, Function0 onBack, ComposerImpl composer, String contentDescription) {
      UiKit.BackButton(changed, onBack, composer, contentDescription);
   }

   /**
    * A full-width clickable row: the title, then the on/off mark. defaults marks the defaulted
    * arguments (modifier, enabled, subtitle, compact): a defaulted enabled means true.
    */
   public static final void f(String title, boolean checked, Function0 onClick, Modifier modifier, boolean enabled, String subtitle, boolean compact, ComposerImpl composer, int changed, int defaults) {
      composer.startRestartGroup(-1086412231);
      Modifier base = (defaults & 8) != 0 || modifier == null ? EmptyModifierChain.INSTANCE : modifier;
      boolean isEnabled = (defaults & 0x10) != 0 || enabled;
      String detail = (defaults & 0x20) != 0 ? null : subtitle;
      if (composer.shouldExecute(changed & 1, true)) {
         Modifier rowModifier = Paddings.symmetric(Clickables.clickable(SizeModifiers.fillMaxWidth(base, 1.0F), isEnabled, title, onClick, 13), 4.0F, (defaults & 0x40) == 0 && compact ? 6.0F : 10.0F);
         row(title, detail, checked, rowModifier, composer);
      } else {
         composer.skipToGroupEnd();
      }

      RecomposeScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.block = new Restart(title, checked, onClick, base, isEnabled, detail, compact, changed, defaults, (byte) 0);
      }
   }

   /**
    * A full-width row with the title and, when given, the subtitle under it, then the on/off mark;
    * a tap hands the opposite of checked to onCheckedChange.
    */
   public static final void h(String title, boolean checked, Function1 onCheckedChange, String subtitle, Modifier modifier, Object icon, ComposerImpl composer, int changed, int defaults) {
      composer.startRestartGroup(1731046522);
      Modifier base = (defaults & 0x10) != 0 || modifier == null ? EmptyModifierChain.INSTANCE : modifier;
      if (composer.shouldExecute(changed & 1, true)) {
         boolean invalid = composer.changedInstance(onCheckedChange) | composer.changed(checked);
         Object onClick = composer.rememberedValue();
         if (invalid || onClick == ComposerSentinels.EMPTY) {
            onClick = new Toggle(onCheckedChange, checked);
            composer.updateRememberedValue(onClick);
         }

         Modifier rowModifier = Paddings.symmetric(Clickables.clickable(SizeModifiers.fillMaxWidth(base, 1.0F), true, title, (Function0)onClick, 13), 4.0F, 10.0F);
         row(title, subtitle, checked, rowModifier, composer);
      } else {
         composer.skipToGroupEnd();
      }

      RecomposeScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.block = new Restart(title, checked, onCheckedChange, base, true, subtitle, false, changed, defaults, (byte) 1);
      }
   }

   private static void row(String title, String subtitle, boolean checked, Modifier rowModifier, ComposerImpl composer) {
      ThemeColors colors = (ThemeColors)composer.consume(ThemeLocals.localColors);
      long textColor = MediaUtils2.toShiftedLong(colors.c);
      long accentColor = MediaUtils2.toShiftedLong(colors.a);
      LayoutNodes.open(composer, RowLayouts.rowMeasurePolicy(Arrangements.START, Alignments.CENTER_VERTICALLY, composer, 48), rowModifier);
      LayoutNodes.open(composer, ColumnLayouts.columnMeasurePolicy(Arrangements.TOP, Alignments.START, composer, 0), RowWeights.weight(EmptyModifierChain.INSTANCE, 1.0F));
      TextComposable.Text(title, null, textColor, TextUnits.sp(15), null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 24576, 0, 262122);
      if (subtitle != null && subtitle.length() > 0) {
         composer.startReplaceGroup(-1409522412);
         TextComposable.Text(subtitle, Paddings.padding(EmptyModifierChain.INSTANCE, 0.0F, 2.0F, 0.0F, 0.0F), MediaUtils2.toShiftedLong(colors.d), TextUnits.sp(12), null, null, 0L, null, 0L, 2, false, 2, 0, null, null, composer, 24576, 0, 262122);
         composer.endGroup(false);
      } else {
         composer.startReplaceGroup(-1409372908);
         composer.endGroup(false);
      }

      composer.endGroup(true);
      // The mark: a rounded track, filled with the accent when on and outlined when off.
      Shape track = CornerShapes.rounded(11.0F);
      Modifier mark = SizeModifiers.size(Paddings.padding(EmptyModifierChain.INSTANCE, 12.0F, 0.0F, 0.0F, 0.0F), 40.0F, 22.0F);
      if (checked) {
         mark = MediaUtils2.withShadow(mark, accentColor, track);
      } else {
         mark = Borders.border(mark, 1.5F, s60.b(textColor, 0.35F), track);
      }

      ju.a(mark, composer, 0);
      composer.endGroup(true);
   }

   /** The switch row's click: onCheckedChange(!checked). */
   static final class Toggle implements Function0 {
      final Function1 onCheckedChange;
      final boolean checked;

      Toggle(Function1 onCheckedChange, boolean checked) {
         this.onCheckedChange = onCheckedChange;
         this.checked = checked;
      }

      @Override
      public Object invoke() {
         onCheckedChange.invoke(!checked);
         return kotlin.Unit.INSTANCE;
      }
   }

   /** Restart blocks: kind 0 of f, kind 1 of h. */
   static final class Restart implements Function2 {
      final String title;
      final boolean checked;
      final Object action;
      final Modifier modifier;
      final boolean enabled;
      final String subtitle;
      final boolean compact;
      final int changed;
      final int defaults;
      final byte kind;

      Restart(String title, boolean checked, Object action, Modifier modifier, boolean enabled, String subtitle, boolean compact, int changed, int defaults, byte kind) {
         this.title = title;
         this.checked = checked;
         this.action = action;
         this.modifier = modifier;
         this.enabled = enabled;
         this.subtitle = subtitle;
         this.compact = compact;
         this.changed = changed;
         this.defaults = defaults;
         this.kind = kind;
      }

      @Override
      public Object invoke(Object composer, Object force) {
         if (kind == 0) {
            f(title, checked, (Function0)action, modifier, enabled, subtitle, compact, (ComposerImpl)composer, changed | 1, defaults);
         } else {
            h(title, checked, (Function1)action, subtitle, modifier, null, (ComposerImpl)composer, changed | 1, defaults);
         }

         return kotlin.Unit.INSTANCE;
      }
   }
}
