/*
 * Robolectric tests for the item detail, manicure and notification paths, run on the records
 * AppTest seeds. Each test launches a screen from a hand-built intent, taps it, then reads the
 * database back and checks dialogs, toasts, started intents or posted notifications. Ratings and
 * likes are stored per device under the Firebase instance id, so a second tap from the same device
 * must leave the totals unchanged.
 */
package com.cybelix.healthbeauty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RatingBar;


import com.cybelix.healthbeauty.FCM.NotificationSender;
import com.google.firebase.iid.FirebaseInstanceId;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DetailActivitiesTest extends AppTest {
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Ratings and Likes children are keyed by this id, so the assertions build their paths from
     * it.
     */
    private static String deviceId() {
        return FirebaseInstanceId.getInstance().getInstanceId().getResult().getId();
    }

    /**
     * Extras mirror the seeded Items/i1 record, so the screen's key leads to data the tests can
     * read back.
     */
    private Intent itemIntent() {
        return new Intent(app, Beauty_Info_Activity.class)
                .putExtra("name", "شاي أخضر").putExtra("ds", "<b>يحرق</b> الدهون")
                .putExtra("image", "img/1").putExtra("key", "i1");
    }

    private Beauty_Info_Activity item() {
        return start(Beauty_Info_Activity.class, itemIntent());
    }

    private Intent manucureIntent() {
        return new Intent(app, Manucure_Data_Activty.class)
                .putExtra("image", "img/m1").putExtra("name", "طلاء").putExtra("des", "<i>أحمر</i> لامع").putExtra("key", "m1");
    }

    @Test
    public void ratingAddsStarsOnceForThisDevice() {
        Beauty_Info_Activity info = item();
        View screen = info.getWindow().getDecorView();
        ((RatingBar) info.findViewById(R.id.beauty_rating)).setRating(4);
        click(screen, R.id.rating_btn);
        // The seeded sum 7 plus the 4 stars gives 11, stored as a Long.
        assertEquals(11L, read("Items/i1/rating"));
        assertEquals(deviceId(), read("Items/i1/Ratings/" + deviceId() + "/id"));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        ShadowDialog.getLatestDialog().dismiss();
        // A second tap from the same device shows a toast instead, leaves the sum at 11 and raises
        // no new dialog.
        click(screen, R.id.rating_btn);
        assertEquals("تم التقييم من قبل ", ShadowToast.getTextOfLatestToast());
        assertEquals(11L, read("Items/i1/rating"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void firstRatingOfAnItemWithNoRatingSumYet() {
        // With the sum deleted the first rating starts from nothing: 4 stars store 4.
        write("Items/i1/rating", null);
        Beauty_Info_Activity info = item();
        ((RatingBar) info.findViewById(R.id.beauty_rating)).setRating(4);
        click(info.getWindow().getDecorView(), R.id.rating_btn);
        assertEquals(4L, read("Items/i1/rating"));
    }

    @Test
    public void tapsBeforeTheDeviceIdArrivesChangeNothing() {
        // create() alone leaves the instance id callback waiting on the main looper
        Beauty_Info_Activity info = Robolectric.buildActivity(Beauty_Info_Activity.class, itemIntent()).create().get();
        ((RatingBar) info.findViewById(R.id.beauty_rating)).setRating(4);
        // These taps land before idle(), while the id callback is still queued, and must be
        // ignored.
        info.findViewById(R.id.rating_btn).performClick();
        Manucure_Data_Activty manucure = Robolectric.buildActivity(Manucure_Data_Activty.class, manucureIntent()).create().get();
        manucure.findViewById(R.id.like_btn).performClick();
        // Once the id arrives nothing has changed: sum 7, like 5, no per-device entries and no
        // dialog.
        idle();
        assertEquals(7L, read("Items/i1/rating"));
        assertNull(read("Items/i1/Ratings/" + deviceId()));
        assertEquals(5L, read("Manucure/m1/like"));
        assertNull(read("Manucure/m1/Likes"));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void shareSendsTitleAndPlainDescription() {
        Beauty_Info_Activity info = item();
        click(info.getWindow().getDecorView(), R.id.share_btn);
        Intent intent = shadowOf(info).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, intent.getAction());
        assertEquals("text/plain", intent.getType());
        // Tags are dropped from the description, so the shared text carries plain يحرق الدهون
        // after the labels.
        assertEquals("العنوان:\nشاي أخضر\n:الوصف\nيحرق الدهون", intent.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void manicureShowsAndTakesOneLikePerDevice() {
        Manucure_Data_Activty manucure = start(Manucure_Data_Activty.class, manucureIntent());
        View screen = manucure.getWindow().getDecorView();
        assertEquals("طلاء", text(screen, R.id.manucure_info_name));
        // The seeded italic tags are dropped when the description is shown.
        assertEquals("أحمر لامع", text(screen, R.id.manucure_info_description));

        click(screen, R.id.like_btn);
        // The seeded 5 likes plus this one gives 6.
        assertEquals(6L, read("Manucure/m1/like"));
        assertEquals(deviceId(), read("Manucure/m1/Likes/" + deviceId() + "/id"));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Thank You", ShadowToast.getTextOfLatestToast());

        click(screen, R.id.like_btn);
        // Toasts are matched exactly; this one lacks the trailing space of the rating toast
        // checked earlier.
        assertEquals("تم التقييم من قبل", ShadowToast.getTextOfLatestToast());
        assertEquals(6L, read("Manucure/m1/like"));
    }

    @Test
    public void notificationOpensMainActivity() {
        // Arguments go body first, then title, as the extras checked below show; the notification
        // is posted under id 1002.
        NotificationSender.generateNotification(app, "نص", "عنوان");
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getNotification(1002);
        assertNotNull(notification);
        assertEquals("عنوان", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("نص", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(R.mipmap.health_logo, notification.getSmallIcon().getResId());
        // The intent saved in the tap's PendingIntent must open MainActivity.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
    }
}
