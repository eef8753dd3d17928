/*
 * Click handler that turns a program's reminder on or off. Turning it on marks the item, saves the
 * start time through the presenter's model, schedules an exact wake-up alarm that broadcasts to
 * MyReceiver with a title and a text, refreshes the list and shows a dialog with the reminder
 * time. Turning it off clears the flag, deletes the saved entry and cancels the alarm by
 * rebuilding a matching PendingIntent. Both paths derive the request code from the same start
 * time, which is how the cancel finds the alarm.
 */
package app.archive.ui;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.ui.ProgramListCallback;
import app.ui.fragment.ProgramDialogCloseListener;
import app.ui.fragment.ProgramFragment;

import com.lorvirio.sfcriga.R;
import com.lorvirio.sfcriga.activity.MainActivity;
import com.lorvirio.sfcriga.application.G;
import com.lorvirio.sfcriga.datamodel.response.ResponseProgramList;
import com.lorvirio.sfcriga.service.MyReceiver;

import java.util.ArrayList;
import java.util.Date;
import java.util.Objects;

public final class ReminderToggleListener implements View.OnClickListener {
    public final ProgramAdapter adapter;
    /**
     * Index into presenter.programs. The item is looked up again from the list on every click
     * rather than kept.
     */
    public final int position;

    public ReminderToggleListener(ProgramAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // The adapter's callback must be a ProgramFragment whose presenter is a
        // ProgramListCallback, or these casts throw.
        ProgramListCallback presenter = (ProgramListCallback) ((ProgramFragment) adapter.callback).presenter;
        ResponseProgramList.Item item = presenter.programs.get(position);
        // Start time in epoch milliseconds. It keys both the saved reminder data and the alarm's
        // request code.
        long startTime = item.getStart().getDateTime().getTime();
        Date reminderDate;
        if (!item.getReminder()) {
            long start = item.getStart().getDateTime().getTime();
            // The reminder fires ten minutes before the program starts.
            reminderDate = new Date(start - 600000L);
            // Only a reminder time still in the future is scheduled. For example, a program
            // starting in 5 minutes gives a reminder time 5 minutes in the past and ends in the
            // "Reminder not set" toast.
            if (reminderDate.after(new Date()) && reminderDate.toString().length() > 15) {
                presenter.programs.get(position).setReminder(true);

                try {
                    // Any exception while saving is swallowed, so the alarm is still scheduled
                    // after a failed save.
                    presenter.model.setReminderData(String.valueOf(startTime));
                } catch (Exception ignored) {
                }

                String programTime = item.getTime();
                // For example, a start of 3,600,000 ms gives a trigger at 3,000,000 ms and a
                // request code of 60.
                long triggerTime = reminderDate.getTime();
                AlarmManager alarmManager = (AlarmManager) G.appContext.getSystemService(Context.ALARM_SERVICE);
                // Explicit intent to MyReceiver. Its "title" extra holds the reminder string and
                // its "desc" extra holds the upcoming-program string, a colon and the program
                // time.
                Intent intent = new Intent(MainActivity.instance, MyReceiver.class);
                intent.putExtra("title", MainActivity.instance.getResources().getString(R.string.reminder));
                String description = MainActivity.instance.getResources().getString(R.string.upcoming_program)
                        + ": " + programTime;
                intent.putExtra("desc", description);
                // The request code is the start in whole minutes, so programs starting on
                // different minutes keep their own alarms.
                int requestCode = (int) (startTime / 60000L);
                // FLAG_UPDATE_CURRENT reuses an existing PendingIntent with the same request code
                // and replaces its extras, rather than making a second one.
                PendingIntent pendingIntent = PendingIntent.getBroadcast(MainActivity.instance, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                // From API 23, setAndAllowWhileIdle lets the alarm fire during idle mode. Older
                // versions use setExact.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerTime, pendingIntent);
                } else {
                    alarmManager.setExact(AlarmManager.RTC_WAKEUP, triggerTime, pendingIntent);
                }

                ProgramFragment fragment = presenter.view;
                String reminderText = reminderDate.toString();
                // Date.toString has the form "EEE MMM dd HH:mm:ss zzz yyyy", so characters 11 to
                // 16 are the HH:mm of the reminder in the default time zone.
                reminderText = reminderText.substring(11, 16);
                // The fragment and its adapter are pointed at the presenter's own list, so the
                // flag just set shows in the row.
                ArrayList programs = fragment.items = presenter.programs;
                fragment.adapter.setItems(programs);
                Dialog dialog;
                if (fragment.context != null) {
                    dialog = new Dialog(fragment.context);
                } else {
                    dialog = new Dialog(G.appContext);
                }

                dialog.setContentView(R.layout.dialog_reminder);
                dialog.setCancelable(true);
                TextView descView = dialog.findViewById(R.id.txt_desc);
                TextView okButton = dialog.findViewById(R.id.btn_ok);
                // The time is appended after whatever text the layout already holds.
                descView.setText(descView.getText() + " " + reminderText);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                okButton.setOnClickListener(new ProgramDialogCloseListener(dialog));
                dialog.show();
            } else {
                ProgramFragment fragment = presenter.view;
                Objects.requireNonNull(fragment);
                // No alarm or saved data is touched in this branch, and the item's flag stays off.
                Toast.makeText(G.appContext, "Reminder not set", Toast.LENGTH_LONG).show();
            }
        } else {
            // Turning off runs whether or not the reminder time has already passed.
            presenter.programs.get(position).setReminder(false);
            try {
                presenter.model.deleteReminderData("" + item.getStart().getDateTime().getTime());
            } catch (Exception ignored) {
            }

            AlarmManager alarmManager = (AlarmManager) G.appContext.getSystemService(Context.ALARM_SERVICE);
            Intent intent = new Intent(MainActivity.instance, MyReceiver.class);
            // Same formula as when setting. PendingIntent matching ignores extras, so this intent
            // without title or text still finds the scheduled alarm.
            int requestCode = (int) (startTime / 60000L);
            // The same flag as when setting the alarm.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(MainActivity.instance, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            alarmManager.cancel(pendingIntent);
            ProgramFragment fragment = presenter.view;
            ArrayList programs = presenter.programs;
            // This branch redraws through showPrograms, while the set branch uses the adapter's
            // setItems.
            fragment.showPrograms(programs);
        }

    }
}
