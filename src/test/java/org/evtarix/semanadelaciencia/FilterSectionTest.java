/*
 * Exercises the filter section opened from tile 2. It covers the spinners filled from the API, a
 * keyword search, and a search on spinner, date, hour and radio criteria. It also covers the
 * empty-result toast and the clear button. Each search that finds results replaces FilterFragment
 * with FilterActivitiesFragment, whose list results reads, while an empty answer leaves
 * FilterFragment shown.
 */
package org.evtarix.semanadelaciencia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.RadioButton;
import android.widget.SearchView;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

import org.evtarix.semanadelaciencia.mvp.view.activities.MainActivity;
import org.evtarix.semanadelaciencia.mvp.view.fragments.FilterActivitiesFragment;
import org.evtarix.semanadelaciencia.mvp.view.fragments.FilterFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FilterSectionTest extends AppTestSupport {

    @Test
    public void spinnersAreFilledAndAKeywordSearchListsOnlyTheMatches() {
        MainActivity main = openFilters();
        // Each pair is a spinner id and its number of options. The count checked is one more,
        // because position 0 holds the "Seleccione" prompt, e.g. disciplines 6 + 1 = 7.
        int[][] spinners = {{R.id.filter_municipality, 4}, {R.id.filter_thematic, 4}, {R.id.filter_typeActivity, 4},
                {R.id.filter_disciplines, 6}, {R.id.filter_typePublic, 4}, {R.id.filter_typePublicGroup, 4}, {R.id.filter_organizers, 8}};
        for (int[] spinner : spinners) {
            Spinner view = main.findViewById(spinner[0]);
            assertEquals(1 + spinner[1], view.getCount());
            assertEquals("Seleccione", view.getItemAtPosition(0).toString());
        }
        // Index 2 is therefore the second real municipality, after the prompt and the first one.
        assertEquals("Alcalá de Henares", ((Spinner) main.findViewById(R.id.filter_municipality)).getItemAtPosition(2).toString());

        ((SearchView) main.findViewById(R.id.search)).setQuery("PLANETAS", true);
        // The upper-case query is expected to match a lower-case title. "El cielo de noviembre" is
        // expected too, although its title lacks the word, so the match is not made on the title
        // text alone.
        assertEquals(Arrays.asList("Los planetas del sistema solar", "El cielo de noviembre"), results(main));
    }

    @Test
    public void filterButtonSearchesOnTheChosenCriteria() {
        MainActivity main = openFilters();
        // Position 1 is the first option after the prompt.
        select(main, R.id.filter_municipality, 1);
        select(main, R.id.filter_thematic, 3);
        main.findViewById(R.id.filter_button).performClick();
        assertEquals(Arrays.asList("Taller de robótica", "Inteligencia artificial en casa"), results(main));
    }

    @Test
    public void datesHoursAndRadioGroupsAreSearchedOn() {
        MainActivity main = openFilters();
        // Both ends of the range fall in November 2018. Each pick reads the latest dialog, so the
        // second dialog is opened only after the first has closed.
        pickDate(main, R.id.filter_linear_date_from, 13);
        pickDate(main, R.id.filter_linear_date_to, 16);
        // The picked date is written as year-month-day with a two-digit month and day.
        assertEquals("2018-11-13", ((TextView) main.findViewById(R.id.filter_dateFrom)).getText().toString());
        main.findViewById(R.id.filter_linear_hour_from).performClick();
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // Hour 9 and minute 45 come back zero-padded, with seconds added, as "09:45:00".
        time.updateTime(9, 45);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("09:45:00", ((TextView) main.findViewById(R.id.filter_hourFrom)).getText().toString());
        ((RadioButton) main.findViewById(R.id.filter_access_no)).setChecked(true);

        main.findViewById(R.id.filter_button).performClick();
        assertEquals(Arrays.asList("Microscopios abiertos", "El cielo de noviembre"), results(main));
    }

    @Test
    public void noResultShowsAToastAndStays() {
        MainActivity main = openFilters();
        ((SearchView) main.findViewById(R.id.search)).setQuery("xyzzy", true);
        // With no result there is no list to wait on, so the test waits for the progress bar to
        // hide instead.
        waitFor(() -> progressHidden(main));
        assertEquals("No se encontraron resultados", ShadowToast.getTextOfLatestToast());
        assertTrue(shown(main) instanceof FilterFragment);
    }

    @Test
    public void clearPutsEveryCriterionBack() {
        MainActivity main = openFilters();
        select(main, R.id.filter_municipality, 2);
        select(main, R.id.filter_organizers, 1);
        pickDate(main, R.id.filter_linear_date_from, 18);
        ((RadioButton) main.findViewById(R.id.filter_reservation_no)).setChecked(true);
        ((SearchView) main.findViewById(R.id.search)).setQuery("xyzzy", false);

        // Clear resets the two spinners, the date, the radio choice and the unsent query, so the
        // search that follows has no criterion.
        main.findViewById(R.id.filter_clear).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.filter_button).performClick();
        // 12 is the count the stub data gives for a search with no criterion.
        assertEquals(12, results(main).size());
    }

    /**
     * The spinners are filled from the API's answer, which arrives on another thread, so
     * organizers having items marks the section as ready.
     */
    private static MainActivity openFilters() {
        MainActivity main = openSection(2);
        Spinner organizers = main.findViewById(R.id.filter_organizers);
        waitFor(() -> organizers.getCount() > 0);
        return main;
    }

    private static void select(MainActivity main, int spinner, int position) {
        ((Spinner) main.findViewById(spinner)).setSelection(position);
        // Idling delivers the selection to the spinner's listener before the next step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void pickDate(MainActivity main, int row, int november) {
        main.findViewById(row).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months start at 0, so 10 is November.
        date.updateDate(2018, 10, november);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> results(MainActivity main) {
        waitFor(() -> shown(main) instanceof FilterActivitiesFragment);
        RecyclerView list = shown(main).getView().findViewById(R.id.recycler_view);
        waitForList(list);
        return rowTexts(list, R.id.item_activity_title);
    }
}
