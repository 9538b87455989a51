package com.velsavia.android.barcodebeasties.bchandlers;

public class IntegerBarcodeProcessorHandler extends com.velsavia.android.barcodebeasties.bchandlers.BarcodeProcessorHandler{
	private static final String TAG = "BarcodeBeasties-IntegerBarcodeProcessorHandler";
	
	private Object request_code;
	
	@Override
	public boolean process(String scan_result, com.velsavia.android.barcodebeasties.bestiary.Battler b) {
		boolean result = false;
		// Any non-digit text, such as a URL, throws NumberFormatException and yields false.
		try{
			//Reduce the scanned number modulo Long.MAX_VALUE to get a seed for the battler
			java.math.BigInteger bi = new java.math.BigInteger(scan_result);
			// Modulus Long.MAX_VALUE keeps the seed in 0..MAX_VALUE-1, so longValue never
			// overflows; 9223372036854775808 gives seed 1.
			java.math.BigInteger max_long = new java.math.BigInteger(Long.toString(Long.MAX_VALUE));
			com.velsavia.android.barcodebeasties.bestiary.Battler b2 = com.velsavia.android.barcodebeasties.bestiary.BattlerFactory.createBattler(bi.mod(max_long).longValue());
			// Fills the caller's object in place, since the reference passed in cannot be
			// replaced.
			b.copy(b2);
			result = true;
		}catch(java.lang.NumberFormatException e){
			result = false;
		}
		return result;
	}
}
