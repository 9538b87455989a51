/*
 * Maps a numeric barcode to a seeded battler that is copied into the caller's battler, returning
 * true; text that is not an integer returns false and leaves the battler untouched.
 */
package com.velsavia.android.barcodebeasties.bchandlers;

import com.velsavia.android.barcodebeasties.bestiary.Battler;
import com.velsavia.android.barcodebeasties.bestiary.BattlerFactory;

import java.math.BigInteger;

public class IntegerBarcodeProcessorHandler extends BarcodeProcessorHandler{
	private static final String TAG = "BarcodeBeasties-IntegerBarcodeProcessorHandler";
	
	private Object request_code;
	
	@Override
	public boolean process(String scan_result, Battler b) {
		boolean result = false;
		try{
			//Reduce the scanned number modulo Long.MAX_VALUE to get a seed for the battler
			BigInteger bi = new BigInteger(scan_result);
			BigInteger max_long = new BigInteger(Long.toString(Long.MAX_VALUE));
			// mod with a positive modulus is never negative, so the seed lies in 0 to MAX-1; for
			// example, MAX+1 gives 1.
			Battler b2 = BattlerFactory.createBattler(bi.mod(max_long).longValue());
			b.copy(b2);
			result = true;
		}catch(NumberFormatException e){
			result = false;
		}
		return result;
	}
}
