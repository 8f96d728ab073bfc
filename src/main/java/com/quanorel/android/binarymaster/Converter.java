/*
 * Runs a number-base converter screen: the user builds a number on an on-screen keypad, and it is
 * shown in the three other bases among decimal, binary, octal and hexadecimal. Picking a source
 * base in the spinner sets radix, relabels the three output rows, recolours the keys the base
 * allows and clears all text. Each key press goes through OCL, which appends via typeChar
 * (filtered by radix and a per-base length cap) and then calls convert. convert hands the text to
 * the EncryptionEngine method for the selected base and copies the static EncryptionEngine.output
 * array into the output views.
 */
package com.quanorel.android.binarymaster;

import android.app.Activity;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.quanorel.android.binarymaster.core.App;
import com.quanorel.android.binarymaster.core.EncryptionEngine;

public class Converter extends Activity{

	ClipboardManager clipboard;
	
	LinearLayout display;
	
	/**
	 * Holds the number typed in the source base, with at most one dot; only the keypad handlers
	 * write it.
	 */
	TextView input_field;
	Button 	 numpad_0, numpad_1, numpad_2, numpad_3, numpad_4,
			 numpad_5, numpad_6, numpad_7, numpad_8, numpad_9,
			 numpad_A, numpad_B, numpad_C, numpad_D, numpad_E,
			 numpad_F, numpud_dot;
	ImageButton  backspace;
	
	Spinner spin_convertFrom;
	
	/**
	 * output_n shows the result in the base named by sys_n; OICL sets that pairing to match the
	 * order of EncryptionEngine.output.
	 */
	TextView output_1, output_2, output_3,
			 sys_1, sys_2, sys_3;

	
	/**
	 * Source base, one of 2, 8, 10 or 16, set by OICL; it stays 0 until the spinner reports its
	 * first selection, and typeChar appends nothing while it is 0.
	 */
	int radix;
	
	Tracker mTracker;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// setContentView must run before init_ui_elements, since every findViewById there searches
		// this layout.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_converter);
		clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
		init_ui_elements();
		analytics();
	}
	
	/**
	 * Takes the shared tracker from the App instance and sends one screen-view hit under a fixed
	 * screen name.
	 */
	void analytics(){
        App application = (App) getApplication();
        mTracker = application.getDefaultTracker();
        mTracker.setScreenName("Converter Screen");
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
	}
		
	/**
	 * Binds every view, routes all keys and the display through the shared listeners, then fills
	 * the spinner from the num_systems array. Once the spinner is laid out it reports position 0,
	 * so OICL sets radix 10 before any key can be typed.
	 */
	void init_ui_elements(){
		
		numpad_0 = (Button) findViewById(R.id.numpad_btn_0);
		numpad_1 = (Button) findViewById(R.id.numpad_btn_1);
		numpad_2 = (Button) findViewById(R.id.numpad_btn_2);
		numpad_3 = (Button) findViewById(R.id.numpad_btn_3);
		numpad_4 = (Button) findViewById(R.id.numpad_btn_4);
		numpad_5 = (Button) findViewById(R.id.numpad_btn_5);
		numpad_6 = (Button) findViewById(R.id.numpad_btn_6);
		numpad_7 = (Button) findViewById(R.id.numpad_btn_7);
		numpad_8 = (Button) findViewById(R.id.numpad_btn_8);
		numpad_9 = (Button) findViewById(R.id.numpad_btn_9);
		numpad_A = (Button) findViewById(R.id.numpad_btn_A);
		numpad_B = (Button) findViewById(R.id.numpad_btn_B);
		numpad_C = (Button) findViewById(R.id.numpad_btn_C);
		numpad_D = (Button) findViewById(R.id.numpad_btn_D);
		numpad_E = (Button) findViewById(R.id.numpad_btn_E);
		numpad_F = (Button) findViewById(R.id.numpad_btn_F);
		numpud_dot = (Button) findViewById(R.id.numpad_btn_dot);

		backspace = (ImageButton) findViewById(R.id.numpad_btn_backspace);

		spin_convertFrom = (Spinner) findViewById(R.id.convertFrom);
		
		input_field = (TextView) findViewById(R.id.input);
		// TYPE_NULL keeps the soft keyboard from editing the field. Only the numpad handlers write
		// to it.
		input_field.setInputType(InputType.TYPE_NULL);

		output_1 = (TextView) findViewById(R.id.output_1);
		output_2 = (TextView) findViewById(R.id.output_2);
		output_3 = (TextView) findViewById(R.id.output_3);


		sys_1 = (TextView) findViewById(R.id.sys_1);
		sys_2 = (TextView) findViewById(R.id.sys_2);
		sys_3 = (TextView) findViewById( R.id.sys_3);
		
		display = (LinearLayout) findViewById(R.id.display);

		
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
		numpad_A.setOnClickListener(OCL);
		numpad_B.setOnClickListener(OCL);
		numpad_C.setOnClickListener(OCL);
		numpad_D.setOnClickListener(OCL);
		numpad_E.setOnClickListener(OCL);
		numpad_F.setOnClickListener(OCL);
		numpud_dot.setOnClickListener(OCL);

		backspace.setOnClickListener(OCL);
		backspace.setOnLongClickListener(LOCL);
		
		display.setOnLongClickListener(LOCL);
		// A plain tap on the display matches no case in OCL, so it only reruns convert on the
		// current text.
		display.setOnClickListener(OCL);
		
		spin_convertFrom.setOnItemSelectedListener(OICL);
		ArrayAdapter<String> adapter =  new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, getResources().getStringArray(R.array.num_systems));
		spin_convertFrom.setAdapter(adapter);
	}

	
	/**
	 * Handles every key and display tap: edits input_field according to the key, then reconverts
	 * unless the text ends in a dot.
	 */
	View.OnClickListener OCL = new View.OnClickListener(){

		@Override
		public void onClick(View v) {
			switch (v.getId()){
			case R.id.numpad_btn_0:
				// Spinner ids come from the adapter position, so id 0 is decimal. There a zero is
				// refused on an empty field to prevent leading zeros; other bases accept it.
				if (spin_convertFrom.getSelectedItemId() != 0){typeChar("0");}
				else {if(input_field.length() != 0){typeChar("0");}}
				break;
			case R.id.numpad_btn_1:typeChar("1");break;
			case R.id.numpad_btn_2:typeChar("2");break;
			case R.id.numpad_btn_3:typeChar("3");break;
			case R.id.numpad_btn_4:typeChar("4");break;
			case R.id.numpad_btn_5:typeChar("5");break;
			case R.id.numpad_btn_6:typeChar("6");break;
			case R.id.numpad_btn_7:typeChar("7");break;
			case R.id.numpad_btn_8:typeChar("8");break;
			case R.id.numpad_btn_9:typeChar("9");break;
			case R.id.numpad_btn_A:typeChar("A");break;
			case R.id.numpad_btn_B:typeChar("B");break;
			case R.id.numpad_btn_C:typeChar("C");break;
			case R.id.numpad_btn_D:typeChar("D");break;
			case R.id.numpad_btn_E:typeChar("E");break;
			case R.id.numpad_btn_F:typeChar("F");break;
			// The dot skips typeChar and its base check. It is added only after at least one digit
			// and only once, e.g. "101" becomes "101.", but "101." stays unchanged.
			case R.id.numpad_btn_dot:if (input_field.getText().toString().length() != 0){if(!input_field.getText().toString().contains(".")){input_field.setText(input_field.getText().toString() + ".");}}break;
			case R.id.numpad_btn_backspace:
				int input_length = input_field.getText().length();
				if(input_length != 0){
					// A two-character text starting with '-' is cleared whole rather than left as
					// a lone minus sign, and the outputs are cleared with it.
					if(input_length == 2 && input_field.getText().toString().charAt(0) == '-'){
						input_field.setText(""); output_1.setText(""); output_2.setText(""); output_3.setText("");
					}else if(input_length != 0){
						String new_string = input_field.getText().toString().substring(0,input_length - 1);
						input_field.setText(new_string);
					}
				}
				// input_length was read before deleting, so this clears the outputs when the field
				// held zero or one character. convert then finds the field empty and leaves them
				// blank.
				if (input_length -1 <= 0){
				output_1.setText("");
				output_2.setText("");
				output_3.setText("");
				}
				break;
			
			}
			// A trailing dot means the fraction is not started yet, so conversion waits; "10."
			// keeps the outputs for "10" until a digit follows.
			if(!input_field.getText().toString().endsWith("."))
			convert();
		}

	};
	
	/**
	 * Clears the input and all outputs on a long press of backspace or the display. Returning true
	 * marks the press handled, so OCL does not also receive a click for it.
	 */
	View.OnLongClickListener LOCL = new View.OnLongClickListener() {
		
		@Override
		public boolean onLongClick(View v) {
			input_field.setText(""); output_1.setText(""); output_2.setText(""); output_3.setText("");
			return true;
		}
	};
	
	/**
	 * Positions 0 to 3 map to bases 10, 2, 8 and 16, the same order convert uses for the selected
	 * item id. Each case labels the outputs with the three remaining bases.
	 */
	AdapterView.OnItemSelectedListener OICL= new AdapterView.OnItemSelectedListener() {

		@Override
		public void onItemSelected(AdapterView<?> parent, View view,
				int position, long id) {
			switch(position){
			case 0:
				NumLock(10);
				radix = 10;
				sys_1.setText("BIN");
				sys_2.setText("OCT");
				sys_3.setText("HEX");
				break;
	
			case 1:NumLock(2);
			radix = 2;
			sys_1.setText("DEC");
			sys_2.setText("OCT");
			sys_3.setText("HEX");
				break;
			case 2:NumLock(8);
			radix = 8;
			sys_1.setText("DEC");
			sys_2.setText("BIN");
			sys_3.setText("HEX");
				break;
			case 3:NumLock(16);
			radix = 16;
			sys_1.setText("DEC");
			sys_2.setText("BIN");
			sys_3.setText("OCT");
				break;
			}

			// Old text may hold digits the new base rejects, such as "9" after switching to
			// binary, so the field and all results are cleared.
			input_field.setText(""); output_1.setText(""); output_2.setText(""); output_3.setText("");

		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {
			
		}
	};
	
	/**
	 * Appends _char only if the current radix allows it and the length cap is not reached, then
	 * recolours the keypad. Without a dot the cap is the whole text length (binary 16, octal 7,
	 * decimal 9, hex 5). With a dot it is the dot position plus that number, which allows one
	 * fewer fraction digit. The check runs before appending, so the text stops exactly at the cap.
	 */
	void typeChar(String _char){
		if (radix == 2){
			if (input_field.getText().toString().contains(".")){
				int dot_pos = input_field.getText().toString().indexOf(".");
				// subSequence(0, dot_pos).length() equals dot_pos. For "1." (dot_pos 1) appending
				// stops at length 17, so at most 15 binary digits follow the dot.
				if(input_field.getText().length() != input_field.getText().subSequence(0, dot_pos).length() + 16){
					// Comparison is by reference, which matches only because OCL passes string
					// literals, which Java interns. A rejected digit is dropped, but the keys are
					// still recoloured.
					if (_char == "0" || _char == "1")
						input_field.append(_char);
					NumLock(2);
				}else
					NumLock();
			}
			else{
				if(input_field.getText().length() != 16){
					if (_char == "0" || _char == "1")
						input_field.append(_char);
					NumLock(2);
				}
				else
					NumLock();
			}
		}
		
		if (radix == 8){
			if (input_field.getText().toString().contains(".")){
				int dot_pos = input_field.getText().toString().indexOf(".");
				// Octal allows 7 integer digits, or up to 6 after the dot, and accepts only 0 to
				// 7.
				if(input_field.getText().length() != input_field.getText().subSequence(0, dot_pos).length() + 7)
				{
					if (_char == "0" || _char == "1" || _char == "2" || _char == "3" || _char == "4"
							|| _char == "5" || _char == "6" || _char == "7")
						input_field.append(_char);
					NumLock(8);
				}else
				NumLock();
			}
			else{
				if(input_field.getText().length() != 7){
					if (_char == "0" || _char == "1" || _char == "2" || _char == "3" || _char == "4"
							|| _char == "5" || _char == "6" || _char == "7")
						input_field.append(_char);
					NumLock(8);
				}
				else
					NumLock();
			}

		}
		
		if (radix == 10){
			if (input_field.getText().toString().contains(".")){
				int dot_pos = input_field.getText().toString().indexOf(".");
				// Decimal allows 9 integer digits, or up to 8 after the dot, and rejects only the
				// letters A to F.
				if(input_field.getText().length() != input_field.getText().subSequence(0, dot_pos).length() + 9){
					if (_char != "A" && _char != "B" && _char != "C" && _char != "D" && _char != "E" && _char != "F")
						input_field.append(_char);
					NumLock(10);
				}
				else
					NumLock();
			}
			else{
				if(input_field.getText().length() != 9){
					if (_char != "A" && _char != "B" && _char != "C" && _char != "D" && _char != "E" && _char != "F")
						input_field.append(_char);
					NumLock(10);
				}
				else
					NumLock();
			}
		}
		
		
		if (radix == 16){
			if (input_field.getText().toString().contains(".")){
				int dot_pos = input_field.getText().toString().indexOf(".");
				// Hex appends any key unfiltered, since all sixteen digits are valid. It allows 5
				// integer digits, or up to 4 after the dot.
				if(input_field.getText().length() != input_field.getText().subSequence(0, dot_pos).length() + 5){
					input_field.append(_char);
					NumLock(16);
				}
				else
					NumLock();
			}
			else{
				if(input_field.getText().length() != 5){
					input_field.append(_char);
					NumLock(16);
				}
				else
					NumLock();
			}
		}
	}

	/**
	 * Runs only on non-empty text. The selected spinner id picks exactly one
	 * EncryptionEngine.from* method for the whole text, dot included.
	 */
	void convert(){
		if(input_field.getText().toString().length() > 0){
			if (spin_convertFrom.getSelectedItemId() == 0)
				EncryptionEngine.fromDEC(input_field.getText().toString());
			if (spin_convertFrom.getSelectedItemId() == 1)
				EncryptionEngine.fromBIN(input_field.getText().toString());
			if (spin_convertFrom.getSelectedItemId() == 2)
				EncryptionEngine.fromOCT(input_field.getText().toString());
			if (spin_convertFrom.getSelectedItemId() == 3)
				EncryptionEngine.fromHEX(input_field.getText().toString());

				// These reads depend on the from* call just above having filled
				// EncryptionEngine.output. Index n goes to output_n, whose label OICL set.
				output_1.setText(EncryptionEngine.output[0]);
				output_2.setText(EncryptionEngine.output[1]);
				output_3.setText(EncryptionEngine.output[2]);
		}
	}
	
	/**
	 * Paints every key, dot included, red to signal that no more input is accepted.
	 */
	void NumLock()
	{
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
		numpad_A.setBackgroundResource(R.drawable.ripple_red);
		numpad_B.setBackgroundResource(R.drawable.ripple_red);
		numpad_C.setBackgroundResource(R.drawable.ripple_red);
		numpad_D.setBackgroundResource(R.drawable.ripple_red);
		numpad_E.setBackgroundResource(R.drawable.ripple_red);
		numpad_F.setBackgroundResource(R.drawable.ripple_red);
		numpud_dot.setBackgroundResource(R.drawable.ripple_red);
	}
	
	@SuppressWarnings("deprecation")
	void NumLock(int radix){
		if (radix == 2)
		{
			numpad_0.setBackgroundResource(R.drawable.ripple_blue);
			numpad_1.setBackgroundResource(R.drawable.ripple_blue);
			numpad_2.setBackgroundResource(R.drawable.ripple_red);
			numpad_3.setBackgroundResource(R.drawable.ripple_red);
			numpad_4.setBackgroundResource(R.drawable.ripple_red);
			numpad_5.setBackgroundResource(R.drawable.ripple_red);
			numpad_6.setBackgroundResource(R.drawable.ripple_red);
			numpad_7.setBackgroundResource(R.drawable.ripple_red);
			numpad_8.setBackgroundResource(R.drawable.ripple_red);
			numpad_9.setBackgroundResource(R.drawable.ripple_red);
			numpad_A.setBackgroundResource(R.drawable.ripple_red);
			numpad_B.setBackgroundResource(R.drawable.ripple_red);
			numpad_C.setBackgroundResource(R.drawable.ripple_red);
			numpad_D.setBackgroundResource(R.drawable.ripple_red);
			numpad_E.setBackgroundResource(R.drawable.ripple_red);
			numpad_F.setBackgroundResource(R.drawable.ripple_red);
		}
		
		if (radix == 8)
		{
			numpad_0.setBackgroundResource(R.drawable.ripple_blue);
			numpad_1.setBackgroundResource(R.drawable.ripple_blue);
			numpad_2.setBackgroundResource(R.drawable.ripple_blue);
			numpad_3.setBackgroundResource(R.drawable.ripple_blue);
			numpad_4.setBackgroundResource(R.drawable.ripple_blue);
			numpad_5.setBackgroundResource(R.drawable.ripple_blue);
			numpad_6.setBackgroundResource(R.drawable.ripple_blue);
			numpad_7.setBackgroundResource(R.drawable.ripple_blue);
			numpad_8.setBackgroundResource(R.drawable.ripple_red);
			numpad_9.setBackgroundResource(R.drawable.ripple_red);
			numpad_A.setBackgroundResource(R.drawable.ripple_red);
			numpad_B.setBackgroundResource(R.drawable.ripple_red);
			numpad_C.setBackgroundResource(R.drawable.ripple_red);
			numpad_D.setBackgroundResource(R.drawable.ripple_red);
			numpad_E.setBackgroundResource(R.drawable.ripple_red);
			numpad_F.setBackgroundResource(R.drawable.ripple_red);
		}
		
		if (radix == 10)
		{
			numpad_0.setBackgroundResource(R.drawable.ripple_blue);
			numpad_1.setBackgroundResource(R.drawable.ripple_blue);
			numpad_2.setBackgroundResource(R.drawable.ripple_blue);
			numpad_3.setBackgroundResource(R.drawable.ripple_blue);
			numpad_4.setBackgroundResource(R.drawable.ripple_blue);
			numpad_5.setBackgroundResource(R.drawable.ripple_blue);
			numpad_6.setBackgroundResource(R.drawable.ripple_blue);
			numpad_7.setBackgroundResource(R.drawable.ripple_blue);
			numpad_8.setBackgroundResource(R.drawable.ripple_blue);
			numpad_9.setBackgroundResource(R.drawable.ripple_blue);
			numpad_A.setBackgroundResource(R.drawable.ripple_red);
			numpad_B.setBackgroundResource(R.drawable.ripple_red);
			numpad_C.setBackgroundResource(R.drawable.ripple_red);
			numpad_D.setBackgroundResource(R.drawable.ripple_red);
			numpad_E.setBackgroundResource(R.drawable.ripple_red);
			numpad_F.setBackgroundResource(R.drawable.ripple_red);
		}
		
		if (radix == 16){
			numpad_0.setBackgroundResource(R.drawable.ripple_blue);
			numpad_1.setBackgroundResource(R.drawable.ripple_blue);
			numpad_2.setBackgroundResource(R.drawable.ripple_blue);
			numpad_3.setBackgroundResource(R.drawable.ripple_blue);
			numpad_4.setBackgroundResource(R.drawable.ripple_blue);
			numpad_5.setBackgroundResource(R.drawable.ripple_blue);
			numpad_6.setBackgroundResource(R.drawable.ripple_blue);
			numpad_7.setBackgroundResource(R.drawable.ripple_blue);
			numpad_8.setBackgroundResource(R.drawable.ripple_blue);
			numpad_9.setBackgroundResource(R.drawable.ripple_blue);
			numpad_A.setBackgroundResource(R.drawable.ripple_blue);
			numpad_B.setBackgroundResource(R.drawable.ripple_blue);
			numpad_C.setBackgroundResource(R.drawable.ripple_blue);
			numpad_D.setBackgroundResource(R.drawable.ripple_blue);
			numpad_E.setBackgroundResource(R.drawable.ripple_blue);
			numpad_F.setBackgroundResource(R.drawable.ripple_blue);
		}
		// The dot is painted blue for every base, even though OCL adds it only once and only after
		// a digit.
		numpud_dot.setBackgroundResource(R.drawable.ripple_blue);
	}
	
}
