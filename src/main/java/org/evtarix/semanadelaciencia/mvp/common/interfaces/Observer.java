package org.evtarix.semanadelaciencia.mvp.common.interfaces;

/**
 * Observer Interface. To be used when attached to a Subject
 */
public interface Observer {
    <T> void update(T eventData);
}
