/*
 * Robolectric unit tests for Battlers built by BattlerFactory from fixed seeds. One test checks
 * that copy makes two battlers equal under compareAll. The others pin the level, attack and
 * defence that seed 12345 produces. The setup and teardown hooks are empty.
 */
package com.velsavia.android.barcodebeasties.test;

import static org.junit.Assert.assertEquals;

import com.velsavia.android.barcodebeasties.bestiary.Battler;
import com.velsavia.android.barcodebeasties.bestiary.BattlerFactory;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BattlerTest {

    @BeforeClass
    public static void setUpBeforeClass() throws Exception {
    }

    @AfterClass
    public static void tearDownAfterClass() throws Exception {
    }

    @Before
    public void setUp() throws Exception {
    }

    @After
    public void tearDown() throws Exception {
    }
    
    @Test
    public void testCopy() throws Exception {
        // Adjacent seeds must give battlers that differ. If they were equal, the test throws
        // before reaching copy, since a copy between equal battlers would prove nothing.
        Battler b1 = BattlerFactory.createBattler(12345L);
        Battler b2 = BattlerFactory.createBattler(12346L);
        
        // Make sure these start out different so the copy is actually tested.
        if (b1.compareAll(b2))
            throw new Exception("b1 == b2 but they aren't equal");
        
        // b2 receives b1's values, and compareAll must then report the two as equal.
        b2.copy(b1);
        
        if (!b1.compareAll(b2))
            throw new Exception("b1 != b2 but they should be equal");
    }
    
    @Test
    public void testGetLevel() throws Exception {
        Battler b1 = BattlerFactory.createBattler(12345L);
        // The expected numbers 2, 13 and 19 are tied to seed 12345. Any change in how
        // BattlerFactory derives stats from a seed breaks these three tests.
        assertEquals(2, b1.getLevel());
    }

    @Test
    public void testGetAttack() throws Exception {
        Battler b1 = BattlerFactory.createBattler(12345L);
        assertEquals(13, b1.getAttackScore());
    }

    @Test
    public void testGetDefence() throws Exception {
        Battler b1 = BattlerFactory.createBattler(12345L);
        assertEquals(19, b1.getDefenceScore());
    }
    

}
