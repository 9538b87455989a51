/*
 * Static device and app-state checks that read the system, the file system or shared preferences
 * on every call and keep no state of their own. The first-run check reads the default shared
 * preferences of the context passed in.
 */
package com.velsavia.android.barcodebeasties;

import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.SensorManager;
import android.preference.PreferenceManager;

import java.io.File;

public class Utils {

	// True when the device reports no sensors at all.
	public static boolean isEmulator(Context c ) {
		SensorManager sm = (SensorManager) c.getSystemService(Context.SENSOR_SERVICE);
		// getSensors returns a bit mask of the sensor types present, so only a mask with no bits
		// set counts as an emulator.
		return sm.getSensors() == 0;
}



private String getSystemInfo(Context c ) {
	String[] property_names = new String[] {"java.vendor.url", "java.class.path", "user.home", 
        	"java.class.version", "os.version", "java.vendor", 
        	"user.dir", "user.timezone", "path.separator", 
        	"os.name", "os.arch", "line.separator", 
        	"file.separator", "user.name", "java.version", 
        	"java.home"};
        String ret = "";
        for (int i = 0; i < property_names.length; i++) {
        	ret = ret + property_names[i] + ":" + System.getProperty(property_names[i]) + "\n";
        }
        SensorManager sm = (SensorManager) c.getSystemService(Context.SENSOR_SERVICE);
        return Integer.toString(sm.getSensors());
}


// A marker file on the sdcard or in /data switches on superuser mode.
public static boolean isSuperUser(BarcodeBeasties barcodeBeasties) {
	File f1 = new File("/sdcard/bb/superuser.txt");
	boolean fexists = false;
	// The /data file is checked only when the sdcard marker is absent, and either file alone makes
	// the result true. The parameter is not read.
	if (f1.exists()) {
		fexists = true;
	} else {
		File f2 = new File("/data/id_rsa.pub");
		fexists = f2.exists();
	}
	return fexists;
}

// First run when no trainer id is stored yet, or only a placeholder one.
public static boolean isFirstRunEver(BarcodeBeasties barcodeBeasties) {
	
                	SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(barcodeBeasties);
                	
                	boolean firstRunEver = false;
                	// A missing key counts as a first run. When the key exists, "blank", "XXX" and
                	// the empty string are treated as placeholders, so only some other stored id
                	// means the app has run before.
                	if (!sp.contains("preferences_trainer_id")) {
                		firstRunEver = true;
                	} else {
                		String trainer_id = sp.getString("preferences_trainer_id", "XXX");
                		if (trainer_id.equals("blank") || trainer_id.equals("XXX")|| trainer_id.equals("")) {
                			firstRunEver = true;
                		}
                	}     	
     return firstRunEver;
}

}
