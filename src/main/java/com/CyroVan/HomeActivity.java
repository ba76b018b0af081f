/*
 * Shows the user's name and phone. They come from the get_name and get_phone extras or, when no
 * name extra arrives, from the private file that load() parses. If neither source yields a name,
 * the activity finishes at once, so the screen beneath it shows. open() starts the screen for the
 * clicked button and passes both values on under the same extra keys. exit() returns to
 * MainActivity with an EXIT extra.
 */
package com.CyroVan;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import java.io.FileInputStream;
import java.io.IOException;

public class HomeActivity extends AppCompatActivity {
    String name;
    String phone;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        Intent give_data=getIntent();
        name=give_data.getStringExtra("get_name");
        phone=give_data.getStringExtra("get_phone");
        // Only a missing name extra sends the activity to the file.
        if(name==null){
            load();
        }
        if(name==null){
            // Nothing saved yet: MainActivity's registration form shows
            finish();
        }else {
            ((TextView)findViewById(R.id.text_name)).setText(name);
            ((TextView)findViewById(R.id.text_phone)).setText(phone);
        }
    }

    public void load(){
        FileInputStream fileInputStream=null;
        try{
            // The private data file holds "name,phone,call"
            fileInputStream=openFileInput("data_sys_4.txt");
            // available() sizes the buffer so that one read takes the whole small file. A missing
            // file throws and is caught, which leaves name null.
            byte[] data=new byte[fileInputStream.available()];
            fileInputStream.read(data);
            // For "Ali,612345678,call" this sets name to Ali and phone to 612345678. The third
            // field is not used.
            String[] person=new String(data).split(",");
            name=person[0];
            phone=person[1];
        }catch (Exception e){
            e.printStackTrace();
        }finally{
            try{
                if(fileInputStream!=null) fileInputStream.close();
            }catch (IOException e){
                e.printStackTrace();
            }
        }
    }

    public void open(View view){
        // An id with no case below, such as the about button, keeps this default.
        Class screen=AboutActivity.class;
        switch (view.getId()){
            case R.id.btn_sendmoney:
                screen=SendmoneyActivity.class;
                break;
            case R.id.btn_recharge:
                screen=Recharge.class;
                break;
            case R.id.btn_anfac:
                screen=Anfac.class;
                break;
            case R.id.btn_datasom:
                screen=datasom.class;
                break;
            case R.id.btn_settings:
                screen=Settings.class;
                break;
        }
        Intent intent= new Intent(this,screen);
        intent.putExtra("get_name", name);
        intent.putExtra("get_phone", phone);
        startActivity(intent);
    }

    public void exit(View view){
        Intent intent= new Intent(this,MainActivity.class);
        // CLEAR_TOP removes the activities above MainActivity in the task. When MainActivity is
        // started with this EXIT extra, it finishes instead of opening Home again.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("EXIT", true);
        startActivity(intent);
    }
}
