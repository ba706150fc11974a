/*
 * Robolectric test that opens section 0 of MainActivity and checks its tab layout: four tabs, the
 * presentation text shown at first, and the information text after the third tab is selected.
 */
package org.evtarix.semanadelaciencia;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.widget.TextView;

import org.evtarix.semanadelaciencia.mvp.view.activities.MainActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScienceSectionTest extends AppTestSupport {

    @Test
    public void tabsShowTheTextOfTheirPart() {
        MainActivity main = openSection(0);
        TabLayout tabs = main.findViewById(R.id.tab_layout);
        assertEquals(4, tabs.getTabCount());
        assertEquals(main.getString(R.string.static_presentation), shownText(main));

        tabs.getTabAt(2).select();
        // Selecting a tab can post its work to the main looper, so idling the looper runs those
        // queued tasks before the shown text is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(main.getString(R.string.static_information), shownText(main));
    }

    private static String shownText(MainActivity main) {
        return ((TextView) main.findViewById(R.id.static_text)).getText().toString();
    }
}
