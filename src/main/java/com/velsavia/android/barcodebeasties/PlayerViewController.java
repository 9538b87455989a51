/*
 * Drives one player slot of the arena, where a picture button and a text label show a battler and
 * a press on the button opens a dialog of actions. setPlayer fills the slot: it fetches the
 * battler's image from its URL or falls back to a race head resource, and mirrors the image for
 * the right-hand slot. onClick builds the action list from the login state and the battler's
 * storage, and keeps the action codes in context_actions so the dialog callback can map the chosen
 * index back to a code for startAction. Saves and arena entry run on new threads and post their
 * view and toast updates through controller.guiThreadHandler.
 */
package com.velsavia.android.barcodebeasties;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.velsavia.android.barcodebeasties.bestiary.Battler;
import com.velsavia.android.barcodebeasties.bestiary.Blank;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

class PlayerViewController implements View.OnClickListener, DialogInterface.OnClickListener {
    private static final String TAG="PlayerViewController";
	
    protected BarcodeBeasties controller;

    TextView text;
    ImageButton picture;
    Battler represented_battler;
    /**
     * True once a non-Blank battler has been shown; setPlayer sets it false for a Blank.
     */
    boolean loaded;
    
    /**
     * Holds ARENA_POSITION_LEFT or ARENA_POSITION_RIGHT, and is also passed as the request code to
     * every startActivityForResult call, so results can be matched to this slot.
     */
    int arena_position;
    public static final int ARENA_POSITION_LEFT=1;
    public static final int ARENA_POSITION_RIGHT=2;

    
	/**
	 * Returns null when the fetch throws IOException; decodeStream also returns null for data it
	 * cannot decode, so callers must test the result for null.
	 */
	private Bitmap fetchImage(String url, String saveFilename) {
        Bitmap image;
        
        
        try {
            InputStream is = controller.fetch(url);
            image = BitmapFactory.decodeStream(is);
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
            image = null;
        }
        return image;
    }

    public void setLoser() {
    }
    
    public void setWinner() {
    }
    
	/**
	 * Sets the details text first, then the image, then records the battler as represented_battler
	 * and plays its race sound if controller.sound_on is set. The image fetch runs on the calling
	 * thread.
	 */
	public void setPlayer(Battler battler) {

		text.setText(battler.getDisplayDetails());
		
		// Get image from server
		
		Bitmap online_image = null;
		int image_resource_id = 0;
		// An empty URL skips the network. A failed fetch also leaves online_image null and falls
		// through to the race fallback below.
		if (battler.getImageURL().length() > 0) {
			String url = battler.getImageURL();
			online_image = fetchImage(url, battler.getName() + ".jpg");
		}

	    if (online_image == null) {
            // A result of 0 means no resource, and in that case the picture keeps whatever image
            // it had before.
            image_resource_id = UtilityHelper.getImageHeadForBattlerRace(battler.getRace());
		}
		
		switch (arena_position) {
		case ARENA_POSITION_LEFT:
			if (online_image != null) {
				picture.setImageBitmap(online_image);
			} else {
				if (image_resource_id != 0)
					picture.setImageResource(image_resource_id);
			}
			break;
		case ARENA_POSITION_RIGHT:
			Bitmap mirrored_image = null;
	        Matrix matrix = new Matrix();
	        // preScale(-1, 1) flips x only, so the right-hand slot shows the image mirrored left
	        // to right.
	        matrix.preScale(-1, 1);

			if (online_image != null) {
	        	mirrored_image = Bitmap.createBitmap(online_image, 0, 0, online_image.getWidth(), online_image.getHeight(), matrix, false);
	        } else {
	        	if (image_resource_id != 0) {
	        		// A resource image is decoded into a Bitmap first, because the flip is applied
	        		// through createBitmap with the matrix.
	        		Bitmap source = BitmapFactory.decodeResource(controller.getResources(), image_resource_id);
	        		mirrored_image = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, false);
	        	}
	        }
	        // If neither an online nor a resource image exists, the previous picture stays.
	        if (mirrored_image != null) {
	        	picture.setImageBitmap(mirrored_image);
	        }
			 			
			break;
		}
        
        this.represented_battler = battler;
        
        if (battler instanceof Blank)
        	loaded=false;
        else
        	loaded=true;
        
        if (controller.sound_on) {
        	SoundPlayer.playSoundForRace(controller, battler.getRace());
        }
        
	}

	/**
	 * Action codes that run parallel to the dialog items from the last onClick(View); the dialog's
	 * which index indexes straight into this array.
	 */
	char context_actions[];
	
	/**
	 * One-character codes that onClick puts into the menu and startAction dispatches on; they must
	 * stay distinct.
	 */
	private static final char ACTION_LOAD= 'a';
	private static final char ACTION_SAVE_ON_PHONE= 'b';
	private static final char ACTION_SAVE_TO_MPS= 'c';
	private static final char ACTION_SCAN= 'd';
	private static final char ACTION_FIGHT_RANDOM= 'f';
	private static final char ACTION_PUT_INTO_ARENA= 'g';
	private static final char ACTION_LIST_CHALLENGERS= 'h';
	
	/**
	 * Wires the views found in controlled_view and shows a scan prompt until setPlayer is called.
	 */
	PlayerViewController(BarcodeBeasties match_man, View controlled_view, int assigned_arena_position) {
		controller= match_man;
		
		arena_position= assigned_arena_position;
		
		picture= (ImageButton) controlled_view.findViewById(R.id.PlayerImage);
		text= (TextView) controlled_view.findViewById(R.id.PlayerText);
		text.setTextColor(Color.BLACK);
		text.setText("- PRESS TO SCAN");
		
		picture.setOnClickListener(this);				
	}
	
	/**
	 * Appends the text and the code together, so both lists keep the same index for each entry.
	 */
	private void addToMenu(ArrayList<Character> contextActionsInt, ArrayList<String> contextActionsText, char MenuChar, String MenuText) {
		contextActionsText.add(MenuText);
		contextActionsInt.add(MenuChar);
	}
	
	// This is for the BUTTON in the layout, so a dialog box with possible actions is
	// created
	@Override
	public void onClick(View v) {
		ArrayList<String> context_actions_string=new ArrayList<String>();
		ArrayList<Character> context_actions_char=new ArrayList<Character>();
		
		// When logged in, the right slot offers only Find Challenger, and the left slot offers
		// Load, Scan, and either upload or arena entry depending on server residence. When
		// offline, the menu offers Load, Scan, and Save To Phone if the battler is not locally
		// stored. Example: logged in, left slot, server-resident battler gives Load, Scan, Enter
		// ARENA.
		if (controller.multi_player_logged_in) {
			if (arena_position == ARENA_POSITION_RIGHT) {				
                addToMenu(context_actions_char, context_actions_string, ACTION_LIST_CHALLENGERS, "Find Challenger");	
			} else {
				addToMenu(context_actions_char, context_actions_string, ACTION_LOAD, "Load");
				addToMenu(context_actions_char ,context_actions_string, ACTION_SCAN, "Scan");
				if (represented_battler != null) {
					if (!represented_battler.isServerResident()) 
						addToMenu(context_actions_char, context_actions_string, ACTION_SAVE_TO_MPS, "Save to Multiplayer");
				}
				if (represented_battler != null) {
					if (represented_battler.isServerResident()) {
						addToMenu(context_actions_char, context_actions_string, ACTION_PUT_INTO_ARENA, "Enter ARENA (30 mins)");
					}
				}
			}
		} else {
			addToMenu(context_actions_char, context_actions_string, ACTION_LOAD, "Load");
			addToMenu(context_actions_char, context_actions_string, ACTION_SCAN, "Scan");
			if (represented_battler != null) {
				if (!represented_battler.isLocallyStored())
					addToMenu(context_actions_char, context_actions_string, ACTION_SAVE_ON_PHONE, "Save To Phone");
			}
		}
		
		// setItems needs a CharSequence[]. context_actions is rebuilt here, before the dialog
		// shows, so that which maps to this menu.
		context_actions= new char[context_actions_string.size()];
		CharSequence[] cs= new CharSequence[context_actions_string.size()];
		for (int i=0; i<context_actions_string.size(); ++i) {
			cs[i]= context_actions_string.get(i);
			context_actions[i]= context_actions_char.get(i);
		}
		
		AlertDialog action_dialog= new AlertDialog.Builder(controller)
        .setTitle("Select")
        .setItems(cs, this)
        .create();
		
		action_dialog.show();			
	}
		
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// which is the index into the items built by the last onClick(View), so context_actions
		// from that same call gives the code.
		startAction(context_actions[which]);		
	}

	void startAction(char context_action) {
        switch(context_action) {
        case ACTION_LOAD:
	           	// Opens the picker with a green list; when logged in, it also passes the server
	           	// download URL and the challenge flag.
	           	Intent pick_intent= new Intent(Intents.Pick.ACTION);
	        	Bundle pick_extras= new Bundle();
	        	pick_extras.putInt("com.velsavia.android.barcodebeasties.list_colour", Color.GREEN);
	        	if (controller.multi_player_logged_in) {
	        		String url= controller.getString(R.string.server_base) + controller.getString(R.string.server_download_battlers);
	        		pick_extras.putString("com.velsavia.android.barcodebeasties.fetch_url", url);
	        		pick_extras.putBoolean("com.velsavia.android.barcodebeasties.challenge", true);
	        	}
	        	pick_intent.putExtras(pick_extras);
	        	controller.startActivityForResult(pick_intent, arena_position);
        	break;
        case ACTION_SAVE_ON_PHONE:
        	new Thread(
        			new Runnable() {
        				@Override
        				public void run() {
                	    	// Captures the battler before the slow save. If setPlayer swaps the
                	    	// slot meanwhile, the row id still goes to the saved battler, and the
                	    	// text is refreshed only if the slot still shows it.
                	    	final Battler battler= represented_battler;
                	    	long row_id= controller.saveLocalBeasty(battler.getSeed(), battler.getName());
                	    	// A result of -1 means the local save failed.
                	    	if (row_id != -1) {
                	    		battler.setDBRowId(row_id);
                	    		if (battler == represented_battler)
                	    			updateBattlerText();
                	    		showNotification(battler.getName() + " saved.");
                	    	} else {
                	    		showNotification("Was not able to save " + battler.getName());
                	    	}
        				}
        			}
        			).start();
        	break;
        case ACTION_SAVE_TO_MPS:
        	new Thread(
           			new Runnable() {
           				@Override
           				public void run() {
                    		// Captures the battler for the same reason as the local save: the slot
                    		// may change while the upload runs.
                    		Battler battler= represented_battler;
                    	    	String battler_server_key= controller.uploadBattler(battler);
                    	    	// A null key means the upload failed.
                    	    	if (null != battler_server_key) {
                    	    		long row_id= 999;
                    	    		// Once the upload succeeds, any local copy is deleted by its
                    	    		// row id before the server key is set.
                    	    		if (battler.isLocallyStored()) {
                    	    			controller.deleteLocalBeasty(battler.getLocalTableRowId());
                    	    		}
                    	    		battler.setServerKey(battler_server_key);
                    	    		if (battler == represented_battler)
                    	    			updateBattlerText();
                    	    		showNotification(battler.getName() + " uploaded. " + ((row_id != -1) ? "Locally noted." : "Locally not noted."));
                    	    	} else {
                    	    		showNotification(battler.getName() + " not uploaded.");
                    	    	}
           				}
           			}
           			).start();
            break;
        case ACTION_SCAN:
        	try {
        		Log.d("PlayerViewController", "Model is "+Build.MODEL);
                
        		SharedPreferences shared_preferences= PreferenceManager.getDefaultSharedPreferences(controller);
                // Defaults to the standard ZXing scan intent; two device models are forced onto it
                // whatever the preference says.
                boolean use_its_way= shared_preferences.getBoolean("preferences_use_zxing", true);
                if (Build.MODEL.equals("Nexus One"))
                	use_its_way= true;
                if (Build.MODEL.equals("Milestone"))
                	use_its_way= true;
                
                if (use_its_way) {
                	Intent intent = new Intent("com.google.zxing.client.android.SCAN");
                	controller.startActivityForResult(intent, arena_position);
                } else {
                	// Otherwise it uses a custom scan action, passing four viewfinder edge bitmaps
                	// and TRANSLUCENT set to false.
                	Intent zxing_intent = new Intent("com.google.zxing.bb.client.android.SCAN");
                	zxing_intent.putExtra("com.google.zxing.bb.client.android.viewfinder.TOP", BitmapFactory.decodeResource(controller.getResources(), R.drawable.viewfinder_top));
                	zxing_intent.putExtra("com.google.zxing.bb.client.android.viewfinder.LEFT", BitmapFactory.decodeResource(controller.getResources(), R.drawable.viewfinder_left));
                	zxing_intent.putExtra("com.google.zxing.bb.client.android.viewfinder.RIGHT", BitmapFactory.decodeResource(controller.getResources(), R.drawable.viewfinder_right));
                	zxing_intent.putExtra("com.google.zxing.bb.client.android.viewfinder.BOTTOM", BitmapFactory.decodeResource(controller.getResources(), R.drawable.viewfinder_bottom));
                	zxing_intent.putExtra("com.google.zxing.bb.client.android.viewfinder.TRANSLUCENT", false);
                	controller.startActivityForResult(zxing_intent, arena_position);
                }
        	} catch (Exception nf) {
        		MissingStuff.showStuff(controller);
			}
        	break;
        case ACTION_FIGHT_RANDOM:
           	// Opens a red picker of enemies from server_get_enemies with the challenge flag, using
           	// the same extras as ACTION_LIST_CHALLENGERS.
           	pick_intent= new Intent(Intents.Pick.ACTION);
           	pick_extras= new Bundle();
           	pick_extras.putInt("com.velsavia.android.barcodebeasties.list_colour", Color.RED);
           	String fight_opponent_url= controller.getString(R.string.server_base) + controller.getString(R.string.server_get_enemies);
           	pick_extras.putString("com.velsavia.android.barcodebeasties.fetch_url", fight_opponent_url);
           	pick_extras.putString("com.velsavia.android.barcodebeasties.list_type", "enemies");
           	pick_extras.putBoolean("com.velsavia.android.barcodebeasties.challenge", true);
        	pick_intent.putExtras(pick_extras);
        	controller.startActivityForResult(pick_intent, arena_position);
        	break;
        case ACTION_PUT_INTO_ARENA:
           	new Thread (
           			new Runnable(){
           				@Override
           				public void run() {
           					Battler battler= represented_battler;
           					// Runs on the worker thread; the notification follows whatever
           					// putBattlerIntoArena does.
           					controller.putBattlerIntoArena(battler);
           					showNotification(battler.getName() + " has been put into the arena ! Expect some challenges !");	
           				}
           			}
           			).start();
        	break;
        case ACTION_LIST_CHALLENGERS:
           	pick_intent= new Intent(Intents.Pick.ACTION);
           	pick_extras= new Bundle();
           	pick_extras.putInt("com.velsavia.android.barcodebeasties.list_colour", Color.RED);
           	String challengers_url= controller.getString(R.string.server_base) + controller.getString(R.string.server_get_enemies);
           	pick_extras.putString("com.velsavia.android.barcodebeasties.fetch_url", challengers_url);
           	pick_extras.putString("com.velsavia.android.barcodebeasties.list_type", "enemies");
           	pick_extras.putBoolean("com.velsavia.android.barcodebeasties.challenge", true);
        	pick_intent.putExtras(pick_extras);
        	controller.startActivityForResult(pick_intent, arena_position);
        	break;
        }
	}
	
	/**
	 * Posted to the GUI handler because it is called from worker threads. It reads
	 * represented_battler when the post runs, not when it is queued.
	 */
	protected void updateBattlerText() {
		controller.guiThreadHandler.post(new Runnable() {
			@Override
			public void run() {
				text.setText(represented_battler.getDisplayDetails());				
			}
		});
	}
	
	/**
	 * Posted to the GUI handler so worker threads can raise a toast.
	 */
	protected void showNotification(final String message) {
       	controller.guiThreadHandler.post(new Runnable() {
    		public void run() {
                Toast.makeText(controller, message , 2 ).show(); 
    		}
    	});        	
	}
	
	/**
	 * A saturation of -1 means it is derived from health: 30 of 60 HP gives 0.5, a half-grey
	 * picture, 0 HP gives full grey, and full HP gives full colour.
	 */
	public void updateHPView(final float saturation) {
       	controller.guiThreadHandler.post(new Runnable() {
    		public void run() {
	    		float new_sat= saturation;
	    		if (new_sat == -1) {
	    			// The casts keep the division in floating point even for integer counts, so
	    			// 30/60 becomes 0.5 instead of truncating.
	    			new_sat= ((float) represented_battler.getCurrentHealthPoints() / (float) represented_battler.getHealthPoints());
	    		}
	            ColorMatrix cm = new ColorMatrix();
	            cm.setSaturation(new_sat);
	            ColorMatrixColorFilter color_filter = new ColorMatrixColorFilter(cm);
	            picture.setColorFilter(color_filter);
    		}
    	});
	}
}
