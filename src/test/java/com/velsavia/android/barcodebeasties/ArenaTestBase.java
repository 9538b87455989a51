package com.velsavia.android.barcodebeasties;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import com.velsavia.android.barcodebeasties.comms.MPlayerServerComm;

import gameserver.GameServer;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The host's part for every test: the game's server stand-in reached through the JVM's proxy
 * setting, media info for the sounds, and a fresh MPlayerServerComm.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ArenaTestBase {

    /** Each https address the app opened, marked "main thread: " when opened on the main thread. */
    protected static final List<String> secure_requests = new CopyOnWriteArrayList<>();

    static {
        // TLS is the host's part: an https address reaches the stand-in as plain HTTP, through the
        // same proxy setting, and is noted.
        URL.setURLStreamHandlerFactory(protocol -> !"https".equals(protocol) ? null : new URLStreamHandler() {
            // The JVM accepts a URL handler factory only once, which the static initializer
            // ensures; returning null for every other protocol keeps the built-in handlers.
            @Override
            protected URLConnection openConnection(URL url) throws IOException {
                // The check runs on the thread opening the connection, so the prefix shows whether
                // network I/O ran on the main looper's thread; the fight-link test expects none
                // did.
                secure_requests.add((Looper.getMainLooper().isCurrentThread() ? "main thread: " : "") + url);
                return new URL("http", url.getHost(), url.getPort(), url.getFile()).openConnection();
            }
        });
    }

    protected GameServer server;
    protected ActivityController<BarcodeBeasties> controller;

    @Before
    public void startHost() throws Exception {
        server = GameServer.start(0);
        // The list is static and so shared by all tests; it is emptied here so each test sees only
        // its own requests.
        secure_requests.clear();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", Integer.toString(server.port()));
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        // Clearing the static cache makes the next getMPlayerServerComm build a new instance for
        // this test.
        Field server_comm = MPlayerServerComm.class.getDeclaredField("server_comm");
        server_comm.setAccessible(true);
        server_comm.set(null, null);
    }

    @After
    public void stopHost() {
        server.stop();
    }

    /** A registered trainer whose id and password are in the settings. */
    protected void setTrainer(String trainer_id, String password) {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putString("preferences_trainer_id", trainer_id)
                .putString("preferences_password", password).commit();
    }

    protected BarcodeBeasties launch() {
        controller = Robolectric.buildActivity(BarcodeBeasties.class).setup();
        // setup takes the activity through create, start and resume; idle then runs what was
        // posted, so launch dialogs are showing on return.
        idle();
        return controller.get();
    }

    protected BarcodeBeasties launchLoggedIn(String trainer_id) {
        server.register(trainer_id, "secret");
        setTrainer(trainer_id, "secret");
        final BarcodeBeasties activity = launch();
        // Login runs on the activity's own thread, so the flag is polled until the server has
        // accepted it.
        waitFor(() -> activity.multi_player_logged_in);
        return activity;
    }

    /** A page of the game's server, read as the app reads it. */
    protected static String fetchPage(String url) throws Exception {
        return new String(new URL(url).openStream().readAllBytes(), "UTF-8");
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, for at most 15 s. */
    protected static void waitFor(BooleanSupplier condition) {
        // A 15 s deadline. Each pass runs the looper before checking, so results posted by worker
        // threads are applied; it sleeps 20 ms between checks and fails with "timed out" once the
        // deadline passes.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            idle();
            if (condition.getAsBoolean())
                return;
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    protected static View slot(Activity activity, int slot_id) {
        return activity.findViewById(slot_id);
    }

    protected static String slotText(Activity activity, int slot_id) {
        return ((TextView) slot(activity, slot_id).findViewById(R.id.PlayerText)).getText().toString();
    }

    /** Taps the slot's image and returns the action dialog's items. */
    protected static List<CharSequence> tapSlot(Activity activity, int slot_id) {
        slot(activity, slot_id).findViewById(R.id.PlayerImage).performClick();
        // The latest alert dialog is taken to be the slot's action dialog that the tap opened.
        return Arrays.asList(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems());
    }

    protected static void choose(Activity activity, int slot_id, String action) {
        // The action's position among the offered items; -1 fails the test and names the missing
        // action.
        int item = tapSlot(activity, slot_id).indexOf(action);
        assertTrue(action + " not offered", item >= 0);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
        idle();
    }

    /** Scan, then the scanner app hands the barcode back. */
    protected static void scan(Activity activity, int slot_id, String barcode) {
        choose(activity, slot_id, "Scan");
        // Taking the pending request consumes it, so the next scan sees its own; the result
        // carries the barcode under SCAN_RESULT, the key the arena reads.
        Intent scan_intent = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(scan_intent, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", barcode));
        idle();
    }

    protected static String latestDialogMessage() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Null when no alert dialog has been shown yet.
        return dialog == null ? null : shadowOf(dialog).getMessage().toString();
    }
}
