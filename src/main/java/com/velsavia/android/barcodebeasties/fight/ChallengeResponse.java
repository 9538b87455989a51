package com.velsavia.android.barcodebeasties.fight;

/**
 * Response to a battle challenge: the battle id and the ids of both battlers.
 */
public class ChallengeResponse {
	
	public String getBattle_id() {
		return battle_id;
	}

	public void setBattle_id(String battleId) {
		battle_id = battleId;
	}

	public String getBattler_1() {
		return battler_1;
	}

	public void setBattler_1(String battler_1) {
		this.battler_1 = battler_1;
	}

	public String getBattler_2() {
		return battler_2;
	}

	public void setBattler_2(String battler_2) {
		this.battler_2 = battler_2;
	}

	/**
	 * All three ids start as empty strings, so the getters return null only after a setter was
	 * given null.
	 */
	private String battle_id = "", battler_1 = "", battler_2 = "";
	
	/**
	 * Package-private, so only code in this package can create one.
	 */
	ChallengeResponse() {
		
	}

}
