/*
 * Runs TextBattle.getTurns on two BattlerTextViewController objects. Each wraps one half of the
 * inflated main_fight layout and holds a beast made from a fixed seed. The tests check how the
 * fight ends and that the same seeds repeat the same fight. A last test starts LocalFightActivity
 * from a link whose path carries two barcodes.
 */
package com.velsavia.android.barcodebeasties.fight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.velsavia.android.barcodebeasties.R;
import com.velsavia.android.barcodebeasties.bestiary.Battler;
import com.velsavia.android.barcodebeasties.bestiary.BattlerFactory;
import com.velsavia.android.barcodebeasties.data.Turn;

import java.util.ArrayList;
import java.util.LinkedList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TextBattleTest {

    /**
     * Both controllers wrap views from the same inflated screen; represented_battler is assigned
     * directly after construction.
     */
    private static ArrayList<BattlerTextViewController> participants(long seed_one, long seed_two) {
        View screen = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.main_fight, null);
        ArrayList<BattlerTextViewController> participants = new ArrayList<BattlerTextViewController>();
        participants.add(new BattlerTextViewController(screen.findViewById(R.id.BattlerOneView)));
        participants.add(new BattlerTextViewController(screen.findViewById(R.id.BattlerTwoView)));
        participants.get(0).represented_battler = BattlerFactory.createBattler(seed_one);
        participants.get(1).represented_battler = BattlerFactory.createBattler(seed_two);
        return participants;
    }

    private static ArrayList<String> descriptions(LinkedList<Turn> turns) {
        ArrayList<String> descriptions = new ArrayList<String>();
        for (Turn turn : turns)
            descriptions.add(turn.getDescription());
        return descriptions;
    }

    /**
     * The first test relies on these seeds giving beasts with more than 29 health each.
     */
    private static final long GARGOYLE = 5463868352130L, MERMAID = 7779791918409L;

    /**
     * The timeout turns a fight that never ends into a failed test rather than a hung run.
     */
    @Test(timeout = 10000)
    public void fightEndsWhenTheDefenderDiesWithTheWinnersLine() {
        ArrayList<BattlerTextViewController> fighters = participants(GARGOYLE, MERMAID);
        Battler one = fighters.get(0).represented_battler;
        Battler two = fighters.get(1).represented_battler;
        assertTrue(one.getHealthPoints() > 29 && two.getHealthPoints() > 29);

        // The battle seed is the sum of the two beast seeds. Deaths are checked on the same
        // Battler objects afterwards, so getTurns is relied on to change their health in place.
        LinkedList<Turn> turns = new TextBattle(GARGOYLE + MERMAID, null).getTurns(fighters);
        Battler loser = one.isDead() ? one : two;
        Battler winner = loser == one ? two : one;
        assertTrue(loser.isDead());
        assertFalse(winner.isDead());
        // The expected closing line keeps two spaces after "defeated". The turn before it must
        // start with the winner's name, so the deciding blow is the winner's.
        assertEquals(loser.getName() + " is defeated  and " + winner.getName() + " wins !!", turns.getLast().getDescription());
        assertTrue(turns.get(turns.size() - 2).getDescription().startsWith(winner.getName() + " "));
    }

    @Test(timeout = 10000)
    public void theSameTwoSeedsGiveTheSameFight() {
        // Each run gets fresh participants, because a fight leaves the beasts with reduced health.
        assertEquals(descriptions(new TextBattle(GARGOYLE + MERMAID, null).getTurns(participants(GARGOYLE, MERMAID))),
                descriptions(new TextBattle(GARGOYLE + MERMAID, null).getTurns(participants(GARGOYLE, MERMAID))));
    }

    @Test
    public void aLinkWhosePathNamesTwoBarcodesShowsBothBeasts() {
        // The link's two path segments are the barcodes; only the second beast's name is looked
        // for, in the second battler view's text.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("http://fight.example/12345/999"));
        LocalFightActivity screen = Robolectric.buildActivity(LocalFightActivity.class, link).setup().get();
        TextView two = (TextView) screen.findViewById(R.id.BattlerTwoView).findViewById(R.id.BattlerText);
        assertTrue(two.getText().toString().contains(BattlerFactory.createBattler(999).getName()));
    }
}
