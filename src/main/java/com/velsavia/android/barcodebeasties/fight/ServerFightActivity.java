package com.velsavia.android.barcodebeasties.fight;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.sax.Element;
import android.sax.EndTextElementListener;
import android.sax.RootElement;
import android.util.Log;
import android.util.Xml;
import android.view.View;

import com.velsavia.android.barcodebeasties.R;
import com.velsavia.android.barcodebeasties.bestiary.Battler;
import com.velsavia.android.barcodebeasties.comms.MPlayerServerComm;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import org.xml.sax.SAXException;

public class ServerFightActivity extends FightActivity {
	public final static String KEY_BATTLER_ONE_ID="BattlerOneID";
	public final static String KEY_BATTLER_TWO_ID="BattlerTwoID";
	protected MPlayerServerComm multi_player_server = null;
	private final static String TAG="BarcodeBeastiesFight Controller";
	private static final boolean DEBUG=true;
	/**
	 * Shared with ServerTextBattle, which posts its text updates through this same handler.
	 */
	static Handler gui_thread_handler = new Handler();
	private TextBattleController text_battle_controller;
	private View text_battle_view;
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.main_fight);
        
        this.text_battle_view = findViewById(R.id.TextBattleView);
        
        this.text_battle_controller = new ServerTextBattleController(this, text_battle_view);

		// Default address, used when the link has no server_url query parameter; battler URLs
		// append paths directly to it, so it carries the trailing slash.
		String server_url = "http://192.168.1.103:8080/";
		
		Uri data = getIntent().getData();
		
	    if (data != null) {
	    	String uri_str = data.toString();
	    	if (uri_str != null) {
	    		Log.d(TAG, "URI str is " + uri_str);
	    	}
	    		if (data.getQueryParameter("server_url") != null) {
	    			// Replace the local server_url as passed through the URL.
			    	server_url = data.getQueryParameter("server_url");
	    			Log.d(TAG, "server url now set to : " + server_url);
	    		} else {
	    			Log.d(
	    					TAG,
	    					"Could not find server url in string - using " +
	    					server_url
	    					);
	    		}
            // Now need to convert the data to be getDataFromURI'able.
        	uri_str = uri_str.replace("fight://barcodebeasties.app/", server_url);
        	
	    	Log.d(TAG, "Data (converted) is " + uri_str);

	    	// The server is asked on a worker thread, and the screen is filled in on the GUI thread.
	    	final String challenge_url = uri_str;
	    	final String challenge_server_url = server_url;
	    	// The requests run here rather than in onCreate because HttpURLConnection calls block;
	    	// only the posted runnables touch views.
	    	new Thread(new Runnable() {
	    		public void run() {
	    			ChallengeResponse cr = getDataFromURI(challenge_url);
	    			// Null only when the converted link is not a valid URL; a failed request still
	    			// returns a ChallengeResponse whose fields were never set.
	    			if (cr == null)
	    				return;
	    			Log.d(TAG, "Battler 1 is " + cr.getBattler_1());
	    			Log.d(TAG, "Battler 2 is " + cr.getBattler_2());
	    			createBattlers(challenge_server_url, cr.getBattler_1(),cr.getBattler_2());

	    			Log.d(TAG, "CR is " + cr);

	    			// Now, need to get the results.
	    			String url = challenge_server_url + "/battleResults?battle_id=" + cr.getBattle_id();
	    			Log.d(TAG, "URL is " + url);
	    			final ServerBattleDecoder sbd = new ServerBattleDecoder(url);
	    			sbd.decode();
	    			// Queued after any setBattlers post made by createBattlers, so the battlers
	    			// are in place before the fight starts.
	    			gui_thread_handler.post(new Runnable() {
	    				public void run() {
	    					text_battle_controller.setBattleData(sbd.getData());
	    					text_battle_controller.doFight();
	    				}
	    			});
	    		}
	    	}).start();
	    }
    }
	
	/**
	 * Parses a challenge element with battle_id, battler_1 and battler_2 children into a
	 * ChallengeResponse; the listeners write into the final local object while getDataFromService
	 * parses.
	 */
	private ChallengeResponse getDataFromURI(String uri) {
		HttpURLConnection http_connection = null;
        InputStream inputstream = null;
       
		URL url = null;
		try {
			url = new URL(uri);
		} catch (MalformedURLException ex) {
			Log.e("ServerFightActivity.getDataFromURI", ex.toString());
			return null;
		}
		
		final ChallengeResponse challenge_response = new ChallengeResponse();
		
		RootElement root = new RootElement("challenge");
		Element battle_id = root.getChild("battle_id");
		Element battler_1 = root.getChild("battler_1");
		Element battler_2 = root.getChild("battler_2");
		
		battle_id.setEndTextElementListener(new EndTextElementListener(){
    		public void end(String body ) {
    	        challenge_response.setBattle_id(body);						
    		}});
		battler_1.setEndTextElementListener(new EndTextElementListener(){
    		public void end(String body ) {
    	        challenge_response.setBattler_1(body);						
    		}});
		battler_2.setEndTextElementListener(new EndTextElementListener(){
    		public void end(String body ) {
    	        challenge_response.setBattler_2(body);						
    		}});

		// The nulls passed here are only copies; getDataFromService opens and closes its own
		// connection and stream.
		getDataFromService(url, http_connection, inputstream, root, "registerTrainer");
		
		return challenge_response;
	}

    /**
     * Opens url, parses the body with root's handler only on HTTP 200, and always closes whatever
     * it opened; caller serves only as the log tag. Failures are logged and swallowed, so callers
     * learn the outcome only through what the listeners set.
     */
    private void getDataFromService(URL url, HttpURLConnection http_connection, InputStream inputstream, RootElement root, String caller) {
		try {
			http_connection = (HttpURLConnection) url.openConnection();
			
			if ( http_connection.getResponseCode() == HttpURLConnection.HTTP_OK )
			{
				inputstream = http_connection.getInputStream();
				Xml.parse (
						inputstream,Xml.Encoding.UTF_8,root.getContentHandler()
						);
			}
        } catch (IOException ex) {
			Log.e(caller, ex.toString());
			return;
        } catch (SAXException ex) {
			Log.e(caller, ex.toString());
			return;
        } finally {
        	if (inputstream != null)
        	{
            	try {
            		inputstream.close();
            	} catch (IOException ex) {
					Log.d(caller, ex.toString());
            	}
        	}
        	
        	if (http_connection != null)
        	{
        		http_connection.disconnect();
        	}        	
        }
    }
	
    
	/**
	 * Fetches both battlers, then hands them to the controller on the GUI thread only if each has
	 * a positive seed, a non-empty server key or a non-empty name; otherwise nothing is posted and
	 * no battlers are set from here.
	 */
	private void createBattlers(String server_url, String battler_id1,
			String battler_id2) {

		final Battler battler_one = findServerBattlerById(server_url,battler_id1);
		final Battler battler_two = findServerBattlerById(server_url,battler_id2);
    	
		if ((battler_one.getSeed() > 0 || battler_one.getServerKey().length() > 0 ||
			battler_one.getName().length() > 0) && (battler_two.getSeed() > 0 ||
			battler_two.getServerKey().length() > 0 || battler_two.getName().length() > 0))
		{
			gui_thread_handler.post(new Runnable() {
				public void run() {
					text_battle_controller.setBattlers(battler_one,battler_two);
				}
			});
		} 
	}
	
	private Battler findServerBattlerById(String server_url, String battler_id) {
		String url =
			server_url +
			"getBeastByIdForChallenge?id=" +
			battler_id;
		multi_player_server = MPlayerServerComm.getMPlayerServerComm(this);
		return multi_player_server.getBattlers(url)[0];
	}
}
