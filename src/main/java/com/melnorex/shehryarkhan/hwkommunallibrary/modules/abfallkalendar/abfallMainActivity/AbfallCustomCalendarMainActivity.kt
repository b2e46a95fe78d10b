/*
 * Shows the raw text passed in the intent extra "icsContent" in one text view on an edge-to-edge
 * screen, so the caller must put that string into the intent before starting this activity.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.modules.abfallkalendar.abfallMainActivity

import android.os.Bundle
import android.widget.TextView

import androidx.activity.enableEdgeToEdge

import com.melnorex.shehryarkhan.hwkommunallibrary.R
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.BaseActivityOrientation

class AbfallCustomCalendarMainActivity : BaseActivityOrientation() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        setContentView(R.layout.abfall_custom_calendar_main_activity)

        // Read once in onCreate; if the extra is absent this is null and that null is what the
        // text view receives.
        val icsFileContet = intent.getStringExtra("icsContent")
        val abfall_customCalendar = findViewById<TextView>(R.id.abfall_custom_calendar_main_textView)
        abfall_customCalendar.setText(icsFileContet)
    }
}
