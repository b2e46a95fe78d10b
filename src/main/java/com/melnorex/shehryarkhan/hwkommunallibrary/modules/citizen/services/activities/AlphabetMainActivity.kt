/*
 * Everything happens in onCreate. It reads the letters from the intent and lays them out five per
 * row through ServiceAlphabetListAdapter. From the saved letter it fills the header pill and
 * scrolls the grid, then it hooks a touch listener for taps. The result reaches the list screens
 * through NotificationCenter, not through an activity result. The same preference key both picks
 * the starting letter and records a new choice, so the two uses must keep sharing
 * ALPHABET_SELECTED_SAVED.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.services.activities

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.melnorex.shehryarkhan.hwkommunallibrary.R
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.BaseActivityOrientation
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.Timber
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.services.adapter.ServiceAlphabetListAdapter
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.services.model.AlphabetItems
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboard.DashboardRecyclerItemClickListener
import com.melnorex.shehryarkhan.hwkommunallibrary.notificationCenter.NotificationCenter
import com.melnorex.shehryarkhan.hwkommunallibrary.notificationCenter.NotificationType
import com.melnorex.shehryarkhan.hwkommunallibrary.sharedPreference.SharedPreference

/**
 * The letter picker of the A–Z lists (services, processes, forms of all variants). It shows the
 * letters passed in SERVICE_ALPHABET_ITEM; a tapped letter is posted as AlphabetSelectUrlPass
 * with the letter (ALPHABET_SELECT_ITEM) and its list url (ALPHABET_SELECT_URL), remembered in
 * ALPHABET_SELECTED_SAVED for the next opening, and the picker closes. The pill with the current
 * letter closes it unchanged.
 */
class AlphabetMainActivity : BaseActivityOrientation() {

    /**
     * Set first thing in onCreate, before the saved letter is read; the tap handler later writes
     * through the same instance.
     */
    private lateinit var sharedPreference: SharedPreference

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.alphabet_main_activity)
        sharedPreference = SharedPreference(this)

        // The caller must pass the letters; a missing extra throws here.
        @Suppress("UNCHECKED_CAST")
        val alphabetItems = intent.extras?.get(SERVICE_ALPHABET_ITEM) as List<AlphabetItems>
        val recyclerView: RecyclerView = findViewById(R.id.service_alphabet_recyclerView)
        // Five letters per row; for example, 26 letters give five full rows and a sixth row
        // holding one letter.
        recyclerView.layoutManager = GridLayoutManager(this, 5)
        val adapter = ServiceAlphabetListAdapter(recyclerView, this, alphabetItems)
        recyclerView.adapter = adapter

        // This may be null when nothing was saved. The header then falls back to the first letter,
        // or to a blank for an empty list.
        val selected = sharedPreference.getValueString(ALPHABET_SELECTED_SAVED)
        findViewById<TextView>(R.id.services_main_alphabet_textView).text =
            selected ?: alphabetItems.firstOrNull()?.buchstabe ?: ""
        // The grid scrolls only for a non-negative position; otherwise it stays at the top.
        adapter.getItemPosition(selected).let { if (it >= 0) recyclerView.scrollToPosition(it) }
        findViewById<LinearLayout>(R.id.services_main_alphabet_linearLayout).setOnClickListener { finish() }

        recyclerView.addOnItemTouchListener(
            DashboardRecyclerItemClickListener(
                this,
                recyclerView,
                object : DashboardRecyclerItemClickListener.OnItemClickListener {
                    override fun onItemClick(view: View, position: Int) {
                        // The tapped position indexes alphabetItems directly, so the adapter must
                        // show the letters in the same order as the list passed in.
                        val item = alphabetItems[position]
                        Timber.logMessage("alphabetSelect", item.buchstabe)
                        // The letter is saved before the notification goes out, so the next
                        // opening of the picker starts on it.
                        sharedPreference.save(ALPHABET_SELECTED_SAVED, item.buchstabe)
                        val notificationHashMap: HashMap<String, String> = HashMap()
                        notificationHashMap[ALPHABET_SELECT_ITEM] = item.buchstabe
                        // Both keys are filled on every tap; listeners of AlphabetSelectUrlPass
                        // read the letter and its url from this map.
                        notificationHashMap[ALPHABET_SELECT_URL] = item.url
                        NotificationCenter.postNotification(
                            this@AlphabetMainActivity, NotificationType.AlphabetSelectUrlPass, notificationHashMap
                        )
                        finish()
                    }

                    // A long press only logs; it neither selects a letter nor closes the picker.
                    override fun onItemLongClick(view: View, position: Int) {
                        Timber.logMessage("onItemLongClick", "$position")
                    }
                })
        )
    }

    /**
     * The picker slides down when it closes.
     */
    override fun finish() {
        super.finish()
        // This must follow super.finish(). The first animation is for the screen coming back
        // underneath, the second for this picker leaving. Because finish() is overridden, both the
        // pill and a letter tap close with this slide.
        overridePendingTransition(R.anim.stay, R.anim.slide_down)
    }

    /**
     * The keys for the intent extra, the notification map and the preference are shared with the
     * list screens and the notification listeners.
     */
    companion object {
        const val SERVICE_ALPHABET_ITEM = "SERVICE_ALPHABET_ITEM"
        const val ALPHABET_SELECT_ITEM = "ALPHABET_SELECT_ITEM"
        const val ALPHABET_SELECT_URL = "ALPHABET_SELECT_URL"
        const val ALPHABET_SELECTED_SAVED = "ALPHABET_SELECTED_SAVED"
    }
}
