/*
 * Concrete model for the MVP layer: it declares no members and only passes construction, with or
 * without a Context, to GenericModel.
 */
package org.evtarix.semanadelaciencia.mvp.model;

import android.content.Context;

import org.evtarix.semanadelaciencia.mvp.MVP;
import org.evtarix.semanadelaciencia.mvp.common.generic.GenericModel;

public class GlobalModel
        extends GenericModel
        implements MVP.ProvidedModelMethods
{

    public GlobalModel() {
        super();
    }

    public GlobalModel(Context context){
        super(context);
    }
}
