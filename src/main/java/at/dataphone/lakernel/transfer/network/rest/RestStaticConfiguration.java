/*
 * Holds a static REST timeout constant of five seconds, in milliseconds.
 */
package at.dataphone.lakernel.transfer.network.rest;

public class RestStaticConfiguration {
	
	// ################# General ############### //
	public static final int initialTimeoutMs = 5_000;
	
}
