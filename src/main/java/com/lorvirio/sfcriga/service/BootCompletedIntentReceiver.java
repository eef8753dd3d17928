/*
 * After the device boots, re-registers alarms for the reminders kept as millisecond timestamps in
 * the "reminders" string set of the "user" preferences. onReceive turns each entry into a fire
 * time with parseReminderTime and schedules a broadcast to MyReceiver that carries the reminder
 * title and an empty description. Entries that fail to parse, or whose fire time has already
 * passed, get no alarm.
 */
package com.lorvirio.sfcriga.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;

import com.lorvirio.sfcriga.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class BootCompletedIntentReceiver extends BroadcastReceiver {
    /**
     * One minute in milliseconds; parseReminderTime multiplies it by ten, so changing this field
     * shifts every computed fire time.
     */
    public long leadMillis = 1000 * 60;
    public SharedPreferences prefs;

    @Override
    public void onReceive(Context context, Intent intent) {

        // A quick-boot power-on is handled the same way as a normal boot completion.
        if (intent.getAction().equals(Intent.ACTION_BOOT_COMPLETED) || intent.getAction().equals("android.intent.action.QUICKBOOT_POWERON")) {
            prefs = context.getSharedPreferences("user", Context.MODE_PRIVATE);
            if (prefs != null) {
                List<String> list;
                // The stored set is copied into a list; with no set stored, the list is empty and
                // no alarm is scheduled.
                if (this.prefs.getStringSet("reminders", null) != null) {
                    list = new ArrayList<>(this.prefs.getStringSet("reminders", null));
                } else {
                    list = new ArrayList();
                }
                for (String temp : list) {
                    // A null result means the entry was not a number or was zero, so it is
                    // skipped.
                    if (parseReminderTime(temp) != null) {
                        Date reminderTime = parseReminderTime(temp);
                        AlarmManager alarmManager = ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
                        Intent intentToFire = new Intent(context, MyReceiver.class);
                        intentToFire.putExtra("title", context.getResources().getString(R.string.reminder));
                        intentToFire.putExtra("desc", "");
                        // The start in whole minutes becomes the request code, the same as when
                        // the reminder was set, so each reminder keeps its own PendingIntent.
                        int reminderID = (int) (Long.parseLong(temp) / 60000L);
                        // FLAG_UPDATE_CURRENT replaces the extras of an existing matching
                        // PendingIntent instead of creating a second one.
                        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, reminderID, intentToFire, PendingIntent.FLAG_UPDATE_CURRENT);
                        // Only future fire times are armed; a reminder whose lead time has already
                        // passed is dropped silently.
                        if (reminderTime.after(new Date())) {
                            // From Android M on, setAndAllowWhileIdle lets the alarm fire during
                            // Doze; older versions use setExact.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, reminderTime.getTime(), pendingIntent);
                            } else {
                                alarmManager.setExact(AlarmManager.RTC_WAKEUP, reminderTime.getTime(), pendingIntent);
                            }
                        }
                    }
                }
            }
        }
    }

    // The stored value is a timestamp in milliseconds; the alarm fires ten minutes before it
    public Date parseReminderTime(String temp) {
        long time = 0;
        Date date = null;
        try {
            time = Long.parseLong(temp);
        } catch (Exception ignored) {
        }
        // A parse failure leaves time at 0, which is treated the same as a stored zero.
        if (time != 0) {
            // Example: a stored 1,000,000,000 gives 1,000,000,000 − 60,000 × 10 = 999,400,000 ms.
            date = new Date(time - (leadMillis * 10));
        }
        return date;
    }
}
