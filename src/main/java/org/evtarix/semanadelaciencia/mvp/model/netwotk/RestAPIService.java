/*
 * Retrofit interface declaring five POST endpoints. Each one sends a Gson JsonObject as the
 * request body and returns the raw ResponseBody, so parsing is left to the caller.
 */
package org.evtarix.semanadelaciencia.mvp.model.netwotk;

import com.google.gson.JsonObject;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface RestAPIService {

    @POST("s.buscar.php")
    Call<ResponseBody> search(@Body JsonObject object);

    @POST("s.filtros.php")
    Call<ResponseBody> filters(@Body JsonObject object);

    @POST("s.det_actividad.php")
    Call<ResponseBody> detail(@Body JsonObject object);

    @POST("s.geoclose.php")
    Call<ResponseBody> geoclose(@Body JsonObject object);

    @POST("s.organizadoresByType.php")
    Call<ResponseBody> getOrganizers(@Body JsonObject object);
}
