/*
 * A placeholder Battler with an empty name, a fixed prompt as its race and ready() false. Its
 * details and weapon text are fixed strings, so display code never touches its weapons, which stay
 * null.
 */
package com.velsavia.android.barcodebeasties.bestiary;

public class Blank extends Battler 
{
	public Blank() {
	}

	@Override
	public String getName()
	{
		return "";
	}
	
	Blank(long seed) {
		super(seed);
	}
	
	@Override
	public int getImageResource() {
		return 0;
	}
	
	@Override
	public String getRace()
	{
		return "PRESS TO SCAN";
	}
	
	@Override
	public String getDetailsString() 
	{
		return "Click \n Image \n Box \n on \n Right\n";
	}

	@Override
	public String getDisplayTextForWeapons() 
	{
		return "";
	}
	
	@Override
	public boolean ready()
	{
		return false;
	}
	
}
