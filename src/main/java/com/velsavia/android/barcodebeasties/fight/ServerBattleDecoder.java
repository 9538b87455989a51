/*
 * Fetches a battle record over HTTP from the URL given at construction and turns its XML into the
 * ServerAssistedBattle that getData returns. decode attaches android.sax listeners to a
 * battle/battleturn hierarchy and then parses the response stream, so the listener callbacks run
 * synchronously inside Xml.parse. Each battleturn start creates a fresh Turn in parsed_turn, the
 * step, description and effect/who, type and amount texts fill it in, and the battleturn end
 * appends it to the battle. The battle object is created once per decoder, so getData is only
 * complete after decode returns, and calling decode twice appends a second set of turns.
 */
package com.velsavia.android.barcodebeasties.fight;

import android.sax.Element;
import android.sax.EndElementListener;
import android.sax.EndTextElementListener;
import android.sax.RootElement;
import android.sax.StartElementListener;
import android.util.Log;
import android.util.Xml;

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

public final class ServerBattleDecoder {
	private static final String START_BATTLE_URL =
		"http://online.game-server.example/doBattleGetResults";
	private static final String BATTLE_RESULT_URL =
		"http://online.game-server.example/battleResults";
	private String m_url;
	private static final String TAG = "Server Assisted Battle Request";

	/**
	 * Created once in the constructor and filled only by completeTurn; a failed request leaves it
	 * holding whatever turns were parsed before the failure, possibly none.
	 */
	private ServerAssistedBattle server_assisted_battle;
	/**
	 * The turn being built; only newTurn assigns it, so the setters below need a preceding
	 * battleturn start or they dereference null.
	 */
	private Turn parsed_turn;
	
	public ServerBattleDecoder(String url_in) {
		m_url = url_in;
		server_assisted_battle = new ServerAssistedBattle();
	}

	public ServerAssistedBattle getData() {
		return server_assisted_battle;
	}
	
	protected void newTurn() {
		Log.i(TAG, "New Turn");
		parsed_turn = new Turn();
	}

	protected void setTurnNumber(String turn_number) {
		Log.i(TAG, "");
		parsed_turn.setNumber(turn_number);
	}

	protected void setTurnDescription(String description) {
		Log.i(TAG, "");
			parsed_turn.setDescription(description);
	}
	
	protected void setTurnActionReceiver(String action_receiver) {
		Log.i(TAG, "");
			parsed_turn.setActionReceiver(action_receiver);		
	}
	
	protected void setTurnActionType(String action_type) {
		Log.i(TAG, "");
			parsed_turn.setActionType(action_type);		
	}
	
	protected void setTurnActionAmount(String amount) {
		Log.i(TAG, "");
			parsed_turn.setActionAmount(amount);		
	}

	/**
	 * Adds the object parsed_turn currently refers to; the next newTurn replaces the reference
	 * instead of reusing the Turn, so turns already added are not overwritten.
	 */
	protected void completeTurn() {
		Log.i(TAG, "");
		server_assisted_battle.addTurn(parsed_turn);
	}
	
    public void decode() {

    	// The content hierarchy:
    					
    	RootElement response = new RootElement ("battle");
    	RootElement details_root = new RootElement ("battle");
    	// winner has no listener, so its text is matched and then discarded.
    	Element winner = details_root.getChild("winner");
    	Element battleturn = details_root.getChild("battleturn");
    	Element step = battleturn.getChild("step");
    	Element description = battleturn.getChild("description");
    	Element effect = battleturn.getChild("effect");
    	// who, type and amount are recognised only inside effect inside battleturn; elements with
    	// the same names elsewhere are ignored by the handler.
    	Element who = effect.getChild("who");
    	Element type = effect.getChild("type");
    	Element amount = effect.getChild("amount");
    	
    	// Listeners for begins and ends
    	battleturn.setStartElementListener (new StartElementListener(){
	    	public void start(Attributes attributes) {
	    		ServerBattleDecoder.this.newTurn();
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

    	battleturn.setEndElementListener(new EndElementListener(){
    		public void end() {
    			ServerBattleDecoder.this.completeTurn();
    		}
    	});
    	
        InputStream inputstream = null;

		HttpURLConnection http_connection = null;
				URL url = null;

            	// A malformed URL ends decode before any connection is opened, leaving the battle
            	// empty.
            	try {
						url = new URL(m_url);
            	} catch (IOException ex) {
        			Log.e(TAG, ex.toString());
            		return;
            	}

            try {
			
				// Our connection
				http_connection = (HttpURLConnection) url.openConnection();
				// Any status other than 200 skips parsing without logging anything, so the battle
				// stays empty.
				if (http_connection.getResponseCode() == HttpURLConnection.HTTP_OK)
				{
					inputstream = http_connection.getInputStream();
					
					// Where XML is parsed
					Xml.parse (
							inputstream,
							Xml.Encoding.UTF_8,
							details_root.getContentHandler() 
							);

				}

            	} catch (ProtocolException ex) {
        			Log.e(TAG, ex.toString());
            	} catch (UnsupportedEncodingException ex) {
        			Log.e(TAG, ex.toString());
            	} catch (IOException ex) {
        			Log.e(TAG, ex.toString());
            	} catch (SAXException ex) {
        			Log.e(TAG, ex.toString());
            	} finally {
            		// finally to finish connections
            		if (inputstream != null)
            		{
                	try {
                    		inputstream.close();
                	} catch (IOException ex) {
						Log.d("uploadBattler", ex.toString());
                	}
            		}
            
            		// Runs after the stream is closed so the connection is released even when
            		// parsing threw.
            		if (http_connection != null)
            		{
                		http_connection.disconnect();
            		}
            	}            	
    }
}
