package org.evtarix.semanadelaciencia.mvp.presenter;

import android.content.Context;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.lang.ref.WeakReference;

import okhttp3.ResponseBody;

import org.evtarix.semanadelaciencia.mvp.App;
import org.evtarix.semanadelaciencia.mvp.MVP;
import org.evtarix.semanadelaciencia.mvp.common.generic.GenericPresenter;
import org.evtarix.semanadelaciencia.mvp.common.interfaces.Listener;
import org.evtarix.semanadelaciencia.mvp.common.utilities.Date;
import org.evtarix.semanadelaciencia.mvp.model.GlobalModel;
import org.evtarix.semanadelaciencia.mvp.model.data.ModelActivity;
import org.evtarix.semanadelaciencia.mvp.model.netwotk.Client;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Presenter for the nearby-activities screen. Results and errors reach the caller only through the
 * listener passed to handleClick, never through the view.
 */
public class NearPresenter extends GenericPresenter<MVP.RequiredPresenterMethods, MVP.ProvidedModelMethods, GlobalModel>
        implements MVP.ProvidedPresenterMethodsFragment, MVP.RequiredPresenterMethods {

    // Layer View reference
    private WeakReference<MVP.RequiredFragmentMethods> view;
    private Context context;
    private Listener.OnNetworkResponseListener listener = null;

    /**
     * Advises the Presenter that it's View has been created.
     *
     * @param fragment
     */
    @Override
    public void onCreate(MVP.RequiredFragmentMethods fragment) {
        // The fragment is held weakly so the presenter does not keep it alive. The context is read
        // from it once, right after the base setup.
        view = new WeakReference<>(fragment);
        super.onCreate(GlobalModel.class, this);

        context = view.get().getActivityContext();
    }

    /**
     * Gets the model layer for MVP
     *
     * @return
     */
    @Override
    public MVP.ProvidedModelMethods getModel() {
        return null;
    }

    /**
     * Obteniene la lista de actividades cercanas y devuelve
     * el Callback con los datos a traves de un listener
     *
     * @param center posición
     */
    public void geoClose(LatLng center) {
        // Pedimos la fecha del dispositivo
        Date.getDateToConvert();

        // Generamos el JSON de peticion
        JsonObject object = new JsonObject();
        object.addProperty("a", Date.getDateToConvert());
        // With no position given, a fixed default coordinate is used, and that default is also
        // what gets stored as the current location below.
        if (center==null) center = new LatLng(40.416775, -3.703790);
        object.addProperty("lat", center.latitude);
        object.addProperty("lng", center.longitude);
        // The distance is sent as the string "1", not as a number.
        object.addProperty("dist", "1");

        // Guardamos la ubicacion
        App.setCurrentLocation(center);

        // Hacemos la llamada a la APICall
        // The callback runs later and reads the listener field at that time, so a newer
        // handleClick call's listener receives this response.
        Client.getRestAPIService().geoclose(object).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // A successful response is parsed only when a listener is set. If reading the body
                // throws, the error is printed and the listener gets the failure message.
                if (response.isSuccessful()) {

                    if (listener != null) {
                        try {
                            listener.processResponse(Client.getSuccessAPIService(response.body().string(), ModelActivity.class));
                        } catch (IOException e) {
                            e.printStackTrace();
                            listener.processFailure("Something went wrong! \n");
                        }
                    }
                }
                else
                    listener.processFailure(Client.getErrorAPIService(response.errorBody().byteStream()));
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Any transport failure is reported with the same fixed message.
                try {
                    listener.processFailure("Something went wrong! \n");
                } catch (Exception e) {
                    listener.processFailure("Something went wrong! \n");
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Presenter method to handle the user click
     * @param requestCode code
     * @param listener
     * @param objectToSend
     * @param <T>
     */
    @Override
    public <T> void handleClick(int requestCode, Listener.OnNetworkResponseListener listener, T objectToSend) {
        // Asignamos el listener
        this.listener = listener;

        // Obtenemos la lista cercana
        geoClose((LatLng) objectToSend);
    }



}
