package org.evtarix.semanadelaciencia.mvp.model.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of the activity detail: a list holding the asked activity.
 */
public class ModelDetailActivity {

    @SerializedName("actividad")
    @Expose
    private List<ActivityScience> actividad = null;

    public List<ActivityScience> getActividad() {
        return actividad;
    }
}
