package org.evtarix.semanadelaciencia.mvp.common.generic;

import android.content.Context;

import java.lang.ref.WeakReference;

import org.evtarix.semanadelaciencia.mvp.MVP;

/**
 * Base of the Model layer: it keeps the Context it was built with and a weak reference to its
 * Presenter.
 */
public abstract class GenericModel {

    protected Context context;
    protected WeakReference<MVP.RequiredPresenterMethods> presenter;

    public GenericModel() {
    }

    public GenericModel(Context context) {
        this.context = context;
    }

    public void onCreate(MVP.RequiredPresenterMethods presenter) {
        this.presenter = new WeakReference<>(presenter);
    }

    public void onDestroy(boolean isOrientationChange) {
        if (!isOrientationChange) {
            presenter = null;
        }
    }
}
