package org.evtarix.semanadelaciencia.mvp.common.interfaces;

import android.content.Context;

/**
 * Interface for accessing the context and the application context
 */
public interface ContextView {

    /**
     * Context tied to the current activity, unlike the application-wide one.
     */
    Context getActivityContext();

    Context getApplicationContext();
}
