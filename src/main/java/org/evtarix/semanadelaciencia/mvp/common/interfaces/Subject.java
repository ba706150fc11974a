package org.evtarix.semanadelaciencia.mvp.common.interfaces;

/**
 * Subject interface for the use on the Observer pattern
 */
public interface Subject {
    /**
     * Observer that notifyObservers passes event data to until unregistered.
     */
    void register(Observer object);

    void unregister(Observer object);

    <T> void notifyObservers(T eventData);
}
