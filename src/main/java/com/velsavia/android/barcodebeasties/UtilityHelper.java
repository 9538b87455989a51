/*
 * Maps a battler's race name to the Android resource ID of its head picture and of its sound. Each
 * lookup method builds its own static map the first time it is called and reuses it on every later
 * call, so the two maps are filled independently and last for the life of the process. Lookups
 * match the race string exactly, including case and spaces. Both methods return 0 for any race
 * they do not know, and callers can test for that because 0 is never a valid resource ID.
 */
package com.velsavia.android.barcodebeasties;

import java.util.HashMap;

public class UtilityHelper {

	// Encapsulate maps of battler race to head picture/image/drawable,
	// and race to matching sound/audio.
    static HashMap<String, Integer> imageHead = null;
    static HashMap<String, Integer> soundHead = null;
    
    // Return a drawable resource ID for a given race of battler,
    // or zero if the race isn't in the imageHead map.
    public static int getImageHeadForBattlerRace(String race) {
        // The map is built only on the first call, and later calls go straight to the lookup, so
        // adding a race means adding a put here.
        if (imageHead == null) {
            imageHead = new HashMap<String, Integer>();
            // Keys here must match the race names used by callers word for word, because the
            // lookup below does no trimming or case folding.
            imageHead.put("Basilisk", Integer.valueOf(R.drawable.basilisk));
            imageHead.put("Black Knight", Integer.valueOf(R.drawable.dknighthead));
            imageHead.put("Broccoli", Integer.valueOf(R.drawable.broccolihead));
            imageHead.put("Clown", Integer.valueOf(R.drawable.clown));
            imageHead.put("Chimera", Integer.valueOf(R.drawable.chimera));
            imageHead.put("Demon", Integer.valueOf(R.drawable.demon));
            imageHead.put("Dragon", Integer.valueOf(R.drawable.dragonhead));
            imageHead.put("Elf", Integer.valueOf(R.drawable.elf));
            imageHead.put("Gargoyle", Integer.valueOf(R.drawable.gargoylehead));
            imageHead.put("Genie", Integer.valueOf(R.drawable.genie));
            imageHead.put("Ghost", Integer.valueOf(R.drawable.ghost));
            imageHead.put("Ghoul", Integer.valueOf(R.drawable.ghoul));
            imageHead.put("Giant Ant", Integer.valueOf(R.drawable.anthead));
            imageHead.put("Giant Spider", Integer.valueOf(R.drawable.spiderhead));
            imageHead.put("Giant Squid", Integer.valueOf(R.drawable.squidyhead));
            imageHead.put("Goblin", Integer.valueOf(R.drawable.goblin));
            imageHead.put("Golem", Integer.valueOf(R.drawable.golemhead));
            imageHead.put("Gorgon", Integer.valueOf(R.drawable.gorgonhead));
            imageHead.put("Griffin", Integer.valueOf(R.drawable.griffin));
            imageHead.put("Mage", Integer.valueOf(R.drawable.mage));
            imageHead.put("Mermaid", Integer.valueOf(R.drawable.mermaidhead));
            imageHead.put("Minotaur", Integer.valueOf(R.drawable.minotaurhead));
            imageHead.put("Monkey", Integer.valueOf(R.drawable.monkeyhead));
            imageHead.put("MotherInLaw", Integer.valueOf(R.drawable.milhead));
            imageHead.put("Mummy", Integer.valueOf(R.drawable.mummyhead));
            imageHead.put("Ninja", Integer.valueOf(R.drawable.ninjahead));
            imageHead.put("Ogre", Integer.valueOf(R.drawable.ogrehead));
            imageHead.put("Orc", Integer.valueOf(R.drawable.orchead));
            imageHead.put("Samurai", Integer.valueOf(R.drawable.samuraihead));
            imageHead.put("School Bus", Integer.valueOf(R.drawable.bushead));
            imageHead.put("Serv-Bot", Integer.valueOf(R.drawable.servbothead));
            imageHead.put("Skeleton", Integer.valueOf(R.drawable.skeletonhead));
            imageHead.put("Sorcerer", Integer.valueOf(R.drawable.sorcererhead));
            imageHead.put("Sorceress", Integer.valueOf(R.drawable.sorceress));
            imageHead.put("Traffic Warden", Integer.valueOf(R.drawable.parkinghead));
            imageHead.put("T-Rex", Integer.valueOf(R.drawable.trexhead));
            imageHead.put("Unicorn", Integer.valueOf(R.drawable.unicorn));
            imageHead.put("Vampire", Integer.valueOf(R.drawable.nosferatuhead));
            imageHead.put("Warrior", Integer.valueOf(R.drawable.warrior));
            imageHead.put("Werewolf", Integer.valueOf(R.drawable.werewolfhead));
            
        }

        // Matching is exact: "Dragon" returns R.drawable.dragonhead, while "dragon" or a null race
        // fail containsKey and fall through to the else branch. Every stored value is non-null, so
        // get never returns null here.
        if (imageHead.containsKey(race)) {
            // intValue unboxes the stored Integer to the int this method returns.
            return imageHead.get(race).intValue();
        } else {
            return 0;
        }
    }
    
    
    // Return a sound resource ID (int) for a given race of battler,
    // or zero if there is none.
    public static int getSoundForBattlerRace(String race) {
        // This is the same lazy build as the picture map, but it is filled separately, so calling
        // one getter never fills the other map.
        if (soundHead == null) {
        	soundHead = new HashMap<String, Integer>();
        	// This map's keys are checked on their own, so a race can have a picture entry without
        	// a sound entry, and the other way round.
        	soundHead.put("Basilisk", Integer.valueOf(R.raw.basilisk));
        	soundHead.put("Clown", Integer.valueOf(R.raw.clown));
        	// Races stored with 0 have no sound. They give the same result as a race missing from
        	// the map, so callers cannot tell the two cases apart.
        	soundHead.put("Minotaur", Integer.valueOf(0));
        	soundHead.put("Chimera", Integer.valueOf(0));
        	soundHead.put("Demon", Integer.valueOf(R.raw.demon));
        	soundHead.put("Dragon", Integer.valueOf(0));
        	soundHead.put("Elf", Integer.valueOf(R.raw.elf));
        	soundHead.put("Gargoyle", Integer.valueOf(R.raw.gargoyle));
        	soundHead.put("Genie", Integer.valueOf(R.raw.genie));
        	soundHead.put("Ghost", Integer.valueOf(R.raw.ghoooost));
        	soundHead.put("Ghoul", Integer.valueOf(0));
        	soundHead.put("Giant Ant", Integer.valueOf(R.raw.giantant));
        	soundHead.put("Giant Spider", Integer.valueOf(R.raw.giantspider));
        	soundHead.put("Giant Squid", Integer.valueOf(R.raw.giantsquid));
        	soundHead.put("Goblin", Integer.valueOf(0));
        	soundHead.put("Griffin", Integer.valueOf(R.raw.griffin));
        	soundHead.put("School Bus", Integer.valueOf(0));
        	soundHead.put("Mage", Integer.valueOf(R.raw.mage));
        	soundHead.put("Mermaid", Integer.valueOf(0));
        	soundHead.put("MotherInLaw", Integer.valueOf(R.raw.motherinlaw));
        	soundHead.put("Mummy", Integer.valueOf(0));
        	soundHead.put("Ninja", Integer.valueOf(R.raw.ninja));
        	soundHead.put("Ogre", Integer.valueOf(0));
        	soundHead.put("Broccoli", Integer.valueOf(R.raw.broccoli));
        	soundHead.put("Samurai", Integer.valueOf(R.raw.samurai));
        	soundHead.put("Skeleton", Integer.valueOf(R.raw.skeleton));
        	soundHead.put("Golem", Integer.valueOf(0));
        	soundHead.put("Sorceress", Integer.valueOf(R.raw.sorceress));
        	soundHead.put("Gorgon", Integer.valueOf(R.raw.gargon));
        	soundHead.put("TrafficWarden", Integer.valueOf(0));
        	soundHead.put("T-Rex", Integer.valueOf(R.raw.trex));
        	soundHead.put("Monkey", Integer.valueOf(0));
        	soundHead.put("Unicorn", Integer.valueOf(R.raw.unicorn));
        	soundHead.put("Vampire", Integer.valueOf(0));
            soundHead.put("Orc", Integer.valueOf(R.raw.orc));
            soundHead.put("Warrior", Integer.valueOf(R.raw.warrior));
        	soundHead.put("Werewolf", Integer.valueOf(0));
            soundHead.put("Serv-Bot", Integer.valueOf(R.raw.servbot));
            soundHead.put("Sorcerer", Integer.valueOf(R.raw.sorcerer));
        	soundHead.put("Black Knight", Integer.valueOf(R.raw.darkknight));
        	
        }

        // For example, "Elf" returns R.raw.elf, "Minotaur" returns its stored 0, and an unknown
        // name such as "Cyclops" returns 0 from the else branch.
        if (soundHead.containsKey(race)) {
            return soundHead.get(race).intValue();
        } else {
            return 0;
        }
    }

	
}
