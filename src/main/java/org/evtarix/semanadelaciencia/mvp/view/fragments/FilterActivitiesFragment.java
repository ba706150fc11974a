/*
 * Lists the activities of a ModelActivity passed in the "model" argument in a vertical
 * RecyclerView with dividers and an empty view, and opens the detail screen for a picked item. The
 * list is built once in onCreateView from the arguments; no request is made, and the network,
 * click and update callbacks are empty. This fragment, which implements OnSelectedListener, is
 * given to the adapter, and onSelected wraps the chosen ActivityScience in the "activity" argument
 * of a new DetailFragment that the host MainActivity swaps in.
 */
package org.evtarix.semanadelaciencia.mvp.view.fragments;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import org.evtarix.semanadelaciencia.R;
import org.evtarix.semanadelaciencia.mvp.MVP;
import org.evtarix.semanadelaciencia.mvp.common.generic.GenericFragment;
import org.evtarix.semanadelaciencia.mvp.common.interfaces.Listener;
import org.evtarix.semanadelaciencia.mvp.model.data.ActivityScience;
import org.evtarix.semanadelaciencia.mvp.model.data.ModelActivity;
import org.evtarix.semanadelaciencia.mvp.presenter.EmptyPresenter;
import org.evtarix.semanadelaciencia.mvp.view.activities.MainActivity;
import org.evtarix.semanadelaciencia.mvp.view.adapter.ActivityListAdapter;
import org.evtarix.semanadelaciencia.mvp.view.adapter.EmptyRecyclerView;
import org.evtarix.semanadelaciencia.mvp.view.decorator.DividerItemDecoration;

public class FilterActivitiesFragment extends GenericFragment<MVP.RequiredFragmentMethods, MVP.ProvidedPresenterMethodsFragment, EmptyPresenter> implements MVP.RequiredFragmentMethods, View.OnClickListener, Listener.OnNetworkResponseListener, Listener.OnSelectedListener {

    private MainActivity parentActivity;
    private LinearLayout linearLayout;
    private Listener.OnNetworkResponseListener listener;
    /**
     * Null when there are no arguments or no "model" entry, in which case no adapter is attached.
     */
    private ModelActivity model;
    private EmptyRecyclerView recyclerView;
    private ActivityListAdapter adapter;
    private List<ActivityScience> items = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        linearLayout = (LinearLayout) inflater.inflate(R.layout.fragment_filter_activities, container, false);
        parentActivity = (MainActivity) getActivity();

        isRetainedFragment = false;

        Bundle arguments = getArguments();
        if (arguments != null) {

            model = arguments.getParcelable("model");
        }

        // Runs after the arguments are read, because the adapter is built from model.
        initializeViews();

        return linearLayout;
    }

    private void initializeViews() {

        recyclerView = linearLayout.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(false);

        // Draws the line drawable under each row.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), R.drawable.line);
        recyclerView.addItemDecoration(dividerItemDecoration);

        View emptyView = linearLayout.findViewById(R.id.empty_view);
        // The empty view is registered before any adapter is set; with a null model no adapter is
        // set at all.
        recyclerView.setEmptyView(emptyView);

        if (model != null) {
            adapter = new ActivityListAdapter(getActivity(), model.getActividades(), this);
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public <T> void updateView(T response) {

    }

    @Override
    public <T> void processResponse(T response) {

    }

    @Override
    public <T> void processFailure(T error) {

    }

    @Override
    public void onClick(View v) {

    }

    /**
     * The selected object is cast to ActivityScience without a check. The DetailFragment gets no
     * "back" argument, so its back action falls through to the activity's onBackPressed. The
     * fragment is handed to MainActivity.replaceFragment with the flag true and the tag
     * "DetailFragment".
     */
    @Override
    public <T> void onSelected(T object) {

        DetailFragment fragment = new DetailFragment();

        Bundle bundle = new Bundle();
        bundle.putParcelable("activity", (ActivityScience) object);
        fragment.setArguments(bundle);

        parentActivity.replaceFragment(fragment, true, "DetailFragment");
    }
}
