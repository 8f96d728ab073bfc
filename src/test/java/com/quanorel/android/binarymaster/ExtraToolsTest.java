/*
 * Tests the ExtraTools activity, which turns a signed number into forward, inverse and
 * supplementary codes written as a 0x or 1x sign prefix and seven bits. Tapping the method key
 * switches to binary input, after which the outputs become inverse, forward and decimal. Each test
 * but the last uses a freshly set-up activity.
 */
package com.quanorel.android.binarymaster;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ExtraToolsTest {

    private ExtraTools activity;

    @Before
    public void setUp() {
        activity = Robolectric.setupActivity(ExtraTools.class);
    }

    private void tap(int... ids) {
        for (int id : ids) activity.findViewById(id).performClick();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private String outputs() {
        return text(R.id.output_fwd) + " " + text(R.id.output_inv) + " " + text(R.id.output_spm);
    }

    @Test
    public void givesTheCodesOfANegativeDecimal() {
        // The minus key after 5 negates it; forward is 0000101 with prefix 1x, inverse flips the
        // bits to 1111010, supplementary adds one to get 1111011.
        tap(R.id.numpad_btn_5, R.id.numpad_btn_minus);

        assertEquals("-5", text(R.id.input));
        assertEquals("FWD INV SPM", text(R.id.extra_out_1) + " " + text(R.id.extra_out_2) + " " + text(R.id.extra_out_3));
        assertEquals("1x0000101 1x1111010 1x1111011", outputs());
    }

    @Test
    public void refusesADecimalPast127() {
        // Seven bits cap the magnitude at 127, so the 8 of 128 is refused and the input stays 12.
        tap(R.id.numpad_btn_1, R.id.numpad_btn_2, R.id.numpad_btn_8);

        assertEquals("12", text(R.id.input));
    }

    @Test
    public void givesInverseForwardAndDecimalOfASupplementaryCode() {
        tap(R.id.method);
        // Binary input starts at 0x and the minus key turns the prefix to 1x; 1111011 less one is
        // inverse 1111010, whose flipped bits give forward 0000101, which is 5.
        tap(R.id.numpad_btn_1, R.id.numpad_btn_1, R.id.numpad_btn_1, R.id.numpad_btn_1,
                R.id.numpad_btn_0, R.id.numpad_btn_1, R.id.numpad_btn_1, R.id.numpad_btn_minus);

        assertEquals("1x1111011", text(R.id.input));
        assertEquals("INV FWD DEC", text(R.id.extra_out_1) + " " + text(R.id.extra_out_2) + " " + text(R.id.extra_out_3));
        assertEquals("1x1111010 1x0000101 -5", outputs());
    }

    @Test
    public void backspaceKeepsTheSignPrefixAndALongPressClears() {
        // Two backspaces after a single digit stop at the 0x prefix.
        tap(R.id.method, R.id.numpad_btn_1, R.id.numpad_btn_backspace, R.id.numpad_btn_backspace);
        assertEquals("0x", text(R.id.input));

        tap(R.id.method, R.id.numpad_btn_9, R.id.numpad_btn_9);
        // A long press on the display clears the input and all three outputs.
        activity.findViewById(R.id.display).performLongClick();
        assertEquals("", text(R.id.input) + outputs().trim());
    }

    @Test
    public void staysInBinaryModeWhenTheScreenIsRecreated() {
        // Builds through a controller so the same activity can be recreated, as on a configuration
        // change.
        ActivityController<ExtraTools> controller = Robolectric.buildActivity(ExtraTools.class).setup();
        activity = controller.get();
        tap(R.id.method);

        // recreate hands back a new instance, so the field is reassigned before tapping; the 0x1
        // shows binary mode survived.
        activity = controller.recreate().get();
        tap(R.id.numpad_btn_1);
        assertEquals("0x1", text(R.id.input));
    }
}
