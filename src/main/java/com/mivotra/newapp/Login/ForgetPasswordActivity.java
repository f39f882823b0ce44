package com.mivotra.newapp.Login;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.mivotra.newapp.R;

/**
 * First step of a forgotten password: shows the registered mobile number, as the gateway gives
 * it, and goes on to SSNActivity, which resets the password. SSNActivity's result goes back to
 * LoginActivity.
 */
public class ForgetPasswordActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);
        TextView tv_mobile = findViewById(R.id.tv_mobile);
        tv_mobile.setText("سيتم ارسال كلمة السر الجديدة الى رقم الموبايل " + getIntent().getStringExtra("mobile")
                + "\nللمتابعة ادخل اخر اربعة ارقام من الرقم القومي");
        findViewById(R.id.btn_next).setOnClickListener(v -> next());
    }

    private void next() {
        Intent intent = new Intent(this, SSNActivity.class);
        intent.putExtra("username", getIntent().getStringExtra("username"));
        intent.putExtra("centerid", getIntent().getStringExtra("centerid"));
        intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        startActivity(intent);
        finish();
    }
}
