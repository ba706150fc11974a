/*
 * Sends debug and error messages to the Android log under the tag given at construction, each
 * prefixed by a dashed separator.
 */
package org.evtarix.semanadelaciencia.mvp.common.utilities;

import android.util.Log;

public class Logger {

    private final String separator = "------- ";
    private String TAG;

    public Logger(String tag) {
        TAG = tag;
    }


    public void log(String message) {
        Log.d(TAG, separator + message);
    }

    public void logError(String message){
        Log.e(TAG, separator + message);
    }
}
