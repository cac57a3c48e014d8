/*
 * Shows a fixed, scrollable list of nine makeup product types, each with a heading and a long
 * description. onCreate builds the list in memory, then hands it to the inner MakeUpAdapter, which
 * inflates one row per item and fills its two text views. The list is fully built before the
 * adapter is attached, so it is never empty, and nothing changes it later. A back button closes
 * the screen with a zoom transition.
 */
package com.cybelix.healthbeauty;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blogspot.atifsoftwares.animatoolib.Animatoo;
import com.cybelix.healthbeauty.Models.MakeUpNamesMOdel;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen that owns the makeup list and its back button. All of its work happens in onCreate.
 */
public class Make_Up_Types_Activity extends AppCompatActivity {

    /**
     * Holds the nine name and description models. The adapter keeps a reference to this same list
     * rather than its own set of items.
     */
    private List<MakeUpNamesMOdel> makeUpNamesMOdels;
    private RecyclerView make_up_name_recycler;
    private ImageView back_btn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_make__up__types_);

        // The list must exist before the add calls below, and it must be filled before the adapter
        // is created, because getItemCount reads its size.
        makeUpNamesMOdels = new ArrayList<>();

        // Description texts kept as local strings. Some span several lines joined with "\n" bullet
        // lines, and TextView shows those breaks as written.
        String primerTextInfo = "توضع طبقة البرايمر قبل الأساس وبعد كريم الترطيب مباشرة، هي أساسيّة للتحكّم في إفرازات الدهون والحفاظ على تألّق المكياج لساعات طويلة. يمنع البرايمر تغلغل مساحيق التجميل إلى أعمق مسامّ البشرة ليشكّل بذلك طبقة واقية وعازلة. تتوفّر من البرايمر درجات متنوّعة لتتوافق مع لون البشرة الطبيعيّ كما يوجد برايمر خاصّ بالمنطقة المحيطة بالعينين وآخر للشفاه لتثبيت أحمر الشفاه لمدّة أطول، كذلك للرموش يوزّع قبل الماسكارا لتحسين مظهرها.";
        String foundationInfo = "يعمل كريم الأساس على توحيد لون البشرة وتهيئتها لبقيّة خطوات المكياج. يختلف كريم الأساس من حيث درجات الألوان والصيغ، ومن أجل اختيار كريم الأساس الأنسب لبشرتكِ، اتّبعي هذه النصائح الموجزة والمفيدة جدّاً للحصول على بشرة مخملية لا تشوبها شائبة:\n" +
                "• اختاري كريم أساس بلون يتناغم طبيعيّاً مع لون بشرتكِ، فلا يبدو عليها كالقناع.\n" +
                "• احرصي على أن يحتوي كريم الفاوندي\u0634ن على عامل وقاية من أشعّة الشمس.\n" +
                "• التأكد من اختيار كريم الأساس أو الفاوندي\u0634ن المطابق لنوع بشرتكِ، فإذا كانت بشرتكِ دهنيّة على سبيل المثال، ابتعدي عن كريم الأساس ذي القواعد الدهنيّة، فهو مخصّص للبشرة الجافّة، والعكس صحيح، فالبشرة الجافّة التي عادة ما تحتاج إلى المزيد من الترطيب خلال ساعات النهار، لن تستفيد من كريم الأساس الغنيّ بالقواعد المائيّة والخالي من الدهون.";
        String concierTextInfo = "يستخدم الكونسيلر أو خافي العيوب على محيط العينين لتظليل الهالات السوداء، يستخدم أيضاً لإخفاء وتظليل شوائب البشرة الأخرى الظاهرة على السطح، مثل البثور، الندوب والتصبّغات. يتوفّر هو الآخر بصيغ متنوّعة جدّاً، منها الأقلام العريضة أو السميكة والتي تعدّ عمليّة وسهلة الاستخدام، حيث يحمل رأسها ريشة صغيرة ودقيقة تسهّل تمرير الكونسيلر بطريقة محترفة على كامل المساحة المراد تظليلها، إذْ يحتوي على جزيئات دقيقة عاكسة للضوء.\n" +
                "من مميّزات الكونسيلر الأخرى، أنّه يوقظ العيون عند تمرير المزيد منه على الزوايا الداخليّة للعين ويمنحها إشراقة فاتحة، كما يمكن استخدامه تحت عظمة الحاجب لرفعه. ستجدين في الأسواق ألواناً عديدة من الكونسيلر، مثل االكونسيلر المائل إلى اللّون الأخضر الذي يستخدم لإخفاء الاحمرار، والكونسيلر الأصفر أو البرتقاليّ الذي يستخدم لإخفاء اللّون الأسود، الرماديّ أو الأزرق تحت العينين، أمّا خافي العيوب المائل للّون المشمشيّ، فهو مخصّص للهالات المائلة للّون البنيّ الداكن تحت العينين.";
        String blashTextInfo = "يضفي البلاشر على الوجه إشراقة مميزة، يحيي جميع ملامح الوجه ويمنحها المظهر الصحيّ والشابّ. يتوفّر أيضاً بصيغ مختلفة، كالبلاشر الكريمي والبودرة. يتمّ اختيار لونه ونوعه وفقاً لنوع البشرة ولونها الطبيعيّ، حيث تستخدم الألوان الفاتحة منه، كالورديّ والزهريّ للبشرة الفاتحة في حين تستخدم ألوانه الداكنة والدافئة، كالمشمشيّ والمرجانيّ للبشرة المتوسّطة، والبرونزيّ والنحاسيّ للبشرة السمراء والزيتونيّة. ينصح خبراء التجميل باختيار البلاشر الكريميّ للبشرة الجافّة والبلاشر البودرة للبشرة الدهنيّة.";
        String brunzerTextInfo = "تضفي ضربات البلاشر البرونزيّ أو البرونزر لمسة دفء لافتة ومميّزة على البشرة، وكأنّ الشمس تطبع قبلاتها المتوهّجة والمشرقة على البشرة. يطبّق البرونزر على خطّ الشعر، جسر الأنف، أعلى الخدّين وأسفل الذقن. لا بدّ من الإشارة هنا إلى أهميّة استخدامه بضربات طفيفة جدّاً من خلال استخدام الفرشاة الخاصّة بالبرونزر لإضفاء البريق على البشرة وليس بكميّات كبيرة كي لا تبدو البشرة ملطّخة. اختاري البرونزر المومض الخفيف للبشرة المتوسّطة، وللبشرة السمراء البرونزر بدرجات معدنيّة، كالذهبيّ والنحاسيّ.";
        String eyeMakeUpTextInfo = "يتضمّن العديد من أنواع المكياج، منها:\n" +
                "• الظلال أو الأيشادو، باليت Palettes بألوان وصيغ متعدّدة، يتمّ اختيارها وفقاً للون العينين والبشرة، ألوان تليق بمكياج النهار وأخرى للمساء.\n" +
                "• أقلام تحديد العيون السائلة أو ما يعرف بالآيلاينر لتحديد جوانب الجفون حول الرموش.\n" +
                "• أقلام الكحل الشمعيّة التي تنزلق على الجفون لرسم خطوط مجنّحة وهندسيّة.\n" +
                "• الماسكارا لتكثيف وإطالة الرموش.\n" +
                "• كما تندرج ظلال الحواجب وأقلام الحواجب الخاصّة بملء الفراغات بين زغب الحواجب ضمن مكياج العيون.";
        String LidtextInfo = "ويعرف أيضاً بالروج أو \"الليبستيك\" Lipstick وتتوفّر منه العديد من الألوان والصيغ أيضاً، كذلك قلم تحديد الشفاه أو الليبلاينر Lip liner الذي يستخدم عادة قبل الروج أو أحمرالشفاه لتحديد الشفاه ومنع تسرّب اللّون لاحقاً خارج حدود الشفاه. ينصح باختياره، إمّا بلون طبيعيّ يتطابق مع لون الشفاه، أي لحمي أو من لون أحمر الشفاه نفسه.";
        String powderTextInfo = "تستخدم هذه البودرة لإضفاء البريق على كامل ملامح الوجه، وإبراز العظام، خاصّة الصدغين والوجنتين، حيث تنثر منها لمسات خفيفة أعلى عظام الوجنتين، على مقدّمة الأنف، على منتصف الجبين باتّجاه جسر الأنف، على الزوايا الداخليّة للعينين وعلى العظمتين أسفل الحاجبين.";
        String looseTextInfo = "تستخدم البودرة السائبة أو البودرة الحرّة Loose Powder لتثبيت المكياج. تتوفّر منها أنواع تختار وفقاً لنوع البشرة، أبرزها:\n" +
                "• البودرة الشفّافة التي تمنح البشرة مظهراً مخمليّاً وتثبّت المكياج لساعات طويلة.\n" +
                "• البودرة باللّون اللحميّ لتصحيح عيوب البشرة، خاصّة العروق البنفسجية والخطوط الحمراء على سطح البشرة الحساسة ولتوحيد اللّون.\n" +
                "• البودرة الفاتحة للبشرة الدهنيّة.\n" +
                "• البودرة المطابقة للون البشرة نفسه للبشرة الجافّة والعاديّة.\n" +
                "البودرة المضغوطة أو البريسد باودر";

        // Insertion order is display order: the first add becomes row 0 at the top of the
        // RecyclerView. The first argument is the heading and the second is the body text.
        makeUpNamesMOdels.add(new MakeUpNamesMOdel("البرايمر أو المستحضر التمهيديّ",primerTextInfo));
        makeUpNamesMOdels.add(new MakeUpNamesMOdel("كريم الأساس أو الفاوندي\u0634ن",foundationInfo));
        makeUpNamesMOdels.add(new MakeUpNamesMOdel("الكونسيلر أو خافي العيوب",concierTextInfo));
        makeUpNamesMOdels.add(new MakeUpNamesMOdel("أحمرالخدود أو البلاشر",blashTextInfo));
        makeUpNamesMOdels.add(new MakeUpNamesMOdel("البرونزر Bronzer",brunzerTextInfo));
        makeUpNamesMOdels.add(new MakeUpNamesMOdel("مكياج العيون",eyeMakeUpTextInfo));
        makeUpNamesMOdels.add(new MakeUpNamesMOdel("أحمر الشفاه",LidtextInfo));
        makeUpNamesMOdels.add(new MakeUpNamesMOdel("بودرة الإضاءة أو الهايلايتر",powderTextInfo));
        makeUpNamesMOdels.add(new MakeUpNamesMOdel("البودرة السائبة أو اللوس باودر",looseTextInfo));




        make_up_name_recycler = findViewById(R.id.make_up_name_recycler);
        // The adapter receives the application context, which is used only to get a LayoutInflater
        // for the row layout.
        make_up_name_recycler.setAdapter(new MakeUpAdapter(getApplicationContext(),makeUpNamesMOdels));
        // A vertical LinearLayoutManager stacks the rows one per line. Without a layout manager,
        // the RecyclerView lays out no rows at all.
        make_up_name_recycler.setLayoutManager(new LinearLayoutManager(getApplicationContext()));

        back_btn = findViewById(R.id.back_btn);
        // The anonymous listener runs on the UI thread each time the back button is tapped.
        back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish() comes first so that Animatoo's zoom transition replaces the default
                // exit animation for this closing activity.
                finish();
                Animatoo.animateZoom(Make_Up_Types_Activity.this);
            }
        });
    }


    /**
     * Inner, non-static adapter, so each instance also holds a reference to the enclosing
     * activity. It maps list positions to rows of R.layout.row_makeup_types.
     */
    class MakeUpAdapter extends RecyclerView.Adapter<MakeUpAdapter.MakeUpHolder>{

        /**
         * Stores the context and list as given, with no copy made. Later changes to the list would
         * appear only after the adapter is notified.
         */
        public MakeUpAdapter( Context context, List<MakeUpNamesMOdel> makeUpNamesMOdels) {
            this.context = context;
            this.makeUpNamesMOdels = makeUpNamesMOdels;
        }

        /**
         * Inflater source for rows, set once in the constructor.
         */
        private Context context;
        /**
         * Shadows the activity field of the same name. Inside the adapter, this one is used.
         */
        private List<MakeUpNamesMOdel> makeUpNamesMOdels;


        @Override
        public MakeUpHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Passing parent with attachToRoot false applies the parent's layout params to the
            // row. The RecyclerView itself attaches the view when it places the row.
            View view = LayoutInflater.from(context).inflate(R.layout.row_makeup_types,parent,false);
            return new MakeUpHolder(view);
        }

        @Override
        public void onBindViewHolder(MakeUpHolder holder, int position) {
            // The position comes from RecyclerView and is always between 0 and getItemCount() - 1.
            // For example, position 2 shows the third model added in onCreate. Both text views are
            // set on every bind, so a recycled row never keeps text from an earlier item.
            holder.makeup_name.setText(makeUpNamesMOdels.get(position).getNm());
            holder.makeup_description.setText(makeUpNamesMOdels.get(position).getDes());
        }

        @Override
        public int getItemCount() {
            // Returns 9 here, because onCreate adds nine models before the adapter is set.
            return makeUpNamesMOdels.size();
        }

        /**
         * Looks up the two TextViews once, when the row is created, so onBindViewHolder can set
         * text without searching the view tree again.
         */
        class MakeUpHolder extends RecyclerView.ViewHolder{

            private TextView makeup_name,makeup_description;

            public MakeUpHolder(View itemView) {
                super(itemView);

                // Both ids must exist in row_makeup_types. If either is missing, findViewById
                // returns null and the first setText in onBindViewHolder fails.
                makeup_description = itemView.findViewById(R.id.makeup_description);
                makeup_name = itemView.findViewById(R.id.makeup_name) ;
            }
        }
    }
}
