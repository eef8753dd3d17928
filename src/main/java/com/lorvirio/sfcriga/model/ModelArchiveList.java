package com.lorvirio.sfcriga.model;

import android.app.Activity;
import android.content.SharedPreferences;

import app.network.RetrofitFactory;

import com.lorvirio.sfcriga.activity.MainActivity;
import com.lorvirio.sfcriga.application.G;
import com.lorvirio.sfcriga.datamodel.response.ResponseArchiveList;

import h.a0;
import h.b_2;
import h.d_2;

import java.util.ArrayList;

/**
 * Fetches the archive show list for the stored language and reports back through
 * OnModelGetArchiveList.
 */
public class ModelArchiveList {

    private MainActivity mainActivity;
    private OnModelGetArchiveList onModelGetArchiveList;
    private SharedPreferences preference;

    public ModelArchiveList(Activity activity) {

        this.mainActivity = (MainActivity) activity;
        this.preference = G.appContext.getSharedPreferences("user", 0);
    }

    public void getArchives() {

        b_2<ResponseArchiveList> call;
        // Language index: 0 and any unknown value use the It list, 1 the Au list and 2 the Fi
        // list.
        int lang = preference.getInt("lang", 0);

        if (lang == 0)
            call = new RetrofitFactory(mainActivity).getArchiveScope().getItArchiveList();
        else if (lang == 1)
            call = new RetrofitFactory(mainActivity).getArchiveScope().getAuArchiveList();
        else if (lang == 2)
            call = new RetrofitFactory(mainActivity).getArchiveScope().getFiArchiveList();
        else
            call = new RetrofitFactory(mainActivity).getArchiveScope().getItArchiveList();

        // The listener must be set before this request completes, otherwise the callbacks
        // dereference null.
        call.G(new d_2<ResponseArchiveList>() {

            @Override
            public void onResponse(b_2<ResponseArchiveList> call, a0<ResponseArchiveList> response) {

                if (response.a()) {

                    ResponseArchiveList responseArchiveList = response.b;
                    // A successful response with a null body or no shows calls neither listener
                    // method, so the UI gets no result at all.
                    if (responseArchiveList != null && responseArchiveList.getShows().size() != 0)
                        onModelGetArchiveList.modelGetArchive(responseArchiveList.getShows());

                } else {

                    // Any non-success HTTP status is reported the same as a network failure.
                    onModelGetArchiveList.modelNoConnection();
                }
            }

            @Override
            public void onFailure(b_2<ResponseArchiveList> call, Throwable t) {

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
