package org.evtarix.semanadelaciencia.mvp.model.data;

/**
 * A speaker of an activity. Element of an ActivityScience list; the app reads none of its values.
 */
public class Speaker {
}
