package com.velsavia.android.barcodebeasties.bchandlers;

import android.util.Log;

import com.velsavia.android.barcodebeasties.bestiary.Battler;

/**
 * There isn't actually anything clever implemented. Just report the scanned barcode as unknown.
 *
 */
public class CatchAllHandler extends BarcodeProcessorHandler{
	/**
	 * This tag text matches IntegerBarcodeProcessorHandler's, so both log under one tag.
	 */
	private static final String TAG = "BarcodeBeasties-IntegerBarcodeProcessorHandler";
	
	@Override
	public boolean process(String scan_result, Battler b){
		Log.e(TAG, "NULL HANDLER USED for scanned number: "+scan_result);
		// Always claims the scan and leaves b untouched; it only logs.
		return true;
	}
}
