package com.velsavia.android.barcodebeasties.bchandlers;

import java.net.MalformedURLException;
import java.net.URL;

public class URLBarcodeProcessorHandler extends com.velsavia.android.barcodebeasties.bchandlers.BarcodeProcessorHandler{
	private static final String TAG = "BarcodeBeasties-URLBarcodeProcessorHandler";

	@Override
	public boolean process(String scan_result, com.velsavia.android.barcodebeasties.bestiary.Battler b) {
		if(!scan_result.startsWith("http://")) return false; //Only applicable to URLs
		
		android.util.Log.v(TAG, "This is a URL barcode. Trying to create from url.");
	    try {
			//Create Battler object from scanned URL
			URL u = new URL(scan_result);
			android.util.Log.v(TAG, "Creating from url:"+u);
			com.velsavia.android.barcodebeasties.bestiary.Battler b2 = com.velsavia.android.barcodebeasties.bestiary.BattlerFactory.createBattlerFromURL(u);
			// If the factory gives null, b stays as it was but true is still returned.
			if(b2!=null){
				b.copy(b2);
			} else {
				android.util.Log.e(TAG, "B2 was null :-/");
			}
			android.util.Log.v(TAG, b.getAsXmlDescription());
	    	return true;
	    } catch (MalformedURLException e) {
			android.util.Log.e(TAG, "Creating Battler from scanned Url: "+e.getMessage());
	    }
		// Reached only for malformed URLs; non-http scans return earlier.
		return false;
	}
}
