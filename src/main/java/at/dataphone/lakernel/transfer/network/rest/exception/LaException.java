/*
 * Checked base exception for this kernel, with message-only, message-and-cause, and cause-only
 * constructors.
 */
package at.dataphone.lakernel.transfer.network.rest.exception;

public class LaException extends Exception {

	public LaException(String message) {
		super(message);
	}

	public LaException(String message, Throwable cause) {
		super(message, cause);
	}

	public LaException(Throwable cause) {
		super(cause);
	}

}
