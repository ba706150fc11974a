package org.evtarix.semanadelaciencia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.ServerSocket;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.evtarix.semanadelaciencia.mvp.App;
import org.evtarix.semanadelaciencia.mvp.model.netwotk.Client;
import org.evtarix.semanadelaciencia.mvp.view.activities.HomeActivity;
import org.evtarix.semanadelaciencia.mvp.view.activities.MainActivity;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import stubapi.StubApi;

/**
 * Starts the stub API on a free port, points Client at it, and opens the app's sections the way a
 * user does, from HomeActivity's tiles.
 */
public abstract class AppTestSupport {

    private static HttpServer api;

    @BeforeClass
    public static void startApi() throws IOException {
        api = StubApi.start(0, Paths.get(StubApi.DEFAULT_DATA));
    }

    @AfterClass
    public static void stopApi() {
        api.stop(0);
    }

    @Before
    public void pointClientAtApiAndEmptyCache() {
        pointClientAt(api.getAddress().getPort());
        App.setActividades(new ArrayList<>());
        App.setCurrentLocation(null);
    }

    protected static void pointClientAt(int port) {
        System.setProperty(Client.API_URL_PROPERTY, "http://127.0.0.1:" + port + "/");
    }

    /**
     * Points Client at a port where no API listens.
     */
    protected static void stopApiForClient() throws IOException {
        try (ServerSocket socket = new ServerSocket(0)) {
            pointClientAt(socket.getLocalPort());
        }
    }

    /**
     * Taps the home tile (a short one twice: expand, then open) and starts the MainActivity that it
     * asks for.
     */
    protected static MainActivity openSection(int tile) {
        return openSection(Robolectric.buildActivity(HomeActivity.class).setup().get(), tile);
    }

    protected static MainActivity openSection(Activity home, int tile) {
        View view = ((LinearLayout) home.findViewById(R.id.tileContainer)).getChildAt(tile);
        if (tile != 0) {
            view.performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        view.performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        return Robolectric.buildActivity(MainActivity.class, started).setup().get();
    }

    /**
     * Runs the main looper until the condition holds; the API answers on another thread.
     */
    protected static void waitFor(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Waits for the list's answer and lays it out tall enough to show every row.
     */
    protected static void waitForList(RecyclerView list) {
        waitFor(() -> list.getAdapter() != null);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 20_000);
    }

    protected static Fragment shown(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.main_frame);
    }

    /**
     * Texts of the given view in each row shown by the list.
     */
    protected static List<String> rowTexts(RecyclerView list, int textId) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(textId)).getText().toString());
        }
        return texts;
    }

    protected static boolean progressHidden(MainActivity activity) {
        return activity.findViewById(R.id.progress_bar).getVisibility() == View.GONE;
    }

    protected static String latestDialogMessage() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return dialog == null ? null : shadowOf(dialog).getMessage().toString();
    }
}
