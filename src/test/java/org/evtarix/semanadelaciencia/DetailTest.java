/*
 * Checks the detail screen of one activity against the stub API. A row tapped in the near list
 * fills every detail field and back returns to that list. An id the API refuses shows its message
 * in a dialog, and an API that does not answer shows the failure dialog. The two failure tests
 * open the detail directly through openDetailOf rather than from a list.
 */
package org.evtarix.semanadelaciencia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.evtarix.semanadelaciencia.mvp.model.data.ActivityScience;
import org.evtarix.semanadelaciencia.mvp.model.netwotk.Client;
import org.evtarix.semanadelaciencia.mvp.view.activities.MainActivity;
import org.evtarix.semanadelaciencia.mvp.view.fragments.DetailFragment;
import org.evtarix.semanadelaciencia.mvp.view.fragments.NearFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DetailTest extends AppTestSupport {

    @Test
    public void aTappedActivityShowsItsDetailAndBackReturns() {
        MainActivity main = openSection(1);
        RecyclerView list = main.findViewById(R.id.recycler_view);
        waitForList(list);
        // Row 0 is the first title of the default-point list, because no location permission is
        // granted here; that is why the expected name is "Los planetas del sistema solar".
        list.getChildAt(0).performClick();
        // Idling runs the fragment change that the click posts. waitFor then lets the detail
        // request's answer arrive from the server thread and hide the progress bar.
        shadowOf(Looper.getMainLooper()).idle();
        waitFor(() -> progressHidden(main));

        assertEquals("Los planetas del sistema solar", text(main, R.id.activity_name));
        assertEquals("Visita guiada", text(main, R.id.activity_description_short));
        assertEquals("De 10:00 a 12:00", text(main, R.id.activity_date));
        assertEquals("Madrid", text(main, R.id.activity_location));
        assertEquals("Plaza Mayor 1", text(main, R.id.activity_place));
        // For this stub activity the phone row is expected to be hidden, and the reservation field
        // is expected to carry a placeholder sentence.
        assertEquals(View.GONE, main.findViewById(R.id.activity_linear_phone).getVisibility());
        assertEquals("planetas@example.org", text(main, R.id.activity_email));
        assertEquals("Física, Astronomía", text(main, R.id.activity_discipline));
        assertEquals("Todos los públicos", text(main, R.id.activity_typePublic));
        assertEquals("Esta actividad no tiene información de reserva", text(main, R.id.activity_reservation));
        assertEquals("Museo de Ciencias Naturales", text(main, R.id.activity_organizer));
        assertEquals(View.VISIBLE, main.findViewById(R.id.activity_morbilidad).getVisibility());

        main.findViewById(R.id.activity_back).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(main) instanceof NearFragment);
    }

    @Test
    public void aRefusedIdShowsTheRefusalMessage() {
        MainActivity main = openDetailOf(999);
        waitFor(() -> latestDialogMessage() != null);
        assertEquals("No existe la actividad 999", latestDialogMessage());
        assertTrue(progressHidden(main));
    }

    @Test
    public void anUnreachableApiShowsTheFailureMessage() throws Exception {
        // Points Client at a port that was just opened and closed, so the connection itself fails
        // rather than getting an HTTP error.
        stopApiForClient();
        MainActivity main = openDetailOf(1);
        waitFor(() -> latestDialogMessage() != null);
        assertTrue(latestDialogMessage().startsWith("Something went wrong!"));
        assertTrue(progressHidden(main));
    }

    private static MainActivity openDetailOf(int id) {
        MainActivity main = openSection(0);
        DetailFragment detail = new DetailFragment();
        Bundle arguments = new Bundle();
        // The argument is the ActivityScience that Client.getSuccessAPIService returns for a JSON
        // text holding only the id, e.g. {"id":999} for id 999.
        arguments.putParcelable("activity", Client.getSuccessAPIService("{\"id\":" + id + "}", ActivityScience.class));
        detail.setArguments(arguments);
        main.replaceFragment(detail, true, "DetailFragment");
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /**
     * The view under id must be a TextView, or the cast throws ClassCastException.
     */
    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }
}
