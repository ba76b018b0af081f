/*
 * Turns each amount button on this screen into a USSD request placed as a direct call. call_as
 * maps the tapped view id to a menu digit and an option digit and builds a tel URI from them. It
 * passes that URI to start_call, which places the call only when CALL_PHONE is already granted.
 * onCreate also turns on the action bar's up button.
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
import android.widget.Toast;

public class Anfac extends AppCompatActivity {
    String phone;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.anfac);
        Intent give_data=getIntent();
        // Null when the launching intent carries no "get_phone" extra.
        phone=give_data.getStringExtra("get_phone");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true) ;

    }
public void call_as(View view){
    Intent call_i=new Intent(Intent.ACTION_CALL);
    // Both stay "0" when the id matches no button, so an unknown view still produces the request
    // *127*0*0#.
    String amoun="0";
    String num="0";
    int id=view.getId();
    if (id==R.id.btn_1usd){
        amoun="1";
        num="1";
    }else if (id==R.id.btn_5usd){
        amoun="2";
        num="1";
    }else if (id==R.id.btn_10usd){
        amoun="3";
        num="1";
    }else if (id==R.id.btn_20usd){
        amoun="4";
        num="1";
    }else if (id==R.id.btn_50usd){
        amoun="5";
        num="1";
    }else if (id==R.id.btn_90sinti){
        amoun="6";
        num="1";
    }else if (id==R.id.btn_5usd_2){
        amoun="1";
        num="2";
    }else if (id==R.id.btn_10usd_2){
        amoun="2";
        num="2";
    }else if (id==R.id.btn_20usd_2){
        amoun="3";
        num="2";
    }else if (id==R.id.btn_5cent){
        amoun="1";
        num="4";
    }else if (id==R.id.btn_1usd_local){
        amoun="2";
        num="4";
    }else if (id==R.id.btn_1usd_int){
        amoun="3";
        num="4";
    }
    // USSD code *127*<menu>*<option>#
    call_i.setData(Uri.parse(Uri.parse("tel:*127*"+num+"*"+amoun) + Uri.encode("#")));
    // The data set above sends # as %23, because a raw # would start a URI fragment and drop out
    // of the dialed number. For example, tapping btn_5usd gives num "1" and amoun "2", so the data
    // becomes tel:*127*1*2%23.
    start_call(call_i);
}
    private void start_call(Intent i){
        // When the permission is missing, the call is not placed now; the user must tap the button
        // again after granting.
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
