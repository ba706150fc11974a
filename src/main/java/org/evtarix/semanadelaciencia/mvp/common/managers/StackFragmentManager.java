package org.evtarix.semanadelaciencia.mvp.common.managers;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

/**
 * Static helpers used to reach fragments inside the back stack.
 */
public class StackFragmentManager {
    /**
     * Get count of stacked Fragments
     *
     * @return count
     */
    public static int getCount(Context context) {

        // context must be an AppCompatActivity; any other Context throws ClassCastException.
        return ((AppCompatActivity) context).getSupportFragmentManager().getBackStackEntryCount();
    }

    /**
     * Return the name of the last pushed Fragment.
     *
     * @return tag name of the top, or "empty" when there is at most one entry
     */
    public static String getTopName(Context context) {
        String name = "";

        // A single entry also yields "empty", so the bottom entry's name is never returned.
        if (getCount(context) > 1) {
            int lastFragment = getCount(context) - 1;

            name = ((AppCompatActivity) context).getSupportFragmentManager().getBackStackEntryAt(lastFragment).getName();
            // Keeps the part after the last dot, e.g. a.b.HomeFragment gives HomeFragment; a name
            // without dots is kept whole.
            name = name.substring(name.lastIndexOf(".") + 1, name.length());
        } else {
            name = "empty";
        }
        return name;
    }

    public static void popBackStack(Context context) {
        ((AppCompatActivity) context).getSupportFragmentManager().popBackStack();
    }

    /**
     * Check if a Fragment is stacked
     *
     * @return true if and only if the Fragment exist
     */
    public static boolean isStacked(Context context, String fragmentTag) {
        boolean stacked = false;

        for (Fragment f : ((AppCompatActivity) context).getSupportFragmentManager().getFragments()) {
            // Tags compare ignoring case, so "Home" and "home" match.
            if (f.getTag() != null && f.getTag().equalsIgnoreCase(fragmentTag)) {
                stacked = true;
                break;
            }
        }

        return stacked;
    }

    /**
     * commitNow() removes the fragment synchronously, so isStacked reflects the removal straight
     * after this returns.
     */
    public static void popFragment(Context context, String fragmentTag) {
        AppCompatActivity activity = (AppCompatActivity) context;
        Fragment fragment = null;
        for (Fragment frag : activity.getSupportFragmentManager().getFragments()) {
            if (frag.getTag() != null && frag.getTag().equalsIgnoreCase(fragmentTag)) {
                fragment = frag;
                break;
            }
        }
        // Remove the first Fragment whose tag matches.
        if (fragment != null)
            activity.getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();

    }

}
