/*
 * Loads upcoming events for the stored language, marks those the user has set a reminder for and
 * reports the list through the OnModelGetProgramList listener; it also saves and deletes reminders
 * and shares an event's details. Reminders live as a string set under "reminders" in the "user"
 * preferences and are compared against each event's start time as text, so setReminderData,
 * deleteReminderData and getPrograms must agree on that text form. The listener must be set with
 * setOnModelGetProgramList before getPrograms, since its callbacks call it without a null check.
 */
package com.lorvirio.sfcriga.model;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import app.network.RetrofitFactory;

import com.lorvirio.sfcriga.R;
import com.lorvirio.sfcriga.activity.MainActivity;
import com.lorvirio.sfcriga.application.G;
import com.lorvirio.sfcriga.datamodel.response.ResponseProgramList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;
import java.util.TimeZone;

public class ModelProgramList {

    private MainActivity mainActivity;
    private OnModelGetProgramList onModelGetProgramList;
    private SharedPreferences preference;


    public ModelProgramList(Activity activity) {

        this.mainActivity = (MainActivity) activity;
        this.preference = G.appContext.getSharedPreferences("user", Context.MODE_PRIVATE);
    }

    /**
     * Works on a copy because the set returned by getStringSet must not be modified in place;
     * removing a value that is absent just writes the same set back, and with no stored set
     * nothing is written.
     */
    public void deleteReminderData(String data) {

        if (this.preference != null) {
            SharedPreferences.Editor editor = this.preference.edit();

            Set<String> reminderStringSet = preference.getStringSet("reminders", null);
            if (reminderStringSet != null) {
                ArrayList<String> oldReminders = new ArrayList<>(preference.getStringSet("reminders", null));
                oldReminders.remove(data);
                // The later put on the same editor overrides this remove, so the new set is what
                // ends up stored.
                editor.remove("reminders");
                editor.putStringSet("reminders", new HashSet<>(oldReminders));
                editor.apply();
            }
        }
    }

    public void getPrograms() {

        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        df.setTimeZone(TimeZone.getTimeZone("UTC"));
        String timeMin = df.format(new Date());

        // The query asks for events from the current UTC instant onward; language 0 and any value
        // other than 1 or 2 use the it_ base URL.
        String url = "events?key=YOUR_API_KEY&timeMin=" + timeMin;
        int lang = preference.getInt("lang", 0);

        String base_url;
        if (lang == 0)
            base_url = mainActivity.getResources().getString(R.string.it_program_base_url);
        else if (lang == 1)
            base_url = mainActivity.getResources().getString(R.string.au_program_base_url);
        else if (lang == 2)
            base_url = mainActivity.getResources().getString(R.string.fi_program_base_url);
        else
            base_url = mainActivity.getResources().getString(R.string.it_program_base_url);

        Call<ResponseProgramList> call = new RetrofitFactory(mainActivity).getProgramScope(base_url).getProgramList(url);
        call.enqueue(new Callback<ResponseProgramList>() {

            @Override
            public void onResponse(Call<ResponseProgramList> call, Response<ResponseProgramList> response) {

                if (response.isSuccessful()) {

                    ResponseProgramList responseProgramList = response.body();
                    ArrayList<ResponseProgramList.Item> items = responseProgramList != null ? responseProgramList.getItems() : null;

                    // A null body, or a null or empty item list, shows the no-program state
                    // instead of an empty list.
                    if (items == null || items.size() == 0) {
                        onModelGetProgramList.modelShowNoProgram();
                    } else {

                        // Stored reminders are read into a list; a missing set gives an empty
                        // list, which skips the marking loop.
                        ArrayList<String> reminders;
                        if (preference != null && preference.getStringSet("reminders", null) != null)
                            reminders = new ArrayList<>(preference.getStringSet("reminders", null));
                        else
                            reminders = new ArrayList<>();

                        // Reminders are stored as the start time in milliseconds
                        if (reminders.size() != 0) {
                            for (int i = 0; i < items.size(); i++) {
                                // Each event's start is turned into its millisecond count as text,
                                // so an event starting 1500 ms after the epoch matches the stored
                                // string "1500"; matching events get setReminder(true), and the
                                // others keep their value.
                                if (reminders.contains(String.valueOf(items.get(i).getStart().getDateTime().getTime())))
                                    items.get(i).setReminder(true);
                            }
                        }

                        onModelGetProgramList.modelGetProgram(items);
                    }

                } else {
                    onModelGetProgramList.modelNoConnection();
                }
            }

            @Override
            public void onFailure(Call<ResponseProgramList> call, Throwable t) {

                onModelGetProgramList.modelNoConnection();
            }
        });
    }

    public void setOnModelGetProgramList(OnModelGetProgramList onModelGetProgramList) {

        this.onModelGetProgramList = onModelGetProgramList;
    }

    /**
     * Appends the value and stores the result as a new HashSet, so adding a value already present
     * still leaves one copy; with no stored set it starts from an empty one.
     */
    public void setReminderData(String data) {

        if (this.preference != null) {
            SharedPreferences.Editor editor = this.preference.edit();

            ArrayList<String> oldReminders;
            Set<String> reminderStringSet = preference.getStringSet("reminders", null);
            if (reminderStringSet != null)
                oldReminders = new ArrayList<>(preference.getStringSet("reminders", null));
            else
                oldReminders = new ArrayList<>();

            oldReminders.add(data);
            editor.putStringSet("reminders", new HashSet<>(oldReminders));
            editor.apply();
        }
    }

    /**
     * Sends the event's summary, description, creators and link as plain text, each separated by a
     * blank line, through a share chooser. A null description, link or creators is replaced by an
     * empty string on the item itself, so the caller's item is changed. Any exception is
     * swallowed.
     */
    public void shareDate(ResponseProgramList.Item item) {

        try {

            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, "Example Station");

            if (item.getDescription() == null)
                item.setDescription("");

            if (item.getHtmlLink() == null)
                item.setHtmlLink("");

            if (item.getCreators() == null)
                item.setCreators("");

            String shareBody = item.getSummary() + "\n" + "\n" + item.getDescription() + "\n" + "\n" + item.getCreators() + "\n" + "\n" + item.getHtmlLink();

            intent.putExtra(Intent.EXTRA_TEXT, shareBody);
            mainActivity.startActivity(Intent.createChooser(intent, "choose one"));

        } catch (Exception ignore) {

        }
    }

    public interface OnModelGetProgramList {

        void modelGetProgram(ArrayList<ResponseProgramList.Item> items);

        void modelShowNoProgram();

        void modelNoConnection();
    }
}
