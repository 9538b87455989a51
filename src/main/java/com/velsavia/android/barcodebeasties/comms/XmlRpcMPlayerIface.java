/*
 * Talks to the game server over XML-RPC for trainer registration, saving beasts and news. Each
 * working operation reads its settings and the server URI from the default shared preferences,
 * packs its arguments into one map, and assigns a client for that URI. It then starts a new
 * XMLRPCMethod thread, which makes the blocking call and posts the result through a Handler back
 * to the thread that built it. There a per-call callback shows a toast or a dialog, and callers
 * already have their Status before the server answers.
 */
package com.velsavia.android.barcodebeasties.comms;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.widget.Toast;

import com.velsavia.android.barcodebeasties.BarcodeBeasties;
import com.velsavia.android.barcodebeasties.R;
import com.velsavia.android.barcodebeasties.bestiary.Battler;

import java.net.URI;
import java.util.HashMap;
import java.util.Map;

import org.xmlrpc.android.XMLRPCClient;

public class XmlRpcMPlayerIface implements MPlayerIface {
    
    private static final String TAG = "Barcode Beasties XmlRpcMPlayerIface";
    
    /**
     * Shared by all operations: each one assigns it just before calling method.call, and run reads
     * it on the worker thread, so the assignment must come first.
     */
    private XMLRPCClient client;

    @Override
    public Status acceptChallenge() {
        return null;
    }

    @Override
    public Status challengeBeast() {
        return null;
    }

    @Override
    public Status getBeastyList() {
        return null;
    }

    @Override
    public Status getFightUpdate() {
        return null;
    }

    @Override
    public String getReason() {
        return null;
    }

    @Override
    public Status login() {
        return null;
    }

    @Override
    public Status logout() {
        return null;
    }

    /**
     * Sends the beast's seed, name, stats, level and race to saveBeasty, along with the last
     * network location and the trainer credentials; the reply is shown only as a toast.
     */
    @Override
    public Status saveServerBeasty(final BarcodeBeasties barcodeBeasties, Battler beasty) {

        XMLRPCMethod method = new XMLRPCMethod("saveBeasty", true, new XMLRPCMethodCallback() {

            public void callFinished(Object result) {
                Toast t = Toast.makeText(barcodeBeasties, result.toString(), 500);
                t.show();
            }
        });


        // These stay 0.0 when no location is cached or the lookup throws, so the save is still
        // sent.
        Double lat = 0.0;
        Double longi = 0.0;

        try {
            LocationManager mLocationMgr = (LocationManager) barcodeBeasties
                    .getSystemService(Context.LOCATION_SERVICE);
            // Takes only the cached fix from the network provider, which is null when none exists;
            // it never waits for a new fix.
            Location l = mLocationMgr.getLastKnownLocation("network");

            if (l != null) {
                lat = l.getLatitude();
                longi = l.getLongitude();
            }
        } catch (Exception grr) {
            Log.e(TAG,
                    "Can't get location :-( No pretty maps for you!",
                    grr);
        }

        String imei = "";
        String number = "";

        // Set up the parameters for the method call
        Map<String, Object> map = new HashMap<String, Object>();

        // Trainer details
        addAuthenticateFields(barcodeBeasties, map);
        map.put("imei", imei);
        map.put("number", number);
        // Beast details
        map.put("seed", Long.toString(beasty.getSeed()));
        // Unlike seed, which is converted to a decimal string above, the remaining values go into
        // the map as Battler returns them.
        map.put("name", beasty.getName());
        map.put("attack", beasty.getAttackScore());
        map.put("defense", beasty.getDefenceScore());
        map.put("level", beasty.getLevel());
        map.put("type", beasty.getRace());
        map.put("lat", lat);
        map.put("long", longi);
        // Prepare to call
        Object[] params = new Object[]{map};

        // The server address is the preferences_arena_server setting, with a built-in default when
        // it is unset.
        SharedPreferences sp = PreferenceManager
                .getDefaultSharedPreferences(barcodeBeasties);

        URI uri = URI
                .create(sp.getString(
                        "preferences_arena_server",
                        "https://game-server.example/xmlrpc/"));
        client = new XMLRPCClient(uri);
        // Starts the worker thread and returns at once, so the OK below means the request was
        // dispatched, not that the save succeeded.
        method.call(params);

        return Status.OK;
    }

    /**
     * Adds the trainer_id and password preferences to the map, using fixed fallbacks when either
     * one is unset.
     */
    private void addAuthenticateFields(BarcodeBeasties barcodeBeasties,
            Map<String, Object> map) {
        SharedPreferences sp = PreferenceManager
                .getDefaultSharedPreferences(barcodeBeasties);
        String trainer_id = sp.getString("preferences_trainer_id",
                "XXX");
        String password = sp.getString("preferences_password",
                "nopassword");
        map.put("trainer_id", trainer_id);
        map.put("password", password);
    }

    /**
     * Sends trainer_id, email and password from the preferences to registerTrainer, reusing the
     * trainer id as the name, and toasts the MESSAGE entry of the reply.
     */
    public void registerTrainer(final BarcodeBeasties barcodeBeasties) {

        XMLRPCMethod method = new XMLRPCMethod("registerTrainer", true, new XMLRPCMethodCallback() {

            public void callFinished(Object result) {
               // Assumes the reply is a Map whose MESSAGE entry is a String.
               @SuppressWarnings("unchecked")
                Map<String, Object> map = (Map<String, Object>) result;
               String textOut = (String)map.get("MESSAGE");
                Toast t = Toast.makeText(barcodeBeasties, textOut, 500);
                t.show();
            }
        });

        SharedPreferences sp = PreferenceManager
                .getDefaultSharedPreferences(barcodeBeasties);
        String trainer_id = sp.getString("preferences_trainer_id",
                "XXX");
        // Unlike in addAuthenticateFields, an unset password falls back to an empty string here,
        // as does an unset email.
        String password = sp.getString("preferences_password", "");
        String email = sp.getString("preferences_email_address", "");
        
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("trainer_id", trainer_id);
        map.put("name", trainer_id);
        map.put("email", email);
        map.put("trainer_id", trainer_id);
        map.put("password", password);
        Object[] params = new Object[] {map};
        
        URI uri = URI
        .create(sp.getString(
                "preferences_arena_server",
                "https://game-server.example/xmlrpc/"));
        client = new XMLRPCClient(uri);
        method.call(params);
    }

    /**
     * Sends the trainer id and the caller's version to getLatestNews and, if the reply's MESSAGE
     * is non-empty, shows it in a dialog; returns OK as soon as the thread has started.
     */
    public Status getLatestNews(final Activity activity, String version) {
        Log.i(TAG, "Trying to get latest news...");
        SharedPreferences sp = PreferenceManager
            .getDefaultSharedPreferences(activity);
    String trainer_id = sp.getString("preferences_trainer_id",
            "XXX");

    Map<String, Object> map = new HashMap<String, Object>();
    map.put("trainer_id", trainer_id);
    map.put("version", version);
    Object[] params = new Object[] {map};

        XMLRPCMethod method = new XMLRPCMethod("getLatestNews", true, new XMLRPCMethodCallback() {

            public void callFinished(Object result) {
              @SuppressWarnings("unchecked")
                Map<String, Object> map = (Map<String,Object>)result;
              String textOut = (String)map.get("MESSAGE");
                // The reply may arrive after the activity has begun finishing, when a dialog can
                // no longer be shown, so that case is skipped.
                if (textOut.length() > 0 && !activity.isFinishing())
                {
                    final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    // AlertDialog buttons dismiss the dialog by default, so the listener needs no
                    // body.
                    builder.setPositiveButton(R.string.new_stuff_accept, new DialogInterface.OnClickListener() {
                        
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                    builder.setTitle(R.string.new_stuff_title);
                    builder.setMessage(textOut);
                    builder.setCancelable(true);
                    builder.create().show();
                }
            }
        });

      URI uri = URI
          .create(sp.getString(
                  "preferences_arena_server",
                  "https://game-server.example/xmlrpc/"));
      client = new XMLRPCClient(uri);
      method.call(params);
        return Status.OK;
    }


    interface XMLRPCMethodCallback {
        public void callFinished(Object result);
    }

    /**
     * One-shot worker: a Thread can be started only once, so a new instance must be built for
     * every request.
     */
    public class XMLRPCMethod extends Thread {
        private String method;
        /**
         * Made in the constructor, so it binds to the constructing thread's Looper, which must
         * exist; results and errors are posted back to that thread.
         */
        private Handler handler;
        private XMLRPCMethodCallback callBack;
        private Object[] params;
        private boolean isText;

        public XMLRPCMethod(String method, boolean isText,
                XMLRPCMethodCallback callBack) {
            this.method = method;
            this.isText = isText;
            this.callBack = callBack;
            this.handler = new Handler();
        }

        public void call() {
            call(null);
        }

        /**
         * Stores params before start so the worker sees them; a second call on the same instance
         * fails inside start.
         */
        public void call(Object[] params) {
            this.params = params;
            start();
        }

        public void run() {
            try {
                long t = System.currentTimeMillis();
                final Object result = client.call(method, params);
                long tf = System.currentTimeMillis();
                handler.post(new Runnable() {
                    public void run() {
                        callBack.callFinished(result);
                    }
                });
            } catch (final Exception e) {
                // Failures go only to the debug log and the callback is skipped, so the user sees
                // nothing.
                handler.post(new Runnable() {
                    public void run() {
                        Log.d(TAG, "error", e);
                    }
                });
            }
        }
    }
}
