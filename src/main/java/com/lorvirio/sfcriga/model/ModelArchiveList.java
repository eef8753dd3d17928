/*
 * Fetches the archive show list for the language stored under "lang" in the "user" preferences and
 * reports the outcome through a listener. The caller registers the listener with
 * setOnModelGetArchiveList before calling getArchives, since the callbacks call it without a null
 * check. Retrofit runs the request asynchronously; a successful HTTP response hands on the shows,
 * while an error status or a transport failure both end in modelNoConnection.
 */
package com.lorvirio.sfcriga.model;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import app.network.RetrofitFactory;

import com.lorvirio.sfcriga.activity.MainActivity;
import com.lorvirio.sfcriga.application.G;
import com.lorvirio.sfcriga.datamodel.response.ResponseArchiveList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;

public class ModelArchiveList {

    private MainActivity mainActivity;
    private OnModelGetArchiveList onModelGetArchiveList;
    private SharedPreferences preference;

    public ModelArchiveList(Activity activity) {

        this.mainActivity = (MainActivity) activity;
        this.preference = G.appContext.getSharedPreferences("user", Context.MODE_PRIVATE);
    }

    public void getArchives() {

        Call<ResponseArchiveList> call;
        int lang = preference.getInt("lang", 0);

        // Each language value picks its own archive endpoint; 0 and any value other than 1 or 2
        // use the It list.
        if (lang == 0)
            call = new RetrofitFactory(mainActivity).getArchiveScope().getItArchiveList();
        else if (lang == 1)
            call = new RetrofitFactory(mainActivity).getArchiveScope().getAuArchiveList();
        else if (lang == 2)
            call = new RetrofitFactory(mainActivity).getArchiveScope().getFiArchiveList();
        else
            call = new RetrofitFactory(mainActivity).getArchiveScope().getItArchiveList();

        // enqueue returns at once; the result reaches the listener later through one of the two
        // callbacks below.
        call.enqueue(new Callback<ResponseArchiveList>() {

            @Override
            public void onResponse(Call<ResponseArchiveList> call, Response<ResponseArchiveList> response) {

                // isSuccessful covers HTTP 200–299; any other status, such as 404, is reported as
                // no connection, just like a network failure.
                if (response.isSuccessful()) {

                    ResponseArchiveList responseArchiveList = response.body();
                    // A successful response with a null body hands on no list, which leaves the
                    // shown shows as they are; an empty show list is handed on like any other.
                    onModelGetArchiveList.modelGetArchive(responseArchiveList != null ? responseArchiveList.getShows() : null);

                } else {

                    onModelGetArchiveList.modelNoConnection();
                }
            }

            @Override
            public void onFailure(Call<ResponseArchiveList> call, Throwable t) {

                onModelGetArchiveList.modelNoConnection();
            }
        });
    }

    public void setOnModelGetArchiveList(OnModelGetArchiveList onModelGetArchiveList) {

        this.onModelGetArchiveList = onModelGetArchiveList;
    }

    public interface OnModelGetArchiveList {

        void modelGetArchive(ArrayList<ResponseArchiveList.Show> shows);

        void modelNoConnection();
    }
}
