/*
 * Binds a list of nullable news entries to a RecyclerView: non-null entries become news cards and
 * null entries become a loading row with a spinner. The constructor attaches a scroll listener
 * that calls the registered ILoadMore once when the list end comes near, then blocks further calls
 * until the caller invokes setLoaded. onBindViewHolder shows or collapses the date, title, teaser
 * text and teaser image depending on which fields are empty. It also fills a nested category list
 * laid out with flexbox. Colours and background come from the microsite entity when one is given,
 * otherwise from GlobalApplication values. Teaser images are first requested from Picasso's disk
 * cache only and are requested again without that restriction if the first attempt fails.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.modules.news

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.melnorex.shehryarkhan.hwkommunallibrary.R
import com.melnorex.shehryarkhan.hwkommunallibrary.appConfig.AppConfig
import com.melnorex.shehryarkhan.hwkommunallibrary.globalApplication.GlobalApplication
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.HelperDate
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.RoundedTransformation
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.Timber
import com.melnorex.shehryarkhan.hwkommunallibrary.mainConfig.MainConfig
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.DashboardEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.MicrositelayoutEntity
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.news.newsInterface.ILoadMore
import com.squareup.picasso.Callback
import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.Picasso
import com.squareup.picasso.RequestCreator

/**
 * The passed recyclerView must already have a LinearLayoutManager set before this constructor
 * runs, because init casts its layoutManager and would throw otherwise. newsObject is kept as a
 * reference, not copied, so entries the caller appends to that list appear once the caller
 * notifies the adapter.
 */
class NewsItemsListAdapter(recyclerView: androidx.recyclerview.widget.RecyclerView, private var activity: Activity, private val newsObject: List<NewsItems?>, private var dashboardItem: DashboardEntity? = null, private var dashboardMicrositeItem: MicrositelayoutEntity? = null) : androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>() {

    private var mainConfig = MainConfig()
    private val config: AppConfig = AppConfig()
    private val helper: HelperDate = HelperDate()
    /**
     * getItemViewType returns 1 for null entries and 0 for all others; onCreateViewHolder treats
     * any type other than VIEW_ITEMTYPE as a loading row.
     */
    val VIEW_LOADINGTYPE = 1
    var VIEW_ITEMTYPE = 0
        private set


    /**
     * The scroll listener rewrites totalItemCount and lastVisibleItem on every scroll event.
     * isLoading is the gate that lets only one onLoadMore call through per page.
     */
    internal var totalItemCount: Int = 0
    internal var lastVisibleItem: Int = 0
    internal var isLoading: Boolean = false
    internal var visibleThreshold = 5
    internal var loadMore: ILoadMore? = null



    init {


        // The cast runs once at construction, so a layout manager swapped in later is not seen by
        // the listener.
        val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
        recyclerView
                .addOnScrollListener(object : androidx.recyclerview.widget.RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: androidx.recyclerview.widget.RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        Timber.logMessage("onScrolled", "loadMore")
                        // The item count includes null loading placeholders.
                        // findLastCompletelyVisibleItemPosition returns -1 when no row is fully
                        // visible.
                        totalItemCount = linearLayoutManager.itemCount
                        lastVisibleItem = linearLayoutManager.findLastCompletelyVisibleItemPosition()
                        // Request the next page once the end of the list comes within visibleThreshold items
                        if (!isLoading && totalItemCount <= lastVisibleItem + visibleThreshold) {
                            if (loadMore != null)
                                loadMore!!.onLoadMore(lastVisibleItem)
                            // isLoading becomes true even when no listener is registered. In that
                            // case later scrolls trigger nothing until setLoaded is called.
                            isLoading = true

                        }
                    }

                    override fun onScrollStateChanged(recyclerView: androidx.recyclerview.widget.RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)
                    }
                })

    }


    /**
     * Callers call this after a requested page has been added, which re-arms the scroll trigger.
     * Calling it while a request is still running lets a second onLoadMore fire.
     */
    fun setLoaded() {
        isLoading = false
    }

    fun setLoadMore(iLoadMore: ILoadMore) {
        loadMore = iLoadMore

    }

    /**
     * Loading placeholders (null entries) count as rows here.
     */
    override fun getItemCount(): Int {
        return newsObject.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): androidx.recyclerview.widget.RecyclerView.ViewHolder {

        if (viewType == VIEW_ITEMTYPE) {
            val inflater = LayoutInflater.from(activity)
            val view = inflater.inflate(R.layout.news_item, parent, false)
            return CustomViewHolder(view)
        } else {
            val inflater = LayoutInflater.from(activity)
            val view = inflater.inflate(R.layout.loading_layout, parent, false)
            return LoadingViewHolder(view)
        }
    }

    /**
     * A null entry marks the position where the loading spinner row is shown.
     */
    override fun getItemViewType(position: Int): Int {
        return if (newsObject[position] == null) VIEW_LOADINGTYPE else VIEW_ITEMTYPE

    }


    /**
     * Holders are recycled, so each branch below sets every visibility, size, padding and image it
     * touches. Without this, a reused row would keep the previous row's layout.
     */
    override fun onBindViewHolder(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder, position: Int) {

        if (holder is CustomViewHolder) {
            // The holder is a CustomViewHolder only for positions whose type came from a non-null
            // entry, so the assertion relies on getItemViewType.
            val newsInnerItem = newsObject[position]!!

            // datum is converted before the visibility check, so it is formatted even when the
            // date ends up hidden.
            val dateTime = helper.getDateTime(newsInnerItem.datum.toLong())

            // The date row is hidden when the newsCellDateAndIconHidden string resource is "true"
            // or datum is 0. In that case the icon is shrunk to 0x0 and given a -3dp top margin,
            // so the space it took collapses. Otherwise the icon is restored to 15x15dp with an
            // 8dp margin.
            if (activity.getString(R.string.newsCellDateAndIconHidden) == "true" || newsInnerItem.datum == 0) {
                holder.newsDateItemTextView.text  = ""
                holder.newsDateItemTextView.visibility = View.GONE;
                holder.newsDateItemTextView.requestLayout()
                holder.newsCalendarIconImageView.getLayoutParams().height = 0
                holder.newsCalendarIconImageView.getLayoutParams().width = 0
                var p = holder.newsCalendarIconImageView.layoutParams as ViewGroup.MarginLayoutParams
                p.topMargin = helper.dpsToPixels(activity, -3)
                holder.newsCalendarIconImageView.layoutParams = p
                holder.newsCalendarIconImageView.visibility = View.GONE;

            } else {
                holder.newsDateItemTextView.visibility = View.VISIBLE;
                holder.newsDateItemTextView.text = dateTime
                holder.newsCalendarIconImageView.getLayoutParams().height = helper.dpsToPixels(activity, 15)
                holder.newsCalendarIconImageView.getLayoutParams().width = helper.dpsToPixels(activity, 15)
                var p = holder.newsCalendarIconImageView.layoutParams as ViewGroup.MarginLayoutParams
                p.topMargin = helper.dpsToPixels(activity, 8)
                holder.newsCalendarIconImageView.layoutParams = p
                holder.newsCalendarIconImageView.visibility = View.VISIBLE;

            }

            holder.newsCalendarIconImageView.requestLayout()

            holder.newsItemTitleTextView.text = newsInnerItem.bezeichnung
            // setPadding takes raw pixels, not dp. An empty title gets a -30px top padding, which
            // pulls the following text up into the gap; a non-empty title gets 20px.
            if (newsInnerItem.bezeichnung.isEmpty()) {
                holder.newsItemTitleTextView.text = ""
                holder.newsItemTitleTextView.setPadding(0, -30, 0, 0);
                holder.newsItemTitleTextView.setIncludeFontPadding(false)

            } else {
                holder.newsItemTitleTextView.text = newsInnerItem.bezeichnung
                holder.newsItemTitleTextView.setPadding(0, 20, 0, 0);
                holder.newsItemTitleTextView.setIncludeFontPadding(false)

            }
            // Empty teasertext collapses the same way with -30px. Non-empty text gets 17px and
            // keeps font padding, while the title always drops it.
            if ( newsInnerItem.teasertext.isEmpty()) {
                holder.newsItemDetailsTextView.text = ""
                holder.newsItemDetailsTextView.setPadding(0, -30, 0, 0);
                holder.newsItemDetailsTextView.setIncludeFontPadding(false)

            } else {
                holder.newsItemDetailsTextView.text =  newsInnerItem.teasertext
                holder.newsItemDetailsTextView.setPadding(0, 17, 0, 0);
                holder.newsItemDetailsTextView.setIncludeFontPadding(true)
            }
            holder.newsDateItemTextView.setPadding(0, -5, 0, 0);
            holder.newsDateItemTextView.setIncludeFontPadding(true)
            // A new FlexboxLayoutManager and category adapter are created on every bind.
            // Categories wrap into rows starting at the left edge.
            val newsCategoryRecyclerView = holder.newsCategoryRecyclerView

            newsCategoryRecyclerView.setPadding(0, 25, 0, 0);
            val flexboxLayoutManager = FlexboxLayoutManager(holder.view.context)
            flexboxLayoutManager.flexWrap = FlexWrap.WRAP
            flexboxLayoutManager.flexDirection = FlexDirection.ROW
            flexboxLayoutManager.justifyContent = JustifyContent.FLEX_START
            flexboxLayoutManager.alignItems = AlignItems.STRETCH


            Timber.logMessage("TimberOut", "Picasso newsInnerItem.newsCategorye" + newsInnerItem.kategorien.size)

            // With a microsite entity, both entities go to NewsCategoryItemAdapter. Without one,
            // only dashboardItem is passed.
            if (dashboardMicrositeItem != null) {

                Timber.logMessage("MicrositeItemFD", "loading: ${this.dashboardMicrositeItem!!.categoryLabelTextColor} ${javaClass.name}")

                newsCategoryRecyclerView.adapter = NewsCategoryItemAdapter(newsInnerItem.kategorien, this.dashboardItem, this.dashboardMicrositeItem)

            } else {

                Timber.logMessage("MicrositeItemNull", "categoryLabelTextColor: ${GlobalApplication.categoryLabelTextColorLayout}")
                newsCategoryRecyclerView.adapter = NewsCategoryItemAdapter(newsInnerItem.kategorien, this.dashboardItem)

            }

            newsCategoryRecyclerView.layoutManager = flexboxLayoutManager

            val newsItemTopImageView = holder.newsItemTopImageView

            val newsItemHeightCornerImageView = holder.newsItemHeightCornerImageView

            val newsItemBackgroundImageView = holder.newsItemBackgroundImageView

            newsItemBackgroundImageView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)

            // With a microsite, the background gets dummy_empty only when
            // backgroundImageNameOnlyDetails is non-empty; an empty value leaves the image as it
            // was. That field must be non-null here, or the !! throws. Without a microsite,
            // dummy_empty is always set.
            if (dashboardMicrositeItem != null) {

                Timber.logMessage("MicrositeItemFD", " ${javaClass.name}")


                if (dashboardMicrositeItem!!.backgroundImageNameOnlyDetails!!.isEmpty() || dashboardMicrositeItem!!.backgroundImageNameOnlyDetails == "") {

                    Timber.logMessage("BackgroundIMGEMty", "dashboardMicrositeItem backgroundImageNameOnlyDetails: isEmpty check\n ${javaClass.name}")
                } else {

                    newsItemBackgroundImageView.setImageResource(R.drawable.dummy_empty);

                }

            } else {

                Timber.logMessage("MicrositeItemNull", "dashboardMicrositeItem is null: ${javaClass.name}")
                newsItemBackgroundImageView.setImageResource(R.drawable.dummy_empty);

            }

            val picasso: RequestCreator

            // With no teaser image, the image and the corner overlay both drop to height 0. The
            // calendar icon's top is then re-linked to the bottom of the hide-corners view with a
            // 55px margin, so the text moves up to the card top.
            if (newsInnerItem.teaserbild.isEmpty()) {

                newsItemTopImageView.setImageResource(R.drawable.one_dash)
                newsItemTopImageView.setImageResource(0)
                newsItemTopImageView.setImageResource(android.R.color.transparent)
                newsItemTopImageView.layoutParams.height = 0
                newsItemTopImageView.requestLayout()
                newsItemHeightCornerImageView.layoutParams.height = 0
                newsItemHeightCornerImageView.requestLayout()

                // ConstraintSet only changes a layout through clone, edit, then applyTo. Skipping
                // applyTo would leave the old constraint in place.
                val constraintSet = ConstraintSet();
                constraintSet.clone(holder.newsItemTopConstraintLayout);
                constraintSet.connect(R.id.news_calendar_icon_image, ConstraintSet.TOP, R.id.news_item_hide_corners_imageView, ConstraintSet.BOTTOM, 55);
                constraintSet.applyTo(holder.newsItemTopConstraintLayout);

            } else {


                // A full image is centered without clipping, background or corner overlay, with
                // 10px top padding. Otherwise the rounded-corner background is set, the image is
                // clipped to its outline and center-cropped, and the corner overlay is shown.
                if (newsInnerItem.teaser_img_full) {
                    holder.newsItemHeightCornerImageView.visibility = View.GONE
                    newsItemTopImageView.scaleType = ImageView.ScaleType.CENTER
                    newsItemTopImageView.clipToOutline = false
                    newsItemTopImageView.setPadding(0, 10, 0, 0);
                    newsItemTopImageView.setBackgroundResource(0);
                    newsItemTopImageView.background = null;
                    newsItemTopImageView.requestLayout()

                } else {
                    holder.newsItemHeightCornerImageView.visibility = View.VISIBLE
                    newsItemTopImageView.setBackgroundResource(R.drawable.layout_corner_bg);
                    newsItemTopImageView.clipToOutline = true
                    newsItemTopImageView.scaleType = ImageView.ScaleType.CENTER_CROP
                    newsItemTopImageView.setPadding(0, 0, 0, 0);
                    newsItemTopImageView.requestLayout()

                }

                // Heights are raw pixels: 550 for the image, 30 for the corner overlay. Then the
                // icon margin becomes 28px, replacing the 55px used when there is no image.
                newsItemTopImageView.layoutParams.height = 550
                newsItemTopImageView.requestLayout()
                newsItemHeightCornerImageView.layoutParams.height = 30
                newsItemHeightCornerImageView.requestLayout()


                val constraintSet = ConstraintSet();
                constraintSet.clone(holder.newsItemTopConstraintLayout);
                constraintSet.connect(R.id.news_calendar_icon_image, ConstraintSet.TOP, R.id.news_item_hide_corners_imageView, ConstraintSet.BOTTOM, 28);
                constraintSet.applyTo(holder.newsItemTopConstraintLayout);


                // NetworkPolicy.OFFLINE makes this first request use only Picasso's disk cache. An
                // image that is not cached yet fails, which leads to the network retry in onError.
                picasso = Picasso.get().load(newsInnerItem.teaserbild).networkPolicy(NetworkPolicy.OFFLINE)
                if (newsInnerItem.teaser_img_full) {

                    val pxHorizontal = helper.dpsToPixels(activity, 16)
                    val pxVertical = helper.dpsToPixels(activity, 16)
                    // fit waits until the view is measured and scales the image to its bounds;
                    // centerInside keeps the whole image visible. PaddingTransformation gets 16dp
                    // converted to pixels.
                    picasso
                            .transform(PaddingTransformation(pxHorizontal, 0))
                            .fit()
                            .centerInside()

                } else {
                    // The size given to resize matches the 550px height set on the view above, so
                    // centerCrop fills the rounded frame.
                    picasso
                            .transform(RoundedTransformation(10, 0, true, true))
                            .resize(newsItemTopImageView.layoutParams.width, 550)
                            .centerCrop()

                }
                // A failed cache load is retried with the same transformations but without the
                // offline policy, with one_dash shown if the retry also fails. A failed retry is
                // only logged; both success callbacks do nothing.
                picasso
                        .into(newsItemTopImageView, object : Callback {
                            override fun onError(e: Exception) {
                                Timber.logMessage("TimberOut", "Picasso Could not fetch image")

                                if (newsInnerItem.teaser_img_full) {
                                    Picasso.get()
                                            .load(newsInnerItem.teaserbild)
                                            .transform(PaddingTransformation(helper.dpsToPixels(activity, 16), 0))
                                            .error(R.drawable.one_dash)
                                            .fit()
                                            .centerInside()
                                            .into(newsItemTopImageView, object : Callback {
                                                override fun onSuccess() {

                                                }

                                                override fun onError(e: Exception) {
                                                    Timber.logMessage("TimberOut", "Picasso Could not fetch image on retry")

                                                }
                                            })
                                } else {
                                    Picasso.get()
                                            .load(newsInnerItem.teaserbild)
                                            .transform(RoundedTransformation(10, 0, true, true))
                                            .error(R.drawable.one_dash)
                                            .resize(newsItemTopImageView.layoutParams.width, 550)
                                            .centerCrop()
                                            .into(newsItemTopImageView, object : Callback {
                                                override fun onSuccess() {

                                                }

                                                override fun onError(e: Exception) {
                                                    Timber.logMessage("TimberOut", "Picasso Could not fetch image on retry")

                                                }
                                            })
                                }
                            }

                            override fun onSuccess() {

                            }
                        })
            }

        } else if (holder is LoadingViewHolder) {

            (holder as LoadingViewHolder).progressBar.setIndeterminate(true)
            // Spinner colour strings are passed to Color.parseColor, which throws
            // IllegalArgumentException on text it cannot parse, so they must be valid colour
            // strings. A microsite colour is applied by tinting the drawable; otherwise
            // GlobalApplication's colour is applied as an SRC_IN colour filter.
            if (dashboardMicrositeItem != null) {

                val mitem = dashboardMicrositeItem as MicrositelayoutEntity

                Timber.logMessage("MicrositeItemFD", "${dashboardMicrositeItem!!.progressBarTintColor}   ${javaClass.name}")

                DrawableCompat.setTint(holder.progressBar.indeterminateDrawable, (Color.parseColor(mitem.progressBarTintColor)));
            } else {
                Timber.logMessage("MicrositeItemNull", "dashboardMicrositeItem is null: ${javaClass.name}")
                holder.progressBar.indeterminateDrawable.setColorFilter(Color.parseColor(GlobalApplication.progressBarTintColorLayout), PorterDuff.Mode.SRC_IN);

            }

        }


    }

    /**
     * getIdFromRes looks up a resource by name and type in the app's package. It falls back to
     * dummy_empty when the lookup returns 0 or throws a RuntimeException, so callers always get a
     * usable drawable id.
     */
    private fun getIdFromRes(defType: String, context: Context, name: String): Int {
        try {
            val id = context.resources.getIdentifier(name, defType, context.packageName)
            return if (id != 0) {
                Timber.logMessage("found", "getIdFromRes");
                id
            } else {
                Timber.logMessage("NotFound", "getIdFromRes");
                R.drawable.dummy_empty
            }
        } catch (e: RuntimeException) {
            e.printStackTrace()
            Timber.logMessage("eefrfrfrf", "${Unit.toString()}");
            return R.drawable.dummy_empty
        }
    }

}
