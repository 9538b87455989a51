/*
 * Declares a class in the armoury package that has no fields or methods.
 */
package com.velsavia.android.barcodebeasties.armoury;

public class ItemFactory {

}
