/*
 * Holds the message and access key from an upload response, each stored and returned unchanged.
 */
package com.velsavia.android.barcodebeasties.comms;

final class BattlerUploadResponse extends Response
{
	private String message;
	private String accesskey;

	void setMessage(String message)
	{
		this.message = message;
	}

	String getMessage()
	{
		return this.message;
	}

	void setAccesskey(String accesskey)
	{
		this.accesskey = accesskey;
	}

	String getAccesskey()
	{
		return this.accesskey;
	}
}
