/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.velsavia.android.barcodebeasties;

class Splash {
} // END Splash
