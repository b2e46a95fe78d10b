/*
 * Collects a free-text search for formula items and hands the resulting filter URL to the rest of
 * the app through NotificationCenter. onCreate builds the views in initView and then restores the
 * last query that onPause saved in SharedPreference. The query listener keeps searchBarTextString
 * current and shows or hides the reset button. Submit, the finish button and back all end in
 * finishedPressed, which posts the URL and closes the screen. Reset posts the plain items URL at
 * once and keeps the screen open.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.modules.citizen.formula.activities

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.ImageView
import android.widget.SearchView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.melnorex.shehryarkhan.hwkommunallibrary.R
import com.melnorex.shehryarkhan.hwkommunallibrary.appConfig.AppConfig
import com.melnorex.shehryarkhan.hwkommunallibrary.globalApplication.GlobalApplication
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.BaseActivityOrientation
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.HelperDate
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.Timber
import com.melnorex.shehryarkhan.hwkommunallibrary.mainConfig.MainConfig
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.DashboardEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.notificationCenter.NotificationCenter
import com.melnorex.shehryarkhan.hwkommunallibrary.notificationCenter.NotificationType
import com.melnorex.shehryarkhan.hwkommunallibrary.sharedPreference.SharedPreference

import java.util.HashMap

class FormulaFilterMainActivity : BaseActivityOrientation() {
    private lateinit var sharedPreference: SharedPreference
    private var setQueryCalled = false
    private val mainConfig = MainConfig()
    private lateinit var mainCoordinatorLayout : CoordinatorLayout
    private lateinit var resetToolBarTextView : Button
    private lateinit var finishToolBarTextView : Button
    private lateinit var searchBottomTextView : TextView
    private lateinit var searchTitleTextView : TextView
    private lateinit var titleToolBarTextView : TextView
    private lateinit var searchBarView: SearchView
    private lateinit var dashboardItem : DashboardEntity
    /**
     * Mirrors the text in the search bar; finishedPressed reads it to choose the URL, and onPause
     * saves it so the next opening can restore it.
     */
    private var searchBarTextString = ""
    private val config = AppConfig()
    private var combinedSearchText =""
    /**
     * Starts as formulaItemsUrl(baseUrl); jsonUrlPrepare appends to it in place, and clearElements
     * rebuilds it from baseUrl.
     */
    private var filterUrl = ""
    private val helper = HelperDate()
    private var baseUrl = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.formula_filter_main_activity)
        initView()
        sharedPreference = SharedPreference(this)
        // Passing false to setQuery restores the text without calling finishedPressed, but the
        // text change still reaches onQueryTextChange. That keeps searchBarTextString and the
        // reset button in step with the restored value.
        if (sharedPreference.getValueString(FORMULA_SEARCH_TEXT)!= null   ){
            Timber.logMessage("sharedPreferenceI","sharedNotAmNull")
            searchBarView.setQuery(this.sharedPreference.getValueString(FORMULA_SEARCH_TEXT)!!,false)
        } else {
            Timber.logMessage("sharedPreferenceI","errrorfNullll")
        }
            }

    private fun initView() {
        val titleToolbarView = findViewById<Toolbar>(R.id.formula_filter_toolbar)
        finishToolBarTextView =findViewById<Button>(R.id.formula_toolbar_finish_textView)as Button
        resetToolBarTextView =findViewById<Button>(R.id.formula_toolbar_reset_textView)as Button
        titleToolBarTextView = findViewById(R.id.formula_toolbar_title_textView)as TextView
        searchBarView =findViewById<SearchView>(R.id.formula_filter_searchView)
        mainCoordinatorLayout = findViewById(R.id.formula_filter_coordinator_layout)
        searchTitleTextView = findViewById(R.id.formula_filter_search_view_title_textView)
        searchBottomTextView =findViewById(R.id.formula_filter_recycler_view_footer_textView)
        // Both extras must be present: a missing bundle fails on !!, and a value of another type
        // fails on the cast.
        dashboardItem = intent.extras!!.get("FORMULA_FILTER_DASHBOARD_ITEM")as DashboardEntity
        Timber.logMessage("dashboardItemURLFormulaFi",dashboardItem.url.toString())
        baseUrl = intent.extras!!.get("FORMULA_FILTER_BASE_URL") as String
        filterUrl = AppConfig() .formulaItemsUrl(baseUrl)
        Timber.logMessage("fffvformulaFilte",baseUrl.toString())
        Timber.logMessage("fffvSfilterUrl",filterUrl.toString())
        // Expands the search field and focuses it so the user can type right away.
        searchBarView.setIconified(false)
        searchBarView.requestFocus()

        // Returning true consumes every touch on the root layout, so those touches go no further.
        mainCoordinatorLayout.setOnTouchListener { view, motionEvent ->
           Timber.logMessage("TimberOut","hbvurebeiufc")
            return@setOnTouchListener true
        }

        //Toolbar
        setSupportActionBar(titleToolbarView)
        if (supportActionBar != null) {
            setSupportActionBar(titleToolbarView)
        }
        titleToolbarView.setNavigationOnClickListener { onBackPressed() }
        setSupportActionBar(titleToolbarView)

        supportActionBar?.let {
            setSupportActionBar(titleToolbarView)
            titleToolbarView.setTitleTextColor(Color.BLACK)
            titleToolbarView.setSubtitleTextColor(Color.BLACK)
            it.title = ""
        }

        finishToolBarTextView.setTextSize(17F)
        resetToolBarTextView.setTextSize(17F)
        titleToolBarTextView.setTextSize(18F)
        resetToolBarTextView.visibility =  View.GONE
        finishToolBarTextView.setTextColor(Color.parseColor(GlobalApplication.formulaTintColor))
        resetToolBarTextView.setTextColor(Color.parseColor(GlobalApplication.formulaTintColor))

        titleToolbarView.setNavigationOnClickListener { onBackPressed() }
        titleToolbarView. navigationIcon?.setColorFilter(Color.parseColor(GlobalApplication.formulaTintColor), PorterDuff.Mode.SRC_ATOP)
        //Toolbar section ends


        //search box section starts
        val id = searchBarView.context.resources.getIdentifier("android:id/search_plate", null, null)
       searchBarView.findViewById<View>(id)?.setBackgroundColor(Color.TRANSPARENT)
        val closeButtonId  = searchBarView.context.resources.getIdentifier("android:id/search_close_btn",null, null)
        searchBarView.findViewById<ImageView>(closeButtonId)?.setColorFilter(Color.parseColor(GlobalApplication.formulaTintColor))
        //hint text color inside search bar
        val searchTextId = searchBarView.context.resources.getIdentifier("android:id/search_src_text", null, null)
        val searchTextTextView = searchBarView.findViewById<TextView>(searchTextId)
          searchTextTextView?.setHintTextColor(Color.parseColor(mainConfig.colorSearchBarHintText))


        finishToolBarTextView.setOnClickListener {
            finishedPressed()
        }
        resetToolBarTextView.setOnClickListener {
            resetPressed()
        }
        searchTitleTextView.setOnClickListener {
            searchBarView.clearFocus()
            hideKeyboard()
        }
        searchBottomTextView.setOnClickListener {
            searchBarView.clearFocus()
            hideKeyboard()
        }


        // Both callbacks return false, which leaves the SearchView's own handling in place.
        searchBarView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                Timber.logMessage("TimberOut","onQueryTextSubmit")

                finishedPressed()
                return false
            }


            override fun onQueryTextChange(newText: String?): Boolean {
                Timber.logMessage("TimberOut","onQueryTextChange   "+newText)
                searchBarTextString = newText.toString()
               // Only "" and a single space count as empty. For example, two spaces still show the
               // reset button, and finishedPressed would then send them as a search.
               if (newText != "" && newText != " "){
                   resetToolBarTextView.visibility=  View.VISIBLE

               }else{
                   resetToolBarTextView.visibility=  View.GONE
               }


                return false
            }

        })
    }

    /**
     * super.onBackPressed starts closing the activity first. finishedPressed still posts the
     * current filter before its own finish call.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        Timber.logMessage("back","pressed")
        finishedPressed()
    }

    private fun finishedPressed() {

        val sendFilterUrl = HashMap<String,String>()
        // This uses the same rule for empty text as onQueryTextChange. Empty text sends the bare
        // URL with active state "false". Otherwise, "a b" becomes "volltext=a%20b", because
        // Uri.encode escapes the space.
        if (searchBarTextString == "" || searchBarTextString == " "){
            sendFilterUrl[FORMULA_FILTER_URL_PASS] = filterUrl
            sendFilterUrl[FORMULA_FILTER_ACTIVE_STATE] ="false"


        }else{
            combinedSearchText = "volltext=" + Uri.encode(searchBarTextString)
            Timber.logMessage("TimberOut","combinedIcombinedSearchText"+combinedSearchText)
            sendFilterUrl[FORMULA_FILTER_URL_PASS] = jsonUrlPrepare()
            sendFilterUrl[FORMULA_FILTER_ACTIVE_STATE] ="true"
        }
        // The post comes before finish, so listeners receive the URL while this screen is still
        // closing.
        NotificationCenter.postNotification(this,NotificationType.FormulaFilterUrlPass,sendFilterUrl)
      finish()

    }


    /**
     * An empty query with submit set to true does not reach onQueryTextSubmit, so reset never
     * closes the screen.
     */
    private fun resetPressed() {

            searchBarView.setQuery("", true)
            searchBarTextString = ""

            val handler = Handler()
            // Hides the reset button after 400 ms, on the looper of the thread that created the
            // Handler.
            handler.postDelayed({resetToolBarTextView.visibility=  View.GONE }, 400)

                clearElements()
        }

        /**
         * Rebuilds filterUrl from baseUrl, which drops any search text appended earlier. It then
         * posts the inactive state so listeners show unfiltered items while this screen stays
         * open.
         */
        private fun clearElements() {
            combinedSearchText ="";
            filterUrl = config.formulaItemsUrl(baseUrl)
            Timber.logMessage("filterUrlclearElements",filterUrl.toString())
            val sendFilterUrl = HashMap<String,String>()


                sendFilterUrl[FORMULA_FILTER_URL_PASS] = filterUrl
                sendFilterUrl[FORMULA_FILTER_ACTIVE_STATE] ="false"

            NotificationCenter.postNotification(this,NotificationType.FormulaFilterUrlPass,sendFilterUrl)

                // Reopens the field for typing after the reset.
                searchBarView.setIconified(false)
                searchBarView.requestFocus()


        }



    /**
     * Appends "&" plus combinedSearchText to filterUrl itself, so the field keeps the result. For
     * example, with filterUrl F and query "abc", it returns F&volltext=abc. With empty search text
     * it returns filterUrl unchanged.
     */
    private fun jsonUrlPrepare(): String {
            if (combinedSearchText.length>0) {
                filterUrl +=  "&"; filterUrl +=  combinedSearchText;
            }
        return filterUrl;

        }

    /**
     * Keys for the posted map and for the saved query in SharedPreference.
     */
    companion object{
        const val FORMULA_FILTER_URL_PASS = "FORMULA_FILTER_URL_PASS"
        const val FORMULA_FILTER_ACTIVE_STATE = "FORMULA_FILTER_ACTIVE_STATE"
        const val FORMULA_SEARCH_TEXT = "FORMULA_SEARCH_TEXT"

    }

      /**
       * Uses the root layout's window token, so the keyboard closes whichever child had focus.
       */
      private fun hideKeyboard() {
          val inputMethodManager = getSystemService(
              Context.INPUT_METHOD_SERVICE) as InputMethodManager
          inputMethodManager.hideSoftInputFromWindow(
              mainCoordinatorLayout.windowToken, 0)
      }



    /**
     * Every activity started from here slides up over this one, which stays in place.
     */
    override fun startActivity(intent: Intent) {
        super.startActivity(intent)
        overridePendingTransition(R.anim.slide_up, R.anim.stay)
    }

    // override transition when activity finish
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.stay, R.anim.slide_down)
    }

    override fun onDestroy() {
        super.onDestroy()
        finish()
        Timber.logMessage("TimberOut","on destroy")

    }
    override fun onResume() {
        super.onResume()
        Timber.logMessage("TimberOut","on onResume")
    }


    /**
     * This runs on every pause, including the one before the screen closes, so the next opening
     * restores whatever was typed. After a reset, the saved value is the empty string.
     */
    override fun onPause() {
        super.onPause()

            Timber.logMessage("TimberOut", "onPause")
            sharedPreference.save(FORMULA_SEARCH_TEXT, searchBarTextString)
        }

}
