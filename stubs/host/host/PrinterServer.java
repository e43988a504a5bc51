// Stand-in for a network printer (an entry name:ip:port in printer_l4.properties): a TCP listener
// that keeps all text it is sent (UTF-8) and answers nothing. Runs on loopback for tests and the
// start command.
package host;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

public class PrinterServer {

	private final StringBuffer received = new StringBuffer();
	private ServerSocket serverSocket;

	/** Binds to 127.0.0.1 on a free port, accepts connections one after another, returns the port. */
	public int start() throws IOException {
		serverSocket = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
		Thread thread = new Thread(this::acceptLoop, "PrinterServer");
		thread.setDaemon(true);
		thread.start();
		return getPort();
	}

	public int getPort() {
		return serverSocket.getLocalPort();
	}

	/** The host part of the printer entry. */
	public String getIp() {
		return "127.0.0.1";
	}

	public void stop() throws IOException {
		if (serverSocket != null) serverSocket.close();
	}

	/** All text received so far. */
	public String received() {
		return received.toString();
	}

	public void clear() {
		received.setLength(0);
	}

	public String describe() {
		return "Printer stand-in " + getIp() + ":" + (serverSocket != null ? getPort() : "(not started)")
				+ ", " + received.length() + " characters received";
	}

	private void acceptLoop() {
		while (!serverSocket.isClosed()) {
			try (Socket socket = serverSocket.accept();
					Reader in = new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8)) {
				char[] buffer = new char[4096];
				int n;
				while ((n = in.read(buffer)) != -1) {
					received.append(buffer, 0, n);
				}
			} catch (IOException e) {
				// closed by stop(), or the connection broke: keep what came so far
			}
		}
	}

}
