/*
 * Runs a bound Android service that polls VieServiceNw for the selected flight's TOBT and TSAT
 * values and writes them into the VtMainModel singleton. Clients bind through onBind and send
 * Messenger messages; IncomingHandler registers reply messengers and starts or stops a
 * java.util.Timer. Each timer tick posts vieServiceCaller back onto a Handler, and a static
 * in-progress flag keeps a second request from starting before the first callback returns. The
 * static timer-running flag lets a callback that arrives after stopTimer throw its result away. A
 * changed TSAT triggers vibration and a tone, while a failure records the error time and message
 * and keeps the last TSAT.
 */
package at.dataphone.lavie2024.services;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.text.TextUtils;
import android.util.Log;

import at.dataphone.lakernel.configproperties.ConfigMain;
import at.dataphone.lakernel.log.FLog;
import at.dataphone.lakernel.util.AndroidUtil;
import at.dataphone.lavie2024.database.Flug;
import at.dataphone.lavie2024.models.VtMainModel;
import at.dataphone.lavie2024.network.soap.VieServiceNw;
import at.dataphone.lavie2024.network.soap.interfaces.INetworkSoapListenerTobtTsat;
import at.dataphone.lavie2024.vie.IdentityCdm;

import java.util.ArrayList;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

public class VtCdmService extends Service {
    // service to retrieve the VIE update from the Vieservice

    private static final String TAG = "VtCdmService";
    /**
     * Static, so isServiceRunning() can be queried without binding; it is true from onCreate until
     * onDestroy.
     */
    private static boolean isServiceRunning;

    // CONSTANTS
    public static final int MSG_REGISTER_CLIENT = 1;
    public static final int MSG_UNREGISTER_CLIENT = 2;
    public static final int MSG_START_TIMER = 3;
    public static final int MSG_STOP_TIMER = 4;
    public static final int MSG_TEST = 5;

    // COMMUNICATION
    private final Messenger serviceMessenger = new Messenger(new IncomingHandler());
    /**
     * Created along with the service, so client messages, and therefore startTimer and stopTimer,
     * run on the thread that constructed the service.
     */
    @SuppressLint("HandlerLeak")
    private class IncomingHandler extends Handler { // Handler of incoming messages from clients.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_REGISTER_CLIENT:
                    // ArrayList allows duplicates, so registering the same Messenger twice adds it
                    // twice, and one unregister removes only its first occurrence.
                    clients.add(msg.replyTo);
                    break;
                case MSG_UNREGISTER_CLIENT:
                    clients.remove(msg.replyTo);
                    break;
                case MSG_START_TIMER:
                    startTimer();
                    break;
                case MSG_STOP_TIMER:
                    stopTimer();
                    break;
                default:
                    super.handleMessage(msg);
            }
        }
    }

    // list of the registered clients (activites)
    private ArrayList<Messenger> clients = new ArrayList<>();

    // TIMER
    private Timer timer;
    /**
     * Read by the network callback, which discards results arriving after stopTimer has cleared
     * it.
     */
    private static boolean isTimerRunning;
    /**
     * Set to the service itself in onCreate; vieServiceCaller passes it to the model, the network
     * call and the device helpers.
     */
    private Context context;

    @Override
    public IBinder onBind(Intent intent) {
        // Clients get only the Messenger's binder, so every interaction with the service goes
        // through IncomingHandler.
        return serviceMessenger.getBinder();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        context = this;

        isServiceRunning = true;

        FLog.d(TAG, "create.");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d(TAG, String.format("onStartCommand [id %s: %s].", startId, intent));
        // START_STICKY lets the system recreate the service after it is killed, but no timer runs
        // again until a client sends MSG_START_TIMER.
        return START_STICKY;
    }

    public static boolean isServiceRunning() {
        return isServiceRunning;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Cancelling here keeps the Timer thread from posting work to the handler after the
        // service is gone.
        stopTimer();

        FLog.d(TAG, "destroy.");
        isServiceRunning = false;
    }

    private void startTimer() {
        // The first poll runs 500 ms after start; the period comes from config in seconds, so a
        // setting of 30 gives 30000 ms between polls.
        final int timerDelay = 500;
        int timerPeriod = 1000 * ConfigMain.getVieCdmUpdatetimeSec();

        Log.i(TAG, String.format("about to start timer [intervall %s ms].", timerPeriod));

        // Timer runs its task on a background thread, so the task only posts to this Handler,
        // created on the calling thread, and the real work runs there.
        final Handler handler = new Handler();
        TimerTask doAsynchronousTask = new TimerTask() {
            @Override
            public void run() {
                handler.post(new Runnable() {
                    public void run() {
                        try {
                            vieServiceCaller();
                        } catch (Exception e) {
                            FLog.e(TAG, "timertask.", e);
                        }
                    }
                });
            }
        };
        // Cancels any earlier timer so that repeated MSG_START_TIMER messages never leave two
        // timers polling.
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        try {
            timer.schedule(doAsynchronousTask, timerDelay, timerPeriod);
            Log.i(TAG, "timer started.");
        } catch (Exception e) {
            Log.e(TAG, "unable to start timer.", e);
        }

        // Set even when schedule threw, so the flag reflects the request rather than the schedule.
        isTimerRunning = true;
    }

    private void stopTimer() {
        // The cancelled Timer object is kept; startTimer replaces it next time.
        if (timer != null) {
            timer.cancel();
            Log.i(TAG, "timer stopped.");
        }

        isTimerRunning = false;
    }

    /**
     * True from the start of a request until its callback finishes, and reset at once when no
     * valid flight is selected.
     */
    private static boolean isNetworkInProgress;
    private synchronized void vieServiceCaller() {
        if (isNetworkInProgress) {
            FLog.d(TAG, String.format("vieServiceCaller. call already in progress."));
            return;
        }
        isNetworkInProgress = true;

        final String ip = AndroidUtil.currentWlanIpFormated(context);
        final String passwort  = IdentityCdm.Instance().getPassword();
        final String username = IdentityCdm.Instance().getUsername();
        final int user = IdentityCdm.Instance().getUser();

        final Flug flug = VtMainModel.instance(context).getFlugSelected();

        // A request needs a selected flight with both a date and a flight number; otherwise
        // nothing is sent.
        if (flug != null && flug.getDate() != null && flug.getFlugnr() != null) {
            VieServiceNw.getData(flug.getDate(), flug.getFlugnr(), user, ip, passwort, username, context,
                    new INetworkSoapListenerTobtTsat() {
                    // result ok oder not ok
                    @Override
                    public void onFinish(boolean result, String code, String message, String tobt, String tsat) {

                        // The timer was stopped while this request was running, so its data is
                        // dropped; the in-progress flag is still cleared so a later start can
                        // poll.
                        if (!isTimerRunning) {
                            FLog.d(TAG, String.format("vieServiceCaller. canceled this result."));
                            isNetworkInProgress = false;
                            return;
                        }

                        if (result) {
                            FLog.d(TAG, String.format("vieServiceCaller [result %s].", result));

                            final String currentTobt = VtMainModel.instance(context).getTobt();
                            // Because of the non-short-circuit |, tobt.equals runs even when the
                            // model has no TOBT; the new TOBT is stored when none is set or it
                            // differs, with no alert.
                            if (TextUtils.isEmpty(currentTobt) | !tobt.equals(currentTobt)) {
                                FLog.d(TAG, String.format("vieServiceCaller [tobt %s].", tobt));

                                VtMainModel.instance(context).setTobt(tobt);
                            }

                            final String currentTsat = VtMainModel.instance(context).getTsat();
                            // The first TSAT is stored silently; a later change, for example from
                            // "10:05" to "10:12", also vibrates for 400 ms and plays a
                            // notification tone.
                            if (TextUtils.isEmpty(currentTsat)) {
                                VtMainModel.instance(context).setTsat(tsat);

                                FLog.d(TAG, String.format("vieServiceCaller [tsat %s].", tsat));
                            } else {
                                if (!tsat.equals(currentTsat)) {
                                    VtMainModel.instance(context).setTsat(tsat);

                                    AndroidUtil.vibrate(context, 400);
                                    AndroidUtil.toneNotification(context);

                                    FLog.d(TAG, String.format("vieServiceCaller [tsat %s].", tsat));
                                }
                            }

                            // immer setzen
                            VtMainModel.instance(context).setLastCdmUpdate(new Date());
                            // On success the update time is stamped and both error fields are
                            // cleared, whether or not any value changed.
                            VtMainModel.instance(context).setLastCdmError(null);
                            VtMainModel.instance(context).setLastCdmErrorMsg(null);
                        } else {
                            FLog.d(TAG, String.format("vieServiceCaller [result %s].", result));

                            VtMainModel.instance(context).setLastCdmError(new Date());
                            // Joins code and message with a space, for example code "500" and
                            // message "timeout" give "500 timeout"; an empty code yields the
                            // message alone.
                            VtMainModel.instance(context).setLastCdmErrorMsg((!TextUtils.isEmpty(code) ? code + " " : "") + message);
                            // der letzte tsat bleibt bei einem fehler erhalten
                        }

                        isNetworkInProgress = false;
                    }
            });
        } else {
            FLog.w(TAG, "timerWorker. no flight selected or flightdata is not valid.");
            // Cleared here so the next timer tick can try again once a flight is selected.
            isNetworkInProgress = false;
        }
    }

}
