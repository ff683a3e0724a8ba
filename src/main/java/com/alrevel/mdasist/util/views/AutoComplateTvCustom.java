/*
 * Turns a tap on the end icon, or on the field itself, into one onRequest call on the registered
 * listener. The touch handler takes icon taps before the text view sees them, and the click
 * listener set up at construction handles taps anywhere else. Both paths meet in request(), which
 * does nothing until setListener has been called.
 */
package com.alrevel.mdasist.util.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;

/**
 * AutoCompleteTextView with one action: tapping the field, or the icon at its end, calls the
 * listener. A click listener set by the screen replaces the field tap; the icon still calls it.
 */
public class AutoComplateTvCustom extends AutoCompleteTextView {

    /**
     * The screens name the one action differently; each overrides one name and the others lead to it.
     */
    public static abstract class AutoCompleteListener {
        /**
         * Each default passes the call to the next one: onRequest, then onButtonPressed, then
         * onClicked, then onClear. A screen that overrides only onClicked still runs on a request,
         * and onClear then runs only if that override calls super.
         */
        public void onRequest() {
            onButtonPressed();
        }

        public void onButtonPressed() {
            onClicked();
        }

        public void onClicked() {
            onClear();
        }

        public void onClear() {
        }
    }

    /**
     * Stays null until setListener is called; a later call replaces the earlier listener.
     */
    private AutoCompleteListener listener;

    public AutoComplateTvCustom(Context context) {
        super(context);
        init();
    }

    public AutoComplateTvCustom(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AutoComplateTvCustom(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                request();
            }
        });
    }

    public void setListener(AutoCompleteListener listener) {
        this.listener = listener;
    }

    private void request() {
        if (listener != null)
            listener.onRequest();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Index 2 is the right drawable, in the order left, top, right, bottom; when none is set,
        // every touch goes to the text view.
        Drawable end = getCompoundDrawables()[2];
        // For a width of 400, right padding of 16 and an icon 48 wide, any x of 336 or more counts
        // as the icon.
        if (end != null && event.getX() >= getWidth() - getPaddingRight() - end.getBounds().width()) {
            if (event.getAction() == MotionEvent.ACTION_UP)
                request();
            // Every event in the icon zone is consumed, so DOWN and MOVE never reach the text
            // view, and request() runs once per tap, on UP.
            return true;
        }
        return super.onTouchEvent(event);
    }
}
