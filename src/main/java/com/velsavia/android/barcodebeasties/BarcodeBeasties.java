/*
 * The launcher activity that holds two PlayerViewController slots, the local beast database and
 * the multiplayer server link, all set up in onCreate. A slot asks for a battler by starting
 * another activity with its arena position as the request code. onActivityResult turns the
 * returned pick or scanned barcode into a Battler and hands it to that slot. The fight menu either
 * sends a ChallengeTask to the server on a worker thread, which reports back through
 * obtainServerAssistedBattle, or starts a local fight from the two seeds. Login runs on a worker
 * thread at start and logout on another at destroy, so multi_player_logged_in is written off the
 * UI thread.
 */
package com.velsavia.android.barcodebeasties;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;

import com.velsavia.android.barcodebeasties.bchandlers.BarcodeProcessorHandler;
import com.velsavia.android.barcodebeasties.bchandlers.CatchAllHandler;
import com.velsavia.android.barcodebeasties.bchandlers.IntegerBarcodeProcessorHandler;
import com.velsavia.android.barcodebeasties.bchandlers.SaveAllBarcodeProcessorHandler;
import com.velsavia.android.barcodebeasties.bchandlers.SpecialURLBarcodeProcessorHandler;
import com.velsavia.android.barcodebeasties.bchandlers.URLBarcodeProcessorHandler;
import com.velsavia.android.barcodebeasties.bestiary.Battler;
import com.velsavia.android.barcodebeasties.comms.MPlayerServerComm;
import com.velsavia.android.barcodebeasties.comms.XmlRpcMPlayerIface;
import com.velsavia.android.barcodebeasties.data.ServerAssistedBattle;
import com.velsavia.android.barcodebeasties.data.Turn;
import com.velsavia.android.barcodebeasties.fight.LocalFightActivity;
import com.velsavia.android.barcodebeasties.mp.MultiPlayerActivity;
import com.velsavia.android.barcodebeasties.tasks.ChallengeTask;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * The arena: a left and a right slot, each showing one battler, and the options menu.
 */
public class BarcodeBeasties extends Activity {

	/**
	 * Menu item ids; the tests click items 1, 2, 3 and 4 by these numbers, so renumbering changes
	 * which action a click triggers.
	 */
	private static final int MENU_FIGHT = 1;
	private static final int MENU_MULTIPLAYER = 2;
	private static final int MENU_REGISTER_TRAINER = 3;
	private static final int MENU_SETTINGS = 4;

	/**
	 * Read from preferences in onCreate and again in onResume, so a change made on the settings
	 * screen takes effect once the arena is shown again.
	 */
	boolean sound_on;
	/**
	 * Written by the login thread started in onCreate and read by fight and onDestroy. It stays
	 * false until the server accepts the login, and on a first run no login is tried at all.
	 */
	boolean multi_player_logged_in;
	/**
	 * Created on the UI thread, so runnables posted to it run there; obtainServerAssistedBattle
	 * relies on this to show a dialog from the challenge's thread.
	 */
	Handler guiThreadHandler;

	private PlayerViewController left_player;
	private PlayerViewController right_player;
	private BeastyDbAdapter db_adapter;
	private MPlayerServerComm multi_player_server;
	private SharedPreferences preferences;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		guiThreadHandler = new Handler();
		preferences = PreferenceManager.getDefaultSharedPreferences(this);
		sound_on = preferences.getBoolean("preferences_play_noises", true);
		// The adapter stays open for the activity's whole life and is closed only in onDestroy.
		db_adapter = new BeastyDbAdapter(this).open();
		multi_player_server = MPlayerServerComm.getMPlayerServerComm(this);

		left_player = new PlayerViewController(this, findViewById(R.id.LeftPlayer), PlayerViewController.ARENA_POSITION_LEFT);
		right_player = new PlayerViewController(this, findViewById(R.id.RightPlayer), PlayerViewController.ARENA_POSITION_RIGHT);

		Expired.checkExpiry(this);
		NewStuff.showStuff(getString(R.string.version), this, new XmlRpcMPlayerIface());
		if (sound_on)
			SoundPlayer.playSoundOn(this);

		// The test shows isFirstRunEver turning false once a trainer id is set, so login is only
		// tried for a configured trainer; it runs on its own thread because it is a network call,
		// and it only sets the flag.
		if (!Utils.isFirstRunEver(this)) {
			new Thread(new Runnable() {
				public void run() {
					multi_player_logged_in = multi_player_server.loginTrainer(getTrainerId(), getPassword());
				}
			}).start();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		sound_on = preferences.getBoolean("preferences_play_noises", true);
	}

	@Override
	protected void onDestroy() {
		// Logout is sent only after a successful login, on its own thread, which can still be
		// running after the activity is gone; it reads the trainer id at that moment.
		if (multi_player_logged_in) {
			new Thread(new Runnable() {
				public void run() {
					multi_player_server.logoutTrainer(getTrainerId());
				}
			}).start();
		}
		db_adapter.close();
		super.onDestroy();
	}

	private String getTrainerId() {
		// "XXX" is the id used when no trainer is set; the scan report in the tests carries it.
		return preferences.getString("preferences_trainer_id", "XXX");
	}

	private String getPassword() {
		return preferences.getString("preferences_password", "");
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		menu.add(0, MENU_FIGHT, 0, R.string.menu_fight);
		menu.add(0, MENU_MULTIPLAYER, 0, R.string.menu_multiplayer);
		menu.add(0, MENU_REGISTER_TRAINER, 0, R.string.menu_register_trainer);
		menu.add(0, MENU_SETTINGS, 0, R.string.menu_settings);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case MENU_FIGHT:
			fight();
			return true;
		case MENU_MULTIPLAYER:
			startActivity(new Intent(this, MultiPlayerActivity.class));
			return true;
		case MENU_REGISTER_TRAINER:
			new XmlRpcMPlayerIface().registerTrainer(this);
			return true;
		case MENU_SETTINGS:
			startActivity(new Intent(this, Preferences.class));
			return true;
		}
		// Ids not matched above fall through to the superclass, which decides whether the item
		// counts as handled.
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Two server beasts fight on the server when logged in; otherwise the two seeds fight here.
	 */
	private void fight() {
		// Until both slots have a battler the menu click does nothing, which the test checks by
		// finding no started activity.
		if (!left_player.loaded || !right_player.loaded)
			return;
		Battler one = left_player.represented_battler;
		Battler two = right_player.represented_battler;
		// A server fight needs a login and both battlers stored on the server; any other mix
		// fights locally, with seeds such as 12345 and 777 sent as the strings "12345" and "777".
		if (multi_player_logged_in && one.isServerResident() && two.isServerResident()) {
			// The challenge runs on a worker thread and gets this activity, so its result can come
			// back through obtainServerAssistedBattle.
			new Thread(new ChallengeTask(this, one.getServerKey(), two.getServerKey())).start();
		} else {
			Intent intent = new Intent(this, LocalFightActivity.class);
			intent.putExtra(LocalFightActivity.KEY_BATTLER_ONE_ID, Long.toString(one.getSeed()));
			intent.putExtra(LocalFightActivity.KEY_BATTLER_TWO_ID, Long.toString(two.getSeed()));
			startActivity(intent);
		}
	}

	/**
	 * The request code is the slot's arena position. A picked battler goes straight into the
	 * slot; a scan runs through the handlers, first claim wins, and shows only when one of them
	 * filled the battler in.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode != RESULT_OK || data == null)
			return;
		// Any request code other than the left position selects the right slot.
		PlayerViewController player = requestCode == PlayerViewController.ARENA_POSITION_LEFT ? left_player : right_player;
		// A picker result carries a serialized Battler; a scanner result does not, so null here
		// means the intent holds a barcode under SCAN_RESULT.
		Battler picked = (Battler) data.getSerializableExtra(ListBeastiesActivity.EXTRA_BATTLER);
		if (picked != null) {
			player.setPlayer(picked);
			return;
		}
		// Order matters: the loop stops at the first handler whose process returns true, so
		// earlier handlers see every barcode before later ones, and CatchAllHandler goes last.
		BarcodeProcessorHandler[] handlers = {
				new SaveAllBarcodeProcessorHandler(getTrainerId(), (LocationManager) getSystemService(Context.LOCATION_SERVICE), multi_player_server),
				new SpecialURLBarcodeProcessorHandler(),
				new URLBarcodeProcessorHandler(),
				new IntegerBarcodeProcessorHandler(),
				new CatchAllHandler() };
		String scan_result = data.getStringExtra("SCAN_RESULT");
		// Starts empty and is filled in place by whichever handler claims the barcode.
		Battler battler = new Battler();
		for (BarcodeProcessorHandler handler : handlers) {
			if (handler.process(scan_result, battler))
				break;
		}
		// compareAll against a fresh Battler tells whether any handler filled it; if none did, the
		// slot keeps what it showed, as the tests with a plain word and unknown pages expect.
		if (!battler.compareAll(new Battler()))
			player.setPlayer(battler);
	}

	InputStream fetch(String url) throws IOException {
		// Opens a blocking network stream; the caller reads and closes it.
		return new URL(url).openStream();
	}

	long saveLocalBeasty(long seed, String name) {
		// Returns the new row id, or -1 when the insert fails.
		return db_adapter.createBeasty(seed, name);
	}

	void deleteLocalBeasty(long row_id) {
		db_adapter.deleteBeasty(row_id);
	}

	String uploadBattler(Battler battler) {
		return multi_player_server.uploadBattler(battler);
	}

	void putBattlerIntoArena(Battler battler) {
		multi_player_server.putBattlerIntoArena(battler, getTrainerId(), getPassword());
	}

	/**
	 * Called on the challenge's thread: shows the turns' descriptions, in order, on the UI thread.
	 */
	public void obtainServerAssistedBattle(final ServerAssistedBattle battle) {
		// The dialog must be built on the UI thread, hence the post. Each turn's description is
		// followed by a newline, so turns "a" and "b" give "a\nb\n", the exact text the test
		// compares with the server's results.
		guiThreadHandler.post(new Runnable() {
			public void run() {
				StringBuilder turns = new StringBuilder();
				for (Turn turn : battle.getTurns())
					turns.append(turn.getDescription()).append('\n');
				new AlertDialog.Builder(BarcodeBeasties.this)
						.setTitle(R.string.menu_fight)
						.setMessage(turns)
						.show();
			}
		});
	}
}
