/*
 * Stand-in for the youth Banner 1.x library (com.youth.banner), written for this project from its
 * call sites; it is not the library's code.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/** Loads one banner image (the path given to setImages) into the page's ImageView. */
public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);

    /** The ImageView of one page: cropped to fill, not stretched. */
    public ImageView createImageView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }
}
