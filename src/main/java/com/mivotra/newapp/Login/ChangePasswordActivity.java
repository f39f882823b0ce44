package com.mivotra.newapp.Login;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.mivotra.newapp.Settings.ChangePasswordFormFragment;

/**
 * The password change that the gateway demands after login (code -8). It hosts
 * ChangePasswordFormFragment with PAGE "LOGIN", which saves the new token and opens MainActivity.
 */
public class ChangePasswordActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Fragment fragment = new ChangePasswordFormFragment();
            Bundle bundle = new Bundle();
            bundle.putString("PAGE", "LOGIN");
            fragment.setArguments(bundle);
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commit();
        }
    }
}
