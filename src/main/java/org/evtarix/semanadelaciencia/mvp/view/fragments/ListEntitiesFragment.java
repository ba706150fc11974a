/*
 * Shows the list of organizing entities and always fetches it from EntityPresenter when the view
 * is created, because nothing is cached. onCreateView inflates the layout, binds the presenter,
 * sets up the recycler view, shows a progress bar and sends the request without a location. The
 * presenter answers through processResponse, which hides the progress bar and builds an
 * EntityListAdapter from the organizers, or through processFailure, which shows the error text in
 * a dialog.
 */
package org.evtarix.semanadelaciencia.mvp.view.fragments;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import org.evtarix.semanadelaciencia.R;
import org.evtarix.semanadelaciencia.mvp.MVP;
import org.evtarix.semanadelaciencia.mvp.common.generic.GenericFragment;
import org.evtarix.semanadelaciencia.mvp.common.interfaces.Listener;
import org.evtarix.semanadelaciencia.mvp.common.utilities.Tools;
import org.evtarix.semanadelaciencia.mvp.model.data.ModelOrganizer;
import org.evtarix.semanadelaciencia.mvp.presenter.EntityPresenter;
import org.evtarix.semanadelaciencia.mvp.view.activities.MainActivity;
import org.evtarix.semanadelaciencia.mvp.view.adapter.EmptyRecyclerView;
import org.evtarix.semanadelaciencia.mvp.view.adapter.EntityListAdapter;
import org.evtarix.semanadelaciencia.mvp.view.decorator.DividerItemDecoration;

// Define fragment target for visualize general list of all entities
public class ListEntitiesFragment extends GenericFragment<MVP.RequiredFragmentMethods, MVP.ProvidedPresenterMethodsFragment, EntityPresenter>
        implements MVP.RequiredFragmentMethods, View.OnClickListener, Listener.OnNetworkResponseListener {

    private MainActivity parentActivity;

    private LinearLayout linearLayout;
    private EmptyRecyclerView recyclerView;
    private EntityListAdapter adapter;


    private Listener.OnNetworkResponseListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        linearLayout = (LinearLayout) inflater.inflate(R.layout.fragment_list_entities, container, false);

        parentActivity = (MainActivity)getActivity();

        // Binds EntityPresenter; this must happen before getPresenter() is used for the request
        // below.
        super.onCreate(EntityPresenter.class, this);

        isRetainedFragment = false;
        listener = this;

        initializeViews();

        Tools.muestraProgressBar(getActivity());
        // The null location means the entity request carries no position, unlike the activity
        // list.
        getPresenter().handleClick (-1, listener, null);

        return linearLayout;
    }

    private void initializeViews() {
        recyclerView = linearLayout.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(false);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), R.drawable.line);
        recyclerView.addItemDecoration(dividerItemDecoration);

        // The empty view stays visible until a response supplies rows, or for good if the response
        // holds none.
        recyclerView.setEmptyView(linearLayout.findViewById(R.id.empty_view));
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public <T> void processResponse(T t) {
        Tools.escondeProgressBar(getActivity());
        // The response must be a ModelOrganizer, otherwise the cast throws ClassCastException.
        ModelOrganizer model = (ModelOrganizer)t;
        // The adapter is given no selection listener, so rows here do not open a detail screen
        // from this fragment.
        adapter = new EntityListAdapter(getActivity(), model.getOrganizadores());
        recyclerView.setAdapter(adapter);
    }

    @Override
    public <T> void processFailure(T t) {
        Tools.escondeProgressBar(getActivity());
        // The failure payload is cast to String and shown as the dialog message with an empty
        // title.
        showTitleAndMessageDialog(getActivity(),"", (String)t);
    }

    @Override
    public <T> void updateView(T t) {
        
    }
}
