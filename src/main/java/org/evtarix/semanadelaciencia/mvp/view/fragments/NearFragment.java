/*
 * Builds a two-tab screen that swaps the child container between ListActivitiesFragment for tab 0
 * and MapFragment for tab 1. onCreateView binds NearPresenter, reads the optional "tab" argument
 * and sets up the tabs. A non-empty argument makes the map the first tab shown. Every tab
 * selection creates a new child fragment that replaces the previous one in frame_container, so
 * neither tab keeps its state when the user switches.
 */
package org.evtarix.semanadelaciencia.mvp.view.fragments;

import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.evtarix.semanadelaciencia.R;
import org.evtarix.semanadelaciencia.mvp.MVP;
import org.evtarix.semanadelaciencia.mvp.common.generic.GenericFragment;
import org.evtarix.semanadelaciencia.mvp.presenter.NearPresenter;
import org.evtarix.semanadelaciencia.mvp.view.activities.MainActivity;
import org.evtarix.semanadelaciencia.mvp.view.custom.CustomTabLayout;

// Define main fragment with tabs for the list and the map of nearby activities
public class NearFragment extends GenericFragment<MVP.RequiredFragmentMethods, MVP.ProvidedPresenterMethodsFragment, NearPresenter>
        implements MVP.RequiredFragmentMethods, View.OnClickListener {

    private MainActivity parentActivity;
    private CustomTabLayout tabLayout;

    protected LocationManager locationManager;
    protected LocationListener locationListener;

    private static final int REQUEST_LOCATION = 1;

    private LinearLayout linearLayout;

    private String tab="";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        linearLayout = (LinearLayout) inflater.inflate(R.layout.fragment_near, container, false);

        parentActivity = (MainActivity)getActivity();

        super.onCreate(NearPresenter.class, this);

        isRetainedFragment = false;

        Bundle arguments = getArguments();
        if(arguments != null){
            // The "" default keeps tab non-null, so the isEmpty check in setupTabLayout always has
            // a string to test.
            tab = arguments.getString("tab", "");
        }

        initializeViews();

        return linearLayout;
    }

    private void initializeViews() {
        tabLayout = linearLayout.findViewById(R.id.tab_layout);
        setupTabLayout();
    }



    @Override
    public void onClick(View v) {
    }

    @Override
    public <T> void updateView(T t) {
    }

    private void setupTabLayout() {
        // Label order must match the tab positions used in onTabSelected: position 0 is the list
        // and position 1 is the map.
        int[] labels = new int[]{R.string.tab_listado, R.string.tab_mapa};
        boolean isMap = false;
        boolean isList = true;

        // Any "tab" argument opens the map tab first
        if(!tab.isEmpty()){
            isMap = true;
            isList = false;
        }

        // The second argument selects the tab. These tabs are added before the listener is
        // attached, so selecting one triggers no callback, and the initial content is loaded
        // explicitly below.
        tabLayout.addTab(tabLayout.newTab(), isList);
        tabLayout.addTab(tabLayout.newTab(), isMap);
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
            // Each tab gets its own inflated tab_static view, and the label with the same index
            // sets its text; labels has exactly as many entries as the two tabs added.
            LinearLayout tabContent = (LinearLayout) layoutInflater.inflate(R.layout.tab_static, null);
            TextView tabLabel = tabContent.findViewById(R.id.nav_label);
            tabLabel.setText(getResources().getString(labels[i]));
            tabLayout.getTabAt(i).setCustomView(tabContent);
        }
        if(isMap){
            replaceFragment(new MapFragment());
        }else{
            replaceFragment(new ListActivitiesFragment());
        }
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getPosition() == 0) {
                    replaceFragment(new ListActivitiesFragment());
                } else if (tab.getPosition() == 1) {
                    replaceFragment(new MapFragment());
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            // Reselecting the current tab does nothing, so the fragment that is already shown is
            // kept.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * Replaces whatever is in frame_container through the child fragment manager. commit() is
     * asynchronous, so the new fragment is attached later on the main thread.
     */
    public void replaceFragment(Fragment fragment) {
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        ft.replace(R.id.frame_container, fragment);
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        ft.commit();
    }

}
