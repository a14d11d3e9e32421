/*
 * Implements AndroidAction on top of the launcher activity passed in. Most methods wrap an address
 * in an ACTION_VIEW intent and start it from that activity. The rate and share actions take their
 * address and app name from app.gameIds, while the others use fixed addresses. lightOn and
 * lightOff set or clear the keep-screen-on window flag through app.handler, and showMsg forwards
 * to app.utils, so those fields must be set before these three are called.
 */
package com.ellebex.app.tool;

import android.content.Intent;
import android.net.Uri;
import android.view.WindowManager;

import com.ellebex.app.AndroidLauncher;
import com.ellebex.core.android.AndroidAction;

public class Action implements AndroidAction {

    private AndroidLauncher app;

    public Action(AndroidLauncher app) {
        this.app = app;
    }

    @Override
    public void rateGame() {
        // Needs gameIds to hold a url already. If no installed app can handle the view intent,
        // startActivity throws ActivityNotFoundException, which reaches the caller.
        Uri url = Uri.parse(app.gameIds.getUrl());
        Intent i = new Intent(Intent.ACTION_VIEW, url);
        app.startActivity(i);
    }

    @Override
    public void jointTeleg() {
        Uri url = Uri.parse("https://t.me/examplestudio");
        Intent i = new Intent(Intent.ACTION_VIEW, url);
        app.startActivity(i);
    }

    @Override
    public void falloqInstag() {
        Uri url = Uri.parse("https://www.instagram.com/examplestudio");
        Intent i = new Intent(Intent.ACTION_VIEW, url);
        app.startActivity(i);
    }

    @Override
    public void shareGame() {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_SUBJECT, app.gameIds.getAppName());
        share.putExtra(Intent.EXTRA_TEXT, app.gameIds.getUrl());
        // The chooser makes the system list share targets every time instead of going straight to
        // a default app.
        app.startActivity(Intent.createChooser(share, "Share with"));
    }

    @Override
    public void privacyPolicy() {
        Uri url = Uri.parse("https://examplestudio.example/2017/10/privacy-policy.html");
        Intent i = new Intent(Intent.ACTION_VIEW, url);
        app.startActivity(i);
    }

    @Override
    public void condition() {
        Uri url = Uri.parse("https://examplestudio.example/2018/09/terms-conditions.html");
        Intent i = new Intent(Intent.ACTION_VIEW, url);
        app.startActivity(i);
    }

    @Override
    public void lightOn() {
        app.handler.post(new Runnable() {
            @Override
            public void run() {
                app.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
        });
    }

    @Override
    public void lightOff() {
        app.handler.post(new Runnable() {
            @Override
            public void run() {
                app.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
        });
    }

    @Override
    public void showMsg(String msg) {
        app.utils.showMsg(msg);
    }
}
