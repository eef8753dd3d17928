package com.lorvirio.sfcriga.application;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.PowerManager;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

//==============================================================================
//
//                    A p p l i c a t i o n   C l a s s
//
//==============================================================================
public class G extends MultiDexApplication {
    /**
     * Holds the application context, not an activity, so keeping it in a static field does not pin
     * a screen.
     */
    @SuppressLint("StaticFieldLeak")
    public static Context appContext;
    public PowerManager.WakeLock wakeLock;

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs right after the base context is attached, before onCreate.
        MultiDex.install(this);
    }

    //==============================================================================
//                  A p p l i c a t i o n     E x e c u t i o n
//==============================================================================
    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        PowerManager manager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // Only created here; nothing in this class acquires or releases it.
        wakeLock = manager.newWakeLock(PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.ON_AFTER_RELEASE, "exampleapp:MyAlarmApp_WL");
    }

    public void onLowMemory() {
        super.onLowMemory();
    }
}
