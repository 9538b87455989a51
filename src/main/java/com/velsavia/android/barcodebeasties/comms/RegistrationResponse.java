/*
 * Registration reply: the inherited accepted flag plus the server's message text.
 */
package com.velsavia.android.barcodebeasties.comms;

final class RegistrationResponse extends Response {
	private String message;

	void setMessage(String message) {
		this.message = message;
	}

	String getMessage() {
		return message;
	}
}
