/*
 * Stand-in for the XPopup library (com.lxj.xpopup), written for this project from its call sites;
 * it is not the library's code.
 */
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.lxj.xpopup.animator.PopupAnimator;

/**
 * A popup over the current activity. show() puts this view, full screen over a dimmed background,
 * into a real {@link Dialog} (the public field {@code dialog}); the popup's own content, inflated
 * from getImplLayoutId() the first time, sits in it at the centre or at the bottom (see the
 * subclasses), sized by getPopupWidth/getPopupHeight (0 = wrap its content) and limited by
 * getMaxWidth/getMaxHeight (0 = the subclass's default). onCreate() runs once, before the popup is
 * first shown. A touch outside the content (if dismissOnTouchOutside) or Back (if
 * dismissOnBackPressed and the callback does not take it) dismisses it; so do dismiss() and
 * dialog.dismiss().
 */
public abstract class BasePopupView extends FrameLayout {

    /** The dialog that shows this popup; created by the first show(). */
    public Dialog dialog;

    /** Options, set by XPopup.Builder. */
    public PopupInfo popupInfo = new PopupInfo();

    /** Holds the popup's content; measured within the popup's size limits. */
    protected final FrameLayout contentContainer;
    private boolean created;
    private Runnable dismissWithRunnable;
    private PopupAnimator animator;

    public BasePopupView(@NonNull Context context) {
        super(context);
        setBackgroundColor(Color.parseColor("#80000000"));
        contentContainer = new FrameLayout(context) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                super.onMeasure(limit(widthMeasureSpec, getPopupWidth(), maxWidth()),
                        limit(heightMeasureSpec, getPopupHeight(), maxHeight()));
            }
        };
        contentContainer.setClickable(true);
        addView(contentContainer, new LayoutParams(contentWidth(), LayoutParams.WRAP_CONTENT, contentGravity()));
    }

    private static int limit(int spec, int exact, int max) {
        if (exact > 0) {
            return MeasureSpec.makeMeasureSpec(exact, MeasureSpec.EXACTLY);
        }
        if (max > 0 && MeasureSpec.getSize(spec) > max) {
            return MeasureSpec.makeMeasureSpec(max, MeasureSpec.getMode(spec) == MeasureSpec.EXACTLY
                    ? MeasureSpec.EXACTLY : MeasureSpec.AT_MOST);
        }
        return spec;
    }

    /** Gravity of the content in the screen. */
    abstract int contentGravity();

    /** Width of the content's frame: MATCH_PARENT or WRAP_CONTENT. */
    abstract int contentWidth();

    /** Max width used when getMaxWidth() is 0. */
    abstract int defaultMaxWidth();

    /** Max height used when getMaxHeight() is 0. */
    abstract int defaultMaxHeight();

    private int maxWidth() {
        return getMaxWidth() > 0 ? getMaxWidth() : defaultMaxWidth();
    }

    private int maxHeight() {
        return getMaxHeight() > 0 ? getMaxHeight() : defaultMaxHeight();
    }

    /** Layout of the popup's content (0: the subclass builds it in code). */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Once, after the content is in place and before the popup is first shown. */
    protected void onCreate() {
    }

    /** After the popup has gone away. */
    protected void onDismiss() {
    }

    protected int getMaxWidth() {
        return 0;
    }

    protected int getMaxHeight() {
        return 0;
    }

    protected int getPopupWidth() {
        return 0;
    }

    protected int getPopupHeight() {
        return 0;
    }

    protected PopupAnimator getPopupAnimator() {
        return null;
    }

    public BasePopupView show() {
        if (dialog != null && dialog.isShowing()) {
            return this;
        }
        if (dialog == null) {
            dialog = new Dialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar) {
                @Override
                public void dismiss() {
                    if (isShowing()) {
                        if (popupInfo.xPopupCallback != null) {
                            popupInfo.xPopupCallback.beforeDismiss(BasePopupView.this);
                        }
                        if (animator != null) {
                            animator.animateDismiss();
                        }
                        super.dismiss();
                        afterDismiss();
                    }
                }

                @Override
                public void onBackPressed() {
                    boolean taken = popupInfo.xPopupCallback != null && popupInfo.xPopupCallback.onBackPressed(BasePopupView.this);
                    if (!taken && popupInfo.dismissOnBackPressed) {
                        dismiss();
                    }
                }
            };
            dialog.setContentView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        Window window = dialog.getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setSoftInputMode(popupInfo.moveUpToKeyboard ? WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                : WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        if (!created) {
            created = true;
            if (getImplLayoutId() != 0) {
                LayoutInflater.from(getContext()).inflate(getImplLayoutId(), contentContainer, true);
            }
            onCreate();
            if (popupInfo.xPopupCallback != null) {
                popupInfo.xPopupCallback.onCreated(this);
            }
        }
        dialog.show();
        animator = getPopupAnimator();
        if (animator != null) {
            animator.targetView = contentContainer;
            animator.animationDuration = popupInfo.animationDuration;
            animator.animateShow();
        }
        if (popupInfo.autoFocusEditText) {
            EditText editText = firstEditText(contentContainer);
            if (editText != null && editText.requestFocus()) {
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
            }
        }
        if (popupInfo.xPopupCallback != null) {
            popupInfo.xPopupCallback.onShow(this);
        }
        return this;
    }

    private static EditText firstEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = firstEditText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /** Dismisses the popup and runs the task once it has gone. */
    public void dismissWith(Runnable runnable) {
        this.dismissWithRunnable = runnable;
        dismiss();
    }

    /** Hides the soft keyboard, then dismisses the popup. */
    public void smartDismiss() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindowToken(), 0);
        dismiss();
    }

    private void afterDismiss() {
        onDismiss();
        if (popupInfo.xPopupCallback != null) {
            popupInfo.xPopupCallback.onDismiss(this);
        }
        if (dismissWithRunnable != null) {
            Runnable runnable = dismissWithRunnable;
            dismissWithRunnable = null;
            runnable.run();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && popupInfo.dismissOnTouchOutside) {
            float x = event.getX();
            float y = event.getY();
            boolean inside = x >= contentContainer.getLeft() && x < contentContainer.getRight()
                    && y >= contentContainer.getTop() && y < contentContainer.getBottom();
            if (!inside) {
                dismiss();
            }
        }
        return true;
    }
}
