package org.evtarix.semanadelaciencia.mvp.common.interfaces;

/**
 * Interface for the methods belonging to the Presenter
 */
public interface PresenterMethods<RVM> {

    /**
     * @param rvm view (needs to be a weak reference to avoid activity leaks)
     */
    void onCreate(RVM rvm);

    /**
     * Called by the view onDestroy method
     * @param isOrientationChange whether the destruction is due to an orientation change
     */
    void onDestroy(boolean isOrientationChange);

    /**
     * Called when the view's configuration changes
     * @param view containing the context
     */
    void onConfigurationChange(RVM view);
}
