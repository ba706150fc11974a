/*
 * Shows the list of science activities, reusing the list cached in App when it has entries and
 * otherwise asking NearPresenter to fetch it. onCreateView inflates the layout, binds the
 * presenter, sets up the recycler view, and then either shows a progress bar and starts a request
 * or builds the adapter straight from the cache. The presenter answers through processResponse,
 * which hides the progress bar, installs a fresh adapter and writes the list back to App, or
 * through processFailure, which shows the error text in a dialog. Tapping a row calls onSelected,
 * which opens DetailFragment for that activity.
 */
package org.evtarix.semanadelaciencia.mvp.view.fragments;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

import org.evtarix.semanadelaciencia.R;
import org.evtarix.semanadelaciencia.mvp.App;
import org.evtarix.semanadelaciencia.mvp.MVP;
import org.evtarix.semanadelaciencia.mvp.common.generic.GenericFragment;
import org.evtarix.semanadelaciencia.mvp.common.interfaces.Listener;
import org.evtarix.semanadelaciencia.mvp.common.utilities.Tools;
import org.evtarix.semanadelaciencia.mvp.model.data.ActivityScience;
import org.evtarix.semanadelaciencia.mvp.model.data.ModelActivity;
import org.evtarix.semanadelaciencia.mvp.presenter.NearPresenter;
import org.evtarix.semanadelaciencia.mvp.view.activities.MainActivity;
import org.evtarix.semanadelaciencia.mvp.view.adapter.ActivityListAdapter;
import org.evtarix.semanadelaciencia.mvp.view.adapter.EmptyRecyclerView;
import org.evtarix.semanadelaciencia.mvp.view.decorator.DividerItemDecoration;

// Define fragment target for visualize general list of all activities
public class ListActivitiesFragment extends GenericFragment<MVP.RequiredFragmentMethods, MVP.ProvidedPresenterMethodsFragment, NearPresenter>
        implements MVP.RequiredFragmentMethods, View.OnClickListener, Listener.OnNetworkResponseListener, Listener.OnSelectedListener {

    private MainActivity parentActivity;

    private LinearLayout linearLayout;
    private EmptyRecyclerView recyclerView;
    private ActivityListAdapter adapter;
    /**
     * Holds the last list received from the presenter; it starts empty and is only replaced in
     * processResponse.
     */
    private List<ActivityScience> items = new ArrayList<>();

    private Listener.OnNetworkResponseListener listener;
    private LatLng currentLocation;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        linearLayout = (LinearLayout) inflater.inflate(R.layout.fragment_list_activities, container, false);

        parentActivity = (MainActivity)getActivity();

        // Binds NearPresenter to this view; it has to run before getPresenter() is called further
        // down in this method.
        super.onCreate(NearPresenter.class, this);

        isRetainedFragment = false;
        listener = this;

        initializeViews();

        // The tracked position goes to the presenter with the request, so the fetch can take the
        // user's location into account.
        currentLocation = Tools.trackLatLng(activityContext, getActivity());
        // A fetch starts only when the cached list exists and is empty; in every other case the
        // cached list is given to the adapter as it is, with no progress bar and no network call.
        if(App.getActividades()!=null && App.getActividades().isEmpty()){
            Tools.muestraProgressBar(getActivity());
            // This fragment passes itself as the listener, so the result comes back through
            // processResponse or processFailure below.
            getPresenter().handleClick (-1, listener, currentLocation);
        }else {
            adapter = new ActivityListAdapter(getActivity(), App.getActividades(), this);
            recyclerView.setAdapter(adapter);
        }

        return linearLayout;
    }

    private void initializeViews() {
        recyclerView = linearLayout.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setNestedScrollingEnabled(false);
        // The recycler view is not given a fixed size, so it re-measures itself when the adapter
        // or the item count changes.
        recyclerView.setHasFixedSize(false);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), R.drawable.line);
        recyclerView.addItemDecoration(dividerItemDecoration);

        // EmptyRecyclerView shows this view instead of the list while the adapter has no rows, for
        // example before the first response arrives.
        recyclerView.setEmptyView(linearLayout.findViewById(R.id.empty_view));
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public <T> void processResponse(T t) {
        Tools.escondeProgressBar(getActivity());
        // The presenter must deliver a ModelActivity here; any other type causes a
        // ClassCastException.
        ModelActivity model = (ModelActivity)t;
        items = model.getActividades();
        adapter = new ActivityListAdapter(getActivity(), model.getActividades(), this);
        recyclerView.setAdapter(adapter);
        // Storing the list in App lets the next instance of this fragment, and the map tab that
        // reads App, reuse it without fetching again.
        App.setActividades(model.getActividades());

    }

    @Override
    public <T> void processFailure(T t) {
        Tools.escondeProgressBar(getActivity());
        // The failure payload must be a String and is used as the dialog message, with an empty
        // title.
        showTitleAndMessageDialog(getActivity(),"", (String)t);
    }

    @Override
    public <T> void updateView(T t) {}

    @Override
    public <T> void onSelected(T t) {
        // The tapped item must be an ActivityScience; it is passed to DetailFragment under the
        // "activity" key.
        DetailFragment detailFragment = new DetailFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("activity", (ActivityScience)t);
        detailFragment.setArguments(bundle);
        parentActivity.replaceFragment(detailFragment, true, "DetailFragment");
    }
}
