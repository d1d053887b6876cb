/*
 * onCreate takes a PickerViewModel scoped to this fragment, observes its image list and starts
 * loading; each list, filtered if needed, goes to ImageAdapter, which onCreateView places after a
 * one-cell CameraAdapter inside a ConcatAdapter grid. A long press builds ImagePagerFragment from
 * the adapter's current list and adds it over this fragment's own container. Every option comes
 * from requireArguments, so the fragment must be created with an arguments Bundle or these calls
 * throw.
 */
package gallery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.slideshow.events.CloseFeatureOrCameraClickListener
import base.BaseActivity
import com.bumptech.glide.Glide
import com.caltefen.fitpix.slideshow.R
import com.caltefen.lcvideoslideshow.editor.featuresfoto.picker.fragment.ImagePagerFragment
import picker.Image
import picker.PickerViewModel

/**
 * The picker's grid of the device's photos, in MediaStore's order. A tap hands the photo to
 * onImageSelected; a long press opens the full-screen preview when "PREVIEW_ENABLED" is set.
 * With "camera", the first cell takes a photo; without "gif", GIF files are left out.
 */
class PickerFragment : Fragment() {

    /**
     * Set by the host; while it is null, taps on photos do nothing.
     */
    var onImageSelected: ((Image) -> Unit)? = null

    /**
     * Created with the fragment rather than its view, so the list survives view recreation and can
     * take submissions before onCreateView runs.
     */
    private val imageAdapter = ImageAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read once here, so the gif choice is fixed for the fragment's life.
        val showGif = requireArguments().getBoolean("gif", false)
        val viewModel = ViewModelProvider(this).get(PickerViewModel::class.java)
        // The filter drops names ending in .gif in any case, such as a.GIF; a null displayName
        // compares unequal to true and is kept.
        viewModel.images.observe(this) { images ->
            imageAdapter.submitList(
                if (showGif) images
                else images.filterNot { it.displayName?.endsWith(".gif", true) == true }
            )
        }
        // Called on every onCreate, so loading is requested again after recreation too.
        viewModel.loadImages()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val recyclerView = inflater.inflate(
            R.layout.__picker_fragment_photo_picker, container, false
        ) as RecyclerView
        // Three columns when no column argument is given.
        recyclerView.layoutManager =
            GridLayoutManager(context, requireArguments().getInt("column", 3))
        // The camera cell is on by default; then grid position 0 is the camera and photo i sits at
        // position i + 1.
        recyclerView.adapter = if (requireArguments().getBoolean("camera", true)) {
            ConcatAdapter(CameraAdapter(), imageAdapter)
        } else {
            imageAdapter
        }
        return recyclerView
    }

    private fun openPreview(position: Int) {
        // Built from the already filtered list, so a preview index matches the order of photos in
        // the grid.
        val paths = imageAdapter.currentList.map { it.contentUri.toString() }.toTypedArray()
        val preview = ImagePagerFragment().apply {
            arguments = Bundle().apply {
                putStringArray("PATHS", paths)
                putInt("ARG_CURRENT_ITEM", position)
            }
        }
        // add rather than replace keeps the grid underneath, and the back stack entry lets Back
        // remove the preview.
        parentFragmentManager.beginTransaction()
            .add(id, preview)
            .addToBackStack(null)
            .commit()
    }

    class PhotoHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.__picker_item_photo, parent, false)
    ) {
        val imageView: ImageView = itemView.findViewById(R.id.iv_photo)
    }

    /**
     * submitList diffs old and new lists with Image.diffCallback, so only changed cells rebind.
     */
    private inner class ImageAdapter : ListAdapter<Image, PhotoHolder>(Image.diffCallback) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = PhotoHolder(parent)

        override fun onBindViewHolder(holder: PhotoHolder, position: Int) {
            val image = getItem(position)
            Glide.with(this@PickerFragment)
                .load(image.contentUri)
                .placeholder(R.drawable.piclist_icon_default)
                .into(holder.imageView)
            // Captures the image bound here; a rebind swaps in a listener for the new image.
            holder.itemView.setOnClickListener { onImageSelected?.invoke(image) }
            holder.itemView.setOnLongClickListener {
                val previewEnabled = requireArguments().getBoolean("PREVIEW_ENABLED", true)
                // bindingAdapterPosition counts within ImageAdapter even inside the ConcatAdapter,
                // so with the camera at grid position 0 the photo at grid position 3 opens preview
                // index 2.
                if (previewEnabled) openPreview(holder.bindingAdapterPosition)
                // Returning false while preview is off leaves the long press unconsumed.
                previewEnabled
            }
        }
    }

    private inner class CameraAdapter : RecyclerView.Adapter<PhotoHolder>() {
        /**
         * Always exactly one cell, the camera.
         */
        override fun getItemCount() = 1

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = PhotoHolder(parent)

        override fun onBindViewHolder(holder: PhotoHolder, position: Int) {
            holder.imageView.setImageResource(R.drawable.ic_camera_black)
            // The hosting activity must be a BaseActivity, or this cast throws ClassCastException
            // when the cell is bound.
            holder.itemView.setOnClickListener(
                CloseFeatureOrCameraClickListener(requireActivity() as BaseActivity, 1)
            )
        }
    }
}
