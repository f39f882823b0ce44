/*
 * Broadcast receiver that opens a fixed APK file in the public Downloads directory with an
 * ACTION_VIEW intent whenever it receives a broadcast, starting it through the LoginActivity
 * passed to its constructor.
 */
package com.mivotra.newapp.Login;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.webkit.MimeTypeMap;

import java.io.File;

class MobiwireInstallReceiver extends BroadcastReceiver {

  final LoginActivity loginActivity;

  MobiwireInstallReceiver(LoginActivity loginActivity) {
    this.loginActivity = loginActivity;
  }

  @Override
  public void onReceive(Context ctxt, Intent intent) {
    File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/Momken_Mobiwire_New.apk");


    String extension = MimeTypeMap.getFileExtensionFromUrl(file.getName());
    String mimetype = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
    if (mimetype == null)
      mimetype = "*/*";

    Intent intent1 = new Intent(Intent.ACTION_VIEW);
    Uri uri;
    // Always a plain file URI, whereas LoginActivity's receiver switches to FileProvider on
    // Android N and later.
    uri = Uri.fromFile(file);
    intent1.setDataAndType(uri, mimetype);
    intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    loginActivity.startActivity(intent1);

  }

}
