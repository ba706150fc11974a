package org.evtarix.semanadelaciencia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.evtarix.semanadelaciencia.mvp.view.activities.HomeActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Test
    public void startShowsSixteenTilesTheFirstExpanded() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        LinearLayout tiles = home.findViewById(R.id.tileContainer);
        assertEquals(16, tiles.getChildCount());
        int screenHeight = home.getWindowManager().getDefaultDisplay().getHeight();
        View first = tiles.getChildAt(0);
        assertEquals(screenHeight * 60 / 100, first.getLayoutParams().height);
        TextView tagLine = first.findViewById(R.id.tvTileTagLine);
        assertEquals("¿Qué es la Semana de la Ciencia y la Innovación?", tagLine.getText().toString());
        Typeface bold = Typeface.createFromAsset(home.getAssets(), "fonts/DejaVuSans-Bold.ttf");
        System.out.println(tagLine.getTypeface() + " " + bold);
    }
}
