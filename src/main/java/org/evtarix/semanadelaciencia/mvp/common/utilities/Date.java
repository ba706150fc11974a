package org.evtarix.semanadelaciencia.mvp.common.utilities;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Date of the device as sent in the "a" value of every request.
 */
public class Date {

    public static String getDateToConvert() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new java.util.Date());
    }
}
