/*
 * Activity-level presenter that keeps the activity view in a weak reference and captures its
 * context during onCreate. It builds a GlobalModel from that context whenever getModel is called,
 * and it ignores clicks.
 */
package org.evtarix.semanadelaciencia.mvp.presenter;

import android.content.Context;

import java.lang.ref.WeakReference;

import org.evtarix.semanadelaciencia.mvp.MVP;
import org.evtarix.semanadelaciencia.mvp.common.generic.GenericPresenter;
import org.evtarix.semanadelaciencia.mvp.common.interfaces.Listener;
import org.evtarix.semanadelaciencia.mvp.model.GlobalModel;

public class MainActivityPresenter extends GenericPresenter<MVP.RequiredPresenterMethods, MVP.ProvidedModelMethods, GlobalModel>
            implements MVP.ProvidedPresenterMethodsActivity, MVP.RequiredPresenterMethods {

    private WeakReference<MVP.RequiredActivityMethods> view;
    private Context context;

    @Override
    public void onCreate(MVP.RequiredActivityMethods activityMethods) {
        view = new WeakReference<>(activityMethods);
        super.onCreate(GlobalModel.class, this);
        context = this.view.get().getActivityContext();


    }

    @Override
    public <T> void handleClick(int id, Listener.OnNetworkResponseListener listener, T t) {

    }

    @Override
    public MVP.ProvidedModelMethods getModel() {
        // Creates a new GlobalModel on each call. onCreate must run first, or the model receives a
        // null context.
        return new GlobalModel(this.context);
    }
}
