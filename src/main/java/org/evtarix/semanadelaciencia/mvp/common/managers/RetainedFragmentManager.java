package org.evtarix.semanadelaciencia.mvp.common.managers;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import org.evtarix.semanadelaciencia.mvp.common.utilities.Logger;

/**
 * This is the helper class that is used to manage the
 * dynamic creation and retrieval of a retained Fragment.
 * <p>
 * A retained Fragment is a headless fragment because its state is retained across
 * configuration changes.
 */
public class RetainedFragmentManager {
    /**
     * Tag of the class.
     */
    private final String TAG = this.getClass().getSimpleName();

    /**
     * Used to extract the FragmentManager from the Activity.
     */
    private final WeakReference<FragmentManager> mFragmentManager;

    /**
     * Tag of the retained fragment that's managed via this class.
     */
    private final String mRetainedFragmentTag;

    /**
     * RetainedFragment will hold any object and will be retain across configuration
     * changes.
     */
    private RetainedFragment mRetainedFragment;
    /**
     * Field initializers run in order, so TAG is already set when this Logger is built.
     */
    private Logger mLogger = new Logger(TAG);

    /**
     * Create an instance of this class to manage a new/existing
     * RetainedFragment.
     */
    public RetainedFragmentManager(FragmentManager fm,
                                   String tag) {
        // Initialize the WeakReference.
        mFragmentManager = new WeakReference<>(fm);

        // Initialize the RetainedFragment tag.
        mRetainedFragmentTag = tag;
    }

    /**
     * Looks up the retained fragment and creates it if it doesn't exist yet.
     *
     * @return True if RetainedFragment was just created.
     */
    public boolean firstTimeIn() {
        // Once the FragmentManager has been collected, get() returns null; the resulting
        // NullPointerException is caught, logged and reported as not first time.
        try {
            // Try to find the initialized RetainedFragment.
            mRetainedFragment =
                    (RetainedFragment) mFragmentManager.get().findFragmentByTag(mRetainedFragmentTag);

            // RetainedFragment has not been created so create and initialize it.
            if (mRetainedFragment == null) {

                mLogger.log("firstTimeIn() - Creating new RetainedFragment with tag: " + mRetainedFragmentTag);
                // Create new RetainedFragment.
                mRetainedFragment = new RetainedFragment();

                // commit() runs asynchronously. The tag lets a later firstTimeIn(), for example
                // after a configuration change, find this same instance.
                mFragmentManager.get().beginTransaction()
                        .add(mRetainedFragment, mRetainedFragmentTag).commit();
                return true;
            }
            // RetainedFragment already exists.
            else {
                mLogger.log("firstTimeIn() - Returning existing RetainedFragment "
                        + mRetainedFragmentTag);
                return false;
            }
        } catch (NullPointerException e) {
            mLogger.log("NullPointerException in firstTimeIn()");
            return false;
        }
    }

    /**
     * Put the {@code key/value} pair in the RetainedFragment's map.
     */
    public void put(String key,
                    Object value) {
        // Valid only after firstTimeIn() has set mRetainedFragment; before that this throws
        // NullPointerException.
        mRetainedFragment
                .put(key,
                        value);
    }

    /**
     * Put {@code value} in the RetainedFragment's map, keyed by the
     * {@code value}'s classname.
     */
    public void put(Object value) {
        // Keyed by the fully qualified class name, so a second value of the same class replaces
        // the first; a null value throws.
        mRetainedFragment
                .put(value
                        .getClass()
                        .getName(), value);
    }

    /**
     * Get the value from the RetainedFragment's map.
     */
    @SuppressWarnings("unchecked")
    public <T> T get(String key) {
        // Unchecked cast: a wrong T fails at the caller's assignment, not here. A missing key
        // yields null.
        return (T) mRetainedFragment.get(key);
    }


    /**
     * Get the Activity that's associated with RetainedFragment
     */
    public Activity getActivity() {
        // Null while the fragment is not attached to an Activity.
        return mRetainedFragment.getActivity();
    }

    /**
     * Retain a HashMap object across runtime configuration changes.
     */
    public static class RetainedFragment
            extends Fragment {
        /**
         * The HashMap that's retained across
         * configuration changes.
         */
        private HashMap<String, Object> mData = new HashMap<>();

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Retain this fragment across configuration changes.
            setRetainInstance(true);
        }

        /**
         * Put the {@code key/value} pair in the Retained mData.
         */
        public void put(String key,
                        Object value) {
            mData
                    .put(key,
                            value);
        }

        /**
         * Put {@code value} in the retained mData, keyed by the
         * {@code value}'s classname.
         */
        public void put(Object value) {
            mData
                    .put(value
                            .getClass()
                            .getName(), value);
        }

        /**
         * Get the value from the retained mData.
         */
        @SuppressWarnings("unchecked")
        public <T> T get(String key) {
            return (T) mData.get(key);
        }
    }

}
