/*
 * Starts outside activities from the host MainActivity: a dialer with a number filled in, a
 * browser for a URL and an email chooser with a fixed recipient, subject and body.
 */
package com.lorvirio.sfcriga.model;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.lorvirio.sfcriga.activity.MainActivity;

public class ModelAbout {

    private MainActivity mainActivity;

    /**
     * The activity must be a MainActivity, or the cast throws ClassCastException.
     */
    public ModelAbout(Activity activity) {

        this.mainActivity = (MainActivity) activity;
    }

    public void call(String phone) {

        // ACTION_DIAL opens the dialer with the number filled in without placing the call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phone, null));
        mainActivity.startActivity(intent);
    }

    public void openBrowser(String url) {

        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            mainActivity.startActivity(intent);
        } catch (Exception ignore) {

        }
    }

    public void sendMail(){

        try {
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", "contact@mail.example", null));
            intent.putExtra(Intent.EXTRA_SUBJECT, "Example Station Radio");
            intent.putExtra(Intent.EXTRA_TEXT, "Body");
            mainActivity.startActivity(Intent.createChooser(intent, "Send email..."));
        }catch (Exception ignore){

        }
    }
}
