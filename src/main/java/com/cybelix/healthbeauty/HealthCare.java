/*
 * Turns on Firebase Realtime Database disk persistence once, when the app process starts.
 */
package com.cybelix.healthbeauty;

import android.app.Application;

import com.google.firebase.database.FirebaseDatabase;

public class HealthCare extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        FirebaseDatabase.getInstance().setPersistenceEnabled(true);
    }
}
