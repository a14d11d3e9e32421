/*
 * Android helpers bound to one libGDX AndroidApplication: a network check, toasts, opening a file
 * as rtf, and one cancellable progress dialog. showMsg and showDialog post their work through
 * app.handler, while hideDialog runs directly on the caller's thread.
 */
package com.ellebex.app.tool;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.widget.Toast;

import com.badlogic.gdx.backends.android.AndroidApplication;

import java.io.File;

public class Utils {

    /**
     * Holds the most recently shown dialog, or null before the first showDialog.
     */
    private ProgressDialog progressDialog = null;
    private AndroidApplication app;

    public Utils(AndroidApplication app) {
        this.app = app;
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no network is active, so that case reports false.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    public void showMsg(final String ch) {
        app.handler.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(app, ch, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void openFile(final String s) {
        Uri intentUri = Uri.fromFile(new File(s));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Only apps registered for application/rtf are offered for this file uri.
        intent.setDataAndType(intentUri, "application/rtf");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        app.startActivity(intent);
    }

    public void showDialog(final String info, final Runnable runnable) {
        app.handler.post(new Runnable() {
            @Override
            public void run() {
                // Dismissing the previous dialog does not fire its cancel listener, so its
                // runnable never runs. A runnable only runs when the user cancels the dialog, for
                // example with back, not when hideDialog closes it.
                hideDialog();
                progressDialog = ProgressDialog.show(app, "Press back to cancel", info,
                        true, true, new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialog) {
                                if (runnable != null) runnable.run();
                            }
                        });
            }
        });
    }

    public void hideDialog() {
        if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
    }

}
