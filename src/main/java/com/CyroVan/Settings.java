/*
 * Edits the stored name and phone. onCreate fills both fields from the "get_name" and "get_phone"
 * extras. update validates the edited values, overwrites data_sys_4.txt and reopens HomeActivity
 * with them. Validation matches the entry screen: blank name, blank phone, then phone under 9
 * trimmed characters, each reported through textfocus. The record written here is name,phone with
 * no trailing action field, and the HomeActivity intent carries no "onphone" extra.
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

public class Settings extends AppCompatActivity {
    EditText editname;
    EditText editphone;
    String name;
    String phone;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true) ;
        Intent give_data=getIntent();
        name=give_data.getStringExtra("get_name");
        phone=give_data.getStringExtra("get_phone");
        // view_name and editname find the same view, as do phone_num and editphone, so update
        // reads back the prefilled text unless the user changes it.
        EditText view_name=findViewById(R.id.editText_name);
        view_name.setText( name);
        EditText phone_num=findViewById(R.id.editText_phone);
        phone_num.setText( phone);
        editname=findViewById(R.id.editText_name);
        editphone=findViewById(R.id.editText_phone);
    }

    public void update(View v){

        // These locals shadow the name and phone fields. update therefore works on the edited
        // text, and the fields keep the values the screen opened with.
        final String name=editname.getText().toString();
        final String phone=editphone.getText().toString();
        if(name.trim().isEmpty()){
            textfocus(editname,"Please Enter Your Name");
        }else if(phone.trim().isEmpty()){
            textfocus(editphone,"Please Enter the Phone Number");
        }else if(phone.trim().length()<9){
            textfocus(editphone,"Please Enter the Phone Number at list Max 9 Numbers");
        }else {
            FileOutputStream fileOutputStream=null;
            try{
                // Store name and phone in the private data file
                String person_name=name+",";
                getFilesDir();
                // MODE_PRIVATE replaces the whole file. For example, name ABC and phone 123456789
                // leave the text ABC,123456789.
                fileOutputStream=openFileOutput("data_sys_4.txt",Context.MODE_PRIVATE);
                fileOutputStream.write(person_name.getBytes());
                fileOutputStream.write(phone.getBytes());
                // Fields are cleared and HomeActivity started only if every write succeeded; a
                // failure is only printed.
                editname.setText("");
                editphone.setText("");
                Intent intent= new Intent(this,HomeActivity.class);
                intent.putExtra("get_name", name);
                intent.putExtra("get_phone", phone);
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

    /**
     * Shows the message, focuses the field and asks for the soft keyboard.
     */
    private void textfocus(EditText txt, String std){

        Toast.makeText(this,std,Toast.LENGTH_SHORT).show();
        txt.requestFocus();
        ((InputMethodManager)getSystemService(INPUT_METHOD_SERVICE)).showSoftInput(txt,InputMethodManager.SHOW_IMPLICIT);
    }
}
