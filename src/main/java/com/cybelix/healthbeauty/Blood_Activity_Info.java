/*
 * Displays a fixed Arabic explanation of the fasting plasma glucose test and how to read its
 * result.
 */
package com.cybelix.healthbeauty;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class Blood_Activity_Info extends AppCompatActivity {
    private TextView sugar_info_description;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blood___info);

        sugar_info_description =findViewById(R.id.sugar_info_description);
        // The text is set in code rather than taken from a string resource; it describes readings
        // below 100, from 100 to 125, and 126 and above in mg/dL, each on its own line.
        sugar_info_description.setText("فحص السكر الصيامي" +
                " (Fasting Plasma Glucose) يختبر هذا الفحص مستوى السكر في الدم بعد صيام المريض ثماني ساعاتٍ عن الأكل والشرب (بإستثناء شرب الماء)، وعادةً ما يُجرى هذا الفحص في الصباح الباكر قبل تناول وجبة الإفطار، حيث يتم سحب عينة دم من الشخص لغاية تحديد مستوى السكر في الدم.[٥][٦]" +
                "وفيما يلي أهم القراءات المعيارية في تشخيص مرض السكري:\n" +
                "إذا كانت النتيجة أقل من 100 ملغ /ديسيلتر، هذا يعني أنّ الشخص سليم ومعافى، والسّكر ضمن مستوياته الطبيعيّة في الدم.\n" +
                "إذا كانت النتيجة من 100-125 ملغ/ديسيلتر، هذا يعني وجود احتمالية كبيرة بأن يُصيب مرض السكري هذا الشخص، ويجب أخذ الحيطة والحذر بمراقبة مستوى السكر باستمرار.\n" +
                "إذا تجاوز مستوى السكر في الدم 126 ملغ/ديسيلتر فما فوق فهذا يعني إصابة الشخص بمرض السكري، مع مراعاة إعادة الفحص في حال عدم وجود أعراض مرضية لارتفاع مستوى السكر في الدم.\n");
    }
}
