/*
 * Checks that each of datasom's three operator buttons starts its operator screen. On that screen,
 * one bundle button and the contact button must both produce ACTION_DIAL intents with the expected
 * strings.
 */
package com.CyroVan;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DataBundlesTest {
    /** Opens the operator from datasom's button, then checks one bundle and the operator's contact. */
    private static void assertOperator(int button, Class<? extends Activity> operator, int bundle, String code,
            String contact) {
        datasom data = Robolectric.buildActivity(datasom.class).setup().get();
        Intent opened = TestViews.click(data, button);
        assertEquals(operator.getName(), opened.getComponent().getClassName());
        // The operator screen is built from the intent datasom started, so it receives whatever
        // extras datasom added.
        Activity screen = Robolectric.buildActivity(operator, opened).setup().get();
        TestViews.assertDials(TestViews.click(screen, bundle), Intent.ACTION_DIAL, code);
        TestViews.assertDials(TestViews.click(screen, R.id.btn_call_contact), Intent.ACTION_DIAL, contact);
    }

    @Test
    public void eachOperatorOpensAndDials() {
        // The arguments are the datasom button, the screen it must open, one bundle button and its
        // code, and then the contact number.
        assertOperator(R.id.btn_hormuud, hormuud.class, R.id.p1, "*712*600000001*2*7#", "0600000001");
        assertOperator(R.id.btn_somnet, somnet.class, R.id.p9, "*799*30000001*30#", "0600000002");
        assertOperator(R.id.btn_somtel, somtel.class, R.id.p5, "*799*30000001*7#", "0600000003");
    }
}
