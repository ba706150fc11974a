package org.evtarix.semanadelaciencia.mvp.model.data;

/**
 * An individual public type.
 */
public class TypePublic extends NamedItem {

    public TypePublic(String nombre) {
        super(0, nombre);
    }
}
