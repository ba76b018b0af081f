/*
 * Menu screen that opens one of three operator screens: open_operator picks somnet or somtel by
 * the tapped button and falls back to hormuud for any other id.
 */
package com.CyroVan;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

public class datasom extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_datasom);
    }

    public void open_operator(View view){
        // Default used whenever the id matches neither case in the switch below.
        Class operator=hormuud.class;
        switch (view.getId()){
            case R.id.btn_somnet:
                operator=somnet.class;
                break;
            case R.id.btn_somtel:
                operator=somtel.class;
                break;
        }
        startActivity(new Intent(this,operator));
    }
}
