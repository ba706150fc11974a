/*
 * Shows and hides a centered ProgressBar over an activity's content, and reads the device's
 * freshest last known position. Both progress methods find the bar by the id R.id.progress_bar.
 * Showing creates it on first use only, and later calls just make it visible. Hiding does nothing
 * if it was never shown.
 */
package org.evtarix.semanadelaciencia.mvp.common.utilities;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.google.android.gms.maps.model.LatLng;

import org.evtarix.semanadelaciencia.R;

/**
 * Helpers for the progress indicator and the device location.
 */
public class Tools {

    /**
     * Request code sent with the location permission request; the activity's permission result
     * callback receives this same code.
     */
    private static final int REQUEST_LOCATION = 1;

    /**
     * Shows a progress indicator over the activity's content.
     */
    public static void muestraProgressBar(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Looking the bar up first keeps repeated calls from stacking several bars in the content
        // view.
        View progress = content.findViewById(R.id.progress_bar);
        if (progress == null) {
            progress = new ProgressBar(activity);
            progress.setId(R.id.progress_bar);
            // Wrap-content size with Gravity.CENTER puts the bar in the middle of the content
            // frame.
            content.addView(progress, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        progress.setVisibility(View.VISIBLE);
    }

    public static void escondeProgressBar(Activity activity) {
        View progress = activity.findViewById(R.id.progress_bar);
        if (progress != null) {
            progress.setVisibility(View.GONE);
        }
    }

    /**
     * @return the newest last known location, or null when there is none; without a location
     * permission it asks for one and gives null
     */
    public static LatLng trackLatLng(Context context, Activity activity) {
        // Either permission is enough; only when both are missing does it ask for them and return
        // null, so the caller gets no location now and must call again after the user answers.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                    REQUEST_LOCATION);
            return null;
        }
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location newest = null;
        // getProviders(true) lists only enabled providers; the loop keeps the fix with the largest
        // time, e.g. a fix at time 2000 wins over one at 1000.
        for (String provider : locationManager.getProviders(true)) {
            Location location = locationManager.getLastKnownLocation(provider);
            if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                newest = location;
            }
        }
        return newest == null ? null : new LatLng(newest.getLatitude(), newest.getLongitude());
    }
}
