/*
 * Shows the picked photos in a RecyclerView, each with a delete button, plus one trailing "add"
 * cell while there are one to three photos. getItemViewType returns a layout resource id as the
 * view type. onCreateViewHolder inflates the layout matching that id, and onBindViewHolder repeats
 * the same position test to fill the cell. Clicks are passed on through onClickListener with the
 * cell's view and its bind-time position, so the listener owns the photo list and decides how to
 * add or remove images.
 */
package com.melnorex.shehryarkhan.hwkommunallibrary.modules.maengelmeldungs.maengelmeldungsMainActivity

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.recyclerview.widget.RecyclerView

import com.melnorex.shehryarkhan.hwkommunallibrary.R
import com.melnorex.shehryarkhan.hwkommunallibrary.appConfig.AppConfig
import com.melnorex.shehryarkhan.hwkommunallibrary.globalApplication.GlobalApplication
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.HelperDate
import com.melnorex.shehryarkhan.hwkommunallibrary.helper.Timber
import com.melnorex.shehryarkhan.hwkommunallibrary.mainConfig.MainConfig
import com.melnorex.shehryarkhan.hwkommunallibrary.modules.dashboardVersionTwo.DashboardEntity

/**
 * imageObject is read on every count, type and bind call, so the listener must notify the adapter
 * after changing it; dashboardItem is only checked for null, to decide whether delete icons are
 * tinted.
 */
class MaengelmeldungsListAdapter(private var activity: Activity, private val imageObject: List<Bitmap>, listener: MaengelAdapterListener,private var dashboardItem: DashboardEntity? = null): RecyclerView.Adapter<RecyclerView.ViewHolder>(){


    var listener = listener
    private var mainConfig = MainConfig()
    private val config  = AppConfig()
    private val helper = HelperDate()
    /**
     * Bind code calls this field, not listener. Both start as the same object, but reassigning
     * listener later does not change onClickListener.
     */
    var onClickListener: MaengelAdapterListener? = listener



    interface MaengelAdapterListener {
        fun addImageViewOnClick(v: View, position: Int)
        fun removeImageViewOnClick(v: View, position: Int)
    }

    //Holder Classes To Inflate Different Items
    class AddImageCustomViewHolder(val view: View) : RecyclerView.ViewHolder(view)
    class ImageCustomViewHolder(val view: View) : RecyclerView.ViewHolder(view)

    /**
     * The second parameter receives the view type, not a position: the layout id from
     * getItemViewType. Any value other than the image layout id inflates the add-image layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, position: Int): RecyclerView.ViewHolder {
        return when(position){
            R.layout.maengelmeldungs_image_item -> {
                val view = LayoutInflater.from(activity)
                    .inflate(R.layout.maengelmeldungs_image_item, parent, false)
                 ImageCustomViewHolder(view)
            }
            else -> {
                val view = LayoutInflater.from(activity)
                    .inflate(R.layout.maengelmeldungs_add_image_item, parent, false)
                AddImageCustomViewHolder(view)
            }
        }
    }


    /**
     * With fewer than four images, only the index equal to the image count is the add cell. For
     * example, two images give types image, image, add for positions 0, 1, 2. With four or more,
     * every position is an image.
     */
    override fun getItemViewType(position: Int): Int {
        return if(imageObject.size >= 4){
            R.layout.maengelmeldungs_image_item
        } else{
            when(position){
                imageObject.size -> {
                    R.layout.maengelmeldungs_add_image_item
                }
                else -> {
                    R.layout.maengelmeldungs_image_item
                }
            }
        }
    }

    /**
     * Gives 0 for no images (so no add cell is shown), size + 1 for one to three images, and size
     * for four or more. For example, three images give 4 cells and four images give 4 cells.
     */
    override fun getItemCount(): Int {
        Timber.logMessage("test", imageObject.size.toString())
        return if(imageObject.size >= 4){
            imageObject.size
        } else if(imageObject.size == 0){
            imageObject.size
        } else{
            imageObject.size + 1
        }

    }


    /**
     * The branches mirror getItemViewType, so each branch looks up ids that exist only in the
     * layout inflated for that position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        if(imageObject.size >= 4){
            val imageView = holder.itemView.findViewById<ImageView>(R.id.maengel_image_item_main_imageView)
            val deleteImageView = holder.itemView.findViewById<ImageView>(R.id.maengel_image_item_delete_imageView)

            imageView.setImageBitmap(imageObject[position])
            if(dashboardItem != null){
                deleteImageView.setColorFilter(Color.parseColor(GlobalApplication.maengelTintColor),
                    PorterDuff.Mode.SRC_IN)
            }
            deleteImageView.setOnClickListener {
                // The position is captured when the cell is bound and passed unchanged when the
                // icon is clicked.
                onClickListener!!.removeImageViewOnClick(holder.itemView, position)
            }
        } else{
            // This is the trailing add cell, which only exists when there are one to three images.
            if(position == imageObject.size){
                val addImageView = holder.itemView.findViewById<ImageView>(R.id.maengel_add_image_item_button_imageView)
                val addLayout = holder.itemView.findViewById<RelativeLayout>(R.id.maengel_add_image_item_relativeLayout2)
                // The add icon is always tinted, while delete icons are tinted only when
                // dashboardItem is non-null. parseColor throws if maengelTintColor is not a valid
                // color string.
                addImageView.setColorFilter(Color.parseColor(GlobalApplication.maengelTintColor),
                    PorterDuff.Mode.SRC_IN)
                addLayout.setOnClickListener{
                    onClickListener!!.addImageViewOnClick(holder.itemView, position)
                }
            } else{
                val imageView = holder.itemView.findViewById<ImageView>(R.id.maengel_image_item_main_imageView)
                val deleteImageView = holder.itemView.findViewById<ImageView>(R.id.maengel_image_item_delete_imageView)
                imageView.setImageBitmap(imageObject[position])
                if(dashboardItem != null){
                    deleteImageView.setColorFilter(Color.parseColor(GlobalApplication.maengelTintColor),
                        PorterDuff.Mode.SRC_IN)
                }
                deleteImageView.setOnClickListener {
                    onClickListener!!.removeImageViewOnClick(holder.itemView, position)
                }
            }

        }

    }

}
