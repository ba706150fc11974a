/*
 * Paging metadata that Gson reads from the config array of a list response; ModelActivity and
 * ModelOrganizer each hold a List of it. pagina and cantidad arrive as Strings while the three
 * counts are boxed Integers, so a key missing from the JSON leaves null, and callers must parse
 * the Strings themselves.
 */
package org.evtarix.semanadelaciencia.mvp.model.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Config {

    @SerializedName("msg")
    @Expose
    private String msg;
    @SerializedName("pagina")
    @Expose
    private String pagina;
    @SerializedName("cantidad")
    @Expose
    private String cantidad;
    /**
     * Boxed, so a missing count reads as null rather than 0, and unboxing it into an int without a
     * check throws NullPointerException.
     */
    @SerializedName("resTotales")
    @Expose
    private Integer resTotales;
    @SerializedName("cantPaginas")
    @Expose
    private Integer cantPaginas;
    @SerializedName("resMostrados")
    @Expose
    private Integer resMostrados;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getPagina() {
        return pagina;
    }

    public void setPagina(String pagina) {
        this.pagina = pagina;
    }

    public String getCantidad() {
        return cantidad;
    }

    public void setCantidad(String cantidad) {
        this.cantidad = cantidad;
    }

    public Integer getResTotales() {
        return resTotales;
    }

    public void setResTotales(Integer resTotales) {
        this.resTotales = resTotales;
    }

    public Integer getCantPaginas() {
        return cantPaginas;
    }

    public void setCantPaginas(Integer cantPaginas) {
        this.cantPaginas = cantPaginas;
    }

    public Integer getResMostrados() {
        return resMostrados;
    }

    public void setResMostrados(Integer resMostrados) {
        this.resMostrados = resMostrados;
    }
}
