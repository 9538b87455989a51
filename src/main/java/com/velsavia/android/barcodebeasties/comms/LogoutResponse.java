package com.velsavia.android.barcodebeasties.comms;

/**
 * Carries no fields; only its type marks a logout reply.
 */
final class LogoutResponse extends Response
{
	/* No data at the moment */
}
