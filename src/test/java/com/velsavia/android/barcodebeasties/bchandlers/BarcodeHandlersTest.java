/*
 * Feeds single scanned strings to each barcode handler; process returns whether the handler
 * claimed the text, and compareAll on the Battler passed in shows what, if anything, it wrote.
 */
package com.velsavia.android.barcodebeasties.bchandlers;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.velsavia.android.barcodebeasties.bestiary.Battler;
import com.velsavia.android.barcodebeasties.bestiary.BattlerFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BarcodeHandlersTest {

    private final BarcodeProcessorHandler special = new SpecialURLBarcodeProcessorHandler();
    private final BarcodeProcessorHandler url = new URLBarcodeProcessorHandler();
    private final BarcodeProcessorHandler integer = new IntegerBarcodeProcessorHandler();

    @Test
    public void aNumberIsClaimedOnlyByTheIntegerHandlerWhichFillsInItsBeast() {
        Battler beast = new Battler();
        // A plain number must be refused by both link handlers before the integer handler may take
        // it.
        assertFalse(special.process("12345", beast) || url.process("12345", beast));
        assertTrue(integer.process("12345", beast));
        assertTrue(beast.compareAll(BattlerFactory.createBattler(12345)));
        // This is one more than Long.MAX_VALUE, so it cannot parse as a long; the test still
        // expects it to be claimed and to give the same beast as seed 1.
        assertTrue(integer.process("9223372036854775808", beast));
        assertTrue(beast.compareAll(BattlerFactory.createBattler(1)));
    }

    @Test
    public void linksAreClaimedEvenWhenTheyMakeNoBeast() {
        Battler beast = new Battler();
        assertTrue(special.process("http://online.scangame.example/createlink?id=1", beast));
        // The special handler turns down a link it does not recognise, and the general URL handler
        // claims it even though nothing can be read there; comparing with a new Battler then shows
        // the beast stayed blank.
        assertFalse(special.process("http://localhost:1/unreadable", beast));
        assertTrue(url.process("http://localhost:1/unreadable", beast));
        assertTrue(beast.compareAll(new Battler()));
    }

    @Test
    public void textNoOtherHandlerTakesIsLeftToTheCatchAll() {
        Battler beast = new Battler();
        assertFalse(special.process("HELLO", beast) || url.process("HELLO", beast) || integer.process("HELLO", beast));
        assertTrue(new CatchAllHandler().process("HELLO", beast));
        assertTrue(beast.compareAll(new Battler()));
    }
}
