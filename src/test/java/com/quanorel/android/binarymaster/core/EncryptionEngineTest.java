/*
 * Plain unit tests of EncryptionEngine's static methods; Calculate, fromBIN and FwdInvSpm leave
 * their results in the shared static output array, so each check must directly follow its call.
 */
package com.quanorel.android.binarymaster.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class EncryptionEngineTest {

    @Test
    public void translateEncodesEachCharacterInEightBitsAndDecodesThemBack() {
        // H is 72, 01001000, and i is 105, 01101001; a seven-bit string decodes to the empty
        // string.
        String binary = EncryptionEngine.Translate("Hi", 2);
        assertEquals("0100100001101001", binary);
        assertEquals("Hi", EncryptionEngine.Translate(binary, 2));
        assertEquals("", EncryptionEngine.Translate("0100100", 2));
    }

    @Test
    public void calculateWorksLeftToRightAndSignsNegativeWholeResults() {
        // Left to right gives (1+2)*3 = 9, binary 1001, not 1+6 = 7.
        EncryptionEngine.Calculate("1+10*11");
        assertArrayEquals(new String[] {"9", "0x1001"}, new String[] {EncryptionEngine.output[0], EncryptionEngine.output[1]});
        // 1-3 = -2, binary 10 with sign prefix 1x.
        EncryptionEngine.Calculate("1-11");
        assertArrayEquals(new String[] {"-2", "1x10"}, new String[] {EncryptionEngine.output[0], EncryptionEngine.output[1]});
    }

    @Test
    public void binaryFractionsGoThroughDecimalToTheOtherBases() {
        // 10.11 is 2.75; .75 is octal .6 and hex .C, padded to six fraction digits.
        EncryptionEngine.fromBIN("10.11");
        assertArrayEquals(new String[] {"2.75", "2.600000", "2.C00000"}, EncryptionEngine.output);
    }

    @Test
    public void nonNegativeNumbersHaveOneCodeInBothDirections() {
        // For 5 the forward, inverse and supplementary codes are equal; read back from binary the
        // third output is decimal 5.
        EncryptionEngine.FwdInvSpm("5", 10);
        assertArrayEquals(new String[] {"0x0000101", "0x0000101", "0x0000101"}, EncryptionEngine.output);
        EncryptionEngine.FwdInvSpm("0x0000101", 2);
        assertArrayEquals(new String[] {"0x0000101", "0x0000101", "5"}, EncryptionEngine.output);
    }
}
