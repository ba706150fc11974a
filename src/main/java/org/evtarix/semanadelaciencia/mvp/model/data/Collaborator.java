package org.evtarix.semanadelaciencia.mvp.model.data;

/**
 * A collaborator of an activity. Element of an ActivityScience list; the app reads none of its values.
 */
public class Collaborator {
}
