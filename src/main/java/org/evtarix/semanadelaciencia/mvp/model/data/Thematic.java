package org.evtarix.semanadelaciencia.mvp.model.data;

/**
 * A thematic of the activities.
 */
public class Thematic extends NamedItem {

    public Thematic(String nombre) {
        super(0, nombre);
    }
}
