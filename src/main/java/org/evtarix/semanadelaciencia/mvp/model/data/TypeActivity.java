package org.evtarix.semanadelaciencia.mvp.model.data;

/**
 * A type of activity.
 */
public class TypeActivity extends NamedItem {

    public TypeActivity(String nombre) {
        super(0, nombre);
    }
}
