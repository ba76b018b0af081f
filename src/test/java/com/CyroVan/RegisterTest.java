/*
 * Tests registration in MainActivity and editing in Settings. Invalid name or phone values must be
 * refused with a toast and no screen started. Valid ones are written to data_sys_4.txt as
 * name,phone,call and passed to HomeActivity. The Settings test then builds a HomeActivity without
 * extras, which proves the file was updated, since that start path reads the file.
 */
package com.CyroVan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RegisterTest {
    private MainActivity start() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Draining this intent leaves the next getNextStartedActivity() call free for the button
        // under test.
        shadowOf(main).getNextStartedActivity(); // load()'s HomeActivity, which finishes with nothing saved
        return main;
    }

    private static String saved() throws Exception {
        // Reads the whole file as UTF-8 so the saved line can be compared exactly, including the
        // trailing call field.
        try (FileInputStream in = RuntimeEnvironment.getApplication().openFileInput("data_sys_4.txt")) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    static void assertHome(Intent home, String name, String phone) {
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(name, home.getStringExtra("get_name"));
        assertEquals(phone, home.getStringExtra("get_phone"));
    }

    /** Checks that the details are refused with the message, leaving the user on the form. */
    static void assertRefused(Activity form, int button, String name, String phone, String message) {
        TestViews.type(form, R.id.editText_name, name);
        TestViews.type(form, R.id.editText_phone, phone);
        TestViews.assertRefused(form, button, message);
    }

    @Test
    public void registerRefusesBadDetailsAndSavesGoodOnes() throws Exception {
        MainActivity main = start();
        assertRefused(main, R.id.btn_save, "", "612345678", "Please Enter Your Name");
        assertRefused(main, R.id.btn_save, "Ali", "", "Please Enter the Phone Number");
        // Eight digits fail the phone-length rule. The nine-digit 612345678 typed next is
        // accepted.
        assertRefused(main, R.id.btn_save, "Ali", "61234567", "Please Enter the Phone Number at list Max 9 Numbers");

        // The name Ali stays in its field from the last refused attempt, so only the phone is
        // retyped.
        TestViews.type(main, R.id.editText_phone, "612345678");
        Intent home = TestViews.click(main, R.id.btn_save);
        assertEquals("Ali,612345678,call", saved());
        assertHome(home, "Ali", "612345678");
        // The onphone extra carries the same call value as the file's third field.
        assertEquals("call", home.getStringExtra("onphone"));
    }

    @Test
    public void skipSavesThePersonalDetails() throws Exception {
        Intent home = TestViews.click(start(), R.id.btn_saveother);
        // Skipping saves the fixed name Personal App and phone 0 in place of the form's fields.
        assertEquals("Personal App,0,call", saved());
        assertHome(home, "Personal App", "0");
    }

    @Test
    public void settingsUpdateRefusesAShortPhoneAndKeepsNewDetailsForTheNextStart() {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), Settings.class)
                .putExtra("get_name", "Ali").putExtra("get_phone", "612345678");
        Settings settings = Robolectric.buildActivity(Settings.class, open).setup().get();
        assertEquals("Ali", TestViews.text(settings, R.id.editText_name));
        assertEquals("612345678", TestViews.text(settings, R.id.editText_phone));
        // Settings starts filled from the extras. A four-digit phone is refused, just as in
        // registration.
        assertRefused(settings, R.id.btn_update, "Omar", "6155", "Please Enter the Phone Number at list Max 9 Numbers");

        TestViews.type(settings, R.id.editText_phone, "615555555");
        assertHome(TestViews.click(settings, R.id.btn_update), "Omar", "615555555");
        // This start has no extras, so HomeActivity must read the details that Settings wrote.
        HomeActivity next = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertEquals("Omar", TestViews.text(next, R.id.text_name));
        assertEquals("615555555", TestViews.text(next, R.id.text_phone));
    }
}
