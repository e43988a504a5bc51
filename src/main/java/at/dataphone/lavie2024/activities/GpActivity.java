/*
 * Drives a three-screen baggage capture flow on a page-flow base activity. The operator enters a
 * flight (airline plus number), then a ULD, then ten-digit tags, which are stored as
 * Gepaeckerfassung rows. onCreate declares the bars, screens and event paths between them;
 * navigate inflates the matching data-binding layout and ties its input field to the shared
 * GpModel; the ILaEventHandler fields validate input, write the database and return the event id
 * that picks the next path. The model carries the flight, date, ULD, tag, error flags and tag
 * counter across screens, and the static lastScreen lets a recreated activity reopen where it left
 * off. From the ULD screen the operator can also print per-ULD tag lists to a configured socket
 * printer, or upload unsent records after a login, with a progress dialog spanning each
 * asynchronous chain.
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
import android.widget.ArrayAdapter;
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
import at.dataphone.lavie2024.configproperties.ConfigPrinter;
import at.dataphone.lavie2024.database.Gepaeckerfassung;
import at.dataphone.lavie2024.database.GepaeckerfassungTable;
import at.dataphone.lavie2024.databinding.Gp10FlugBinding;
import at.dataphone.lavie2024.databinding.Gp20UldBinding;
import at.dataphone.lavie2024.databinding.Gp30TagBinding;
import at.dataphone.lavie2024.models.GpModel;
import at.dataphone.lavie2024.network.printer.PrinterNw;
import at.dataphone.lavie2024.network.printer.interfaces.INetworkPrinterListener;
import at.dataphone.lavie2024.network.rest.GpNw;
import at.dataphone.lavie2024.network.rest.interfaces.INetworkRestListener;
import at.dataphone.lavie2024.vie.Printer;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Fills the bars, screens and paths lists of PageflowActivity in onCreate, and uses its
 * handleEvent, progress dialog and keyboard helpers from the handlers below.
 */
public class GpActivity extends PageflowActivity {
    private static String TAG = GpActivity.class.getSimpleName();
    /**
     * Shared GpModel, fetched in onResume and bound into every screen by navigate; every handler
     * reads and writes its fields.
     */
    private GpModel model;
    /**
     * Static, so it outlives the activity instance. Every navigate case sets it, onCreate reads it
     * when currentScreen is still null, and only exit() resets it to null.
     */
    private static LaScreen lastScreen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Appended before super.onCreate, so the combined tag is already in place while the base
        // class creates itself.
        TAG_PAGEFLOWACTIVITY += ("-" + TAG);
        super.onCreate(savedInstanceState);
        // Marks the activity as taking scanner input; scans arrive on LaEvents, whose getLaScan()
        // is read by on20UldNext and on30TagNext.
        isScanActivity = true;

        // restore the last shown screen
        if (currentScreen == null) {
            // Only an empty currentScreen is replaced, so a screen the base class already restored
            // takes precedence over the static one.
            if (lastScreen != null) {
                currentScreen = lastScreen;
            }
        }

        //
        // PAGEFLOW DEFINITION
        //

        // bars
        bars.add(new LaBar(LaBar.Bar.NAVIGATION, R.id.llKernelIncludeBar1));
        bars.add(new LaBar(LaBar.Bar.TEXT, R.id.llKernelIncludeBar2));
        bars.add(new LaBar(LaBar.Bar.BUTTON, R.id.llKernelIncludeBar3));
        bars.add(new LaBar(LaBar.Bar.MENU, R.id.llKernelIncludeBar4));

        // screens
        screens.add(new LaScreen(R.layout.gp10_flug, 5, false, "notset"));
        screens.add(new LaScreen(R.layout.gp20_uld, 5, true, "notset"));
        screens.add(new LaScreen(R.layout.gp30_tag, 5, true, "notset"));

        // paths
        final String eventId_exit = "EXIT";
        // EXIT points back to gp10, but its handler finishes the activity and returns
        // BREAK_PAGEFLOW instead of the path's event id.
        paths.add(new LaPath(R.layout.gp10_flug, eventId_exit, R.layout.gp10_flug,
                onExit, 0, R.mipmap.ic_home_white_36dp, null, LaBar.Bar.NAVIGATION));
        // The event-less path with only the Gepäckerfassung label in the NAVIGATION bar is
        // repeated for each of the three screens.
        paths.add(new LaPath(R.layout.gp10_flug, null, R.layout.gp10_flug,
                null, 1, 0, "Gepäckerfassung", LaBar.Bar.NAVIGATION));
        final String eventId_next = "NEXT";
        // NEXT is reused on every screen. From gp10 it moves to gp20. On gp20 it stays put and
        // on20UldNext fires NEXTPos. On gp30 it stays put after storing a tag.
        paths.add(new LaPath(R.layout.gp10_flug, eventId_next, R.layout.gp20_uld,
                on10FlugNext, 0, 0, "weiter", LaBar.Bar.BUTTON));
        final String eventId_previous = "PREVIOUS";
        paths.add(new LaPath(R.layout.gp20_uld, eventId_previous, R.layout.gp10_flug,
                on20UldPrevious, 0, R.mipmap.ic_keyboard_backspace_white_36dp, null, LaBar.Bar.NAVIGATION));
        paths.add(new LaPath(R.layout.gp20_uld, null, R.layout.gp20_uld,
                null, 1, 0, "Gepäckerfassung", LaBar.Bar.NAVIGATION));
        final String eventId_print = "eventId_print";
        paths.add(new LaPath(R.layout.gp20_uld, eventId_print, R.layout.gp20_uld,
                on20UldPrint, 3, R.mipmap.ic_local_printshop_white_36dp, null, LaBar.Bar.NAVIGATION));
        final String eventId_upload = "eventId_upload";
        paths.add(new LaPath(R.layout.gp20_uld, eventId_upload, R.layout.gp20_uld,
                on20Upload, 4, R.mipmap.ic_file_upload_white_36dp, null, LaBar.Bar.NAVIGATION));
        final String eventId_uploadNwPos = "eventId_uploadNwPos";
        // uploadNwPos has no label and sits in the OTHER bar; logout() fires it only after an
        // upload succeeds, and it leads back to gp20.
        paths.add(new LaPath(R.layout.gp20_uld, eventId_uploadNwPos, R.layout.gp20_uld,
                on20UploadNwPos, 0, 0, null, LaBar.Bar.OTHER));
        paths.add(new LaPath(R.layout.gp20_uld, eventId_next, R.layout.gp20_uld,
                on20UldNext, 0, 0, "weiter", LaBar.Bar.BUTTON));
        final String eventId_nextPos = "NEXTPos";
        // NEXTPos and SCANPos have no handler. on20UldNext appends "Pos" to the event it received
        // and fires the result, so a valid ULD, typed or scanned, ends on the tag screen.
        paths.add(new LaPath(R.layout.gp20_uld, eventId_nextPos, R.layout.gp30_tag,
                null, 0, 0, null, LaBar.Bar.OTHER));
        final String eventId_scan = "SCAN";
        // SCAN shares on20UldNext with NEXT; the handler takes the barcode from the scan when one
        // is attached, otherwise from the model.
        paths.add(new LaPath(R.layout.gp20_uld, eventId_scan, R.layout.gp20_uld,
                on20UldNext, 0, 0, null, LaBar.Bar.OTHER));
        final String eventId_scanPos = "SCANPos";
        paths.add(new LaPath(R.layout.gp20_uld, eventId_scanPos, R.layout.gp30_tag,
                null, 0, 0, null, LaBar.Bar.OTHER));
        paths.add(new LaPath(R.layout.gp30_tag, eventId_previous, R.layout.gp20_uld,
                on30TagPrevious, 0, R.mipmap.ic_keyboard_backspace_white_36dp, null, LaBar.Bar.NAVIGATION));
        paths.add(new LaPath(R.layout.gp30_tag, null, R.layout.gp30_tag,
                null, 1, 0, "Gepäckerfassung", LaBar.Bar.NAVIGATION));
        // Tags are stored on gp30 by NEXT or SCAN without leaving the screen, so one tag can
        // follow another.
        paths.add(new LaPath(R.layout.gp30_tag, eventId_next, R.layout.gp30_tag,
                on30TagNext, 0, 0, "erfassen", LaBar.Bar.BUTTON));
        paths.add(new LaPath(R.layout.gp30_tag, eventId_scan, R.layout.gp30_tag,
                on30TagNext, 0, 0, null, LaBar.Bar.OTHER));
    }

    @Override
    protected void onResume() {
        // model
        model = GpModel.instance(context);

        // Assigned before super.onResume, because navigate binds this field into every layout and
        // it must be set before anything the base class runs there.
        super.onResume();
    }

    @Override
    public void navigate(LaScreen laScreen) {
        // layouts
        switch (laScreen.getScreenId()) {
            // Each case remembers the screen for onCreate, inflates its layout through data
            // binding, and hands it the model and this activity for the layout's expressions.
            case R.layout.gp10_flug: {
                lastScreen = laScreen;

                // setcontentview
                Gp10FlugBinding binding = DataBindingUtil.setContentView(this, R.layout.gp10_flug);

                // model
                binding.setModel(model);

                // activity
                binding.setActivity(this);

                // airline
                binding.etAirline.setText(model.getAirline());
                // The text is set before the watcher is attached, so the prefill is not echoed
                // back into the model. The caret goes to the end of the text, or to 0 when the
                // model value is null.
                binding.etAirline.setSelection(model.getAirline() != null ? model.getAirline().length() : 0);
                binding.etAirline.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void afterTextChanged(Editable s) {
                        // Every edit is copied into the model at once; on10FlugNext reads the
                        // airline from there, not from the view.
                        model.setAirline(s.toString());
                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count,
                                                  int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before,
                                              int count) {
                    }
                });

                // flugnummer
                binding.etFlugnummer.setText(model.getFlugnummer());
                binding.etFlugnummer.setSelection(model.getFlugnummer() != null ? model.getFlugnummer().length() : 0);
                binding.etFlugnummer.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void afterTextChanged(Editable s) {
                        // Same write-through as for the airline; the flight number is normalised
                        // later by on10FlugNext.
                        model.setFlugnummer(s.toString());
                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count,
                                                  int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before,
                                              int count) {
                    }
                });
            }
            break;
            case R.layout.gp20_uld: {
                lastScreen = laScreen;

                // setcontentview
                Gp20UldBinding binding = DataBindingUtil.setContentView(this, R.layout.gp20_uld);

                // model
                binding.setModel(model);

                // activity
                binding.setActivity(this);

                // uld
                binding.etUld.setText(model.getUld());
                binding.etUld.setSelection(model.getUld() != null ? model.getUld().length() : 0);
                binding.etUld.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void afterTextChanged(Editable s) {
                        // The typed ULD lands in the model, where on20UldNext falls back to it
                        // when the event carries no scan.
                        model.setUld(s.toString());
                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count,
                                                  int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before,
                                              int count) {
                    }
                });
            }
            break;
            case R.layout.gp30_tag: {
                lastScreen = laScreen;

                // setcontentview
                Gp30TagBinding binding = DataBindingUtil.setContentView(this, R.layout.gp30_tag);

                // model
                binding.setModel(model);

                // activity
                binding.setActivity(this);

                // tag
                binding.etTag.setText(model.getTag());
                binding.etTag.setSelection(model.getTag() != null ? model.getTag().length() : 0);
                binding.etTag.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void afterTextChanged(Editable s) {
                        // The typed tag lands in the model; on30TagNext uses it when no scan is
                        // attached and clears it after a valid capture.
                        model.setTag(s.toString());
                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count,
                                                  int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before,
                                              int count) {
                    }
                });
            }
            break;
            default:
                // An unknown screen id is only logged; super.navigate still runs with it.
                FLog.e(TAG, String.format("screen not found."));
                break;
        }
        // Called after setContentView in every known case, so the base class works on the freshly
        // inflated layout.
        super.navigate(laScreen);
    }

    /* _______________________________________________________________________________________________________________ *\
    |                                                                                                                   |
    |                                                   event handler                                                   |
    |                                                                                                                   |
    \* _______________________________________________________________________________________________________________ */

    private ILaEventHandler onExit = laEvent -> {
        exit();
        // Returned after finish(), in place of the EXIT path's own event id.
        return "BREAK_PAGEFLOW";
    };

    /**
     * Hides the keyboard and forgets the static screen, so the next start does not reopen a later
     * screen. It then disposes the shared model obtained in onResume and finishes the activity.
     */
    private void exit() {
        hideKeyboard();


        // reset the lastScreen
        lastScreen = null;

        // dispose model
        GpModel.dispose();

        // exit
        finish();
    }

    /**
     * eventid next.
     */
    public ILaEventHandler on10FlugNext = laEvent -> {
        // err flags
        model.setShowErrorAirline(false);
        model.setErrorAirline(null);
        model.setShowErrorFlugnummer(false);
        model.setErrorFlugnummer(null);


        // Both values come from the model, which the text watchers keep in step with the fields.
        // The error flags above are reset first, so an earlier attempt's errors vanish before
        // revalidation.
        String airline = model.getAirline();
        String flugnummer = model.getFlugnummer();

        // flug blank
        if (TextUtils.isEmpty(airline) & TextUtils.isEmpty(flugnummer)) {
            // Both fields empty is not treated as an error: no flag is set, and BREAK_PAGEFLOW is
            // returned.
            return "BREAK_PAGEFLOW";
        }

        // airline blank
        if (TextUtils.isEmpty(airline)) {
            model.setShowErrorAirline(true);
            model.setErrorAirline("Nicht gesetzt.");
            AndroidUtil.toneError();
            // After flagging the field and sounding the error tone, returns null rather than the
            // NEXT event id.
            return null;
        }

        String airlineTrim = airline.trim().toUpperCase();
        // Pattern.matches needs the whole trimmed, upper-cased text to be two or three letters or
        // digits. For example, " os " becomes "OS" and passes, while "OSXX" fails.
        if (!Pattern.matches("^[a-zA-Z0-9]{2,3}$", airlineTrim)) {
            model.setShowErrorAirline(true);
            model.setErrorAirline("Format Airline ungültig.\n[a-zA-Z0-9]{2,3}");
            AndroidUtil.toneError();
            return null;
        }

        // The normalised airline is written back before the flight number is checked, so it is
        // kept even if that check fails.
        model.setAirline(airlineTrim);

        // flugnummer blank
        if (TextUtils.isEmpty(flugnummer)) {
            model.setShowErrorFlugnummer(true);
            model.setErrorFlugnummer("Nicht gesetzt.");
            AndroidUtil.toneError();
            return null;
        }

        // pattern
        String flugnummerTrim = flugnummer.trim().toUpperCase();
        // One to four digits, then either the end or one or more letters: "12" and "12A" pass,
        // while "12345" and "A12" fail.
        if (!Pattern.matches("^[0-9]{1,4}(($)|([a-zA-Z]+))", flugnummerTrim)) {
            model.setShowErrorFlugnummer(true);
            model.setErrorFlugnummer("Format Flugnummer ungültig.\n[0-9]{1,4}([a-zA-Z])");
            AndroidUtil.toneError();
            return null;
        }

        model.setFlugnummer(flugnummerTrim);
        // The capture date is taken once per flight entry. It is stored on every record and is the
        // key for the tag and ULD lookups that follow.
        model.setDate(new Date());

        // flugnummer, digits padded to four places
        Pattern patternFag = Pattern.compile("[0-9]{1,4}");
        Matcher matcherFag = patternFag.matcher(flugnummerTrim);
        String flugnummerFormat = flugnummerTrim;
        // The leading run of up to four digits is zero-padded. "12A" yields "12", parsed to 12 and
        // formatted as "0012", and replaceFirst gives "0012A"; with airline "OS" the flight
        // becomes "OS0012A". The pattern check above guarantees the digits lead the string.
        if (matcherFag.find()) {
            String flugnummerFag = matcherFag.group(0);
            int flugnummerInteger = Integer.parseInt(flugnummerFag);
            String flugnummerString = String.format("%04d", flugnummerInteger);
            flugnummerFormat = flugnummerTrim.replaceFirst(flugnummerFag, flugnummerString);
        }

        model.setFlug(airlineTrim + flugnummerFormat);


        GepaeckerfassungTable gpTable = new GepaeckerfassungTable();

        // file out
        int cnt1 = GepaeckerfassungTable.cntByUngespeichert(Database.instance(context));
        // Rows counted by cntByUngespeichert are written to CSV first. deleteByToDelete runs only
        // after a successful export or when nothing is unsaved. A failed export leaves the rows in
        // place and shows a dialog, while navigation to the ULD screen still proceeds.
        if (cnt1 > 0) {
            boolean f1 = gpTable.fileOutCsv(Database.instance(context));
            if (!f1) {
                // UI
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setIcon(R.mipmap.ic_change_history_black_36dp);
                builder.setTitle("Fehler");
                builder.setMessage("Csv Speicherung nicht möglich.");
                builder.setPositiveButton("weiter", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    } // cancel
                });
                builder.show();
            } else {
                // delete
                gpTable.deleteByToDelete(Database.instance(context));
            }
        } else {
            // delete
            gpTable.deleteByToDelete(Database.instance(context));
        }


        // Returning NEXT takes the gp10-to-gp20 path.
        return laEvent.getLaPath().getEventId();
    };

    /**
     * eventid previous.
     */
    public ILaEventHandler on20UldPrevious = laEvent -> {
        // Going back to the flight screen clears the ULD, its error and the flight fields; the
        // date and the tag counter are left as they are.
        model.setUld(null);
        model.setShowErrorUld(false);
        model.setErrorUld(null);

        model.setFlugnummer(null);
        model.setFlug(null);
        model.setAirline(null);


        return laEvent.getLaPath().getEventId();
    };

    /**
     * eventid next.
     */
    public ILaEventHandler on20UldNext = laEvent -> {
        // err flags
        model.setShowErrorUld(false);
        model.setErrorUld(null);


        // uld scan
        String barcode;
        // A scan attached to the event takes precedence over the typed ULD.
        if (laEvent.getLaScan() != null) {
            barcode = laEvent.getLaScan().getBarcode();
        } else {
            barcode = model.getUld();
        }

        // uld blank
        if (TextUtils.isEmpty(barcode)) {
            // An empty barcode ends the handler with null and no error.
            return null;
        }

        // set model uld
        model.setUld(barcode);

        // pattern
        String barcodeTrim = barcode.trim().toUpperCase();
        // The raw barcode was stored just above, so the field keeps the operator's input if this
        // check fails. The whole string must be three letters, four or five digits, then two or
        // three letters; for example, "ake12345lh" upper-cased to "AKE12345LH" passes.
        if (!Pattern.matches("^[a-zA-Z]{3}[0-9]{4,5}[a-zA-Z]{2,3}", barcodeTrim)) {
            model.setShowErrorUld(true);
            model.setErrorUld("Format Uld ungültig.\n[a-zA-Z]{3}[0-9]{4,5}[a-zA-Z]{2,3}");
            AndroidUtil.toneError();
            // On a bad format the path's own event id is returned, and both NEXT and SCAN lead
            // from gp20 back to gp20.
            return laEvent.getLaPath().getEventId();
        }

        // store the normalised uld
        model.setUld(barcodeTrim);

        // cnt nur uld
        GepaeckerfassungTable gpTable = new GepaeckerfassungTable();

        // The counter shown on the tag screen starts from cntByDateAndTag, called with this ULD
        // and the capture date. on30TagNext then moves it up or down with each store or removal.
        int cnt = gpTable.cntByDateAndTag(model.getUld(), model.getDate(), Database.instance(context));
        model.setCntTag(cnt);

        // Fires NEXTPos or SCANPos, whose path goes to gp30, then returns BREAK_PAGEFLOW instead
        // of this path's event id.
        handleEvent(laEvent.getLaPath().getEventId() + "Pos");

        // pageflow abdrehen
        return "BREAK_PAGEFLOW";
    };

    /**
     * eventid print.
     */
    public ILaEventHandler on20UldPrint = laEvent -> {
        List<Printer> printer = ConfigPrinter.getPrinterList();

        // A null or empty printer list from ConfigPrinter stops here with a dialog, and the
        // handler returns its event id.
        if (printer == null || printer.size() == 0) {
            // UI
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setIcon(R.mipmap.ic_change_history_black_36dp);
            builder.setTitle("Drucker");
            builder.setMessage("Keine Drucker konfiguriert.");
            builder.setPositiveButton("weiter", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.cancel();
                } // cancel
            });
            builder.show();
            return laEvent.getLaPath().getEventId();
        }

        //
        // flug ULD tags
        //

        GepaeckerfassungTable gpTable = new GepaeckerfassungTable();

        // Print data covers every ULD of the current flight on the capture date, not only the
        // current ULD, and is built from the database rather than the model.
        ArrayList<String> uldList = gpTable.getUldsForFlight(model.getFlug(), model.getDate(), Database.instance(context));
        int cntFlugTotal = GepaeckerfassungTable.cntTagsOnFlight(model.getFlug(), model.getDate(), Database.instance(context));

        StringBuilder stringBuilderData = new StringBuilder();
        for (String uld : uldList) {
            int cntUldTotal = GepaeckerfassungTable.cntTagsOnULD(model.getFlug(), model.getDate(), uld, Database.instance(context));

            // Each block opens with the flight total and this ULD's total, separated by tabs. For
            // example, flight OS0012A with 3 tags and ULD AKE12345LH with 2 gives "FLUG: OS0012A
            // (3 STK)", then "ULD: AKE12345LH (2 STK)", the TAGS heading and one tag per entry. A
            // form feed then ends the block, so each ULD starts a new page.
            stringBuilderData.append(String.format(Locale.getDefault(), "FLUG: %s (%d STK)\tULD: %s\t(%d STK)\r\n\nTAGS:\r\n", model.getFlug(), cntFlugTotal, uld, cntUldTotal)); // übersicht ganz oben
            for (String nTag : gpTable.getTagsOnUld(model.getFlug(), model.getDate(), uld, Database.instance(context))) {
                stringBuilderData.append(nTag);
                stringBuilderData.append("\r\n\n");
            }
            stringBuilderData.append('\f');
        }
        final String printData = stringBuilderData.toString();

        // A flight with no ULDs produces an empty string, which leads to the Nichts zu drucken
        // dialog instead of the printer list.
        if (TextUtils.isEmpty(printData)) {
            // UI
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setIcon(R.mipmap.ic_local_printshop_black_36dp);
            builder.setTitle("Drucker");
            builder.setMessage("Nichts zu drucken.");
            builder.setPositiveButton("weiter", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.cancel();
                } // cancel
            });
            builder.show();
            return laEvent.getLaPath().getEventId();
        }


        // UI
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        // title
        builder.setIcon(R.mipmap.ic_local_printshop_black_36dp);
        builder.setTitle("Drucker");

        // array adapt
        final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1);
        for (Printer nPrinter : printer
        ) {
            // Printers without a Bezeichnung are left out of the list, and the click handler skips
            // them too.
            if (!TextUtils.isEmpty(nPrinter.getBezeichnung())) {
                arrayAdapter.add(nPrinter.getBezeichnung());
            }
        }
        builder.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The choice is mapped back by name rather than by index, because skipped printers
                // shift the positions. Every printer whose name equals the choice is sent the
                // data.
                String strName = arrayAdapter.getItem(which);

                // check drucker
                for (Printer nPrinter : printer
                ) {

                    if (TextUtils.isEmpty(nPrinter.getBezeichnung())) {
                        continue;
                    }

                    if (!nPrinter.getBezeichnung().equals(strName)) {
                        continue;
                    }

                    // parse port to int
                    int port_;
                    try {
                        // A port that is not a number shows a toast and ends the whole click
                        // handling, before any progress dialog is opened.
                        port_ = Integer.parseInt(nPrinter.getPort());
                    } catch (Exception e) {
                        Toast.makeText(context, "portfehler.", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // progress
                    GpActivity.this.initProgressDialog("Drucken", "Daten Senden.", false);

                    // non ui ...
                    PrinterNw.printSocket(nPrinter.getIp(), port_, printData, new INetworkPrinterListener() {
                        // Closes the progress dialog opened before printSocket on both outcomes.
                        // Success shows a toast; failure shows a dialog that adds message and
                        // details, each only when non-empty.
                        @Override
                        public void onFinish(boolean success, String message, String details) {
                            // close pb
                            GpActivity.this.dismissProgressDialog();

                            if (success) {
                                Toast.makeText(context, "gedruckt.", Toast.LENGTH_SHORT).show();
                            } else {
                                // UI
                                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                                builder.setIcon(R.mipmap.ic_change_history_black_36dp);
                                builder.setTitle("Drucker");
                                builder.setMessage("Druck nicht möglich." + "\n\n" +
                                        (TextUtils.isEmpty(message) ? "" : (message + "\n\n")) +
                                        (TextUtils.isEmpty(details) ? "" : details));
                                builder.setPositiveButton("weiter", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel();
                                    } // cancel
                                });

                                builder.show();
                            }
                        }
                    });
                }
            }
        });

        builder.setPositiveButton("abbrechen", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
            } // dismiss
        });

        AlertDialog dialog = builder.create();
        dialog.show();

        // Returns at once with its own event id while the printer list stays open; printing
        // happens only from a click in that list.
        return laEvent.getLaPath().getEventId();
    };

    /**
     * eventid upload.
     */
    public ILaEventHandler on20Upload = new ILaEventHandler() {
        @Override
        public String onEvent(LaEvent laEvent) {
            // keyboard
            hideKeyboard();

            GepaeckerfassungTable gpTable = new GepaeckerfassungTable();
            // Counts rows not yet sent. Zero only shows a notice; otherwise the operator confirms
            // with the count shown before anything is transmitted.
            int cnt1 = GepaeckerfassungTable.cntByUngesendet(Database.instance(context));

            if (cnt1 == 0) {
                // UI
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setIcon(R.mipmap.ic_file_upload_black_36dp);
                builder.setTitle("Datenübertragung");
                builder.setMessage("Keine Daten zu übertragen.\n\n");
                builder.setPositiveButton("ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    } // cancel
                });
                builder.show();
            } else {
                // UI
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setIcon(R.mipmap.ic_file_upload_black_36dp);
                builder.setTitle("Datenübertragung");
                builder.setMessage("Daten übertragen? (" + String.valueOf(cnt1) + ")\n\n");
                builder.setPositiveButton("übertragen", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Passes "eventId_uploadNwPos" through the login and upload chain, where
                        // logout() fires it only after a successful upload.
                        initUploadGp(laEvent.getLaPath().getEventId() + "NwPos");
                        dialog.cancel();
                    } // up
                });
                builder.setNegativeButton("abbrechen", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    } // cancel
                });
                builder.show();
            }


            // pageflow abdrehen
            return "BREAK_PAGEFLOW";
        }
    };

    /**
     * eventid upload finished.
     */
    public ILaEventHandler on20UploadNwPos = laEvent -> {
        // weiter..
        return laEvent.getLaPath().getEventId();
    };

    /**
     * eventid previous.
     */
    public ILaEventHandler on30TagPrevious = laEvent -> {
        // Going back to the ULD screen clears the tag, its error and the ULD, but keeps the flight
        // and date, so another ULD can be entered for the same flight.
        model.setTag(null);
        model.setShowErrorTag(false);
        model.setErrorTag(null);

        model.setUld(null);


        GepaeckerfassungTable gpTable = new GepaeckerfassungTable();

        // file out
        int cnt1 = GepaeckerfassungTable.cntByUngespeichert(Database.instance(context));
        // Same CSV export as in on10FlugNext, but a failure only raises a toast. Rows are deleted
        // only after a successful export or when nothing is unsaved.
        if (cnt1 > 0) {
            boolean f1 = gpTable.fileOutCsv(Database.instance(context));
            if (!f1) {
                Toast.makeText(context, "speicherfehler csv.", Toast.LENGTH_SHORT).show();
            } else {
                gpTable.deleteByToDelete(Database.instance(context));
            }
        } else {
            // delete
            gpTable.deleteByToDelete(Database.instance(context));
        }


        return laEvent.getLaPath().getEventId();
    };

    /**
     * eventid next.
     */
    public ILaEventHandler on30TagNext = laEvent -> {
        // err flags
        model.setShowErrorTag(false);
        model.setErrorTag(null);


        // tag scan
        String barcode;
        // As with the ULD, a scanned barcode takes precedence over the typed tag.
        if (laEvent.getLaScan() != null) {
            barcode = laEvent.getLaScan().getBarcode();
        } else {
            barcode = model.getTag();
        }

        // tag blank
        if (TextUtils.isEmpty(barcode)) {
            return null;
        }

        // set model tag
        model.setTag(barcode);

        // pattern
        String tagTrim = barcode.trim().toUpperCase();
        // Needs exactly ten digits after trimming, so " 0123456789 " passes. A nine-digit or
        // lettered value fails and returns the event id, which keeps gp30 on screen with the input
        // left in the field.
        if (!Pattern.matches("^[0-9]{10}$", tagTrim)) {
            model.setShowErrorTag(true);
            model.setErrorTag("Format Tag ungültig.\n[0-9]{10}");
            AndroidUtil.toneError();
            return laEvent.getLaPath().getEventId();
        }

        // clear model tag
        model.setTag(null);

        // check beladen
        GepaeckerfassungTable gpTable = new GepaeckerfassungTable();

        // Looks up a record of this tag on the capture date. Any hit, whatever its flight or ULD,
        // leads to the removal dialog instead of a second record.
        Gepaeckerfassung gpVoh = gpTable.getGepaeckerfassungByTag(tagTrim, model.getDate(), Database.instance(context));
        if (gpVoh != null) {
            // NUR popup
            String msg = "";
            final boolean delCntULD;
            // The message depends on where the tag already is. Another flight shows tag, flight
            // and ULD. The same flight and ULD shows only the tag and lets the counter drop. The
            // same flight on another ULD shows tag and ULD.
            if (!gpVoh.getFlug().equals(model.getFlug())) {
                msg = "\n" + "Tag: " + tagTrim + "\n";
                msg = msg + "Flug: " + gpVoh.getFlug() + "\n";
                msg = msg + "ULD: " + gpVoh.getUld();
                delCntULD = false;
            } else {
                if (gpVoh.getUld().equals(model.getUld())) {
                    msg = "\n" + "Tag: " + tagTrim + "\n";
                    delCntULD = true;
                } else {
                    msg = "\n" + "Tag: " + tagTrim + "\n";
                    msg = msg + "ULD: " + gpVoh.getUld();
                    delCntULD = false;
                }
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setIcon(R.mipmap.ic_help_outline_black_36dp);
            builder.setTitle("Bereits erfasst.");
            builder.setMessage(msg);
            builder.setNegativeButton("abbrechen", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.cancel();
                } // cancel
            });
            builder.setPositiveButton("entladen", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    // removal record referencing the existing entry
                    Gepaeckerfassung gpKopie = new Gepaeckerfassung(UUID.randomUUID().toString(),
                            Identity.instance().getUsername(),
                            model.getDate(),
                            model.getFlug(),
                            model.getDate(),
                            model.getUld(),
                            tagTrim,
                            "ENTNAHME DER GUID " + gpVoh.getGuid(),
                            false,
                            false,
                            true);

                    // Removal first writes a new record with a fresh GUID, the current flight and
                    // ULD, a remark naming the old GUID and the last flag set. It then deletes the
                    // old row by its GUID.
                    gpTable.replace(gpKopie, Database.instance(context));
                    gpTable.deleteRow(gpVoh.getGuid(), Database.instance(context));

                    // tag was on the current uld
                    if (delCntULD) {
                        // The counter only tracks tags on the current ULD, so it drops only when
                        // the removed record was on it.
                        model.setCntTag(model.getCntTag() - 1);
                    }

                    dialog.cancel();
                }
            });
            builder.show();
        } else {
            // A new tag gets a random GUID and the user name currently held by Identity. It also
            // gets the capture date in both date fields, the current flight and ULD, no remark,
            // and all three flags false.
            Gepaeckerfassung gp = new Gepaeckerfassung(UUID.randomUUID().toString(),
                    Identity.instance().getUsername(),
                    model.getDate(),
                    model.getFlug(),
                    model.getDate(),
                    model.getUld(),
                    tagTrim,
                    null,
                    false,
                    false,
                    false);

            gpTable.replace(gp, Database.instance(context));

            // The counter rises by one for each stored tag, matching the decrement on removal.
            model.setCntTag(model.getCntTag() + 1);
        }


        // The event id keeps gp30 on screen for the next tag.
        return laEvent.getLaPath().getEventId();
    };

    /**
     * Starts the upload chain. The progress dialog opens here; login, upload and logout then
     * follow, each called from the previous callback, and every failure branch closes the dialog
     * itself.
     */
    private void initUploadGp(String eventIdNext) {
        // hide keyboard
        hideKeyboard();

        // progress
        initProgressDialog("Datenübertragung", "Daten Senden.", false);

        // login
        login(eventIdNext);
    }

    private void login(String eventIdNext) {
        AuthEndpoint authEndpoint = new AuthEndpoint();
        // The callback runs once the login call finishes, and continues to uploadGp only on
        // success.
        authEndpoint.login("<USERNAME>", "<PASSWORD>", context, (success, message, details, authentication) -> {
            // Success needs both the flag and a non-null authentication, and a missing token is
            // still handled as a failed login.
            if (success && authentication != null) {
                // prüfe ob session da ist an die werte komme
                if (TextUtils.isEmpty(authentication.getToken())) {
                    // close pb
                    dismissProgressDialog();

                    // UI
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setIcon(R.mipmap.ic_change_history_black_36dp);
                    builder.setTitle("Datenübertragung");
                    builder.setMessage("Anmeldung fehlgeschlagen.\n\n" +
                            "Keine Session bekommen.\n\n");
                    builder.setPositiveButton("weiter", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        } // cancel
                    });
                    builder.show();
                } else {
                    // identity
                    Identity.instance().clear();
                    Identity.instance().setUsername(authentication.getUsername());
                    Identity.instance().setToken(authentication.getToken());

                    // upload
                    uploadGp(eventIdNext);
                }
            } else {
                // close pb
                dismissProgressDialog();

                // message and details
                String msg = "";
                // Message and details are each added with line breaks only when present. With
                // neither, the dialog shows a single newline.
                msg = msg + (TextUtils.isEmpty(message) ? "" : message + "\n");
                msg = msg + (TextUtils.isEmpty(details) ? "\n" : details + "\n\n");

                // UI
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setIcon(R.mipmap.ic_change_history_black_36dp);
                builder.setTitle("Datenübertragung");
                builder.setMessage(msg);
                builder.setPositiveButton("weiter", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    } // cancel
                });
                builder.show();
            }
        });
    }

    private void uploadGp(String eventIdNext) {
        GpNw.uploadGp(context, new INetworkRestListener() {
            @Override
            public void onFinish(boolean success, String message, String details) {
                // On success the chain continues in logout; on failure the progress dialog is
                // closed and the reported message and details are shown.
                if (success) {
                    // logout
                    GpActivity.this.logout(eventIdNext);
                } else {
                    // close pb
                    GpActivity.this.dismissProgressDialog();

                    // message and details
                    String msg = "";
                    msg = msg + (TextUtils.isEmpty(message) ? "" : message + "\n");
                    msg = msg + (TextUtils.isEmpty(details) ? "\n" : details + "\n\n");

                    // UI
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setIcon(R.mipmap.ic_change_history_black_36dp);
                    builder.setTitle("Datenübertragung");
                    builder.setMessage(msg);
                    builder.setPositiveButton("weiter", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        } // cancel
                    });
                    builder.show();
                }
            }
        });
    }

    /**
     * Ends the chain by closing the progress dialog and firing the event passed down from
     * on20Upload, so the flow moves on only after a successful upload.
     */
    private void logout(String eventIdNext) {
        // close pb
        dismissProgressDialog();

        // next event
        handleEvent(eventIdNext);
    }

    /* _______________________________________________________________________________________________________________ *\
    |                                                                                                                   |
    |                                                     factory                                                       |
    |                                                                                                                   |
    \* _______________________________________________________________________________________________________________ */

    /**
     * factory.
     */
    public static Intent createIntent(Context context) {
        // Builds an explicit intent for this activity; callers start it themselves.
        return new Intent(context, GpActivity.class);
    }
}
