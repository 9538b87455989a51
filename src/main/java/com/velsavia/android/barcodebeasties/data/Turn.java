/*
 * A plain holder for one battle turn whose fields are all Strings, of which only the description
 * can be read back.
 */
package com.velsavia.android.barcodebeasties.data;

/**
 * A single battle turn: its number, description, who receives the action,
 * the action type and the amount.
 */
final public class Turn {
	
	private String description;
	private String number;
	private String action_receiver;
	private String action_type;
	private String amount;
	
	/**
	 * Leaves every field null until the setters fill it.
	 */
	public Turn() {

	}
	
	/**
	 * Note the order: number comes before description here.
	 */
	public Turn(String number, String description, String action_receiver, String action_type, String amount) {
		this.number = number;
		this.description = description;
		this.action_receiver = action_receiver;
		this.action_type = action_type;
		this.amount = amount;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setActionReceiver(String action_receiver) {
		this.action_receiver = action_receiver;
	}

	public void setActionType(String action_type) {
		this.action_type = action_type;
	}

	public void setActionAmount(String amount) {
		this.amount = amount;
	}

	public String getDescription() {
		return this.description;
	}

	
}
