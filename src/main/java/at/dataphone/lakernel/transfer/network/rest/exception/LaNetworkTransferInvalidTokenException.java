/*
 * Checked exception for an invalid transfer token; it extends LaException, so LaException handlers
 * also catch it.
 */
package at.dataphone.lakernel.transfer.network.rest.exception;

public class LaNetworkTransferInvalidTokenException extends LaException {
	
	public LaNetworkTransferInvalidTokenException(String message) {
		super(message);
	}

	public LaNetworkTransferInvalidTokenException(String message, Throwable cause) {
		super(message, cause);
	}

}
