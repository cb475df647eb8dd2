package com.ralmelor.android.common.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * Glide loading with rounded corners.
 */
public class GlideUtils {

    /**
     * Loads url (a link, or whatever a banner hands over as its path) into imageView,
     * centre-cropped, with corners of radius dp.
     */
    public static void setImageView(Context context, Object url, ImageView imageView, int radius) {
        RequestOptions options = new RequestOptions().transform(new CenterCrop(), new RoundedCorners(PxUtils.dp2px(radius)));
        Glide.with(context).load(url).apply(options).into(imageView);
    }
}
