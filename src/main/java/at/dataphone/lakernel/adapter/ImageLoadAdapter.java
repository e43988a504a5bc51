package at.dataphone.lakernel.adapter;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;

public class ImageLoadAdapter {
    /**
     * A null view or a resource id of 0 is ignored, and the view keeps its current image.
     */
    public static void bindImage(ImageView imageView, int resource) {
        if (imageView != null && resource != 0) {
            Drawable drawable = ContextCompat.getDrawable(imageView.getContext(), resource);

            //set scaletype to center, ensure no resize of image
            imageView.setScaleType(ImageView.ScaleType.CENTER);
            //set image to imageview
            imageView.setImageDrawable(drawable);
        }
    }
}
