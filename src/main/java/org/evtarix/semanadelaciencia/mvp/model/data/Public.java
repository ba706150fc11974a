/*
 * Holds two audience lists that Gson fills from the JSON keys "individual" and "grupal", one of
 * TypePublic and one of TypePublicGroup. Either list stays null when its key is absent from the
 * reply.
 */
package org.evtarix.semanadelaciencia.mvp.model.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Public {

    @SerializedName("individual")
    @Expose
    private List<TypePublic> typePublics = null;
    @SerializedName("grupal")
    @Expose
    private List<TypePublicGroup> typePublicGroupList = null;

    public List<TypePublic> getTypePublics() {
        return typePublics;
    }

    public void setTypePublics(List<TypePublic> typePublics) {
        this.typePublics = typePublics;
    }

    public List<TypePublicGroup> getTypePublicGroupList() {
        return typePublicGroupList;
    }

    public void setTypePublicGroupList(List<TypePublicGroup> typePublicGroupList) {
        this.typePublicGroupList = typePublicGroupList;
    }
}
