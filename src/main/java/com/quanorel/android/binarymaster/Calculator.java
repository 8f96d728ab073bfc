package com.quanorel.android.binarymaster;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.quanorel.android.binarymaster.core.App;
import com.quanorel.android.binarymaster.core.EncryptionEngine;

/**
 * Binary calculator screen with 0/1 keys and four operators; each valid keystroke recalculates and
 * shows the result in decimal and BCD.
 */
public class Calculator extends Activity {

    Button numpad_0;
    Button numpad_1;
    ImageButton numpad_backspace;

    Button action_plus;
    Button action_minus;
    Button action_mul;
    Button action_div;

    TextView input_field;
    TextView output_dec;    // calculated value (DEC)
    TextView output_bcd;    // calculated value (BCD)

    LinearLayout display;

    Tracker mTracker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before init_ui_elements, whose findViewById calls need this layout.
        setContentView(R.layout.activity_calculator);

        init_ui_elements();
        analytics();
    }

    View.OnClickListener OCL = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.num_0:
                    typeChar("0");
                    break;
                case R.id.num_1:
                    typeChar("1");
                    break;
                case R.id.action_plus:
                    typeChar("+");
                    break;
                case R.id.action_minus:
                    typeChar("-");
                    break;
                case R.id.action_mul:
                    typeChar("*");
                    break;
                case R.id.action_div:
                    typeChar("/");
                    break;
                case R.id.backspace:
                    // delete last symbol from the string if the length > 0
                    int input_length = input_field.getText().length();
                    if (input_length != 0){
                        String new_string = input_field.getText().toString().substring(0, input_length - 1);
                        input_field.setText(new_string);
                        // the current operand starts after the last operator that is left
                        symbol_pos = Math.max(Math.max(new_string.lastIndexOf('+'), new_string.lastIndexOf('-')),
                                Math.max(new_string.lastIndexOf('*'), new_string.lastIndexOf('/'))) + 1;
                    }
                    // clear data if the length of input string is zero
                    if (input_length - 1 <= 0) {
                        // Also runs when the field was already empty (length 0), so both results
                        // are cleared.
                        output_bcd.setText("");
                        output_dec.setText("");
                    }
                    break;
                default: break;
            }

            // calculate if the input string not empty / not ends with
            // arithmetic symbols / already contains them.
            if ((input_field.getText().toString().endsWith("0") ||
                    input_field.getText().toString().endsWith("1"))
                    && (input_field.getText().toString().contains("+") ||
                    input_field.getText().toString().contains("-") ||
                    input_field.getText().toString().contains("*") ||
                    input_field.getText().toString().contains("/"))){
                // Runs only when the text ends in a digit and holds an operator. Since no operator
                // can come first, both operands are present here.
                calculate();
            }
        }
    };

    // stores the last symbol position
    int symbol_pos = 0;

    View.OnLongClickListener LOCL = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            input_field.setText("");
            output_bcd.setText("");
            output_dec.setText("");
            symbol_pos = 0;
            // Returning true consumes the long press, so the normal click does not also fire.
            return true;
        }
    };

    // ========================================================================

    /**
     * Set designated tracker name to Analytics.
     */
    void analytics() {   // GA Analytics
        App application = (App)getApplication();
        mTracker = application.getDefaultTracker();

        // The screen name is set first so the screen-view hit sent next carries it.
        mTracker.setScreenName("Calculator Screen");
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    // ========================================================================

    /**
     * Calculate the value
     * */
    void calculate(){
        // calculate the value
        EncryptionEngine.Calculate(input_field.getText().toString());

        // show  the result
        output_dec.setText(EncryptionEngine.output[0]);
        // Reads the shared output array that Calculate has just filled; index 0 is decimal, 1 is
        // BCD.
        output_bcd.setText(EncryptionEngine.output[1]);
    }

    // ========================================================================

    /**
     * verify and type the given character to the string
     * */
    void typeChar(String _char){
        // An empty field accepts only a digit, so the expression never starts with an operator.
        if ((input_field.getText().length() == 0) && _char != "0" && _char != "1"){
            // if the length of value is 0
            // and the given character is an arithmetical symbol.
            // do nothing
            symbol_pos = 0;
        } else {
            // if the last character in the text is arithmetical symbol
            // remember its position
            if (input_field.getText().toString().endsWith("+") ||
                    input_field.getText().toString().endsWith("-") ||
                    input_field.getText().toString().endsWith("*") ||
                    input_field.getText().toString().endsWith("/")){
                // Runs before the length checks below, so the next digit is counted from just
                // after the operator. Example: "101+" gives symbol_pos 4, and the second operand
                // may take 8 more digits.
                symbol_pos = input_field.getText().length();
            }

            // if last symbol is not a number
            if (!input_field.getText().toString().endsWith("0") &&
                    !input_field.getText().toString().endsWith("1")){
                // Only a digit may follow an operator, so two operators never sit next to each
                // other. length - symbol_pos is the length of the current operand; 8 is its digit
                // limit.
                if ((_char == "0" || _char == "1") && (input_field.getText().length() - symbol_pos < 8)){
                    // if last symbol is a symbol and given character is number
                    // and length of the last number < 8
                    // add given character
                    input_field.append(_char);
                }
            } else if (_char == "0" || _char == "1"){
                // if length of last number < 8
                // add given character
                if (input_field.getText().length() - symbol_pos < 8){
                    input_field.append(_char);
                }
            } else {
                // This is the operator's own index; the next call moves it one past the operator
                // (see above).
                symbol_pos = input_field.getText().length();
                input_field.append(_char);
            }
        }
    }

    // ========================================================================

    void init_ui_elements() {
        numpad_0 = (Button) findViewById(R.id.num_0);
        numpad_1 = (Button) findViewById(R.id.num_1);
        numpad_backspace = (ImageButton) findViewById(R.id.backspace);

        action_plus = (Button) findViewById(R.id.action_plus);
        action_minus = (Button) findViewById(R.id.action_minus);
        action_mul = (Button) findViewById(R.id.action_mul);
        action_div = (Button) findViewById(R.id.action_div);

        display = (LinearLayout) findViewById(R.id.display);

        input_field = (TextView) findViewById(R.id.input);  // Act as EditText
        output_bcd = (TextView) findViewById(R.id.output);
        output_dec = (TextView) findViewById(R.id.conv);

        // Set listeners
        numpad_0.setOnClickListener(OCL);
        numpad_1.setOnClickListener(OCL);
        numpad_backspace.setOnClickListener(OCL);
        action_plus.setOnClickListener(OCL);
        action_minus.setOnClickListener(OCL);
        action_mul.setOnClickListener(OCL);
        action_div.setOnClickListener(OCL);
        // The display has no case in the switch, but tapping it still runs the recalculation
        // check.
        display.setOnClickListener(OCL);

        numpad_backspace.setOnLongClickListener(LOCL);
        display.setOnLongClickListener(LOCL);
    }
}
