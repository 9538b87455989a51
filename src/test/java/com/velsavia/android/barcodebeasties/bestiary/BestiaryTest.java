/*
 * Tests several parts of the bestiary. A beast's getAsXmlDescription output, written to a
 * temporary file, must read back through createBattlerFromURL, and missing or non-XML pages must
 * give null. Also checked are setStats with and without a seed, the race and weapon text of seeded
 * beast classes, and the name RandomNameGenerator's main prints.
 */
package com.velsavia.android.barcodebeasties.bestiary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BestiaryTest {

    /**
     * Keeps weapon long names in list order, so two beasts compare equal only when their weapons
     * match in order.
     */
    private static ArrayList<String> weaponNames(Battler battler) {
        ArrayList<String> names = new ArrayList<String>();
        for (com.velsavia.android.barcodebeasties.armoury.Weapon weapon : battler.weapons)
            names.add(weapon.getLongName());
        return names;
    }

    @Test
    public void xmlDescriptionReadsBackFromAPage() throws Exception {
        Battler beast = BattlerFactory.createBattler(12345);
        File page = File.createTempFile("beast", ".xml");
        Files.write(page.toPath(), beast.getAsXmlDescription().getBytes("UTF-8"));

        Battler read = BattlerFactory.createBattlerFromURL(page.toURI().toURL());
        assertEquals(beast.getName(), read.getName());
        // Checked against a fixed string rather than beast.getRace(), so seed 12345 is expected to
        // make a Gorgon.
        assertEquals("Gorgon", read.getRace());
        assertEquals(beast.getLevel(), read.getLevel());
        assertEquals(beast.getHealthPoints(), read.getHealthPoints());
        assertEquals(beast.getAttackScore(), read.getAttackScore());
        assertEquals(beast.getDefenceScore(), read.getDefenceScore());
        assertEquals(weaponNames(beast), weaponNames(read));
        // Only the first weapon's verbs are compared, which needs createBattler(12345) to give at
        // least one weapon.
        assertEquals(Arrays.asList(beast.weapons.get(0).getVerbs()), Arrays.asList(read.weapons.get(0).getVerbs()));
    }

    @Test
    public void pagesThatCannotBeReadOrParsedGiveNoBattler() throws Exception {
        // A file URL to a path that does not exist must give null rather than throw, and so must a
        // file that is not XML.
        assertNull(BattlerFactory.createBattlerFromURL(new URL("file:/no/such/page.xml")));
        File page = File.createTempFile("beast", ".xml");
        Files.write(page.toPath(), "not xml".getBytes("UTF-8"));
        assertNull(BattlerFactory.createBattlerFromURL(page.toURI().toURL()));
    }

    @Test
    public void setStatsGivesTheSeedsStatsAndSeedZeroLeavesThem() {
        // The health of 40 and attack of 20 given here must survive setStats with seed 0. The
        // second half checks that a non-zero seed gives exactly the stats createBattler makes from
        // it.
        Battler server_beast = BattlerFactory.createBattler("key", "Ogre", "Grog", 3, 40, 20, 25, new ArrayList<com.velsavia.android.barcodebeasties.armoury.Weapon>(), "");
        BattlerFactory.setStats(server_beast, 0);
        assertEquals(40, server_beast.getHealthPoints());
        assertEquals(20, server_beast.getAttackScore());

        Battler seeded = new Battler();
        BattlerFactory.setStats(seeded, 12345);
        Battler expected = BattlerFactory.createBattler(12345);
        assertEquals(expected.getAttackScore(), seeded.getAttackScore());
        assertEquals(expected.getDefenceScore(), seeded.getDefenceScore());
        assertEquals(expected.getHealthPoints(), seeded.getHealthPoints());
    }

    @Test
    public void seededBeastsShowTheirOwnRaceWeaponsAndSeedsStats() {
        assertEquals("School Bus", new SchoolBus(12345).getRace());
        assertEquals("Fairy", new Fairy(12345).getRace());
        assertEquals("Android", new Android(12345).getRace());
        assertEquals("Banker", new Banker(12345).getRace());
        assertEquals("Mortgage/Loan,ShowWad,Lectures", new Banker(12345).getDisplayTextForWeapons());
        // A Worm built from seed 12345 must equal, by compareAll, a plain Battler after
        // resetStats(12345).
        assertTrue(new Worm(12345).compareAll(new Battler().resetStats(12345)));
    }

    @Test
    public void nameGeneratorPrintsOneName() {
        // System.out is swapped for a buffer and restored in finally, so a failing main cannot
        // leave later tests printing into it.
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed));
        try {
            RandomNameGenerator.main(new String[0]);
        } finally {
            System.setOut(out);
        }
        // The pattern allows exactly one capitalised name of at least three letters and one line
        // break; the printed text doubles as the failure message.
        assertTrue(printed.toString(), printed.toString().matches("[A-Z][a-z]{2,}\\R"));
    }
}
