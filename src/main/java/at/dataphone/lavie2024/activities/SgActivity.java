/*
 * Drives a two-screen flow for special baggage: a location code is typed or scanned first, then
 * tags are recorded against it in a local SondergepaeckTable, with an optional upload of unsent
 * rows. onCreate registers bars, screens and event paths with the PageflowActivity base. navigate
 * inflates the layout for a screen and binds it to the shared SgModel. The ILaEventHandler fields
 * react to path events and return the event id, null or "BREAK_PAGEFLOW". The location and date
 * set on the first screen are kept in SgModel and written into each row recorded on the second,
 * and the upload runs login, then SgNw.uploadSg, then a follow-up event, with each step started
 * only from the previous step's callback.
 */
package at.dataphone.lavie2024.activities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Toast;

import at.dataphone.lakernel.activities.PageflowActivity;
import at.dataphone.lakernel.database.Database;
import at.dataphone.lakernel.identity.Identity;
import at.dataphone.lakernel.log.FLog;
import at.dataphone.lakernel.pageflow.ILaEventHandler;
import at.dataphone.lakernel.pageflow.LaBar;
import at.dataphone.lakernel.pageflow.LaEvent;
import at.dataphone.lakernel.pageflow.LaPath;
import at.dataphone.lakernel.pageflow.LaScreen;
import at.dataphone.lakernel.transfer.network.rest.auth.AuthEndpoint;
import at.dataphone.lakernel.util.AndroidUtil;
import at.dataphone.lavie2024.R;
import at.dataphone.lavie2024.database.Sondergepaeck;
import at.dataphone.lavie2024.database.SondergepaeckTable;
import at.dataphone.lavie2024.databinding.Sg10StandortBinding;
import at.dataphone.lavie2024.databinding.Sg20TagBinding;
import at.dataphone.lavie2024.models.SgModel;
import at.dataphone.lavie2024.network.rest.SgNw;
import at.dataphone.lavie2024.network.rest.interfaces.INetworkRestListener;

import java.util.Date;
import java.util.UUID;
import java.util.regex.Pattern;

/**
 * Page flow host for the two special-baggage screens; the base class holds bars, screens, paths
 * and currentScreen, which this subclass fills in onCreate.
 */
public class SgActivity extends PageflowActivity {

    private static String TAG = "SgActivity";
    /**
     * Static, so it outlives the activity instance: navigate stores each shown screen here,
     * onCreate restores it when the base has no current screen, and exit resets it to null so a
     * later start restores nothing.
     */
    private static LaScreen lastScreen;

    // models
    private SgModel model;


    public static Intent createIntent(Context context) {
        return new Intent(context, SgActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The base log tag gets this class name as a suffix before super.onCreate, so the suffixed
        // value is already in place if the base logs during its own creation.
        TAG_PAGEFLOWACTIVITY = TAG_PAGEFLOWACTIVITY + "-" + SgActivity.class.getSimpleName();
        super.onCreate(savedInstanceState);
        isScanActivity = true;

        // read current screen
        if (currentScreen == null && lastScreen != null) {
            // Resumes on the screen last shown, for example sg20_tag after the activity was
            // recreated; this applies only when the base left currentScreen null.
            currentScreen = lastScreen;
        }

        // pageflow definitions
        bars.add(new LaBar(LaBar.Bar.NAVIGATION, R.id.llKernelIncludeBar1));
        bars.add(new LaBar(LaBar.Bar.TEXT, R.id.llKernelIncludeBar2));
        bars.add(new LaBar(LaBar.Bar.BUTTON, R.id.llKernelIncludeBar3));
        bars.add(new LaBar(LaBar.Bar.MENU, R.id.llKernelIncludeBar4));

        screens.add(new LaScreen(R.layout.sg10_standort, 5, true, "notset"));
        screens.add(new LaScreen(R.layout.sg20_tag, 5, true, "notset"));

        // Each path maps a source layout plus an event id to a target layout and an optional
        // handler; the icon resource, label text and bar argument place it in the bar rows
        // registered above.
        paths.add(new LaPath(R.layout.sg10_standort, "EXIT", R.layout.sg10_standort, onExit, 0, R.mipmap.ic_home_white_36dp, null, LaBar.Bar.NAVIGATION));
        paths.add(new LaPath(R.layout.sg10_standort, null, R.layout.sg10_standort, null, 1, 0, "Sondergep\u00E4ck", LaBar.Bar.NAVIGATION));
        paths.add(new LaPath(R.layout.sg10_standort, "eventId_upload", R.layout.sg10_standort, on10StandortUpload, 4, R.mipmap.ic_file_upload_white_36dp, null, LaBar.Bar.NAVIGATION));
        // Reached only from the upload chain: on10StandortUpload passes "eventId_upload" + "NwPos"
        // to initUploadSg, and logout dispatches that id once the upload has succeeded.
        paths.add(new LaPath(R.layout.sg10_standort, "eventId_uploadNwPos", R.layout.sg10_standort, on10StandortUploadNwPos, 0, 0, null, LaBar.Bar.OTHER));
        // NEXT and SCAN both run on10StandortNext; the matching "NEXTPos" and "SCANPos" paths,
        // which switch to sg20_tag, are reached only when that handler dispatches eventId + "Pos"
        // after a valid location.
        paths.add(new LaPath(R.layout.sg10_standort, "NEXT", R.layout.sg10_standort, on10StandortNext, 0, 0, "weiter", LaBar.Bar.BUTTON));
        paths.add(new LaPath(R.layout.sg10_standort, "NEXTPos", R.layout.sg20_tag, null, 0, 0, null, LaBar.Bar.OTHER));
        paths.add(new LaPath(R.layout.sg10_standort, "SCAN", R.layout.sg10_standort, on10StandortNext, 0, 0, null, LaBar.Bar.OTHER));
        paths.add(new LaPath(R.layout.sg10_standort, "SCANPos", R.layout.sg20_tag, null, 0, 0, null, LaBar.Bar.OTHER));

        // Going back to the location screen first runs on20TagPrevious, which clears the tag and
        // the location and flushes unsaved rows to CSV.
        paths.add(new LaPath(R.layout.sg20_tag, "PREVIOUS", R.layout.sg10_standort, on20TagPrevious, 0, R.mipmap.ic_keyboard_backspace_white_36dp, null, LaBar.Bar.NAVIGATION));
        paths.add(new LaPath(R.layout.sg20_tag, null, R.layout.sg20_tag, null, 1, 0, "Sondergep\u00E4ck", LaBar.Bar.NAVIGATION));
        paths.add(new LaPath(R.layout.sg20_tag, "NEXT", R.layout.sg20_tag, on20TagNext, 0, 0, "erfassen", LaBar.Bar.BUTTON));
        // Scanning on sg20_tag goes through the same handler as the "erfassen" button; the handler
        // prefers the scan's barcode over the typed text.
        paths.add(new LaPath(R.layout.sg20_tag, "SCAN", R.layout.sg20_tag, on20TagNext, 0, 0, null, LaBar.Bar.OTHER));
    }

    @Override
    protected void onResume() {
        // The model is fetched before super.onResume(), so it is already set if the base navigates
        // during resume; navigate dereferences model for every screen.
        model = SgModel.instance(context);
        super.onResume();
    }

    @Override
    public void navigate(LaScreen screen) {
        // Each case records the screen in lastScreen, rebinds the layout to the model and this
        // activity, and mirrors the field text into the model; unknown ids are only logged, and
        // super.navigate still runs for every screen.
        switch (screen.getScreenId()) {
            case R.layout.sg10_standort:
                lastScreen = screen;
                Sg10StandortBinding binding10 = DataBindingUtil.setContentView(this, R.layout.sg10_standort);
                binding10.setModel(model);
                binding10.setActivity(this);
                // The model's value goes into the field before the watcher is attached, so this
                // initial fill does not echo back through afterTextChanged; the cursor then moves
                // to the end, or to 0 when the value is null.
                binding10.etStandort.setText(model.getStandort());
                binding10.etStandort.setSelection(model.getStandort() != null ? model.getStandort().length() : 0);
                binding10.etStandort.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Keeps the model's location in step with every edit, so on10StandortNext
                        // can read typed input from the model when no scan is attached.
                        model.setStandort(s.toString());
                    }
                });
                break;
            case R.layout.sg20_tag:
                lastScreen = screen;
                Sg20TagBinding binding20 = DataBindingUtil.setContentView(this, R.layout.sg20_tag);
                binding20.setModel(model);
                binding20.setActivity(this);
                // Same order as on the location screen: text and cursor first, then the watcher
                // that copies each edit into the model's tag.
                binding20.etTag.setText(model.getTag());
                binding20.etTag.setSelection(model.getTag() != null ? model.getTag().length() : 0);
                binding20.etTag.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        model.setTag(s.toString());
                    }
                });
                break;
            default:
                FLog.e(TAG, String.format("screen not found."));
                break;
        }

        super.navigate(screen);
    }

    // events

    private ILaEventHandler onExit = new ILaEventHandler() {
        @Override
        public String onEvent(LaEvent laEvent) {
            exit();
            return "BREAK_PAGEFLOW";
        }
    };

    /**
     * Hides the keyboard, forgets the last screen and disposes the shared model before finishing;
     * with lastScreen null, a later onCreate does not restore a screen.
     */
    private void exit() {
        hideKeyboard();
        lastScreen = null;
        SgModel.dispose();
        finish();
    }

    public ILaEventHandler on10StandortNext = new ILaEventHandler() {
        @Override
        public String onEvent(LaEvent laEvent) {
            // The earlier error is cleared first, so a valid entry hides the message left by a
            // previous failed attempt.
            model.setShowErrorStandort(false);
            model.setErrorStandort(null);

            String standort;
            // A scan event carries the barcode; without one, the typed text that the TextWatcher
            // already mirrored into the model is used.
            if (laEvent.getLaScan() != null) {
                standort = laEvent.getLaScan().getBarcode();
            } else {
                standort = model.getStandort();
            }
            if (TextUtils.isEmpty(standort)){
                // Empty input does nothing: no error is shown, and null is returned instead of the
                // event id.
                return null;
            } else {
                model.setStandort(standort);
                // The date is set for every non-empty entry, even one that then fails the format
                // check; on20TagNext writes this date into each row recorded at this location.
                model.setDate(new Date());
            }
            // Normalises the input, e.g. " ab12cd34e " becomes "AB12CD34E", which matches the
            // nine-character rule below and replaces the raw text in the model; "AB12-CD34" is
            // nine characters long but fails because of the dash.
            standort = standort.trim().toUpperCase();

            if (Pattern.matches("^[a-zA-Z0-9]{9}$", standort)) {
                model.setStandort(standort);

                SondergepaeckTable sgTable = new SondergepaeckTable();
                // Rows not yet saved are exported to CSV before the screen changes; marked rows
                // are deleted only when the export succeeded or nothing was pending. A failed
                // export leaves them in place and only shows a dialog, and navigation continues
                // either way.
                if (SondergepaeckTable.cntByUngespeichert(Database.instance(SgActivity.this.context)) > 0) {
                    if (!sgTable.fileOutCsv(Database.instance(SgActivity.this.context))) {
                        // Fehler Dialog: Daten nicht gespeichert
                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        builder.setTitle("Fehler");
                        builder.setMessage("Csv Speicherung nicht möglich.");
                        builder.setPositiveButton("weiter", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });
                        builder.show();
                    } else {
                        sgTable.deleteByToDelete(Database.instance(SgActivity.this.context));
                    }
                } else {
                    sgTable.deleteByToDelete(Database.instance(SgActivity.this.context));
                }

                // For example "NEXT" becomes "NEXTPos" and "SCAN" becomes "SCANPos", and both lead
                // to sg20_tag in the path table; "BREAK_PAGEFLOW" is returned after that dispatch
                // instead of the original event id.
                handleEvent(laEvent.getLaPath().getEventId() + "Pos");
                return "BREAK_PAGEFLOW";

            } else {
                // error
                model.setShowErrorStandort(true);
                // On a format error the model keeps the raw input set above, the error flag and
                // text are shown and an error tone plays; the handler then returns its own event
                // id.
                model.setErrorStandort("Format Standort ungültig.\n[a-zA-Z0-9]{9}");
                AndroidUtil.toneError();
            }

            return laEvent.getLaPath().getEventId();
        }
    };

    public ILaEventHandler on10StandortUpload = new ILaEventHandler() {
        @Override
        public String onEvent(LaEvent laEvent) {
            hideKeyboard();
            SondergepaeckTable sondergepaeck = new SondergepaeckTable();

            // The count of unsent rows decides between a plain notice and a confirmation that
            // shows the count, e.g. "Daten übertragen? (3)" for three rows.
            int cnt = sondergepaeck.cntByUngesendet(Database.instance(context));
            if (cnt == 0) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setIcon(R.mipmap.ic_file_upload_black_36dp);
                builder.setTitle("Datenübertragung");
                builder.setMessage("Keine Daten zu übertragen." + "\n\n");
                builder.setPositiveButton("ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
                builder.show();
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setIcon(R.mipmap.ic_file_upload_black_36dp);
                builder.setTitle("Datenübertragung");
                builder.setMessage("Daten übertragen? (" + cnt + ")" + "\n\n");
                builder.setPositiveButton("übertragen", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // The follow-up id is "eventId_upload" + "NwPos", and it is dispatched
                        // only after both the login and the upload have succeeded.
                        initUploadSg(laEvent.getLaPath().getEventId() + "NwPos");
                        dialog.cancel();
                    }
                });
                builder.setNegativeButton("abbrechen", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
                builder.show();
            }

            // Returned at once, while the dialog is still open; the upload starts only from the
            // dialog's positive button.
            return laEvent.getLaPath().getEventId();
        }
    };

    public ILaEventHandler on10StandortUploadNwPos = new ILaEventHandler() {
        @Override
        public String onEvent(LaEvent laEvent) {
            // Final step of a successful upload, reached through logout's handleEvent; the
            // progress dialog is already dismissed at this point.
            hideKeyboard();

            return laEvent.getLaPath().getEventId();
        }
    };

    public ILaEventHandler on20TagPrevious = new ILaEventHandler() {
        @Override
        public String onEvent(LaEvent laEvent) {
            // Clears the tag, the tag error and the location, so the location screen opens with an
            // empty field.
            model.setTag(null);
            model.setShowErrorTag(false);
            model.setErrorTag(null);
            model.setStandort(null);

            SondergepaeckTable sondergepaeck = new SondergepaeckTable();

            // unsaved entries are written to csv first; nothing is deleted if that fails
            if (SondergepaeckTable.cntByUngespeichert(Database.instance(context)) > 0) {
                if (!sondergepaeck.fileOutCsv(Database.instance(context))){
                    Toast.makeText(context,"speicherfehler csv.", Toast.LENGTH_SHORT).show();
                } else {
                    // Same export-then-delete rule as in on10StandortNext, but a failure is
                    // reported with a short toast instead of a dialog.
                    sondergepaeck.deleteByToDelete(Database.instance(SgActivity.this.context));
                }
            } else {
                sondergepaeck.deleteByToDelete(Database.instance(SgActivity.this.context));

            }

            return laEvent.getLaPath().getEventId();
        }
    };

    public ILaEventHandler on20TagNext = new ILaEventHandler() {
        @Override
        public String onEvent(LaEvent laEvent) {
            model.setShowErrorTag(false);
            model.setErrorTag(null);

            String tag;
            if (laEvent.getLaScan() != null) {
                tag = laEvent.getLaScan().getBarcode();
            } else {
                tag = model.getTag();
            }
            // As on the location screen, empty input returns null without showing an error.
            if (TextUtils.isEmpty(tag)){
                return null;
            } else {
                model.setTag(tag);
            }
            // Kept in a separate variable that is never reassigned, so the dialog listener below
            // can capture it; e.g. " 0123456789 " becomes "0123456789" and passes the ten-digit
            // check, while "012345678" (nine digits) fails.
            String finalTag = tag.trim().toUpperCase();

            if (Pattern.matches("^[0-9]{10}$", finalTag)) {
                // A valid tag clears the model's tag, so the next tag can be typed or scanned at
                // once.
                model.setTag(null);

                SondergepaeckTable sgTable = new SondergepaeckTable();

                // Looks for an existing row with this tag for the current location's date; with no
                // match, a new row is written and the counter goes up by one.
                Sondergepaeck sgNew = sgTable.getSondergepaeckByTag(finalTag, model.getDate(), Database.instance(context));
                if (sgNew == null) {
                    // The new row gets a random UUID, the current user, the location's date in
                    // both date fields, the location and the tag, with no note and all three flags
                    // false.
                    sgTable.replace(
                            new Sondergepaeck(
                                    UUID.randomUUID().toString(),
                                    Identity.instance().getUsername(),
                                    model.getDate(),
                                    model.getStandort(),
                                    model.getDate(),
                                    finalTag,
                                    null,
                                    false,
                                    false, false
                            ),
                            Database.instance(SgActivity.this.context));

                    model.setCntTag(model.getCntTag() + 1);
                } else {
                    String msgText;
                    boolean deleteFromCurrentStandort;
                    // An existing row at another location is reported with that location; a row at
                    // the current location was counted here, so unloading it lowers the counter.
                    if (!sgNew.getStandort().equals(model.getStandort())) {
                        deleteFromCurrentStandort = false;
                        msgText = "\nTag: " + finalTag + "\nStandort: " + sgNew.getStandort();
                    } else {
                        deleteFromCurrentStandort = true;
                        msgText = "\nTag: " + finalTag + "\n";
                    }

                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setTitle("Bereits erfasst.");
                    builder.setMessage(msgText);
                    builder.setNegativeButton("abbrechen", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    });
                    // Unloading writes a new row with the current location and date, the tag, a
                    // note naming the old row's guid and the last flag set, then deletes the old
                    // row; the counter drops only when the old row belonged to the current
                    // location.
                    builder.setPositiveButton("entladen", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            Sondergepaeck sgEntladen = new Sondergepaeck(
                                    UUID.randomUUID().toString(),
                                    Identity.instance().getUsername(),
                                    model.getDate(),
                                    model.getStandort(),
                                    model.getDate(),
                                    finalTag,
                                    "ENTNAHME DER GUID " + sgNew.getGuid(),
                                    false,
                                    false, true
                            );
                            sgTable.replace(sgEntladen, Database.instance(SgActivity.this.context));
                            sgTable.deleteRow(sgNew.getGuid(), Database.instance(SgActivity.this.context));

                            if (deleteFromCurrentStandort) {
                                model.setCntTag(model.getCntTag() - 1);
                            }

                            dialog.cancel();
                        }
                    });
                    builder.show();
                }
            } else {
                // error
                model.setShowErrorTag(true);
                model.setErrorTag("Format Tag ungültig.\n[0-9]{10}");
                AndroidUtil.toneError();
            }

            // Returned in all non-empty cases, even while the duplicate dialog is still open, so
            // the user's choice takes effect after the handler has returned.
            return laEvent.getLaPath().getEventId();
        }
    };


    // functions

    private void initUploadSg(String retEventId) {
        // Shows the progress dialog that stays up across login and upload; each failure branch
        // below dismisses it before its error dialog, and logout dismisses it on success.
        initProgressDialog("Datenübertragung", "Daten Senden.", false);
        login(retEventId);
    }

    private void login(String retEvenId) {
        AuthEndpoint authEndpoint = new AuthEndpoint();
        // The login result arrives in the callback; only a successful result with a non-empty
        // token continues to the upload.
        authEndpoint.login(
                "admin",
                "<PASSWORD>",
                context,
                (success, message, detail, authentication) -> {
                    if (success && authentication != null) {
                        if (TextUtils.isEmpty(authentication.getToken())) {
                            dismissProgressDialog();
                            AlertDialog.Builder builder = new AlertDialog.Builder(context);
                            builder.setIcon(R.mipmap.ic_change_history_black_36dp);
                            builder.setTitle("Datenübertragung");
                            builder.setMessage("Anmeldung fehlgeschlagen.\n\nKeine Session bekommen.");
                            builder.setPositiveButton("weiter", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                }
                            });
                            builder.show();
                        } else {
                            // Replaces the current identity with the logged-in user and token;
                            // rows written afterwards by on20TagNext carry this username.
                            Identity.instance().clear();
                            Identity.instance().setUsername(authentication.getUsername());
                            Identity.instance().setToken(authentication.getToken());

                            // upload
                            uploadSp(retEvenId);
                        }
                    } else {
                        dismissProgressDialog();
                        // The error text joins message and detail; e.g. message "timeout" with an
                        // empty detail gives "timeout\n\n", and both empty give "\n".
                        String errorMsg = "";
                        if (!TextUtils.isEmpty(message)) errorMsg += message + "\n";
                        if (!TextUtils.isEmpty(detail)) errorMsg += detail + "\n\n";
                        else errorMsg += "\n";

                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        builder.setIcon(R.mipmap.ic_change_history_black_36dp);
                        builder.setTitle("Datenübertragung");
                        builder.setMessage(errorMsg);
                        builder.setPositiveButton("weiter", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });
                        builder.show();
                    }
                });
    }

    private void uploadSp(String retEventId) {
        // On success the upload goes on to logout with the follow-up event id; on failure it
        // dismisses the progress dialog and shows the same message-plus-detail text as a failed
        // login.
        SgNw.uploadSg(context, new INetworkRestListener() {
            @Override
            public void onFinish(boolean success, String message, String detail) {
                if (success) {
                    logout(retEventId);
                } else {
                    dismissProgressDialog();
                    String errorMsg = "";
                    if (!TextUtils.isEmpty(message)) errorMsg += message + "\n";
                    if (!TextUtils.isEmpty(detail)) errorMsg += detail + "\n\n";
                    else errorMsg += "\n";

                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setIcon(R.mipmap.ic_change_history_black_36dp);
                    builder.setTitle("Datenübertragung");
                    builder.setMessage(errorMsg);
                    builder.setPositiveButton("weiter", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    });
                    builder.show();
                }
            }
        });
    }

    /**
     * Ends the chain on success by closing the progress dialog and dispatching the follow-up
     * event, which the path table routes to on10StandortUploadNwPos.
     */
    private void logout(String retEventId) {
        dismissProgressDialog();
        handleEvent(retEventId);
    }

}
