/*
 * Shows one category's notification items as rows, each with a title and a switch. On bind, the
 * switch state comes from a stored preference value when one exists, otherwise from the item's
 * isOn, and it is forced off whenever GlobalApplication.notificationStateFlag is false. The tag
 * "ignore" is set around each programmatic change so the change listener returns early. User
 * toggles reach the listener as onSwitchClick when the flag is true. When it is false they become
 * onSwitchClickPermissionOffState and pushSettingsStatus(false), and the switch is disabled.
 * updateItem replaces one item and rebinds all rows, and enableSwitch acts on every switch bound
 * so far.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.modules.settings.notificationsSettings

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Switch
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melnorex.shehryarkhan.hwkommunallibrary.R
import com.melnorex.shehryarkhan.hwkommunallibrary.appConfig.AppConfig
import com.melnorex.shehryarkhan.hwkommunallibrary.globalApplication.GlobalApplication
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.HelperDate
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.Timber
import com.melnorex.shehryarkhan.hwkommunallibrary.mainConfig.MainConfig
import com.melnorex.shehryarkhan.hwkommunallibrary.sharedPreference.SharedPreference

class NotificationSettingsVersionTwoItemsChildAdapter(
    activity: Activity,
    moduleName: String,
    settingsSubProjectCategoryObjectModel: SettingsSubModuleCategoryObjectModel,
    private val settingsCategoryObjectModel: ArrayList<NotificationSettingsSelectedDataModel>? = null,
    switchItemToggleListener: SwitchItemToggleListener
) : androidx.recyclerview.widget.RecyclerView.Adapter<NotificationSettingsVersionTwoItemsChildAdapter.MyViewHolder>() {


    private var activity: Activity
    private var moduleName: String
    private val settingsSubProjectCategoryObjectModel: SettingsSubModuleCategoryObjectModel
    private var mainConfig: MainConfig
    private val config: AppConfig
    private val helper: HelperDate
    private var sharedPreference: SharedPreference
    private var mSwitchItemToggleListener: SwitchItemToggleListener
    /**
     * The switches of the rows bound so far; a recycled row brings back the same switch.
     */
    private val switchViews = HashSet<Switch>()

    init {
        this.activity = activity
        this.moduleName = moduleName
        this.settingsSubProjectCategoryObjectModel = settingsSubProjectCategoryObjectModel
        this.mainConfig = MainConfig()
        this.config = AppConfig()
        this.helper = HelperDate()
        this.sharedPreference = SharedPreference(this.activity)
        this.mSwitchItemToggleListener = switchItemToggleListener

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {

        val activityInflater = LayoutInflater.from(this.activity)

        val view =
            activityInflater.inflate(
                R.layout.notification_version_two_child_recycler_view,
                parent,
                false
            )

        return MyViewHolder(
            view
        )
    }

    /**
     * Preference key is moduleName + category title + pushInternalKey + item title + item id. For
     * example "M" + "A" + "k" + "B" + id 3 gives "MAkB3". A stored value overrides isOn. If
     * notificationStateFlag is false and nothing is stored, the switch is unchecked and enabled
     * is left as the recycled view had it.
     */
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

        // A null item list throws here, and a null notificationStateFlag throws at its first read
        // below.
        val title = settingsCategoryObjectModel!![position].title
        // Used only when nothing is stored, and only under the true flag; a null isOn throws only
        // on that path.
        val isOn = settingsCategoryObjectModel[position].isOn

        holder.titleTextView.text = title
        switchViews.add(holder.switchView)
        //to check is Switch is on or off
        if (this.sharedPreference.getValueString(
                this.moduleName
                    + this.settingsSubProjectCategoryObjectModel.title
                    + this.settingsSubProjectCategoryObjectModel.pushInternalKey
                    + settingsCategoryObjectModel[position].title
                    + settingsCategoryObjectModel[position].id
            ) != null
        ) {
            Timber.logMessage("\n!=null", this.moduleName + " " + title)

            // With the flag off, a stored value is ignored for display but left unchanged in
            // preferences.
            if (GlobalApplication.notificationStateFlag!!) {
                holder.switchView.isEnabled = true

                val valueString = sharedPreference.getValueString(
                    this.moduleName
                        + this.settingsSubProjectCategoryObjectModel.title
                        + this.settingsSubProjectCategoryObjectModel.pushInternalKey
                        + settingsCategoryObjectModel[position].title
                        + settingsCategoryObjectModel[position].id
                )
                Timber.logMessage("\ngetValueStwwring", "ww   " + title)
                // At this point a recycled switch still carries the listener from its previous
                // bind, because the replacement happens after this block. The tag makes that old
                // listener return before doing anything.
                holder.switchView.tag = "ignore"
                // toBoolean gives true only for "true" in any letter case; any other stored text
                // shows the switch as off.
                holder.switchView.isChecked = valueString!!.toBoolean()
                // Cleared so that later taps by the user pass the tag check.
                holder.switchView.tag = null

            } else {

                Timber.logMessage("\nget ", "isChecked = false")
                holder.switchView.tag = "ignore"
                holder.switchView.isChecked = false
                holder.switchView.tag = null

            }

        } else {
            if (GlobalApplication.notificationStateFlag!!) {
                holder.switchView.isEnabled = true
                Timber.logMessage("\n=null ", "isOn")
                holder.switchView.tag = "ignore"
                holder.switchView.isChecked = isOn!!
                holder.switchView.tag = null

            } else {
                holder.switchView.tag = "ignore"
                holder.switchView.isChecked = false
                holder.switchView.tag = null
            }
        }

        holder.switchView.setOnCheckedChangeListener(null)
        // The lambda captures this bind's position and title. Its isOn parameter is the switch's
        // new state and shadows the item's isOn read above.
        holder.switchView.setOnCheckedChangeListener { buttonView, isOn ->

            if (buttonView.tag != null) return@setOnCheckedChangeListener


            // The flag is read again at tap time, so it can differ from the value used when the
            // row was bound.
            if (GlobalApplication.notificationStateFlag!!) {
                holder.switchView.isEnabled = true

                //passes the switch state on to the listener
                Timber.logMessage(
                    "switchView",
                    title
                            + "  " + position
                )

                // Nothing here writes the preference or the item. The new state only shows after
                // the host stores it and the row is rebound, for example through updateItem.
                this.mSwitchItemToggleListener.onSwitchClick(
                    this.settingsSubProjectCategoryObjectModel,
                    settingsCategoryObjectModel[position],
                    isOn,
                    position
                )
            } else {

                // The state passed on is always false, whatever the user toggled the switch to.
                this.mSwitchItemToggleListener.onSwitchClickPermissionOffState(
                    this.settingsSubProjectCategoryObjectModel,
                    settingsCategoryObjectModel[position],
                    false,
                    position
                )

                // Stays disabled until a rebind under a true flag or a call to enableSwitch(true).
                holder.switchView.isEnabled = false

                this.mSwitchItemToggleListener.pushSettingsStatus(
                    false
                )


            }

        }
    }

    /**
     * Throws if the list is null or the position is out of range. Because binding checks
     * preferences first, newItem.isOn only shows when no value is stored for that item's key.
     */
    fun updateItem(
        position: Int,
        settingsSubProjectCategoryObjectModel: SettingsSubModuleCategoryObjectModel,
        newItem: NotificationSettingsSelectedDataModel,
    ) {

        Timber.logMessage("child   $position", "update" )
        settingsCategoryObjectModel!![position] = newItem
        for (i in 0 until settingsCategoryObjectModel!!.size) {
            run {
                Timber.logMessage(
                    "${i.toString()}  childAdapterPlo  ${settingsCategoryObjectModel!![i].title}",
                    "   ${settingsCategoryObjectModel!![i].isOn}"
                )
            }
        }

        // Rebinds every row rather than just the changed one, which also re-reads preferences for
        // all items.
        notifyDataSetChanged()

    }

    /**
     * Enables or disables the switch of every bound row.
     */
    fun enableSwitch(bool: Boolean) {
        // Only switches already bound are affected; rows bound later take their enabled state from
        // onBindViewHolder.
        switchViews.forEach { it.isEnabled = bool }
 }


    /**
     * The title and switch are looked up once per created holder; binding then only changes their
     * contents.
     */
    inner class MyViewHolder(view: View) :
        androidx.recyclerview.widget.RecyclerView.ViewHolder(view) {
        val view: View
        val titleTextView: TextView
        val switchView: Switch

        init {
            this.view = view
            this.titleTextView =
                this.view.findViewById(R.id.notification_version_two_child_title_textView)
            this.switchView = this.view.findViewById(R.id.notification_version_two_child_switch)
        }


    }


    /**
     * A null item list throws here instead of showing an empty list.
     */
    override fun getItemCount(): Int {
        return settingsCategoryObjectModel!!.size
    }

    /**
     * The parent adapter implements this interface and forwards each call except
     * didChangeSwitchStateOnCell to its own listener.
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
}
