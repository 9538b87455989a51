/*
 * Base for server replies, keeping the accepted element's raw text.
 */
package com.velsavia.android.barcodebeasties.comms;

class Response {
	private String request_accepted;

	private static final String ACCEPTED = "YES";
	private static final String DECLINED = "NO";
	
	public void setAccepted(String answer) {
		this.request_accepted = answer;
	}
	
	public boolean isAccepted() {
		// Only YES, in any letter case, counts; null or other text means not accepted.
		return request_accepted == null? false : request_accepted.equalsIgnoreCase(ACCEPTED);
	}
}
