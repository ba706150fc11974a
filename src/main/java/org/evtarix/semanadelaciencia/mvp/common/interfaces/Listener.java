package org.evtarix.semanadelaciencia.mvp.common.interfaces;

/**
 * This interface contains many interfaces that serve to propagate results from the
 * Network/Data Access layer to the logic sections through the multiple interfaces
 * contained in this one.
 */
public interface Listener {

    // Interface for propagate information about a response on network.
    interface OnNetworkResponseListener {
        <T> void processResponse(T response);

        <T> void processFailure(T error);
    }

    // Interface for propagate information to Logic modules
    interface OnSelectedListener {
        <T> void onSelected(T response);
    }

    // Model Listener
    interface ExecutorListener {
        /**
         * Receives a plain String message, unlike the generic listeners in this interface, whose
         * result type is chosen at each call.
         */
        void execute(String message);
    }

    // Listener for favorite selections
    interface OnFavoriteSelectedListener {
        <T> void onSelected(T response);
    }


}
