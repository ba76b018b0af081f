/*
 * Builds USSD requests of the form *713*<number>*<amount># and places them as direct calls.
 * selfrecharge uses the phone number from the "get_phone" extra, with an amount from a preset
 * button or the amount field. friendrecharge takes both the number and the amount from text
 * fields. Both validate first and point the user at the first empty or short field through
 * textfocus. Otherwise they pass the intent to start_call, which places the call only when
 * CALL_PHONE is already granted.
 */
package com.CyroVan;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

public class Recharge extends AppCompatActivity {
    String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recharge);
        Intent get_data=getIntent();
        // Kept for selfrecharge, which sends it as the target number of the request.
        phone=get_data.getStringExtra("get_phone");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true) ;

    }
    public void selfrecharge(View view){
        Intent call_i=new Intent(Intent.ACTION_CALL);
        EditText amounttext = findViewById(R.id.editText_amout);
        String num=phone;
        // Stays empty when the tapped view matches no branch. That empty value, like a blank field
        // under btn_ok, triggers the amount prompt below.
        String amoun="";
        int id=view.getId();
        if (id==R.id.btn_1usd) {
            amoun="1";
        } else if (id==R.id.btn_2usd) {
            amoun="2";
        } else if (id==R.id.btn_3usd) {
            amoun="3";
        } else if (id==R.id.btn_4usd) {
            amoun="4";
        } else if (id==R.id.btn_5usd) {
            amoun="5";
        } else if (id==R.id.btn_5usd) {
            amoun="5";
        } else if (id==R.id.btn_05usd) {
            amoun="0.5";
        } else if (id==R.id.btn_ok) {
            // Only btn_ok reads the typed amount; the preset buttons ignore the field.
            amoun=amounttext.getText().toString();
        }
        if (amoun.trim().isEmpty()) {
            textfocus(amounttext, "Please Enter the Amout for Send Number");
        }else {

        // # is sent as %23 so it stays part of the number. For example, with phone 123456789 and
        // btn_2usd the data is tel:*713*123456789*2%23.
        call_i.setData(Uri.parse(Uri.parse("tel:*713*"+num+"*"+amoun) + Uri.encode("#")));
        start_call(call_i);

        }

    }

    public void friendrecharge(View view){
        Intent call_i=new Intent(Intent.ACTION_CALL);
        EditText numtext = findViewById(R.id.editText_number);
        EditText amounttext = findViewById(R.id.editText_amout_f);
        String num = numtext.getText().toString();
        String amoun = amounttext.getText().toString();
        // Checked in order: blank number, number under 9 trimmed characters, then blank amount.
        // Both number checks show the same message. The amount is only checked for emptiness, so
        // text such as 1.5 enters the code as typed.
        if (num.trim().isEmpty()) {
            textfocus(numtext, "Please Enter the Number for Send Amout");
        }else if (num.trim().length() <9) {
            textfocus(numtext, "Please Enter the Number for Send Amout");
        }   else if (amoun.trim().isEmpty()) {
            textfocus(amounttext, "Please Enter the Amout for Send Number");
        } else {
        call_i.setData(Uri.parse(Uri.parse("tel:*713*"+num+"*"+amoun) + Uri.encode("#")));
        start_call(call_i);

        }

    }
    /**
     * Shows the message, moves focus to the field and asks the input method to show the keyboard.
     */
    private void textfocus(EditText txt, String std){
        Toast.makeText(this,std,Toast.LENGTH_SHORT).show();
        txt.requestFocus();
        ((InputMethodManager)getSystemService(INPUT_METHOD_SERVICE)).showSoftInput(txt,InputMethodManager.SHOW_IMPLICIT);
    }
    private void start_call(Intent i){
        // Without CALL_PHONE the intent is not started; the user is prompted and must tap again
        // once it is granted.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) !=
                PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(this,"Please grant the permission to call",Toast.LENGTH_SHORT).show();
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CALL_PHONE},
                    1);
        } else {
            startActivity(i);
        }
    }

}
