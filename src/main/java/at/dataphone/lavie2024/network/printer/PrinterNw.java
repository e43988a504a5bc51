/*
 * Sends a text payload to a network printer over a plain TCP socket. The connection and the write
 * run in AsyncTask's background step, and the result is handed to the listener in onPostExecute on
 * the UI thread. AsyncTask's default executor is serial, so several print calls queue up one after
 * another.
 */
package at.dataphone.lavie2024.network.printer;

import android.os.AsyncTask;

import at.dataphone.lakernel.log.FLog;
import at.dataphone.lavie2024.network.printer.interfaces.INetworkPrinterListener;

import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.net.Socket;

public class PrinterNw {
	private static final String TAG = "PrinterNw";

	public static void printSocket(final String ip, final int port, final String printData, final INetworkPrinterListener iNetworkPrinterListener) {

		new AsyncTask<Void, Void, Boolean>() {
			private String msg;
			private String msg2;

			@Override
			protected void onPreExecute() {
			}

			@Override
			protected Boolean doInBackground(Void... params) {
				Socket socket = null;
				PrintWriter out = null;
				try {
					// The exceptions that get here come mainly from opening the connection or
					// getting its stream. A connection failure gives false and
					// "Verbindungsfehler.".
					socket = new Socket(ip, port);

					OutputStream outputStream = socket.getOutputStream();
					FLog.i(TAG, String.format("about to call printer [ip %s, portport %s, data %s]", ip, port, printData));
					out = new PrintWriter(outputStream);

					// println adds the platform line separator after the payload, and flush pushes
					// the buffered text out before the socket closes.
					out.println(printData);
					out.flush();

					FLog.i(TAG, String.format("printer success [ip %s, portport %s]", ip, port));

					msg = "Gesendet.";
					msg2 = null;

					return true;
				} catch (Exception e) {
					FLog.e(TAG, String.format("printer [ip %s, portport %s, data %s]", ip, port, printData), e);
					msg = "Verbindungsfehler.";
					msg2 = null;
					return false;
				} finally {
					// Closing the writer also closes the socket's stream, and socket.close is
					// still called so the socket is released when no writer was created.
					if (out != null) {
						out.close();
					}
					if (socket != null) {
						try {
							socket.close();
						} catch (IOException e) {
							FLog.e(TAG, "unable to close printer socket.", e);
						}
					}
				}
			}

			@Override
			protected void onProgressUpdate(Void... params) {
			}

			@Override
			protected void onPostExecute(Boolean result) {
				// msg and msg2 were set in doInBackground, and AsyncTask makes them visible on
				// this thread.
				if (result) {
					iNetworkPrinterListener.onFinish(true, msg, msg2);
				} else {
					iNetworkPrinterListener.onFinish(false, msg, msg2);
				}
			}
		}.execute();
	}
}
