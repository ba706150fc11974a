package org.evtarix.semanadelaciencia;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;

import java.util.Arrays;

import org.evtarix.semanadelaciencia.mvp.view.activities.MainActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NearSectionTest extends AppTestSupport {

    @Test
    public void withoutLocationListsTheActivitiesNearTheDefaultPoint() {
        MainActivity main = openSection(1);
        RecyclerView list = main.findViewById(R.id.recycler_view);
        waitForList(list);
        assertEquals(Arrays.asList("Los planetas del sistema solar", "Taller de robótica", "La química de la cocina"),
                rowTexts(list, R.id.item_activity_title));
    }
}
