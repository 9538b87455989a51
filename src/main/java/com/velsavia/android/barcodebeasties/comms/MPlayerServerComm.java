/*
 * Client for the game server. Each call builds a URL from string resources under a common base and
 * sends an HTTP request; on a 200 reply it passes the XML body through an android.sax element
 * tree, whose listeners fill a response object that the method then reads to produce its result.
 * One shared instance holds the Activity, used for resources and intents, plus the login state.
 * loginTrainer sets the online flag from the reply and, on acceptance, stores both keys and the
 * session key. uploadBattler and getBattlers later send the first key as the username, and
 * logoutTrainer clears the flag. Each network call blocks the calling thread until the server
 * answers or the request fails.
 */
package com.velsavia.android.barcodebeasties.comms;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.sax.Element;
import android.sax.EndElementListener;
import android.sax.EndTextElementListener;
import android.sax.RootElement;
import android.sax.StartElementListener;
import android.util.Log;
import android.util.Xml;

import com.velsavia.android.barcodebeasties.R;
import com.velsavia.android.barcodebeasties.armoury.Weapon;
import com.velsavia.android.barcodebeasties.bestiary.Battler;
import com.velsavia.android.barcodebeasties.bestiary.BattlerFactory;
import com.velsavia.android.barcodebeasties.mp.League;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Map;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public final class MPlayerServerComm {
	/**
	 * Set only by an accepted login. uploadBattler and getBattlers send it as the username, and
	 * getKeyOne returns it.
	 */
	private String identification_string_one;
	private String identification_string_two;
	private String session_key;

	private static final String TAG = "BarcodeBeastiesMPSC";
	
	private Activity activity;
	/**
	 * True from an accepted login until the next logout or rejected login.
	 */
	private boolean online = false;
	
	private static MPlayerServerComm server_comm;
	
	/**
	 * Returns the single shared instance, so login state set through one caller is seen by every
	 * other caller.
	 */
	public static MPlayerServerComm getMPlayerServerComm(Activity activity) {
		if (server_comm == null) {
			server_comm = new MPlayerServerComm(activity);
		} // else : no problem - already created.
		// The activity given on the first call is kept; later ones are ignored.
		return server_comm;
	}
	
	private MPlayerServerComm(Activity activity) {
		this.activity = activity;
	}
	
	/**
	 * Ask if there is a connection to the server
	 * @return true once a login was accepted and no logout happened since
	 */
	public boolean isOnline() {
		return this.online;
	}
	
	/**
	 * Sends both keys as username and password in the query string of a GET. It returns whether
	 * the registerclient reply carried accepted text YES. A bad URL or encoding, a non-200 reply,
	 * or a parse failure before the accepted element gives false, because setAccepted is then
	 * never called.
	 */
	public boolean registerTrainer(String key_one, String key_two) {
		URL url = null;
		HttpURLConnection httpConnection = null; 
		InputStream inputstream = null;
		
		String register_url = activity.getString(R.string.server_base) + activity.getString(R.string.server_register_url);

		try {
			url = new URL(register_url + "?username=" + URLEncoder.encode(key_one, "UTF-8") +
					"&password=" + URLEncoder.encode(key_two, "UTF-8"));
		} catch (MalformedURLException ex) {
			Log.e("registerTrainer", ex.toString());
			return false;
		} catch (UnsupportedEncodingException ey) {
			Log.e("registerTrainer", ey.toString());
			return false;
		}
		
		final RegistrationResponse registration_response = new RegistrationResponse();
		
		// Listeners fire only for elements at exactly these paths, such as
		// registerclient/accepted; a matching name nested anywhere else is ignored.
		RootElement root = new RootElement("registerclient");
		Element accepted = root.getChild("accepted");
		Element message = root.getChild("message");
		
		
		accepted.setEndTextElementListener(new EndTextElementListener() {
			public void end(String body) {
			       registration_response.setAccepted(body);
			    }
		});

		message.setEndTextElementListener(new EndTextElementListener() {
			public void end(String body) {
			       registration_response.setMessage(body);
			    }
		});
		
		// getDataFromService opens, reads and closes its own connection; the null httpConnection
		// and inputstream passed here stay null in this method.
		getDataFromService(url, httpConnection, inputstream, root, "registerTrainer");
		
		return registration_response.isAccepted();
	}
	
	/**
	 * Sends the keys as id_a and id_b and sets the online flag from the reply's accepted text. It
	 * may also open a browser for registration.
	 */
	public boolean loginTrainer(String key_one, String key_two) {
		URL url = null;
		HttpURLConnection httpConnection = null; 
		InputStream inputstream = null;
		
		String login_url = activity.getString(R.string.server_base) + activity.getString(R.string.server_login_url);
		
		try {
			url = new URL(login_url + "?id_a=" + URLEncoder.encode(key_one, "UTF-8") +
					"&id_b=" + URLEncoder.encode(key_two, "UTF-8"));
		} catch (MalformedURLException ex) {
			Log.e("loginTrainer", ex.toString());
			return false;
		} catch (UnsupportedEncodingException ey) {
			Log.e("loginTrainer", ey.toString());
			return false;
		}

		final LoginResponse login_response = new LoginResponse();
		
		RootElement root = new RootElement("loginclient");
		Element accepted = root.getChild("accepted");
		Element session = root.getChild("sessionkey");
		Element message = root.getChild("message");
		Element reg_required = root.getChild("registration");
		
		
		accepted.setEndTextElementListener(new EndTextElementListener() {
			public void end(String body) {
			       login_response.setAccepted(body);
			    }
		});

		session.setEndTextElementListener(new EndTextElementListener() {
			public void end(String body) {
			       login_response.setSessionID(body);
			    }
		});

		message.setEndTextElementListener(new EndTextElementListener() {
			public void end(String body) {
			       login_response.setMessage(body);
			    }
		});

		reg_required.setEndTextElementListener(new EndTextElementListener() {
			public void end(String body) {
			       login_response.setRegistrationRequired(body);
			    }
		});
		
		getDataFromService(url, httpConnection, inputstream, root, "loginTrainer");

		// This is assigned before the registration check, so a rejected login also clears an
		// earlier online state.
		this.online = login_response.isAccepted();

		// This does not depend on acceptance. Whenever requiresRegistration is true, the system
		// browser opens the prelims page, and only the first key goes in its query.
		if (login_response.requiresRegistration()) {
			// open browser for prelims.
			String prelims_url;
			try {
				prelims_url = activity.getString(R.string.server_base) + activity.getString(R.string.server_register_prelims_url)
						+ "?id_a=" + URLEncoder.encode(key_one, "UTF-8");
				Intent myIntent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(prelims_url));
				activity.startActivity(myIntent);
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
		// Keys and session key are replaced only on acceptance, so a rejected login leaves earlier
		// values in place.
		if (this.online) {
			this.identification_string_one = key_one;
			this.identification_string_two = key_two;
			this.session_key = login_response.getSessionID();
		} 
		return this.online;
	}
	
	/**
	 * Sends the username to the logout path and returns true whatever the server answers; only a
	 * bad URL or encoding gives false. The reply is parsed against a tree with no listeners, so
	 * its content is not read.
	 */
	public boolean logoutTrainer(String key_one) {
		URL url = null;
		HttpURLConnection httpConnection = null; 
		InputStream inputstream = null;
		
		String logout_url = activity.getString(R.string.server_base) + activity.getString(R.string.server_logout_url);

		try {
			url = new URL(logout_url + "?username=" + URLEncoder.encode(key_one, "UTF-8"));
		} catch (MalformedURLException ex) {
			Log.e("logoutTrainer", ex.toString());
			return false;
		} catch (UnsupportedEncodingException ey) {
			Log.e("logoutTrainer", ey.toString());
			return false;
		}

		RootElement root = new RootElement("logoutclient");

		getDataFromService(url, httpConnection, inputstream, root, "logoutTrainer");

		// The local flag is cleared even when the request failed or got a non-200 reply.
		this.online = false;
		return true;
	}
	
	public boolean updateTrainerDetails() {
		// TODO write updateTrainerDetails
		return false;
	}
	
	public boolean deleteTrainer() {
		// TODO write deleteTrainer
		return false;
	}
	
	/**
	 * POSTs the battler's XML description, with the stored username, as a form body. It returns
	 * the access key from an accepted receipt, otherwise null. It expects an earlier accepted
	 * login, since identification_string_one supplies the username.
	 */
	public String uploadBattler(Battler battler) {
		URL url = null;
		HttpURLConnection httpConnection = null; 
		InputStream inputstream = null;
		
		String upload_url = activity.getString(R.string.server_base) + activity.getString(R.string.server_upload_battler);
		
		try {
			url = new URL(upload_url);
		} catch (MalformedURLException ex) {
			Log.e("uploadBattler", ex.toString());
		}
		final BattlerUploadResponse battler_upload_response = new BattlerUploadResponse();
		
		RootElement root = new RootElement("battleruploadreceipt");
		Element accepted = root.getChild("accepted");
		Element accesskey = root.getChild("accesskey");
		Element message = root.getChild("message");
		
	
		accepted.setEndTextElementListener(new EndTextElementListener() {
			public void end(String body) {
			       battler_upload_response.setAccepted(body);
			    }
		});
	
		accesskey.setEndTextElementListener(new EndTextElementListener() {
			public void end(String body) {
			       battler_upload_response.setAccesskey(body);
			    }
		});
		
		message.setEndTextElementListener(new EndTextElementListener() {
			public void end(String body) {
			       battler_upload_response.setMessage(body);
			    }
		});
		
		// set up the HTTP call
		try {
			
			// create a Post connection
			
			
	        httpConnection = (HttpURLConnection) url.openConnection();
	        httpConnection.setRequestMethod("POST");
	    
	        // start the query
	        httpConnection.setRequestProperty( "Content-Type", "application/x-www-form-urlencoded" );
	        // setDoOutput must be set before getOutputStream so that a request body can be
	        // written.
	        httpConnection.setDoOutput(true);
	        OutputStreamWriter out = new OutputStreamWriter(httpConnection.getOutputStream(), "UTF8");
	        // Both values are form-encoded, so an & or = inside the XML cannot split the body into
	        // extra fields. The battlerXML value uses the one-argument encode, which uses the
	        // platform default charset.
	        out.write("username=" + URLEncoder.encode(identification_string_one, "UTF-8")
	        		+ "&battlerXML=" + URLEncoder.encode(battler.getAsXmlDescription()));
	        
	        // Closing the writer flushes the encoded body; this must happen before getResponseCode
	        // so the whole request is sent first.
	        out.close();
			// only a 200 response is read as a receipt
			if(httpConnection.getResponseCode() == HttpURLConnection.HTTP_OK){
				// then read and process the response
				inputstream = httpConnection.getInputStream();
								
				Xml.parse(inputstream, Xml.Encoding.UTF_8, root.getContentHandler());
				
			}
		} catch (ProtocolException protocol_error) {
			Log.e("uploadBattler", protocol_error.toString());
		} catch (UnsupportedEncodingException encoding_error) {
			Log.e("uploadBattler", encoding_error.toString());
		} catch (IOException io_error) {
			Log.e("uploadBattler", io_error.toString());
		} catch (SAXException sax_error) {
			Log.e("uploadBattler", sax_error.toString());
		} finally {
			if (inputstream != null) {
				try {
					inputstream.close();
				} catch (IOException e) {
					Log.d("uploadBattler", e.toString());
				}
			}
			if (httpConnection != null) {
				// close the input stream's connection.
				httpConnection.disconnect();
			}
		}
		
		// Null tells the caller the upload failed: a non-200 reply, any caught exception, or a
		// receipt not marked accepted.
		return battler_upload_response.isAccepted()? battler_upload_response.getAccesskey() : null;
	}
	
	public League[] getLeagues() {
		// TODO - write getLeagues()
		// mockup version... with delay!!!
        try {
            //Pause for 5 seconds
            Thread.sleep(5000);
        } catch (InterruptedException e) {}
		
		League[] leagues = { new League("League A"), new League("League B"), new League("League C"), new League("League D"), new League("League E") };
		
		return leagues;
	}
	
	/**
	 * Downloads battlers from the given URL, or from the server's download path when fetch_url is
	 * empty. It returns them only when the reply is marked accepted; the failures handled here
	 * give an empty array.
	 */
	public Battler[] getBattlers(String fetch_url) {

		Log.i(TAG,"In getBattlers for " + fetch_url );
		if (this.online) {
			Log.e(TAG,"Online!");
		} else {
			Log.e(TAG,"Not ONLINE -but url fetching anyway!");
		}
		
		URL url = null;
		HttpURLConnection httpConnection = null; 
		InputStream inputstream = null;

		// if the url is set, just use it blind, else get beasts from beastiary.
		if ("".equals(fetch_url)){
			fetch_url = activity.getString(R.string.server_base) + activity.getString(R.string.server_download_battlers) + "?";
		} else {
			// A separator is always appended so a parameter can follow. For example, a URL ending
			// in list?sort=new becomes list?sort=new& and one ending in list becomes list?.
			if (fetch_url.contains("?")) {
				fetch_url += "&";
			} else {
				fetch_url += "?";
			}
		}
		
		try {
			// The username is added only when a login has stored it and the URL has the configured
			// server's scheme, host and port, so this method does not send it to another host. For
			// example, after login as k, a server URL ending in list? becomes list?username=k.
			if (identification_string_one != null && isServerUrl(new URL(fetch_url))) {
				url = new URL(fetch_url + "username=" + URLEncoder.encode(identification_string_one, "UTF-8"));
			} else {
				// no known user, or a host other than the server - fetch_url is used as it is.
				url = new URL(fetch_url);
			}
		} catch (MalformedURLException ex) {
			Log.e("getBattlers", ex.toString());
			return new Battler[]{};
		} catch (UnsupportedEncodingException ey) {
			Log.e("getBattlers", ey.toString());
			return new Battler[]{};
		}

		
		final BattlerDownloadResponse battler_set_response = new BattlerDownloadResponse();
		
		// The tree mirrors the expected reply: downloadbattlers holds found, message and any
		// number of battler elements. Each battler has id, name, race, stats and weapons, and each
		// weapon has a list of action texts.
		RootElement root = new RootElement("downloadbattlers");
		Element found = root.getChild("found");
		Element battler = root.getChild("battler");
		Element accesskey = battler.getChild("id");
		Element name = battler.getChild("name");
		Element race = battler.getChild("race");
		Element stats = battler.getChild("stats");
		Element level = stats.getChild("level");
		Element health_points = stats.getChild("healthpoints");
		Element attack = stats.getChild("attack");
		Element defence = stats.getChild("defence");
		Element xp = stats.getChild("xp");
		Element weapons = battler.getChild("weapons");
		Element weapon = weapons.getChild("weapon");
		Element weapon_name = weapon.getChild("name");
		Element weapon_damage = weapon.getChild("damage");
		Element weapon_actions = weapon.getChild("actions");
		Element weapon_action = weapon_actions.getChild("action");
		
		Element message = root.getChild("message");
		
		found.setEndTextElementListener(new EndTextElementListener() {
			public void end(String body) {
				battler_set_response.setAccepted(body);
			}
		});
		
		// SAX fires a start before any child's end text, so startCreateNewBattler runs before the
		// setters below, and they fill the battler now being built. The end listener then passes
		// it to finishCreateNewBattler.
		battler.setStartElementListener(new StartElementListener() {

			@Override
			public void start(Attributes attributes) {
				battler_set_response.startCreateNewBattler();
			}

		});
		
		accesskey.setEndTextElementListener(new EndTextElementListener() {
			public void end(String body) {
				battler_set_response.setNewBattlerServerKey(body);
			}
		});
		
		name.setEndTextElementListener(new EndTextElementListener() {
			public void end(String body) {
				battler_set_response.setNewBattlerName(body);
			}
		});
		
		race.setEndTextElementListener(new EndTextElementListener() {
			public void end(String body) {
				battler_set_response.setNewBattlerRace(body);
			}
		});

		level.setEndTextElementListener(new EndTextElementListener() {
			public void end(String body) {
				battler_set_response.setNewBattlerLevel(body);
			}
		});

		health_points.setEndTextElementListener(new EndTextElementListener() {
			public void end(String body) {
				battler_set_response.setNewBattlerHealthPoints(body);
			}
		});

		attack.setEndTextElementListener(new EndTextElementListener() {
			public void end(String body) {
				battler_set_response.setNewBattlerAttack(body);
			}
		});

		defence.setEndTextElementListener(new EndTextElementListener() {
			public void end(String body) {
				battler_set_response.setNewBattlerDefence(body);
			}
		});

		xp.setEndTextElementListener(new EndTextElementListener() {
			public void end(String body) {
				battler_set_response.setNewBattlerExperience(body);
			}
		});

		// Weapons nest the same way inside the current battler. The start listener fires first,
		// then name, damage and each action in document order, then finishCreateNewBattlerWeapon
		// at the closing tag.
		weapon.setStartElementListener(new StartElementListener() {

			@Override
			public void start(Attributes attributes) {
				battler_set_response.startCreateNewBattlerWeapon();
			}

		});
		
		weapon_name.setEndTextElementListener(new EndTextElementListener() {
			public void end(String body) {
				battler_set_response.setNewWeaponName(body);
			}
		});

		weapon_damage.setEndTextElementListener(new EndTextElementListener() {
			public void end(String body) {
				battler_set_response.setNewWeaponDamage(body);
			}
		});

		weapon_action.setEndTextElementListener(new EndTextElementListener() {
			public void end(String body) {
				battler_set_response.addNewWeaponAction(body);
			}
		});
		
		weapon.setEndElementListener(new EndElementListener() {

			@Override
			public void end() {
				battler_set_response.finishCreateNewBattlerWeapon();
			}

		});
		
		battler.setEndElementListener(new EndElementListener() {

			@Override
			public void end() {
				battler_set_response.finishCreateNewBattler();
			}

		});
		
		message.setEndTextElementListener(new EndTextElementListener() {
			public void end(String body) {
				battler_set_response.setMessage(body);
			}
		});
		
		Log.i(TAG, "Calling get Data with url:" + url + " and httpcon:" + httpConnection + " and is:" + inputstream + " and root:" + root);
		getDataFromService(url, httpConnection, inputstream, root, "getBattlers");

		return battler_set_response.isAccepted()? battler_set_response.getBattlers() : new Battler[]{};
	}
	
	/**
	 * Compares scheme, host and effective port with the configured base; the path is not compared.
	 * getPort returns -1 when no port is written, so the scheme's default is used instead. For
	 * example, an https base with no port and an https target with port 443 both give 443 and
	 * match.
	 */
	private boolean isServerUrl(URL target) throws MalformedURLException {
		URL base = new URL(activity.getString(R.string.server_base));
		int base_port = base.getPort() == -1 ? base.getDefaultPort() : base.getPort();
		int target_port = target.getPort() == -1 ? target.getDefaultPort() : target.getPort();
		return base.getProtocol().equalsIgnoreCase(target.getProtocol())
				&& base.getHost().equalsIgnoreCase(target.getHost())
				&& base_port == target_port;
	}
	
	public Battler[] getBattlersInLeague(String league) {
		// TODO - write getBattlersInLeague()
		
		// mockup version... with delay!!!
        try {
            //Pause for 5 seconds
            Thread.sleep(5000);
        } catch (InterruptedException e) {}

		ArrayList<Weapon> weapons = new ArrayList<Weapon>();
		Battler[] battlers = { BattlerFactory.createBattler("server_key", "Broccoli", "MockUp", 5, 45, 20, 50, weapons, "Not strong but tough.") };
		
		return battlers;
	}
	
	/**
	 * Opens a GET connection and, only on a 200 reply, parses the body as UTF-8 XML into root's
	 * listeners. Errors are logged under the caller's tag and not rethrown. Callers therefore
	 * learn of a failure only through the fields their listeners did not set.
	 */
	private void getDataFromService(URL url,HttpURLConnection httpConnection, InputStream inputstream, RootElement root, String caller) {
		// the query string may carry credentials, so it is left out of the logs
		String url_for_log = url.getProtocol() + "://" + url.getHost() + url.getPath();
		Log.i(TAG, "In getDataFromService for " + url_for_log);
		int waits = 10;
		try {
			Log.i(TAG, "Trying to get : " + url_for_log);
			
			// Is this a new beast being activated? Give it a chance by retrying a few times.
			if (url.toString().contains("getBeastById")) {
				// Makes up to ten attempts with no pause between them, disconnecting the previous
				// connection before reopening. If none returns 200, the last connection reaches
				// the check below and is logged as a non-200 reply.
				for (int wait = 0; wait < waits; wait++) {
					if (httpConnection != null)
						httpConnection.disconnect();
					httpConnection = (HttpURLConnection) url.openConnection();
					if(httpConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
						break;
					}
				}
				
			} else {
				httpConnection = (HttpURLConnection) url.openConnection();
				
			}
			// On the retry path this reads the status already received in the loop, because
			// HttpURLConnection keeps the response code once it has it.
			if(httpConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
				// then read and process the response
				Log.i(TAG, "Got OK! " + url_for_log);
				inputstream = httpConnection.getInputStream();
								
				Xml.parse(inputstream, Xml.Encoding.UTF_8, root.getContentHandler());
				
			} else {
				Log.e(TAG, "getDataFromService - non HTTP OK response code : " + httpConnection.getResponseCode());
			}
		} catch (IOException ex) {
			Log.e(caller, ex.toString());
		} catch (SAXException ey) {
			Log.e(caller, ey.toString());
		} finally {
			// Cleanup runs on success, on non-200 replies and on caught exceptions, releasing the
			// stream and connection held in the local variables.
			if (inputstream != null) {
				try {
					inputstream.close();
				} catch (IOException e) {
					Log.d(caller, e.toString());
				}
			}
			if (httpConnection != null) {
				// close the input stream's connection.
				httpConnection.disconnect();
			}
		}		
	}

	/**
	 * Returns the first key from the last accepted login, or null if no login has been accepted
	 * yet.
	 */
	public String getKeyOne() {
		return this.identification_string_one;
	}
	
	/**
	 * Send message ONLY, don't care if we get a reply!
	 * @param server_scanned_url string resource id of the path to call
	 * @param dict query parameters to send
	 */
	public void FireAndForget(int server_scanned_url, Map<String,String> dict){
		HttpURLConnection urlConnection2send = null;
		
		try {
			String post_string = activity.getString(R.string.server_base);
			post_string += activity.getString(server_scanned_url);
			post_string += "?";
			boolean first = true;
			for (String k : dict.keySet()) {
				
				if (!first) {
					post_string+= "&";
				} else {
					first = false;
				}
				// Only values are URL-encoded; keys go into the URL as given.
				post_string += k + "=" + URLEncoder.encode(dict.get(k));
			}
			
			Log.v(TAG, "Send And Forget: " + post_string);
			
			URL url2send = new URL(post_string);
			urlConnection2send = (HttpURLConnection) url2send.openConnection();

			int logurl_responsecode = urlConnection2send.getResponseCode();	
			if(logurl_responsecode == HttpURLConnection.HTTP_OK){
				//Yay worked!
				Log.v(TAG, "Logging scan " + post_string + " succeeded.");
			}else{
				Log.v(TAG, "Logging scan " + post_string + " failed. Response: " + logurl_responsecode);
			}

		} catch (MalformedURLException ex) {
			Log.e(TAG, "FireAndForget " + ex.toString());
			
		}catch (IOException ex) {
			Log.e(TAG, "FireAndForget " + ex.toString());
			
		} finally {

			if(urlConnection2send != null) {
				urlConnection2send.disconnect();
			}
		}

	}
	
	/**
	 * Fetches url_string with GET and returns the whole body decoded as UTF-8. It returns null for
	 * a non-200 status, a malformed URL or an I/O error.
	 */
	public String request(String url_string) {
		
		HttpURLConnection urlConnection2send = null;
		InputStream inputstream = null;
		String return_string_value = null;
		Log.v(TAG, "request " + url_string);
		
		/*
         * request data from the server, establishes and returns data.
         */
        
        URL url;
		try {
			
			url = new URL(url_string);
			urlConnection2send = (HttpURLConnection) url.openConnection();
			
			int logurl_responsecode = urlConnection2send.getResponseCode();	
			if(logurl_responsecode == HttpURLConnection.HTTP_OK){
				//Yay worked!
				
				inputstream = urlConnection2send.getInputStream();
				
				// The body is collected as bytes and decoded once at the end, so a multi-byte
				// UTF-8 character split across two 2048-byte reads is still decoded correctly.
				final ByteArrayOutputStream response_buffer = new ByteArrayOutputStream();
				
				final byte[] buffer_bytes = new byte[2048];
				
				int bytes_read = 0;

				// read until the end of the stream (-1)
				while(bytes_read != -1) {
					bytes_read = inputstream.read(buffer_bytes);
					// only append when something was actually read
					if (bytes_read > 0) {
						response_buffer.write(buffer_bytes, 0, bytes_read);
					}
				}			
				return_string_value = response_buffer.toString("UTF-8");
				
			}else{
				Log.d(TAG, "request ResponseCode: " + logurl_responsecode);
			}
		} catch (MalformedURLException e) {
			Log.e(TAG, "request " + e.getMessage());
		} catch (IOException e) {
			Log.e(TAG, "request " + e.getMessage());
		}finally {

			if(urlConnection2send != null) {
				
				// The stream is opened only after the connection exists, so closing it inside this
				// check keeps both releases together.
				if (inputstream != null) {
					try {
						inputstream.close();
					} catch (IOException e) {
						Log.d(TAG, e.toString());
					}
				}

				urlConnection2send.disconnect();
			}
		}
		
		return return_string_value;
	}

	@SuppressWarnings("unused")
	public String putBattlerIntoArena(Battler battler, String key_one,
			String key_two) {
	
		HttpURLConnection httpConnection = null; 
		InputStream inputstream = null;
		
		String battler_into_arena_url = activity.getString(R.string.server_base) + activity.getString(R.string.server_battler_into_arena);
		
		final String url_string;
		URL url;
		try {
			url_string = battler_into_arena_url  + "?id_a=" + URLEncoder.encode(key_one, "utf-8") +
				"&id_b=" + URLEncoder.encode(key_two, "utf-8") +
				"&beast_id=" + URLEncoder.encode(battler.getServerKey());
			
			url = new URL(url_string);
			
		} catch (MalformedURLException ex) {
			Log.e("beastIntoArena", ex.toString());
			return null;
		} catch (UnsupportedEncodingException ex) {
			Log.e("beastIntoArena", ex.toString());
			return null;
		}

		
		
		RootElement root = new RootElement("beastIntoArena");
		
		getDataFromService(url, httpConnection, inputstream, root, "beastIntoArena");
		return null;
	}
}
