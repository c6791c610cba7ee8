package com.brarinia.googleanalyticsme.io;

import com.brarinia.googleanalyticsme.util.StringUtil;

import java.io.IOException;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

/**
 * Http connector.
 */
public final class HttpConnector {

	private HttpConnector() {}
	
	/**
	 * Opens the HTTP communication from given URL.
	 * 
	 * @param url URL connection address. 
	 * 
	 * @return {@link HttpConnection}
	 * 
	 * @throws IllegalArgumentException if url is <code>null</code> or empty.
	 * @throws IOException if the connection cannot be opened.
	 */
	public static HttpConnection open( String url ) throws IOException {
		// Null and empty URLs are both rejected here, before any connection is attempted.
		if ( StringUtil.isEmpty( url ) ) {
			throw new IllegalArgumentException( "URL must not be empty." );
		}

		// The cast assumes the opened connection is an HttpConnection; any other connection type
		// fails here with a ClassCastException.
		return ( HttpConnection ) Connector.open( url );
	}
}
