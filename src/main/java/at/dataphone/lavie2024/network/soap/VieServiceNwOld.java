/*
 * Calls a SOAP scanner service at the URL from ConfigMain.getVieUrlService to log a user on, to
 * fetch a flight's TOBT and TSAT, and to set a TOBT. Each public method returns at once after
 * starting an anonymous AsyncTask. Its doInBackground builds and sends the request and stores the
 * results in the task's own fields. Its onPostExecute then turns those fields into one listener
 * call. The three logon methods differ in how they build the envelope: hand-written escaped XML
 * posted over HttpURLConnection, unescaped XML text handed to ksoap2, or ksoap2 SoapObjects.
 * Failures inside the network try blocks are caught and logged, not thrown, so callers learn of
 * them only through the listener's boolean.
 */
package at.dataphone.lavie2024.network.soap;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import at.dataphone.lakernel.configproperties.ConfigMain;
import at.dataphone.lakernel.log.FLog;
import at.dataphone.lavie2024.network.soap.interfaces.INetworkSoapListener;
import at.dataphone.lavie2024.network.soap.interfaces.INetworkSoapListenerTobtTsat;
import at.dataphone.lavie2024.network.soap.interfaces.INetworkSoapListenerUser;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.MarshalDate;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

@SuppressWarnings("ALL")
public class VieServiceNwOld {

    /**
     * Log tag for every FLog call in this class, taken from the simple class name.
     */
    private static final String TAG = VieServiceNwOld.class.getSimpleName();

    // -- constants and defaults -- //
    private static final String NAMESPACE = "http://cdm.viennaairport.com/scanner";
    /**
     * Timeout in milliseconds given to each HttpTransportSE below, so 5000 is five seconds;
     * doLogon opens its own HttpURLConnection and sets no timeout on it.
     */
    private static final int TIMEOUT = 5000;

    /**
     * Posts a hand-written DoLogon envelope through HttpURLConnection. Success means the whole
     * response body was read without an exception and its DoLogonResult gave the user id.
     */
    public static void doLogon(final String machineIp, final String passWord, final String userName,
                               final Context context, final INetworkSoapListenerUser listener) {

        // Sent as the SOAPAction HTTP header, which SOAP 1.1 uses to name the operation being
        // invoked.
        final String soapAction = NAMESPACE + "/IScannerService/DoLogon";
        // Read once on the calling thread before the task starts, then captured by the task as a
        // final local.
        final String url = ConfigMain.getVieUrlService();

        // execute() queues the task and the method returns immediately. doInBackground runs off
        // the main thread, and its Boolean is handed to onPostExecute on the main thread.
        // AsyncTask expects execute() to be called from the main thread.
        new AsyncTask<Void, Void, Boolean>() {
            // These fields are set on the worker thread and read in onPostExecute. AsyncTask makes
            // writes from doInBackground visible there. user is read from DoLogonResult.
            private int user;
            private String msg2;

            @Override
            protected void onPreExecute() {
            }

            @Override
            protected Boolean doInBackground(Void... params) {
                // Stays false unless every step through parsing the user id completes; each catch
                // below leaves it false.
                boolean ret = false;

                // Each value is escaped before it goes between tags, so a password p&ss is sent as
                // p&amp;ss; a null value comes back null, and string concatenation then writes the
                // text null.
                String machineIpTag = "<cdm:MachineIp>"+xmlEscape(machineIp)+"</cdm:MachineIp>";
                String passWordTag = "<cdm:PassWord>"+xmlEscape(passWord)+"</cdm:PassWord>";
                String userNameTag = "<cdm:UserName>"+xmlEscape(userName)+"</cdm:UserName>";

                // The DoLogon element and its paramLogon wrapper are in NAMESPACE via the scan
                // prefix. The three fields are in the cdm data-contract namespace, in the order
                // MachineIp, PassWord, UserName.
                String body = "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\"" +
                        " xmlns:scan=\"http://cdm.viennaairport.com/scanner\"" +
                        " xmlns:cdm=\"http://schemas.datacontract.org/2004/07/CDM.Interfaces.Scanner\">" +
                        "<soapenv:Header/>" +
                        "<soapenv:Body>" +
                        "<scan:DoLogon>" +
                        "<scan:paramLogon>" + machineIpTag + passWordTag + userNameTag + "</scan:paramLogon>" +
                        "</scan:DoLogon>" +
                        "</soapenv:Body>" +
                        "</soapenv:Envelope>";

                HttpURLConnection urlConnection = null;
                try {
                    URL destinationURL = new URL(url);

                    // openConnection does not connect yet, so the headers and flags below can
                    // still be set; once the connection is made, setting a request property throws
                    // IllegalStateException.
                    urlConnection = (HttpURLConnection) destinationURL.openConnection();

                    // specify http header
                    urlConnection.addRequestProperty("SOAPAction", soapAction);
                    urlConnection.addRequestProperty("Content-Type", "text/xml; charset=utf-8");
                    // Content-Length must count bytes, not characters: a user name Müller is 6
                    // characters but 7 UTF-8 bytes. That is why the length comes from bodyBytes,
                    // the same array that gets written.
                    byte[] bodyBytes = body.getBytes("UTF-8");
                    urlConnection.addRequestProperty("Content-Length", "" + bodyBytes.length);

                    // disable cache
                    urlConnection.setUseCaches(false);

                    // send a POST request
                    urlConnection.setDoInput(true);
                    // With doOutput true, HttpURLConnection turns its default GET into a POST;
                    // doInput true lets the reply be read afterwards.
                    urlConnection.setDoOutput(true);

                    // Open output stream of HTTP connection
                    // to write data
                    OutputStream out = new BufferedOutputStream(urlConnection.getOutputStream());

                    // write request body
                    out.write(bodyBytes);
                    out.flush();
                    // Closing finishes the request body before the reply is requested below.
                    out.close();

                    // Waits for the reply. An HTTP error status, such as the 500 that SOAP 1.1
                    // uses for faults, makes this throw an IOException, so such replies end in the
                    // IOException catch with ret still false.
                    InputStream inputStream = urlConnection.getInputStream();
                    FLog.i(TAG, "Successfull Response code");
                    FLog.i(TAG, "Error Response occured");

                    // log response message
                    BufferedReader rd;
                    rd = new BufferedReader(new InputStreamReader(inputStream));
                    StringBuffer sb = new StringBuffer();
                    String line;
                    while ((line = rd.readLine()) != null)
                    {
                        // readLine strips line breaks, and the lines are rejoined with '\r'. The
                        // regex's dot does not match '\r', so a DoLogonResult value split across
                        // lines would not be found and would give -1.
                        sb.append(line).append('\r');
                    }
                    rd.close();
                    FLog.i(TAG, "Response message:" + sb);

                    // A reply without a DoLogonResult value gives -1, as in the ksoap2 variants;
                    // a value that is not a number ends in the Exception catch.
                    Matcher m = Pattern.compile("<DoLogonResult>(.+?)</DoLogonResult>").matcher(sb);
                    // Example: a reply containing <DoLogonResult>42</DoLogonResult> sets user to
                    // 42. Only the unprefixed tag without attributes matches, so
                    // <a:DoLogonResult>42</a:DoLogonResult> gives -1. A value with a space, such
                    // as " 42", makes parseInt throw.
                    user = Integer.parseInt(m.find() ? m.group(1) : "-1");

                    // Reached once the id has parsed; an id of -1 still returns true here and is
                    // turned into a failure in onPostExecute.
                    ret = true;

                } catch (SocketTimeoutException e) {
                    // SocketTimeoutException and ProtocolException are both IOException
                    // subclasses, so they must be caught above the IOException clause; Java
                    // rejects a subclass catch placed after its superclass as unreachable. On
                    // every catch path ret stays false and user keeps its default 0.
                    FLog.e(TAG, String.format("time SocketTimeoutException: [%s]", new Date().toLocaleString()));
                    FLog.e(TAG, String.format("BaseAspxUpload SocketTimeoutException: [%s]", e.toString()));
                } catch (ProtocolException e) {
                    FLog.e(TAG, String.format("BaseAspxUpload ProtocolException: [%s]", e.toString()));
                } catch (IOException e) {
                    FLog.e(TAG, String.format("BaseAspxUpload IOException: [%s]", e.toString()));
                } catch (Exception e) {
                    FLog.e(TAG, String.format("BaseAspxUpload Exception: [%s]", e.toString()));
                } finally {
                    if (urlConnection != null) {
                        // Runs on success and after every caught failure; urlConnection is still
                        // null only if new URL or openConnection threw.
                        urlConnection.disconnect();
                    }
                }

                return ret;
            }

            // AsyncTask calls this on the main thread with doInBackground's return value, so the
            // listener runs on the main thread.
            @Override
            protected void onPostExecute(Boolean result) {
                // -1 is the user value every variant produces when the response carries no
                // value. Any other value, 0 included, counts as logged on when result is true.
                if (result && (user != -1)) {
                    listener.onFinish(result, "Angemeldet", msg2, user);
                } else {
                    listener.onFinish(false, "Anmeldung am Vie-Scanner-Service fehlgeschlagen.", msg2, user);
                }
            }

            @Override
            protected void onProgressUpdate(Void... values) {
            }

        }.execute();
    }

    /**
     * Builds the same DoLogon text as doLogon but inserts the three values unescaped, hands the
     * text to a ksoap2 envelope and sends it through HttpTransportSE. It reads the user id with
     * getResponse instead of a regex, and on failure it puts the exception message into msg2.
     */
    public static void doLogon1(final String machineIp, final String passWord, final String userName,
                               final Context context, final INetworkSoapListenerUser listener) {

        final String url = ConfigMain.getVieUrlService();

        new AsyncTask<Void, Void, Boolean>() {
            // Written in doInBackground and read in onPostExecute. msg2 holds the bracketed
            // exception message after a failure and stays null after success.
            private int user;
            private String msg2;

            @Override
            protected void onPreExecute() {
            }

            @Override
            protected Boolean doInBackground(Void... params) {
                boolean ret = false;

                StringBuilder SoapRequest = new StringBuilder();
                SoapRequest.append(
                        "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\"" +
                        " xmlns:scan=\"http://cdm.viennaairport.com/scanner\"" +
                        " xmlns:cdm=\"http://schemas.datacontract.org/2004/07/CDM.Interfaces.Scanner\">" +
                        "<soapenv:Header/>" +
                        "<soapenv:Body>" +
                        "<scan:DoLogon>" +
                        "<scan:paramLogon>");
                SoapRequest.append("<cdm:MachineIp>" + machineIp + "</cdm:MachineIp>");
                SoapRequest.append("<cdm:PassWord>"  + passWord  + "</cdm:PassWord>");
                SoapRequest.append("<cdm:UserName>"  + userName  + "</cdm:UserName>");
                SoapRequest.append(
                        "</scan:paramLogon>" +
                        "</scan:DoLogon>" +
                        "</soapenv:Body>" +
                        "</soapenv:Envelope>");

                try {
                    URLEncoder.encode(SoapRequest.toString(), "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

                final SoapSerializationEnvelope request = new SoapSerializationEnvelope(SoapEnvelope.VER11);           // SOAP11, SOAP12
                // Switches ksoap2 to the encoding that .NET services expect.
                request.dotNet = true;
                FLog.v(TAG, "about to set OutputSoapObject.");
                request.setOutputSoapObject(SoapRequest.toString());

                // A new transport for each call, declared before the try so that the catch can
                // still log its responseDump.
                final HttpTransportSE soapHttpClient = new HttpTransportSE(url, TIMEOUT);
                try {
                    // With debug set, the transport keeps the raw reply text that the responseDump
                    // logging after call and in the catch prints; without it responseDump stays
                    // null.
                    soapHttpClient.debug = true; // enable dump

                    FLog.d(TAG, String.format("about to call [url %s, soapAction %s].", url, NAMESPACE + "/IScannerService/DoLogon"));

                    soapHttpClient.call(NAMESPACE + "/IScannerService/DoLogon",                  // 1. soap action
                                        request);                                                   // 2. envelope

                    FLog.v(TAG, String.format("dump [response %s]", soapHttpClient.responseDump));

                    final String responseString = String.valueOf(request.getResponse());
                    // getResponse returns the first value in the reply body. A SOAP fault makes it
                    // throw, and a structured reply fails this cast to SoapPrimitive; both end in
                    // the catch.
                    final SoapPrimitive responseSp = (SoapPrimitive) request.getResponse();
                    // Example: a DoLogonResult with no value maps to "-1", so user becomes -1 and
                    // onPostExecute reports a failed logon.
                    final String responseStringObj = responseSp.getValue() != null
                            ? responseSp.getValue().toString()
                            : "-1";
                    FLog.d(TAG, String.format("call [responseSp %s]", responseSp));

                    // A non-numeric value throws NumberFormatException here, so ret stays false.
                    user = Integer.parseInt(responseStringObj);
                    ret = true;

                } catch (Exception e) {
                    // Example: a reply value abc gives msg2 the text [For input string: "abc"],
                    // which the listener receives as its third argument.
                    msg2 = "["+e.getMessage()+"]";

                    FLog.e(TAG, String.format("call [url %s, soapAction %s].", url, NAMESPACE + "/IScannerService/DoLogon"), e);
                    // responseDump is still null when the failure came before any reply was read,
                    // as with a connect timeout.
                    FLog.v(TAG, String.format("dump [response %s]", soapHttpClient.responseDump));
                }

                return ret;
            }

            @Override
            protected void onPostExecute(Boolean result) {
                if (result && (user != -1)) {
                    listener.onFinish(result, "Angemeldet", msg2, user);
                } else {
                    listener.onFinish(false, "Anmeldung am Vie-Scanner-Service fehlgeschlagen.", msg2, user);
                }
            }

            @Override
            protected void onProgressUpdate(Void... values) {
            }

        }.execute();
    }

    /**
     * Sends DoLogon built from ksoap2 objects rather than text: a DoLogon element in NAMESPACE
     * with one nested object holding MachineIp, PassWord and UserName in that order. ksoap2
     * serializes and escapes the values itself. The nested element is named LogonInfo here and
     * paramLogon in the two text-based variants. The reply is read the same way as in doLogon1.
     */
    public static void doLogonOrig(final String machineIp, final String passWord, final String userName, final Context context, final INetworkSoapListenerUser listener) {

        final String url = ConfigMain.getVieUrlService();

        new AsyncTask<Void, Void, Boolean>() {
            private int user;
            private String msg2;

            @Override
            protected void onPreExecute() {
            }

            @Override
            protected Boolean doInBackground(Void... params) {
                boolean ret = false;

                final SoapObject requestSo = new SoapObject(NAMESPACE, "DoLogon");

                // sub object
                final SoapObject requestSubSo = new SoapObject(NAMESPACE, "LogonInfo");
                {
                    // Each property sits in its own block so that the name valPi can be reused;
                    // ksoap2 writes properties in the order they are added.
                    final PropertyInfo valPi = new PropertyInfo();

                    valPi.setName("MachineIp");
                    valPi.setValue(machineIp);
                    valPi.setType(String.class);
                    requestSubSo.addProperty(valPi);
                }
                {
                    final PropertyInfo valPi = new PropertyInfo();

                    valPi.setName("PassWord");
                    valPi.setValue(passWord);
                    valPi.setType(String.class);
                    requestSubSo.addProperty(valPi);
                }
                {
                    final PropertyInfo valPi = new PropertyInfo();

                    valPi.setName("UserName");
                    valPi.setValue(userName);
                    valPi.setType(String.class);
                    requestSubSo.addProperty(valPi);
                }
                // Nests LogonInfo as a child element of DoLogon.
                requestSo.addSoapObject(requestSubSo);

                final SoapSerializationEnvelope request = new SoapSerializationEnvelope(SoapEnvelope.VER11);           // SOAP11, SOAP12
                request.dotNet = true;
                FLog.v(TAG, String.format("about to set OutputSoapObject [requestSo %s].", requestSo.getName()));
                // On serialization during call, the envelope wraps requestSo in a SOAP 1.1 Body.
                request.setOutputSoapObject(requestSo);

                final HttpTransportSE soapHttpClient = new HttpTransportSE(url, TIMEOUT);
                try {
                    soapHttpClient.debug = true; // enable dump

                    FLog.d(TAG, String.format("about to call [url %s, soapAction %s].", url, NAMESPACE + "/IScannerService/DoLogon"));

                    soapHttpClient.call(NAMESPACE + "/IScannerService/DoLogon",                  // 1. soap action
                                        request);                                                   // 2. envelope

                    FLog.v(TAG, String.format("dump [response %s]", soapHttpClient.responseDump));

                    // Works as in doLogon1: a fault or a structured reply ends in the catch, and
                    // an empty value yields -1.
                    final SoapPrimitive responseSp = (SoapPrimitive) request.getResponse();
                    final String responseStringObj = responseSp.getValue() != null
                            ? responseSp.getValue().toString()
                            : "-1";
                    FLog.d(TAG, String.format("call [responseSp %s]", responseSp));

                    user = Integer.parseInt(responseStringObj);
                    ret = true;

                } catch (Exception e) {
                    msg2 = "["+e.getMessage()+"]";

                    FLog.e(TAG, String.format("call [url %s, soapAction %s].", url, NAMESPACE + "/IScannerService/DoLogon"), e);
                    FLog.v(TAG, String.format("dump [response %s]", soapHttpClient.responseDump));
                }

                return ret;
            }

            @Override
            protected void onPostExecute(Boolean result) {
                if (result && (user != -1)) {
                    listener.onFinish(result, "Angemeldet", msg2, user);
                } else {
                    listener.onFinish(false, "Anmeldung am Vie-Scanner-Service fehlgeschlagen.", msg2, user);
                }
            }

            @Override
            protected void onProgressUpdate(Void... values) {
            }

        }.execute();
    }

    /**
     * Asks GetData for a flight's TOBT and TSAT. The request holds FlightBoardingAddInfoParameter
     * (FlightDate, FlightNumber, UserID) followed by LogonInfo with the credentials. The reply
     * must be an object whose TOBT and TSAT children are primitives, and both values are passed on
     * as unparsed text.
     */
    public static void getData(final Date flightDate, final String flightNumber, final int userID, final String machineIp, final String passWord, final String userName, final Context context, final INetworkSoapListenerTobtTsat listener) {

        final String url = ConfigMain.getVieUrlService();

        new AsyncTask<Void, Void, Boolean>() {
            // Raw text of the reply's TOBT and TSAT; null when the call failed or the element had
            // no value.
            private String tobt;
            private String tsat;
            private String msg2;

            @Override
            protected void onPreExecute() {
            }

            @Override
            protected Boolean doInBackground(Void... params) {
                boolean ret = false;

                final SoapObject requestSo = new SoapObject(NAMESPACE, "GetData");

                // sub object
                final SoapObject requestSubSo = new SoapObject(NAMESPACE, "FlightBoardingAddInfoParameter");
                {
                    final PropertyInfo valPi = new PropertyInfo();

                    valPi.setName("FlightDate");
                    valPi.setValue(flightDate);
                    // Sent with type Date; the MarshalDate registered further down is what lets
                    // ksoap2 write this value.
                    valPi.setType(Date.class);
                    requestSubSo.addProperty(valPi);
                }
                {
                    final PropertyInfo valPi = new PropertyInfo();

                    valPi.setName("FlightNumber");
                    valPi.setValue(flightNumber);
                    valPi.setType(String.class);
                    requestSubSo.addProperty(valPi);
                }
                {
                    final PropertyInfo valPi = new PropertyInfo();

                    valPi.setName("UserID");
                    // userID is boxed to Integer; ksoap2 writes it as decimal text.
                    valPi.setValue(userID);
                    valPi.setType(Integer.class);
                    requestSubSo.addProperty(valPi);
                }
                requestSo.addSoapObject(requestSubSo);

                // sub object
                final SoapObject requestSub2So = new SoapObject(NAMESPACE, "LogonInfo");
                {
                    final PropertyInfo valPi = new PropertyInfo();

                    valPi.setName("MachineIp");
                    valPi.setValue(machineIp);
                    valPi.setType(String.class);
                    requestSub2So.addProperty(valPi);
                }
                {
                    final PropertyInfo valPi = new PropertyInfo();

                    valPi.setName("PassWord");
                    valPi.setValue(passWord);
                    valPi.setType(String.class);
                    requestSub2So.addProperty(valPi);
                }
                {
                    final PropertyInfo valPi = new PropertyInfo();

                    valPi.setName("UserName");
                    valPi.setValue(userName);
                    valPi.setType(String.class);
                    requestSub2So.addProperty(valPi);
                }
                // Added after the parameter object, so LogonInfo is the second child of GetData.
                requestSo.addSoapObject(requestSub2So);

                final SoapSerializationEnvelope request = new SoapSerializationEnvelope(SoapEnvelope.VER11);           // SOAP11, SOAP12
                request.dotNet = true;
                FLog.v(TAG, String.format("about to set OutputSoapObject [requestSo %s].", requestSo.getName()));
                request.setOutputSoapObject(requestSo);

                // Registration must come before call, because the envelope looks up its marshals
                // while call serializes it.
                new MarshalDate().register(request);                                                                    // required for serializing dates

                final HttpTransportSE soapHttpClient = new HttpTransportSE(url, TIMEOUT);
                try {
                    soapHttpClient.debug = true; // enable dump

                    FLog.d(TAG, String.format("about to call [url %s, soapAction %s].", url, NAMESPACE + "/IScannerService/GetData"));

                    soapHttpClient.call(NAMESPACE + "/IScannerService/GetData",                  // 1. soap action
                            request);                                                   // 2. envelope

                    FLog.v(TAG, String.format("dump [response %s]", soapHttpClient.responseDump));

                    // A fault throws from getResponse and a primitive reply fails this cast;
                    // either way ret stays false.
                    final SoapObject responseSo = (SoapObject) request.getResponse();

                    final SoapPrimitive responseSpTobt = (SoapPrimitive) responseSo.getProperty("TOBT");
                    // An element that is present but has no value yields null, which onPostExecute
                    // treats as a failure.
                    tobt = responseSpTobt.getValue() != null
                            ? responseSpTobt.getValue().toString()
                            : null;

                    final SoapPrimitive responseSpTsat = (SoapPrimitive) responseSo.getProperty("TSAT");
                    tsat = responseSpTsat.getValue() != null
                            ? responseSpTsat.getValue().toString()
                            : null;
                    FLog.d(TAG, String.format("call [responseSo %s]", responseSo));

                    ret = true;

                } catch (Exception e) {
                    msg2 = "["+e.getMessage()+"]";

                    FLog.e(TAG, String.format("call [url %s, soapAction %s].", url, NAMESPACE + "/IScannerService/GetData"), e);
                    FLog.v(TAG, String.format("dump [response %s]", soapHttpClient.responseDump));
                }

                return ret;
            }

            @Override
            protected void onPostExecute(Boolean result) {
                // The single | evaluates all three operands, none of which has side effects, so it
                // acts like ||. Example: the call succeeds with tobt "x" and tsat "". isEmpty is
                // true for tsat, so the listener gets false with null for both values, and msg2 is
                // null because no exception occurred.
                if (!result | (TextUtils.isEmpty(tobt) | (TextUtils.isEmpty(tsat)))) {
                    listener.onFinish(false, "", msg2, null, null);
                } else {
                    listener.onFinish(result, "", msg2, tobt, tsat);
                }
            }

            @Override
            protected void onProgressUpdate(Void... values) {
            }

        }.execute();
    }

    /**
     * Sends SetTOBT with SetTOBTParameter (FlightDate, FlightIdentifier, TOBT, TobtStatus, UserID)
     * followed by the same LogonInfo as getData. No reply value is read.
     */
    public static void setTobt(final Date flightDate, final String flightIdentifier, final Date tobt, final int tobtStatus, final int userID, final String machineIp, final String passWord, final String userName, final Context context, final INetworkSoapListener listener) {

        final String url = ConfigMain.getVieUrlService();

        new AsyncTask<Void, Void, Boolean>() {
            private String msg2;

            @Override
            protected void onPreExecute() {
            }

            @Override
            protected Boolean doInBackground(Void... params) {
                boolean ret = false;

                final SoapObject requestSo = new SoapObject(NAMESPACE, "SetTOBT");

                // sub object
                final SoapObject requestSubSo = new SoapObject(NAMESPACE, "SetTOBTParameter");
                {
                    final PropertyInfo valPi = new PropertyInfo();

                    valPi.setName("FlightDate");
                    valPi.setValue(flightDate);
                    valPi.setType(Date.class);
                    requestSubSo.addProperty(valPi);
                }
                {
                    final PropertyInfo valPi = new PropertyInfo();

                    valPi.setName("FlightIdentifier");
                    valPi.setValue(flightIdentifier);
                    valPi.setType(String.class);
                    requestSubSo.addProperty(valPi);
                }
                {
                    final PropertyInfo valPi = new PropertyInfo();

                    valPi.setName("TOBT");
                    valPi.setValue(tobt);
                    // The new TOBT is sent as a Date, serialized like FlightDate by the
                    // MarshalDate registered below.
                    valPi.setType(Date.class);
                    requestSubSo.addProperty(valPi);
                }
                {
                    final PropertyInfo valPi = new PropertyInfo();

                    valPi.setName("TobtStatus");
                    valPi.setValue(tobtStatus);
                    valPi.setType(Integer.class);
                    requestSubSo.addProperty(valPi);
                }
                {
                    final PropertyInfo valPi = new PropertyInfo();

                    valPi.setName("UserID");
                    valPi.setValue(userID);
                    valPi.setType(Integer.class);
                    requestSubSo.addProperty(valPi);
                }
                // SetTOBTParameter is added first and LogonInfo second, which fixes their element
                // order inside SetTOBT.
                requestSo.addSoapObject(requestSubSo);

                // sub object
                final SoapObject requestSub2So = new SoapObject(NAMESPACE, "LogonInfo");
                {
                    final PropertyInfo valPi = new PropertyInfo();

                    valPi.setName("MachineIp");
                    valPi.setValue(machineIp);
                    valPi.setType(String.class);
                    requestSub2So.addProperty(valPi);
                }
                {
                    final PropertyInfo valPi = new PropertyInfo();

                    valPi.setName("PassWord");
                    valPi.setValue(passWord);
                    valPi.setType(String.class);
                    requestSub2So.addProperty(valPi);
                }
                {
                    final PropertyInfo valPi = new PropertyInfo();

                    valPi.setName("UserName");
                    valPi.setValue(userName);
                    valPi.setType(String.class);
                    requestSub2So.addProperty(valPi);
                }
                requestSo.addSoapObject(requestSub2So);

                final SoapSerializationEnvelope request = new SoapSerializationEnvelope(SoapEnvelope.VER11);           // SOAP11, SOAP12
                request.dotNet = true;
                FLog.v(TAG, String.format("about to set OutputSoapObject [requestSo %s].", requestSo.getName()));
                request.setOutputSoapObject(requestSo);

                new MarshalDate().register(request);                                                                    // required for serializing dates

                final HttpTransportSE soapHttpClient = new HttpTransportSE(url, TIMEOUT);
                try {
                    soapHttpClient.debug = true; // enable dump

                    FLog.d(TAG, String.format("about to call [url %s, soapAction %s].", url, NAMESPACE + "/IScannerService/SetTOBT"));

                    soapHttpClient.call(NAMESPACE + "/IScannerService/SetTOBT",                  // 1. soap action
                            request);                                                   // 2. envelope

                    FLog.v(TAG, String.format("dump [response %s]", soapHttpClient.responseDump));

                    // The reply body is not inspected, so ret only records that the exchange threw
                    // no exception.
                    ret = true;

                } catch (Exception e) {
                    msg2 = "["+e.getMessage()+"]";

                    FLog.e(TAG, String.format("call [url %s, soapAction %s].", url, NAMESPACE + "/IScannerService/SetTOBT"), e);
                    FLog.v(TAG, String.format("dump [response %s]", soapHttpClient.responseDump));
                }

                return ret;
            }

            @Override
            protected void onPostExecute(Boolean result) {
                // result is passed straight on; msg2 is null after success and holds the bracketed
                // exception message after a failure.
                listener.onFinish(result, "", msg2);
            }

            @Override
            protected void onProgressUpdate(Void... values) {
            }

        }.execute();
    }

    // escapes a value for use as xml element text; null is passed through
    private static String xmlEscape(String value) {
        // Example: "a<b&c" becomes "a&lt;b&amp;c". Double and single quotes are escaped as well,
        // so the result also fits inside an attribute.
        return value == null ? null : TextUtils.htmlEncode(value);
    }

}
