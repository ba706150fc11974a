package org.evtarix.semanadelaciencia.mvp.model.data;

/**
 * A municipality where activities take place.
 */
public class Municipality extends NamedItem {

    public Municipality(String nombre) {
        super(0, nombre);
    }
}
