/*
 * Keeps three static View slots, one per tile position, that any class can set and read; each
 * getter returns null until its setter has run, and a later set replaces the view held before.
 */
package org.evtarix.semanadelaciencia.mvp.common.utilities;

import android.view.View;

/**
 * The home screen's current tile and the tiles before and after it.
 */
public class HelperView {

    /**
     * Static fields, so the views stay reachable from anywhere in the process and are shared by
     * every caller.
     */
    private static View currentView;
    private static View precedingView;
    private static View followingView;

    public static View getCurrentView() {
        return currentView;
    }

    public static void setCurrentView(View currentView) {
        HelperView.currentView = currentView;
    }

    public static View getPrecedingView() {
        return precedingView;
    }

    public static void setPrecedingView(View precedingView) {
        HelperView.precedingView = precedingView;
    }

    public static View getFollowingView() {
        return followingView;
    }

    public static void setFollowingView(View followingView) {
        HelperView.followingView = followingView;
    }
}
