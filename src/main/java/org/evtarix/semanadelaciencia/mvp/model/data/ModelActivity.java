/*
 * Top-level JSON response for an activity list. Gson fills the config paging entries and the
 * actividades list, and the object can be passed between Android components as a Parcelable. Only
 * actividades crosses a Parcel, with each element written and rebuilt through ActivityScience's
 * own parcel code, so config is null after unparcelling.
 */
package org.evtarix.semanadelaciencia.mvp.model.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ModelActivity implements Parcelable {

    @SerializedName("config")
    @Expose
    private List<Config> config = null;
    @SerializedName("actividades")
    @Expose
    private List<ActivityScience> actividades = null;



    protected ModelActivity(Parcel in) {
        actividades = in.createTypedArrayList(ActivityScience.CREATOR);
    }

    public static final Creator<ModelActivity> CREATOR = new Creator<ModelActivity>() {
        @Override
        public ModelActivity createFromParcel(Parcel in) {
            return new ModelActivity(in);
        }

        @Override
        public ModelActivity[] newArray(int size) {
            return new ModelActivity[size];
        }
    };

    public List<Config> getConfig() {
        return config;
    }

    public void setConfig(List<Config> config) {
        this.config = config;
    }

    public List<ActivityScience> getActividades() {
        return actividades;
    }

    public void setActividades(List<ActivityScience> actividades) {
        this.actividades = actividades;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // writeTypedList writes the size (-1 for a null list) and then each element;
        // createTypedArrayList in the constructor reads this back and returns null for -1.
        parcel.writeTypedList(actividades);
    }
}
