package com.CyroVan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;
import org.robolectric.shadows.ShadowToast;

/** Taps and types on an activity's views, as a user does. */
final class TestViews {
    /**
     * Static helpers only; the class is never instantiated.
     */
    private TestViews() {
    }

    /** Clicks the view and returns the activity it started, or null. */
    static Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // getNextStartedActivity consumes the intent, so each started screen can be read only
        // once. It returns null when nothing was started.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Checks that the intent dials the USSD code or number, its # sent encoded. */
    static void assertDials(Intent call, String action, String number) {
        assertEquals(action, call.getAction());
        // The tel: data string carries # percent-encoded, e.g. *713*612345678*5# appears as
        // tel:*713*612345678*5%23.
        assertEquals("tel:" + number.replace("#", "%23"), call.getDataString());
    }

    /** Checks that the click is refused with the message: a toast, and no screen started. */
    static void assertRefused(Activity activity, int button, String message) {
        assertNull(click(activity, button));
        // Only the newest toast is compared.
        assertEquals(message, ShadowToast.getTextOfLatestToast());
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
