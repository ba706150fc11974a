package org.evtarix.semanadelaciencia.mvp.common.interfaces;

/**
 * Interface for the methods belonging to the Model
 */
public interface ModelMethods<RPM> {
    /**
     * Called by the Presenter constructor
     * @param presenter to use during operations
     */
    void onCreate(RPM presenter);

    /**
     * Called by the Presenter's onDestroy() method
     * @param isOrientationChange whether the destruction is due to an orientation change
     */
    void onDestroy(boolean isOrientationChange);


}
