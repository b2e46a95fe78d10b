/*
 * Shows one letter row per AlphabetItems entry and maps a letter back to its row index. Every row
 * uses one layout and AlphabetViewHolder, so viewType is ignored. The adapter keeps the list it is
 * given and never changes it.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.services.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.melnorex.shehryarkhan.hwkommunallibrary.R
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.services.model.AlphabetItems

class ServiceAlphabetListAdapter(
    recyclerView: RecyclerView,
    private var activity: Activity,
    private val alphabetObjectItems: List<AlphabetItems?>,

    ) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return alphabetObjectItems.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflates with the activity's inflater and attachToRoot false, since RecyclerView
        // attaches the row itself.
        val view = LayoutInflater.from(activity)
            .inflate(R.layout.service_alphabet_item, parent, false)
        return AlphabetViewHolder(view!!)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        if (holder is AlphabetViewHolder) {
            val items = alphabetObjectItems[position]
            val alphabetTitleTextView = holder.alphabetTitleTextView
            alphabetTitleTextView.text = items!!.buchstabe
        }
    }

    /**
     * Linear search returning the first index whose buchstabe equals the letter, or -1. For
     * example, with items A, B, C, "B" gives 1 and "X" gives -1.
     */
    fun getItemPosition(alphabet: String?): Int {

        for (i in alphabetObjectItems.indices) {
            val o = alphabetObjectItems[i]

            if (o!!.buchstabe.equals(alphabet)) {
                return i
            }
        }
        return -1
    }

}
