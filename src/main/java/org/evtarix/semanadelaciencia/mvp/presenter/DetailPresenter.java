/*
 * Presenter for an activity detail screen. handleClick stores the caller's network listener and
 * posts the chosen activity's id to the detail endpoint. The asynchronous Retrofit callback parses
 * a successful body into ModelDetailActivity and hands it to that listener, and it hands over an
 * error message otherwise. The callbacks read the listener field at reply time rather than a
 * captured copy, so the latest click decides who receives each reply.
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
import org.evtarix.semanadelaciencia.mvp.model.data.ActivityScience;
import org.evtarix.semanadelaciencia.mvp.model.data.ModelDetailActivity;
import org.evtarix.semanadelaciencia.mvp.model.netwotk.Client;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DetailPresenter extends GenericPresenter<MVP.RequiredPresenterMethods, MVP.ProvidedModelMethods, GlobalModel> implements MVP.ProvidedPresenterMethodsFragment, MVP.RequiredPresenterMethods {

    /**
     * Held weakly so the presenter does not keep the fragment alive. onCreate dereferences it once
     * to capture the activity context.
     */
    private WeakReference<MVP.RequiredFragmentMethods> view;
    private Context context;
    private Listener.OnNetworkResponseListener listener = null;

    @Override
    public void onCreate(MVP.RequiredFragmentMethods fragmentMethods) {
        view = new WeakReference<>(fragmentMethods);
        super.onCreate(GlobalModel.class, this);
        context = view.get().getActivityContext();
    }

    /**
     * Does nothing when activity is null. The id is sent as a string under "id", together with the
     * converted date under "a".
     */
    public void detail(ActivityScience activity) {
        if (activity != null) {
            Date.getDateToConvert();
            JsonObject object = new JsonObject();
            object.addProperty("a", Date.getDateToConvert());
            object.addProperty("id", String.valueOf(activity.getId()));
            Client.getRestAPIService().detail(object).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.isSuccessful()) {
                        if (listener != null) {
                            try {
                                // string() reads the whole body. If that throws an IOException,
                                // the listener gets the generic failure message instead of a
                                // parsed model.
                                listener.processResponse(Client.getSuccessAPIService(response.body().string(), ModelDetailActivity.class));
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
    }

    @Override
    public MVP.ProvidedModelMethods getModel() {
        return new GlobalModel(context);
    }

    @Override
    public <T> void handleClick(int id, Listener.OnNetworkResponseListener listener, T clicked) {
        this.listener = listener;
        // The clicked object is cast to ActivityScience, so any other type throws
        // ClassCastException. The id argument is not used.
        detail((ActivityScience) clicked);
    }
}
