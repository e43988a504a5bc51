/*
 * Callback that receives an operation's outcome: a success flag, message, details and typed result
 * data.
 */
package at.dataphone.lakernel.transfer.network;

public interface INetworkResponseListener<U> {
	
	public void onFinish(boolean isSuccess, String message, String details, U data);
	
}
