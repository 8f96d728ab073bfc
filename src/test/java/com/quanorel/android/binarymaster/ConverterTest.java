/*
 * Exercises the Converter activity: the convertFrom spinner picks the input base, numpad keys
 * build the number, and three label/output pairs show it in the other three bases. Spinner
 * selections post their callbacks to the main looper, so setUp and pick idle that looper before
 * any key is tapped or read.
 */
package com.quanorel.android.binarymaster;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConverterTest {

    private Converter activity;

    @Before
    public void setUp() {
        activity = Robolectric.setupActivity(Converter.class);
        // Runs the spinner's initial selection callback; the first test shows position 0 takes
        // decimal input.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The tests use position 3 for hex input and position 1 for a base that refuses the digit 2.
     */
    private void pick(int position) {
        ((Spinner) activity.findViewById(R.id.convertFrom)).setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void tap(int... ids) {
        for (int id : ids) activity.findViewById(id).performClick();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private int paint(int id) {
        // Returns the drawable resource the key's background was created from, which tells a blue
        // key from a red one.
        return shadowOf(activity.findViewById(id).getBackground()).getCreatedFromResId();
    }

    @Test
    public void convertsADecimalToTheOtherBases() {
        // The leading 0 is dropped, so the input reads 255.
        tap(R.id.numpad_btn_0, R.id.numpad_btn_2, R.id.numpad_btn_5, R.id.numpad_btn_5);

        assertEquals("255", text(R.id.input));
        assertEquals("BIN 11111111", text(R.id.sys_1) + " " + text(R.id.output_1));
        assertEquals("OCT 377", text(R.id.sys_2) + " " + text(R.id.output_2));
        assertEquals("HEX FF", text(R.id.sys_3) + " " + text(R.id.output_3));
    }

    @Test
    public void convertsAHexFraction() {
        pick(3);
        // FF.8 is 255 + 8/16 = 255.5; binary .1 and octal .4 are padded to six fraction digits.
        tap(R.id.numpad_btn_F, R.id.numpad_btn_F, R.id.numpad_btn_dot, R.id.numpad_btn_8);

        assertEquals("DEC 255.5", text(R.id.sys_1) + " " + text(R.id.output_1));
        assertEquals("BIN 11111111.100000", text(R.id.sys_2) + " " + text(R.id.output_2));
        assertEquals("OCT 377.400000", text(R.id.sys_3) + " " + text(R.id.output_3));
    }

    @Test
    public void refusesAndPaintsRedTheKeysThatAreNotOfTheBase() {
        pick(1);
        // Under position 1 the 2 key is refused and painted red, while 1 stays blue.
        tap(R.id.numpad_btn_1, R.id.numpad_btn_2);

        assertEquals("1", text(R.id.input));
        assertEquals(R.drawable.ripple_blue, paint(R.id.numpad_btn_1));
        assertEquals(R.drawable.ripple_red, paint(R.id.numpad_btn_2));
    }

    @Test
    public void backspaceLongPressAndANewBaseClear() {
        // 12 minus its last digit is 1, whose first output is also 1.
        tap(R.id.numpad_btn_1, R.id.numpad_btn_2, R.id.numpad_btn_backspace);
        assertEquals("1", text(R.id.output_1));

        // The long press clears the input together with the outputs.
        activity.findViewById(R.id.numpad_btn_backspace).performLongClick();
        assertEquals("", text(R.id.input) + text(R.id.output_1));

        tap(R.id.numpad_btn_7);
        // Choosing another base also clears a number already typed.
        pick(2);
        assertEquals("", text(R.id.input) + text(R.id.output_1));
    }
}
