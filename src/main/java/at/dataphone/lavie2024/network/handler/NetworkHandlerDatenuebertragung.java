/*
 * Runs a list of transfer tasks one after another, all downloads or all uploads, and reports one
 * combined result. Each public entry point creates an empty message buffer and a false error flag.
 * The recursive helper then starts the head task and moves on only from inside that task's
 * callback, so each task starts after the one before it has reported. Each finished task is
 * removed from the caller's list, so the list is empty when the final listener fires.
 */
package at.dataphone.lavie2024.network.handler;

import android.content.Context;
import android.text.TextUtils;

import at.dataphone.lavie2024.network.handler.interfaces.INetworkDatenuebertragung;
import at.dataphone.lavie2024.network.handler.interfaces.INetworkHandlerDatenufcbertragungListener;
import at.dataphone.lavie2024.network.rest.interfaces.INetworkRestListener;

import java.util.List;

public class NetworkHandlerDatenuebertragung {

    /**
     * The list passed in is consumed, so pass a copy if the caller still needs its contents. A
     * null or empty list reports success with an empty message at once.
     */
    public void download(final Context context, final List<INetworkDatenuebertragung> networkHandlerList, final INetworkHandlerDatenufcbertragungListener iNetworkResponseListener){
        final StringBuilder msgDialog = new StringBuilder();
        boolean error = false;

        downloadRecursive(context, networkHandlerList, iNetworkResponseListener, msgDialog, error);
    }

    /**
     * The error flag is passed by value and only ever turns from false to true, so one failed task
     * marks the whole run as failed. If a task never calls its listener, the chain stops and the
     * final listener is never reached. A callback that fires at once adds one level of recursion
     * per task.
     */
    private void downloadRecursive(final Context context, final List<INetworkDatenuebertragung> networkDatenuebertragungList,
                                   final INetworkHandlerDatenufcbertragungListener listener, final StringBuilder msgDialog, final boolean error) {
        if (networkDatenuebertragungList != null && networkDatenuebertragungList.size() > 0) {
            final INetworkDatenuebertragung networkDatenuebertragung = networkDatenuebertragungList.get(0);
            networkDatenuebertragung.download(context, new INetworkRestListener() {
                @Override
                public void onFinish(final boolean success, final String msg, final String msg2) {
                    if (success) {
                        // The head element is always the first match, so removing it by reference
                        // leaves the next task at index 0 for the following call.
                        networkDatenuebertragungList.remove(networkDatenuebertragung);

                        // Each task adds a block made of msg plus a newline if msg is present,
                        // then msg2 plus a blank line, or a single newline if msg2 is null or
                        // empty. For example, "Airlines geladen. (3)" with a null msg2 gives
                        // "Airlines geladen. (3)\n\n".
                        msgDialog.append(String.format("%s%s", !TextUtils.isEmpty(msg)? msg +"\n" : "", !TextUtils.isEmpty(msg2)? msg2 +"\n\n" : "\n"));
                        downloadRecursive(context, networkDatenuebertragungList, listener, msgDialog, error);
                    } else {
                        networkDatenuebertragungList.remove(networkDatenuebertragung);

                        msgDialog.append(String.format("%s%s", !TextUtils.isEmpty(msg)? msg +"\n" : "", !TextUtils.isEmpty(msg2)? msg2 +"\n\n" : "\n"));
                        // Passing true here keeps the failure for the rest of the chain.
                        downloadRecursive(context, networkDatenuebertragungList, listener, msgDialog, true);
                    }
                }
            });
        } else {
            if (error) {
                listener.onFinish(false, msgDialog.toString());
            } else {
                listener.onFinish(true, msgDialog.toString());
            }
        }
    }

    /**
     * Uses the same order, flag and message rules as download, but calls each task's upload
     * method.
     */
    public void upload(final Context context, final List<INetworkDatenuebertragung> networkDatenuebertragungList, final INetworkHandlerDatenufcbertragungListener iNetworkResponseListener){
        final StringBuilder msgDialog = new StringBuilder();
        boolean error = false;

        uploadRecursive(context, networkDatenuebertragungList, iNetworkResponseListener, msgDialog, error);
    }

    private void uploadRecursive(final Context context, final List<INetworkDatenuebertragung> networkDatenuebertragungList,
                                   final INetworkHandlerDatenufcbertragungListener listener, final StringBuilder msgDialog, final boolean error) {
        if (networkDatenuebertragungList != null && networkDatenuebertragungList.size() > 0) {
            final INetworkDatenuebertragung networkDatenuebertragung = networkDatenuebertragungList.get(0);
            networkDatenuebertragung.upload(context, new INetworkRestListener() {
                @Override
                public void onFinish(final boolean success, final String msg, final String msg2) {
                    if (success) {
                        networkDatenuebertragungList.remove(networkDatenuebertragung);

                        msgDialog.append(String.format("%s%s", !TextUtils.isEmpty(msg)? msg +"\n" : "", !TextUtils.isEmpty(msg2)? msg2 +"\n\n" : "\n"));
                        uploadRecursive(context, networkDatenuebertragungList, listener, msgDialog, error);
                    } else {
                        networkDatenuebertragungList.remove(networkDatenuebertragung);

                        msgDialog.append(String.format("%s%s", !TextUtils.isEmpty(msg)? msg +"\n" : "", !TextUtils.isEmpty(msg2)? msg2 +"\n\n" : "\n"));
                        uploadRecursive(context, networkDatenuebertragungList, listener, msgDialog, true);
                    }
                }
            });
        } else {
            if (error) {
                listener.onFinish(false, msgDialog.toString());
            } else {
                listener.onFinish(true, msgDialog.toString());
            }
        }
    }
}
