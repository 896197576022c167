/*
 * Composes one SongItemRow inside a plain Activity through the View-based ComposeView, with the
 * colour palette provided as a CompositionLocal. The test then reads the resulting TextViews and
 * clicks the title. collect gathers every TextView depth first. clickUp climbs from a view through
 * its parents until one handles the click, so a tap reaches the row's lambda even when the text
 * itself is not clickable.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A composable of the core cycle shows as Views under the Compose stand-in, and a tap reaches its lambda. */
@RunWith(RobolectricTestRunner.class)
public class SongItemRowTest {
    @Test
    public void songRowShowsItsTextsAndTaps() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // 185 seconds formats as 03:05, three minutes and five seconds.
        SongItem song = new SongItem(7L, "Title A", "Artist B", "Album C", 185, null, null, false, false, false);
        // An array, so the lambda can change the captured count.
        int[] taps = {0};
        Function2 row = (composer, changed) -> {
            // The first lambda counts taps; the second does nothing.
            AppUtils2.SongItemRow(song, 2, true, () -> { taps[0]++; return Unit.INSTANCE; }, () -> Unit.INSTANCE, (ComposerImpl) composer, 0);
            return Unit.INSTANCE;
        };
        // in the program's colours, as MainContent provides them
        ComposeView view = ComposeView.setContent(activity, (Function2) (composer, changed) -> {
            CompositionLocals.provide(ThemeLocals.LOCAL_COLORS.provides(ColorPalettes.schemeFor(ThemeMode.System, false)), row, (ComposerImpl) composer, 0);
            return Unit.INSTANCE;
        });
        List<TextView> texts = new ArrayList<>();
        collect(view, texts);
        List<String> shown = new ArrayList<>();
        for (TextView t : texts) shown.add(t.getText().toString());
        assertTrue(shown.toString(), shown.contains("Title A") && shown.contains("Artist B") && shown.contains("Album C"));
        assertTrue(shown.toString(), shown.contains("03:05") && shown.contains("03"));
        // Exactly one tap is expected, so only one view may read Title A.
        for (TextView t : texts) if (t.getText().toString().equals("Title A")) clickUp(t);
        assertEquals(1, taps[0]);
    }

    private static void clickUp(View view) {
        while (view != null && !view.performClick()) view = view.getParent() instanceof View ? (View) view.getParent() : null;
    }

    private static void collect(View view, List<TextView> texts) {
        if (view instanceof TextView) texts.add((TextView) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
