/*
 * Walks the app from launch to exit. The launcher intent starts MainActivity, which stays open and
 * starts HomeActivity. Home finishes while no file exists, then shows the saved details once the
 * file is written. The exit button sends MainActivity a CLEAR_TOP intent, which makes it finish
 * without starting anything.
 */
package com.CyroVan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void launcherOpensHomeWithTheSavedDetailsAndExitCloses() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The package manager's launch intent is used so that MainActivity starts as the launcher
        // would start it.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage("com.CyroVan");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        assertFalse(main.isFinishing());
        Intent home = shadowOf(main).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());

        // Nothing saved yet: Home finishes and the registration form beneath shows
        assertTrue(Robolectric.buildActivity(HomeActivity.class, home).setup().get().isFinishing());

        // Writing the file directly gives Home the same intent as before, so only the file differs
        // between the two builds.
        try (FileOutputStream out = app.openFileOutput("data_sys_4.txt", Context.MODE_PRIVATE)) {
            out.write("Ali,612345678,call".getBytes());
        }
        HomeActivity shown = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
        assertFalse(shown.isFinishing());
        assertEquals("Ali", TestViews.text(shown, R.id.text_name));
        assertEquals("612345678", TestViews.text(shown, R.id.text_phone));

        Intent exit = TestViews.click(shown, R.id.btn_exit);
        assertEquals(MainActivity.class.getName(), exit.getComponent().getClassName());
        // The flag is checked with a mask, since other flags may be set alongside it.
        assertTrue((exit.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        MainActivity closing = Robolectric.buildActivity(MainActivity.class, exit).setup().get();
        assertTrue(closing.isFinishing());
        // Null means the EXIT extra stops MainActivity from starting HomeActivity again.
        assertNull(shadowOf(closing).getNextStartedActivity());
    }
}
