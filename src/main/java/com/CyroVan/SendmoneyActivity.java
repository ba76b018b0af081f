/*
 * Two transfer forms that turn typed input into USSD requests placed as direct calls: sendmoney
 * builds *712*<number>*<amount># and sendmoney_bank builds *799*<account>*<amount>#. Each form
 * reads its own pair of fields and rejects a blank or short number or a blank amount via
 * textfocus. Otherwise it hands the intent to start_call, which places the call only if CALL_PHONE
 * is already granted.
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

public class SendmoneyActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sendmoney);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true) ;
    }

    public void sendmoney(View view){
        Intent call_i=new Intent(Intent.ACTION_CALL);
        EditText amounttext = findViewById(R.id.editText_amout);
        EditText numtext = findViewById(R.id.editText_number);
        String amoun = amounttext.getText().toString();
        String num=numtext.getText().toString();
        // The number needs at least 9 trimmed characters. The amount is only checked for being
        // non-empty, so its text goes into the code unchanged.
        if (num.trim().isEmpty()){
            textfocus(numtext, "Please Enter the Number for Send Amount");
        }else if (num.trim().length()<9){
            textfocus(numtext, "Please Enter the Number for Send Amount On Max 9 Numbers");
        } else if (amoun.trim().isEmpty()) {
            textfocus(amounttext, "Please Enter the Amout for Send Number");
        } else {
            // For example, number 123456789 and amount 10 give tel:*712*123456789*10%23. # is
            // encoded as %23 so it is not read as a URI fragment.
            call_i.setData(Uri.parse(Uri.parse("tel:*712*"+num+"*"+amoun) + Uri.encode("#")));
            start_call(call_i);
        }
    }
    public void sendmoney_bank(View view){
        Intent call_i=new Intent(Intent.ACTION_CALL);
        EditText amounttext = findViewById(R.id.editText_amout_bank);
        EditText numtext = findViewById(R.id.editText_number_bank);
        String amoun = amounttext.getText().toString();
        String num=numtext.getText().toString();

        if (num.trim().isEmpty()) {
            textfocus(numtext, "Please Enter the Bank Number for Send Amount");
        }else if (num.trim().length()<8){
            textfocus(numtext, "Please Enter the Bank Number for Send Amount ");
        }else if (amoun.trim().isEmpty()) {
            textfocus(amounttext, "Please Enter the Amout for Send Number");
        } else {
        // Same pattern as sendmoney with the *799* prefix; for example, account 12345678 and
        // amount 5 give tel:*799*12345678*5%23.
        call_i.setData(Uri.parse(Uri.parse("tel:*799*"+num+"*"+amoun) + Uri.encode("#")));
        start_call(call_i);
    }
    }
    /**
     * Shows the message, focuses the field and asks for the soft keyboard so the user can correct
     * it at once.
     */
    private void textfocus(EditText txt, String std){
        Toast.makeText(this,std,Toast.LENGTH_SHORT).show();
        txt.requestFocus();
        ((InputMethodManager)getSystemService(INPUT_METHOD_SERVICE)).showSoftInput(txt,InputMethodManager.SHOW_IMPLICIT);
    }
    private void start_call(Intent i){
        // Without the permission nothing is dialed; the user is asked and has to repeat the action
        // afterwards.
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
