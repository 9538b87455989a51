/*
 * Fills a ParsedExampleDataSet from battler XML as a SAX callback handler. Each start and end tag
 * goes through setFlag, which switches a per-element boolean on or off. characters then sends the
 * text it receives to the data set's battler or to its current weapon, depending on which flags
 * are on. Closing a weapon tag moves the current weapon into the battler and starts a new one.
 * Call getParsedData only after parsing ends, because startDocument swaps in a fresh data set.
 */
package com.velsavia.android.barcodebeasties.bestiary;

import com.velsavia.android.barcodebeasties.armoury.Weapon;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class BeastyXMLHandler extends DefaultHandler {
	
    // =========================================================== 
    // Fields 
    // =========================================================== 

	private boolean in_outertag = false;
	
	private boolean in_innertag = false;
	
	/**
	 * Each in_ flag is true only between the start and end tags of the element that setFlag
	 * matches to it.
	 */
	private boolean in_mytag = false;
	private boolean in_battler = false;
	private boolean in_name = false;
	private boolean in_race = false;
	private boolean in_image = false;
	
	private boolean in_stats = false;
	private boolean in_level = false;
	private boolean in_healthpoints = false;
	private boolean in_attack = false;
	private boolean in_defence = false;
	
	private boolean in_weapon = false;
	private boolean in_weapon_name = false;
	private boolean in_damage = false;
	private boolean in_action = false;
	private boolean in_actions = false;
	
	private boolean in_notes = false;
	private boolean in_signature = false;

	
	private ParsedExampleDataSet myParsedExampleDataSet = new ParsedExampleDataSet();
	
	/**
	 * Returns the live object, not a copy; after a reparse, an earlier reference still points at
	 * the previous parse's set.
	 */
	public ParsedExampleDataSet getParsedData() {
		return this.myParsedExampleDataSet;
	}
	
	// =========================================================== 
	// Methods 
	// =========================================================== 
	  
	@Override
	public void startDocument() throws SAXException {
		this.myParsedExampleDataSet = new ParsedExampleDataSet();
	}
	
	@Override
	public void endDocument() throws SAXException {
		// Nothing to do
	}
	
	/** Gets be called on opening tags like:
	 * <tag>
	 * Can provide attribute(s), when xml is used like:
	 * <tag attribute="attributeValue">*/
	@Override
	public void startElement(String namespaceURI, String localName,
              String qName, Attributes atts) throws SAXException {
		setFlag(qName, localName,true);
	}
	
/**
 * Only the first matching branch of the chain runs, so one tag changes at most one flag; the
 * weapon check below runs separately.
 */
public void setFlag(String qName, String localName, boolean flag_value) {
	// Matching either qName or localName lets a tag count whether the parser reports it under its
	// qualified or its local name.
	if (qName.equals("battler") || localName.equals("battler")) {
		this.in_battler = flag_value;
	} else if (qName.equals("name") || localName.equals("name")) {
			this.in_name = flag_value;
	} else if (qName.equals("level") || localName.equals("level")) {
		this.in_level = flag_value;
	} else if (qName.equals("race") || localName.equals("race")) {
	this.in_race = flag_value;
	} else if (qName.equals("image") || localName.equals("image")) {
	this.in_image = flag_value;
	} else if (qName.equals("signature") || localName.equals("signature")) {
	this.in_signature = flag_value;
	} else if (qName.equals("stats") || localName.equals("stats")) {
	this.in_stats = flag_value;
	} else if (qName.equals("healthPoints") || localName.equals("healthPoints")) {
	this.in_healthpoints = flag_value;
	} else if (qName.equals("attack") || localName.equals("attack")) {
	this.in_attack = flag_value;
	} else if (qName.equals("defence") || localName.equals("defence")) {
	this.in_defence = flag_value;
	} else if (qName.equals("weapon") || localName.equals("weapon")) {
	this.in_weapon = flag_value;
	} else if (qName.equals("name") || localName.equals("name")) {
		this.in_weapon_name = flag_value;
	} else if (qName.equals("damage") || localName.equals("damage")) {
		this.in_damage = flag_value;
	} else if (qName.equals("action") || localName.equals("action")) {
		this.in_action = flag_value;
	} else if (qName.equals("actions") || localName.equals("action")) {
		this.in_actions = flag_value;
	} else if (qName.equals("notes") || localName.equals("notes")) {
		this.in_notes = flag_value;
	}
	// Runs only on the closing weapon tag: the finished weapon joins the battler and a new Weapon
	// takes its place, so the next weapon's name and actions don't land on the one already added.
	if ((qName.equals("weapon") || localName.equals("weapon")) && flag_value==false) {
		this.myParsedExampleDataSet.battler.addWeapon(this.myParsedExampleDataSet.weapon);
		this.myParsedExampleDataSet.weapon = new Weapon();
	}
}
	
	/** Gets be called on closing tags like:
	 * </tag> */
	@Override
	public void endElement(String namespaceURI, String localName, String qName) 
		throws SAXException {
		setFlag(qName, localName, false);
	}
	
	/** Gets be called on the following structure: 
	 * <tag>characters</tag> */
	@Override
	public void characters(char ch[], int start, int length) {
		
		// A SAX parser may deliver an element's text over several calls, and each call here sees
		// only its own chunk.
		String chars = new String(ch, start, length);
		if (this.in_name){
			// Inside a weapon, name text becomes the weapon's name; outside one, it names the
			// battler.
			if (!this.in_weapon){
				this.myParsedExampleDataSet.battler.setName(chars);
			} else {
				this.myParsedExampleDataSet.weapon.setName(chars);
			}
		}
		if (this.in_attack){
			// parseInt throws NumberFormatException on anything but an optionally signed integer,
			// surrounding whitespace included, and nothing here catches it, so the parse fails.
			this.myParsedExampleDataSet.battler.setAttackScore(Integer.parseInt(chars));
		}
		if (this.in_race){
			this.myParsedExampleDataSet.battler.setRace(chars);
		}
		if (this.in_signature){
			this.myParsedExampleDataSet.battler.setSignature(chars);
		}
		if (this.in_image){
			this.myParsedExampleDataSet.battler.setImageURL(chars);
		}
		if (this.in_healthpoints){
			this.myParsedExampleDataSet.battler.setHealthPoints(Integer.parseInt(chars));
		}
		if (this.in_level){
			this.myParsedExampleDataSet.battler.setLevel(Integer.parseInt(chars));
		}
		if (this.in_defence){
			this.myParsedExampleDataSet.battler.setDefenceScore(Integer.parseInt(chars));
		}
		// Each chunk of action text is appended as a separate action.
		if (this.in_action){
			this.myParsedExampleDataSet.weapon.addAction(chars);
		}
	}
}
