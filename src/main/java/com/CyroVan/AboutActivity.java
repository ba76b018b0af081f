/*
 * Shows the about screen with two contact actions wired from the layout. call_contact builds a
 * dial intent for a fixed number and passes it to start_call, which starts it only once CALL_PHONE
 * is granted. web_contact opens a fixed web address in whatever app handles ACTION_VIEW.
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

public class AboutActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.about);
    }
    public void call_contact(View view){
        // ACTION_DIAL opens the dialer with the number filled in and leaves placing the call to
        // the user.
        Intent call_i=new Intent(Intent.ACTION_DIAL);
        call_i.setData(Uri.parse("tel:0600000004"));
        start_call(call_i);
    }
    public void web_contact(View view){
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.vendor.example"));
        startActivity(browserIntent);
    }
    private void start_call(Intent i){
        // Without the permission the intent is dropped: the user gets a toast and the permission
        // request. Nothing here re-sends the intent, so the user must tap again after granting.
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
