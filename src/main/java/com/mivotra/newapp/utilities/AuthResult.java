package com.mivotra.newapp.utilities;

import com.mivotra.newapp.Modules.Login_DTO;

/**
 * Outcome of a re-authentication handed to DailogCall: 200 with the login answer, or 500.
 */
public class AuthResult {
    private int code;
    private Login_DTO api;

    public void setCode(int code) {
        this.code = code;
    }

    public void setApi(Login_DTO api) {
        this.api = api;
    }
}
