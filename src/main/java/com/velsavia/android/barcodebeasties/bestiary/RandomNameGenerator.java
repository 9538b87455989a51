package com.velsavia.android.barcodebeasties.bestiary;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * This class takes a seed value and generates a name based on that value. A
 * positive seed will always generate the same name as long as it is always used
 * to generate a name. Both the number generator, and the exact combinations used
 * to create a name will need to be the same.
 * 
 */
public class RandomNameGenerator {

	static String[] vowels = { "a", "e", "i", "o", "u", "a", "e", "i", "o", "u",
			"a", "e", "i", "o", "u", "aa", "ee", "eu", "ae", "ao", "oo", "y" };
	
	static String[] consonants = { "b", "c", "ch", "cr", "d", "dr", "f", "fh", "g",
			"gh", "gr", "gl", "gw", "h", "hr", "j", "k", "l", "m", "n", "p",
			"r", "s", "st", "sw", "sch", "sp", "sl", "sm", "sn", "str", "sch",
			"t", "v", "w", "x", "y", "z" };
	
	static String[] prefix_consonants = { 
		"st", "str", "dr", "gr", "pr", "dr", "ch", "chr", "cr", "gr", "gh", "kl", "mr", "qu", "wyv" };

	/**
	 * Every draw comes from this one generator, so draw order fixes the name per seed.
	 */
	Random r;

	public static void main(String[] args) {
		RandomNameGenerator rng = new RandomNameGenerator(0);
		System.out.println(rng.createName());
	}

	public RandomNameGenerator(long seed) {
		// Seeds of zero or below use an unseeded Random, so names then vary between runs.
		if (seed > 0) {
			r = new Random(seed);
		} else {
			r = new Random();
		}
	}
	
	public String createName() {
		String ret = "";
		boolean conso = true;
	    // Gives 3 to 6 segments, starting with a consonant; length 5 yields
	    // consonant-vowel-consonant-vowel-consonant.
	    int length = r.nextInt(4) + 3;
	    for (int i = 0; i < length; i++) {
		      if (conso) {
			        ret = ret + getConsonant(length, i);
			        conso = false;
		      } else {
		          ret = ret + getVowel(length, i);
		          conso = true;
		      }
	    }
	    // Length is at least 3, so ret is never empty and substring(0, 1) cannot throw.
	    return ret.substring(0, 1).toUpperCase() + ret.substring(1);
	}

	String getVowel(int length, int index) {
		int i = r.nextInt(vowels.length);
		return vowels[i];
	}

	String getConsonant(int length, int index) {
		String[] prefixes;
		if (index != 0) {
			int i = r.nextInt(consonants.length);
			return consonants[i];
		}
		else {
			// the first letters may also come from the prefix-only combinations
			prefixes = combine(consonants, prefix_consonants);
			// Draws from 53 entries, 38 consonants then 15 prefixes; repeated entries are
			// likelier.
			int i = r.nextInt(prefixes.length);
			return prefixes[i];
		}
	}
	
	String[] combine(String[] first, String[] second) {

		List<String> both = new ArrayList<String>();
		Collections.addAll(both, first);
		Collections.addAll(both, second);
		return both.toArray(new String[0]);
	}

}
