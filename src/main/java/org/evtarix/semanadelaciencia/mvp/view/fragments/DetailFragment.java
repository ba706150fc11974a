/*
 * Shows the details of one science activity. onCreateView inflates the layout, sets up the
 * DetailPresenter through the generic base, reads the "activity" parcelable and the "back" flag
 * from the arguments, shows a progress bar and passes this fragment as network listener to the
 * presenter's handleClick. processResponse and processFailure both hide the progress bar, then
 * either fill the cached views from the first activity in the response or show an error dialog.
 * The on-screen back row and the hardware Back key both go through onBack, where the "back" flag
 * picks between returning to a NearFragment on its map tab and plain back navigation.
 */
package org.evtarix.semanadelaciencia.mvp.view.fragments;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import org.evtarix.semanadelaciencia.R;
import org.evtarix.semanadelaciencia.mvp.MVP;
import org.evtarix.semanadelaciencia.mvp.common.generic.GenericFragment;
import org.evtarix.semanadelaciencia.mvp.common.interfaces.Listener;
import org.evtarix.semanadelaciencia.mvp.common.utilities.Tools;
import org.evtarix.semanadelaciencia.mvp.model.data.ActivityScience;
import org.evtarix.semanadelaciencia.mvp.model.data.ModelDetailActivity;
import org.evtarix.semanadelaciencia.mvp.model.data.TypePublic;
import org.evtarix.semanadelaciencia.mvp.presenter.DetailPresenter;
import org.evtarix.semanadelaciencia.mvp.view.activities.MainActivity;
import org.evtarix.semanadelaciencia.mvp.view.custom.CustomTextView;

public class DetailFragment extends GenericFragment<MVP.RequiredFragmentMethods, MVP.ProvidedPresenterMethodsFragment, DetailPresenter> implements MVP.RequiredFragmentMethods, View.OnClickListener, Listener.OnNetworkResponseListener, Listener.OnSelectedListener {

    private LinearLayout linearLayout;
    private MainActivity parentActivity;
    private LinearLayout linearLayoutBack;

    /**
     * Comes from the "back" argument and stays false when there are no arguments or no such key;
     * when true, onBack builds a NearFragment on the map tab instead of the activity's normal back
     * handling.
     */
    private boolean back = false;
    private LinearLayout linearLayoutContainer;
    private LinearLayout linearLayoutDate;
    private LinearLayout linearLayoutPhone;
    private LinearLayout linearLayoutEmail;

    private CustomTextView textViewName;
    private CustomTextView textViewDescShort;
    private CustomTextView textViewDate;
    private CustomTextView textViewDesc;
    private CustomTextView textViewLocation;
    private CustomTextView textViewPlace;
    private CustomTextView textViewDiscipline;
    private CustomTextView textViewTypePublic;
    private CustomTextView textViewReservation;
    private CustomTextView textViewOrganizer;
    private CustomTextView textViewEmail;
    private CustomTextView textViewPhone;

    private ImageView imageView;

    /**
     * Starts as the activity from the arguments and is sent to the presenter; processResponse
     * replaces it with the first entry of the detail response.
     */
    private ActivityScience activity;
    /**
     * Set to this fragment in onCreateView and handed to the presenter as the network response
     * listener.
     */
    private Listener.OnNetworkResponseListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        linearLayout = (LinearLayout) inflater.inflate(R.layout.fragment_detail, container, false);
        parentActivity = (MainActivity) getActivity();
        // Sets up the presenter through the generic base before getPresenter() is used further
        // down.
        super.onCreate(DetailPresenter.class, this);
        isRetainedFragment = false;
        listener = this;

        // Without arguments, activity stays null and back stays false, and the presenter is still
        // called with the null activity.
        Bundle arguments = getArguments();
        if (arguments != null) {
            activity = arguments.getParcelable("activity");
            back = arguments.getBoolean("back");
        }

        // Views are looked up before the request goes out, because processResponse writes into
        // these fields.
        initializeViews();

        Tools.muestraProgressBar(getActivity());

        // The progress bar shown just above stays up until processResponse or processFailure hides
        // it.
        getPresenter().handleClick(-1, listener, activity);

        return linearLayout;
    }

    /**
     * Caches the detail views of the inflated layout; the back row gets this fragment as its click
     * listener, and the container, date, phone and email rows are kept so processResponse can show
     * or hide them.
     */
    private void initializeViews() {

        textViewName = linearLayout.findViewById(R.id.activity_name);
        textViewDescShort = linearLayout.findViewById(R.id.activity_description_short);
        textViewDate = linearLayout.findViewById(R.id.activity_date);
        textViewDesc = linearLayout.findViewById(R.id.activity_description);
        textViewLocation = linearLayout.findViewById(R.id.activity_location);
        textViewPlace = linearLayout.findViewById(R.id.activity_place);
        textViewPhone = linearLayout.findViewById(R.id.activity_phone);
        textViewEmail = linearLayout.findViewById(R.id.activity_email);
        textViewDiscipline = linearLayout.findViewById(R.id.activity_discipline);
        textViewTypePublic = linearLayout.findViewById(R.id.activity_typePublic);
        textViewReservation = linearLayout.findViewById(R.id.activity_reservation);
        textViewOrganizer = linearLayout.findViewById(R.id.activity_organizer);


        linearLayoutBack = linearLayout.findViewById(R.id.activity_back);
        linearLayoutBack.setOnClickListener(this);

        linearLayoutContainer = linearLayout.findViewById(R.id.activity_container);

        linearLayoutDate = linearLayout.findViewById(R.id.activity_linear_date);
        imageView = linearLayout.findViewById(R.id.activity_morbilidad);
        linearLayoutPhone = linearLayout.findViewById(R.id.activity_linear_phone);
        linearLayoutEmail = linearLayout.findViewById(R.id.activity_linear_email);
    }

    @Override
    public void onClick(View v) {

        // The back row is the only view given this listener in initializeViews, so other ids do
        // nothing.
        if (v.getId() == R.id.activity_back) {
            onBack();
        }
    }

    /**
     * When back is true, a new NearFragment with tab "map" is passed to the activity's
     * onBackFragment under the tag "NearFragment"; otherwise the activity's onBackPressed runs.
     */
    private void onBack() {
        if (back) {
            NearFragment fragment = new NearFragment();

            Bundle bundle = new Bundle();
            bundle.putString("tab", "map");
            fragment.setArguments(bundle);

            parentActivity.onBackFragment(fragment, false, "NearFragment");
        } else {
            parentActivity.onBackPressed();
        }
    }

    /**
     * Nothing changes here; detail data arrives through processResponse.
     */
    @Override
    public <T> void updateView(T response) {

    }

    @Override
    public <T> void processResponse(T response) {

        Tools.escondeProgressBar(getActivity());

        // The detail container is made visible only once a response has arrived.
        linearLayoutContainer.setVisibility(View.VISIBLE);

        // Expects a ModelDetailActivity whose actividad list has at least one entry; only the
        // first one is shown.
        ModelDetailActivity model = (ModelDetailActivity) response;

        activity = model.getActividad().get(0);

                    if (activity != null) {
                        textViewName.setText(activity.getTitulo());
                        textViewDescShort.setText(activity.getTipoActividad());

                        // A null hours text hides the date row, while setText below still runs
                        // with that value.
                        if (activity.getHorasTXT() != null) {
                            linearLayoutDate.setVisibility(View.VISIBLE);
                        } else {
                            linearLayoutDate.setVisibility(View.GONE);
                        }

                        textViewDate.setText(activity.getHorasTXT());
                        textViewDesc.setText(activity.getDescripcion());
                        textViewLocation.setText(activity.getMunicipio());
                        textViewPlace.setText(activity.getDireccion());

                        // Phone and email are read without a null check, so their getters must
                        // return strings; an empty string hides the whole row instead of leaving a
                        // blank label.
                        if (!activity.getTelefono().isEmpty()) {
                            textViewPhone.setText(activity.getTelefono());
                        } else {
                            linearLayoutPhone.setVisibility(View.GONE);
                        }

                        if (!activity.getCorreo().isEmpty()) {
                            textViewEmail.setText(activity.getCorreo());
                        } else {
                            linearLayoutEmail.setVisibility(View.GONE);
                        }

                        // When a list is null or empty, the discipline, audience and organizer
                        // labels keep the text from the layout; for the audience, only the first
                        // TypePublic's name is shown.
                        if (activity.getDisciplinas() != null && !activity.getDisciplinas().isEmpty()) {
                            textViewDiscipline.setText(activity.getNombresDisciplina());
                        }

                        if (activity.getaPublic() != null && !activity.getaPublic().getTypePublics().isEmpty()) {

                            TypePublic t = activity.getaPublic().getTypePublics().get(0);

                            textViewTypePublic.setText(t.getNombre());
                        }

                        // A null reservation note falls back to a fixed Spanish message.
                        if (activity.getObservacionesInfoReserva() != null) {
                            textViewReservation.setText(activity.getObservacionesInfoReserva());
                        } else {
                            textViewReservation.setText("Esta actividad no tiene información de reserva");
                        }

                        if (activity.getOrganiza() != null && !activity.getOrganiza().isEmpty()) {
                            textViewOrganizer.setText(activity.getNombresOrganiza());
                        }

                        // The value is compared as a double, so only exactly 1 shows the image; a
                        // null value leaves the image at whatever visibility the layout gives it.
                        if (activity.getAccMovReducida() != null) {
                            if ((double) activity.getAccMovReducida() == 1.0) {
                                imageView.setVisibility(View.VISIBLE);
                            } else {
                                imageView.setVisibility(View.GONE);
                            }
                        }
                    }
    }

    /**
     * The error is cast to String for the dialog body, so failures must arrive as message strings;
     * the title is empty.
     */
    @Override
    public <T> void processFailure(T error) {

        Tools.escondeProgressBar(getActivity());

        showTitleAndMessageDialog(getActivity(), "", (String) error);
    }

    @Override
    public <T> void onSelected(T object) {

    }

    /**
     * Back presses are caught on the fragment's root view, which is made focusable in touch mode
     * and given focus so key events reach it.
     */
    @Override
    public void onResume() {
        super.onResume();
        final View view = getView();
        // Without a root view there is nothing to attach the key listener to.
        if (view == null) {
            return;
        }
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Reacting only to ACTION_UP runs onBack once per press instead of for both the
                // down and up events; other keys return false and are not consumed.
                if (event.getAction() == KeyEvent.ACTION_UP
                        && keyCode == KeyEvent.KEYCODE_BACK) {
                    onBack();
                    return true;
                } else {
                    return false;
                }
            }
        });
    }
}
