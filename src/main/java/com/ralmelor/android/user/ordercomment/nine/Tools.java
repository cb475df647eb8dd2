package com.ralmelor.android.user.ordercomment.nine;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.ralmelor.android.common.utils.GlideEngine;

/**
 * Opens the picture picker for images only. The result comes back to onActivityResult of the
 * fragment when one is given, otherwise of the activity, under requestCode.
 */
public class Tools {

    public static void galleryPictures(Fragment fragment, Activity activity, int requestCode, int maxSelectNum) {
        PictureSelector selector = fragment != null ? PictureSelector.create(fragment) : PictureSelector.create(activity);
        selector.openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(maxSelectNum)
                .forResult(requestCode);
    }
}
