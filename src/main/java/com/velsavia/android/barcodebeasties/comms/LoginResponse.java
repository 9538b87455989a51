/*
 * Holds a login reply's session id and message, plus a flag that records whether registration is
 * required.
 */
package com.velsavia.android.barcodebeasties.comms;

final class LoginResponse extends Response
{
	private String session_id;
	private String message;
	private boolean requires_registration;
	
	void setSessionID(String session_id)
	{
		this.session_id = session_id;
	}
	String getSessionID()
	{
		return this.session_id;
	}
	
	void setMessage(String message)
	{
		this.message = message;
	}
	String getMessage()
	{
		return this.message;
	}

	public boolean requiresRegistration()
	{
		return this.requires_registration;
	}

	/**
	 * Only the exact text "required" sets the flag; any other body leaves it as it was, which is
	 * false unless it was set earlier.
	 */
	public void setRegistrationRequired(String body)
	{
		if(body.equals("required"))
		{
			this.requires_registration = true;
		}
	}
}
