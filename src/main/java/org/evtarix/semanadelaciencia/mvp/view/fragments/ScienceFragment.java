/*
 * Shows the static information screens as four tabs, each of which shows a new StaticFragment told
 * which section to show through its "parent" argument. In order, the sections are presentation,
 * objetives, information and organizers. setupTabLayout adds and labels the tabs, loads the first
 * section directly and then attaches a listener that maps each tab position to its section key. No
 * presenter is bound, and the Observer and updateView callbacks do nothing.
 */
package org.evtarix.semanadelaciencia.mvp.view.fragments;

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
import org.evtarix.semanadelaciencia.mvp.common.interfaces.Observer;
import org.evtarix.semanadelaciencia.mvp.presenter.EmptyPresenter;
import org.evtarix.semanadelaciencia.mvp.view.activities.MainActivity;
import org.evtarix.semanadelaciencia.mvp.view.custom.CustomTabLayout;

// Define main fragment for texts of each static part
public class ScienceFragment extends GenericFragment<MVP.RequiredFragmentMethods, Void, EmptyPresenter>
        implements MVP.RequiredFragmentMethods, Observer {

    private MainActivity parentActivity;
    private CustomTabLayout tabLayout;

    private LinearLayout linearLayout;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        linearLayout = (LinearLayout) inflater.inflate(R.layout.fragment_science, container, false);

        parentActivity = (MainActivity)getActivity();
        isRetainedFragment = false;

        initializeViews();

        return linearLayout;
    }

    @Override
    public <T> void updateView(T t) {
    }

    private void initializeViews() {
        tabLayout = linearLayout.findViewById(R.id.tab_layout);
        setupTabLayout();
    }


    private void setupTabLayout() {
        // The order of these labels must match the position-to-key mapping in onTabSelected, and
        // there must be a label for each of the four tabs added below.
        int[] labels = new int[]{R.string.tab_static_presentation, R.string.tab_static_objetives, R.string.tab_static_information, R.string.tab_static_organizers};
        // When TabLayout gets its first tab without a selection flag, it selects that tab. No
        // listener is attached yet, so the first section is loaded by the explicit call after the
        // loop.
        tabLayout.addTab(tabLayout.newTab());
        tabLayout.addTab(tabLayout.newTab());
        tabLayout.addTab(tabLayout.newTab());
        tabLayout.addTab(tabLayout.newTab());
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
            LinearLayout tabContent = (LinearLayout) layoutInflater.inflate(R.layout.tab_static, null);
            TextView tabLabel = tabContent.findViewById(R.id.nav_label);
            tabLabel.setText(getResources().getString(labels[i]));
            tabLayout.getTabAt(i).setCustomView(tabContent);
        }
        replaceFragment(new StaticFragment(), "presentation");
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getPosition() == 0) {
                    replaceFragment(new StaticFragment(), "presentation");
                } else if (tab.getPosition() == 1) {
                    replaceFragment(new StaticFragment(), "objetives");
                } else if (tab.getPosition() == 2) {
                    replaceFragment(new StaticFragment(), "information");
                } else if (tab.getPosition() == 3) {
                    replaceFragment(new StaticFragment(), "organizers");
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            // Reselecting a tab leaves the current StaticFragment in place.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * Overwrites any arguments the fragment already had with a bundle that holds only "parent".
     * This happens before the transaction is committed, and so before the fragment is attached.
     */
    public void replaceFragment(Fragment fragment, String parent) {

        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        Bundle bundle = new Bundle();
        bundle.putString("parent", parent);
        fragment.setArguments(bundle);
        ft.replace(R.id.frame_container, fragment);
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        ft.commit();
    }

    /**
     * Observer callback; notifications to this fragment are ignored.
     */
    @Override
    public <T> void update(T t) {

    }
}
