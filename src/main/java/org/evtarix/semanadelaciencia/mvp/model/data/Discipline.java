/*
 * The constructor gives a named filter option with id 0.
 */
package org.evtarix.semanadelaciencia.mvp.model.data;

/**
 * A scientific discipline.
 */
public class Discipline extends NamedItem {

    public Discipline(String nombre) {
        super(0, nombre);
    }
}
