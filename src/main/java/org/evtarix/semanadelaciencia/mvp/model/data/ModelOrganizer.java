/*
 * Top-level JSON response for an organizer list, holding config paging entries and the
 * organizadores list, and passed between components as a Parcelable. It mirrors ModelActivity:
 * only organizadores crosses a Parcel, through Organizador.CREATOR, so config is null after
 * unparcelling.
 */
package org.evtarix.semanadelaciencia.mvp.model.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ModelOrganizer implements Parcelable {

    @SerializedName("config")
    @Expose
    private List<Config> config = null;
    @SerializedName("organizadores")
    @Expose
    private List<Organizador> organizadores = null;

    protected ModelOrganizer(Parcel in) {
        // Goes through the setter rather than the field. It reads the typed list that
        // writeToParcel wrote and gets null back when a null list was written.
        setOrganizadores(in.createTypedArrayList(Organizador.CREATOR));
    }

    public static final Creator<ModelOrganizer> CREATOR = new Creator<ModelOrganizer>() {
        @Override
        public ModelOrganizer createFromParcel(Parcel in) {
            return new ModelOrganizer(in);
        }

        @Override
        public ModelOrganizer[] newArray(int size) {
            return new ModelOrganizer[size];
        }
    };

    public List<Config> getConfig() {
        return config;
    }

    public void setConfig(List<Config> config) {
        this.config = config;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeTypedList(getOrganizadores());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public List<Organizador> getOrganizadores() {
        return organizadores;
    }

    public void setOrganizadores(List<Organizador> organizadores) {
        this.organizadores = organizadores;
    }
}
