/*
 * Drives a screen-to-screen page flow inside one activity from three lists: bars map a bar kind to
 * a layout, screens are the pages, and paths link a screen and an event id to a target screen, an
 * optional handler and a bar slot. Clicks, the back key and barcode scans all become event ids for
 * handleEvent, which finds the current screen's matching path and calls navigate. navigate
 * rebuilds the on-screen bars from that screen's paths. Subclasses must fill the lists after
 * super.onCreate, because onCreate replaces them with new empty lists. The scanner is opened in
 * onResume and closed in onPause when isScanActivity is set.
 */
package at.dataphone.lakernel.activities;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import at.dataphone.lakernel.R;
import at.dataphone.lakernel.configproperties.ConfigMain;
import at.dataphone.lakernel.log.FLog;
import at.dataphone.lakernel.pageflow.LaBar;
import at.dataphone.lakernel.pageflow.LaEvent;
import at.dataphone.lakernel.pageflow.LaPath;
import at.dataphone.lakernel.pageflow.LaScan;
import at.dataphone.lakernel.pageflow.LaScreen;
import at.dataphone.lakernel.util.PermissionUtil;
import at.dataphone.symbol31.scanner.IScanner;
import at.dataphone.symbol31.scanner.IScannerCallback;
import at.dataphone.symbol31.scanner.ScannerFactory;

import java.util.ArrayList;
import java.util.List;

public class PageflowActivity extends Activity implements IScannerCallback {

    protected String TAG_PAGEFLOWACTIVITY = "PageflowActivity";

    /**
     * Special return value from a path's event handler: when returned, handleEvent performs no
     * navigation at all.
     */
    public static final String BREAK_PAGEFLOW = "BREAK_PAGEFLOW";
    /**
     * Event ids below are compared with each LaPath's event id; PREVIOUS and EXIT are also fired
     * by the back key and SCAN by every barcode read.
     */
    public static final String NEXT_EVENTID = "NEXT";
    public static final String PREVIOUS_EVENTID = "PREVIOUS";
    public static final String PGUP_EVENTID = "PGUP";
    public static final String PGDOWN_EVENTID = "PGDOWN";
    public static final String POP_EVENTID = "POP";
    public static final String DONE_EVENTID = "DONE";
    public static final String EXIT_EVENTID = "EXIT";
    public static final String SCAN_EVENTID = "SCAN";

    /**
     * Page-flow configuration that navigate and handleEvent search by linear scans; list order
     * decides which entry wins when several match.
     */
    protected List<LaBar> bars;
    protected List<LaScreen> screens;
    protected List<LaPath> paths;

    /**
     * Null until the first navigate; handleEvent and the back key read its id, so a screen must be
     * set before either runs.
     */
    public LaScreen currentScreen;
    protected ProgressDialog pDialog;

    protected boolean disableEnterpriseFunctionality = false;

    /**
     * Created anew on every onResume and closed on every onPause, and only while isScanActivity is
     * true.
     */
    private IScanner scanner = null;
    /**
     * Gates every scanner call; keep it unchanged between onResume and onPause, since the scanner
     * only exists if it was true at resume time.
     */
    public boolean isScanActivity = true;
    /**
     * Set to this in onCreate; onStart's permission check and the views built for the bars use it.
     */
    public Context context;


    /**
     * Hook called by onStart; a subclass can override it to change or skip the permission check.
     */
    protected boolean onStartCheckPermissions() {
        return checkPermissions();
    }

    protected boolean checkPermissions() {

        // Anonymous ArrayList subclass filled by an instance initializer; the result is whatever
        // PermissionUtil reports for the whole list.
        final List<String> permissionsList= new ArrayList<String>(){{
            add( Manifest.permission.ACCESS_NETWORK_STATE);
            add( Manifest.permission.CHANGE_NETWORK_STATE);
            add( Manifest.permission.ACCESS_WIFI_STATE);
            add( Manifest.permission.CHANGE_WIFI_STATE);
            add( Manifest.permission.BLUETOOTH);
            add( Manifest.permission.BLUETOOTH_ADMIN);
            add( Manifest.permission.INTERNET);
            add( Manifest.permission.READ_PHONE_STATE);
            add( Manifest.permission.VIBRATE);
            add( Manifest.permission.CAMERA);
            add( Manifest.permission.READ_EXTERNAL_STORAGE);
            add( Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }};
        boolean checked = PermissionUtil.checkPermissions(context, permissionsList);
        return checked;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FLog.v(TAG_PAGEFLOWACTIVITY, String.format("onCreate."));
        FLog.i(TAG_PAGEFLOWACTIVITY, ">>> Aktuelle Backend-URL: " + ConfigMain.getDphUrlConsole());
        // Fresh lists on every create, so a subclass adds its bars, screens and paths only after
        // calling super.onCreate.
        bars = new ArrayList<>();
        screens = new ArrayList<>();
        paths = new ArrayList<>();
        context = this;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        FLog.v(TAG_PAGEFLOWACTIVITY, String.format("onRestart."));
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Missing permissions open the permissions activity on top; this activity keeps starting
        // and resumes again when that one closes.
        if (!onStartCheckPermissions()) {
            Intent intent = LaPermissionsActivity.createIntent(context);
            startActivity(intent);
        }

        FLog.v(TAG_PAGEFLOWACTIVITY, String.format("onStart."));
    }

    @Override
    protected void onResume() {
        super.onResume();

        FLog.v(TAG_PAGEFLOWACTIVITY, String.format("onResume."));

        if (isScanActivity) {
            // Create the scanner before navigate so it exists before setEnabled and before any
            // trigger key arrives.
            scanner = ScannerFactory.create(context, this);
        }

        // On the first resume, start at the first configured screen; later resumes keep the screen
        // already reached.
        if (currentScreen == null) {
            if (screens != null && screens.size() > 0) {
                currentScreen = screens.get(0);
            }
        }

        // Redraws the bars of the current screen on every resume, such as after returning from the
        // permissions activity.
        if (currentScreen != null) {
            navigate(currentScreen);
        }

        if (isScanActivity) {
            scanner.setEnabled();
        }

        FLog.v(TAG_PAGEFLOWACTIVITY, String.format("scanner [isScanActivity %s].", isScanActivity));
    }

    @Override
    protected void onPause() {
        super.onPause();

        if (isScanActivity) {
            // Disable then close, pairing with the creation in onResume so that each resume starts
            // with a new scanner.
            scanner.disable();
            scanner.close();
        }

        FLog.v(TAG_PAGEFLOWACTIVITY, String.format("onPause."));
    }

    @Override
    protected void onStop() {
        super.onStop();
        FLog.v(TAG_PAGEFLOWACTIVITY, String.format("onStop."));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        FLog.v(TAG_PAGEFLOWACTIVITY, String.format("onDestroy."));
        // Dismiss here so a still-open progress dialog does not outlive the activity's window.
        dismissProgressDialog();
    }

    @Override
    public boolean onKeyDown(int _keyCode, KeyEvent event) {
        switch (_keyCode) {

            // menu button disabled
            case KeyEvent.KEYCODE_MENU:
                return false;
        }
        return super.onKeyDown(_keyCode, event);
    }

    @Override
    public boolean onKeyUp(int _keyCode, KeyEvent event) {
        switch (_keyCode) {

            // menu button disabled
            case KeyEvent.KEYCODE_MENU:
                return false;
        }
        return super.onKeyUp(_keyCode, event);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {

        switch (event.getKeyCode()) {
            // Consumed so it does nothing here.
            case KeyEvent.KEYCODE_HOME:
                // disable home button
                return true;

            case KeyEvent.KEYCODE_BACK:
                // Held-down repeats are consumed so one press fires one page-flow event.
                if (event.getRepeatCount() != 0) {
                    return true; // disable key hold
                }

                switch (event.getAction()) {
                    // Acts on release only; ACTION_DOWN falls to the default case and is ignored.
                    case KeyEvent.ACTION_UP:
                        // back key follows the PREVIOUS or EXIT path of the current screen
                        for (LaPath path : paths) {
                            if (path.getScreenId() == currentScreen.getScreenId() && path.getEventId().equals(PREVIOUS_EVENTID)) {
                                handleEvent(PREVIOUS_EVENTID);
                                return false;
                            }
                            if (path.getScreenId() == currentScreen.getScreenId() && path.getEventId().equals(EXIT_EVENTID)) {
                                handleEvent(EXIT_EVENTID);
                                break;
                            }
                        }
                        return false;

                    default:
                        return false;
                }

            case KeyEvent.KEYCODE_MENU:
                // menu button disabled
                return false;

            case KeyEvent.KEYCODE_SEARCH:
                return super.dispatchKeyEvent(event);

            // scanner trigger keys
            case 10036:
            case KeyEvent.KEYCODE_BUTTON_L1:
            case KeyEvent.KEYCODE_BUTTON_R1: {
                if (event.getRepeatCount() != 0) {
                    return true; // disable key hold
                }

                switch (event.getAction()) {
                    // Pressing starts a scan read and releasing cancels it; the keys are consumed
                    // even when the scanner is off.
                    case KeyEvent.ACTION_DOWN:
                        if (isScanActivity)
                            scanner.read();
                        return true;

                    case KeyEvent.ACTION_UP:
                        if (isScanActivity)
                            scanner.cancelRead();
                        return true;

                    default:
                        return true;
                }
            }

            // Digits go to the default dispatch so a focused input field receives them.
            case KeyEvent.KEYCODE_0:
            case KeyEvent.KEYCODE_1:
            case KeyEvent.KEYCODE_2:
            case KeyEvent.KEYCODE_3:
            case KeyEvent.KEYCODE_4:
            case KeyEvent.KEYCODE_5:
            case KeyEvent.KEYCODE_6:
            case KeyEvent.KEYCODE_7:
            case KeyEvent.KEYCODE_8:
            case KeyEvent.KEYCODE_9:
                return super.dispatchKeyEvent(event);
            default:
                return super.dispatchKeyEvent(event);
        }
    }

    private void showKeyboard() {
        FLog.v(TAG_PAGEFLOWACTIVITY, String.format("showKeyboard."));
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // SHOW_FORCED toggles the soft keyboard on; any failure is only logged.
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        } catch (Exception e) {
            FLog.e(TAG_PAGEFLOWACTIVITY, String.format("showKeyboard."), e);
        }
    }

    protected void hideKeyboard() {
        FLog.v(TAG_PAGEFLOWACTIVITY, String.format("hideKeyboard."));
        try {

            InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
            // The keyboard is hidden through the focused view's window token; with no focused view
            // nothing happens.
            View view = getCurrentFocus();

            if (view != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }

        } catch (Exception e) {
            FLog.e(TAG_PAGEFLOWACTIVITY, String.format("hideKeyboard."), e);
        }
    }

    /**
     * Public with a single View argument, the signature a layout's onClick attribute needs; it
     * routes like the bar listeners.
     */
    public void onClickEvent(View view) {
        onEvent(view);
    }

    /**
     * Shared by every image and button built for the bars; each view's tag holds its path's event
     * id.
     */
    public View.OnClickListener onClickListenerEvent = new View.OnClickListener() {
        @Override public void onClick(View view) {
            onEvent(view);
        }
    };

    @Override
    public void onScanEvent(String barcode, String labelType) {
        FLog.d(TAG_PAGEFLOWACTIVITY, String.format("onScanEvent [barcode %s, labelType %s].", barcode, labelType));
        // Each scan becomes a SCAN event that carries the barcode and label type to the path's
        // handler.
        LaScan laScan = new LaScan(barcode, labelType);
        handleEvent(SCAN_EVENTID, laScan);
    }

    private void onEvent(View view) {
        // The tag is cast to String; the bar builders set it to the path's event id.
        String eventId = (String)view.getTag();
        handleEvent(eventId);
    }

    public void handleEvent(String eventId) {
        handleEvent(eventId, null);
    }

    public void handleEvent(String eventId, LaScan laScan) {

        FLog.d(TAG_PAGEFLOWACTIVITY, String.format("handleEvent [eventId %s, LaScan %s].", eventId, laScan));

        // Restricts the search to paths that leave the current screen; currentScreen must be
        // non-null here.
        List<LaPath> currentPaths = new ArrayList<>();

        for (LaPath path : paths) {
            if (path.getScreenId() == currentScreen.getScreenId()) {
                currentPaths.add(path);
            }
        }

        // Only the first path whose event id matches is used, because of the break at the end of
        // this block.
        for (LaPath path : currentPaths) {
            if (!TextUtils.isEmpty(path.getEventId())
                    && path.getEventId().equals(eventId)) {
                // A path without a handler navigates straight to its target; every screen with
                // that id is visited in turn, so with duplicates the last one ends up current.
                if (path.getEventHandler() == null) {
                    for (LaScreen screen : screens) {
                        if (screen.getScreenId() == path.getTargetId()) {
                            hideKeyboard();
                            navigate(screen);
                        }
                    }
                }
                else {
                    // The handler's result picks the outcome: empty or BREAK_PAGEFLOW stays on
                    // this screen, the same event id goes to this path's target, and any other id
                    // is looked up among the current screen's paths. Example: a SCAN path whose
                    // handler returns "NEXT" navigates to the target of the screen's NEXT path.
                    String targetEventId =  path.getEventHandler().onEvent(new LaEvent(path, laScan));
                    if (!TextUtils.isEmpty(targetEventId)) {
                        if (!targetEventId.equals(BREAK_PAGEFLOW)) {
                            if (targetEventId.equals(eventId)) {
                                for (LaScreen screen : screens) {
                                    if (screen.getScreenId() == path.getTargetId()) {
                                        hideKeyboard();
                                        navigate(screen);
                                    }
                                }
                            }
                            else {
                                // Every path of the current screen with the returned event id is
                                // followed, so the last match decides the final screen.
                                for (LaPath targetPath : currentPaths) {
                                    if (!TextUtils.isEmpty(targetPath.getEventId())
                                            && targetPath.getEventId().equals(targetEventId)) {
                                        for (LaScreen screen : screens) {
                                            if (screen.getScreenId() == targetPath.getTargetId()) {
                                                hideKeyboard();
                                                navigate(screen);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }
        }
    }

    private void createNavigationBar(LaScreen screen, List<LaPath> paths, LinearLayout layout) {
        if (layout != null) {

            // Clearing first keeps views from piling up when the same bar is rebuilt on each
            // navigate.
            layout.removeAllViews();

            LinearLayout linearLayout = new LinearLayout(new ContextThemeWrapper(PageflowActivity.this, R.style.StyleNavigationBar), null, 0);
            linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            layout.addView(linearLayout);

            // Builds getCountNavbarItems slots, each filled by the first path whose getPos equals
            // the slot index. Example: three slots with an image path at 0 and a text path at 2
            // gives an image slot of weight 10, an empty filler of weight 10, and a text slot
            // sized to its content.
            for (int i = 0; i < screen.getCountNavbarItems(); i++) {

                LinearLayout linearLayoutItem = new LinearLayout(context);
                linearLayoutItem.setOrientation(LinearLayout.HORIZONTAL);
                linearLayoutItem.setPadding(0, 0, 0, 0);

                boolean hasItem = false;

                for (LaPath path : paths) {
                    if (path.getPos() == i) {
                        hasItem = true;

                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0.0f);

                        // An image makes the slot fill space with weight 10; only the image gets
                        // the click listener and event-id tag.
                        if (path.getImageResource() != 0) {

                            layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 10.0f);

                            final Drawable drawable = ContextCompat.getDrawable(PageflowActivity.this, path.getImageResource());

                            ImageView image = new ImageView(new ContextThemeWrapper(PageflowActivity.this, R.style.StyleNavigationBarImage), null, 0);
                            image.setOnClickListener(onClickListenerEvent);
                            image.setTag(path.getEventId());
                            image.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 17));
                            image.setImageDrawable(drawable);

                            linearLayoutItem.addView(image);
                        }

                        // Text replaces the slot's params with wrap-content and weight 0, so a
                        // path that has both an image and text is sized by its text.
                        if (!TextUtils.isEmpty(path.getText())) {

                            layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0.0f);

                            TextView text = new TextView(new ContextThemeWrapper(PageflowActivity.this, R.style.StyleNavigationBarText), null, 0);
                            text.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 17));
                            text.setText(path.getText());
                            text.setMaxLines(1);

                            linearLayoutItem.addView(text);
                        }

                        layoutParams.gravity = Gravity.CENTER;
                        linearLayoutItem.setLayoutParams(layoutParams);
                        break;
                    }
                }

                // An empty slot still takes weight 10, so the other items keep their positions.
                if (!hasItem) {
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 10.0f);
                    layoutParams.gravity = Gravity.CENTER;
                    linearLayoutItem.setLayoutParams(layoutParams);
                }

                linearLayout.addView(linearLayoutItem);
            }
        }
    }

    private void createMenuBar(LaScreen screen, List<LaPath> paths, LinearLayout layout) {

        if (layout != null) {
            // Clears the layout and adds a styled horizontal container; the paths are not read
            // here.
            layout.removeAllViews();

            LinearLayout linearLayout = new LinearLayout(new ContextThemeWrapper(PageflowActivity.this, R.style.StyleMenuBar), null, 0);
            linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            layout.addView(linearLayout);
        }
    }

    private void createButtonBar(LaScreen screen, List<LaPath> paths, LinearLayout layout) {

        if (layout != null) {

            layout.removeAllViews();

            LinearLayout linearLayout = new LinearLayout(context);
            linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            layout.addView(linearLayout);

            // One full-width button per path in the order given, stacked vertically; its tag and
            // listener route a click to handleEvent.
            for (LaPath path : paths) {

                layout.setOrientation(LinearLayout.VERTICAL);

                Button button = new Button(context);
                button.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 17));
                button.setText(path.getText());
                button.setOnClickListener(onClickListenerEvent);
                button.setTag(path.getEventId());

                linearLayout.addView(button);
            }
        }
    }

    private void createTextBar(LaScreen screen, List<LaPath> paths, LinearLayout layout) {

        if (layout != null) {
            // Clears the layout and adds a horizontal container; the paths are not read here.
            layout.removeAllViews();

            LinearLayout linearLayout = new LinearLayout(context);
            linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            layout.addView(linearLayout);
        }
    }

    public void navigate(LaScreen _laScreen) {
        // Screen id 0 is rejected; other ids must be resource ids, because getResourceEntryName
        // throws on an unknown id.
        if (_laScreen != null && _laScreen.getScreenId() != 0) {
            FLog.i(TAG_PAGEFLOWACTIVITY, String.format("navigate [screen %s, laScreen %s].", getResources().getResourceEntryName(_laScreen.getScreenId()), _laScreen));
            currentScreen = _laScreen;

            List<LaPath> navigationPaths = null;
            List<LaPath> menuPaths = null;
            List<LaPath> buttonPaths = null;
            List<LaPath> textPaths = null;

            // Groups the new screen's paths by bar kind; a list stays null when the screen has no
            // path for that kind.
            for (LaPath path : paths) {
                if (currentScreen.getScreenId() == path.getScreenId()) {
                    switch (path.getBar()) {

                        case NAVIGATION:
                            if (navigationPaths == null) {
                                navigationPaths = new ArrayList<>();
                            }
                            navigationPaths.add(path);
                            break;

                        case MENU:
                            if (menuPaths == null) {
                                menuPaths = new ArrayList<>();
                            }
                            menuPaths.add(path);
                            break;

                        case BUTTON:
                            if (buttonPaths == null) {
                                buttonPaths = new ArrayList<>();
                            }
                            buttonPaths.add(path);
                            break;

                        case TEXT:
                            if (textPaths == null) {
                                textPaths = new ArrayList<>();
                            }
                            textPaths.add(path);
                            break;
                    }
                }
            }

            // A bar kind with no paths is skipped and not cleared, so its layout keeps the views
            // from the previous screen.
            if (navigationPaths != null) {
                LinearLayout layout = null;

                // When several bars share a kind, the last one in the list supplies the layout,
                // since each match overwrites layout.
                for (LaBar bar : bars) {
                    if (bar.getBar() == LaBar.Bar.NAVIGATION) {
                        layout = findViewById(bar.getLayoutId());
                    }
                }

                if (layout != null)
                    createNavigationBar(currentScreen, navigationPaths, layout);
            }

            if (menuPaths != null) {
                LinearLayout layout = null;

                for (LaBar bar : bars) {
                    if (bar.getBar() == LaBar.Bar.MENU) {
                        layout = findViewById(bar.getLayoutId());
                    }
                }

                if (layout != null) {
                    createMenuBar(currentScreen, menuPaths, layout);
                }
            }

            if (buttonPaths != null) {
                LinearLayout layout = null;

                for (LaBar bar : bars) {
                    if (bar.getBar() == LaBar.Bar.BUTTON) {
                        layout = findViewById(bar.getLayoutId());
                    }
                }

                if (layout != null) {
                    createButtonBar(currentScreen, buttonPaths, layout);
                }
            }

            if (textPaths != null) {
                LinearLayout layout = null;

                for (LaBar bar : bars) {
                    if (bar.getBar() == LaBar.Bar.TEXT) {
                        layout = findViewById(bar.getLayoutId());
                    }
                }

                if (layout != null) {
                    createTextBar(currentScreen, textPaths, layout);
                }
            }
        }
        else {
            FLog.e(TAG_PAGEFLOWACTIVITY, String.format("unable to navigabe [laScreen %s].", _laScreen));
        }
    }

    /**
     * Does nothing while a dialog is already showing, so nested calls do not stack dialogs.
     */
    public void initProgressDialog(CharSequence _title, CharSequence _message, boolean isCancelable) {

        if (pDialog != null && pDialog.isShowing()) {
            FLog.v(TAG_PAGEFLOWACTIVITY, String.format("initProgressDialog. dialog is already shown."));
            return;
        }

        // A null or empty String message is replaced by a fixed default wait text.
        if (_message == null || _message.equals("")) {
            _message = "Bitte warten.";
        }

        FLog.d(TAG_PAGEFLOWACTIVITY, String.format("initProgressDialog [title %s, message %s].", _title, _message));

        // The dialog is not indeterminate and can be cancelled only if isCancelable is true; it is
        // kept in pDialog for dismissProgressDialog.
        pDialog = ProgressDialog.show(this, _title, _message, false, isCancelable);
    }

    public void dismissProgressDialog() {

        // Safe to call repeatedly; when no dialog is showing it only logs.
        if (pDialog != null && pDialog.isShowing()) {
            FLog.d(TAG_PAGEFLOWACTIVITY, String.format("dismissProgressDialog."));
            pDialog.dismiss();
        } else {
            FLog.v(TAG_PAGEFLOWACTIVITY, String.format("dismissProgressDialog. dialog was not shown."));
        }
    }
}
