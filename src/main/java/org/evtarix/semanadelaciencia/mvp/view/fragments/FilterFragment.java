/*
 * Builds the activity search screen: it inflates the filter form, asks the presenter for the
 * filter catalogues, and fills each spinner with a "Seleccione" placeholder followed by the
 * catalogue entries, keeping the chosen items in fields. Pressing the filter button, or submitting
 * the search text, packs the current choices into a FilterSearch and sends it through the
 * presenter with this fragment as the response listener. Replies come back through
 * processResponse, which either refills the spinners from a ModelFilter or opens a results
 * fragment from a ModelActivity. Date and time labels are filled by picker dialogs, and their text
 * is read back when the search is built.
 */
package org.evtarix.semanadelaciencia.mvp.view.fragments;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SearchView;
import android.widget.Spinner;
import android.widget.TimePicker;
import android.widget.Toast;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.evtarix.semanadelaciencia.R;
import org.evtarix.semanadelaciencia.mvp.MVP;
import org.evtarix.semanadelaciencia.mvp.common.generic.GenericFragment;
import org.evtarix.semanadelaciencia.mvp.common.interfaces.Listener;
import org.evtarix.semanadelaciencia.mvp.common.utilities.Tools;
import org.evtarix.semanadelaciencia.mvp.model.data.Discipline;
import org.evtarix.semanadelaciencia.mvp.model.data.FilterSearch;
import org.evtarix.semanadelaciencia.mvp.model.data.ModelActivity;
import org.evtarix.semanadelaciencia.mvp.model.data.ModelFilter;
import org.evtarix.semanadelaciencia.mvp.model.data.Municipality;
import org.evtarix.semanadelaciencia.mvp.model.data.Organizer;
import org.evtarix.semanadelaciencia.mvp.model.data.Thematic;
import org.evtarix.semanadelaciencia.mvp.model.data.TypeActivity;
import org.evtarix.semanadelaciencia.mvp.model.data.TypePublic;
import org.evtarix.semanadelaciencia.mvp.model.data.TypePublicGroup;
import org.evtarix.semanadelaciencia.mvp.presenter.FilterPresenter;
import org.evtarix.semanadelaciencia.mvp.view.activities.MainActivity;
import org.evtarix.semanadelaciencia.mvp.view.custom.CustomTextView;

/**
 * Acts as the view of its presenter, and also as the listener for clicks, spinner selections,
 * search-text events and network replies, so every user action and every server result passes
 * through this one object.
 */
public class FilterFragment extends GenericFragment<MVP.RequiredFragmentMethods, MVP.ProvidedPresenterMethodsFragment, FilterPresenter>
implements MVP.RequiredFragmentMethods, View.OnClickListener, Listener.OnNetworkResponseListener, AdapterView.OnItemSelectedListener, SearchView.OnQueryTextListener {

    private SearchView searchView;
    private LinearLayout linearLayout;
    private RadioGroup radioGroupAccess, radioGroupReservation;
    /**
     * The seven catalogue spinners share the single onItemSelected handler, which tells them apart
     * by the type of the selected item rather than by the spinner.
     */
    private Spinner spinnerMunicipality, spinnerThematic, spinnerTypeActivity, spinnerDiscipline, spinnerTypePublic, spinnerOrganizers, spinnerTypePublicGroup;
    /**
     * Holds this fragment itself; it is the listener handed to every presenter call so that
     * replies reach processResponse or processFailure.
     */
    private Listener.OnNetworkResponseListener listener;
    private LinearLayout linearLayoutDateFrom, linearLayoutDateTo, linearLayoutHourFrom, linearLayoutHourTo;
    private Button buttonFilter;
    private MainActivity parentActivity;
    private CustomTextView textViewDateFrom, textViewDateTo, textViewHourFrom, textViewHourTo, textViewClear;

    /**
     * Current spinner choices; null means no restriction for that field, and only non-null ones
     * are copied into the search.
     */
    private Municipality municipality = null;
    private Thematic thematic = null;
    private TypeActivity typeActivity = null;
    private Discipline discipline = null;
    private TypePublic typePublic = null;
    private TypePublicGroup typePublicGroup = null;
    private Organizer organizer = null;

    /**
     * Separator and padding digit used by setTime to build the HH:mm:ss label.
     */
    private static final String DOS_PUNTOS = ":";
    private static final String CERO = "0";
    /**
     * The calendar is read once when the fragment instance is created, so hora and minuto are the
     * initial values for every time picker opened later, not the time of opening.
     */
    public final Calendar c = Calendar.getInstance();
    final int hora = c.get(Calendar.HOUR_OF_DAY);
    final int minuto = c.get(Calendar.MINUTE);

    /**
     * Last filter catalogue received; loadFilters reads it, and clearFilter reuses it to rebuild
     * the spinners without a new request.
     */
    private ModelFilter model;
    private FilterSearch data;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        linearLayout = (LinearLayout) inflater.inflate(R.layout.fragment_filter, container, false);
        parentActivity = (MainActivity) getActivity();

        // The presenter must be set up here before getPresenter is called below, and the views
        // must already be inflated because initializeViews looks them up inside linearLayout.
        super.onCreate(FilterPresenter.class, this);
        isRetainedFragment = false;
        listener = this;

        initializeViews();

        Tools.muestraProgressBar(getActivity());
        // Starts the first request with no view id and no search data; a ModelFilter reply is
        // stored and fed to loadFilters in processResponse.
        getPresenter().handleClick(-1, listener, null);

        return linearLayout;
    }

    @Override
    public <T> void updateView(T object) {

    }

    private void initializeViews() {
        searchView = linearLayout.findViewById(R.id.search);
        searchView.setOnQueryTextListener(this);

        // Looks up the platform SearchView's inner plate and magnifier views by resource name so
        // they can be recoloured and given a custom icon.
        int searchPlateId = searchView.getContext().getResources().getIdentifier("android:id/search_plate", null, null);
        int searchMag = searchView.getContext().getResources().getIdentifier("android:id/search_mag_icon", null, null);

        View searchPlate = searchView.findViewById(searchPlateId);
        searchPlate.setBackgroundColor(getActivity().getResources().getColor(R.color.grey_200));

        ImageView searchIcon = searchView.findViewById(searchMag);
        searchIcon.setImageDrawable(getResources().getDrawable(R.drawable.buscador));

        // The LinearLayout.LayoutParams constructor takes pixels, so the icon is 40 by 40 pixels
        // whatever the screen density.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(40, 40);
        layoutParams.gravity = Gravity.CENTER;
        searchIcon.setLayoutParams(layoutParams);

        spinnerMunicipality = linearLayout.findViewById(R.id.filter_municipality);
        spinnerMunicipality.setOnItemSelectedListener(this);
        spinnerThematic = linearLayout.findViewById(R.id.filter_thematic);
        spinnerThematic.setOnItemSelectedListener(this);
        spinnerTypeActivity = linearLayout.findViewById(R.id.filter_typeActivity);
        spinnerTypeActivity.setOnItemSelectedListener(this);
        spinnerDiscipline = linearLayout.findViewById(R.id.filter_disciplines);
        spinnerDiscipline.setOnItemSelectedListener(this);
        spinnerTypePublic = linearLayout.findViewById(R.id.filter_typePublic);
        spinnerTypePublic.setOnItemSelectedListener(this);
        spinnerTypePublicGroup = linearLayout.findViewById(R.id.filter_typePublicGroup);
        spinnerTypePublicGroup.setOnItemSelectedListener(this);
        spinnerOrganizers = linearLayout.findViewById(R.id.filter_organizers);
        spinnerOrganizers.setOnItemSelectedListener(this);

        linearLayoutDateFrom = linearLayout.findViewById(R.id.filter_linear_date_from);
        linearLayoutDateFrom.setOnClickListener(this);
        linearLayoutDateTo = linearLayout.findViewById(R.id.filter_linear_date_to);
        linearLayoutDateTo.setOnClickListener(this);

        buttonFilter = linearLayout.findViewById(R.id.filter_button);
        buttonFilter.setOnClickListener(this);

        textViewDateFrom = linearLayout.findViewById(R.id.filter_dateFrom);
        textViewDateTo = linearLayout.findViewById(R.id.filter_dateTo);

        radioGroupAccess = linearLayout.findViewById(R.id.filter_group_access);
        radioGroupReservation = linearLayout.findViewById(R.id.filter_group_reservation);

        linearLayoutHourFrom = linearLayout.findViewById(R.id.filter_linear_hour_from);
        linearLayoutHourFrom.setOnClickListener(this);
        linearLayoutHourTo = linearLayout.findViewById(R.id.filter_linear_hour_to);
        linearLayoutHourTo.setOnClickListener(this);

        textViewHourFrom = linearLayout.findViewById(R.id.filter_hourFrom);
        textViewHourTo = linearLayout.findViewById(R.id.filter_hourTo);

        textViewClear = linearLayout.findViewById(R.id.filter_clear);
        textViewClear.setOnClickListener(this);

        // With both groups unchecked, getOptionRadioButton returns -1 for each until the user
        // picks an option.
        radioGroupReservation.clearCheck();
        radioGroupAccess.clearCheck();
    }

    /**
     * Resets the form by rebuilding the spinners from the stored model, so each shows its
     * placeholder again, and by writing back the exact placeholder texts that onClick treats as
     * unset.
     */
    private void clearFilter() {
        loadFilters();
        radioGroupReservation.clearCheck();
        radioGroupAccess.clearCheck();
        textViewDateFrom.setText("yyyy-MM-dd");
        textViewDateTo.setText("yyyy-MM-dd");
        textViewHourFrom.setText("00:00:00");
        textViewHourTo.setText("00:00:00");
        // The fields are cleared here as well, so the search is reset even before any spinner
        // selection callback runs.
        municipality = null;
        thematic = null;
        typeActivity = null;
        discipline = null;
        typePublic = null;
        typePublicGroup = null;
        organizer = null;
        searchView.setQuery("", false);
    }


    @Override
    public void onClick(View view) {
        switch(view.getId()) {
            // Builds a FilterSearch containing only the fields the user has actually set, then
            // shows the progress bar and sends it to the presenter.
            case R.id.filter_button:
                data = new FilterSearch();
                if (searchView.getQuery().length() > 0)
                    data.setB_clave(searchView.getQuery().toString());
                if (municipality != null)
                    data.setB_lugar((municipality.getId()));
                if (thematic != null)
                    data.setB_tematica((thematic.getId()));
                if (typeActivity != null)
                    data.setB_tipoAct((typeActivity.getId()));
                if (discipline != null)
                    data.setB_disciplina((discipline.getId()));
                if (organizer != null)
                    data.setB_organiza((organizer.getId()));

                if (typePublic != null)
                    data.setB_tipo_publico_individual((typePublic.getId()));
                if (typePublicGroup != null)
                    data.setB_tipo_publico_grupal((typePublicGroup.getId()));
                // A date label counts as unset while it still contains "MM", as the placeholder
                // "yyyy-MM-dd" does; dates written by setCalendar are all digits and dashes, so
                // they always pass.
                if (!textViewDateFrom.getText().toString().contains("MM"))
                    data.setB_rfecha_desde((textViewDateFrom.getText().toString()));
                if (!textViewDateTo.getText().toString().contains("MM"))
                    data.setB_rfecha_hasta((textViewDateTo.getText().toString()));
                // An hour label counts as unset while it contains "00:00:00", so picking midnight
                // in setTime, which writes "00:00:00", also leaves that bound out of the search.
                if (!textViewHourFrom.getText().toString().contains("00:00:00"))
                    data.setB_rhora_desde((textViewHourFrom.getText().toString()));
                if (!textViewHourTo.getText().toString().contains("00:00:00"))
                    data.setB_rhora_hasta((textViewHourTo.getText().toString()));

                // Each radio group maps to 1, 0, or -1 when nothing is chosen; see
                // getOptionRadioButton.
                data.setB_accMovRed(getOptionRadioButton(radioGroupAccess));
                data.setB_resPrevia(getOptionRadioButton(radioGroupReservation));

                Tools.muestraProgressBar(getActivity());
                getPresenter().handleClick(R.id.filter_button, listener, data);
                break;
            case R.id.filter_clear:
                clearFilter();
                break;
            case R.id.filter_linear_date_from:
                setCalendar(textViewDateFrom);
                break;
            case R.id.filter_linear_date_to:
                setCalendar(textViewDateTo);
                break;
            case R.id.filter_linear_hour_from:
                setTime(textViewHourFrom);
                break;
            case R.id.filter_linear_hour_to:
                setTime(textViewHourTo);
                break;
        }
    }

    //ESTABLECER FECHA
    public void setCalendar(final CustomTextView textView) {
        final Calendar calendar = Calendar.getInstance();
        int cyear = calendar.get(Calendar.YEAR);
        int cmonth = calendar.get(Calendar.MONTH);
        int cday = calendar.get(Calendar.DAY_OF_MONTH);

        /*INICIALIZO DATOS DE CALENDARIO*/
        Date firstDay = null;
        Date lastDay = null;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
        try {
            firstDay = simpleDateFormat.parse("5/11/2018");
        } catch (ParseException e) {
            e.printStackTrace();
        }

        try {
            lastDay = simpleDateFormat.parse("18/11/2018");
        } catch (ParseException e) {
            e.printStackTrace();
        }

        long minDate = firstDay.getTime();
        long maxDate = lastDay.getTime();

        DatePickerDialog MyDatePicker = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfmonth) {
                // DatePicker months are zero-based, hence the +1; nothing is zero-padded, so month
                // index 2 and day 7 are written as "-3-7" after the year.
                textView.setText((year) + "-" + (month + 1) + "-" + dayOfmonth);
            }
        }, cyear, cmonth, cday);
        MyDatePicker.getDatePicker().setMinDate(minDate);
        MyDatePicker.getDatePicker().setMaxDate(maxDate);
        MyDatePicker.show();
    }

    /**
     * Opens a 24-hour time picker starting at the time captured in hora and minuto; the choice is
     * written as HH:mm:00, so 9 and 5 become "09:05:00".
     */
    public void setTime(final CustomTextView textView) {
        TimePickerDialog recogerHora = new TimePickerDialog(getActivity(),
                new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        //Formateo el hora obtenido: antepone el 0 si son menores de 10
                        String horaFormateada =  (hourOfDay < 10)? String.valueOf(CERO + hourOfDay) : String.valueOf(hourOfDay);
                        //Formateo el minuto obtenido: antepone el 0 si son menores de 10
                        String minutoFormateado = (minute < 10)? String.valueOf(CERO + minute):String.valueOf(minute);

                        textView.setText(horaFormateada + DOS_PUNTOS + minutoFormateado + DOS_PUNTOS + "00");
                    }
                }, hora, minuto, true);

        recogerHora.show();
    }

    @Override
    public <T> void processResponse(T data) {
        // The progress bar is hidden first because every request path shows it before calling the
        // presenter.
        Tools.escondeProgressBar(getActivity());

        // A ModelFilter reply is the catalogue response and only refills the spinners; a
        // ModelActivity reply is a search result. Any other type is ignored.
        if (data instanceof ModelFilter) {
            model = (ModelFilter) data;

            loadFilters();
        } else if (data instanceof ModelActivity) {
            ModelActivity model = (ModelActivity) data;

            // A null activity list does nothing beyond hiding the progress bar, an empty list
            // shows a toast, and a non-empty one is passed as a Parcelable to a new
            // FilterActivitiesFragment that replaces this one.
            if (model.getActividades() != null) {
                if (model.getActividades().isEmpty())
                    Toast.makeText(getContext(), "No se encontraron resultados",
                            Toast.LENGTH_SHORT).show();
                else {
                    FilterActivitiesFragment filterActivitiesFragment = new FilterActivitiesFragment();
                    Bundle args = new Bundle();
                    args.putParcelable("model", model);
                    filterActivitiesFragment.setArguments(args);
                    parentActivity.replaceFragment(filterActivitiesFragment, true, "FilterActivitiesFragment");
                }
            }
        }
    }

    /**
     * Does nothing until a catalogue with filters has arrived. Only the first entry of the filter
     * list is used. Each list starts with a placeholder at position 0, which onItemSelected maps
     * back to null.
     */
    public void loadFilters() {
        if (model != null && model.getFiltros() != null) {
            /*municipios*/
            List<Municipality> listMunicipality = new ArrayList<>();
            listMunicipality.add(new Municipality("Seleccione"));
            listMunicipality.addAll(model.getFiltros().get(0).getMunicipios());
            // Setting a new adapter resets the spinner to position 0, which clearFilter relies on
            // to show the placeholder again.
            ArrayAdapter<Municipality> adapterMunicipality = new ArrayAdapter<>(getActivity(), R.layout.spinner_item, listMunicipality);
            adapterMunicipality.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinnerMunicipality.setAdapter(adapterMunicipality);

            /*tematicas*/
            List<Thematic> listThematic = new ArrayList<>();
            listThematic.add(new Thematic("Seleccione"));
            listThematic.addAll(model.getFiltros().get(0).getTematicas());
            ArrayAdapter<Thematic> adapterThematic = new ArrayAdapter<>(getActivity(), R.layout.spinner_item, listThematic);
            adapterThematic.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinnerThematic.setAdapter(adapterThematic);

            /*tipo de actividades*/
            List<TypeActivity> listTypeActivities = new ArrayList<>();
            listTypeActivities.add(new TypeActivity("Seleccione"));
            listTypeActivities.addAll(model.getFiltros().get(0).getTipoActividad());
            ArrayAdapter<TypeActivity> adapterTypeActivities = new ArrayAdapter<>(getActivity(), R.layout.spinner_item, listTypeActivities);
            adapterTypeActivities.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinnerTypeActivity.setAdapter(adapterTypeActivities);

            /*disciplinas*/
            List<Discipline> listDiscipline = new ArrayList<>();
            listDiscipline.add(new Discipline("Seleccione"));
            listDiscipline.addAll(model.getFiltros().get(0).getDisciplinas());
            ArrayAdapter<Discipline> adapterDiscipline = new ArrayAdapter<>(getActivity(), R.layout.spinner_item, listDiscipline);
            adapterDiscipline.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinnerDiscipline.setAdapter(adapterDiscipline);

            /*tipo de publico*/
            List<TypePublic> listTypePublic = new ArrayList<>();
            listTypePublic.add(new TypePublic("Seleccione"));
            listTypePublic.addAll(model.getFiltros().get(0).getTipoPublico());
            ArrayAdapter<TypePublic> adapterTypePublic = new ArrayAdapter<>(getActivity(), R.layout.spinner_item, listTypePublic);
            adapterTypePublic.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinnerTypePublic.setAdapter(adapterTypePublic);

            /*tipo de publico grupal*/
            List<TypePublicGroup> listTypePublicGroup = new ArrayList<>();
            listTypePublicGroup.add(new TypePublicGroup("Seleccione"));
            for (TypePublic tp: model.getFiltros().get(0).getTipoPublico()) {
                listTypePublicGroup.add(new TypePublicGroup(tp.getId(), tp.getNombre()));
            }
            ArrayAdapter<TypePublicGroup> adapterTypePublicGroup = new ArrayAdapter<>(getActivity(), R.layout.spinner_item, listTypePublicGroup);
            adapterTypePublicGroup.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinnerTypePublicGroup.setAdapter(adapterTypePublicGroup);

            /*organizador*/
            List<Organizer> listOrganizer = new ArrayList<>();
            listOrganizer.add(new Organizer("Seleccione"));
            listOrganizer.addAll(model.getFiltros().get(0).getOrganizador());
            ArrayAdapter<Organizer> adapterOrganizer = new ArrayAdapter<>(getActivity(), R.layout.spinner_item, listOrganizer);
            adapterOrganizer.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinnerOrganizers.setAdapter(adapterOrganizer);
        }
    }

    /**
     * The error is cast to String and shown in a dialog with an empty title, after the progress
     * bar has been hidden.
     */
    @Override
    public <T> void processFailure(T error) {
        Tools.escondeProgressBar(getActivity());
        showTitleAndMessageDialog(getActivity(), "", (String) error);
    }

    public void valid() {
    }
    /**
     * Each spinner holds a different item class, so the runtime type of the selected item picks
     * which field to update; this includes the selection of position 0 when an adapter is set.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        Object o = adapterView.getItemAtPosition(i);
        if (o instanceof Municipality) {
            municipality = (Municipality) o;
            // The placeholder is recognised by its name containing "Seleccione", and selecting it
            // clears the field to null.
            if (!municipality.getNombre().contains("Seleccione"))
                municipality = (Municipality) o;
            else
                municipality = null;
        } else if (o instanceof Thematic) {
            thematic = (Thematic) o;
            if (!thematic.getNombre().contains("Seleccione"))
                thematic = (Thematic) o;
            else
                thematic = null;
        } else if (o instanceof TypeActivity) {
            typeActivity = (TypeActivity) o;
            if (!typeActivity.getNombre().contains("Seleccione"))
                typeActivity = (TypeActivity) o;
            else
                typeActivity = null;
        } else if (o instanceof Discipline) {
            discipline = (Discipline) o;
            if (!discipline.getNombre().contains("Seleccione"))
                discipline = (Discipline) o;
            else
                discipline = null;
        } else if (o instanceof TypePublic) {
            typePublic = (TypePublic) o;
            if (!typePublic.getNombre().contains("Seleccione"))
                typePublic = (TypePublic) o;
            else
                typePublic = null;
        } else if (o instanceof TypePublicGroup) {
            typePublicGroup = (TypePublicGroup) o;
            if (!typePublicGroup.getNombre().contains("Seleccione"))
                typePublicGroup = (TypePublicGroup) o;
            else
                typePublicGroup = null;
        } else if (o instanceof Organizer) {
            organizer = (Organizer) o;
            // Organizer entries are checked through getDescripcion rather than getNombre.
            if (!organizer.getDescripcion().contains("Seleccione"))
                organizer = (Organizer) o;
            else
                organizer = null;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    /**
     * Turns the checked button's label into a search flag: a label containing "Yes" gives 1, one
     * containing "No" gives 0, and anything else gives -1. "Yes" is tested first.
     */
    public int getOptionRadioButton(RadioGroup radioGroup) {
        int optionId = radioGroup.getCheckedRadioButtonId();
        // With no button checked the id is -1, no view is found, and the method returns -1.
        RadioButton radioOption = linearLayout.findViewById(optionId);
        if (radioOption != null) {
            if (radioOption.getText().toString().contains("Yes"))
                return 1;
            else if (radioOption.getText().toString().contains("No"))
                return 0;
            else
                return -1;
        } else
            return -1;
    }

    /**
     * Sends a search that carries only the typed keyword, with both radio flags set to -1,
     * ignoring the spinners, dates and hours on the form.
     */
    @Override
    public boolean onQueryTextSubmit(String s) {
        // Clearing focus dismisses the keyboard before the progress bar is shown.
        searchView.clearFocus();

        Tools.muestraProgressBar(getActivity());
        data = new FilterSearch();
        data.setB_clave(s);
        data.setB_accMovRed(-1);
        data.setB_resPrevia(-1);

        getPresenter().handleClick(R.id.filter_button, listener, data);

        // Returning false leaves the SearchView's default submit handling in place as well.
        return false;
    }

    /**
     * Returning false means text changes trigger nothing; a search runs only on submit or from the
     * filter button.
     */
    @Override
    public boolean onQueryTextChange(String s) {
        return false;
    }
}
