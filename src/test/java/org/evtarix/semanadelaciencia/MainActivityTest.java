/*
 * Checks MainActivity's section opening, its back stack, the StackFragmentManager helpers, and
 * that its presenter survives recreation. Section 7 opens on an EmptyFragment, which gives the
 * stack tests a known first fragment.
 */
package org.evtarix.semanadelaciencia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;

import org.evtarix.semanadelaciencia.mvp.common.managers.StackFragmentManager;
import org.evtarix.semanadelaciencia.mvp.presenter.MainActivityPresenter;
import org.evtarix.semanadelaciencia.mvp.view.activities.MainActivity;
import org.evtarix.semanadelaciencia.mvp.view.fragments.EmptyFragment;
import org.evtarix.semanadelaciencia.mvp.view.fragments.NearFragment;
import org.evtarix.semanadelaciencia.mvp.view.fragments.ScienceFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends AppTestSupport {

    @Test
    public void tappingTheSecondTileTwiceOpensNearFragment() {
        MainActivity main = openSection(1);
        // The tile's index reaches MainActivity as the int extra "parent"; the -1 default would
        // show that it was missing.
        assertEquals(1, main.getIntent().getIntExtra("parent", -1));
        assertTrue(shown(main) instanceof NearFragment);
    }

    @Test
    public void backPopsTheBackStackBeforeLeaving() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, section(7)).setup().get();
        assertTrue(shown(main) instanceof EmptyFragment);

        main.replaceFragment(new ScienceFragment(), true, "ScienceFragment");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(main) instanceof ScienceFragment);

        // The first back pops ScienceFragment off the back stack and leaves the activity running.
        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(main) instanceof EmptyFragment);
        assertTrue(!main.isFinishing());

        // With the stack now empty, the second back finishes the activity.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void stackHelpersPassOverAFragmentAddedWithoutATag() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, section(7)).setup().get();
        // commitNow adds a fragment with a null tag at once, so it is in the manager when the
        // helpers below run.
        main.getSupportFragmentManager().beginTransaction().add(new Fragment(), null).commitNow();
        main.replaceFragment(new ScienceFragment(), true, "ScienceFragment");
        shadowOf(Looper.getMainLooper()).idle();

        // DetailFragment was never added, so it is not reported as stacked even with the untagged
        // fragment present.
        assertFalse(StackFragmentManager.isStacked(main, "DetailFragment"));
        // The lowercase name is expected to still pop the fragment tagged "ScienceFragment", so
        // the match does not depend on case.
        StackFragmentManager.popFragment(main, "sciencefragment");
        assertFalse(StackFragmentManager.isStacked(main, "ScienceFragment"));
    }

    @Test
    public void recreatedActivityKeepsItsPresenter() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, section(7)).setup();
        MainActivityPresenter presenter = controller.get().getPresenter();
        // recreate destroys and rebuilds the activity, and the rebuilt activity must return the
        // same presenter instance.
        controller.recreate();
        assertSame(presenter, controller.get().getPresenter());
    }

    private static Intent section(int parent) {
        return new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("parent", parent);
    }
}
