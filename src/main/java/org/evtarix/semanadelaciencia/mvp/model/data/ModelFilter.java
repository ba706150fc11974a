package org.evtarix.semanadelaciencia.mvp.model.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of the filter options; the first Filter holds every list.
 */
public class ModelFilter {

    @SerializedName("filtros")
    @Expose
    private List<Filter> filtros = null;

    public List<Filter> getFiltros() {
        return filtros;
    }
}
