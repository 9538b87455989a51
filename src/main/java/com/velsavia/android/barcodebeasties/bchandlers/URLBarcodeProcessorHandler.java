/*
 * Builds a battler from a scanned http URL and copies it into the caller's battler. Other text
 * returns false at once, and a malformed URL is logged and returns false.
 */
package com.velsavia.android.barcodebeasties.bchandlers;

import android.util.Log;

import com.velsavia.android.barcodebeasties.bestiary.Battler;
import com.velsavia.android.barcodebeasties.bestiary.BattlerFactory;

import java.net.MalformedURLException;
import java.net.URL;

public class URLBarcodeProcessorHandler extends BarcodeProcessorHandler{
	private static final String TAG = "BarcodeBeasties-URLBarcodeProcessorHandler";

	@Override
	public boolean process(String scan_result, Battler b) {
		if(!scan_result.startsWith("http://")) return false; //Only applicable to URLs
		
		Log.v(TAG, "This is a URL barcode. Trying to create from url.");
	    try {
			//Create Battler object from scanned URL
			URL u = new URL(scan_result);
			Log.v(TAG, "Creating from url:"+u);
			Battler b2 = BattlerFactory.createBattlerFromURL(u);
			// A null from the factory is only logged, and the method still returns true with b
			// left as it was.
			if(b2!=null){
				b.copy(b2);
			} else {
				Log.e(TAG, "B2 was null :-/");
			}
			Log.v(TAG, b.getAsXmlDescription());
	    	return true;
	    } catch (MalformedURLException e) {
			Log.e(TAG, "Creating Battler from scanned Url: "+e.getMessage());
	    }
		return false;
	}
}
