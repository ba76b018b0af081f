/*
 * Checks HomeActivity's routing. With name and phone extras given, each of six buttons must start
 * its matching screen and pass both extras on unchanged.
 */
package com.CyroVan;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    @Test
    public void eachButtonOpensItsScreenWithTheDetails() {
        // Supplying get_name keeps HomeActivity from reading its file, so the test needs no saved
        // data.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)
                .putExtra("get_name", "Ali").putExtra("get_phone", "612345678");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, open).setup().get();
        int[] buttons = {R.id.btn_sendmoney, R.id.btn_recharge, R.id.btn_anfac, R.id.btn_datasom,
                R.id.btn_settings, R.id.btn_about};
        Class<?>[] screens = {SendmoneyActivity.class, Recharge.class, Anfac.class, datasom.class,
                Settings.class, AboutActivity.class};
        // buttons and screens are parallel arrays. The last pair reaches the default branch of
        // open(), which starts AboutActivity.
        for (int i = 0; i < buttons.length; i++) {
            Intent screen = TestViews.click(home, buttons[i]);
            assertEquals(screens[i].getName(), screen.getComponent().getClassName());
            assertEquals("Ali", screen.getStringExtra("get_name"));
            assertEquals("612345678", screen.getStringExtra("get_phone"));
        }
    }
}
