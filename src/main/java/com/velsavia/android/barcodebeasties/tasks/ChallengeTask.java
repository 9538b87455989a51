/*
 * Fetches a server-computed battle between two battlers identified by seeds over HTTP and streams
 * the XML reply into a ServerAssistedBattle. run() builds an android.sax element tree for
 * battle/battleturn and its children, and their listeners call the protected turn methods in
 * document order. A battleturn start tag creates parsed_turn, the child text fields fill it, and
 * the battleturn end tag appends it to server_assisted_battle. After the request finishes or
 * fails, the battle is handed to the requester with any turns parsed so far.
 */
package com.velsavia.android.barcodebeasties.tasks;

import android.sax.Element;
import android.sax.EndElementListener;
import android.sax.EndTextElementListener;
import android.sax.RootElement;
import android.sax.StartElementListener;
import android.util.Xml;

import com.velsavia.android.barcodebeasties.BarcodeBeasties;
import com.velsavia.android.barcodebeasties.data.ServerAssistedBattle;
import com.velsavia.android.barcodebeasties.data.Turn;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URL;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public final class ChallengeTask implements Runnable {
	private static final String CHALLENGE_URL = "http://game-server.example/challenge/create_challenge";

	// Logging Tag
	private static final String TAG = "ChallengeTask";

	// Used to relay the final result
	private BarcodeBeasties requester;
	/**
	 * Created once in the constructor and never replaced, so running the same task twice appends
	 * the second run's turns to the same battle.
	 */
	private ServerAssistedBattle server_assisted_battle;

	// ServerSeed
	private String battler_one_seed;
	private String battler_two_seed;

	// Used to hold onto the turn while it is being parsed
	private Turn parsed_turn;

	// Start and Complete states for the Turn
	protected void newTurn() {
		android.util.Log.i(TAG, "New Turn");
		// The setters below dereference parsed_turn without a check; their listeners belong to
		// children of battleturn, so they only fire after this start listener has set it.
		parsed_turn = new Turn();
	}
	protected void setTurnNumber(String turn_number) {
		android.util.Log.i(TAG, "");
		parsed_turn.setNumber(turn_number);
	}
	protected void setTurnDescription(String description) {
		android.util.Log.i(TAG, "");
		parsed_turn.setDescription(description);
	}
	protected void setTurnActionReceiver(String action_receiver) {
		android.util.Log.i(TAG, "");
		parsed_turn.setActionReceiver(action_receiver);
	}
	protected void setTurnActionType(String action_type) {
		android.util.Log.i(TAG, "");
		parsed_turn.setActionType(action_type);
	}
	protected void setTurnActionAmount(String amount) {
		android.util.Log.i(TAG, "");
		parsed_turn.setActionAmount(amount);
	}
	protected void completeTurn() {
		android.util.Log.i(TAG, "");
		// Adds the object the setters just filled; the next battleturn start makes a fresh Turn,
		// so turns already added are not overwritten.
		server_assisted_battle.addTurn(parsed_turn);
	}

	public ChallengeTask(BarcodeBeasties requester, String battler_one_seed, String battler_two_seed) {
		// Store the requester and the seeds of both battlers
		this.requester = requester;
		this.battler_one_seed = battler_one_seed;
		this.battler_two_seed = battler_two_seed;

		// Create the new Server Assisted Battle
		server_assisted_battle = new ServerAssistedBattle();
	}

	public void run() {
		// XML structure of the response
		RootElement battle_root = new RootElement("battle");
		// details_root is the same object as battle_root. Its content handler only matches a
		// document whose root is named battle, and a child listener fires only at its exact path,
		// e.g. battle/battleturn/effect/who.
		RootElement details_root = battle_root;
		// -- Final Winner
		Element winner = details_root.getChild("winner");
		// -- Turn(s)
		Element battleturn = details_root.getChild("battleturn");
		// ---- Step
		Element step = battleturn.getChild("step");
		// ---- Description
		Element description = battleturn.getChild("description");
		// ---- Action
		Element effect = battleturn.getChild("effect");
		// ------ Recipient
		Element who = effect.getChild("who");
		// ------ Type
		Element type = effect.getChild("type");
		// ------ Value
		Element amount = effect.getChild("amount");			

		battleturn.setStartElementListener(new StartElementListener() {
			public void start(Attributes attributes) {
				newTurn();
			}
		});
		step.setEndTextElementListener(new EndTextElementListener() {
			public void end(String body) {
				setTurnNumber(body);
			}
		});
		description.setEndTextElementListener(new EndTextElementListener() {
			public void end(String body) {
				setTurnDescription(body);
			}
		});
		who.setEndTextElementListener(new EndTextElementListener() {
			public void end(String body) {
				setTurnActionReceiver(body);
			}
		});
		type.setEndTextElementListener(new EndTextElementListener() {
			public void end(String body) {
				setTurnActionType(body);
			}
		});
		amount.setEndTextElementListener(new EndTextElementListener() {
			public void end(String body) {
				setTurnActionAmount(body);
			}
		});
		battleturn.setEndElementListener(new EndElementListener() {
			public void end() {
				completeTurn();
			}
		});

		// The URL to Download the Server Assisted Battle XML file
		InputStream is = null;
		HttpURLConnection con = null;
		// ProtocolException and UnsupportedEncodingException are IOException subclasses, so they
		// must be caught before IOException or the code will not compile. Each failure is only
		// logged, and the requester still gets the turns completed before it.
		try {
			// Seeds are appended as given, e.g. seeds a1 and b2 give
			// CHALLENGE_URL?challenger=a1&challengee=b2.
			URL url = new URL(CHALLENGE_URL+"?challenger="+battler_one_seed+"&challengee="+battler_two_seed);

			con = (HttpURLConnection) url.openConnection();
			// Any status other than 200 skips parsing, and the requester receives an empty battle.
			if (con.getResponseCode() == HttpURLConnection.HTTP_OK) {
				is = con.getInputStream();

				// XML Parsing the response
				Xml.parse(is, Xml.Encoding.UTF_8, details_root.getContentHandler());
			}
		} catch (ProtocolException e) {
			android.util.Log.e(TAG, e.toString());
		} catch (UnsupportedEncodingException e) {
			android.util.Log.e(TAG, e.toString());
		} catch (IOException e) {
			android.util.Log.e(TAG, e.toString());
		} catch (SAXException e) {
			android.util.Log.e(TAG, e.toString());
		} finally {
			// Both are null-checked because a failure can happen before either is assigned.
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					android.util.Log.d("uploadBattler",e.toString());
				}
			}
			if (con != null) {
				con.disconnect();
			}
		}
		// Reached after cleanup on every path except an unchecked exception, and runs on whatever
		// thread executes this task.
		requester.obtainServerAssistedBattle(server_assisted_battle);
	}
}
