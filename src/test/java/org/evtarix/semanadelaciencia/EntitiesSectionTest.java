/*
 * Checks the organizer-types section opened from tile 3. Its list shows four types in order, and a
 * tap on a row shows that row's institutions. A second tap on the same row hides them again.
 */
package org.evtarix.semanadelaciencia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.evtarix.semanadelaciencia.mvp.view.activities.MainActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EntitiesSectionTest extends AppTestSupport {

    @Test
    public void listsOrganizerTypesAndATapOpensAndClosesItsInstitutions() {
        MainActivity main = openSection(3);
        RecyclerView list = main.findViewById(R.id.recycler_view);
        waitForList(list);
        assertEquals(Arrays.asList("Universidades", "Centros de investigación", "Museos", "Fundaciones"),
                rowTexts(list, R.id.item_entity_name));
        assertTrue(progressHidden(main));

        list.getChildAt(1).performClick();
        // Idling lets the row's expansion run before the row is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("Instituto de Física Aplicada", "Centro de Biología Molecular", "Hospital Universitario"),
                institutions(list.getChildAt(1)));
        // The row that was not tapped keeps its institutions hidden, so expanding applies to one
        // row only.
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.item_entity_institutions).getVisibility());

        list.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.item_entity_institutions).getVisibility());
    }

    /**
     * Asserts that the container is visible before reading it, then returns the text of each child
     * in order. Every child must be a TextView or the cast fails.
     */
    private static List<String> institutions(View row) {
        LinearLayout institutions = row.findViewById(R.id.item_entity_institutions);
        assertEquals(View.VISIBLE, institutions.getVisibility());
        List<String> names = new ArrayList<>();
        for (int i = 0; i < institutions.getChildCount(); i++) {
            names.add(((TextView) institutions.getChildAt(i)).getText().toString());
        }
        return names;
    }
}
