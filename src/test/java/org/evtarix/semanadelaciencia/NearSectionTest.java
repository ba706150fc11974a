/*
 * Checks the section opened from tile 1, shown by NearFragment. With a granted location it lists
 * the activities near that position. Without one it lists a default point's activities and keeps
 * them in App for later openings. Its map tab draws one marker per cached activity that has
 * coordinates, and a marker tap opens that activity's detail. GoogleMap, Marker and
 * CameraUpdateFactory are mocked, and answerLocationRequest answers the permission dialog.
 */
package org.evtarix.semanadelaciencia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.mockStatic;
import static org.mockito.Mockito.times;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.evtarix.semanadelaciencia.mvp.App;
import org.evtarix.semanadelaciencia.mvp.model.data.ActivityScience;
import org.evtarix.semanadelaciencia.mvp.view.activities.MainActivity;
import org.evtarix.semanadelaciencia.mvp.view.fragments.DetailFragment;
import org.evtarix.semanadelaciencia.mvp.view.fragments.MapFragment;
import org.evtarix.semanadelaciencia.mvp.view.fragments.NearFragment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.ArgumentCaptor;
import org.mockito.MockedStatic;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NearSectionTest extends AppTestSupport {

    /**
     * The titles listed when no location is known, in list order; two tests compare against this
     * list.
     */
    private static final List<String> NEAR_DEFAULT_POINT =
            Arrays.asList("Los planetas del sistema solar", "Taller de robótica", "La química de la cocina");

    @Test
    public void grantedLocationListsTheActivitiesNearItNearestFirst() {
        // Granting the permission, enabling GPS and setting a last-known location with a non-zero
        // time make 40.4820, -3.3640 the position the test expects to see in App.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locationManager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(40.4820);
        location.setLongitude(-3.3640);
        location.setTime(1000);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);

        MainActivity main = openSection(1);
        RecyclerView list = main.findViewById(R.id.recycler_view);
        waitForList(list);

        assertEquals(Arrays.asList("Microscopios abiertos", "Drones y sensores"), rowTexts(list, R.id.item_activity_title));
        // App.getActividades keeps the same two activities, and App.getCurrentLocation keeps the
        // position as a LatLng. AppTestSupport empties both before each test.
        assertEquals(2, App.getActividades().size());
        assertEquals(new LatLng(40.4820, -3.3640), App.getCurrentLocation());
        assertTrue(progressHidden(main));
    }

    @Test
    public void withoutLocationListsTheDefaultPointAndLaterOpeningsReuseTheCache() throws Exception {
        // No permission is granted here, so the section requests ACCESS_FINE_LOCATION and lists
        // the default point's activities.
        MainActivity main = openSection(1);
        RecyclerView list = main.findViewById(R.id.recycler_view);
        waitForList(list);
        assertEquals(NEAR_DEFAULT_POINT, rowTexts(list, R.id.item_activity_title));
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);

        // With the API now unreachable, the second opening must still show the same three titles
        // and no error dialog. Those titles therefore come from App's cache, which lasts until the
        // next test's reset.
        stopApiForClient();
        MainActivity again = openSection(1);
        RecyclerView cached = again.findViewById(R.id.recycler_view);
        waitForList(cached);
        assertEquals(NEAR_DEFAULT_POINT, rowTexts(cached, R.id.item_activity_title));
        assertNull(latestDialogMessage());
    }

    @Test
    public void mapShowsAMarkerPerActivityAndBackFromItsDetailReturnsToTheMap() {
        // The permission is granted, but no last-known location is set.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        MainActivity main = openSection(1);
        waitForList(main.findViewById(R.id.recycler_view));

        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        MapFragment map = (MapFragment) nearChild(main);

        GoogleMap googleMap = mock(GoogleMap.class);
        Marker marker = mock(Marker.class);
        // addMarker returns the same mock Marker on every call, so all three setTag calls below
        // are captured on it.
        when(googleMap.addMarker(any(MarkerOptions.class))).thenReturn(marker);
        // The static mock lasts only inside the try block, where onMapReady moves the camera. It
        // checks for a zoom of 14 on App's current location.
        try (MockedStatic<CameraUpdateFactory> camera = mockStatic(CameraUpdateFactory.class)) {
            map.onMapReady(googleMap);
            camera.verify(() -> CameraUpdateFactory.newLatLngZoom(App.getCurrentLocation(), 14f));
        }
        ArgumentCaptor<MarkerOptions> markers = ArgumentCaptor.forClass(MarkerOptions.class);
        verify(googleMap, times(3)).addMarker(markers.capture());
        List<String> titles = new ArrayList<>();
        for (MarkerOptions options : markers.getAllValues()) {
            titles.add(options.getTitle());
        }
        List<String> descriptions = new ArrayList<>();
        for (ActivityScience activity : App.getActividades()) {
            descriptions.add(activity.getDescripcion());
        }
        // Each marker's title is its activity's descripcion, in the order of App.getActividades.
        assertEquals(descriptions, titles);

        ArgumentCaptor<Object> tags = ArgumentCaptor.forClass(Object.class);
        verify(marker, times(3)).setTag(tags.capture());
        // The mock marker is made to report the second activity's tag, so the captured click
        // listener opens that activity's detail.
        when(marker.getTag()).thenReturn(tags.getAllValues().get(1));
        ArgumentCaptor<GoogleMap.OnMarkerClickListener> click = ArgumentCaptor.forClass(GoogleMap.OnMarkerClickListener.class);
        verify(googleMap).setOnMarkerClickListener(click.capture());
        click.getValue().onMarkerClick(marker);
        shadowOf(Looper.getMainLooper()).idle();

        DetailFragment detail = (DetailFragment) shown(main);
        waitFor(() -> progressHidden(main));
        detail.getView().findViewById(R.id.activity_back).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Back from the detail restores NearFragment with tab 1 still selected and the map as its
        // child.
        assertTrue(shown(main) instanceof NearFragment);
        assertEquals(1, ((TabLayout) main.findViewById(R.id.tab_layout)).getSelectedTabPosition());
        assertTrue(nearChild(main) instanceof MapFragment);
    }

    @Test
    public void grantingLocationFromTheMapDrawsTheMarkersOfActivitiesWithCoordinates() {
        MainActivity main = openSection(1);
        waitForList(main.findViewById(R.id.recycler_view));
        // The pending request is denied first, and the map then draws no markers, as times(0)
        // checks.
        answerLocationRequest(main, PackageManager.PERMISSION_DENIED);
        // Adds a fourth cached activity, id 99, with no coordinates; the three default-point
        // activities stay in the cache.
        App.getActividades().add(new Gson().fromJson("{\"id\":99,\"descripcion\":\"Sin coordenadas\"}", ActivityScience.class));
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();

        GoogleMap googleMap = mock(GoogleMap.class);
        when(googleMap.addMarker(any(MarkerOptions.class))).thenReturn(mock(Marker.class));
        ((MapFragment) nearChild(main)).onMapReady(googleMap);
        verify(googleMap, times(0)).addMarker(any(MarkerOptions.class));

        // The shadow must hold the permissions before the granted answer is delivered. The static
        // camera mock covers any camera call made while that answer is handled.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        try (MockedStatic<CameraUpdateFactory> camera = mockStatic(CameraUpdateFactory.class)) {
            answerLocationRequest(main, PackageManager.PERMISSION_GRANTED);
        }
        // Granting draws three markers for four cached activities, so the activity without
        // coordinates gets none.
        verify(googleMap, times(3)).addMarker(any(MarkerOptions.class));
    }

    /** Answers the pending location dialog as the system's permission screen does. */
    private static void answerLocationRequest(MainActivity main, int result) {
        // The pending permission dialog is the next activity started for result. Its answer lists
        // both fine and coarse location with the same result.
        Intent asked = shadowOf(main).getNextStartedActivityForResult().intent;
        shadowOf(main).receiveResult(asked, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION})
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{result, result}));
        // Idling delivers the result to the activity before the caller goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Fragment nearChild(MainActivity main) {
        // shown(main) must be a fragment whose view holds frame_container; this returns the child
        // shown there.
        return shown(main).getChildFragmentManager().findFragmentById(R.id.frame_container);
    }
}
