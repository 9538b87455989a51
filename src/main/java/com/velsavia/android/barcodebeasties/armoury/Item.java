/*
 * Declares a serializable class with no members, and Weapon extends it, so weapons are
 * serializable too.
 */
package com.velsavia.android.barcodebeasties.armoury;

public class Item implements java.io.Serializable {

}
