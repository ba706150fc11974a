package org.evtarix.semanadelaciencia.mvp.view.activities;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import org.evtarix.semanadelaciencia.R;
import org.evtarix.semanadelaciencia.mvp.MVP;
import org.evtarix.semanadelaciencia.mvp.common.generic.GenericActivity;
import org.evtarix.semanadelaciencia.mvp.common.managers.StackFragmentManager;
import org.evtarix.semanadelaciencia.mvp.presenter.MainActivityPresenter;
import org.evtarix.semanadelaciencia.mvp.view.fragments.EmptyFragment;
import org.evtarix.semanadelaciencia.mvp.view.fragments.FilterFragment;
import org.evtarix.semanadelaciencia.mvp.view.fragments.ListEntitiesFragment;
import org.evtarix.semanadelaciencia.mvp.view.fragments.NearFragment;
import org.evtarix.semanadelaciencia.mvp.view.fragments.ScienceFragment;

/**
 * Shows, in its frame, the section that the int extra "parent" names: 0 ScienceFragment,
 * 1 NearFragment, 2 FilterFragment, 3 ListEntitiesFragment, EmptyFragment for any other value.
 */
public class MainActivity extends GenericActivity<MVP.RequiredActivityMethods, MVP.ProvidedPresenterMethodsActivity, MainActivityPresenter>
        implements MVP.RequiredActivityMethods {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        super.onCreate(MainActivityPresenter.class, this);

        // After a configuration change the fragment manager restores the shown fragment itself.
        if (savedInstanceState == null) {
            Fragment section;
            switch (getIntent().getIntExtra("parent", -1)) {
                case 0:
                    section = new ScienceFragment();
                    break;
                case 1:
                    section = new NearFragment();
                    break;
                case 2:
                    section = new FilterFragment();
                    break;
                case 3:
                    section = new ListEntitiesFragment();
                    break;
                default:
                    section = new EmptyFragment();
                    break;
            }
            replaceFragment(section, false, section.getClass().getSimpleName());
        }
    }

    /**
     * Puts the fragment in the frame under its tag, on the back stack where asked.
     */
    public void replaceFragment(Fragment fragment, boolean addToBackStack, String tag) {
        show(fragment, addToBackStack, tag, FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
    }

    /**
     * Goes back to the given fragment, with the closing transition.
     */
    public void onBackFragment(Fragment fragment, boolean addToBackStack, String tag) {
        show(fragment, addToBackStack, tag, FragmentTransaction.TRANSIT_FRAGMENT_CLOSE);
    }

    private void show(Fragment fragment, boolean addToBackStack, String tag, int transition) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.main_frame, fragment, tag);
        ft.setTransition(transition);
        if (addToBackStack) {
            ft.addToBackStack(tag);
        }
        ft.commit();
    }

    /**
     * Pops the back stack first; leaves the activity when it is empty.
     */
    @Override
    public void onBackPressed() {
        if (StackFragmentManager.getCount(this) > 0) {
            StackFragmentManager.popBackStack(this);
        } else {
            super.onBackPressed();
        }
    }
}
