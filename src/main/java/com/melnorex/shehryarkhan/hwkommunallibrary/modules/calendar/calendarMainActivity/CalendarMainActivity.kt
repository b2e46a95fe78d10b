/*
 * Shows a paged list of calendar entries for one dashboard entry. Pages come from OkHttp JSON
 * requests, are put into the shared calendarItems list, and are handed to a
 * CalendarItemsListAdapter. onCreate takes baseUrl and the title from the intent extras, then
 * starts the first page fetch and the filter-options fetch. After that the activity, acting as the
 * adapter's ILoadMore, asks for later pages, and a swipe or the clear button reloads from the
 * start. The filter screen answers through a NotificationCenter broadcast, and filterState then
 * decides whether paging uses the plain calendar URL or the stored filter URL. Network callbacks
 * run off the main thread and hand view work to runOnUiThread. A KProgressHUD spinner is opened
 * before loads and closed by responses, errors or delayed runnables.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.modules.calendar.calendarMainActivity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.os.Handler
import android.preference.PreferenceManager
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.Button
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.android.material.snackbar.Snackbar
import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException
import com.melnorex.shehryarkhan.hwkommunallibrary.R
import com.melnorex.shehryarkhan.hwkommunallibrary.appConfig.AppConfig
import com.melnorex.shehryarkhan.hwkommunallibrary.dialog.GeneralDialogFragment
import com.melnorex.shehryarkhan.hwkommunallibrary.dialogWithYesNo.CustomAlertDialogFragment
import com.melnorex.shehryarkhan.hwkommunallibrary.globalApplication.GlobalApplication
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.BaseActivityOrientation
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.HelperDate
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.Timber
import com.melnorex.shehryarkhan.hwkommunallibrary.mainConfig.MainConfig
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.calendar.calendarFilterView.CalendarFilterActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.calendar.calendarFilterView.CalendarFilterDataModel
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.calendar.calendarFilterView.CalendarFilterSelectedDataModel
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.calendar.calendarSingleItemDetails.CalendarSingleItemDetailsActivity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboard.DashboardRecyclerItemClickListener
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.DashboardEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.MicrositelayoutEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.SubmodulesEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.news.newsInterface.ILoadMore
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.news.newsRecyclerCustomManager.NewsCustomLinearLayoutManager
import com.melnorex.shehryarkhan.hwkommunallibrary.notificationCenter.NotificationCenter
import com.melnorex.shehryarkhan.hwkommunallibrary.notificationCenter.NotificationType
import com.melnorex.shehryarkhan.hwkommunallibrary.sharedPreference.SharedPreference

import io.github.rupinderjeet.kprogresshud.KProgressHUD

import java.io.IOException
import java.io.Serializable
import java.util.Random
import java.util.concurrent.TimeUnit
import java.util.logging.Logger

import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

import org.json.JSONException

/**
 * onOkClicked and onCancelClicked further down are the callbacks of
 * GeneralDialogFragment.OnDialogFragmentClickListener, the interface this class implements.
 */
class CalendarMainActivity : BaseActivityOrientation(), ILoadMore, GeneralDialogFragment.OnDialogFragmentClickListener {

	private lateinit var mainCoordinatorLayout: CoordinatorLayout
	lateinit var adapter: CalendarItemsListAdapter
	lateinit var calendarRecyclerView: RecyclerView
	lateinit var swipeToRefreshLayout: SwipeRefreshLayout
	lateinit var noItemsFetchedTextView: TextView
	/**
	 * noMoreItemsSnackBar sets this to true, and doRefresh and the clear-filter button set it back
	 * to false. It therefore marks whether the no-more-items snackbar has been shown since the
	 * last full reload.
	 */
	var noMoreItemsOnceSnack = false

	val mainConfig = MainConfig()
	val config = AppConfig()
	private val helper = HelperDate()
	/**
	 * onCreate casts the DASHBOARD_ITEM extra to this without a check, so opening the activity
	 * without that extra throws. Later code relies on it being non-null through !!.
	 */
	private var dashboardItem: DashboardEntity? = null
	private var dashboardMicrositeItem: MicrositelayoutEntity? = null
	private var dashboardSubSingleItem: SubmodulesEntity? = null

	/**
	 * This is true while a filter URL from the filter screen is in use. In that state onLoadMore
	 * pages filterUrlIn, a swipe only stops the refresh indicator, and onOkClicked does not
	 * refetch.
	 */
	private var filterState = false

	private lateinit var noItemsAlertTextVIew: TextView
	private lateinit var filterActiveTitle: TextView
	private lateinit var clearFilterMode: Button
	private lateinit var activeFilterModeLayoutMain: RelativeLayout
	private lateinit var searchIconImageView: ImageButton

	private lateinit var mRandom: Random
	private lateinit var mHandler: Handler

	private lateinit var sharedPreference: SharedPreference

	/**
	 * Every request in this class shares this client. It has a 10 s connect timeout, a 10 s write
	 * timeout, a 30 s read timeout and retries on connection failure. The interceptor's header()
	 * replaces any X-App-Version header already added by a request builder below, so each call
	 * sends the header once.
	 */
	private val client = OkHttpClient.Builder().connectTimeout(10, TimeUnit.SECONDS)
		.retryOnConnectionFailure(true).writeTimeout(10, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS)
		.addInterceptor { chain ->
			val builder: Request.Builder = chain.request().newBuilder()
			builder.header("X-App-Version", MainConfig().appFrameVersion)
			chain.proceed(builder.build())
		}.build()
	/**
	 * Only the first page and doRefresh start at offset 0 with 10 items. onLoadMore passes lastId
	 * as the offset instead of limitStart.
	 */
	private var limitStart = 0
	private var limitAmount = 10
	/**
	 * This stays empty until onCreate. It comes from the dashboard item's url unless the entry is
	 * a microsite, and it is replaced by the submodule's url whenever DASHBOARD_SUB_SINGLE_ITEM is
	 * present.
	 */
	var baseUrl: String = ""
	private var navigationTitle: String = ""
	/**
	 * Elements are nullable because onLoadMore appends a null row as a loading placeholder.
	 * fetchJson gives this same list instance to the adapter, so every change here must be
	 * followed by the matching adapter notify call on the main thread.
	 */
	var calendarItems = mutableListOf<CalendarItems?>()
	/**
	 * jsonFetchCalendarFilterItems fills this from a background thread, and the search button
	 * passes it to the filter screen.
	 */
	var calendarFilterSelectedValueItems = mutableListOf<CalendarFilterSelectedDataModel>()
	/**
	 * This holds the last filter URL received from the broadcast. onLoadMore reuses it with new
	 * offsets while filterState is true, and clearing the filter empties it.
	 */
	private var filterUrlIn: String = ""
	/**
	 * Each progressLoadingView call replaces this with a new spinner, so every dismiss in this
	 * class reaches only the most recently created one.
	 */
	var hud: KProgressHUD? = null

	//The BroadcastReceiver that listens for calendarFilterUrlPass
	private val calendarFilterResponseReceiver = object : BroadcastReceiver() {
		// Both extras are cast to non-null String, so a broadcast missing either one throws.
		// toBoolean gives true only for "true" in any letter case, so any other text counts as
		// filter off.
		override fun onReceive(localContext: Context, intent: Intent) {
			val urlString = intent.getStringExtra("CALENDAR_FILTER_URL_PASS") as String
			val filterActiveState = intent.getStringExtra("CALENDAR_FILTER_ACTIVE_STATE") as String
			filterState = filterActiveState.toBoolean()
			Timber.logMessage("TimberOut", "urlString     $urlString")
			Timber.logMessage("TimberOut", "unlimitedUrl     ${config.unlimitedUrl(urlString, limitStart, limitAmount)}")
			Timber.logMessage("TimberOut", "filterActiveState     ${filterActiveState.toBoolean()}")
			// A broadcast that reports the filter as off shows the spinner and does a full reload.
			// The URL check below can still switch to filter mode if urlString differs from the
			// plain calendar URL.
			if (!filterState) {
				progressLoadingView()
				doRefresh()
			}
			Timber.logMessage("baseUrl2", "$baseUrl ${this.javaClass.name}")
			// A URL equal to the plain calendar URL for baseUrl means no filter is applied. Any
			// other URL is stored and fetched from offset limitStart with limitAmount items,
			// replacing the list contents.
			if (urlString == config.calendarUrl(baseUrl)) {
				filterState = false
			} else {
				filterUrlIn = urlString
				progressLoadingView()
				filterState = true
				fetchJsonForFilter(config.unlimitedUrl(urlString, limitStart, limitAmount))
			}
			// The banner follows the final filterState, not the ACTIVE_STATE extra, since the URL
			// check above may have changed it.
			if (filterState) {
				filterModeViewShow()
			} else {
				filterModeViewHide()
			}
		}
	}

	/**
	 * These keys name the extras sent to CalendarFilterActivity from the search button.
	 */
	companion object {
		const val CALENDAR_ITEM = "CALENDAR_ITEM"
		const val CALENDAR_FILTER_ITEMS = "CALENDAR_FILTER_ITEMS"
		const val CALENDAR_FILTER_DASHBOARD_ITEM = "CALENDAR_FILTER_DASHBOARD_ITEM"
		const val CALENDAR_FILTER_BASE_URL = "CALENDAR_FILTER_BASE_URL"
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.calendar_main_activity)

		// intent.extras?.get returns null when the extra is missing, and the cast to a non-null
		// DashboardEntity then throws, so this extra is required.
		val receivedDashboardItem = intent.extras?.get("DASHBOARD_ITEM")
		dashboardItem = receivedDashboardItem as DashboardEntity
		Timber.logMessage("baseUrl Not NUkkl", "$baseUrl ${this.javaClass.name}")
		// For microsite entries baseUrl is not set here. It stays empty unless the submodule extra
		// below supplies one.
		if (dashboardItem!!.microsite) {
			Timber.logMessage("baseUrl must be from Submodule", this.javaClass.name)
		} else {
			baseUrl = dashboardItem!!.url.toString()
		}
		// When a submodule extra is present, its url replaces any baseUrl chosen above. tintString
		// also prefers this submodule's tint colour.
		val subSingleEntity = intent.extras?.get("DASHBOARD_SUB_SINGLE_ITEM")
		if (subSingleEntity != null) {
			dashboardSubSingleItem = subSingleEntity as SubmodulesEntity
			baseUrl = dashboardSubSingleItem!!.url.toString()
			val micro = dashboardSubSingleItem
			Timber.logMessage("SubmoduleMicro", "SubmodulesEntity is Micro:${micro!!.url}${this.javaClass.name}")
		} else {
			Timber.logMessage("SubmodulesNull", "SubmodulesEntityISNull${this.javaClass.name}")
		}
		// With a microsite extra, the title and URL come from the submodule, and navigationTitle
		// stays empty if there is no submodule. Without a microsite extra, the title comes from
		// the dashboard item.
		val micrositeItem = intent.extras?.get("DASHBOARD_MICROSITE_ITEM")
		if (micrositeItem != null) {
			dashboardMicrositeItem = micrositeItem as MicrositelayoutEntity
			if (dashboardSubSingleItem != null) {
				navigationTitle = dashboardSubSingleItem!!.navTitle
				baseUrl = dashboardSubSingleItem!!.url.toString()
			}
			val micro = micrositeItem
			Timber.logMessage("MicrositeItemFD", "loading: ${micro.title}${this.javaClass.name}")
		} else {
			navigationTitle = dashboardItem!!.navTitle
			Timber.logMessage("MicrositeItemNull", "dashboardMicrositeItem is null: ${this.javaClass.name}")
		}
		//Observer
		NotificationCenter.addObserver(this, NotificationType.CalendarFilterUrlPass, calendarFilterResponseReceiver)
		Timber.logMessage("baseUrl65436555", "$baseUrl ${this.javaClass.name}")

		swipeToRefreshLayout = findViewById(R.id.calendar_swipeContainer)
		// This must run before initView, which parses GlobalApplication.calendarTintColor for the
		// banner, the clear button and the navigation icon. tintString in turn needs the submodule
		// and dashboard fields set above.
		GlobalApplication.calendarTintColor = tintString()

		// The first fetchJson response dismisses this spinner. A failure or a response skipped by
		// the early returns leaves it open until the user cancels it.
		progressLoadingView()

		initView()
		sharedPreference = SharedPreference(this)
		mRandom = Random()
		mHandler = Handler()

		// This requests the first page: offset limitStart (0) and limitAmount (10) items. Its
		// response creates the adapter that doRefresh, onLoadMore and fetchJsonForFilter depend
		// on.
		fetchJson(config.calendarUrl(baseUrl, limitStart, limitAmount))

		val activity = this

		swipeToRefreshLayout.isEnabled = true
		// In filter mode a swipe does not reload, because doRefresh always fetches the unfiltered
		// URL. The indicator is simply cleared after 1.5 s.
		swipeToRefreshLayout.setOnRefreshListener {
			if (!filterState) {
				doRefresh()
			} else {
				val runnable = Runnable { activity.swipeToRefreshLayout.isRefreshing = false }
				val handler = Handler()
				handler.postDelayed(runnable, 1500)
			}
		}
		calendarRecyclerView.addOnItemTouchListener(
			DashboardRecyclerItemClickListener(
				this,
				calendarRecyclerView,
				object : DashboardRecyclerItemClickListener.OnItemClickListener {
					override fun onItemClick(view: View, position: Int) {
						Timber.logMessage("toast reform", position.toString() + ". item clicked.")
						// getOrNull returns null both for a position past the end and for the null
						// loading placeholder, so neither of those rows opens the details screen.
						if (calendarItems.getOrNull(position) == null) return
						val intent = Intent(this@CalendarMainActivity, CalendarSingleItemDetailsActivity::class.java)
						if (dashboardSubSingleItem != null) {
							intent.putExtra("DASHBOARD_SUB_SINGLE_ITEM", dashboardSubSingleItem as Serializable)
						}
						// The item and the dashboard entity are cast to Serializable, so those
						// model types must implement it or the cast throws.
						intent.putExtra("CALENDAR_ITEM", calendarItems[position] as Serializable)
						intent.putExtra("DASHBOARD_ITEM", dashboardItem as Serializable)
						if (dashboardMicrositeItem != null) {
							intent.putExtra("DASHBOARD_MICROSITE_ITEM", dashboardMicrositeItem as Serializable)
						} else {
							Timber.logMessage("microsite is null", " " + javaClass.name)
						}
						startActivity(intent)

						// The branches below only log by position and have no effect on which item
						// is opened.
						when (position) {
							0 -> {
							}
							1 -> {
								val calendarItem = calendarItems[position]
								val bezeichnung = calendarItem?.bezeichnung ?: ""
								Timber.logMessage("TimberOut", "Number too lowwdqw$bezeichnung")

							}
							2 -> {
								Timber.logMessage("TimberOut", "Number too low")

							}
							3 -> {
								Timber.logMessage("TimberOut", "Number correct")

							}
							4 -> {
								Timber.logMessage("TimberOut", "Number too high, but acceptable")

							}
							else -> {
								Timber.logMessage("TimberOut", "Number too high")

							}
						}
					}

					// A long click only prints to standard output.
					override fun onItemLongClick(view: View, position: Int) {
						System.out.print("wvdveveerv")
					}
				}
			)
		)
	}

	/**
	 * initView must run after baseUrl, dashboardMicrositeItem and the tint colour are set. It
	 * parses colours from them and finishes by starting the filter-options request for baseUrl.
	 */
	private fun initView() {
		val toolbar: Toolbar = findViewById(R.id.calendar_toolbar)

		calendarRecyclerView = findViewById(R.id.calendar_RecyclerView)

		noItemsAlertTextVIew = findViewById(R.id.calendar_no_items_alert_textView)
		noItemsFetchedTextView = findViewById(R.id.calendar_main_no_data_item_textView)
		filterActiveTitle = findViewById(R.id.calendar_filter_active_mode_title_textView)
		clearFilterMode = findViewById(R.id.calendar_filter_active_mode_cancel_button)
		activeFilterModeLayoutMain = findViewById(R.id.calendar_filter_active_mode_relativeLayout)
		// Color.parseColor throws IllegalArgumentException on a colour string it cannot parse, so
		// the tint must be a valid colour string.
		activeFilterModeLayoutMain.setBackgroundColor(Color.parseColor(GlobalApplication.calendarTintColor))
		clearFilterMode.setBackgroundColor(Color.parseColor(GlobalApplication.calendarTintColor))

		calendarRecyclerView.layoutManager = NewsCustomLinearLayoutManager(this)

		mainCoordinatorLayout = findViewById(R.id.calendar_main_activity_coordinatorLayout)
		// The microsite extra, already read in onCreate, supplies the list background when
		// present. Otherwise the background uses the app-wide colour from GlobalApplication.
		if (dashboardMicrositeItem != null) {
			mainCoordinatorLayout.setBackgroundColor(Color.parseColor(dashboardMicrositeItem!!.listViewBackgroundColor))
			calendarRecyclerView.setBackgroundColor(Color.parseColor(dashboardMicrositeItem!!.listViewBackgroundColor))
		} else {
			calendarRecyclerView.setBackgroundColor(Color.parseColor(GlobalApplication.listViewBackgroundColorLayout))
			mainCoordinatorLayout.setBackgroundColor(Color.parseColor(GlobalApplication.listViewBackgroundColorLayout))
			Timber.logMessage("microsite is null", " " + javaClass.name)
		}

		val divider = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
		// The !! makes a missing item_divider_shape drawable fail here at startup.
		divider.setDrawable(
			ContextCompat.getDrawable(
				this,
				R.drawable.item_divider_shape
			)!!
		)
		calendarRecyclerView.addItemDecoration(divider)

		val activity = this

		// The clear button drops every stored filter value: the preference model list, the search
		// text and both dates. It then resets filterState and filterUrlIn so the doRefresh reload
		// fetches the unfiltered first page.
		clearFilterMode.setOnClickListener {
			Timber.logMessage("TimberOut", "calendar clearFilterMode")
			noMoreItemsOnceSnack = false
			runOnUiThread {
				progressLoadingView()
				filterModeViewHide()
			}
			clearFilterArray()
			sharedPreference.removeValue("CALENDAR_SEARCH_TEXT")
			sharedPreference.removeValue("CALENDAR_FILTER_FROM_DATE")
			sharedPreference.removeValue("CALENDAR_FILTER_TILL_DATE")
			filterState = false
			filterUrlIn = ""
			doRefresh()
		}
		// The banner starts hidden, and both empty-state texts stay hidden until a response
		// decides whether the list is empty.
		filterModeViewHide()
		noItemsAlertTextVIew.visibility = GONE
		noItemsFetchedTextView.visibility = GONE
		swipeToRefreshLayout.isEnabled = true

		searchIconImageView = findViewById(R.id.calendar_toolbar_search_imageView)
		searchIconImageView.setColorFilter(Color.GRAY)
		// The search button stays grey and disabled until jsonFetchCalendarFilterItems has loaded
		// the filter options and turns it on.
		searchIconImageView.isEnabled = false

		setSupportActionBar(toolbar)
		val ab = supportActionBar
		if (ab != null) {
			setSupportActionBar(toolbar)
			ab.setDisplayHomeAsUpEnabled(true)
			ab.setDisplayShowHomeEnabled(true)
		}
		toolbar.setNavigationOnClickListener {
			activity.onBackPressed()
		}
		setSupportActionBar(toolbar)
		val abTitle = supportActionBar
		if (abTitle != null) {
			setSupportActionBar(toolbar)
			abTitle.setDisplayHomeAsUpEnabled(true)
			abTitle.setDisplayShowHomeEnabled(true)
			toolbar.setTitleTextColor(Color.BLACK)
			toolbar.setSubtitleTextColor(Color.BLACK)
			abTitle.title = navigationTitle
			// This relies on the toolbar's child at index 1 being the title TextView once the
			// title is set. Any other view there makes the cast throw.
			val textViewToolbarTitle = toolbar.getChildAt(1) as TextView
			textViewToolbarTitle.textSize = 18f
		}
		// setNavigationOnClickListener keeps a single listener, so this one replaces the one set
		// earlier in this method.
		toolbar.setNavigationOnClickListener {
			onBackPressed()
		}
		toolbar.navigationIcon?.setColorFilter(
			Color.parseColor(GlobalApplication.calendarTintColor),
			PorterDuff.Mode.SRC_ATOP
		)

		// The filter screen gets the options, the dashboard item and baseUrl. Its choice comes
		// back through the CalendarFilterUrlPass broadcast handled by
		// calendarFilterResponseReceiver, not through an activity result.
		searchIconImageView.setOnClickListener {
			val intent = Intent(activity, CalendarFilterActivity::class.java)
			intent.putExtra(
				CALENDAR_FILTER_ITEMS,
				activity.calendarFilterSelectedValueItems as Serializable
			)
			intent.putExtra(
				CALENDAR_FILTER_DASHBOARD_ITEM,
				activity.dashboardItem as Serializable
			)
			intent.putExtra(CALENDAR_FILTER_BASE_URL, activity.baseUrl)
			activity.startActivity(intent)
			activity.overridePendingTransition(R.anim.slide_up, R.anim.stay)
		}
		// initView is the only caller shown, so the options list is filled once per activity
		// instance.
		jsonFetchCalendarFilterItems()
	}

	private fun tintString(): String {
		// The tint is taken from the submodule's subTintcolor first, then the dashboard item's
		// tintcolor, then AppConfig's default hex colour.
		return if (dashboardSubSingleItem != null) {
			dashboardSubSingleItem!!.subTintcolor.toString()
		} else if (dashboardItem != null) {
			dashboardItem!!.tintcolor.toString()
		} else {
			AppConfig().defaultTintColorHex
		}
	}

	private fun progressLoadingView() {
		// Each call shows a new cancellable spinner with a dimmed background.
		hud = KProgressHUD.create(this)
			.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
			.setCancellable(true)
			.setAnimationSpeed(2)
			.setDimAmount(0.5f)
			.show()
	}

	/**
	 * This replaces the contents of calendarItems with the page and builds a new adapter over that same list. The
	 * OkHttp callbacks run off the main thread, so view changes go through runOnUiThread.
	 */
	private fun fetchJson(url: String) {
		Timber.logMessage("fetchJsonCalendar", " " + url)

		val request =
			Request.Builder().addHeader("X-App-Version", MainConfig().appFrameVersion).url(url).build()

		client.newCall(request).enqueue(object : Callback {
			// This runs on an OkHttp thread. The try/catch keeps any exception thrown while
			// showing the dialog from escaping the callback. The dialog's OK button leads to
			// onOkClicked, which repeats the first-page fetch when no filter is active.
			override fun onFailure(call: Call, e: IOException) {
				e.printStackTrace()
				Timber.logMessage("TimberOut", "failed")
				val alertDialog =
					GeneralDialogFragment.newInstance(
						mainConfig.alertInternetBrokenServicesTitle,
						mainConfig.alertInternetBrokenServicesMessage,
						mainConfig.internetBrokenServicesActionTitleOne,
						mainConfig.internetBrokenServicesActionTitleTwo
					)
				try {
					alertDialog.show(supportFragmentManager, "dialog")
				} catch (e: Exception) {
					e.printStackTrace()
					Timber.logMessage("e", Unit.toString())
				}
			}

			override fun onResponse(call: Call, response: Response) {
				// The body can be read only once, so it is kept in a local for the checks below.
				val body = response.body?.string()
				if (body != null) {
					val gson = GsonBuilder().create()

					if (gson == null) {
						return
					}
					try {
						// A body starting with "<" is treated as a server error page rather than
						// JSON and gets the server-error dialog instead of being parsed.
						if (body.startsWith("<")) {
							config.showCustomDialogForServerError(this@CalendarMainActivity)
						} else {
							val model: CalendarDataModel =
								gson.fromJson(body, CalendarDataModel::class.java) ?: return
							runOnUiThread {
								calendarItems.clear()
								for (i in 0 until model.items.size) {
									calendarItems.add((model.items[i]))
									Timber.logMessage("TimberOut", "ejniu    ${calendarItems.size}")
									Timber.logMessage("TimberOut", "items in    ${calendarItems[i]!!.autor}")
								}
								// Microsite entries also pass the microsite item to the adapter.
								// Either way a new adapter is built over the same calendarItems
								// list and replaces the old one.
								if (dashboardItem!!.microsite) {
									adapter =
										CalendarItemsListAdapter(
											calendarRecyclerView,
											this@CalendarMainActivity,
											calendarItems,
											dashboardItem,
											dashboardMicrositeItem
										)
								} else {
									adapter =
										CalendarItemsListAdapter(
											calendarRecyclerView,
											this@CalendarMainActivity,
											calendarItems,
											dashboardItem
										)
								}
								calendarRecyclerView.adapter = adapter
								// Registering here is what lets the adapter call onLoadMore when
								// the user scrolls for more.
								adapter.setLoadMore(this@CalendarMainActivity as ILoadMore)
								// An empty page disables swipe-to-refresh and shows the no-data
								// text. Any non-empty page turns both back to normal.
								if (model.items.isEmpty()) {
									swipeToRefreshLayout.isEnabled = false
									noItemsFetchedTextView.visibility = VISIBLE
								} else {
									swipeToRefreshLayout.isEnabled = true
									noItemsFetchedTextView.visibility = GONE
								}
							}
							// This dismiss runs on the callback thread right after the UI work is
							// posted, not after that work has run.
							if (hud != null) {
								hud!!.dismiss()
							}
						}
					} catch (e: JSONException) {
						e.printStackTrace()
					} catch (exception: IllegalStateException) {
						if (hud != null) {
							hud!!.dismiss()
						}
						exception.printStackTrace()
						showInternetErrorDialog()
					} catch (jsonException: JsonSyntaxException) {
						if (hud != null) {
							hud!!.dismiss()
						}
						jsonException.printStackTrace()
						showInternetErrorDialog()
					}
				}
			}
		})
	}

	/**
	 * The network callbacks call this off the main thread. Both buttons only dismiss the spinner,
	 * and neither one retries.
	 */
	fun showInternetErrorDialog() {
		val fragment =
			CustomAlertDialogFragment.newInstance(
				mainConfig.alertInternetBrokenServicesTitle,
				mainConfig.alertInternetBrokenServicesMessage,
				mainConfig.internetBrokenServicesActionTitleOne,
				mainConfig.internetBrokenServicesActionTitleTwo,
				2
			)
		fragment.show((this as AppCompatActivity).supportFragmentManager, "yesNoAlert")
		fragment.setOnYesNoClick(object : CustomAlertDialogFragment.OnYesNoClick {
			override fun onYesClicked() {
				Timber.logMessage("TimberOut", "onYesClicked")
				runOnUiThread {
					if (hud != null) {
						hud!!.dismiss()
					}
				}
			}

			override fun onNoClicked() {
				Timber.logMessage("TimberOut", "onNoClicked")
				runOnUiThread {
					if (hud != null) {
						hud!!.dismiss()
					}
				}
			}
		})
	}

	/**
	 * Parsed options are appended to calendarFilterSelectedValueItems without clearing the list
	 * first. Calling this again would therefore duplicate the entries.
	 */
	private fun jsonFetchCalendarFilterItems() {
		val url = config.calendarFilterUrl(baseUrl)

		Timber.logMessage("TimberOut", "jsonFetchCalendarFilterItems  $url")

		val request =
			Request.Builder().addHeader("X-App-Version", MainConfig().appFrameVersion).url(url)
				.build()

		client.newCall(request).enqueue(object : Callback {
			override fun onFailure(call: Call, e: IOException) {
				e.printStackTrace()
				Timber.logMessage("TimberOut", "failed")
				val alertDialog =
					GeneralDialogFragment.newInstance(
						mainConfig.alertInternetBrokenServicesTitle,
						mainConfig.alertInternetBrokenServicesMessage,
						mainConfig.internetBrokenServicesActionTitleOne,
						mainConfig.internetBrokenServicesActionTitleTwo
					)
				try {
					alertDialog.show(supportFragmentManager, "dialog")
				} catch (e: Exception) {
					e.printStackTrace()
					Timber.logMessage("e", Unit.toString())
				}
			}

			override fun onResponse(call: Call, response: Response) {
				val body = response.body?.string()
				if (body != null) {
					val gson = GsonBuilder().create()

					if (gson == null) {
						return
					}
					try {
						if (body.startsWith("<")) {
							config.showCustomDialogForServerError(this@CalendarMainActivity)
						} else {
							val model: CalendarFilterDataModel? =
								gson.fromJson(body, CalendarFilterDataModel::class.java)
							if (model == null) {
								return
							}
							for (i in 0 until model.items.size) {
								// Only the label and id of each option are kept, which is the pair
								// the filter screen receives.
								calendarFilterSelectedValueItems.add(
									CalendarFilterSelectedDataModel(
										model.items[i].bezeichnung,
										model.items[i].id
									)
								)
								Timber.logMessage("TimberOut", "config.calendarFilterItems${model.items[i].bezeichnung}")
							}

							runOnUiThread {
								Timber.logMessage(
									"TimberOut",
									"config.calendarFilterSelectedValueItems ${calendarFilterSelectedValueItems.size}"
								)
								// The search button is enabled and tinted only after the options
								// list has been filled, so the filter screen never opens with an
								// empty list from this request.
								searchIconImageView.setColorFilter(Color.parseColor(GlobalApplication.calendarTintColor))
								searchIconImageView.isEnabled = true
							}
						}
					} catch (e: JSONException) {
						e.printStackTrace()
					} catch (exception: IllegalStateException) {
						if (hud != null) {
							hud!!.dismiss()
						}
						exception.printStackTrace()
						showInternetErrorDialog()
					} catch (jsonException: JsonSyntaxException) {
						if (hud != null) {
							hud!!.dismiss()
						}
						jsonException.printStackTrace()
						showInternetErrorDialog()
					}
				}
			}
		})
	}

	override fun onSupportNavigateUp(): Boolean {
		onBackPressed()
		return true
	}

	/**
	 * This must run on the main thread and only after the first fetchJson response has created the
	 * adapter. It clears the list and notifies the adapter right away, and an uninitialised
	 * adapter throws.
	 */
	private fun fetchJsonForFilter(url: String) {
		val size = calendarItems.size
		calendarItems.clear()
		adapter.notifyItemRangeRemoved(0, size)
		Logger.getLogger(CalendarMainActivity::class.java.name).warning(url)
		val request =
			Request.Builder().addHeader("X-App-Version", MainConfig().appFrameVersion).url(url).build()
		client.newCall(request).enqueue(object : Callback {
			override fun onResponse(call: Call, response: Response) {
				val body = response.body?.string()
				if (body != null) {
					val gson = GsonBuilder().create()

					if (gson == null) {
						return
					}
					try {
						if (body.startsWith("<")) {
							config.showCustomDialogForServerError(this@CalendarMainActivity)
						} else {
							val model: CalendarDataModel =
								gson.fromJson(body, CalendarDataModel::class.java) ?: return

							runOnUiThread {
								// Added on the UI thread, where the adapter is notified, so no
								// layout pass sees the items unannounced.
								for (i in 0 until model.items.size) {
									calendarItems.add((model.items[i]))
								}
								// The list was emptied before the request, so the inserted range
								// starts at 0. With 10 returned items the range is 0 to 10.
								adapter.notifyItemRangeInserted(0, calendarItems.size)
								adapter.setLoaded()
								if (model.items.isEmpty()) {
									swipeToRefreshLayout.isEnabled = false
									noItemsFetchedTextView.visibility = VISIBLE
								} else {
									swipeToRefreshLayout.isEnabled = true
									noItemsFetchedTextView.visibility = GONE
								}
							}
						}
					} catch (e: JSONException) {
						e.printStackTrace()
					} catch (exception: IllegalStateException) {
						if (hud != null) {
							hud!!.dismiss()
						}
						exception.printStackTrace()
						showInternetErrorDialog()
					} catch (jsonException: JsonSyntaxException) {
						if (hud != null) {
							hud!!.dismiss()
						}
						jsonException.printStackTrace()
						showInternetErrorDialog()
					}
				}
			}

			override fun onFailure(call: Call, e: IOException) {
				e.printStackTrace()
				Timber.logMessage("TimberOut", "failed")
				val alertDialog =
					GeneralDialogFragment.newInstance(
						mainConfig.alertInternetBrokenServicesTitle,
						mainConfig.alertInternetBrokenServicesMessage,
						mainConfig.internetBrokenServicesActionTitleOne,
						mainConfig.internetBrokenServicesActionTitleTwo
					)
				try {
					alertDialog.show(supportFragmentManager, "dialog")
				} catch (e: Exception) {
					e.printStackTrace()
					Timber.logMessage("e", Unit.toString())
				}
			}
		})
		// The spinner is dismissed 2 s after the call whatever the response. Handler() binds to
		// the calling thread's looper, which is the main thread for this class's calls.
		val runnable = Runnable {
			if (hud != null) {
				hud!!.dismiss()
			}
			runOnUiThread {
				if (hud != null) {
					hud!!.dismiss()
				}
			}
		}
		val handler = Handler()
		handler.postDelayed(runnable, 2000)
	}

	/**
	 * Paging only happens when more than 3 items are shown. A null placeholder row is added first,
	 * and after 1.5 s the next page is requested from the plain or the filter URL depending on
	 * filterState.
	 */
	override fun onLoadMore(position: Int) {
		var refreshedCount = ""
		val beforeCount: Int
		if (calendarItems.size > 3) {
			// beforeCount is taken before the placeholder is added. For example, 10 items give a
			// beforeCount of 10, and that value is passed to LoadMoreCallback.
			beforeCount = calendarItems.size
			// The row is added together with its notification, so no layout pass sees it unannounced.
			calendarRecyclerView.post {
				calendarItems.add(null)
				adapter.notifyItemInserted(calendarItems.size - 1)
			}
			val activity = this
			val handler = Handler()
			handler.postDelayed({
				// The placeholder is already in the list by now, so size minus 1 equals the count
				// of real items. With 10 items plus the placeholder, lastId is 10 and the next
				// page starts at offset 10.
				val lastId = calendarItems.size - 1
				val limitAmount = activity.limitAmount
				Timber.logMessage("TimberOut", "onLoadMore  $filterState")
				if (!filterState) {
					refreshedCount = config.calendarUrl(activity.baseUrl, lastId, activity.limitAmount)
				} else {
					refreshedCount = config.unlimitedUrl(filterUrlIn, lastId, activity.limitAmount)
				}
				Logger.getLogger(CalendarMainActivity::class.java.name).warning("beforeCount$beforeCount")
				Logger.getLogger(CalendarMainActivity::class.java.name).warning(refreshedCount)
				val request =
					Request.Builder().addHeader("X-App-Version", MainConfig().appFrameVersion).url(refreshedCount)
						.build()
				client.newCall(request).enqueue(LoadMoreCallback(activity, beforeCount))
				// The placeholder is removed right after the request is queued, before its
				// response arrives.
				if (calendarItems.size != 0) {
					calendarItems.removeAt(calendarItems.size - 1)
					adapter.notifyItemRemoved(calendarItems.size)
				}
			}, 1500)
		} else {
			Timber.logMessage("toast reform", "Max 10")
		}
		Timber.logMessage("toast reform", "Max 10")
	}

	/**
	 * This always reloads the unfiltered first page from offset 0. Callers must reset the filter
	 * state first, as the clear button does. The spinner is dismissed after 2 s whatever the
	 * outcome.
	 */
	private fun doRefresh() {
		noMoreItemsOnceSnack = false
		noItemsFetchedTextView.visibility = GONE
		val activity = this
		val handler = mHandler
		handler.postDelayed({
			// The adapter exists only after a first fetchJson response. Until then a refresh just
			// stops the refresh indicator and the spinner.
			if (!::adapter.isInitialized) {
				swipeToRefreshLayout.isRefreshing = false
				hud?.dismiss()
				return@postDelayed
			}
			// The old count is taken before clear so the removal notice covers every row that was
			// shown.
			val beforeCount = calendarItems.size
			calendarItems.clear()
			adapter.notifyItemRangeRemoved(0, beforeCount)
			val refreshedCount = config.calendarUrl(baseUrl, limitStart, limitAmount)
			Logger.getLogger(CalendarMainActivity::class.java.name).warning(refreshedCount)
			val request =
				Request.Builder().addHeader("X-App-Version", MainConfig().appFrameVersion).url(refreshedCount)
					.build()
			client.newCall(request).enqueue(DoRefreshCallback(activity))
		}, 2000)

		val runnable = Runnable {
			if (hud != null) {
				hud!!.dismiss()
			}
		}
		val handler1 = Handler()
		handler1.postDelayed(runnable, 2000)
	}

	internal fun noMoreItemsSnackBar() {
		// The flag is set before the snackbar shows, and maxLines 1 cuts the message to a single
		// line.
		noMoreItemsOnceSnack = true
		val snackbar = Snackbar.make(mainCoordinatorLayout, mainConfig.noMoreItemSnackBarMessage, (Snackbar.LENGTH_LONG / 4 * 7)).setAction("") {}
		val view = snackbar.view
		val textView = view.findViewById(com.google.android.material.R.id.snackbar_text) as TextView
		textView.maxLines = 1
		snackbar.setCallback(NoMoreItemsSnackBarCallback())
		snackbar.show()
	}

	/**
	 * This collapses the banner and its button and hides the banner. Together with
	 * filterModeViewShow it is toggled by the broadcast receiver and the clear button.
	 */
	private fun filterModeViewHide() {
		filterActiveTitle.text = ""
		filterActiveTitle.requestLayout()
		clearFilterMode.layoutParams.height = 0
		clearFilterMode.requestLayout()
		activeFilterModeLayoutMain.layoutParams.height = -10
		activeFilterModeLayoutMain.requestLayout()
		activeFilterModeLayoutMain.visibility = GONE
	}

	private fun filterModeViewShow() {
		filterActiveTitle.text = mainConfig.filterActiveTitle
		filterActiveTitle.requestLayout()
		clearFilterMode.setBackgroundColor(Color.TRANSPARENT)
		// Heights set through layoutParams are raw pixels, so 95 and 120 do not scale with screen
		// density.
		clearFilterMode.layoutParams.height = 95
		clearFilterMode.requestLayout()
		activeFilterModeLayoutMain.layoutParams.height = 120
		activeFilterModeLayoutMain.requestLayout()
		activeFilterModeLayoutMain.visibility = VISIBLE
	}

	override fun onOkClicked(dialog: GeneralDialogFragment) {
		Timber.logMessage("TimberOut", "onOkClicked")
		// In filter mode OK does nothing beyond logging, so a failed filter fetch is not retried
		// from this dialog.
		if (!filterState) {
			fetchJson(config.calendarUrl(baseUrl, limitStart, limitAmount))
		}
	}

	override fun onCancelClicked(dialog: GeneralDialogFragment) {
		Timber.logMessage("TimberOut", "onCancelClicked")
		runOnUiThread {
			if (hud != null) {
				hud!!.dismiss()
			}
		}
	}

	private fun clearFilterArray() {
		// This removes the key from the default shared preferences. apply writes the change
		// asynchronously.
		val editor = PreferenceManager.getDefaultSharedPreferences(baseContext).edit()
		editor.remove("CALENDAR_FILTER_MODEL_ITEMS")
		editor.apply()
	}

	override fun onPause() {
		super.onPause()
		// The spinner is dismissed 2 s after the activity pauses.
		val runnable = Runnable {
			if (hud != null) {
				hud!!.dismiss()
			}
		}
		val handler = Handler()
		handler.postDelayed(runnable, 2000)
		Timber.logMessage("TimberOut", "calendar main onPause")
	}

	override fun onDestroy() {
		super.onDestroy()
		Timber.logMessage("TimberOut", "calendar main onDestroy")
		// The stored filter values in both preference stores are removed and the receiver is
		// unregistered, so the next time the calendar opens it starts without a filter.
		clearFilterArray()
		sharedPreference.removeValue("CALENDAR_FILTER_MODEL_ITEMS")
		NotificationCenter.removeObserver(this, calendarFilterResponseReceiver)
		sharedPreference.removeValue("CALENDAR_SEARCH_TEXT")
		sharedPreference.removeValue("CALENDAR_FILTER_FROM_DATE")
		sharedPreference.removeValue("CALENDAR_FILTER_TILL_DATE")
	}
}
