/*
 * Checks HomeActivity on its own, without the stub API. It covers the sixteen tiles with their
 * starting sizes and brightness, the fonts of CustomTextView, and flings that move the expanded
 * tile. The fling test reads the current and preceding tiles through HelperView.
 */
package org.evtarix.semanadelaciencia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Typeface;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.time.Duration;

import org.evtarix.semanadelaciencia.mvp.common.utilities.HelperView;
import org.evtarix.semanadelaciencia.mvp.view.activities.HomeActivity;
import org.evtarix.semanadelaciencia.mvp.view.custom.CustomTextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Test
    public void startShowsSixteenTilesTheFirstExpandedAndBright() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        LinearLayout tiles = home.findViewById(R.id.tileContainer);
        assertEquals(16, tiles.getChildCount());
        int screenHeight = home.getWindowManager().getDefaultDisplay().getHeight();
        View first = tiles.getChildAt(0);
        // The first tile takes 60% of the screen height using integer math, e.g. 1920 * 60 / 100 =
        // 1152. Collapsed tiles take a sixth, e.g. 1920 / 6 = 320.
        assertEquals(screenHeight * 60 / 100, first.getLayoutParams().height);
        assertEquals(screenHeight / 6, tiles.getChildAt(1).getLayoutParams().height);
        // A delta of 0 makes the alpha checks exact: 1 for the current tile and .6 for the others.
        assertEquals(1f, first.findViewById(R.id.ivBackground).getAlpha(), 0f);
        assertEquals(.6f, tiles.getChildAt(1).findViewById(R.id.ivBackground).getAlpha(), 0f);
        TextView tagLine = first.findViewById(R.id.tvTileTagLine);
        assertEquals("¿Qué es la Semana de la Ciencia y la Innovación?", tagLine.getText().toString());
    }

    @Test
    public void customTextViewDrawsInTheFontOfItsTypefaceOrTheDefaultOne() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Typeface bold = Typeface.createFromAsset(home.getAssets(), "fonts/DejaVuSans-Bold.ttf");
        Typeface regular = Typeface.createFromAsset(home.getAssets(), "fonts/DejaVuSans.ttf");
        TextView tagLine = home.findViewById(R.id.tvTileTagLine);
        // The two faces must differ, or the next two checks could not tell bold from regular.
        assertNotEquals(bold, regular);
        assertEquals(bold, tagLine.getTypeface());
        // Built in code with no attributes, CustomTextView is expected to fall back to the regular
        // face.
        assertEquals(regular, new CustomTextView(home).getTypeface());
    }

    @Test
    public void flingsMoveTheCurrentTileDownAndBack() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        LinearLayout tiles = home.findViewById(R.id.tileContainer);
        int expanded = tiles.getChildAt(0).getLayoutParams().height;

        // An upward fling, from y 800 to y 400 with velocity -1000, moves to the next tile. Idling
        // one second then runs what the fling scheduled.
        home.onFling(touch(MotionEvent.ACTION_DOWN, 800), touch(MotionEvent.ACTION_UP, 400), 0, -1000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertSame(tiles.getChildAt(1), HelperView.getCurrentView());
        assertSame(tiles.getChildAt(0), HelperView.getPrecedingView());
        // The new current tile takes the expanded height that the first tile had.
        assertEquals(expanded, tiles.getChildAt(1).getLayoutParams().height);

        home.onFling(touch(MotionEvent.ACTION_DOWN, 400), touch(MotionEvent.ACTION_UP, 800), 0, 1000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertSame(tiles.getChildAt(0), HelperView.getCurrentView());
        // After the downward fling back, tile 1 is collapsed again to a sixth of the screen.
        assertEquals(home.getWindowManager().getDefaultDisplay().getHeight() / 6, tiles.getChildAt(1).getLayoutParams().height);
    }

    private static MotionEvent touch(int action, float y) {
        // Down time and event time are 0, x is fixed at 100 and meta state is 0; only the action
        // and y vary.
        return MotionEvent.obtain(0, 0, action, 100, y, 0);
    }
}
