/*
 * Handles the live stream: it finds which scheduled event is on air now, starts the stream in
 * MediaPlayerService and stops it again. getLiveItem asks the language's program endpoint for
 * events from the current moment onward and reports through the OnModelGetLive listener, which
 * must be set first since the callbacks call it without a null check. All three read or affect
 * state shared with the other models: the "lang" value that ModelMain writes to the same "user"
 * preferences.
 */
package com.lorvirio.sfcriga.model;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import app.network.RetrofitFactory;

import com.lorvirio.sfcriga.R;
import com.lorvirio.sfcriga.activity.MainActivity;
import com.lorvirio.sfcriga.application.G;
import com.lorvirio.sfcriga.datamodel.response.ResponseProgramList;
import com.lorvirio.sfcriga.service.MediaPlayerService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class ModelLive {

    private MainActivity mainActivity;
    private OnModelGetLive onModelGetLive;
    private SharedPreferences preference;

    public ModelLive(Activity activity) {

        this.mainActivity = (MainActivity) activity;
        this.preference = G.appContext.getSharedPreferences("user", Context.MODE_PRIVATE);
    }

    /**
     * Stops the player service and then removes its notification with id 98; getSystemService may
     * return null, hence the check.
     */
    public void disableLiveService() {

        Intent service = new Intent(mainActivity, MediaPlayerService.class);
        mainActivity.stopService(service);

        NotificationManager notificationManager = (NotificationManager) mainActivity.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null)
            notificationManager.cancel(98);
    }

    public void getLiveItem() {

        // timeMin is the current instant in UTC as year-month-day, a literal T,
        // hours:minutes:seconds.milliseconds and a literal Z, so the query asks only for events
        // from now on.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        df.setTimeZone(TimeZone.getTimeZone("UTC"));
        String timeMin = df.format(new Date());

        String url = "events?key=YOUR_API_KEY&timeMin=" + timeMin;
        // Language 0 and any value other than 1 or 2 use the it_ base URL.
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

                    // A null body counts as an empty list.
                    ResponseProgramList responseProgramList = response.body() != null ? response.body() : new ResponseProgramList();
                    for (ResponseProgramList.Item item : responseProgramList.getItems()) {

                        // The pattern follows the layout of Date.toString() text, in English per
                        // Locale.US, so the date's text form is read back into a Date; an event
                        // whose text does not parse is skipped by the continue.
                        SimpleDateFormat format = new SimpleDateFormat("EEE MMM dd HH:mm:ss zzzz yyyy", Locale.US);
                        Date startDate = null, endDate = null;

                        // Events missing a start or end, or their date-time, cannot be checked and
                        // are passed over.
                        if (item.getStart() != null && item.getEnd() != null && item.getStart().getDateTime() != null && item.getEnd().getDateTime() != null) {

                            try {
                                startDate = format.parse(item.getStart().getDateTime().toString());
                                endDate = format.parse(item.getEnd().getDateTime().toString());
                            } catch (ParseException ignore) {
                                continue;
                            }

                            // The event is live when the current time lies between its start and end
                            Date currentDate = new Date();
                            // Both bounds are strict, so an event is not live at the exact
                            // millisecond it starts or ends. The first live event in list order is
                            // reported and return stops the search, so modelNoLive is not also
                            // called.
                            if (currentDate.after(startDate) && endDate.after(currentDate)) {

                                onModelGetLive.modelGetLive(item);
                                return;
                            }
                        }
                    }

                    // Reached when no event spans the current time, including an empty list.
                    onModelGetLive.modelNoLive();

                } else {
                    onModelGetLive.modelNoConnection();
                }
            }

            @Override
            public void onFailure(Call<ResponseProgramList> call, Throwable t) {

                onModelGetLive.modelNoConnection();
            }
        });
    }

    public void setOnModelGetLive(OnModelGetLive onModelGetLive) {

        this.onModelGetLive = onModelGetLive;
    }

    /**
     * Starts the language's live stream in MediaPlayerService with action "action_play", passing
     * the URL as "file" and a title that falls back to R.string.live when null or empty.
     */
    public boolean startMediaService(String title) {

        try {

            String fileUrl = "";

            int lang = preference.getInt("lang", 0);

            if (lang == 0)
                fileUrl = mainActivity.getResources().getString(R.string.it_live_url);
            else if (lang == 1)
                fileUrl = mainActivity.getResources().getString(R.string.au_live_url);
            else if (lang == 2)
                fileUrl = mainActivity.getResources().getString(R.string.fi_live_url);
            else
                fileUrl = mainActivity.getResources().getString(R.string.it_live_url);

            // With an empty URL no service is started, yet the method still returns true; it
            // returns false only when an exception is thrown on the way, for example by a resource
            // lookup.
            if (fileUrl != null && !fileUrl.equalsIgnoreCase("")) {

                Intent intent = new Intent(mainActivity, MediaPlayerService.class);
                intent.putExtra("file", fileUrl);
                if (title == null || title.equalsIgnoreCase(""))
                    intent.putExtra("title", mainActivity.getResources().getString(R.string.live));
                else
                    intent.putExtra("title", title);
                intent.setAction("action_play");
                mainActivity.startService(intent);
            }

            return true;

        } catch (Exception e) {

            return false;
        }
    }

    public interface OnModelGetLive {

        void modelGetLive(ResponseProgramList.Item item);

        void modelNoLive();

        void modelNoConnection();
    }
}
