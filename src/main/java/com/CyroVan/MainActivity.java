/*
 * Entry screen that collects a name and phone number and saves them to the app-private file
 * data_sys_4.txt as comma-separated text. It then opens HomeActivity with the same values as
 * extras. On creation it either closes itself, when launched with EXIT set to true, or goes
 * straight on to HomeActivity through load without reading the file. saveother follows the same
 * path with fixed default values. Failed validation writes nothing; textfocus shows a toast and
 * moves focus and the soft keyboard to the faulty field.
 */
package com.CyroVan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import java.io.FileOutputStream;
import java.io.IOException;

public class MainActivity extends AppCompatActivity {
    EditText editname;
    EditText editphone;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Bound before the EXIT branch; save and saveother read these fields whenever the activity
        // stays open.
        editname=findViewById(R.id.editText_name);
        editphone=findViewById(R.id.editText_phone);
        // Only an EXIT extra of true finishes the activity. A missing extra defaults to false, so
        // an ordinary launch starts HomeActivity via load.
        if(getIntent().getBooleanExtra("EXIT",false)){
            finish();
        }else {
            load();
        }
    }

    public void save(View v){
        final String name=editname.getText().toString();
        final String phone=editphone.getText().toString();
        // Checks run in order and stop at the first failure: blank name, blank phone, then a
        // trimmed phone shorter than 9 characters. So "12345678" is rejected and "123456789"
        // passes; the length counts characters, not digits.
        if(name.trim().isEmpty()){
            textfocus(editname,"Please Enter Your Name");
        }else if(phone.trim().isEmpty()){
            textfocus(editphone,"Please Enter the Phone Number");
        }else if(phone.trim().length()<9){
            textfocus(editphone,"Please Enter the Phone Number at list Max 9 Numbers");
        }else {
            FileOutputStream fileOutputStream=null;
            try{
                // Store name, phone and action in the private data file
                String person_name=name+",";
                String phonenumber=phone+",";
                String onactionphone="call";
                getFilesDir();
                // MODE_PRIVATE replaces any earlier content, so the file holds only the latest
                // record. For example, name ABC and phone 123456789 leave the text
                // ABC,123456789,call, encoded by getBytes in the platform default charset.
                fileOutputStream=openFileOutput("data_sys_4.txt",Context.MODE_PRIVATE);
                fileOutputStream.write(person_name.getBytes());
                fileOutputStream.write(phonenumber.getBytes());
                fileOutputStream.write(onactionphone.getBytes());
                // Reached only after all three writes succeed. An exception skips to the catch,
                // which leaves the fields filled and HomeActivity unopened.
                editname.setText("");
                editphone.setText("");
                Intent intent= new Intent(this,HomeActivity.class);
                // The extras carry the text exactly as typed, although validation looked at the
                // trimmed text.
                intent.putExtra("get_name", name);
                intent.putExtra("get_phone", phone);
                intent.putExtra("onphone", onactionphone);
                startActivity(intent);
            }catch (Exception e){
                e.printStackTrace();
            }finally{
                try{
                    fileOutputStream.close();
                }catch (IOException e){
                    e.printStackTrace();
                }
            }
        }
    }


    public void saveother(View v){
        FileOutputStream fileOutputStream=null;
        try{
            // Store default name, phone and action in the private data file
            String person_name="Personal App"+",";
            String phonenumber="0"+",";
            String onactionphone="call";
            getFilesDir();
            // Writes the fixed record Personal App,0,call, replacing whatever save stored. The
            // same fixed values go to HomeActivity without any input checks.
            fileOutputStream=openFileOutput("data_sys_4.txt",Context.MODE_PRIVATE);
            fileOutputStream.write(person_name.getBytes());
            fileOutputStream.write(phonenumber.getBytes());
            fileOutputStream.write(onactionphone.getBytes());
            editname.setText("");
            editphone.setText("");
            Intent intent= new Intent(this,HomeActivity.class);
            intent.putExtra("get_name", "Personal App");
            intent.putExtra("get_phone", "0");
            intent.putExtra("onphone", onactionphone);
            startActivity(intent);
        }catch (Exception e){
            e.printStackTrace();
        }finally{
            try{
                fileOutputStream.close();
            }catch (IOException e){
                e.printStackTrace();
            }
        }
    }
    public void load(){
        try{
            // Starts HomeActivity with no extras and leaves this activity running beneath it.
            Intent intent= new Intent(this,HomeActivity.class);
            startActivity(intent);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Reports a validation problem: shows the message, focuses the field and asks for the keyboard
     * with SHOW_IMPLICIT, a request the input method may decline.
     */
    private void textfocus(EditText txt, String std){

        Toast.makeText(this,std,Toast.LENGTH_SHORT).show();
        txt.requestFocus();
        ((InputMethodManager)getSystemService(INPUT_METHOD_SERVICE)).showSoftInput(txt,InputMethodManager.SHOW_IMPLICIT);
    }
}
