/*
 * Sends three SOAP requests to the service URL returned by ConfigMain: a logon that yields a
 * numeric user ID, a query that returns the TOBT and TSAT strings for a flight, and an update that
 * writes a TOBT. Each public method first checks connectivity and, when offline, calls its
 * listener at once. Otherwise it builds the envelope by string concatenation, passing text values
 * through xmlEscape, and runs one HTTP POST inside an AsyncTask. The worker thread stores results
 * and a detail message in the task's fields, and onPostExecute hands them to the listener on the
 * main thread. Replies are read with regular expressions and a substring search rather than an XML
 * parser, and every path closes its streams through closeQuietly and disconnects.
 */
package at.dataphone.lavie2024.network.soap;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import at.dataphone.lakernel.configproperties.ConfigMain;
import at.dataphone.lakernel.log.FLog;
import at.dataphone.lakernel.util.AndroidUtil;
import at.dataphone.lavie2024.network.soap.interfaces.INetworkSoapListener;
import at.dataphone.lavie2024.network.soap.interfaces.INetworkSoapListenerTobtTsat;
import at.dataphone.lavie2024.network.soap.interfaces.INetworkSoapListenerUser;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class VieServiceNw {	
	private static final String TAG = VieServiceNw.class.getSimpleName();

	/**
	 * Milliseconds, used for both the connect timeout and the read timeout of every request. A
	 * call can therefore wait up to 5 s to connect and again up to 5 s on each blocking read.
	 */
	private static final int TIMEOUT = 5000;

     /** Namespace constant used for SOAP requests */
 	private static final String NAMESPACE = "http://cdm.viennaairport.com/scanner";
 	private static final String APOS = "\"";
	
	/** Escapes a value for use as XML element text; null is kept so concatenation still yields "null". */
	private static String xmlEscape(String value) {
		// TextUtils.htmlEncode replaces <, >, &, ' and " with entities, so a user name such as a<b
		// is sent as a&lt;b and cannot break the envelope markup.
		return value == null ? null : TextUtils.htmlEncode(value);
	}
	
	/** Closes each non-null stream, ignoring errors on close. */
	private static void closeQuietly(Closeable... closeables) {
		// Takes varargs so callers can pass locals that were never assigned. Nulls are skipped,
		// and a failing close is only logged, so the remaining streams are still closed.
		for (Closeable closeable : closeables) {
			if (closeable != null) {
				try {
					closeable.close();
				} catch (IOException e) {
					FLog.w(TAG, "close failed");
				}
			}
		}
	}
	
	/**
	 * Logs on and reports through the listener, either success with the parsed user ID or failure
	 * with a detail text. Without network the listener is called at once on the caller's thread
	 * with user 0, and no task starts. Otherwise the result arrives later in onPostExecute on the
	 * main thread, so this must be called from the main thread, as AsyncTask requires.
	 */
	public static void doLogon(final String machineIp, final String passWord, final String userName, Context context, final INetworkSoapListenerUser iNetworkSoapListenerUser) {
    	//*** check network ***//
        if(!AndroidUtil.isNetworkAvailable(context)){
        	iNetworkSoapListenerUser.onFinish(false, "Anmeldung am Vie-Scanner-Service fehlgeschlagen.","Keine Netzwerkverbindung.", 0);
        	return;
        } 
        

        //** url ***//
        final String VIEURL = ConfigMain.getVieUrlService();
                
    	// The HTTP exchange runs in doInBackground on a worker thread. msg2 and user are written
    	// there and read in onPostExecute, which AsyncTask runs afterwards on the main thread.
    	AsyncTask<Void, Void, Boolean> asyncTaskVieServiceLogon = new AsyncTask<Void, Void, Boolean>(){
    		// Detail text for the listener. It stays null on success and is set by whichever
    		// branch handles a failure.
    		private String msg2;
    		// Parsed user ID. As an int field it starts at 0 and changes only when one of the two
    		// parse paths succeeds.
    		private int user;

			@Override
			protected void onPreExecute() {
				
			}
			

			@Override
			protected Boolean doInBackground(Void... paramArrayOfVoid) {
				
    			boolean ret = true;
    			String method = "DoLogon";
        		
        		// Each text value is escaped before insertion. A null argument becomes the literal
        		// text null inside the element.
        		final String MACHINE_IP_ELEMENT = "<cdm:MachineIp>" + xmlEscape(machineIp) + "</cdm:MachineIp>";
        		final String PASS_WORD_ELEMENT = "<cdm:PassWord>" + xmlEscape(passWord) + "</cdm:PassWord>";
        		final String USER_NAME_ELEMENT = "<cdm:UserName>" + xmlEscape(userName) + "</cdm:UserName>";
        		
        		// The envelope binds scan to the service namespace and cdm to the data-contract
        		// namespace. The three logon elements sit inside scan:paramLogon in the order
        		// MachineIp, PassWord, UserName.
        		String soap = "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:scan=\"http://cdm.viennaairport.com/scanner\" xmlns:cdm=\"http://schemas.datacontract.org/2004/07/CDM.Interfaces.Scanner\"><soapenv:Header/><soapenv:Body><scan:DoLogon><scan:paramLogon>"
    					+ MACHINE_IP_ELEMENT + PASS_WORD_ELEMENT + USER_NAME_ELEMENT + "</scan:paramLogon></scan:DoLogon></soapenv:Body></soapenv:Envelope>";
        		// request as logged, without the password
        		final String SOAP_LOG = soap.replace(PASS_WORD_ELEMENT, "<cdm:PassWord>***</cdm:PassWord>");

        		// The SOAPAction header is the interface action path plus the operation name, here
        		// ending in /DoLogon.
        		final String SOAP_ACTION = "http://cdm.viennaairport.com/scanner/IScannerService/" + method;
        		// Expands to <DoLogonResult>(.+?)</DoLogonResult>. The lazy group stops at the
        		// first closing tag, so for ...<DoLogonResult>42</DoLogonResult>... group 1 is 42.
        		final String PATTERN_USER = "<" + method + "Result>(.+?)</" + method + "Result>";
        		
				FLog.v(TAG, String.format("method %s, soap-action %s, url %s", method, SOAP_ACTION, VIEURL));
				
				// Declared outside the try so the finally block can release whatever was opened
				// before a failure.
				HttpURLConnection 	httpURLConnection 	= null;
				InputStream 		inputStream			= null;
				BufferedReader		bufferedReader		= null;
				OutputStream		outputStream		= null;
				
				try {
					//new HTTP connection
					httpURLConnection = (HttpURLConnection)(new URL(VIEURL)).openConnection();
					
					//set request message and headers
					httpURLConnection.addRequestProperty("SOAPAction", SOAP_ACTION);
					httpURLConnection.addRequestProperty("Content-Type", "text/xml; charset=utf-8");
					// Counts the bytes of the same default-charset encoding that is written below,
					// so the header matches the body length.
					httpURLConnection.addRequestProperty("Content-Length", "" + soap.getBytes().length);
					
					//set timeouts
					httpURLConnection.setConnectTimeout(TIMEOUT);
					httpURLConnection.setReadTimeout(TIMEOUT);
					
					//set various parameters
					httpURLConnection.setUseCaches(false);
					httpURLConnection.setDoInput(true);
					// setDoOutput(true) makes HttpURLConnection send a POST with a body. Without
					// it, getOutputStream would throw a ProtocolException.
					httpURLConnection.setDoOutput(true);
					
					FLog.v(TAG, String.format("method %s, about to send request", method));
					FLog.v(TAG, String.format("method %s, Request message: %s", method,SOAP_LOG));
					
					//write soap
					outputStream = new BufferedOutputStream(httpURLConnection.getOutputStream());
					outputStream.write(soap.getBytes());
					outputStream.flush();
					outputStream.close();
					
					FLog.v(TAG, String.format("method %s, about to get response", method));
                    // getInputStream throws an IOException for HTTP error statuses. A SOAP fault
                    // returned with status 500 therefore goes to the IOException branch rather
                    // than to parsing.
                    inputStream = httpURLConnection.getInputStream();
                    if(inputStream == null){
                    	FLog.e(TAG, String.format("method %s, resopnse inputStream is null", method));
                    }
                    
                    // InputStreamReader decodes the reply with the platform default charset.
                    bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
                    // read from inputStream
                    String line = null;
                    StringBuffer response = new StringBuffer();
                    // readLine drops line breaks, so a multi-line reply is joined into one string.
                    // The patterns below use . and never need to match across a newline.
                    while((line = bufferedReader.readLine()) != null){
                        response.append(line);
                    }
                    bufferedReader.close();
                    String responseStr = response.toString();
                    
                    FLog.v(TAG, String.format("method %s, Response message: %s", method,responseStr));
                    
                   // Response message: <s:Envelope xmlns:s="http://schemas.xmlsoap.org/soap/envelope/"><s:Body><DoLogonResponse xmlns="http://cdm.viennaairport.com/scanner"><DoLogonResult>36986</DoLogonResult></DoLogonResponse></s:Body></s:Envelope>
                   // save user
                    Matcher m = Pattern.compile(PATTERN_USER).matcher(responseStr);
    				FLog.v(TAG, String.format("method %s, find pattern user: %s", method, PATTERN_USER));
    				if (m.find()) {
    					String SOAP_USER = m.group(1);
    					FLog.v(TAG, String.format("method %s, pattern match user: %s", method, SOAP_USER));
    					// Integer.parseInt accepts only an optional sign and digits. A value such
    					// as 42 parses, while surrounding blanks or a number beyond int range
    					// throw a NumberFormatException, which is handled below.
    					user = Integer.parseInt(SOAP_USER);
	    				FLog.v(TAG, String.format("method %s, int value user: %s", method, user));
    				}else{
    					FLog.e(TAG, String.format("method %s, match user not found", method));
    					
    					//  ***fallback*** parsing                    					
    					FLog.w(TAG, String.format("method %s, try to parse for user", method));
    					// Covers replies where the tag carries a prefix or attributes, which the
    					// exact pattern misses. For <a:DoLogonResult>42</a:DoLogonResult>, begin
    					// points at the opening tag name and end at the closing one. The substring
    					// is then DoLogonResult>42</a:, and >(.+?)</ finds 42.
    					final String PATTERN_PARSE_BEGIN	= "DoLogonResult";
    					final String PATTERN_PARSE_END 		= "DoLogonResult";
    					final String PATTERN_PARSE_BETWEEN	= ">(.+?)<" + "/";
    					
    					int begin	= responseStr.indexOf(PATTERN_PARSE_BEGIN);
        				int end		= responseStr.lastIndexOf(PATTERN_PARSE_END);
        				// If the tag name is absent, both indices are -1 and substring throws a
        				// StringIndexOutOfBoundsException, which reaches the generic Exception
        				// branch. If the name occurs only once, begin equals end, the substring is
        				// empty, and the search below fails.
        				String responseParsingSubStr = responseStr.substring(begin, end);
        				FLog.w(TAG, String.format("method %s, try to parse for user in substring: %s", method,responseParsingSubStr));
        				
        				
        				FLog.v(TAG, String.format("method %s, find pattern user: %s", method, PATTERN_PARSE_BETWEEN));
        				m = Pattern.compile(PATTERN_PARSE_BETWEEN).matcher(responseParsingSubStr);
        				if(m.find()){
        					String SOAP_USER = m.group(1);
        					FLog.v(TAG, String.format("method %s, pattern match user: %s", method, SOAP_USER));
        					
	        				user = Integer.parseInt(SOAP_USER);
	        				FLog.v(TAG, String.format("method %s, int value user: %s", method, user));
        				}else{
        					FLog.e(TAG, String.format("method %s, parse for user not found", method));
        					// The generic branch turns this into the detail text [error parsing
        					// user.].
        					throw new Exception("error parsing user.");
        				}
    				}
    		
					
                    	
				}catch (SocketTimeoutException e) {
					FLog.e(TAG, String.format("method %s, SocketTimeoutException: [%s]", method,(!TextUtils.isEmpty(e.getMessage()))?e.getMessage():e.toString()), e);
					ret = false;
					// The detail is the exception message, or its toString when the message is
					// null or empty. A timeout with message X gives [SocketTimeoutException: X].
					this.msg2 = "[SocketTimeoutException: " + ((!TextUtils.isEmpty(e.getMessage()))?e.getMessage():e.toString()) + "]";					
				} catch (ProtocolException e) {
					FLog.e(TAG, String.format("method %s, ProtocolException: [%s]", method,(!TextUtils.isEmpty(e.getMessage()))?e.getMessage():e.toString()), e);
					ret = false;
					this.msg2 = "[ProtocolException: " + ((!TextUtils.isEmpty(e.getMessage()))?e.getMessage():e.toString()) + "]";
				} catch (IOException e) {
					FLog.e(TAG, String.format("method %s, IOException: [%s]", method,(!TextUtils.isEmpty(e.getMessage()))?e.getMessage():e.toString()), e);
					ret = false;
					this.msg2 = "[IOException: " + ((!TextUtils.isEmpty(e.getMessage()))?e.getMessage():e.toString()) + "]";
				} catch (NumberFormatException e){
					FLog.e(TAG, String.format("method %s, NumberFormatException: [%s]", method,(!TextUtils.isEmpty(e.getMessage()))?e.getMessage():e.toString()), e);
					ret = false;
					this.msg2 = "[NumberFormatException: " + ((!TextUtils.isEmpty(e.getMessage()))?e.getMessage():e.toString()) + "]";
				} catch (Exception e) {
					FLog.e(TAG, String.format("method %s, Exception: [%s]", method,(!TextUtils.isEmpty(e.getMessage()))?e.getMessage():e.toString()), e);
					String msg = (!TextUtils.isEmpty(e.getMessage())) ? e.getMessage() : e.toString();
					ret = false;
					// Unlike the branches above, this uses getMessage directly, so an exception
					// without a message yields [null].
					this.msg2 = "[" + e.getMessage() + "]";
				} finally {
					// Runs on success and failure alike. On the normal path the reader and output
					// stream are already closed, and under the Closeable contract a second close
					// has no effect.
					closeQuietly(bufferedReader, inputStream, outputStream);
					if (httpURLConnection != null) {
						httpURLConnection.disconnect();
					}
				}

    			return ret;
    		}
			
			@Override
    		protected void onPostExecute(Boolean result) {
    			// The background step can succeed and still return the value -1. That case goes to
    			// the failure branch with msg2 null and user -1.
    			if(result && user != -1){
    				 FLog.v(TAG, String.format("method %s, finish with erg: %s", "DoLogon", true));
    				 iNetworkSoapListenerUser.onFinish(result, "Angemeldet", this.msg2, this.user);
    			}else{
	    			 FLog.v(TAG, String.format("method %s, finish with erg: %s", "DoLogon", false));
	    			 // For every other failure, user is still 0 here, because no path assigns it
	    			 // unless the parse succeeds and nothing can fail after that.
	    			 iNetworkSoapListenerUser.onFinish(false, "Anmeldung am Vie-Scanner-Service fehlgeschlagen.", this.msg2, this.user);
    			}
    		}	
			
			@Override
        	protected void onProgressUpdate(Void... values) {
			}


			
    	};
    	// Returns before any network work is done; the outcome arrives only through the listener.
    	asyncTaskVieServiceLogon.execute();	
	}
	
	/**
	 * Fetches the TOBT and TSAT for one flight, sending the flight parameters and the logon
	 * credentials in the same request. Failure is reported with null for both values. Success
	 * passes them as the raw text found in the reply, without date parsing.
	 */
	public static void getData(final Date flightDate, final String flightNumber, final int userID, final String machineIp, final String passWord, final String userName, Context context, final INetworkSoapListenerTobtTsat iNetworkSoapListenerTobtTsat) {
    	//*** check network ***//
        if(!AndroidUtil.isNetworkAvailable(context)){
        	iNetworkSoapListenerTobtTsat.onFinish(false, "","Keine Netzwerkverbindung.",null,null);
        	return;
        } 
        

        //** url ***//
        final String VIEURL = ConfigMain.getVieUrlService();
            
    	// As in doLogon, the fields below are filled on the worker thread and read in
    	// onPostExecute on the main thread.
    	AsyncTask<Void, Void, Boolean> asyncTaskScannerService = new AsyncTask<Void, Void, Boolean>(){
    		//return values
    		private String msg2;
    		// Raw element text between the TOBT tags, set by either the exact match or the
    		// substring search.
    		private String tobt;
    		// Raw element text between the TSAT tags. There is one extra case: an empty string
    		// when the reply holds a self-closing TSAT element.
    		private String tsat;

			@Override
			protected void onPreExecute() {
				
			}

			@Override
			protected Boolean doInBackground(Void... paramArrayOfVoid) {
    			boolean ret = true;
    			String method = "GetData";
        		
        		// No time zone is set, so the flight date is formatted in the device's default
        		// zone, unlike in setTobt. The text has no zone suffix.
        		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
				String flightDateStr = sdf.format(flightDate);

				// The formatted date holds only digits, dashes, colons and T, so it goes in
				// without escaping. The int user ID is inserted as decimal text.
				final String FLIGHT_DATE_ELEMENT = "<cdm:FlightDate>" + flightDateStr + "</cdm:FlightDate>";
        		final String FLIGHT_NUMBER_ELEMENT = "<cdm:FlightNumber>" + xmlEscape(flightNumber) + "</cdm:FlightNumber>";
        		final String USER_ID_ELEMENT = "<cdm:UserID>" + userID + "</cdm:UserID>";
        		final String MACHINE_IP_ELEMENT = "<cdm:MachineIp>" + xmlEscape(machineIp) + "</cdm:MachineIp>";
        		final String PASS_WORD_ELEMENT = "<cdm:PassWord>" + xmlEscape(passWord) + "</cdm:PassWord>";
        		final String USER_NAME_ELEMENT = "<cdm:UserName>" + xmlEscape(userName) + "</cdm:UserName>";

        		
        		// The operation carries two parameter blocks: paramGetData with date, flight
        		// number and user ID, then paramLogon with the same credential elements as in
        		// doLogon.
        		String soap = "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:scan=\"http://cdm.viennaairport.com/scanner\" xmlns:cdm=\"http://schemas.datacontract.org/2004/07/CDM.Interfaces.Scanner\"><soapenv:Header/><soapenv:Body><scan:GetData><scan:paramGetData>"
    					+ FLIGHT_DATE_ELEMENT + FLIGHT_NUMBER_ELEMENT + USER_ID_ELEMENT +"</scan:paramGetData>"
    					+ "<scan:paramLogon>"
    					+ MACHINE_IP_ELEMENT + PASS_WORD_ELEMENT + USER_NAME_ELEMENT + "</scan:paramLogon></scan:GetData></soapenv:Body></soapenv:Envelope>";
        		// request as logged, without the password
        		final String SOAP_LOG = soap.replace(PASS_WORD_ELEMENT, "<cdm:PassWord>***</cdm:PassWord>");

            	// Logging is wrapped so that a failure in the logger cannot stop the request.
            	try{
            		FLog.v(TAG, String.format("DOrequest String = %s", SOAP_LOG));
            	}catch(Exception e){
            		FLog.e(TAG, String.format("DOrequest log failed"), e);
            	}
        		final String SOAP_ACTION = "http://cdm.viennaairport.com/scanner/IScannerService/" + method;
        		// Both patterns require the a: prefix seen in the sample reply below. Elements
        		// with another prefix are caught by the substring searches further down.
        		final String PATTERN_TOBT = "<a:TOBT>(.+?)</a:TOBT>";
        		final String PATTERN_TSAT = "<a:TSAT>(.+?)</a:TSAT>";
        		
				FLog.v(TAG, String.format("method %s, soap-action %s, url %s", method, SOAP_ACTION, VIEURL));
				
				HttpURLConnection 	httpURLConnection 	= null;
				InputStream 		inputStream			= null;
				BufferedReader		bufferedReader		= null;
				OutputStream		outputStream		= null;
				
				try {
					//new HTTP connection
					httpURLConnection = (HttpURLConnection)(new URL(VIEURL)).openConnection();
					
					//set request message and headers
					httpURLConnection.addRequestProperty("SOAPAction", SOAP_ACTION);
					httpURLConnection.addRequestProperty("Content-Type", "text/xml; charset=utf-8");
					httpURLConnection.addRequestProperty("Content-Length", "" + soap.getBytes().length);
					
					//set timeouts
					httpURLConnection.setConnectTimeout(TIMEOUT);
					httpURLConnection.setReadTimeout(TIMEOUT);
					
					//set various parameters
					httpURLConnection.setUseCaches(false);
					httpURLConnection.setDoInput(true);
					httpURLConnection.setDoOutput(true);
					
					FLog.v(TAG, String.format("method %s, about to send request", method));
					FLog.v(TAG, String.format("method %s, Request message: %s", method,SOAP_LOG));
					
					//write soap
					outputStream = new BufferedOutputStream(httpURLConnection.getOutputStream());
					outputStream.write(soap.getBytes());
					outputStream.flush();
					outputStream.close();
					
					
					FLog.v(TAG, String.format("method %s, about to get response", method));
                    inputStream = httpURLConnection.getInputStream();
                    if(inputStream == null){
                    	FLog.e(TAG, String.format("method %s, resopnse inputStream is null", method));
                    }

                    bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
                    // read from inputStream
                    String line = null;
                    StringBuffer response = new StringBuffer();
                    while((line = bufferedReader.readLine()) != null){
                        response.append(line);
                    }
                    bufferedReader.close();
                    String responseStr = response.toString();
                    
                    FLog.v(TAG, String.format("method %s, Response message: %s", method,responseStr));
                    
                    Matcher m = null;
                   // Response message: <s:Envelope xmlns:s="http://schemas.xmlsoap.org/soap/envelope/"><s:Body><GetDataResponse xmlns="http://cdm.viennaairport.com/scanner"><GetDataResult xmlns:a="http://schemas.datacontract.org/2004/07/CDM.Interfaces.Scanner" xmlns:i="http://www.w3.org/2001/XMLSchema-instance"><a:FlightNumber>1L563</a:FlightNumber><a:pax>  109</a:pax><a:Returncode>0</a:Returncode><a:ReturnMessage/><a:TOBT>2014-06-04T18:35:00</a:TOBT><a:TSAT>2014-06-04T18:35:00</a:TSAT><a:pax_bus>0  </a:pax_bus></GetDataResult></GetDataResponse></s:Body></s:Envelope>
					// save tobt
                    m = Pattern.compile(PATTERN_TOBT).matcher(responseStr);
    				FLog.v(TAG, String.format("method %s, find pattern tobt: %s", method, PATTERN_TOBT));
    				if (m.find()) {
    					this.tobt = m.group(1);
	    				FLog.v(TAG, String.format("method %s, pattern match tobt: %s", method, this.tobt));
	    				FLog.v(TAG, String.format("method %s, string value tobt: %s", method, this.tobt));
    				}else{
    					FLog.e(TAG, String.format("method %s, match tobt not found", method));
    					
    					//  ***fallback*** parsing                    					
    					FLog.w(TAG, String.format("method %s, try to parse for tobt", method));
    					// Uses the same substring technique as doLogon. For <b:TOBT>T1</b:TOBT>
    					// the substring is TOBT>T1</b: and >(.+?)</ yields T1. For an empty pair
    					// the substring is TOBT></a: and nothing matches.
    					final String PATTERN_PARSE_BEGIN	= "TOBT";
    					final String PATTERN_PARSE_END 		= "TOBT";
    					final String PATTERN_PARSE_BETWEEN	= ">(.+?)<" + "/";
    					
    					int begin	= responseStr.indexOf(PATTERN_PARSE_BEGIN);
        				int end		= responseStr.lastIndexOf(PATTERN_PARSE_END);
        				// A reply without the text TOBT gives indices of -1, and substring throws
        				// into the generic Exception branch.
        				String responseParsingSubStr = responseStr.substring(begin, end);
        				FLog.w(TAG, String.format("method %s, try to parse for tobt in substring: %s", method,responseParsingSubStr));
        				FLog.v(TAG, String.format("method %s, find pattern tobt: %s", method, PATTERN_PARSE_BETWEEN));
        				m = Pattern.compile(PATTERN_PARSE_BETWEEN).matcher(responseParsingSubStr);
        				if(m.find()){
        					String SOAP_TOBT = m.group(1);
	        				FLog.v(TAG, String.format("method %s, pattern match tobt: %s", method, SOAP_TOBT));
        					this.tobt = SOAP_TOBT;
	        				FLog.v(TAG, String.format("method %s, string value tobt: %s", method, this.tobt));
        				}else{
        					FLog.e(TAG, String.format("method %s, parse for tobt not found", method));
        					// A missing or empty TOBT aborts the whole call here, before TSAT is
        					// examined.
        					throw new Exception("error parsing tobt.");
        				}
    				}
    		
  
    	        // save tsat
    				m = Pattern.compile(PATTERN_TSAT).matcher(responseStr);
					FLog.v(TAG, String.format("method %s, find pattern tsat: %s", method, PATTERN_TSAT));
					if (m.find()) {
						this.tsat = m.group(1);
						FLog.v(TAG, String.format("method %s, pattern match tsat: %s", method, this.tsat));
						FLog.v(TAG, String.format("method %s, string value tsat: %s", method, this.tsat));
    				}else{
    					FLog.e(TAG, String.format("method %s, match tsat not found", method));
    					
    					//  ***fallback*** parsing                    					
    					FLog.w(TAG, String.format("method %s, try to parse for tsat", method));
    					final String PATTERN_PARSE_BEGIN	= "TSAT";
    					final String PATTERN_PARSE_END 		= "TSAT";
    					final String PATTERN_PARSE_BETWEEN	= ">(.+?)<" + "/";
    					
    					int begin	= responseStr.indexOf(PATTERN_PARSE_BEGIN);
        				int end		= responseStr.lastIndexOf(PATTERN_PARSE_END);
        				// When TSAT appears only once, as in a self-closing element, begin equals
        				// end and the substring is empty. The search then fails and the default
        				// check below decides.
        				String responseParsingSubStr = responseStr.substring(begin, end);
        				FLog.w(TAG, String.format("method %s, try to parse for tsat in substring: %s", method,responseParsingSubStr));
        				FLog.v(TAG, String.format("method %s, find pattern tsat: %s", method, PATTERN_PARSE_BETWEEN));
        				m = Pattern.compile(PATTERN_PARSE_BETWEEN).matcher(responseParsingSubStr);
        				if(m.find()){
        					String SOAP_TSAT = m.group(1);
        					FLog.v(TAG, String.format("method %s, pattern match tsat: %s", method, SOAP_TSAT));
        					this.tsat = SOAP_TSAT;
        					FLog.v(TAG, String.format("method %s, string value tsat: %s", method, this.tsat));
        				}else{
        					FLog.e(TAG, String.format("method %s, parse for tsat not found", method));
        					//check for default <TSAT/><    - leave empty if found instead of throwing
        					final String PATTERN_DEFAULT = "TSAT/><"; 
        					if (responseStr.contains(PATTERN_DEFAULT)) {
	        					FLog.w(TAG, String.format("method %s, default pattern found: %s", method, PATTERN_DEFAULT));
	        					FLog.w(TAG, String.format("method %s, set tsat to null", method));
	        					// The value is empty rather than null. onPostExecute treats both
	        					// alike and reports failure, so this branch only changes the
	        					// detail text from the parse error to null.
	        					this.tsat = "";
	        					FLog.v(TAG, String.format("method %s, pattern match tsat: %s", method, this.tsat));
	        					FLog.v(TAG, String.format("method %s, string value tsat: %s", method, this.tsat));
        					}else{
        						//if default not found
	        					throw new Exception("error parsing tsat.");
        					}
        				}
    				}
    				
                    
				}catch (SocketTimeoutException e) {
					FLog.e(TAG, String.format("method %s, SocketTimeoutException: [%s]", method,(!TextUtils.isEmpty(e.getMessage()))?e.getMessage():e.toString()), e);
					ret = false;
					this.msg2 = "[SocketTimeoutException: " + ((!TextUtils.isEmpty(e.getMessage()))?e.getMessage():e.toString()) + "]";					
				} catch (ProtocolException e) {
					FLog.e(TAG, String.format("method %s, ProtocolException: [%s]", method,(!TextUtils.isEmpty(e.getMessage()))?e.getMessage():e.toString()), e);
					ret = false;
					this.msg2 = "[ProtocolException: " + ((!TextUtils.isEmpty(e.getMessage()))?e.getMessage():e.toString()) + "]";
				} catch (IOException e) {
					FLog.e(TAG, String.format("method %s, IOException: [%s]", method,(!TextUtils.isEmpty(e.getMessage()))?e.getMessage():e.toString()), e);
					ret = false;
					this.msg2 = "[IOException: " + ((!TextUtils.isEmpty(e.getMessage()))?e.getMessage():e.toString()) + "]";
				} catch (NumberFormatException e){
					FLog.e(TAG, String.format("method %s, NumberFormatException: [%s]", method,(!TextUtils.isEmpty(e.getMessage()))?e.getMessage():e.toString()), e);
					ret = false;
					this.msg2 = "[NumberFormatException: " + ((!TextUtils.isEmpty(e.getMessage()))?e.getMessage():e.toString()) + "]";
				} catch (Exception e) {
					FLog.e(TAG, String.format("method %s, Exception: [%s]", method,(!TextUtils.isEmpty(e.getMessage()))?e.getMessage():e.toString()), e);
					String msg = (!TextUtils.isEmpty(e.getMessage())) ? e.getMessage() : e.toString();
					ret = false;
					this.msg2 = "[" + e.getMessage() + "]";
				} finally {
					closeQuietly(bufferedReader, inputStream, outputStream);
					if (httpURLConnection != null) {
						httpURLConnection.disconnect();
					}
				}

    			return ret;
    		}
			
			@Override
    		protected void onPostExecute(Boolean result) {
				// The non-short-circuit | evaluates every operand. The call counts as failed if
				// the task failed or if either value is null or empty, and then both values are
				// passed as null.
				if(!result | TextUtils.isEmpty(this.tobt) | (TextUtils.isEmpty(this.tsat))){
    				 FLog.v(TAG, String.format("method %s, finish with erg: %s", "GetData", false));
    				 iNetworkSoapListenerTobtTsat.onFinish(false, "", this.msg2,null ,null);
    			}else{
	    			 FLog.v(TAG, String.format("method %s, finish with erg: %s", "GetData", true));
	    			 // msg2 is null here, since every branch that sets it also sets ret to false.
	    			 iNetworkSoapListenerTobtTsat.onFinish(result, "", this.msg2, this.tobt, this.tsat);
    			}
    		}	
			
			@Override
        	protected void onProgressUpdate(Void... values) {
			}
    	};
    	asyncTaskScannerService.execute();	
	}
	
	
	/**
	 * Sends SetTOBT. Success only means the request was written and a non-error status line was
	 * read; the response body is never parsed.
	 */
	public static void setTobt(final Date flightDate, final String flightIdentifier, final Date tobt, final int tobtStatus, final int userID, final String machineIp, final String passWord, final String userName, Context context, final INetworkSoapListener iNetworkSoapListener) {
    	//*** check network ***//
        if(!AndroidUtil.isNetworkAvailable(context)){
        	// Without network the listener is called synchronously and no request is made.
        	iNetworkSoapListener.onFinish(false, "","Keine Netzwerkverbindung.");
        	return;
        } 
        

        //** url ***//
        final String VIEURL = ConfigMain.getVieUrlService();
            
    	// The only result field is msg2. Success is decided in doInBackground from the HTTP
    	// status, not from the reply body.
    	AsyncTask<Void, Void, Boolean> asyncTaskScannerService = new AsyncTask<Void, Void, Boolean>(){
    		//return values
    		private String msg2;

			@Override
			protected void onPreExecute() {
			}

			@Override
			protected Boolean doInBackground(Void... paramArrayOfVoid) {
    			boolean ret = true;
    			String method = "SetTOBT";				
				
        		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        		// UTC applies to both values below, so tobt and flightDate are sent as UTC clock
        		// times without a zone suffix. A Date shown as 20:35 on a device two hours ahead
        		// of UTC is written with 18:35:00.
        		sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
				String tobtStr = sdf.format(tobt);
				String flightDateStr = sdf.format(flightDate);

				final String FLIGHT_DATE_ELEMENT 		= "<cdm:FlightDate>" + flightDateStr + "</cdm:FlightDate>";
        		// Only the identifier and the credential strings need escaping. The dates are
        		// fixed-pattern text, and tobtStatus and userID are ints written as decimal text.
        		final String FLIGHT_IDENTIFIER_ELEMENT 	= "<cdm:FlightIdentifier>" + xmlEscape(flightIdentifier) + "</cdm:FlightIdentifier>";

        		final String TOBT_ELEMENT = "<cdm:TOBT>" + tobtStr + "</cdm:TOBT>";
        		final String TOBT_STATUS_ELEMENT = "<cdm:TobtStatus>" + tobtStatus + "</cdm:TobtStatus>";
        		final String USER_ID_ELEMENT = "<cdm:UserID>" + userID + "</cdm:UserID>";
        		final String MACHINE_IP_ELEMENT = "<cdm:MachineIp>" + xmlEscape(machineIp) + "</cdm:MachineIp>";
        		final String PASS_WORD_ELEMENT = "<cdm:PassWord>" + xmlEscape(passWord) + "</cdm:PassWord>";
        		final String USER_NAME_ELEMENT = "<cdm:UserName>" + xmlEscape(userName) + "</cdm:UserName>";
        		
        		String soap = "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" xmlns:scan=\"http://cdm.viennaairport.com/scanner\" xmlns:cdm=\"http://schemas.datacontract.org/2004/07/CDM.Interfaces.Scanner\"><soapenv:Header/><soapenv:Body><scan:SetTOBT><scan:paramSetTOBT>"
    					+ FLIGHT_DATE_ELEMENT + FLIGHT_IDENTIFIER_ELEMENT + TOBT_ELEMENT + TOBT_STATUS_ELEMENT + USER_ID_ELEMENT
    					+ "</scan:paramSetTOBT><scan:paramLogon>"
    					+ MACHINE_IP_ELEMENT + PASS_WORD_ELEMENT + USER_NAME_ELEMENT + "</scan:paramLogon></scan:SetTOBT></soapenv:Body></soapenv:Envelope>";
        		// request as logged, without the password
        		final String SOAP_LOG = soap.replace(PASS_WORD_ELEMENT, "<cdm:PassWord>***</cdm:PassWord>");

        		// Logging is wrapped so that a logger failure cannot stop the request.
        		try{
            		FLog.v(TAG, String.format("DOrequest String = %s", SOAP_LOG));
            	}catch(Exception e){
            		FLog.e(TAG, String.format("DOrequest log failed"), e);
            	}
            	
        		final String SOAP_ACTION = "http://cdm.viennaairport.com/scanner/IScannerService/" + method;
        		
				FLog.v(TAG, String.format("method %s, soap-action %s, url %s", method, SOAP_ACTION, VIEURL));
				
				HttpURLConnection 	httpURLConnection 	= null;
				OutputStream		outputStream		= null;
				
				try {
					//new HTTP connection
					httpURLConnection = (HttpURLConnection)(new URL(VIEURL)).openConnection();
					
					//set request message and headers
					httpURLConnection.addRequestProperty("SOAPAction", SOAP_ACTION);
					httpURLConnection.addRequestProperty("Content-Type", "text/xml; charset=utf-8");
					httpURLConnection.addRequestProperty("Content-Length", "" + soap.getBytes().length);
					
					//set timeouts
					httpURLConnection.setConnectTimeout(TIMEOUT);
					httpURLConnection.setReadTimeout(TIMEOUT);
					
					//set various parameters
					httpURLConnection.setUseCaches(false);
					// doInput keeps its default of true, but no input stream is opened; only the
					// status line and headers are read below.
					httpURLConnection.setDoOutput(true);

	                FLog.v(TAG, String.format("method %s, about to open connection", method));
					
                    // All request properties must be set before this point, because changing them
                    // on a connected HttpURLConnection throws an IllegalStateException.
                    httpURLConnection.connect();
                
                    
                    FLog.v(TAG, String.format("method %s, connected", method));
					
					FLog.v(TAG, String.format("method %s, try send Request message: %s", method,SOAP_LOG));
					
					//write soap
					outputStream = new BufferedOutputStream(httpURLConnection.getOutputStream());
					outputStream.write(soap.getBytes());
					outputStream.flush();
					outputStream.close();
					
					FLog.v(TAG, String.format("method %s, done sending Request message", method));
					
		            FLog.v(TAG, String.format("method %s, about to get response code", method));
                    
                    // An HTTP error status sets ret to false; any other code is only logged.
                    int responseCode = httpURLConnection.getResponseCode();
                    FLog.v(TAG, String.format("method %s, response code: %s", method,responseCode));
                    // HTTP_BAD_REQUEST is 400, so any 4xx or 5xx status fails. For example, 500
                    // gives msg2 [HTTP 500], while 200 or a 3xx code leaves ret true and msg2
                    // null.
                    if (responseCode >= HttpURLConnection.HTTP_BAD_REQUEST) {
                    	ret = false;
                    	this.msg2 = "[HTTP " + responseCode + "]";
                    }
                    FLog.v(TAG, String.format("method %s, about to disconnect from connection", method));

                    // Releases the connection on the normal path. The finally block calls
                    // disconnect again on every path, including this one.
                    httpURLConnection.disconnect();

                    FLog.v(TAG, String.format("method %s, disconnect", method));
                    
				}catch (SocketTimeoutException e) {
					FLog.e(TAG, String.format("method %s, SocketTimeoutException: [%s]", method,(!TextUtils.isEmpty(e.getMessage()))?e.getMessage():e.toString()), e);
					ret = false;
					this.msg2 = "[SocketTimeoutException: " + ((!TextUtils.isEmpty(e.getMessage()))?e.getMessage():e.toString()) + "]";					
				} catch (ProtocolException e) {
					FLog.e(TAG, String.format("method %s, ProtocolException: [%s]", method,(!TextUtils.isEmpty(e.getMessage()))?e.getMessage():e.toString()), e);
					ret = false;
					this.msg2 = "[ProtocolException: " + ((!TextUtils.isEmpty(e.getMessage()))?e.getMessage():e.toString()) + "]";
				} catch (IOException e) {
					FLog.e(TAG, String.format("method %s, IOException: [%s]", method,(!TextUtils.isEmpty(e.getMessage()))?e.getMessage():e.toString()), e);
					ret = false;
					this.msg2 = "[IOException: " + ((!TextUtils.isEmpty(e.getMessage()))?e.getMessage():e.toString()) + "]";
				} catch (NumberFormatException e){
					FLog.e(TAG, String.format("method %s, NumberFormatException: [%s]", method,(!TextUtils.isEmpty(e.getMessage()))?e.getMessage():e.toString()), e);
					ret = false;
					this.msg2 = "[NumberFormatException: " + ((!TextUtils.isEmpty(e.getMessage()))?e.getMessage():e.toString()) + "]";
				} catch (Exception e) {
					FLog.e(TAG, String.format("method %s, Exception: [%s]", method,(!TextUtils.isEmpty(e.getMessage()))?e.getMessage():e.toString()), e);
					String msg = (!TextUtils.isEmpty(e.getMessage())) ? e.getMessage() : e.toString();
					ret = false;
					this.msg2 = "[" + e.getMessage() + "]";
				} finally {
					// Only the output stream is tracked, because the response body is never
					// opened.
					closeQuietly(outputStream);
					if (httpURLConnection != null) {
						httpURLConnection.disconnect();
					}
				}

    			return ret;
    		}
			
			@Override
    		protected void onPostExecute(Boolean result) {
    			 FLog.v(TAG, String.format("method %s, finish with erg: %s", "SetTOBT", result));
    			 // result and msg2 go straight to the listener. On success the first message is
    			 // empty and the detail is null.
    			 iNetworkSoapListener.onFinish(result, "", this.msg2);
    		}	
			
			@Override
        	protected void onProgressUpdate(Void... values) {
			}
    	};
    	asyncTaskScannerService.execute();	
	}
	
}
