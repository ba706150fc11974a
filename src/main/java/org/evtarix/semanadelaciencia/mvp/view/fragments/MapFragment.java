/*
 * Shows a Google map with one marker for each cached activity whose coordinates parse, and centres
 * it on the user's position. Nothing is fetched here: the markers come only from the list already
 * stored in App, so with no cached list the map has no markers. onCreateView finds the embedded
 * SupportMapFragment and asks for the map asynchronously, and onMapReady then checks the location
 * permission. If the permission is missing, it requests it and onRequestPermissionsResult runs
 * onMapReady again with the stored map. Tapping a marker opens DetailFragment for the activity
 * held in the marker's tag.
 */
package org.evtarix.semanadelaciencia.mvp.view.fragments;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.List;

import org.evtarix.semanadelaciencia.R;
import org.evtarix.semanadelaciencia.mvp.App;
import org.evtarix.semanadelaciencia.mvp.MVP;
import org.evtarix.semanadelaciencia.mvp.common.generic.GenericFragment;
import org.evtarix.semanadelaciencia.mvp.model.data.ActivityScience;
import org.evtarix.semanadelaciencia.mvp.presenter.EmptyPresenter;
import org.evtarix.semanadelaciencia.mvp.view.activities.MainActivity;

// Define fragment target for visualize map with all places where activities are organized
public class MapFragment extends GenericFragment<MVP.RequiredFragmentMethods, Void, EmptyPresenter>
        implements MVP.RequiredFragmentMethods, OnMapReadyCallback, GoogleMap.OnMarkerClickListener {

    private MainActivity parentActivity;
    /**
     * Request code that onRequestPermissionsResult matches to recognise the answer to this
     * fragment's own permission request.
     */
    private static final int REQUEST_LOCATION = 1;
    private LatLng currentLocation;

    private SupportMapFragment mapFragment;
    private GoogleMap mMap;
    private LinearLayout containerLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        containerLayout = (LinearLayout) inflater.inflate(R.layout.fragment_map, container, false);

        isRetainedFragment = false;
        parentActivity = (MainActivity)getActivity();

        initializeViews();

        return containerLayout;
    }

    private void initializeViews(){
        // The fragment_map layout must contain a SupportMapFragment with id map, because the
        // result is used without a null check.
        mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);

    }

    @Override
    public <T> void updateView(T t) {
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        Log.d("TEST", "map ready");

        // The permission is requested only when both fine and coarse location are denied; either
        // one being granted is enough to draw the markers.
        if (ActivityCompat.checkSelfPermission(getActivity(),
                android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(getActivity(),
                android.Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                // Not have permission
                requestPermissions(
                        new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION},
                        REQUEST_LOCATION);
            } else {
                List<ActivityScience> items = App.getActividades();
                if(items!=null){
                    for(ActivityScience item: items){
                        // Coordinates are stored as strings. An item with a null or non-numeric
                        // value gets no marker.
                        LatLng pos;
                        try {
                            pos = new LatLng(Double.parseDouble(item.getLatitud()), Double.parseDouble(item.getLongitud()));
                        } catch (NullPointerException | NumberFormatException e) {
                            continue;
                        }
                        // Each marker keeps its ActivityScience as its tag so that onMarkerClick
                        // can recover the item without a lookup.
                        mMap.addMarker(new MarkerOptions().position(pos).title(item.getDescripcion())).setTag(item);
                    }
                }
                // The camera move, the my-location layer and the marker click listener are all set
                // up only when App has a current location; without one, marker taps never reach
                // onMarkerClick.
                currentLocation = App.getCurrentLocation();
                if(currentLocation != null){
                    mMap.moveCamera(CameraUpdateFactory.newLatLng(currentLocation));
                    // The camera first jumps to the position, then animates to zoom level 14
                    // around that same point.
                    mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(currentLocation, 14f));
                    mMap.setMyLocationEnabled(true);
                    mMap.setOnMarkerClickListener(this);
                }
            }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == REQUEST_LOCATION) {
            // Only the first result, the fine location permission, is checked. The stored map is
            // reused, because onMapReady is not called again by the map itself.
            if (grantResults.length >= 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (mMap != null) {
                    onMapReady(mMap);
                }
            }
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        ActivityScience activity = (ActivityScience)marker.getTag();
        if(activity != null){
            DetailFragment detailFragment = new DetailFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("activity", activity);
            // The "back" flag is set to true for DetailFragment, which the list screen does not do
            // when it opens the same detail view.
            bundle.putBoolean("back", true);
            detailFragment.setArguments(bundle);
            parentActivity.replaceFragment(detailFragment, false, "DetailFragment");
        }
        // Returning false lets the map also run its default marker behaviour, centring on the
        // marker and showing its info window.
        return false;
    }
}
