/*
 * Converts numbers between decimal, binary, octal and hexadecimal, evaluates binary expressions,
 * turns text into and out of 8-bit binary, and builds sign-prefixed forward, inverse and
 * two's-complement codes. fromDEC, fromBIN, fromOCT, fromHEX, Calculate and FwdInvSpm return
 * nothing; they write into the shared static output array, so callers must read it right after the
 * call, before another call overwrites it. Fractional inputs go through extractFloat, which turns
 * a dotted base 2, 8 or 16 string into a decimal float string. convertFloat then turns a dotted
 * decimal string into another base. DecimalToBinary builds a 19-digit binary string from powerOf2.
 */
package com.quanorel.android.binarymaster.core;

public class EncryptionEngine {

    /**
     * Its 19 entries, 2^0 through 2^18, fix the length of DecimalToBinary's untrimmed output at 19
     * digits.
     */
    static int[] powerOf2 = {1, 2, 4, 8, 16, 32, 64, 128, 256, 512, 1024, 2048, 4096, 8192, 16384, 32768, 65536, 131072, 262144};
    /**
     * The meaning of each slot depends on the method that filled it: fromDEC stores binary, octal,
     * hex, while the other from methods put decimal in slot 0.
     */
    public static String[] output = new String[3];

    /**
     * Integer input uses the JDK conversions, so a negative integer yields its 32-bit
     * two's-complement digits; -1 gives 32 ones. Dotted input goes through convertFloat once per
     * base.
     */
    public static void fromDEC(String DEC_str) {
        if(!DEC_str.contains(".")) {
            int DEC = Integer.parseInt(DEC_str);
            output[0] = Integer.toBinaryString(DEC);
            output[1] = Integer.toOctalString(DEC);
            output[2] = Integer.toHexString(DEC).toUpperCase();
        } else {
            output[0] = convertFloat(DEC_str, 2);
            output[1] = convertFloat(DEC_str, 8);
            output[2] = convertFloat(DEC_str, 16);
        }
    }
    /**
     * Slot 0 gets the decimal value, and slots 1 and 2 reparse it; "1010" gives "10", "12", "a",
     * with hex lowercase here unlike fromDEC. Fractional input "10.1" becomes "2.5" and then
     * "2.400000" in octal.
     */
    public static void fromBIN(String BIN) {
        if(!BIN.contains(".")) {
            output[0] = String.valueOf(Integer.parseInt(BIN, 2));
            output[1] = Integer.toOctalString(Integer.parseInt(output[0]));
            output[2] = Integer.toHexString(Integer.parseInt(output[0]));
        } else {
            output[0] = extractFloat(BIN, 2);
            output[1] = convertFloat(extractFloat(BIN, 2), 8);
            output[2] = convertFloat(extractFloat(BIN, 2), 16);
        }
    }
    /**
     * Same pattern as fromBIN: slot 0 decimal, slot 1 binary, slot 2 lowercase hex.
     */
    public static void fromOCT(String OCT) {
        if(!OCT.contains(".")) {
            output[0] = String.valueOf(Integer.parseInt(OCT, 8));
            output[1] = Integer.toBinaryString(Integer.parseInt(output[0]));
            output[2] = Integer.toHexString(Integer.parseInt(output[0]));
        } else {
            output[0] = extractFloat(OCT, 8);
            output[1] = convertFloat(extractFloat(OCT, 8), 2);
            output[2] = convertFloat(extractFloat(OCT, 8), 16);
        }
    }
    /**
     * Slot 0 decimal, slot 1 binary, slot 2 octal; Integer.parseInt accepts hex letters in either
     * case.
     */
    public static void fromHEX(String HEX) {
        if(!HEX.contains(".")) {
            output[0] = String.valueOf(Integer.parseInt(HEX, 16));
            output[1] = Integer.toBinaryString(Integer.parseInt(output[0]));
            output[2] = Integer.toOctalString(Integer.parseInt(output[0]));
        } else {
            output[0] = extractFloat(HEX, 16);
            output[1] = convertFloat(extractFloat(HEX, 16), 2);
            output[2] = convertFloat(extractFloat(HEX, 16), 8);
        }
    }

    // Evaluates a binary expression strictly left to right; output[0] is decimal, output[1] is sign-prefixed binary
    public static void Calculate(String text) {

        int symbols_count = 0;
        int symbol_initial = 0;
        int symbol_pos_initial = 0;

        // Every character other than 0 or 1 counts as an operator. The text must therefore start
        // and end with digits and contain at least one operator, since symbol_pos[0] is read
        // unconditionally below.
        for(int i = 0; i < text.length(); i++) {
            if(text.charAt(i) != '1' && text.charAt(i) != '0') symbols_count++;
        }

        int[] symbol_pos = new int[symbols_count];
        char[] symbol = new char[symbols_count];
        int[] operand = new int[symbols_count+ 1];

        for(int i = 0; i < text.length(); i++) {
            if(text.charAt(i) != '1' && text.charAt(i) != '0') {
                symbol_pos[symbol_pos_initial] = i;
                symbol[symbol_initial] = text.charAt(i);
                symbol_pos_initial++;
                symbol_initial++;
            }
        }

        // The first and last operands lie outside the operators; for "1+10*11", operand[0] is 1
        // and operand[2] is 3.
        operand[0] = Integer.parseInt(text.substring(0, symbol_pos[0]), 2);
        operand[symbols_count] = Integer.parseInt(text.substring(symbol_pos[symbols_count - 1] + 1, text.length()), 2);

        // Middle operands are found again inside str, which runs from the first operator through
        // the last, so positions are relative to str. For "1+10*11", str is "+10*" and operand[1]
        // is "10", which is 2.
        if(symbols_count > 1) {
            String str = text.substring(symbol_pos[0], symbol_pos[symbols_count - 1] + 1);
            int s_count = 0;
            int s_initial = 0;
            int s_pos_initial = 0;
            for (int i = 0; i < str.length(); i++) {
                if (str.charAt(i) != '1' && str.charAt(i) != '0') s_count++;
            }
            symbol_pos = new int[s_count];
            symbol = new char[s_count];
            for (int i = 0; i < str.length(); i++) {
                if (str.charAt(i) != '1' && str.charAt(i) != '0') {
                    symbol_pos[s_pos_initial] = i;
                    symbol[s_initial] = str.charAt(i);
                    s_pos_initial++;
                    s_initial++;
                }
            }
            for (int i = 0; i < symbols_count - 1; i++) {
                operand[i + 1] = Integer.parseInt(str.substring(symbol_pos[i] + 1, symbol_pos[i + 1]), 2);
            }
        }

        double result = operand[0];

        // There is no precedence: "1+10*11" computes (1+2)*3 = 9. A character other than + - * /
        // leaves the running result unchanged. Division is done in double.
        for(int i = 1; i < operand.length; i++) {
            if(symbol[i - 1] == '+') result += operand[i];
            if(symbol[i - 1] == '-') result -= operand[i];
            if(symbol[i - 1] == '*') result *= operand[i];
            // The operands are ints but result is a double, so a zero divisor gives an infinite or
            // NaN result instead of an exception.
            if(symbol[i - 1] == '/') result /= operand[i];
        }

        // A result whose fractional part exceeds 0.0005 in magnitude is shown as a fraction. Any
        // other result is truncated to an integer.
        if(Math.abs(result - (int)result) > 0.0005) {
            // convertFloat gets the absolute value and the sign goes into the prefix below; -1.5
            // gives output[0] "-1.5" and output[1] "1x1.100000".
            String _result = String.valueOf(Math.abs(result));
            output[0] = String.valueOf(result);
            output[1] = convertFloat(_result, 2);
        } else {
            output[0] = String.valueOf((int) result);
            // Only the magnitude is written in binary; 1-11 is -2, giving "10" and then "1x10".
            output[1] = Integer.toBinaryString(Math.abs((int)result));
        }

        if(result < 0) {
            output[1] = "1x" + output[1];
        } else {
            output[1] = "0x" + output[1];
        }
    }

    // Text is encoded as 8-bit binary per character; a string of only 0/1 is decoded back to text
    public static String Translate(String input, int radix) {
        // bcd stays true only when every character is 0 or 1, so an empty input counts as binary
        // and returns an empty string.
        boolean bcd = true;

        for(int i = 0; i < input.length(); i++) {
            if(input.charAt(i) != '0' && input.charAt(i) != '1') {
                bcd = false;
                break;
            }
        }

        StringBuilder output = new StringBuilder();

        if(!bcd) {
            char[] chars = input.toCharArray();

            for(int i = 0; i < input.length(); i++) {
                int ASCII_code = chars[i];
                // DecimalToBinary without crop returns 19 digits, and dropping the first 11 leaves
                // the low 8; 'A' (65) becomes "01000001", and code points of 256 or more lose
                // their high bits.
                output.append(DecimalToBinary(String.valueOf(ASCII_code), false).substring(11));
            }
        }

        // An all-binary input whose length is not a multiple of 8 matches neither branch and
        // returns an empty string.
        if(bcd && input.length() % 8 == 0) {
            char[] _char = new char[input.length() / 8];
            int index = 0;
            for(int i = 0; i < _char.length; i++) {
                // Each 8-digit group becomes one char; "01000001" gives 'A'.
                _char[i] = (char) Integer.parseInt(input.substring(index, index + 8), 2);
                index += 8;
                output.append(_char[i]);
            }
        }

        return output.toString();
    }

    // Forward, inverse and supplementary (two's complement) codes with a "0x"/"1x" sign prefix
    public static void FwdInvSpm(String input, int radix) {
        // Any radix other than 10 or 2 leaves output unchanged.
        if(radix == 10) {
            // The forward code is the sign prefix plus the magnitude padded to 7 digits; -5 gives
            // "1x0000101". Magnitudes above 127 need more than 7 digits and get no padding.
            int _input = Integer.parseInt(input);
            String _forward = Integer.toBinaryString(Math.abs(_input));
            StringBuilder forward = new StringBuilder();

            if(_input >= 0) { forward.append("0x"); } else { forward.append("1x"); }

            for(int i = 0; i < 7 - _forward.length(); i++) {
                forward.append("0");
            }
            forward.append(_forward);
            output[0] = forward.toString();

            StringBuilder inverted = new StringBuilder();
            inverted.append(forward.substring(0, 2));

            String bin = forward.substring(2, forward.length());

            // The inverse code flips the magnitude bits only for negatives, so -5 gives
            // "1x1111010", while zero and positives keep the forward bits.
            if(_input < 0) {
                for (int i = 0; i < bin.length(); i++) {
                    if(bin.charAt(i) == '0') inverted.append("1");
                    if(bin.charAt(i) == '1') inverted.append("0");
                }
            } else {
                inverted.append(bin);
            }

            output[1] = inverted.toString();

            String bin_inv = inverted.substring(2, inverted.length());

            // For a negative, the supplementary code adds 1 to the inverse: 1111010 is 122, plus 1
            // is 123, giving "1x1111011".
            int spm_ = Integer.parseInt(bin_inv, 2);

            if(_input < 0) spm_ += 1;

            StringBuilder spm = new StringBuilder();
            spm.append(forward.substring(0, 2));

            String spm_str = Integer.toBinaryString(spm_);

            for(int i = 0; i < 7 - spm_str.length(); i++) {
                spm.append("0");
            }

            spm.append(spm_str);

            output[2] = spm.toString();
        }

        // Reverses the radix 10 path, but here slot 0 holds the inverse code, slot 1 the forward
        // code and slot 2 the decimal value.
        if(radix == 2) {
            // Input is read as a supplementary code: the first character is the sign and the bits
            // start at index 2, so the second character, normally 'x', is skipped.
            String sign_bit = input.substring(0,1);
            String bits = input.substring(2,input.length());
            String _inv;

            // For a negative, subtracting 1 turns the supplementary code into the inverse;
            // "1x1111011" (123) becomes "1111010".
            if(sign_bit.equals("1")) {
                _inv = Integer.toBinaryString(Math.abs(Integer.parseInt(bits, 2) - 1));
            } else {
                _inv = Integer.toBinaryString(Math.abs(Integer.parseInt(bits, 2)));
            }


            StringBuilder inv = new StringBuilder();
            inv.append(sign_bit + "x");

            for(int i = 0; i < 7 - _inv.length(); i++) {
                inv.append("0");
            }

            inv.append(_inv);
            output[0] = inv.toString();

            StringBuilder fwd = new StringBuilder();
            fwd.append(sign_bit + "x");

            String inv_bits = inv.substring(2, inv.length());

            // Flipping the inverse bits of a negative restores the forward code "1x0000101", and
            // output[2] then becomes -5.
            if(input.startsWith("0")) {
                fwd.append(inv_bits);
            } else {
                for (int i = 0; i < inv_bits.length(); i++) {
                    if (inv_bits.charAt(i) == '0') fwd.append("1");
                    if (inv_bits.charAt(i) == '1') fwd.append("0");
                }
            }

            output[1] = fwd.toString();

            int _dec = Integer.parseInt(output[1].substring(2, fwd.length()), 2);

            if(input.startsWith("1")) {
                _dec *= -1;
            }

            output[2] = String.valueOf(_dec);
        }

    }

    /**
     * Requires a '.' in value. The integer part is parsed in the given radix, and each fraction
     * digit at index i adds digit / radix^(i+1); "10.11" in base 2 is 2 + 0.5 + 0.25 = 2.75. The
     * sum is held in a float, and any radix other than 2, 8 or 16 yields "0.0".
     */
    public static String extractFloat(String value, int radix) {
        String[] part = new String[2];
        int dot_pos = value.indexOf('.');
        part[0] = value.substring(0, dot_pos);
        part[1] = value.substring(dot_pos + 1, value.length());

        float _float = 0;

        if (radix == 2) {

            _float = Integer.parseInt(part[0], 2);

            for (int i = 0; i < part[1].length(); i++) {
                _float += (Integer.parseInt(String.valueOf(part[1].charAt(i))) / Math.pow(2, i + 1));
            }
        }
        if (radix == 8) {
            _float = Integer.parseInt(part[0], 8);
            for (int i = 0; i < part[1].length(); i++) {
                _float += (Integer.parseInt(String.valueOf(part[1].charAt(i)), 8) / Math.pow(8, i + 1));
            }
        }
        if (radix == 16) {
            _float = Integer.parseInt(part[0], 16);
            for (int i = 0; i < part[1].length(); i++) {
                _float += (Integer.parseInt(String.valueOf(part[1].charAt(i)), 16) / Math.pow(16, i + 1));
            }
        }

        return String.valueOf(_float);
    }
    /**
     * value is decimal and must contain a '.'. The fraction comes from repeated multiplication and
     * is cut to six digits without rounding. For 2.75 to base 2, 0.75*2 = 1.5 gives 1 and 0.5*2 =
     * 1.0 gives 1, then zeros follow, so the result is "10.110000". A negative value comes out as
     * the 32-bit two's complement pattern of the next lower integer and the fraction above it.
     */
    public static String convertFloat(String value, int radix) {

        StringBuilder output = new StringBuilder();

        int dot_pos = value.indexOf('.');
        int integer = Integer.parseInt(value.substring(0, dot_pos));
        // Prefixing "0." reads the digits after the dot as a fraction; for "-0.25", the integer
        // part "-0" parses to 0.
        float fraction = Float.parseFloat("0." + value.substring(dot_pos + 1, value.length()));
        // A negative value is the next lower integer plus a fraction above it: -0.25 is -1 + 0.75.
        if (value.startsWith("-") && fraction > 0) { integer--; fraction = 1 - fraction; }
        StringBuilder fraction_BIN = new StringBuilder();
        StringBuilder fraction_OCT = new StringBuilder();
        StringBuilder fraction_HEX = new StringBuilder();

        float _fraction = fraction;


        if(radix == 2) {
            for (int i = 0; i < 6; i++) {
                _fraction *= 2;
                // (int)_fraction is the next digit, from 0 to radix-1, and the remainder is kept
                // for the next of the six steps.
                fraction_BIN.append(Integer.toBinaryString((int) _fraction));
                _fraction -= (int) _fraction;
            }

            output.append(Integer.toBinaryString(integer));
            output.append(".");
            output.append(fraction_BIN.toString());
        }

        if(radix == 8) {
            for (int i = 0; i < 6; i++) {
                _fraction *= 8;
                fraction_OCT.append(Integer.toOctalString((int) _fraction));
                _fraction -= (int) _fraction;
            }

            output.append(Integer.toOctalString(integer));
            output.append(".");
            output.append(fraction_OCT.toString());
        }

        if(radix == 16) {
            for (int i = 0; i < 6; i++) {
                _fraction *= 16;
                fraction_HEX.append(Integer.toHexString((int) _fraction));
                _fraction -= (int) _fraction;
            }

            output.append(Integer.toHexString(integer));
            output.append(".");
            output.append(fraction_HEX.toString());
        }

        // Uppercasing affects only hex letters.
        return output.toString().toUpperCase();
    }

    /**
     * Greedy subtraction from 2^18 downward writes one digit per power, so 5 gives sixteen zeros
     * followed by "101". Zero or a negative value gives 19 zeros.
     */
    public static String DecimalToBinary(String decimal_str, boolean crop) {
        StringBuilder binary = new StringBuilder();
        int decimal = Integer.valueOf(decimal_str);
        for(int i = 0; i < powerOf2.length; i++) {
            if(powerOf2[powerOf2.length - 1 - i] <= decimal) {
                decimal -= powerOf2[powerOf2.length - 1 - i];
                binary.append("1");
            } else {
                binary.append("0");
            }
        }
        // With crop, the string is cut one place before the first 1, keeping one leading 0, so 5
        // gives "0101". If there is no 1, or the first 1 is at index 0, all 19 digits are
        // returned.
        return binary.indexOf("1") - 1 >= 0 && crop ? binary.substring(binary.indexOf("1") - 1, binary.length()) : binary.toString();
    }
}
