/*
 * Robolectric tests of the home screen and the screens it opens. Before each test MainActivity is
 * built with setup() on the records AppTest seeds, so each of the seven lists holds one row; tests
 * read that row's views, tap rows or buttons, then follow the started intent with next(), peeking
 * at its extras first when they matter. Database effects are checked with read().
 */
package com.cybelix.healthbeauty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.RatingBar;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import com.cybelix.healthbeauty.FirebaseHolders.LossWeightHolder;
import com.cybelix.healthbeauty.FirebaseHolders.NatureHolder;
import com.cybelix.healthbeauty.FirebaseHolders.PeauHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends AppTest {
    /**
     * The seven lists that each show one seeded record, walked by the lifecycle test to check they
     * empty on stop and refill on restart.
     */
    private static final int[] ROWS = {R.id.cat_health_recycler, R.id.diseases_recycler, R.id.loss_weight_recycler,
            R.id.nature_recycler, R.id.peau_recycler, R.id.manucure_recycler, R.id.videos_recycler};
    /**
     * Kept so a test can drive the same activity through pause, stop, restart and resume.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void launch() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        // Runs the callbacks queued during setup so every list is filled before a test starts.
        idle();
    }

    private View row(int recycler) {
        RecyclerView list = main.findViewById(recycler);
        // Each list must hold exactly one item; getChildAt(0) is its laid-out row view.
        assertEquals(1, list.getAdapter().getItemCount());
        return list.getChildAt(0);
    }

    private RecyclerView.ViewHolder holder(int recycler) {
        return ((RecyclerView) main.findViewById(recycler)).getChildViewHolder(row(recycler));
    }

    private float score(View row) {
        // Loss weight, nature, peau and search rows share this star-bar id.
        return ((RatingBar) row.findViewById(R.id.beauty_rating_bar)).getRating();
    }

    @Test
    public void homeRowsShowTheRecords() {
        assertEquals("التغذية", text(row(R.id.cat_health_recycler), R.id.cat_health_name));
        View disease = row(R.id.diseases_recycler);
        assertEquals("السكري", text(disease, R.id.diseases_name));
        assertEquals("مرض مزمن", text(disease, R.id.diseases_description));

        // The three item lists show i1, i2 and i3 in turn, the seeded items with three different
        // ct values.
        View weight = row(R.id.loss_weight_recycler);
        assertEquals("شاي أخضر", text(weight, R.id.weight_name));
        assertEquals("يحرق الدهون", text(weight, R.id.weight_description));
        assertEquals("4", text(weight, R.id.beauty_view));
        // i1 shows 3 stars from a sum of 7 over two Ratings; i2, with no Ratings, shows 0; i3
        // shows 3 from 10 over three.
        assertEquals(3f, score(weight), 0f);
        View nature = row(R.id.nature_recycler);
        assertEquals("عسل", text(nature, R.id.nature_name));
        assertEquals("ماسك", text(nature, R.id.nature_description));
        assertEquals(0f, score(nature), 0f);
        View peau = row(R.id.peau_recycler);
        assertEquals("ترطيب", text(peau, R.id.peau_description));
        assertEquals(3f, score(peau), 0f);

        View manucure = row(R.id.manucure_recycler);
        assertEquals("طلاء", text(manucure, R.id.manucure_name));
        assertEquals("5", text(manucure, R.id.manucure_like_count));
        assertEquals("تمارين", text(row(R.id.videos_recycler), R.id.video_name));
    }

    @Test
    public void rowsStopListeningWhileStoppedAndFillAgainOnRestart() {
        // While stopped every adapter reports 0 items, so the lists hold nothing.
        controller.pause().stop();
        for (int id : ROWS) {
            assertEquals(0, ((RecyclerView) main.findViewById(id)).getAdapter().getItemCount());
        }
        // After restart and resume, draining the looper refills each list, and row() asserts one
        // item again.
        controller.restart().resume();
        idle();
        for (int id : ROWS) {
            row(id);
        }
    }

    @Test
    public void reboundRowsScoreItemsWithoutRatingsAsZero() {
        write("Items/i4", map("nm", "ليمون", "ds", "حامض", "ct", "أخرى", "view", 0, "key", "i4"));
        LossWeightHolder weightHolder = (LossWeightHolder) holder(R.id.loss_weight_recycler);
        NatureHolder natureHolder = (NatureHolder) holder(R.id.nature_recycler);
        PeauHolder peauHolder = (PeauHolder) holder(R.id.peau_recycler);
        // i1 scores 3; i2 has a rating sum but no Ratings; i4 has neither
        String[] keys = {"i1", "i2", "i1", "i4"};
        // Going back to i1 after i2 checks that a reused holder recovers its 3 stars rather than
        // keeping the 0.
        float[] scores = {3f, 0f, 3f, 0f};
        for (int i = 0; i < keys.length; i++) {
            // The three holders take the same values in different argument orders, as the string
            // literals show; each call rebinds with one key.
            weightHolder.send("ds", "nm", "img/x", 0, keys[i]);
            natureHolder.send_data("img/x", "ds", "nm", 0, keys[i]);
            peauHolder.send("nm", "ds", "img/x", 0, keys[i]);
            idle();
            // The key is the assertion message, so a failure names the item.
            assertEquals(keys[i], scores[i], score(weightHolder.itemView), 0f);
            assertEquals(keys[i], scores[i], score(natureHolder.itemView), 0f);
            assertEquals(keys[i], scores[i], score(peauHolder.itemView), 0f);
        }
    }

    @Test
    public void categoryOpensHealthCareInfo() {
        row(R.id.cat_health_recycler).performClick();
        // peek leaves the intent queued so next() can still take it.
        Intent intent = shadowOf(main).peekNextStartedActivity();
        // The back extra carries the category's back image, not its im.
        assertEquals("img/b1", intent.getStringExtra("back"));
        Health_Care_Info info = next(main, Health_Care_Info.class);
        assertEquals("التغذية", text(info.getWindow().getDecorView(), R.id.health_care_name));
        // The seeded bold tags are dropped when the description is shown.
        assertEquals("غذاء صحي", text(info.getWindow().getDecorView(), R.id.health_care_description));
    }

    @Test
    public void diseaseOpensItsDetailsAndBackCloses() {
        row(R.id.diseases_recycler).performClick();
        Disease_Info_Activity info = next(main, Disease_Info_Activity.class);
        View screen = info.getWindow().getDecorView();
        assertEquals("السكري", text(screen, R.id.diseases_info_name));
        // The definition is stored as a paragraph, so trim() removes the line breaks the rendered
        // paragraph adds around the text.
        assertEquals("تعريف", text(screen, R.id.diseases_info_difinition).trim());
        assertEquals("عطش", text(screen, R.id.diseases_info_sympotomes));
        assertEquals("وراثة", text(screen, R.id.diseases_info_reasons));
        assertEquals("سمنة", text(screen, R.id.diseases_info_factors));
        assertEquals("رياضة", text(screen, R.id.diseases_info_protection));
        click(screen, R.id.back_btn);
        // The back button finishes the activity rather than starting another.
        assertTrue(info.isFinishing());
    }

    @Test
    public void itemTapCountsAViewAndOpensDetails() {
        row(R.id.loss_weight_recycler).performClick();
        idle();
        // The tap raises the seeded view count from 4 to 5 in the database, and the row shows 5
        // after the refresh.
        assertEquals(5L, read("Items/i1/view"));
        assertEquals("5", text(row(R.id.loss_weight_recycler), R.id.beauty_view));
        Intent intent = shadowOf(main).peekNextStartedActivity();
        assertEquals("i1", intent.getStringExtra("key"));
        assertEquals("img/1", intent.getStringExtra("image"));
        Beauty_Info_Activity info = next(main, Beauty_Info_Activity.class);
        assertEquals("شاي أخضر", text(info.getWindow().getDecorView(), R.id.beauty_name));
        assertEquals("يحرق الدهون", text(info.getWindow().getDecorView(), R.id.beauty_description));
    }

    @Test
    public void videoTapPlaysItsUrl() {
        row(R.id.videos_recycler).performClick();
        VideoActivity video = next(main, VideoActivity.class);
        VideoView view = video.findViewById(R.id.video_view);
        // The started VideoActivity gets the url of the seeded Videos/v1 record.
        assertEquals("http://localhost/v1.mp4", shadowOf(view).getVideoURIString());
    }

    @Test
    public void searchListsFiltersAndOpensItems() {
        click(main.getWindow().getDecorView(), R.id.search_btn);
        All_Beauty_Items search = next(main, All_Beauty_Items.class);
        RecyclerView list = search.findViewById(R.id.beauty_search_recycler);
        // With no filter the search lists all three seeded items.
        assertEquals(3, list.getAdapter().getItemCount());
        View first = list.getChildAt(0);
        assertEquals("شاي أخضر", text(first, R.id.weight_name));
        assertEquals("4", text(first, R.id.beauty_view));
        assertEquals(3f, score(first), 0f);
        assertEquals(0f, score(list.getChildAt(1)), 0f);

        android.widget.EditText field = search.findViewById(R.id.beauty_search);
        // Typing filters by name: كريم matches only i3, and tapping it starts a screen keyed i3.
        field.setText("كريم");
        idle();
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("كريم", text(list.getChildAt(0), R.id.weight_name));
        list.getChildAt(0).performClick();
        assertEquals("i3", shadowOf(search).getNextStartedActivity().getStringExtra("key"));

        field.setText("قهوة");
        idle();
        // A name with no match empties the list.
        assertEquals(0, list.getAdapter().getItemCount());

        // With its sum removed, i3 scores 0 even though its three Ratings entries remain.
        write("Items/i3/rating", null);
        field.setText("كريم");
        idle();
        assertEquals(0f, score(list.getChildAt(0)), 0f);
    }

    @Test
    public void bloodSugarCardShowsTheGuide() {
        click(main.getWindow().getDecorView(), R.id.sugar_in_blood_btn);
        Blood_Activity_Info info = next(main, Blood_Activity_Info.class);
        // Nothing is seeded for this guide, so its text comes from the app rather than the
        // database.
        assertTrue(text(info.getWindow().getDecorView(), R.id.sugar_info_description).startsWith("فحص السكر الصيامي"));
    }

    @Test
    public void makeUpCardListsNineTypesAndBackCloses() {
        click(main.getWindow().getDecorView(), R.id.makeup_types_btn);
        Make_Up_Types_Activity types = next(main, Make_Up_Types_Activity.class);
        RecyclerView list = types.findViewById(R.id.make_up_name_recycler);
        // Nothing about make-up is seeded, so these nine entries come from the app itself.
        assertEquals(9, list.getAdapter().getItemCount());
        assertEquals("البرايمر أو المستحضر التمهيديّ", text(list.getChildAt(0), R.id.makeup_name));
        assertTrue(text(list.getChildAt(0), R.id.makeup_description).startsWith("توضع طبقة البرايمر"));
        assertTrue(text(list.getChildAt(1), R.id.makeup_description).startsWith("يعمل كريم الأساس"));
        click(types.getWindow().getDecorView(), R.id.back_btn);
        assertTrue(types.isFinishing());
    }

    @Test
    public void heartOpensTheStorePage() {
        click(main.getWindow().getDecorView(), R.id.like_our_app_btn);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The heart opens the store page of the app's own package id and shows a toast.
        assertEquals("https://play.google.com/store/apps/details?id=com.cybelix.healthbeauty", intent.getDataString());
        assertEquals("قومي بتقييم تطبيقنا 💕", ShadowToast.getTextOfLatestToast());
    }
}
