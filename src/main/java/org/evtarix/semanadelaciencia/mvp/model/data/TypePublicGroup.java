/*
 * A named filter option whose id is 0 unless the two-argument constructor is used.
 */
package org.evtarix.semanadelaciencia.mvp.model.data;

/**
 * A group public type.
 */
public class TypePublicGroup extends NamedItem {

    public TypePublicGroup(String nombre) {
        super(0, nombre);
    }

    public TypePublicGroup(int id, String nombre) {
        super(id, nombre);
    }
}
