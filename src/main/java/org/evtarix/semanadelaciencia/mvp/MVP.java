package org.evtarix.semanadelaciencia.mvp;

import org.evtarix.semanadelaciencia.mvp.common.interfaces.ContextView;
import org.evtarix.semanadelaciencia.mvp.common.interfaces.Listener;
import org.evtarix.semanadelaciencia.mvp.common.interfaces.ModelMethods;
import org.evtarix.semanadelaciencia.mvp.common.interfaces.PresenterMethods;

/**
 * Contracts between the View, Presenter and Model layers.
 */
public interface MVP {

    /**
     * Methods the Presenter calls on an Activity.
     */
    interface RequiredActivityMethods extends ContextView {
    }

    /**
     * Methods the Presenter calls on a Fragment.
     */
    interface RequiredFragmentMethods extends ContextView {
        <T> void updateView(T t);
    }

    /**
     * Methods an Activity calls on its Presenter.
     */
    interface ProvidedPresenterMethodsActivity extends PresenterMethods<RequiredActivityMethods> {
        <T> void handleClick(int id, Listener.OnNetworkResponseListener listener, T t);

        /**
         * The retained presenter is bound again to the recreated Activity.
         */
        @Override
        default void onConfigurationChange(RequiredActivityMethods view) {
            onCreate(view);
        }
    }

    /**
     * Methods a Fragment calls on its Presenter.
     */
    interface ProvidedPresenterMethodsFragment extends PresenterMethods<RequiredFragmentMethods> {
        <T> void handleClick(int id, Listener.OnNetworkResponseListener listener, T t);

        @Override
        default void onConfigurationChange(RequiredFragmentMethods view) {
            onCreate(view);
        }
    }

    /**
     * Methods the Model calls on its Presenter.
     */
    interface RequiredPresenterMethods {
    }

    /**
     * Methods the Presenter calls on its Model.
     */
    interface ProvidedModelMethods extends ModelMethods<RequiredPresenterMethods> {
    }
}
