package org.evtarix.semanadelaciencia.mvp.model.data;

/**
 * A date on which an activity takes place. Element of an ActivityScience list; the app reads none of its values.
 */
public class Date {
}
