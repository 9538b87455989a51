/*
 * Reads a URL's whole body into one string by joining its lines. readLine drops line breaks, and
 * on IOException the method returns whatever was read before the error, possibly an empty string.
 */
package com.velsavia.android.barcodebeasties;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;

public class SharedLibUtils {

    public static String justGetPageFromURL(URL page_url) {
        String allxml="";
        BufferedReader in = null;
        try {
             in = new BufferedReader(
             new InputStreamReader(
             page_url.openStream()));
             String inputLine;
             while ((inputLine = in.readLine()) != null)
                 allxml+=inputLine;
             in.close();
        } catch (IOException e) {
             e.printStackTrace();
             try { if (in != null) in.close(); } catch (IOException ignored) { }
        }
       
        return allxml;        	
	}

}
