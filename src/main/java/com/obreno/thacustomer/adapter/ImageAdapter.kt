/*
 * Shows picked album images followed by an add tile, never more than maxNum positions.
 * getItemCount and getItemViewType decide whether the add tile appears and where, and
 * onCreateViewHolder and onBindViewHolder choose VHItem or VHAdd from that type. Taps go to
 * listener, which does the picking and deleting and then hands a new list to setImages.
 */
package com.obreno.thacustomer.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.yanzhenjie.album.AlbumFile
import com.obreno.baselib.utils.loadImg
import com.obreno.thacustomer.R

class ImageAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var imageList: List<AlbumFile> = listOf()

    var listener: Actions? = null
    /**
     * Cap on positions; once the list holds exactly this many images the add tile is gone.
     */
    var maxNum = 3

    interface Actions {
        fun selectPhoto()
        fun deletePhoto(url: AlbumFile)
    }

    /**
     * Keeps the given list itself rather than a copy, then redraws every position.
     */
    fun setImages(list: ArrayList<AlbumFile>) {
        this.imageList = list
        notifyDataSetChanged()

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TypeItem -> {
                val view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_image_edit, parent, false)
                VHItem(view)
            }
            else -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_image_add, parent, false)
                VHAdd(view)
            }
        }
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Chooses by view type, not index: the add tile gets a counter such as "2/3", and every
        // other position reads imageList at the same index.
        if (getItemViewType(position) != TypeAdd) {
            (holder as VHItem).onBind(imageList[position])
        } else {
            (holder as VHAdd).onBind("${imageList.size}/$maxNum")
        }
    }

    private fun getRealPosition(position: Int): Int {
        return if (imageList.size >= maxNum) {
            maxNum - 1
        } else {
            position
        }
    }

    inner class VHItem(rootView: View) : RecyclerView.ViewHolder(rootView) {
        var tvDelete: ImageView = rootView.findViewById(R.id.iv_delete)
        private val ivImage: ImageView = rootView.findViewById(R.id.iv_image)

        fun onBind(url: AlbumFile) {
            ivImage.loadImg(url.thumbPath)
            // Tapping an existing image also asks the host to pick photos, as the add tile does.
            ivImage.setOnClickListener { listener?.selectPhoto() }
            tvDelete.setOnClickListener { listener?.deletePhoto(url) }
        }
    }

    inner class VHAdd(rootView: View) : RecyclerView.ViewHolder(rootView) {

        private val ivAdd: ImageView = rootView.findViewById(R.id.iv_add)
        var tvCount: TextView = rootView.findViewById(R.id.tv_count)

        fun onBind(count: String) {
            ivAdd.setOnClickListener { listener?.selectPhoto() }
            tvCount.text = count
        }
    }

    /**
     * With maxNum 3: an empty list gives 1 (the add tile alone), two images give 3, and three
     * images give 3.
     */
    override fun getItemCount(): Int {
        return if (imageList.isNullOrEmpty()) {
            1
        } else {
            if (imageList.size < maxNum) {
                1 + imageList.size
            } else {
                maxNum
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            imageList.isNullOrEmpty() && position == 0 -> TypeAdd
            // With two of three images, itemCount is 3, so position 2 becomes the add tile; with
            // exactly maxNum images this never matches and every position is an image.
            imageList.size != maxNum && position == itemCount - 1 -> TypeAdd
            else -> TypeItem
        }
    }

    companion object {
        /**
         * Any view type other than TypeItem inflates the add tile.
         */
        const val TypeItem = 0
        const val TypeAdd = 1
    }

}
