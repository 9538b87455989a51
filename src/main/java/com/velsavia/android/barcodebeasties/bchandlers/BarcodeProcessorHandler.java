/*
 * Contract for handlers that turn scanned text into a battler, reporting the outcome as a boolean.
 */
package com.velsavia.android.barcodebeasties.bchandlers;

import com.velsavia.android.barcodebeasties.bestiary.Battler;

public abstract class BarcodeProcessorHandler {
	public abstract boolean process(String scan_result, Battler b);
}
