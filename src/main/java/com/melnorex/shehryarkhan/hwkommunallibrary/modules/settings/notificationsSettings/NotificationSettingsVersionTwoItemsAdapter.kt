/*
 * Shows a list of notification setting categories, each row holding an upper-cased title and a
 * nested list driven by its own child adapter. This adapter is the listener of every child adapter
 * it creates and forwards switch clicks, permission-off clicks and status pushes to the listener
 * given to its constructor; didChangeSwitchStateOnCell is only logged. Child lists of all bound
 * rows are kept in a set so enableSwitch reaches each child adapter. The last bound row's list and
 * adapter are also kept, and notifyAdapterSetChangePost works on that row alone.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.modules.settings.notificationsSettings

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melnorex.shehryarkhan.hwkommunallibrary.R
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.Timber
import com.melnorex.shehryarkhan.hwkommunallibrary.sharedPreference.SharedPreference
import java.util.Locale

class NotificationSettingsVersionTwoItemsAdapter(
    activity: Activity,
    moduleName: String,
    private val settingsSubProjectCategoryObjectModel: ArrayList<SettingsSubModuleCategoryObjectModel>? = null,
    switchItemToggleListener: SwitchItemToggleListener
) : androidx.recyclerview.widget.RecyclerView.Adapter<NotificationSettingsVersionTwoItemsAdapter.NotificationSettingsVersionTwoViewHolder>(),
    NotificationSettingsVersionTwoItemsChildAdapter.SwitchItemToggleListener {
    /**
     * lateinit and assigned only in onBindViewHolder, so calling notifyAdapterSetChangePost before
     * the first bind throws UninitializedPropertyAccessException.
     */
    private lateinit var childRecyclerView: RecyclerView
    /**
     * The child lists of the category rows bound so far; a recycled row brings back the same list.
     */
    private val childRecyclerViews = HashSet<RecyclerView>()
    private var activity: Activity
    private var moduleName: String
    lateinit var childAdapter: NotificationSettingsVersionTwoItemsChildAdapter

    private var sharedPreference: SharedPreference
    private var mSwitchItemToggleListener: SwitchItemToggleListener

    init {
        this.activity = activity
        this.moduleName = moduleName
        this.sharedPreference = SharedPreference(this.activity)

        this.mSwitchItemToggleListener = switchItemToggleListener

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): NotificationSettingsVersionTwoViewHolder {
        val activityInflater = LayoutInflater.from(this.activity)
        val view =
            activityInflater.inflate(
                R.layout.notification_version_two_parent_recycler_view,
                parent,
                false
            )
        return NotificationSettingsVersionTwoViewHolder(
            view
        )
    }

    /**
     * A null list or a null title at this position throws through the !! on the title line. Each
     * bind builds a fresh child adapter from the category and its item list, with this adapter as
     * its listener, so child events always come back through the overrides below.
     */
    override fun onBindViewHolder(
        holder: NotificationSettingsVersionTwoViewHolder,
        position: Int
    ) {
        //setting Title
        holder.titleTextView.text =
            settingsSubProjectCategoryObjectModel?.get(position)?.title!!.uppercase(Locale.getDefault())

        this.childRecyclerView = holder.childRecyclerView
        childRecyclerViews.add(holder.childRecyclerView)
        // Replacing the adapter drops the previous child adapter of this recycled row, along with
        // the switches it had recorded.
        holder.childRecyclerView.adapter =
            NotificationSettingsVersionTwoItemsChildAdapter(
                this.activity,
                this.moduleName,
                settingsSubProjectCategoryObjectModel[position],
                settingsSubProjectCategoryObjectModel[position].settingsCategoryObjectModel,
                this
            )
        // Like childRecyclerView, this points at the last bound row's adapter; enableSwitch acts
        // on the adapters of every bound row.
        childAdapter = this.childRecyclerView.adapter as NotificationSettingsVersionTwoItemsChildAdapter



    }

    override fun getItemCount(): Int {
        // The list defaults to null, and then this throws instead of reporting zero rows.
        return settingsSubProjectCategoryObjectModel!!.size
    }

    /**
     * runOnUiThread runs at once when already on the UI thread. Rebinds every category row, so
     * each row's child list is rebuilt from current data.
     */
    fun notifyAdapterSetChange() {
        activity.runOnUiThread {
            notifyDataSetChanged()
        }
    }


    /**
     * Queues work on the last bound row's child list and refreshes only that row's child adapter;
     * it needs at least one prior bind.
     */
    fun notifyAdapterSetChangePost() {
        childRecyclerView.post {

            childRecyclerView.adapter!!.notifyDataSetChanged()
        }
    }

    /**
     * Both views are looked up once per created holder and reused on every later bind.
     */
    inner class NotificationSettingsVersionTwoViewHolder(view: View) :
        androidx.recyclerview.widget.RecyclerView.ViewHolder(view) {
        val view: View
        val titleTextView: TextView
        val childRecyclerView: RecyclerView


        init {
            this.view = view
            this.titleTextView =
                this.view.findViewById(R.id.notification_version_two_section_text_view)
            this.childRecyclerView = this.view.findViewById(R.id.child_recycler_view)

        }
    }


    /**
     * Mirrors the child adapter's listener so the host deals with only this adapter; the host
     * supplies the implementation.
     */
    interface SwitchItemToggleListener {
        fun onSwitchClick(
            sectionItem: SettingsSubModuleCategoryObjectModel,
            item: NotificationSettingsSelectedDataModel,
            state: Boolean,
            pos: Int
        )

        fun onSwitchClickPermissionOffState(
            sectionItem: SettingsSubModuleCategoryObjectModel,
            item: NotificationSettingsSelectedDataModel,
            state: Boolean,
            pos: Int
        )


        fun pushSettingsStatus(statusFlag: Boolean)
        fun didChangeSwitchStateOnCell(statusFlag: Boolean)
    }

    /**
     * Logs the state and section, then hands the same four values to the host unchanged.
     */
    override fun onSwitchClick(
        sectionItem: SettingsSubModuleCategoryObjectModel,
        item: NotificationSettingsSelectedDataModel,
        state: Boolean,
        pos: Int
    ) {
        Timber.logMessage("onSwitchCliceek", state.toString())

        Timber.logMessage("onSwitchSectionItemParent", sectionItem.title)


        // forwards the child adapter's switch click to the outer listener
        mSwitchItemToggleListener.onSwitchClick(sectionItem, item, state, pos)
    }

    override fun onSwitchClickPermissionOffState(
        sectionItem: SettingsSubModuleCategoryObjectModel,
        item: NotificationSettingsSelectedDataModel,
        state: Boolean,
        pos: Int
    ) {

        mSwitchItemToggleListener.onSwitchClickPermissionOffState(sectionItem, item, state, pos)

    }

    override fun pushSettingsStatus(statusFlag: Boolean) {
        Timber.logMessage("pushSettingsStaeeetus", statusFlag.toString())
        mSwitchItemToggleListener.pushSettingsStatus(statusFlag)

    }

    /**
     * Only logs; unlike the other three callbacks, nothing is passed on to the host.
     */
    override fun didChangeSwitchStateOnCell(statusFlag: Boolean) {
        Timber.logMessage("didChangeSwitchSeeeetateO", statusFlag.toString())
    }

    /**
     * The cast always holds, because every stored list gets its adapter in onBindViewHolder. This
     * only affects rows bound so far; a later bind sets enabled to true when notificationStateFlag
     * is true and otherwise leaves enabled as the recycled view had it.
     */
    fun enableSwitch(bool: Boolean) {
        childRecyclerViews.forEach { (it.adapter as NotificationSettingsVersionTwoItemsChildAdapter).enableSwitch(bool) }
    }

}
