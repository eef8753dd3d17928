/*
 * Reads and writes two values in the "user" preferences: a first-launch flag that is true until
 * set otherwise, and the language index, 0 when unset, which the other models read to pick their
 * endpoints.
 */
package com.lorvirio.sfcriga.model;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.lorvirio.sfcriga.activity.MainActivity;
import com.lorvirio.sfcriga.application.G;

public class ModelMain {

    private MainActivity mainActivity;
    private SharedPreferences preference;

    public ModelMain(Activity activity) {

        this.mainActivity = (MainActivity) activity;
        this.preference = G.appContext.getSharedPreferences("user", Context.MODE_PRIVATE);
    }

    public boolean getFirstLaunch() {

        return preference.getBoolean("firstLaunch", true);
    }

    public int getLang() {

        return preference.getInt("lang", 0);
    }

    /**
     * apply writes to disk asynchronously, but later reads see the new value at once.
     */
    public void setFirstLaunch(boolean value) {

        preference.edit().putBoolean("firstLaunch", value).apply();
    }

    public void setLang(int value) {

        preference.edit().putInt("lang", value).apply();
    }
}
