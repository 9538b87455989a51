package com.velsavia.android.barcodebeasties.bchandlers;

import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.velsavia.android.barcodebeasties.R;
import com.velsavia.android.barcodebeasties.bestiary.Battler;
import com.velsavia.android.barcodebeasties.comms.MPlayerServerComm;

import java.util.HashMap;
import java.util.Map;

public class SaveAllBarcodeProcessorHandler extends BarcodeProcessorHandler{
	private String identification_string_a; //A string identifying this user
	private LocationManager locationManager;
	
	//Should never use the default constructor.
	private SaveAllBarcodeProcessorHandler(){}
	
	protected MPlayerServerComm multi_player_server;
	/**
	 * All three collaborators are stored as given; the private no-arg constructor keeps them from
	 * being left unset.
	 */
	public SaveAllBarcodeProcessorHandler(String identification_string_a, LocationManager locationManager, MPlayerServerComm multi_player_server){
		this.identification_string_a = identification_string_a;
		this.locationManager = locationManager;
		this.multi_player_server = multi_player_server;
	}

	@Override
	public boolean process(final String scan_result, Battler b) {
		//Fire and forget this message to the barcodebeasties server
		Thread ff_thread = new Thread( 
				new Runnable(){
					public void run() {
						// requestLocationUpdates with a listener needs a Looper on the calling
						// thread, and this worker thread has none until prepared.
						Looper.prepare();
						Map<String, String> params = new HashMap<String, String>();
						params.put("scanned", scan_result);
						params.put("id_a", identification_string_a);
						
						LocationListener locationListener = new LocationListener() {
						    public void onLocationChanged(Location location) {
						    	//Don't need to do anything here.
						    }

							@Override
							public void onProviderDisabled(String provider) {
								//Don't need to do anything here.
							}

							@Override
							public void onProviderEnabled(String provider) {
								//Don't need to do anything here.
							}

							@Override
							public void onStatusChanged(String provider, int status, Bundle extras) {
								//Don't need to do anything here.
							}
						};
						// The listener is never relied on; only the last known network fix below
						// is read.
						locationManager.requestLocationUpdates( LocationManager.NETWORK_PROVIDER, 0, 0, locationListener);
						Location location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
						// With no fix available, 0.0,0.0 is sent as the position.
						Double latitude = 0.0;
						Double longitude = 0.0;
						if (location != null) {
						  latitude = location.getLatitude();
						  longitude = location.getLongitude();
						}
						
						params.put("lat", String.valueOf(latitude));
						params.put("long", String.valueOf(longitude));
						
						//Fire off to Barcode Beasties server
						multi_player_server.FireAndForget(R.string.server_scanned_url, params);

						// Unregistered after sending so the provider is not left active.
						locationManager.removeUpdates(locationListener); //No longer need this, remove it
					}
				}
			);
		// Runs off the calling thread, so the send happens after process returns and failures
		// never reach the caller.
		ff_thread.start();
		return false; //This doesn't help process the request itself, so we always return false
	}
}
