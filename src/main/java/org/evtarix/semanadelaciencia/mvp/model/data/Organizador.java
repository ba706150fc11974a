/*
 * Gson-mapped organizer record that also implements Parcelable so it can be passed in Android
 * parcels. The three mapped fields are written to a parcel and read back in the same fixed order,
 * with a leading flag byte that records whether tipoIdd is null. The selected flag lives only in
 * memory.
 */
package org.evtarix.semanadelaciencia.mvp.model.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class  Organizador implements Parcelable{

    @SerializedName("tipoIdd")
    @Expose
    private Integer tipoIdd;
    @SerializedName("nombre")
    @Expose
    private String nombre;
    @SerializedName("instituciones")
    @Expose
    private List<Institution> instituciones = null;

    /**
     * Not written to the parcel, so a copy rebuilt through CREATOR always starts unselected.
     */
    private boolean selected = false;

    /**
     * Must read in exactly the order writeToParcel writes: flag byte, optional int, string, typed
     * list. A zero flag restores tipoIdd as null rather than 0.
     */
    protected Organizador(Parcel in) {
        if (in.readByte() == 0) {
            tipoIdd = null;
        } else {
            tipoIdd = in.readInt();
        }
        nombre = in.readString();
        instituciones = in.createTypedArrayList(Institution.CREATOR);
    }

    public static final Creator<Organizador> CREATOR = new Creator<Organizador>() {
        @Override
        public Organizador createFromParcel(Parcel in) {
            return new Organizador(in);
        }

        @Override
        public Organizador[] newArray(int size) {
            return new Organizador[size];
        }
    };

    public Integer getTipoIdd() {
        return tipoIdd;
    }

    public void setTipoIdd(Integer tipoIdd) {
        this.tipoIdd = tipoIdd;
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public List<Institution> getInstituciones() {
        return instituciones;
    }

    public void setInstituciones(List<Institution> instituciones) {
        this.instituciones = instituciones;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A flag byte comes before the int because a parcel int cannot hold null. The constructor
        // reads this flag first.
        if (tipoIdd == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(tipoIdd);
        }
        dest.writeString(nombre);
        dest.writeTypedList(instituciones);
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
