/*
 * Callback that receives the AuthResult produced by Authentcation's password dialog.
 */
package com.mivotra.newapp.utilities;

public  interface DailogCall {
     void  getResultOnClick(AuthResult authResult );
}
