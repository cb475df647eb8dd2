/*
 * Ties a clear icon to an EditText through a text watcher and a click listener. The icon follows
 * whether the field is empty, and clicking it empties the field.
 */
package com.ralmelor.android.common.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

/**
 * EditText helpers.
 */
public class EdittextUtils {

    /**
     * Shows the clear icon while the field holds text; tapping the icon empties the field.
     */
    public static void setClearImage(final EditText editText, final ImageView clearImage) {
        // Set once here because the watcher reacts only to later edits, not to text already in the
        // field.
        clearImage.setVisibility(editText.getText().length() > 0 ? View.VISIBLE : View.GONE);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every change, including the programmatic clear below.
                clearImage.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }
        });
        clearImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Emptying the text fires afterTextChanged, which hides the icon.
                editText.setText("");
            }
        });
    }
}
