/*
 * Callback for a finished request: success flag, title, message text and the resulting Bitmap.
 */
package at.dataphone.lavie2024.network.rest.interfaces;

import android.graphics.Bitmap;

public interface INetworkRestListenerBitmap {
    void onFinish(boolean success, String msgTitle, String msgText, Bitmap bmp);
}
