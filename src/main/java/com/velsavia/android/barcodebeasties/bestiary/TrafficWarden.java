/*
 * Traffic warden battler whose race label is "Traffic Warden" and whose only weapon is a Ticket.
 */
package com.velsavia.android.barcodebeasties.bestiary;

import com.velsavia.android.barcodebeasties.armoury.Ticket;
import com.velsavia.android.barcodebeasties.armoury.Weapon;

import java.util.ArrayList;

public class TrafficWarden extends Battler {

	TrafficWarden() {
		super();
	};
	TrafficWarden(long seed) {
		super(seed);
	}
	
	/**
	 * Each call returns a new one-element list holding a new Ticket.
	 */
	public ArrayList<Weapon> getWeapons() {
		ArrayList<Weapon> al = new ArrayList<Weapon>();
		al.add(new Ticket());
		return al;
	}

	@Override
	public String getRace() {
		return "Traffic Warden";
	}
}
