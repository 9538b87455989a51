/*
 * Claims a scan only when its text begins with the fixed create-link prefix, and leaves the
 * battler unchanged either way.
 */
package com.velsavia.android.barcodebeasties.bchandlers;

import com.velsavia.android.barcodebeasties.bestiary.Battler;

public class SpecialURLBarcodeProcessorHandler extends BarcodeProcessorHandler{
	private static final String TAG = "BarcodeBeasties-SpecialURLBarcodeProcessorHandler";

	@Override
	public boolean process(String scan_result, Battler b) {
		return (scan_result.startsWith("http://online.scangame.example/createlink"));
	}
}
