// Stand-in for the parts of the device and its Android system around the app, under Robolectric
// (the host's part only, no job logic): it keeps the activity stack, starts the activities the
// app starts, delivers their results, shows the permission request, the dialogs and toasts, and
// plays the user's input (tap, type, scan through the EMDK stand-in and the trigger key, back).
// Used by the start command and the tests.
package host;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.symbol.emdk.barcode.ScanDataCollection;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

public class Device {

    /** The permissions the app asks for, all of which the user grants with allow(). */
    public static final String[] PERMISSIONS = {
            Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.CHANGE_NETWORK_STATE,
            Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.CHANGE_WIFI_STATE,
            Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN,
            Manifest.permission.INTERNET, Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.VIBRATE, Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.MANAGE_EXTERNAL_STORAGE};

    private static final String PERMISSIONS_REQUEST = "android.content.pm.action.REQUEST_PERMISSIONS";

    private static final class Entry {
        final ActivityController<? extends Activity> controller;
        final Entry parent;
        final int requestCode;

        Entry(ActivityController<? extends Activity> controller, Entry parent, int requestCode) {
            this.controller = controller;
            this.parent = parent;
            this.requestCode = requestCode;
        }
    }

    /** An element of the screen that the user can act on, as numbered by screen(). */
    public static final class Element {
        public final String label;
        final Runnable tap;
        final Runnable hold;
        final EditText field;

        Element(String label, Runnable tap, Runnable hold, EditText field) {
            this.label = label;
            this.tap = tap;
            this.hold = hold;
            this.field = field;
        }
    }

    public final Application app = RuntimeEnvironment.getApplication();
    private final List<Entry> stack = new ArrayList<>();
    private final List<String> events = new ArrayList<>();
    private final List<Element> elements = new ArrayList<>();
    private ShadowActivity.PermissionsRequest handledPermissions;
    private Activity permissionsActivity;
    private ShadowActivity.PermissionsRequest pendingPermissions;
    private int toastsSeen;
    private boolean ended;
    private long clock = System.currentTimeMillis();

    public Device() {
        // the system knows which package runs under the app's uid
        shadowOf(app.getPackageManager()).setPackagesForUid(Process.myUid(), app.getPackageName());
        // the external storage is mounted
        ShadowEnvironment.addExternalDir(Environment.getExternalStorageDirectory().getPath());
    }

    /** Grants every permission the app asks for, as a user did at an earlier start. */
    public void grantAll() {
        shadowOf(app).grantPermissions(PERMISSIONS);
    }

    /** Starts the manifest's launcher activity. */
    public void launch() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(intent, 0);
        ResolveInfo info = found.get(0);
        intent.setComponent(new ComponentName(info.activityInfo.packageName, info.activityInfo.name));
        start(intent, -1);
        settle();
    }

    /** Starts the given activity as the first one. */
    public void launch(Class<? extends Activity> activityClass) {
        start(new Intent(app, activityClass), -1);
        settle();
    }

    public boolean ended() {
        return ended;
    }

    @SuppressWarnings("unchecked")
    public <T extends Activity> T top() {
        return stack.isEmpty() ? null : (T) stack.get(stack.size() - 1).controller.get();
    }

    /** The activity classes on the stack, bottom first. */
    public List<String> stackNames() {
        List<String> names = new ArrayList<>();
        for (Entry entry : stack) {
            names.add(entry.controller.get().getClass().getSimpleName());
        }
        return names;
    }

    // ****************************************************************************************
    // The system's part
    // ****************************************************************************************

    private void start(Intent intent, int requestCode) {
        ComponentName component = intent.getComponent();
        // On Android this intent opens the system's permission dialog as an activity of its own.
        // Here nothing is started. settle() takes the request from the top activity's last
        // requested permissions, and screen() shows it as a list with two choices.
        if (PERMISSIONS_REQUEST.equals(intent.getAction())) {
            return; // answered by the user through answerPermissions
        }
        if (component == null) {
            system(intent);
            return;
        }
        Class<? extends Activity> activityClass;
        try {
            activityClass = Class.forName(component.getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("unknown activity " + component, e);
        }
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            while (!stack.isEmpty()) {
                Entry entry = stack.remove(stack.size() - 1);
                entry.controller.get().finish();
                entry.controller.pause().stop().destroy();
            }
        }
        Entry parent = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (parent != null) {
            parent.controller.pause();
        }
        events.add("Start " + activityClass.getSimpleName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(activityClass, intent);
        stack.add(new Entry(controller, requestCode >= 0 ? parent : null, requestCode));
        controller.setup();
        if (parent != null) {
            parent.controller.stop();
        }
    }

    /** Intents without a component go to the system: the all-files access settings. */
    private void system(Intent intent) {
        // Android would resolve an intent without a component to a matching activity, such as the
        // settings screen, and start it. Here only the all-files access action has an effect: it
        // grants the permission at once, with no screen and no choice for the user. Any other such
        // intent is only logged as an event.
        if (Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION.equals(intent.getAction())) {
            shadowOf(app).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
            events.add("System: Zugriff auf alle Dateien erlaubt.");
        } else {
            events.add("System: " + intent);
        }
    }

    private boolean finishFinished() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            Entry entry = stack.get(i);
            Activity activity = entry.controller.get();
            if (!activity.isFinishing()) {
                continue;
            }
            stack.remove(i);
            events.add("Ende " + activity.getClass().getSimpleName());
            boolean wasTop = i == stack.size();
            if (wasTop) {
                entry.controller.pause();
                if (!stack.isEmpty()) {
                    Entry below = stack.get(stack.size() - 1);
                    below.controller.restart();
                    // Android hands the result to the activity that started this one for a result,
                    // wherever that activity sits on the stack. Here the result reaches it only
                    // when it lies directly below the finished activity, so a result to a
                    // requester further down is dropped.
                    if (entry.parent == below) {
                        ShadowActivity shadow = shadowOf(activity);
                        shadowOf(below.controller.get()).callOnActivityResult(entry.requestCode, shadow.getResultCode(), shadow.getResultIntent());
                    }
                    below.controller.resume();
                }
            }
            entry.controller.stop().destroy();
            return true;
        }
        return false;
    }

    /** Runs what is due on the main thread and lets the system react, until nothing changes. */
    public void settle() {
        for (int round = 0; round < 200 && !ended; round++) {
            long now = System.currentTimeMillis();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.max(0, now - clock)));
            clock = now;
            shadowOf(Looper.getMainLooper()).idle();
            if (ShadowProcess.wasKilled(Process.myPid())) {
                events.add("App beendet.");
                ended = true;
                return;
            }
            ShadowActivity.IntentForResult next = shadowOf(app).getNextStartedActivityForResult();
            if (next != null) {
                start(next.intent, next.requestCode);
                continue;
            }
            if (finishFinished()) {
                continue;
            }
            if (stack.isEmpty()) {
                events.add("App beendet.");
                ended = true;
                return;
            }
            Activity top = top();
            ShadowActivity.PermissionsRequest request = shadowOf(top).getLastRequestedPermission();
            if (request != null && request != handledPermissions) {
                handledPermissions = request;
                pendingPermissions = request;
                permissionsActivity = top;
            }
            break;
        }
        // Android would create each started service and call its onStartCommand. Here the queue of
        // started services is only emptied, and none of them is run.
        while (shadowOf(app).getNextStartedService() != null) {
            // started services are created when they are bound
        }
    }

    /**
     * Settles until for the quiet time the main thread has had nothing to do and no AsyncTask has
     * run or waited, e.g. for network answers or the scanner's hand-over to the app.
     */
    public void waitIdle(long quietMillis, long maxMillis) {
        ThreadPoolExecutor executor = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        long end = System.currentTimeMillis() + maxMillis;
        long quietSince = System.currentTimeMillis();
        while (!ended && System.currentTimeMillis() < end) {
            boolean busy = !shadowOf(Looper.getMainLooper()).isIdle()
                    || executor.getActiveCount() > 0 || !executor.getQueue().isEmpty();
            settle();
            if (busy) {
                quietSince = System.currentTimeMillis();
            } else if (System.currentTimeMillis() - quietSince >= quietMillis) {
                return;
            }
            sleep(5);
        }
    }

    /** Settles until the condition holds or the time is up; returns whether it holds. */
    public boolean waitFor(java.util.function.BooleanSupplier condition, long maxMillis) {
        long end = System.currentTimeMillis() + maxMillis;
        while (true) {
            settle();
            if (condition.getAsBoolean()) {
                return true;
            }
            if (ended || System.currentTimeMillis() >= end) {
                return false;
            }
            sleep(20);
        }
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    // ****************************************************************************************
    // The user's part
    // ****************************************************************************************

    /** Answers the pending permission request: all granted, or all denied. */
    public void answerPermissions(boolean grant) {
        ShadowActivity.PermissionsRequest request = pendingPermissions;
        pendingPermissions = null;
        // The Android dialog asks about the permissions one at a time, and the user may grant some
        // and deny others. Here one answer covers every requested permission, and the result goes
        // straight to the requesting activity's onRequestPermissionsResult without any dialog.
        int[] results = new int[request.requestedPermissions.length];
        for (int i = 0; i < results.length; i++) {
            results[i] = grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        }
        if (grant) {
            shadowOf(app).grantPermissions(request.requestedPermissions);
        } else {
            shadowOf(app).denyPermissions(request.requestedPermissions);
        }
        permissionsActivity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        settle();
    }

    public boolean permissionsPending() {
        return pendingPermissions != null;
    }

    /** The dialog the user sees, or null. */
    public Dialog dialog() {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing()) {
                return dialogs.get(i);
            }
        }
        return null;
    }

    /** The texts of the toasts shown since the last call. */
    public List<String> toasts() {
        List<String> texts = new ArrayList<>();
        List<Toast> shown = shadowOf(app).getShownToasts();
        for (int i = toastsSeen; i < shown.size(); i++) {
            texts.add(String.valueOf((Object) ReflectionHelpers.getField(shadowOf(shown.get(i)), "text")));
        }
        toastsSeen = shown.size();
        return texts;
    }

    /** What happened in the system since the last call: activities started and ended. */
    public List<String> events() {
        List<String> copy = new ArrayList<>(events);
        events.clear();
        return copy;
    }

    /** Taps the n-th element of the last screen(). */
    public void tap(int n) {
        elements.get(n - 1).tap.run();
        settle();
    }

    /** Long-taps the n-th element of the last screen(). */
    public void hold(int n) {
        Element element = elements.get(n - 1);
        if (element.hold != null) {
            element.hold.run();
        }
        settle();
    }

    /** Types the text into the n-th element of the last screen(), replacing what it held. */
    public void type(int n, String text) {
        elements.get(n - 1).field.setText(text);
        settle();
    }

    /** Taps the element whose label contains the text (first match, from the top). */
    public void tap(String text) {
        screen();
        tap(find(text));
    }

    public void hold(String text) {
        screen();
        hold(find(text));
    }

    /** Types into the field with the given id name, e.g. "etUser". */
    public void type(String fieldId, String text) {
        screen();
        type(find("[" + fieldId + "]"), text);
    }

    private int find(String text) {
        for (int i = 0; i < elements.size(); i++) {
            if (elements.get(i).label.contains(text)) {
                return i + 1;
            }
        }
        throw new IllegalArgumentException("nothing to tap: " + text + " on " + labels());
    }

    public List<String> labels() {
        List<String> labels = new ArrayList<>();
        for (Element element : elements) {
            labels.add(element.label);
        }
        return labels;
    }

    /**
     * Puts the barcode in front of the scanner and presses and releases the trigger key. The app's
     * scanner hands status and data on through AsyncTasks (a background thread), so each step
     * waits until these have run and their results reached the app.
     */
    public void scan(String barcode, ScanDataCollection.LabelType labelType) {
        com.symbol.emdk.barcode.Scanner.putInFront(barcode, labelType);
        Activity top = top();
        top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, 10036));
        waitIdle(50, 5000);
        top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, 10036));
        waitIdle(50, 5000);
    }

    /** Presses and releases the back key. */
    public void back() {
        Activity top = top();
        top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        top.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        settle();
    }

    // ****************************************************************************************
    // What the user sees
    // ****************************************************************************************

    /** The texts of the current screen, the dialog on top of it included, one line each. */
    public List<String> screen() {
        elements.clear();
        List<String> lines = new ArrayList<>();
        if (ended) {
            lines.add("(App beendet)");
            return lines;
        }
        if (pendingPermissions != null) {
            lines.add("System: \"" + app.getString(app.getApplicationInfo().labelRes) + "\" bittet um Berechtigungen:");
            for (String permission : pendingPermissions.requestedPermissions) {
                lines.add("  " + permission.substring(permission.lastIndexOf('.') + 1));
            }
            element(lines, "(zulassen)", () -> answerPermissions(true), null, null);
            element(lines, "(ablehnen)", () -> answerPermissions(false), null, null);
            return lines;
        }
        Activity top = top();
        lines.add("== " + top.getClass().getSimpleName());
        Dialog dialog = dialog();
        View root = top.getWindow().getDecorView();
        if (dialog == null) {
            describe(root, lines);
        } else {
            lines.add("-- Dialog");
            if (dialog instanceof AlertDialog) {
                ShadowAlertDialog shadow = shadowOf((AlertDialog) dialog);
                if (shadow.getTitle() != null && shadow.getTitle().length() > 0) {
                    lines.add(shadow.getTitle().toString());
                }
                if (shadow.getMessage() != null) {
                    lines.add(shadow.getMessage().toString());
                }
                ListView list = ((AlertDialog) dialog).getListView();
                if (list != null && list.getAdapter() != null) {
                    Adapter adapter = list.getAdapter();
                    for (int i = 0; i < adapter.getCount(); i++) {
                        final int item = i;
                        element(lines, "<" + adapter.getItem(i) + ">", () -> shadow.clickOnItem(item), null, null);
                    }
                }
                if (shadow.getView() != null) {
                    describe(shadow.getView(), lines);
                }
                int[] which = {AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_NEUTRAL, AlertDialog.BUTTON_POSITIVE};
                for (int button : which) {
                    Button b = ((AlertDialog) dialog).getButton(button);
                    if (b != null && b.getVisibility() == View.VISIBLE && b.getText().length() > 0) {
                        element(lines, "(" + b.getText() + ")", b::performClick, null, null);
                    }
                }
            } else {
                describe(dialog.getWindow().getDecorView(), lines);
            }
        }
        return lines;
    }

    private void element(List<String> lines, String label, Runnable tap, Runnable hold, EditText field) {
        elements.add(new Element(label, tap, hold, field));
        lines.add("[" + elements.size() + "] " + label);
    }

    private void describe(View view, List<String> lines) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof ListView) {
            describeList((ListView) view, lines);
            return;
        }
        if (view instanceof EditText) {
            EditText field = (EditText) view;
            String hint = field.getHint() != null ? " (" + field.getHint() + ")" : "";
            element(lines, "[" + idName(view) + "] \"" + field.getText() + "\"" + hint, field::requestFocus, null, field);
            return;
        }
        if (view instanceof Button) {
            element(lines, "(" + ((Button) view).getText() + ")", view::performClick, null, null);
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                lines.add(text.toString());
            }
            return;
        }
        if (view instanceof ImageView) {
            String icon = iconName((ImageView) view);
            if (view.hasOnClickListeners()) {
                element(lines, "(" + icon + ")", view::performClick, null, null);
            } else if (icon != null) {
                lines.add("<" + icon + ">");
            }
            return;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                describe(group.getChildAt(i), lines);
            }
        } else if (view.getClass().getName().startsWith("at.dataphone.")) {
            // a view of the app's own that takes touches, e.g. a signature field: a tap draws a stroke
            element(lines, "[Zeichenfläche]", () -> stroke(view), null, null);
        }
    }

    /** Draws a stroke across the view with the finger: down, two moves, up. */
    private static void stroke(View view) {
        int width = view.getWidth() > 0 ? view.getWidth() : 400;
        int height = view.getHeight() > 0 ? view.getHeight() : 200;
        long time = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, width / 10f, height / 2f, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 20, MotionEvent.ACTION_MOVE, width / 3f, height / 4f, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 40, MotionEvent.ACTION_MOVE, width * 2 / 3f, height * 3 / 4f, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 60, MotionEvent.ACTION_UP, width * 9 / 10f, height / 2f, 0));
    }

    private void describeList(ListView list, List<String> lines) {
        Adapter adapter = list.getAdapter();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            View row = adapter.getView(i, null, list);
            List<String> texts = new ArrayList<>();
            collect(row, texts);
            Runnable tap = () -> list.performItemClick(row, position, adapter.getItemId(position));
            AdapterView.OnItemLongClickListener longClick = list.getOnItemLongClickListener();
            Runnable hold = longClick == null ? null : () -> longClick.onItemLongClick(list, row, position, adapter.getItemId(position));
            element(lines, "{" + String.join(" | ", texts) + "}", tap, hold, null);
        }
    }

    private void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            }
        } else if (view instanceof ImageView) {
            String icon = iconName((ImageView) view);
            if (icon != null) {
                texts.add("<" + icon + ">");
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    private String idName(View view) {
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return "Feld";
        }
    }

    private String iconName(ImageView view) {
        int id = 0;
        if (view.getDrawable() != null) {
            id = shadowOf(view.getDrawable()).getCreatedFromResId();
        }
        if (id <= 0) {
            return null;
        }
        try {
            return view.getResources().getResourceEntryName(id);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Prints the toasts, the system's events and the screen. */
    public String show() {
        StringBuilder out = new StringBuilder();
        for (String event : events()) {
            out.append("* ").append(event).append('\n');
        }
        for (String toast : toasts()) {
            out.append("Toast: ").append(toast).append('\n');
        }
        for (String line : screen()) {
            out.append(line).append('\n');
        }
        return out.toString();
    }
}
