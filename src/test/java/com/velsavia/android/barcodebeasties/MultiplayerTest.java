package com.velsavia.android.barcodebeasties;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.velsavia.android.barcodebeasties.armoury.Weapon;
import com.velsavia.android.barcodebeasties.bestiary.Battler;
import com.velsavia.android.barcodebeasties.bestiary.BattlerFactory;
import com.velsavia.android.barcodebeasties.fight.ServerFightActivity;
import com.velsavia.android.barcodebeasties.mp.MultiPlayerActivity;
import com.velsavia.android.barcodebeasties.utils.ListBeastyAdapter;

import java.util.ArrayList;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * What a player does through the game's server, each tried from the launcher activity as a user
 * would, with the server's stand-in running in this JVM.
 */
public class MultiplayerTest extends ArenaTestBase {

    /**
     * Two fixed seeds give known beasts, so names and races on screen can be predicted.
     */
    private static final Battler GORGON = BattlerFactory.createBattler(12345);
    private static final Battler MERMAID = BattlerFactory.createBattler(7779791918409L);

    private void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Opens the slot's picker with the given action and returns it once its list has loaded. */
    private ListBeastiesActivity openPicker(Activity activity, int slot_id, String action) {
        choose(activity, slot_id, action);
        IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        final ListBeastiesActivity picker = Robolectric.buildActivity(ListBeastiesActivity.class, new Intent(pick.intent)).setup().get();
        waitFor(() -> picker.getListAdapter() != null);
        return picker;
    }

    /** Taps the picker's first row and hands its result back to the arena. */
    private void pickFirst(Activity activity, ListBeastiesActivity picker) {
        ListAdapter rows = picker.getListAdapter();
        rows.getView(0, null, picker.getListView()).performClick();
        Intent started = new Intent(picker.getIntent());
        started.setComponent(null);
        shadowOf(activity).receiveResult(started, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        idle();
    }

    /** Waits for the worker threads started since, without running the main looper. */
    private static void joinWorkers(Set<Thread> before) throws InterruptedException {
        // Unnamed threads made with new Thread get names starting "Thread-", so only the workers
        // started since the snapshot are joined, each for up to 15 s. Nothing posted to the looper
        // runs here, so their results stay queued until the next idle.
        for (Thread thread : Thread.getAllStackTraces().keySet())
            if (!before.contains(thread) && thread.getName().startsWith("Thread-"))
                thread.join(15000);
    }

    @Test
    public void aRegisteredTrainerIsLoggedInOnStartAndOutWhenTheScreenGoes() {
        BarcodeBeasties activity = launchLoggedIn("ash");
        assertTrue(server.isLoggedIn("ash"));
        // The login must have gone out over https.
        assertTrue(secure_requests.toString(), secure_requests.stream().anyMatch(url -> url.startsWith("https://game-server.example/login?")));
        assertEquals(asList("Load", "Scan"), tapSlot(activity, R.id.LeftPlayer));
        // Once logged in, the right slot offers only Find Challenger.
        assertEquals(asList("Find Challenger"), tapSlot(activity, R.id.RightPlayer));
        scan(activity, R.id.LeftPlayer, "12345");
        // With a login, a scanned beast offers Save to Multiplayer rather than Save To Phone.
        assertEquals(asList("Load", "Scan", "Save to Multiplayer"), tapSlot(activity, R.id.LeftPlayer));
        // Destroying the activity starts the logout thread, so the server's state is polled.
        controller.destroy();
        waitFor(() -> !server.isLoggedIn("ash"));
    }

    @Test
    public void aRefusedLoginLeavesTheMenuOfflineAndAnUnknownTrainerIsSentToRegister() throws Exception {
        server.register("ash", "secret");
        setTrainer("ash", "wrong");
        BarcodeBeasties activity = launch();
        // A wrong password: one second gives the login thread time to be refused, the flag stays
        // false, and the menu stays offline.
        Thread.sleep(1000);
        idle();
        assertFalse(activity.multi_player_logged_in);
        assertEquals(asList("Load", "Scan"), tapSlot(activity, R.id.LeftPlayer));

        setTrainer("gary", "secret");
        BarcodeBeasties unknown = launch();
        // A trainer the server does not know is sent to its registration page in a started
        // activity whose data carries the trainer id.
        waitFor(() -> shadowOf(unknown).peekNextStartedActivity() != null);
        assertEquals("https://game-server.example/registerPrelims?id_a=gary", shadowOf(unknown).getNextStartedActivity().getDataString());
    }

    @Test
    public void theServersNewsShowsInADialogOnlyWhenItHasSome() throws Exception {
        launch();
        Thread.sleep(1000);
        idle();
        // With nothing in the arena only the expiry and news dialogs show.
        assertEquals(2, ShadowDialog.getShownDialogs().size());

        server.register("misty", "pw");
        // Once a beast is in the arena, the next launch shows a news dialog naming it.
        server.intoArena(server.upload("misty", MERMAID.getAsXmlDescription()));
        launch();
        waitFor(() -> ("In the arena: " + MERMAID.getName()).equals(latestDialogMessage()));

        Set<Thread> running = Thread.getAllStackTraces().keySet();
        // The third activity is created and finished while the test holds the server object's
        // lock; its workers are then joined and the looper run, and the latest dialog must not be
        // that news.
        synchronized (server) {
            Robolectric.buildActivity(BarcodeBeasties.class).setup().get().finish();
        }
        joinWorkers(running);
        idle();
        assertNotEquals("In the arena: " + MERMAID.getName(), latestDialogMessage());
    }

    @Test
    public void aUrlBarcodeShowsTheBattlerOnThatPageWithItsImage() throws Exception {
        server.register("misty", "pw");
        Battler pictured = BattlerFactory.createBattler(7779791918409L);
        pictured.setImageURL("http://game-server.example/image?name=Slig");
        String key = server.upload("misty", pictured.getAsXmlDescription());
        BarcodeBeasties activity = launch();
        scan(activity, R.id.LeftPlayer, "http://game-server.example/beast?id=" + key);
        assertTrue(slotText(activity, R.id.LeftPlayer).contains(MERMAID.getName() + " - Mermaid"));
        BitmapDrawable image = (BitmapDrawable) ((ImageButton) slot(activity, R.id.LeftPlayer).findViewById(R.id.PlayerImage)).getDrawable();
        assertEquals(32, image.getBitmap().getWidth());
    }

    @Test
    public void registerTrainerSendsTheSettingsAndToastsTheServersAnswer() {
        setTrainer("brock", "rock");
        BarcodeBeasties activity = launch();
        shadowOf(activity).clickMenuItem(3);
        waitForToast("Trainer brock is registered");
        // Registration went to the XML-RPC endpoint over https.
        assertTrue(secure_requests.toString(), secure_requests.contains("https://game-server.example/xmlrpc/"));
        shadowOf(activity).clickMenuItem(3);
        waitFor(() -> ShadowToast.getTextOfLatestToast().contains("already taken"));
        assertEquals(null, server.register("brock", "other"));
    }

    @Test
    public void saveToMultiplayerUploadsTheBeastAndDropsItsLocalCopy() throws Exception {
        BarcodeBeasties activity = launchLoggedIn("ash");
        scan(activity, R.id.LeftPlayer, "12345");
        // A local row for the same seed exists before the upload.
        activity.saveLocalBeasty(12345, GORGON.getName());
        choose(activity, R.id.LeftPlayer, "Save to Multiplayer");
        waitForToast(GORGON.getName() + " uploaded. Locally noted.");
        assertTrue(fetchPage("http://game-server.example/downloadBattlers?username=ash").contains("<name>" + GORGON.getName() + "</name>"));
        // After the upload the slot offers Enter ARENA in place of Save to Multiplayer.
        assertEquals(asList("Load", "Scan", "Enter ARENA (30 mins)"), tapSlot(activity, R.id.LeftPlayer));

        scan(activity, R.id.LeftPlayer, "777");
        fetchPage("http://game-server.example/logout?username=ash");
        choose(activity, R.id.LeftPlayer, "Save to Multiplayer");
        waitForToast(BattlerFactory.createBattler(777).getName() + " not uploaded.");
    }

    @Test
    public void enterArenaPutsTheServerBeastIntoTheArena() throws Exception {
        server.register("ash", "secret");
        // Uploaded before launch, so the Load picker lists it as the trainer's own beast.
        String key = server.upload("ash", GORGON.getAsXmlDescription());
        BarcodeBeasties activity = launchLoggedIn("ash");
        pickFirst(activity, openPicker(activity, R.id.LeftPlayer, "Load"));
        choose(activity, R.id.LeftPlayer, "Enter ARENA (30 mins)");
        waitForToast(GORGON.getName() + " has been put into the arena ! Expect some challenges !");
        // The beast now appears among another trainer's enemies under its key.
        assertTrue(fetchPage("http://game-server.example/getEnemies?username=misty").contains("<id>" + key + "</id>"));
    }

    @Test
    public void thePickersListTheTrainersOwnBeastsAndTheArenasChallengers() {
        server.register("misty", "pw");
        server.intoArena(server.upload("misty", MERMAID.getAsXmlDescription()));
        BarcodeBeasties activity = launchLoggedIn("ash");
        // This trainer has uploaded nothing, so Load lists no rows; Find Challenger lists the
        // arena's beasts.
        assertEquals(0, openPicker(activity, R.id.LeftPlayer, "Load").getListAdapter().getCount());

        ListBeastiesActivity challengers = openPicker(activity, R.id.RightPlayer, "Find Challenger");
        assertEquals(1, challengers.getListAdapter().getCount());
        TextView name = (TextView) challengers.getListAdapter().getView(0, null, challengers.getListView()).findViewById(R.id.ListBeastyName);
        assertEquals(MERMAID.getName(), name.getText().toString());
        // Challengers are drawn in red.
        assertEquals(Color.RED, name.getCurrentTextColor());
        pickFirst(activity, challengers);
        assertTrue(slotText(activity, R.id.RightPlayer).contains(MERMAID.getName() + " - Mermaid"));

        // A battler built with experience 7 shows "7"; reusing the row for GORGON blanks the
        // field, so no value is left over from the earlier battler.
        Battler server_beast = BattlerFactory.createBattler("key", "Ogre", "Grog", 3, 40, 20, 25, new ArrayList<Weapon>(), "");
        server_beast.setExperience(7);
        ListBeastyAdapter rows = new ListBeastyAdapter(challengers, R.layout.beasty_list_view, asList(server_beast, GORGON), null, null, -1);
        View row = rows.getView(0, null, challengers.getListView());
        TextView xp = (TextView) row.findViewById(R.id.ListBeastyXP);
        assertEquals("7", xp.getText().toString());
        rows.getView(1, row, challengers.getListView());
        assertEquals("", xp.getText().toString());
    }

    @Test
    public void fightWithTwoServerBeastsShowsTheServersBattleTurnByTurn() throws Exception {
        server.register("misty", "pw");
        server.intoArena(server.upload("misty", MERMAID.getAsXmlDescription()));
        server.register("ash", "secret");
        server.upload("ash", GORGON.getAsXmlDescription());
        BarcodeBeasties activity = launchLoggedIn("ash");
        pickFirst(activity, openPicker(activity, R.id.LeftPlayer, "Load"));
        pickFirst(activity, openPicker(activity, R.id.RightPlayer, "Find Challenger"));
        // Logged in with two beasts on the server, Fight asks the server, and its turns come back
        // in a dialog titled "Fight".
        shadowOf(activity).clickMenuItem(1);
        waitFor(() -> "Fight".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle())));

        StringBuilder turns = new StringBuilder();
        Matcher description = Pattern.compile("<description>(.*?)</description>").matcher(fetchPage("http://game-server.example/battleResults?battle_id=1"));
        while (description.find())
            turns.append(description.group(1)).append('\n');
        assertTrue(turns.toString().contains(" wins !!"));
        assertEquals(turns.toString(), latestDialogMessage());
    }

    @Test
    public void aFightLinkShowsTheServersBattleOnTheFightScreen() throws Exception {
        server.register("misty", "pw");
        String one = server.upload("misty", GORGON.getAsXmlDescription());
        String two = server.upload("misty", MERMAID.getAsXmlDescription());
        String battle = fetchPage("http://game-server.example/challenge/create_challenge?challenger=" + one + "&challengee=" + two);
        Matcher first_turn = Pattern.compile("<description>(.*?)</description>").matcher(battle);
        assertTrue(first_turn.find());

        Intent link = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(
                "fight://barcodebeasties.app/challenge?battle_id=1&server_url=https://game-server.example/"));
        ServerFightActivity screen = Robolectric.buildActivity(ServerFightActivity.class, link).setup().get();
        TextView two_text = (TextView) screen.findViewById(R.id.BattlerTwoView).findViewById(R.id.BattlerText);
        waitFor(() -> two_text.getText().toString().contains(MERMAID.getName() + " - Mermaid"));
        TextView status = (TextView) screen.findViewById(R.id.BattleStatusText);
        waitFor(() -> status.getText().toString().equals(first_turn.group(1) + "\n"));
        assertFalse(secure_requests.isEmpty());
        // Every https request came from a worker thread, none from the main looper.
        assertTrue(secure_requests.toString(), secure_requests.stream().noneMatch(url -> url.startsWith("main thread: ")));

        // A fight screen opened without a link must still get through setup without throwing.
        Robolectric.buildActivity(ServerFightActivity.class).setup();
    }

    @Test
    public void multiplayerListsLeaguesShowsTheirInfoAndDrillsDownToTheirBattlers() throws Exception {
        BarcodeBeasties activity = launchLoggedIn("ash");
        // Item 2 opens the multiplayer screen with the trainer's name.
        shadowOf(activity).clickMenuItem(2);
        Set<Thread> running = Thread.getAllStackTraces().keySet();
        MultiPlayerActivity leagues = Robolectric.buildActivity(MultiPlayerActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        assertEquals("ash", ((TextView) leagues.findViewById(R.id.UserServerName)).getText().toString());
        // The progress bar shows while leagues load.
        assertEquals(View.VISIBLE, leagues.findViewById(R.id.LeaguesProgressBar).getVisibility());
        ListView list = (ListView) leagues.findViewById(R.id.LeaguesList);
        // With the loaders joined but the looper not run, the list is still empty; the leagues
        // only arrive through a post to the main thread.
        joinWorkers(running);
        assertEquals(0, list.getAdapter().getCount());
        waitFor(() -> list.getVisibility() == View.VISIBLE);
        assertEquals(5, list.getAdapter().getCount());

        View row = list.getAdapter().getView(0, null, list);
        TextView name = (TextView) row.findViewById(R.id.LeagueListRowName);
        assertEquals("League A", name.getText().toString());
        name.performClick();
        // Tapping a league's name selects it in this colour and fills the info panel.
        assertEquals(0xff9e0000, name.getCurrentTextColor());
        assertTrue(((TextView) leagues.findViewById(R.id.Info1)).getText().toString().startsWith("Participating Battlers: "));

        running = Thread.getAllStackTraces().keySet();
        // Drill-down hides the league list and loads that league's battlers on a worker thread.
        row.findViewById(R.id.LeagueDrillDown).performClick();
        assertEquals("League A", ((TextView) leagues.findViewById(R.id.LeagueName)).getText().toString());
        ListView battlers = (ListView) leagues.findViewById(R.id.BattlersList);
        joinWorkers(running);
        assertEquals(0, battlers.getAdapter().getCount());
        waitFor(() -> battlers.getAdapter().getCount() == 1);
        assertEquals(View.GONE, leagues.findViewById(R.id.LeaguesView).getVisibility());
        // Back returns from the battlers to the league list.
        leagues.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(View.VISIBLE, leagues.findViewById(R.id.LeaguesView).getVisibility());

        // Reusing the selected row for another league resets it to the unselected colour, while a
        // fresh row for the first league still shows as selected.
        list.getAdapter().getView(1, row, list);
        assertEquals(0xffdddddd, name.getCurrentTextColor());
        TextView selected = (TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.LeagueListRowName);
        assertEquals(0xff9e0000, selected.getCurrentTextColor());
    }
}
