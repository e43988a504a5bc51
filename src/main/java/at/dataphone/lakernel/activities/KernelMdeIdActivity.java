/*
 * Lets the user enter a one- to three-digit device identifier and stores it through Identity. The
 * edit field copies every change into KernelMdeIdModel. The "NEXT" button path runs on10mdeid,
 * which trims, uppercases and validates the value. On failure it puts an error into the model; on
 * success it saves the value and closes the activity. As in the other kernel activities, a static
 * lastScreen restores the screen after recreation, and exit clears it together with the model.
 */
package at.dataphone.lakernel.activities;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import at.dataphone.lakernel.R;
import at.dataphone.lakernel.databinding.KernelMdeid10MdeidBinding;
import at.dataphone.lakernel.identity.Identity;
import at.dataphone.lakernel.models.KernelMdeIdModel;
import at.dataphone.lakernel.pageflow.ILaEventHandler;
import at.dataphone.lakernel.pageflow.LaBar;
import at.dataphone.lakernel.pageflow.LaEvent;
import at.dataphone.lakernel.pageflow.LaPath;
import at.dataphone.lakernel.pageflow.LaScreen;
import at.dataphone.lakernel.util.AndroidUtil;

import java.util.regex.Pattern;

public class KernelMdeIdActivity extends PageflowActivity{

    private static String TAG = "KernelMdeIdActivity";
    private static LaScreen lastScreen;
    KernelMdeIdModel model;



    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, KernelMdeIdActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        TAG_PAGEFLOWACTIVITY = TAG_PAGEFLOWACTIVITY + "-" + TAG;
        super.onCreate(savedInstanceState);

        isScanActivity = false;

        // Restores the screen shown before recreation only when the base class has not already
        // chosen one.
        if (currentScreen == null && lastScreen != null) {
            currentScreen = lastScreen;
        }

        model = KernelMdeIdModel.instance(context);

        bars.add(new LaBar(LaBar.Bar.NAVIGATION, R.id.llKernelIncludeBar1));
        bars.add(new LaBar(LaBar.Bar.TEXT, R.id.llKernelIncludeBar2));
        bars.add(new LaBar(LaBar.Bar.BUTTON, R.id.llKernelIncludeBar3));
        bars.add(new LaBar(LaBar.Bar.MENU, R.id.llKernelIncludeBar4));

        screens.add(new LaScreen(R.layout.kernel_mdeid10_mdeid, 5, false, "notset"));

        paths.add(new LaPath(R.layout.kernel_mdeid10_mdeid, "EXIT",  R.layout.kernel_mdeid10_mdeid, onExit,  0, R.mipmap.ic_settings_white_36dp, null, LaBar.Bar.NAVIGATION));

        paths.add(new LaPath(R.layout.kernel_mdeid10_mdeid, null,  R.layout.kernel_mdeid10_mdeid, null,  1, 0, "Service", LaBar.Bar.NAVIGATION));

        // The "NEXT" event on the button bar, labelled weiter, runs on10mdeid and targets this
        // same screen; a valid entry closes the activity rather than moving on.
        paths.add(new LaPath(R.layout.kernel_mdeid10_mdeid, "NEXT",  R.layout.kernel_mdeid10_mdeid, on10mdeid,  0, 0, "weiter", LaBar.Bar.BUTTON));

    }



    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void navigate(LaScreen screen) {

        // Any other screen id is neither rendered nor passed to super.navigate.
        if (screen.getScreenId() == R.layout.kernel_mdeid10_mdeid) {
            lastScreen = screen;
            KernelMdeid10MdeidBinding binding = DataBindingUtil.setContentView(this, R.layout.kernel_mdeid10_mdeid);
            binding.setModel(model);

            // Prefills the field with the model value and puts the cursor at its end; a null id
            // gives cursor position 0.
            binding.etMdeId.setText(model.getMdeId());
            binding.etMdeId.setSelection(model.getMdeId() != null ? model.getMdeId().length() : 0);
            // Keeps the model in step with each edit, so on10mdeid reads the current text from the
            // model rather than from the view.
            binding.etMdeId.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {}
                @Override
                public void afterTextChanged(Editable editable) {
                    model.setMdeId(editable.toString());
                }
            });

            super.navigate(screen);
        }
    }


    private ILaEventHandler onExit = new ILaEventHandler() {
        @Override
        public String onEvent(LaEvent event) {
            exit();
            return "BREAK_PAGEFLOW";
        }
    };


    public ILaEventHandler on10mdeid = new ILaEventHandler() {
        @Override
        public String onEvent(LaEvent event) {
            // Clears any earlier error first, so a later attempt that passes or is empty leaves no
            // stale message.
            model.setShowErrorMdeId(false);
            model.setErrorMdeId(null);
            String s = model.getMdeId();
            // Empty or null input is ignored silently: no error is shown and nothing is stored.
            if (TextUtils.isEmpty(s)) return null;
            s = s.trim().toUpperCase();

            // Pattern.matches needs the whole string to match, so only 1 to 3 digits pass. For
            // example, " 42 " trims to "42" and is accepted, while "1234" or "A1" sets the error,
            // plays the error tone and returns null.
            if (!Pattern.matches("^[0-9]{1,3}", s)) {
                model.setShowErrorMdeId(true);
                model.setErrorMdeId("Format Mde-Id ung\u00fcltig. [0-9]{1,3}");
                AndroidUtil.toneError();
                return null;
            }
            // Writes the trimmed form back so the model holds exactly the value that is saved.
            model.setMdeId(s);

            Identity.instance();
            Identity.setMdeId(s, context);
            // Reached only after a successful save; the handler then returns "BREAK_PAGEFLOW", as
            // onExit does.
            exit();
            return "BREAK_PAGEFLOW";
        }
    };

    /**
     * Hides the keyboard, forgets the static screen and calls KernelMdeIdModel.dispose before
     * finishing.
     */
    private void exit() {
        hideKeyboard();
        lastScreen = null;
        KernelMdeIdModel.dispose();
        finish();
    }
}
