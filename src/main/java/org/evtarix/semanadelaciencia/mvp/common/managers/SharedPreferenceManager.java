package org.evtarix.semanadelaciencia.mvp.common.managers;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Shared preference Manager methods<br>
 * This class contains the basic methods to manipulate the user SharedPreferences.
 *
 */
public class SharedPreferenceManager {
    /**
     * Return The Default Shared Preference.
     *
     * @return SharedPreferences
     */
    public static SharedPreferences getSharedPreference(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * This method writes to the Shared Preferences.
     * Only Boolean, Integer, Long and String values are stored.
     *
     * @param key   String
     * @param value value to store
     */
    public static <T> void putValue(Context context, String key, T value) {
        // A null value throws here. Types other than Boolean, Integer, Long and String are not
        // stored.
        Class clazz = value.getClass();
        if (Boolean.class.isAssignableFrom(clazz)) {
            // apply() writes asynchronously, and each branch opens its own editor.
            getSharedPreference(context).edit().putBoolean(key, (Boolean) value).apply();
        } else if (Integer.class.isAssignableFrom(clazz)) {
            getSharedPreference(context).edit().putInt(key, (Integer) value).apply();
        } else if (Long.class.isAssignableFrom(clazz)) {
            getSharedPreference(context).edit().putLong(key, (Long) value).apply();
        } else if (String.class.isAssignableFrom(clazz)) {
            getSharedPreference(context).edit().putString(key, (String) value).apply();
        }
    }

    /**
     * This method reads from the Shared Preferences.
     *
     * @param key          String
     * @param defaultValue value returned when the key is missing
     * @return the stored value, or null for unsupported types
     */
    public static <T> T getValue(Context context, Class<T> clazz, String key, T defaultValue) {
        if (Boolean.class.isAssignableFrom(clazz)) {
            // For Boolean, Integer and Long, defaultValue is unboxed, so a null default throws
            // NullPointerException; only String accepts null.
            return clazz.cast(getSharedPreference(context).getBoolean(key, (Boolean) defaultValue));
        } else if (Integer.class.isAssignableFrom(clazz)) {
            return clazz.cast(getSharedPreference(context).getInt(key, (Integer) defaultValue));
        } else if (Long.class.isAssignableFrom(clazz)) {
            return clazz.cast(getSharedPreference(context).getLong(key, (Long) defaultValue));
        } else if (String.class.isAssignableFrom(clazz)) {
            return clazz.cast(getSharedPreference(context).getString(key, (String) defaultValue));
        }
        return null;
    }


    /**
     * This method clears the Shared Preferences.
     */
    public static void clear(Context context) {
        // Removes every key in the default preferences, not only those written through putValue.
        getSharedPreference(context).edit().clear().apply();
    }

}
