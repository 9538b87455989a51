/*
 * Declares a main entry point that takes command-line arguments and does nothing when run.
 */
package com.velsavia.android.barcodebeasties.armoury;

public class Snippet {
	
	
	public static void main( String args[] ) {
	}

}
