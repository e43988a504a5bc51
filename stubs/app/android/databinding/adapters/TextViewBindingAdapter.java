// Stand-in for the Android data-binding runtime (android.databinding), written from this
// project's callers; only the members the code calls.
package android.databinding.adapters;

import android.widget.TextView;

/**
 * The text setter the generated bindings call for android:text.
 */
public class TextViewBindingAdapter {

    /**
     * Sets the text only when it differs from what the view shows; null and "" count as equal.
     * An unchanged text thus keeps the cursor and fires no TextWatcher.
     */
    public static void setText(TextView view, CharSequence text) {
        String newText = text == null ? "" : text.toString();
        CharSequence oldText = view.getText();
        String shown = oldText == null ? "" : oldText.toString();
        if (newText.equals(shown)) {
            return;
        }
        view.setText(text);
    }
}
