/*
 * Holds the option lists Gson reads from JSON for search filters: themes, activity types,
 * disciplines, public types, municipalities and organizers, each under its own JSON key. The class
 * has no logic. Each list is null until Gson or a setter assigns it, and Gson leaves it null when
 * the key is absent or holds JSON null.
 */
package org.evtarix.semanadelaciencia.mvp.model.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Filter {
    /**
     * The lists are set to null explicitly, which matches the default, so callers must check for
     * null before iterating.
     */
    @SerializedName("tematicas")
    @Expose
    private List<Thematic> tematicas = null;
    @SerializedName("tipoActividad")
    @Expose
    private List<TypeActivity> tipoActividad = null;
    @SerializedName("disciplinas")
    @Expose
    private List<Discipline> disciplinas = null;
    @SerializedName("tipoPublico")
    @Expose
    private List<TypePublic> tipoPublico = null;
    @SerializedName("municipios")
    @Expose
    private List<Municipality> municipios = null;
    /**
     * Uses the same Organizer type that ActivityScience.getOrganiza returns, so organizers from
     * filters and from activities share one shape.
     */
    @SerializedName("organizador")
    @Expose
    private List<Organizer> organizador = null;

    public List<Thematic> getTematicas() {
        return tematicas;
    }

    public void setTematicas(List<Thematic> tematicas) {
        this.tematicas = tematicas;
    }

    public List<TypeActivity> getTipoActividad() {
        return tipoActividad;
    }

    public void setTipoActividad(List<TypeActivity> tipoActividad) {
        this.tipoActividad = tipoActividad;
    }

    public List<Discipline> getDisciplinas() {
        return disciplinas;
    }

    public void setDisciplinas(List<Discipline> disciplinas) {
        this.disciplinas = disciplinas;
    }

    public List<TypePublic> getTipoPublico() {
        return tipoPublico;
    }

    public void setTipoPublico(List<TypePublic> tipoPublico) {
        this.tipoPublico = tipoPublico;
    }

    public List<Municipality> getMunicipios() {
        return municipios;
    }

    public void setMunicipios(List<Municipality> municipios) {
        this.municipios = municipios;
    }

    public List<Organizer> getOrganizador() {
        return organizador;
    }

    public void setOrganizador(List<Organizer> organizador) {
        this.organizador = organizador;
    }
}
