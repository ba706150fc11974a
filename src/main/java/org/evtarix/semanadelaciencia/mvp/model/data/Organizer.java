/*
 * An organizer filter option filled from JSON by Gson; toString returns the descripcion, so list
 * widgets display that text.
 */
package org.evtarix.semanadelaciencia.mvp.model.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * An organizer of activities, named by its descripcion.
 */
public class Organizer {

    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("descripcion")
    @Expose
    private String descripcion;

    /**
     * Built this way, the id stays 0.
     */
    public Organizer(String descripcion) {
        this.descripcion = descripcion;
    }

    public int getId() {
        return id;
    }

    public String getDescripcion() {
        return descripcion;
    }

    @Override
    public String toString() {
        return descripcion;
    }
}
