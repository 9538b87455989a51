/*
 * Replacement for the android-xmlrpc client class, which no package registry serves: only the two
 * members the app calls, handed on to the served XML-RPC client fr.turri:aXMLRPC. A struct comes
 * back as a Map.
 */
package org.xmlrpc.android;

import java.net.MalformedURLException;
import java.net.URI;

import de.timroes.axmlrpc.XMLRPCException;

public class XMLRPCClient {

	private final URI uri;

	public XMLRPCClient(URI uri) {
		this.uri = uri;
	}

	/**
	 * Errors surface as aXMLRPC's XMLRPCException, not android-xmlrpc's own
	 * org.xmlrpc.android.XMLRPCException.
	 */
	public Object call(String method, Object[] params) throws XMLRPCException, MalformedURLException {
		return new de.timroes.axmlrpc.XMLRPCClient(uri.toURL()).call(method, params);
	}
}
