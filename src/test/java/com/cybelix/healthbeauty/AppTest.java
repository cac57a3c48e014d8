/*
 * Base of the Robolectric test classes: before each test it wipes the database and seeds one fixed
 * record per branch, and its static helpers write and read paths, read view text, click views and
 * launch activities. read, click and start drain the main looper before returning, so queued
 * callbacks have run when the test checks; write does not, so the seed ends with its own idle().
 */
package com.cybelix.healthbeauty;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import org.junit.Before;
import org.robolectric.Robolectric;

import java.util.HashMap;
import java.util.Map;

/** Shared data and steps: records go in through the database stand-in's own API. */
abstract class AppTest {

    @Before
    public void seed() {
        // An empty path names the root, as child() drops empty segments, so writing null wipes
        // whatever an earlier test left.
        write("", null);
        write("Health Categorie/c1", map("mn", "التغذية", "im", "img/c1", "back", "img/b1", "ds", "<b>غذاء</b> صحي"));
        write("Diseases/d1", map("nm", "السكري", "ds", "مرض مزمن", "im", "img/d1", "icon", "img/i1",
                "Details", map("definition", "<p>تعريف</p>", "symptoms", "عطش", "reasons", "وراثة",
                        "factors", "سمنة", "protection", "رياضة")));
        // i1 holds a rating sum of 7 over two Ratings entries and i3 a sum of 10 over three; the
        // main-screen tests expect 3 stars for both, which 7/2 and 10/3 give under integer
        // division.
        write("Items/i1", map("nm", "شاي أخضر", "im", "img/1", "ds", "<b>يحرق</b> الدهون", "ct", "خسارة الوزن",
                "view", 4, "key", "i1", "rating", 7, "Ratings", map("u1", map("id", "u1"), "u2", map("id", "u2"))));
        // i2 has a rating sum but no Ratings child, a case the screens must score as 0 stars.
        write("Items/i2", map("nm", "عسل", "im", "img/2", "ds", "ماسك", "ct", "وصفات طبيعية",
                "view", 1, "key", "i2", "rating", 0));
        write("Items/i3", map("nm", "كريم", "im", "img/3", "ds", "ترطيب", "ct", "عناية بالبشرة", "view", 2,
                "key", "i3", "rating", 10, "Ratings", map("u1", map("id", "u1"), "u2", map("id", "u2"), "u3", map("id", "u3"))));
        write("Manucure/m1", map("nm", "طلاء", "im", "img/m1", "ds", "<i>أحمر</i> لامع", "like", 5));
        write("Videos/v1", map("nm", "تمارين", "thm", "img/v1", "url", "http://localhost/v1.mp4"));
        idle();
    }

    /**
     * Reads the arguments as key, value pairs: an odd count throws ArrayIndexOutOfBoundsException,
     * a non-String key throws ClassCastException, and a repeated key keeps its last value.
     */
    static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    static void write(String path, Object value) {
        FirebaseDatabase.getInstance().getReference().child(path).setValue(value);
    }

    static Object read(String path) {
        final Object[] value = new Object[1];
        FirebaseDatabase.getInstance().getReference().child(path).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Object.class returns the stored node unchanged, so whole numbers come back as
                // Long, which is why tests compare with 11L rather than 11.
                value[0] = dataSnapshot.getValue(Object.class);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
        idle();
        return value[0];
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static void click(View root, int id) {
        root.findViewById(id).performClick();
        idle();
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /** Opens the activity that from started last, checking that it is of the given type. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // getNextStartedActivity removes the intent it returns, so each start can be followed only
        // once; with no start it gives null and this line fails with a NullPointerException.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return start(type, intent);
    }
}
