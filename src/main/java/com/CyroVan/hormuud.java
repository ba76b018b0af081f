/*
 * Fills the phone dialer with USSD requests of the form *712*<fixed number>*<suffix># for a set of
 * preset buttons. It also offers a dial to a fixed contact number. Both methods use ACTION_DIAL
 * with startActivity, so the dialer opens with the text filled in and the user must press call.
 * Neither path checks any permission.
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

public class hormuud extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hormuud);
    }

    public void getdata_money(View view){
        Intent call_i=new Intent(Intent.ACTION_DIAL);
        // Stays "0" for an id no case covers, giving a request that ends in *0#.
        String amoun="0";
        String num="600000001";
        switch (view.getId()){
            case R.id.p1:
                // Some suffixes contain their own *, which adds a segment to the request. For
                // example, p1 yields tel:*712*<num>*2*7%23, shown in the dialer as
                // *712*<num>*2*7#.
                amoun="2*7";
                break;
            case R.id.p2:
                amoun="4*5";
                break;
            case R.id.p3:
                amoun="9";
                break;
            case R.id.p4:
                amoun="18";
                break;
            case R.id.p5:
                amoun="27";
                break;
            case R.id.p6:
                amoun="44";
                break;
            case R.id.p7:
                amoun="4*5";
                break;
            case R.id.p8:
                amoun="9";
                break;
            case R.id.p9:
                amoun="13*5";
                break;
            case R.id.p10:
                amoun="18";
                break;
            case R.id.p11:
                amoun="27";
                break;
            case R.id.p12:
                amoun="44";
                break;
            case R.id.p13:
                amoun="27";
                break;
            case R.id.p14:
                amoun="54";
                break;
            case R.id.p15:
                amoun="81";
                break;

        }
        // # is percent-encoded so it stays part of the number rather than starting a URI fragment.
        call_i.setData(Uri.parse(Uri.parse("tel:*712*"+num+"*"+amoun) + Uri.encode("#")));
        startActivity(call_i);
    }
    public void call_contact(View view){
        // Opens the dialer on a fixed number without placing the call.
        Intent call_i=new Intent(Intent.ACTION_DIAL);
        call_i.setData(Uri.parse("tel:0600000001"));
        startActivity(call_i);
    }
    private void start_call(Intent i){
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
