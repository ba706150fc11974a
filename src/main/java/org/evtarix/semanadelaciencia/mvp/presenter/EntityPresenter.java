/*
 * Presenter that loads the organizer list. handleClick stores the given listener and posts only
 * the converted date to the organizers endpoint. A successful reply is parsed into ModelOrganizer
 * and handed to the listener, and other outcomes reach it as an error message. Every request
 * shares the one listener field, so a later click changes who receives replies still pending.
 */
package org.evtarix.semanadelaciencia.mvp.presenter;

import android.content.Context;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.lang.ref.WeakReference;

import okhttp3.ResponseBody;

import org.evtarix.semanadelaciencia.mvp.MVP;
import org.evtarix.semanadelaciencia.mvp.common.generic.GenericPresenter;
import org.evtarix.semanadelaciencia.mvp.common.interfaces.Listener;
import org.evtarix.semanadelaciencia.mvp.common.utilities.Date;
import org.evtarix.semanadelaciencia.mvp.model.GlobalModel;
import org.evtarix.semanadelaciencia.mvp.model.data.ModelOrganizer;
import org.evtarix.semanadelaciencia.mvp.model.netwotk.Client;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EntityPresenter extends GenericPresenter<MVP.RequiredPresenterMethods, MVP.ProvidedModelMethods, GlobalModel> implements MVP.ProvidedPresenterMethodsFragment, MVP.RequiredPresenterMethods {

    private WeakReference<MVP.RequiredFragmentMethods> view;
    private Context context;
    private Listener.OnNetworkResponseListener listener = null;

    @Override
    public void onCreate(MVP.RequiredFragmentMethods fragmentMethods) {
        view = new WeakReference<>(fragmentMethods);
        super.onCreate(GlobalModel.class, this);
        // Reads the context right after building the weak reference, while the caller still holds
        // the fragment.
        context = view.get().getActivityContext();
    }

    public void getOrganizers() {
        JsonObject object = new JsonObject();
        object.addProperty("a", Date.getDateToConvert());
        Client.getRestAPIService().getOrganizers(object).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    if (listener != null) {
                        try {
                            // Passes the full body text and ModelOrganizer as the target type to
                            // Client.getSuccessAPIService. A read failure yields the generic
                            // message instead.
                            listener.processResponse(Client.getSuccessAPIService(response.body().string(), ModelOrganizer.class));
                        } catch (IOException e) {
                            e.printStackTrace();
                            listener.processFailure("Something went wrong! \n");
                        }
                    }
                } else
                    listener.processFailure(Client.getErrorAPIService(response.errorBody().byteStream()));
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                try {
                    listener.processFailure("Something went wrong! \n");
                } catch (Exception e) {
                    listener.processFailure("Something went wrong! \n");
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public <T> void handleClick(int id, Listener.OnNetworkResponseListener listener, T e) {
        this.listener = listener;
        getOrganizers();
    }

    @Override
    public MVP.ProvidedModelMethods getModel() {
        // Returns null, unlike DetailPresenter, which builds a GlobalModel from the stored
        // context.
        return null;
    }
}
