package org.evtarix.semanadelaciencia.mvp.model.netwotk;

import com.google.gson.Gson;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import org.evtarix.semanadelaciencia.mvp.model.data.Config;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the web API's service and parses its answers. The API's base URL is the system property
 * API_URL_PROPERTY, by default the API on this machine.
 */
public class Client {

    public static final String API_URL_PROPERTY = "semanadelaciencia.api.url";
    public static final String DEFAULT_API_URL = "http://127.0.0.1:8080/";

    private static final Gson gson = new Gson();
    private static RestAPIService service;
    private static String serviceUrl;

    public static synchronized RestAPIService getRestAPIService() {
        String url = System.getProperty(API_URL_PROPERTY, DEFAULT_API_URL);
        if (service == null || !url.equals(serviceUrl)) {
            service = new Retrofit.Builder()
                    .baseUrl(url)
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .build()
                    .create(RestAPIService.class);
            serviceUrl = url;
        }
        return service;
    }

    /**
     * Parses a successful answer into the given model class.
     */
    public static <T> T getSuccessAPIService(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }

    /**
     * @return the message of a refused request's body, {"msg": "..."}
     */
    public static String getErrorAPIService(InputStream errorBody) {
        return gson.fromJson(new InputStreamReader(errorBody, StandardCharsets.UTF_8), Config.class).getMsg();
    }
}
