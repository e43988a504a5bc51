/*
 * Reports a print job's success, a short message and optional details.
 */
package at.dataphone.lavie2024.network.printer.interfaces;

public interface INetworkPrinterListener {
	void onFinish(final boolean success, final String message, final String details);
}
