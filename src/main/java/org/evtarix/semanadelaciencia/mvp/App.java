package org.evtarix.semanadelaciencia.mvp;

import android.app.Application;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

import org.evtarix.semanadelaciencia.mvp.model.data.ActivityScience;

/**
 * Application; it keeps the nearby activities and the location they were asked for, shared by the
 * list and the map of "Cerca de mí".
 */
public class App extends Application {

    private static List<ActivityScience> actividades = new ArrayList<>();
    private static LatLng currentLocation;

    public static List<ActivityScience> getActividades() {
        return actividades;
    }

    public static void setActividades(List<ActivityScience> actividades) {
        App.actividades = actividades;
    }

    public static LatLng getCurrentLocation() {
        return currentLocation;
    }

    public static void setCurrentLocation(LatLng currentLocation) {
        App.currentLocation = currentLocation;
    }
}
