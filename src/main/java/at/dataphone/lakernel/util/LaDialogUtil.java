/*
 * Builds Android dialogs and shows them through one chain of overloads: showErrorDialog fills in
 * fixed options, the private showDialog turns its arguments into an AlertDialog.Builder, and the
 * Builder overload creates the dialog and hands it to the Dialog overload, which shows it. The
 * Window argument is used only to get a Context. showPicassoImageDialog builds a borderless dialog
 * around an ImageView and hands showing it to the asynchronous Picasso load.
 */
package at.dataphone.lakernel.util;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.Objects;

public class LaDialogUtil {

    //region .:member:.

    private static final String TAG = "LaDialogUtil";

    //endregion .:member:.


    //region .:methods:.

    //region public

    public static void showErrorDialog(Window window, String title, String btnOkTest, String message) {
        // An error dialog has only an OK button, no icon, can be cancelled and plays the error
        // tone.
        showDialog(window,
                title,
                btnOkTest,
                null,
                message,
                0,
                true,
                true,
                null,
                null);
    }

    //endregion public

    //region private

    private static void showDialog(final Window window, String title, String btnOkTest, String btnCancelTest, String message, int icon, boolean alertTone, boolean cancelable, DialogInterface.OnClickListener cancelListener, DialogInterface.OnClickListener okListener) {
        // Each argument of the builder chain is passed on as given.
        AlertDialog.Builder builder = new AlertDialog.Builder(window.getContext())
                .setTitle(title)
                .setMessage(message)
                .setCancelable(cancelable);

        // An empty or null label leaves the button out entirely; without a listener the button
        // just cancels the dialog.
        if(!TextUtils.isEmpty(btnOkTest)) {
            if(okListener == null) {
                okListener = (dialog, which) -> dialog.cancel();
            }

            builder.setPositiveButton(btnOkTest, okListener);
        }

        // Same rule for the negative button, so a null btnCancelTest gives a dialog with only the
        // positive button.
        if (!TextUtils.isEmpty(btnCancelTest)) {
            if (cancelListener == null) {
                cancelListener = (dialog, which) -> dialog.cancel();
            }

            builder.setNegativeButton(btnCancelTest, cancelListener);
        }

        // 0 means no icon, so the builder keeps its default.
        if (icon != 0) {
            builder.setIcon(icon);
        }

        showDialog(window, builder);

        // The tone plays after show() has been called.
        if (alertTone) {
            AndroidUtil.toneError();
        }
    }

    public static void showPicassoImageDialog(Window window, String imageUrl) {
        // Null or empty URL: nothing is built or shown.
        if (TextUtils.isEmpty(imageUrl)) {
            return;
        }

        final Dialog imgDialog = new Dialog(window.getContext());
        // A window feature must be requested before any content is added, so this precedes
        // addContentView.
        imgDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent background makes only the image visible; requireNonNull throws if the
        // dialog has no window.
        Objects.requireNonNull(imgDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        ImageView imageView = new ImageView(window.getContext());
        // the dialog is only shown once the image has been loaded
        Picasso.with(window.getContext()).load(imageUrl).noPlaceholder().into(imageView, new Callback() {
            @Override
            public void onSuccess() {
                showDialog(window, imgDialog);
            }

            @Override
            public void onError() {

            }
        });

        // The image fills the dialog's content area.
        imgDialog.addContentView(imageView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
    }

    //endregion private

    public static void showDialog(final Window window, final AlertDialog.Builder builder) {
        showDialog(window, builder.create());
    }

    public static void showDialog(final Window window, final Dialog dialog) {
        dialog.show();
    }

    //endregion .:methods:.
}
