/*
 * Turns numpad presses into a decimal number or a signed bit string and shows the three strings
 * that EncryptionEngine.FwdInvSpm produces from it. Every key and the toggle go through the one
 * click listener, which edits input_field through typeChar or its own cases and then calls
 * generate, which reads EncryptionEngine.output into the three output views. NumLock recolours the
 * digit keys to show which ones can still add a character. The fields radix, minus and the toggle
 * state are shared by the listener and typeChar, and both long-press targets reset the field to
 * the current mode's empty state.
 */
package com.quanorel.android.binarymaster;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.quanorel.android.binarymaster.core.App;
import com.quanorel.android.binarymaster.core.EncryptionEngine;

/**
 * Numpad screen with two modes chosen by the method toggle. Checked means decimal input. Unchecked
 * means binary input, shown as a sign character, an "x", then bits. radix is set alongside the
 * toggle in the click handler, which onPostCreate also runs for a toggle that starts unchecked.
 */
public class ExtraTools extends Activity {
	Button numpad_0,numpad_1,numpad_2,numpad_3,numpad_4,numpad_5,numpad_6,numpad_7,numpad_8,numpad_9,numpud_minus;
    ImageButton backspace; ToggleButton method;
    TextView input_field,output_fwd,output_inv,output_spm,extra_out_1,extra_out_2,extra_out_3;
    LinearLayout display;
    /**
     * minus is the sign wanted in binary mode, flipped by each minus press and cleared on
     * switching to binary or on a long press; radix is 10 or 2 and only the toggle case changes
     * it.
     */
    Tracker mTracker; boolean minus=false;int radix=10;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_extra);
        // Views must be looked up and listeners attached before onPostCreate can run the click
        // handler on the toggle.
        init_ui_elements();
        analytics();
    }
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The toggle may come back unchecked from a saved state, so radix and the field follow it.
        if (!method.isChecked()) OCL.onClick(method);
    }
    void analytics(){
        // The cast assumes the manifest declares App as the application class; the tracker is kept
        // in mTracker.
        App application = (App) getApplication();
        mTracker = application.getDefaultTracker();
        mTracker.setScreenName("Extra Tools Screen");
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
    }
    View.OnClickListener OCL = new View.OnClickListener() {
        @Override
		public void onClick(View v) {
            // One listener serves every digit, minus, backspace and the toggle, told apart by view
            // id.
            int id = v.getId();
            switch (id){
                case R.id.numpad_btn_7: 
                	typeChar("7"); 
                	break;
                case R.id.numpad_btn_8: 
                	typeChar("8"); 
                	break;
                case R.id.numpad_btn_9: 
                	typeChar("9"); 
                	break;
                case R.id.numpad_btn_4: 
                	typeChar("4"); 
                	break;
                case R.id.numpad_btn_5: 
                	typeChar("5"); 
                	break;
                case R.id.numpad_btn_6: 
                	typeChar("6"); 
                	break;
                case R.id.numpad_btn_1: 
                	typeChar("1"); 
                	break;
                case R.id.numpad_btn_2: 
                	typeChar("2"); 
                	break;
                case R.id.numpad_btn_3: 
                	typeChar("3"); 
                	break;
                case R.id.numpad_btn_0:
                    // An empty field takes no zero, so decimal input never starts with a leading
                    // zero; in binary mode the field holds at least "0x", so zero is always
                    // accepted there.
                    if(input_field.length() != 0)
                        typeChar("0");
                	break;
                // Switching mode drops the outputs and sets the field, labels and key colours for
                // the new mode, so text typed in one radix is never parsed in the other.
                case R.id.method:
                    output_fwd.setText("");
                    output_inv.setText("");
                    output_spm.setText("");
                    if (method.isChecked()) {
                        radix=10;
                        input_field.setText("");
                        extra_out_1.setText("FWD");
                        extra_out_2.setText("INV");
                        extra_out_3.setText("SPM");
                        NumLock(10);
                    }
                    else
                        {radix=2; input_field.setText("0x");
                        // Binary starts as sign bit 0, "x", no bits, and only the 0 and 1 keys are
                        // coloured as usable.
                        extra_out_1.setText("INV");extra_out_2.setText("FWD"); extra_out_3.setText("DEC");NumLock(2);minus=false;}
                    break;
                case R.id.numpad_btn_backspace:
                // Length before deleting; the checks below compare against it, not the shortened
                // text.
                int input_length = input_field.getText().length();
                    if(input_length != 0)
                        if (input_length == 2 && input_field.getText().toString().charAt(0)=='-')
                            {input_field.setText("");
                            output_fwd.setText("");
                            output_inv.setText("");
                            output_spm.setText("");
                            }
                        else if (input_length==0 || !method.isChecked() && input_length==2)
                            /*NOP*/ ;
                        else {
                            String new_string = input_field.getText().toString().substring(0, input_length-1);
                            input_field.setText(new_string);
                        }
                        // A field that had one character is now empty, so the old results no
                        // longer match it.
                        if ((input_length-1) <= 0) {output_fwd.setText(""); output_inv.setText(""); output_spm.setText("");}
                        // In binary mode a field shorter than four characters, such as "0x1", is
                        // left with no bits or with one bit, and its outputs are cleared.
                        if (!method.isChecked() && input_length < 4)
                        {output_fwd.setText(""); output_inv.setText(""); output_spm.setText("");}

                        break;
                case R.id.numpad_btn_minus:
                    // In decimal mode the flag changes nothing visible; the number itself is
                    // negated below.
                    minus = !minus;
                    if (input_field.getText().toString().length() != 0)
                        if (method.isChecked()) input_field.setText(String.valueOf(Integer.parseInt(input_field.getText().toString())*-1));
                        else {
                            // Binary keeps everything after the sign character, e.g. "0x101" gives
                            // "x101", and the new sign bit is put in front: "1x101".
                            String str = input_field.getText().toString().substring(1,input_field.getText().length());
                            if (minus) input_field.setText("1");
                        else input_field.setText("0"); input_field.append(str); }
                    break;
                default: break;
            }
            // A binary field ending in "x" has no bits yet, so there is nothing to convert.
            if(!method.isChecked() && input_field.getText().toString().endsWith("x")) /*NOP*/ ;
            else generate();
        }
    };
    void init_ui_elements(){

        numpad_0 = (Button)findViewById(R.id.numpad_btn_0);
        numpad_1 = (Button)findViewById(R.id.numpad_btn_1);
        numpad_2 = (Button)findViewById(R.id.numpad_btn_2);
        numpad_3 = (Button)findViewById(R.id.numpad_btn_3);
        numpad_4 = (Button)findViewById(R.id.numpad_btn_4);
        numpad_5 = (Button)findViewById(R.id.numpad_btn_5);
        numpad_6 = (Button)findViewById(R.id.numpad_btn_6);
        numpad_7 = (Button)findViewById(R.id.numpad_btn_7);
        numpad_8 = (Button)findViewById(R.id.numpad_btn_8);
        numpad_9 = (Button)findViewById(R.id.numpad_btn_9);
        numpud_minus = (Button)findViewById(R.id.numpad_btn_minus);
        backspace = (ImageButton)findViewById(R.id.numpad_btn_backspace);
        method = (ToggleButton)findViewById(R.id.method);
        input_field = (TextView)findViewById(R.id.input);
        output_fwd = (TextView)findViewById(R.id.output_fwd);
        output_inv = (TextView)findViewById(R.id.output_inv);
        output_spm = (TextView)findViewById(R.id.output_spm);
        extra_out_1 = (TextView)findViewById(R.id.extra_out_1);
        extra_out_2 = (TextView)findViewById(R.id.extra_out_2);
        extra_out_3 = (TextView)findViewById(R.id.extra_out_3);
        display = (LinearLayout)findViewById(R.id.display);

        numpad_0.setOnClickListener(OCL);
        numpad_1.setOnClickListener(OCL);
        numpad_2.setOnClickListener(OCL);
        numpad_3.setOnClickListener(OCL);
        numpad_4.setOnClickListener(OCL);
        numpad_5.setOnClickListener(OCL);
        numpad_6.setOnClickListener(OCL);
        numpad_7.setOnClickListener(OCL);
        numpad_8.setOnClickListener(OCL);
        numpad_9.setOnClickListener(OCL);
        numpud_minus.setOnClickListener(OCL);
        backspace.setOnClickListener(OCL);
        // Backspace and the display share one long-press handler that clears the input.
        backspace.setOnLongClickListener(LOCL);
        method.setOnClickListener(OCL);
        display.setOnLongClickListener(LOCL);

    }
    void typeChar(String _char){
        // Decimal input is capped by absolute value: with "12" shown, "7" gives 127 and is
        // appended, but "8" gives 128, nothing is added and every digit key turns red. The red is
        // only a hint; a later key that still fits is appended and turns the keys blue again.
        if (radix==10){ int input;
            // An empty field counts as 0, so any digit the caller passes is appended.
            if (input_field.getText().length()==0) input=0;
            else input = Math.abs(Integer.parseInt(input_field.getText().toString()+_char));
            if (input <= 127) {
                if(_char!="A" && _char!="B" && _char!="C" && _char!="D" && _char!="E" && _char!="F")
                    input_field.append(_char);
                NumLock(10);
            }
            else NumLock();
        }
        if (radix==2){
            // The text holds at most nine characters, the sign, "x" and seven bits: "0x1010101"
            // takes no more and turns every digit key red.
            if (input_field.getText().length() < 9) {
                // Digits 2 to 9 append nothing in binary mode, and the keys stay coloured for base
                // 2.
                if (_char=="0" || _char=="1") input_field.append(_char);
                NumLock(2);
            }
            else NumLock();
        }
    }
    /**
     * Returning true consumes the long press, so the same touch does not also reach the click
     * listener.
     */
    View.OnLongClickListener LOCL = new View.OnLongClickListener() {
    	@Override
    	public boolean onLongClick(View v) {
            // The reset matches the empty state the toggle case sets for each mode.
            if (method.isChecked()) input_field.setText("");
            else {input_field.setText("0x");minus=false;}
            output_fwd.setText("");
            output_inv.setText("");
            output_spm.setText("");
    		return true;
    	}
    };
    void generate(){
        if (input_field.getText().length() != 0) {
            // Decimal text goes to the engine as is with radix 10; binary text is sent with radix
            // 2 only once at least one bit follows the "0x" prefix.
            if (method.isChecked())
                EncryptionEngine.FwdInvSpm(input_field.getText().toString(), 10);
            else if (input_field.getText().length() > 2) EncryptionEngine.FwdInvSpm(input_field.getText().toString(), 2);
                // Results come from the engine's static output array: index 0 to output_fwd, 1 to
                // output_inv, 2 to output_spm; a null first entry leaves the views as they are.
                if (EncryptionEngine.output[0] != null) {
                    output_fwd.setText(EncryptionEngine.output[0]); output_inv.setText(EncryptionEngine.output[1]); output_spm.setText(EncryptionEngine.output[2]); }
            }
    }
    /**
     * Marks every digit key red once no more digit fits; the minus key keeps its colour.
     */
    void NumLock(){
        numpad_0.setBackgroundResource(R.drawable.ripple_red);
        numpad_1.setBackgroundResource(R.drawable.ripple_red);
        numpad_2.setBackgroundResource(R.drawable.ripple_red);
        numpad_3.setBackgroundResource(R.drawable.ripple_red);
        numpad_4.setBackgroundResource(R.drawable.ripple_red);
        numpad_5.setBackgroundResource(R.drawable.ripple_red);
        numpad_6.setBackgroundResource(R.drawable.ripple_red);
        numpad_7.setBackgroundResource(R.drawable.ripple_red);
        numpad_8.setBackgroundResource(R.drawable.ripple_red);
        numpad_9.setBackgroundResource(R.drawable.ripple_red);
    }
    /**
     * The parameter hides the radix field; 2 leaves only 0 and 1 blue, 10 makes all ten blue, and
     * any other value changes the minus key alone, which is always set to blue.
     */
    void NumLock(int radix) {
        if (radix==2) {
             numpad_0.setBackgroundResource(R.drawable.ripple_blue);
             numpad_1.setBackgroundResource(R.drawable.ripple_blue);
             numpad_2.setBackgroundResource(R.drawable.ripple_red);
             numpad_3.setBackgroundResource(R.drawable.ripple_red);
             numpad_4.setBackgroundResource(R.drawable.ripple_red);
             numpad_5.setBackgroundResource(R.drawable.ripple_red);
             numpad_6.setBackgroundResource(R.drawable.ripple_red);
             numpad_7.setBackgroundResource(R.drawable.ripple_red);
             numpad_8.setBackgroundResource(R.drawable.ripple_red);
             numpad_9.setBackgroundResource(R.drawable.ripple_red); }
        if (radix==10) {
            numpad_0.setBackgroundResource(R.drawable.ripple_blue);
            numpad_1.setBackgroundResource(R.drawable.ripple_blue);
            numpad_2.setBackgroundResource(R.drawable.ripple_blue);
            numpad_3.setBackgroundResource(R.drawable.ripple_blue);
            numpad_4.setBackgroundResource(R.drawable.ripple_blue);
            numpad_5.setBackgroundResource(R.drawable.ripple_blue);
            numpad_6.setBackgroundResource(R.drawable.ripple_blue);
            numpad_7.setBackgroundResource(R.drawable.ripple_blue);
            numpad_8.setBackgroundResource(R.drawable.ripple_blue);
            numpad_9.setBackgroundResource(R.drawable.ripple_blue);}

        // static
        numpud_minus.setBackgroundResource(R.drawable.ripple_blue);
    }
}
