/*
 * Holds one activity record as Gson reads it from JSON, with each field bound to its JSON key by
 * @SerializedName, and lets it travel between Android components as a Parcelable. writeToParcel
 * and the Parcel constructor must handle the same fields in the same order, because a Parcel is
 * read back by position. Nullable Integers go out as a presence byte plus an int, and Booleans as
 * one three-state byte. Only those scalar and String fields cross a Parcel, so an unparcelled
 * instance has null lists, null Object fields and a null aPublic. The getNombres helpers join
 * names from the lists into one comma-separated line.
 */
package org.evtarix.semanadelaciencia.mvp.model.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ActivityScience implements Parcelable {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("titulo")
    @Expose
    private String titulo;
    @SerializedName("descripcion")
    @Expose
    private String descripcion;
    /**
     * Declared as Object, so Gson fills it with whatever shape the JSON holds (a String, Double,
     * Boolean, List or Map) or with null, and callers must check the runtime type. web, cp,
     * accMovReducida and horarioInfoReserva are typed the same way.
     */
    @SerializedName("observaciones")
    @Expose
    private Object observaciones;
    @SerializedName("tematicaId")
    @Expose
    private Integer tematicaId;
    @SerializedName("tematica")
    @Expose
    private String tematica;
    /**
     * The list fields start null and stay null until something assigns them; the getNombres
     * helpers below read the first element without a guard.
     */
    @SerializedName("disciplinas")
    @Expose
    private List<Discipline> disciplinas = null;
    @SerializedName("ponentes")
    @Expose
    private List<Speaker> ponentes = null;
    @SerializedName("organiza")
    @Expose
    private List<Organizer> organiza = null;
    @SerializedName("colaboradores")
    @Expose
    private List<Collaborator> colaboradores = null;
    @SerializedName("web")
    @Expose
    private Object web;
    @SerializedName("aforo")
    @Expose
    private String aforo;
    @SerializedName("accMovReducida")
    @Expose
    private Object accMovReducida;
    @SerializedName("tipoActividad")
    @Expose
    private String tipoActividad;
    @SerializedName("direccion")
    @Expose
    private String direccion;
    @SerializedName("cp")
    @Expose
    private Object cp;
    @SerializedName("municipio")
    @Expose
    private String municipio;
    @SerializedName("provincia")
    @Expose
    private String provincia;
    /**
     * Coordinates are kept as text exactly as received, so anything that needs numbers must parse
     * them and handle a null or malformed value.
     */
    @SerializedName("lat")
    @Expose
    private String latitud;
    @SerializedName("lng")
    @Expose
    private String longitud;
    /**
     * An Integer rather than a boolean; the Parcel code keeps null distinct from every int value.
     */
    @SerializedName("reservaPrevia")
    @Expose
    private Integer reservaPrevia;
    @SerializedName("horarioInfoReserva")
    @Expose
    private Object horarioInfoReserva;
    @SerializedName("observacionesInfoReserva")
    @Expose
    private String observacionesInfoReserva;
    @SerializedName("urlInfoReserva")
    @Expose
    private String urlInfoReserva;
    @SerializedName("fechas")
    @Expose
    private List<Date> fechas = null;
    @SerializedName("horas")
    @Expose
    private String horas;
    @SerializedName("telefono")
    @Expose
    private String telefono;
    @SerializedName("correo")
    @Expose
    private String correo;
    /**
     * A boxed Boolean, so null, true and false are three distinct states, and writeToParcel
     * preserves all three.
     */
    @SerializedName("aforo_completo")
    @Expose
    private Boolean aforoCompleto;
    @SerializedName("horasTXT")
    @Expose
    private String horasTXT;
    @SerializedName("cancelada")
    @Expose
    private Boolean cancelada;

    /**
     * A single object rather than a list; getNombresaPublic reaches the names through its
     * getTypePublics().
     */
    @SerializedName("publicos")
    @Expose
    private Public aPublic;

    /**
     * Must read exactly what writeToParcel writes, in the same order: each Integer is preceded by
     * a presence byte, the Strings follow in sequence and the two Booleans come last. The list
     * fields are never filled here, so they remain null.
     */
    protected ActivityScience(Parcel in) {
        disciplinas = null;
        ponentes = null;
        organiza = null;
        colaboradores = null;
        fechas = null;
        // Presence byte 0 means the Integer was null and no int follows, and any other value means
        // an int follows; skipping this check would misalign every later read.
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readInt();
        }
        titulo = in.readString();
        descripcion = in.readString();
        if (in.readByte() == 0) {
            tematicaId = null;
        } else {
            tematicaId = in.readInt();
        }
        tematica = in.readString();
        aforo = in.readString();
        tipoActividad = in.readString();
        direccion = in.readString();
        municipio = in.readString();
        provincia = in.readString();
        latitud = in.readString();
        longitud = in.readString();
        if (in.readByte() == 0) {
            reservaPrevia = null;
        } else {
            reservaPrevia = in.readInt();
        }
        observacionesInfoReserva = in.readString();
        urlInfoReserva = in.readString();
        horas = in.readString();
        horasTXT = in.readString();
        telefono = in.readString();
        correo = in.readString();
        byte tmpAforoCompleto = in.readByte();
        // Decodes the three-state byte: 0 gives null, 1 gives true and anything else gives false.
        // For example, false is written as 2, the test 2 == 1 fails, and the result is false.
        aforoCompleto = tmpAforoCompleto == 0 ? null : tmpAforoCompleto == 1;
        byte tmpCancelada = in.readByte();
        cancelada = tmpCancelada == 0 ? null : tmpCancelada == 1;
    }

    /**
     * Android uses this to rebuild instances from a Parcel and to size typed arrays, for example
     * in ModelActivity's createTypedArrayList.
     */
    public static final Creator<ActivityScience> CREATOR = new Creator<ActivityScience>() {
        @Override
        public ActivityScience createFromParcel(Parcel in) {
            return new ActivityScience(in);
        }

        @Override
        public ActivityScience[] newArray(int size) {
            return new ActivityScience[size];
        }
    };

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getTitulo() {
        return titulo;
    }

    public void setTitulo(String titulo) {
        this.titulo = titulo;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }

    public Object getObservaciones() {
        return observaciones;
    }

    public void setObservaciones(Object observaciones) {
        this.observaciones = observaciones;
    }

    public Integer getTematicaId() {
        return tematicaId;
    }

    public void setTematicaId(Integer tematicaId) {
        this.tematicaId = tematicaId;
    }

    public String getTematica() {
        return tematica;
    }

    public void setTematica(String tematica) {
        this.tematica = tematica;
    }

    public List<Discipline> getDisciplinas() {
        return disciplinas;
    }

    public void setDisciplinas(List<Discipline> disciplinas) {
        this.disciplinas = disciplinas;
    }

    /**
     * Joins the disciplines' names with ", ": names A, B and C give "A, B, C", and a single
     * discipline gives just its name. An empty list makes get(0) throw IndexOutOfBoundsException,
     * and a null list, as after unparcelling, throws NullPointerException. A null name after the
     * first is appended as the text "null".
     */
    public String getNombresDisciplina(){
        String mensaje;
        mensaje = getDisciplinas().get(0).getNombre();
        if (getDisciplinas().size()>1){
            for(int a=1; a<getDisciplinas().size();a++){
                mensaje = mensaje + ", " + getDisciplinas().get(a).getNombre();
            }
        }
        return mensaje;
    }

    public List<Speaker> getPonentes() {
        return ponentes;
    }

    public void setPonentes(List<Speaker> ponentes) {
        this.ponentes = ponentes;
    }

    public List<Organizer> getOrganiza() {
        return organiza;
    }

    public void setOrganiza(List<Organizer> organiza) {
        this.organiza = organiza;
    }

    /**
     * Joins each organizer's getDescripcion() the same way getNombresDisciplina joins names, and
     * fails the same way on an empty or null list.
     */
    public String getNombresOrganiza(){
        String mensaje;
        mensaje = getOrganiza().get(0).getDescripcion();
        if (getOrganiza().size()>1){
            for(int a=1; a<getOrganiza().size();a++){
                mensaje = mensaje + ", " + getOrganiza().get(a).getDescripcion();
            }
        }
        return mensaje;
    }

    public List<Collaborator> getColaboradores() {
        return colaboradores;
    }

    public void setColaboradores(List<Collaborator> colaboradores) {
        this.colaboradores = colaboradores;
    }

    public Object getWeb() {
        return web;
    }

    public void setWeb(Object web) {
        this.web = web;
    }

    public String getAforo() {
        return aforo;
    }

    public void setAforo(String aforo) {
        this.aforo = aforo;
    }

    public Object getAccMovReducida() {
        return accMovReducida;
    }

    public void setAccMovReducida(Object accMovReducida) {
        this.accMovReducida = accMovReducida;
    }

    public String getTipoActividad() {
        return tipoActividad;
    }

    public void setTipoActividad(String tipoActividad) {
        this.tipoActividad = tipoActividad;
    }

    public String getDireccion() {
        return direccion;
    }

    public void setDireccion(String direccion) {
        this.direccion = direccion;
    }

    public Object getCp() {
        return cp;
    }

    public void setCp(Object cp) {
        this.cp = cp;
    }

    public String getMunicipio() {
        return municipio;
    }

    public void setMunicipio(String municipio) {
        this.municipio = municipio;
    }

    public String getProvincia() {
        return provincia;
    }

    public void setProvincia(String provincia) {
        this.provincia = provincia;
    }

    public String getLatitud() {
        return latitud;
    }

    public void setLatitud(String latitud) {
        this.latitud = latitud;
    }

    public String getLongitud() {
        return longitud;
    }

    public void setLongitud(String longitud) {
        this.longitud = longitud;
    }

    public Integer getReservaPrevia() {
        return reservaPrevia;
    }

    public void setReservaPrevia(Integer reservaPrevia) {
        this.reservaPrevia = reservaPrevia;
    }

    public Object getHorarioInfoReserva() {
        return horarioInfoReserva;
    }

    public void setHorarioInfoReserva(Object horarioInfoReserva) {
        this.horarioInfoReserva = horarioInfoReserva;
    }

    public String getObservacionesInfoReserva() {
        return observacionesInfoReserva;
    }

    public void setObservacionesInfoReserva(String observacionesInfoReserva) {
        this.observacionesInfoReserva = observacionesInfoReserva;
    }

    public String getUrlInfoReserva() {
        return urlInfoReserva;
    }

    public void setUrlInfoReserva(String urlInfoReserva) {
        this.urlInfoReserva = urlInfoReserva;
    }

    public List<Date> getFechas() {
        return fechas;
    }

    public void setFechas(List<Date> fechas) {
        this.fechas = fechas;
    }

    public String getHoras() {
        return horas;
    }

    public void setHoras(String horas) {
        this.horas = horas;
    }

    public String getTelefono() {
        return telefono;
    }

    public void setTelefono(String telefono) {
        this.telefono = telefono;
    }

    public Boolean getAforoCompleto() {
        return aforoCompleto;
    }

    public void setAforoCompleto(Boolean aforoCompleto) {
        this.aforoCompleto = aforoCompleto;
    }

    /**
     * Returning 0 declares that the flattened object holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes only the fields the Parcel constructor reads, in its order, so a new field has to be
     * added at the same position in both places. The flags argument is not read.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Writes byte 0 alone for null, or byte 1 followed by the int, so the reader can tell null
        // apart from 0.
        if (id == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(id);
        }
        parcel.writeString(titulo);
        parcel.writeString(descripcion);
        if (tematicaId == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(tematicaId);
        }
        parcel.writeString(tematica);
        parcel.writeString(aforo);
        parcel.writeString(tipoActividad);
        parcel.writeString(direccion);
        parcel.writeString(municipio);
        parcel.writeString(provincia);
        parcel.writeString(latitud);
        parcel.writeString(longitud);
        if (reservaPrevia == null) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(reservaPrevia);
        }
        parcel.writeString(observacionesInfoReserva);
        parcel.writeString(urlInfoReserva);
        parcel.writeString(horas);
        parcel.writeString(horasTXT);
        parcel.writeString(telefono);
        parcel.writeString(correo);
        // Encodes null as 0, true as 1 and false as 2; the reader maps 0 back to null and treats
        // any byte other than 1 as false.
        parcel.writeByte((byte) (aforoCompleto == null ? 0 : aforoCompleto ? 1 : 2));
        parcel.writeByte((byte) (cancelada == null ? 0 : cancelada ? 1 : 2));
    }

    public String getHorasTXT() {
        return horasTXT;
    }

    public void setHorasTXT(String horasTXT) {
        this.horasTXT = horasTXT;
    }

    public Boolean getCancelada() {
        return cancelada;
    }

    public void setCancelada(Boolean cancelada) {
        this.cancelada = cancelada;
    }

    public Public getaPublic() {
        return aPublic;
    }

    public void setaPublic(Public aPublic) {
        this.aPublic = aPublic;
    }

    /**
     * Joins the names of the public types held in aPublic with ", ", as getNombresDisciplina does.
     * aPublic must be non-null and its list non-empty, so the call throws on an instance rebuilt
     * from a Parcel, where aPublic is null.
     */
    public String getNombresaPublic(){
        String mensaje;
        mensaje = getaPublic().getTypePublics().get(0).getNombre();
        if (getaPublic().getTypePublics().size()>1){
            for(int a=1; a<getaPublic().getTypePublics().size();a++){
                mensaje = mensaje + ", " + getaPublic().getTypePublics().get(a).getNombre();
            }
        }
        return mensaje;
    }

    public String getCorreo() {
        return correo;
    }

    public void setCorreo(String correo) {
        this.correo = correo;
    }
}
