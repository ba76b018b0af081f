/*
 * Robolectric tests for the screens that place calls. Each test builds a fresh activity through
 * open() with the phone extra 612345678. It then clicks buttons via TestViews and checks the
 * dialed USSD string, the refusal toast or the permission request. The recharge and send-money
 * flows show the length checks: a number one digit short is refused with a toast and nothing is
 * started, while the full-length number is placed between the prefix and the amount.
 */
package com.CyroVan;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CallTest {
    /**
     * The grant is made before the activity is built, so the click handlers find CALL_PHONE held.
     * With mayCall false it stays ungranted.
     */
    private static <T extends Activity> T open(Class<T> screen, boolean mayCall) {
        if (mayCall) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        }
        // Every screen gets the same phone, which the recharge codes embed, for example
        // *713*612345678*5# for the 5 USD button.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("get_phone", "612345678");
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void rechargeAsksForThePermissionBeforeCalling() {
        Recharge recharge = open(Recharge.class, false);
        TestViews.click(recharge, R.id.btn_1usd);
        // Without the grant, the click shows this toast and requests CALL_PHONE instead of
        // starting a call.
        assertEquals("Please grant the permission to call", ShadowToast.getTextOfLatestToast());
        assertArrayEquals(new String[] {Manifest.permission.CALL_PHONE},
                shadowOf(recharge).getLastRequestedPermission().requestedPermissions);
    }

    @Test
    public void rechargeDialsOwnAndFriendsNumber() {
        Recharge recharge = open(Recharge.class, true);
        // This own-number button needs no typing: the code takes the phone extra and a fixed
        // amount of 5.
        TestViews.assertDials(TestViews.click(recharge, R.id.btn_5usd), Intent.ACTION_CALL, "*713*612345678*5#");
        TestViews.assertRefused(recharge, R.id.btn_ok, "Please Enter the Amout for Send Number");
        TestViews.type(recharge, R.id.editText_amout, "7");
        TestViews.assertDials(TestViews.click(recharge, R.id.btn_ok), Intent.ACTION_CALL, "*713*612345678*7#");

        // Eight digits are one short. The nine-digit 615555555 typed two lines below passes and
        // lands between *713* and the amount 3.
        TestViews.type(recharge, R.id.editText_number, "61555555");
        TestViews.type(recharge, R.id.editText_amout_f, "3");
        TestViews.assertRefused(recharge, R.id.btn_ok2, "Please Enter the Number for Send Amout");
        TestViews.type(recharge, R.id.editText_number, "615555555");
        TestViews.assertDials(TestViews.click(recharge, R.id.btn_ok2), Intent.ACTION_CALL, "*713*615555555*3#");
    }

    @Test
    public void upFromRechargeGoesHome() {
        Recharge recharge = open(Recharge.class, false);
        // The up item must be handled, and the parent intent must point at HomeActivity.
        assertTrue(shadowOf(recharge).clickMenuItem(android.R.id.home));
        assertEquals(HomeActivity.class.getName(),
                recharge.getSupportParentActivityIntent().getComponent().getClassName());
    }

    @Test
    public void sendMoneyToANumberAndToABank() {
        SendmoneyActivity send = open(SendmoneyActivity.class, true);
        TestViews.type(send, R.id.editText_amout, "10");
        // The amount alone is not enough; the number field must be filled too.
        TestViews.assertRefused(send, R.id.btn_sendmoney, "Please Enter the Number for Send Amount");
        TestViews.type(send, R.id.editText_number, "615555555");
        TestViews.assertDials(TestViews.click(send, R.id.btn_sendmoney), Intent.ACTION_CALL, "*712*615555555*10#");

        TestViews.type(send, R.id.editText_number_bank, "1234567");
        TestViews.type(send, R.id.editText_amout_bank, "20");
        // Seven bank digits are refused. Eight pass and go into the *799* code with the amount 20.
        TestViews.assertRefused(send, R.id.btn_sendmoney_bank, "Please Enter the Bank Number for Send Amount ");
        TestViews.type(send, R.id.editText_number_bank, "12345678");
        TestViews.assertDials(TestViews.click(send, R.id.btn_sendmoney_bank), Intent.ACTION_CALL, "*799*12345678*20#");
    }

    @Test
    public void anfacButtonsDialTheirMenuAndOption() {
        Anfac anfac = open(Anfac.class, true);
        // Each Anfac button dials a fixed code with no user input, so only the dialed string
        // differs between buttons.
        TestViews.assertDials(TestViews.click(anfac, R.id.btn_1usd), Intent.ACTION_CALL, "*127*1*1#");
        TestViews.assertDials(TestViews.click(anfac, R.id.btn_5usd_2), Intent.ACTION_CALL, "*127*2*1#");
        TestViews.assertDials(TestViews.click(anfac, R.id.btn_5cent), Intent.ACTION_CALL, "*127*4*1#");
        TestViews.assertDials(TestViews.click(anfac, R.id.btn_1usd_int), Intent.ACTION_CALL, "*127*4*3#");
    }

    @Test
    public void aboutCallsAndOpensTheWebPage() {
        AboutActivity about = open(AboutActivity.class, true);
        // The contact button uses ACTION_DIAL, which opens the dialer rather than calling, unlike
        // the ACTION_CALL codes above.
        TestViews.assertDials(TestViews.click(about, R.id.btn_call_contact), Intent.ACTION_DIAL, "0600000004");
        Intent web = TestViews.click(about, R.id.btn_web_contact);
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("http://www.vendor.example", web.getDataString());
    }
}
