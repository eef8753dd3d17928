/*
 * Handles the reminder alarm broadcast. It holds the application's wake lock for up to ten
 * minutes, copies any "title" and "desc" extras into an intent for AlarmService and starts that
 * service to post the reminder.
 */
package com.lorvirio.sfcriga.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lorvirio.sfcriga.application.G;

public class MyReceiver extends BroadcastReceiver {

    public void onReceive(Context context, Intent intent) {
        G app = ((G) context.getApplicationContext());
        app.wakeLock.acquire(600000); // 10 Min

        Intent hackerIntent = new Intent(context, AlarmService.class);

        if (intent != null) {
            if (intent.hasExtra("title")) {
                hackerIntent.putExtra("title", intent.getExtras().getString("title"));
            }
            if (intent.hasExtra("desc")) {
                hackerIntent.putExtra("desc", intent.getExtras().getString("desc"));
            }

        }

        context.startService(hackerIntent);
    }
}
