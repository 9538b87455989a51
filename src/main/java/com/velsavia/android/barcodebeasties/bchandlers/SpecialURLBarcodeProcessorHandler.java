package com.velsavia.android.barcodebeasties.bchandlers;

public class SpecialURLBarcodeProcessorHandler extends com.velsavia.android.barcodebeasties.bchandlers.BarcodeProcessorHandler{
	private static final String TAG = "BarcodeBeasties-SpecialURLBarcodeProcessorHandler";

	@Override
	public boolean process(String scan_result, com.velsavia.android.barcodebeasties.bestiary.Battler b) {
		// Claims links with this prefix without changing b; a null scan throws.
		return (scan_result.startsWith("http://online.scangame.example/createlink"));
	}
}
