/*
 * Drives the Calculator activity through Robolectric by clicking its key views and reading back
 * three text views: the typed expression, its decimal value and a binary result with a 0x or 1x
 * sign prefix. Each test gets a freshly set-up activity, so keys tapped in one test never carry
 * into another.
 */
package com.quanorel.android.binarymaster;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CalculatorTest {

    private Calculator activity;

    @Before
    public void setUp() {
        activity = Robolectric.setupActivity(Calculator.class);
    }

    /**
     * Clicks the views in the order given, so each click is handled before the next one starts.
     */
    private void tap(int... ids) {
        for (int id : ids) activity.findViewById(id).performClick();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void calculatesABinaryExpressionAfterEachKey() {
        // The leading plus is dropped, since the input reads 101+11; 101 is 5 and 11 is 3, so conv
        // shows 8 and output 0x1000.
        tap(R.id.action_plus, R.id.num_1, R.id.num_0, R.id.num_1, R.id.action_plus, R.id.num_1, R.id.num_1);

        assertEquals("101+11", text(R.id.input));
        assertEquals("8", text(R.id.conv));
        assertEquals("0x1000", text(R.id.output));
    }

    @Test
    public void showsANegativeFractionWithItsSign() {
        // Evaluated left to right: 1-100 is 1-4 = -3, then /10 is /2, giving -1.5; binary 1.1 with
        // sign prefix 1x and six fraction digits.
        tap(R.id.num_1, R.id.action_minus, R.id.num_1, R.id.num_0, R.id.num_0, R.id.action_div, R.id.num_1, R.id.num_0);

        assertEquals("-1.5", text(R.id.conv));
        assertEquals("1x1.100000", text(R.id.output));
    }

    @Test
    public void refusesANinthDigitAndASecondOperatorInARow() {
        // Nine 1s are tapped but only eight stay, and the division right after the multiply sign
        // is refused.
        for (int i = 0; i < 9; i++) tap(R.id.num_1);
        tap(R.id.action_mul, R.id.action_div);
        assertEquals("11111111*", text(R.id.input));

        // Backspace removes the '*', leaving an eight-digit number again, so the extra 1 is
        // refused.
        tap(R.id.backspace, R.id.num_1);
        assertEquals("11111111", text(R.id.input));

        tap(R.id.action_mul, R.id.num_1);
        // The long press on backspace empties the input, since the nine taps that follow again
        // leave just eight 1s.
        activity.findViewById(R.id.backspace).performLongClick();
        for (int i = 0; i < 9; i++) tap(R.id.num_1);
        assertEquals("11111111", text(R.id.input));
    }

    @Test
    public void backspaceRemovesACharacterAndALongPressClears() {
        // 1+11 becomes 1+1 after backspace, which is 2, shown as 0x10.
        tap(R.id.num_1, R.id.action_plus, R.id.num_1, R.id.num_1, R.id.backspace);
        assertEquals("1+1", text(R.id.input));
        assertEquals("0x10", text(R.id.output));

        // A long press on the display view clears all three fields.
        activity.findViewById(R.id.display).performLongClick();
        assertEquals("", text(R.id.input));
        assertEquals("", text(R.id.conv));
        assertEquals("", text(R.id.output));
    }
}
