/*
 * No-op presenter. onCreate and handleClick do nothing and getModel returns null, so it makes no
 * network calls and holds no view or context.
 */
package org.evtarix.semanadelaciencia.mvp.presenter;

import org.evtarix.semanadelaciencia.mvp.MVP;
import org.evtarix.semanadelaciencia.mvp.common.generic.GenericPresenter;
import org.evtarix.semanadelaciencia.mvp.common.interfaces.Listener;
import org.evtarix.semanadelaciencia.mvp.model.GlobalModel;

public class EmptyPresenter extends GenericPresenter<MVP.RequiredPresenterMethods, MVP.ProvidedModelMethods, GlobalModel> implements MVP.ProvidedPresenterMethodsFragment, MVP.RequiredPresenterMethods {

    @Override
    public void onCreate(MVP.RequiredFragmentMethods fragmentMethods) {

    }

    @Override
    public <T> void handleClick(int id, Listener.OnNetworkResponseListener listener, T clicked) {

    }

    @Override
    public MVP.ProvidedModelMethods getModel() {
        return null;
    }
}
