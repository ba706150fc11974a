/*
 * Presenter for the filter screen, serving two requests through one handleClick. Id -1 loads the
 * filter options, and the filter_button id sends a search built from a FilterSearch. Each request
 * posts a JsonObject through Client's RestAPIService and, on success, parses the body into
 * ModelFilter or ModelActivity for the listener stored by the latest click. The search body holds
 * only the criteria that are set, with 0, null or -1 marking a field as unset.
 */
package org.evtarix.semanadelaciencia.mvp.presenter;

import android.content.Context;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.lang.ref.WeakReference;

import okhttp3.ResponseBody;

import org.evtarix.semanadelaciencia.R;
import org.evtarix.semanadelaciencia.mvp.MVP;
import org.evtarix.semanadelaciencia.mvp.common.generic.GenericPresenter;
import org.evtarix.semanadelaciencia.mvp.common.interfaces.Listener;
import org.evtarix.semanadelaciencia.mvp.common.utilities.Date;
import org.evtarix.semanadelaciencia.mvp.model.GlobalModel;
import org.evtarix.semanadelaciencia.mvp.model.data.FilterSearch;
import org.evtarix.semanadelaciencia.mvp.model.data.ModelActivity;
import org.evtarix.semanadelaciencia.mvp.model.data.ModelFilter;
import org.evtarix.semanadelaciencia.mvp.model.netwotk.Client;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FilterPresenter extends GenericPresenter<MVP.RequiredPresenterMethods, MVP.ProvidedModelMethods, GlobalModel> implements MVP.ProvidedPresenterMethodsFragment, MVP.RequiredPresenterMethods {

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
     * Sends only the converted date under "a". The reply is parsed as ModelFilter.
     */
    public void filters() {
        Date.getDateToConvert();
        JsonObject object = new JsonObject();
        object.addProperty("a", Date.getDateToConvert());
        Client.getRestAPIService().filters(object).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    if (listener != null) {
                        try {
                            listener.processResponse(Client.getSuccessAPIService(response.body().string(), ModelFilter.class));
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

    /**
     * Builds the body field by field. filterSearch must not be null, because its getters are
     * called without a check. Numeric criteria treat 0 as unset, string criteria treat null as
     * unset, and the two flag criteria treat -1 as unset. For example, b_lugar 3 with b_tematica 0
     * produces a b_lugar entry and no b_tematica key.
     */
    public void search(FilterSearch filterSearch) {

        Date.getDateToConvert();

        JsonObject object = new JsonObject();
        object.addProperty("a", Date.getDateToConvert());

        // Fixed values sent with every search, whatever filters are chosen.
        object.addProperty("c", 50);
        object.addProperty("p", 1);

        if (filterSearch.getB_clave() != null)
            object.addProperty("b_clave", filterSearch.getB_clave());

        if (filterSearch.getB_lugar() != 0)
            object.addProperty("b_lugar", filterSearch.getB_lugar());

        //Temática.
        if (filterSearch.getB_tematica() != 0)
            object.addProperty("b_tematica", filterSearch.getB_tematica());

        if (filterSearch.getB_tipoAct() != 0)
            object.addProperty("b_tipoAct", filterSearch.getB_tipoAct());

        if (filterSearch.getB_disciplina() != 0)
            object.addProperty("b_disciplina", filterSearch.getB_disciplina());

        if (filterSearch.getB_organiza() != 0)
            object.addProperty("b_organiza", filterSearch.getB_organiza());

        if (filterSearch.getB_tipo_publico_individual() != 0)
            object.addProperty("b_tipo_publico_individual", filterSearch.getB_tipo_publico_individual());

        if (filterSearch.getB_tipo_publico_grupal() != 0)
            object.addProperty("b_tipo_publico_grupal", filterSearch.getB_tipo_publico_grupal());

        // These two keys are always present in the body, unlike the optional criteria around them.
        object.addProperty("b_rfecha_desde", filterSearch.getB_rfecha_desde());
        object.addProperty("b_rfecha_hasta", filterSearch.getB_rfecha_hasta());

        if (filterSearch.getB_rhora_desde() != null)
            object.addProperty("b_rhora_desde", filterSearch.getB_rhora_desde());

        if (filterSearch.getB_rhora_hasta() != null)
            object.addProperty("b_rhora_hasta", filterSearch.getB_rhora_hasta());

        // Here -1 marks the field as unset rather than 0, so a value of 0 is still included in the
        // request.
        if (filterSearch.getB_resPrevia() != -1)
            object.addProperty("b_resPrevia", filterSearch.getB_resPrevia());

        if (filterSearch.getB_accMovRed() != -1)
            object.addProperty("b_accMovRed", filterSearch.getB_accMovRed());

        Client.getRestAPIService().search(object).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    if (listener != null) {
                        try {
                            // Search results are parsed as ModelActivity, a different type from
                            // the filters reply.
                            listener.processResponse(Client.getSuccessAPIService(response.body().string(), ModelActivity.class));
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
                    // Not every failure carries a cause; fall back to the failure itself.
                    Throwable cause = t.getCause() != null ? t.getCause() : t;
                    // Unlike the other failure handlers in these presenters, the message carries
                    // the cause's class and text after the generic prefix.
                    listener.processFailure("Something went wrong! \n" + cause.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }




    @Override
    public <T> void handleClick(int id, Listener.OnNetworkResponseListener listener, T t) {
        this.listener = listener;
        if (id == -1)
            filters();
        else if (id == R.id.filter_button)
            search((FilterSearch) t);
    }

    @Override
    public MVP.ProvidedModelMethods getModel() {
        return null;
    }
}
