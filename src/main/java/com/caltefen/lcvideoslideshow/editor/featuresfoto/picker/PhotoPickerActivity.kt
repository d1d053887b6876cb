/*
 * Runs the photo picking screen: it reads its options from the launching intent and hosts a
 * PickerFragment under the tag "tag". When more than one photo may be chosen, it collects picks
 * into a horizontal strip with a running count. Picks come from the fragment's onImageSelected
 * callback or from an activity result with request code 12, and both go through addImage, which
 * enforces the maxCount limit. The camera uses request code 1, and the same code drives the
 * permission retry and the deletion of a cancelled shot. Users without the premium flag in shared
 * preferences get a banner ad, and the activity passes itself to the ad loader as the Reloadable.
 */
package com.caltefen.lcvideoslideshow.editor.featuresfoto.picker

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.TypedValue
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.widget.AutoSizeableTextView
import com.bumptech.glide.Glide
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.caltefen.fitpix.slideshow.R
import com.getbase.floatingactionbutton.FloatingActionButton
import ads.manager.AdManager
import ads.manager.Reloadable
import base.BaseActivity
import base.DialogDismissListener
import camera.CameraIntentProvider
import app.slideshow.events.CloseFeatureOrCameraClickListener
import app.slideshow.events.ApplyFeatureOrGalleryClickListener
import gallery.PickerFragment
import picker.Image
import picker.NextButtonListener
import picker.RemoveItemListener
import picker.TaskRunnable
import java.io.IOException
import java.util.Date

class PhotoPickerActivity : BaseActivity(), Reloadable {

    /**
     * Holds the chosen images in pick order. Its size is what the count label shows, while the
     * limit in addImage is checked against selectedCount.
     */
    val selectedImages: MutableList<Image> by lazy { ArrayList<Image>() }
    private val cameraIntentProvider: CameraIntentProvider by lazy { CameraIntentProvider(this) }

    companion object {
        /**
         * Passed as the flag to each TaskRunnable started from addImage.
         */
        const val DEFAULT_FLAG = 0
    }

    private var pickerFragment: PickerFragment? = null
    /**
     * Counts images accepted by addImage and is compared with maxCount before each add. It is a
     * plain public field, so other classes can read and change it directly.
     */
    @JvmField
    var selectedCount = 0
    /**
     * Paths from the ORIGINAL_PHOTOS extra, forwarded as "origin" only to a fragment created here.
     * It may be null when the extra is absent.
     */
    private var originalPhotos: ArrayList<String>? = null
    /**
     * Set from the BG_SELECT extra. In this class it only chooses the title text.
     */
    private var bgSelect = false

    /**
     * Upper limit for selectedCount: 9 until onCreate reads MAX_COUNT, which also defaults to 9.
     * At 1 or less, the onImageSelected callback and request 12 results add nothing.
     */
    @JvmField
    var maxCount = 9

    private fun addImage(image: Image) {
        // The count rises only after this check passes. With maxCount 9, the ninth image goes in
        // because 8 < 9, and the tenth is refused with a toast.
        if (selectedCount >= maxCount) {
            logEvent("collage_gal_limit9")
            Toast.makeText(
                this@PhotoPickerActivity,
                getString(R.string.limit_images, maxCount),
                Toast.LENGTH_SHORT
            )
                .show()
            return
        }
        selectedImages.add(image)
        updateTotalText()
        // Each accepted pick gets its own inflated thumbnail with a delete button. Glide shows the
        // placeholder until the content URI has loaded.
        val itemView = View.inflate(this, R.layout.piclist_item_selected, null)
        val imageView = itemView.findViewById<ImageView>(R.id.imageItem)
        val deleteView = itemView.findViewById<ImageView>(R.id.btnDelete)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        Glide
            .with(this@PhotoPickerActivity)
            .load(image.contentUri)
            .placeholder(R.drawable.piclist_icon_default)
            .into(imageView)
        selectedCount++
        deleteView.setOnClickListener(
            RemoveItemListener(
                this,
                itemView,
                image
            )
        )
        findViewById<LinearLayout>(R.id.layoutListItemSelect).addView(itemView)
        itemView.startAnimation(
            AnimationUtils.loadAnimation(
                this,
                R.anim.abc_fade_in
            )
        )

        // Handler() binds to the looper of the calling thread, so the runnable on the new thread
        // has that handler to post back to. addImage is reached from UI callbacks and activity
        // results.
        val handler = Handler()
        Thread(
            TaskRunnable(
                handler,
                this,
                DEFAULT_FLAG,
            )
        ).start()
    }

    /**
     * Starts the camera with request code 1. onActivityResult uses that code to delete a cancelled
     * shot, and onRequestPermissionsResult uses it to come back here once permission is granted.
     */
    fun openCamera() {
        try {
            startActivityForResult(cameraIntentProvider.createIntent(), 1)
        } catch (e: IOException) {
            e.printStackTrace()
            Toast.makeText(this, R.string.camera_error, Toast.LENGTH_SHORT).show()
        } catch (e: Exception) {
            // IOException is printed. Any other failure is reported with a fixed message and no
            // stack trace. Either way the user is told that the camera could not be opened.
            FirebaseCrashlytics.getInstance().log("camera error")
            Toast.makeText(this, R.string.camera_error, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.__picker_activity_photo_picker)

        // Every option is an intent extra with a default. A plain launch shows the camera option,
        // hides GIFs, allows preview, takes up to 9 photos and uses 3 columns.
        val showCameraOption = intent.getBooleanExtra("SHOW_CAMERA", true)
        val showGifOption = intent.getBooleanExtra("SHOW_GIF", false)
        val previewEnabled = intent.getBooleanExtra("PREVIEW_ENABLED", true)
        val fromMain = intent.getBooleanExtra("MAIN_ACTIVITY", false)
        val fromEdit = intent.getBooleanExtra("EDIT_ACTIVITY", false)
        bgSelect = intent.getBooleanExtra("BG_SELECT", false)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        val icon = ContextCompat.getDrawable(this, R.drawable.ic_back)
        toolbar.navigationIcon = icon
        this.setSupportActionBar(toolbar)
        val actionBar = supportActionBar
        actionBar!!.setDisplayHomeAsUpEnabled(true)
        actionBar.elevation = 25f

        // The toolbar's title view: single line start-aligned, auto-sized
        val titleView = toolbar.getChildAt(1) as TextView
        titleView.setHorizontallyScrolling(false)
        titleView.gravity = Gravity.START or Gravity.CENTER_VERTICAL
        // Sizes run from 1 to 20 sp in 1 sp steps. From API 27 the TextView method is called
        // directly. Below that, only a title view implementing AutoSizeableTextView is auto-sized,
        // and any other keeps its fixed size.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            titleView.setAutoSizeTextTypeUniformWithConfiguration(
                1, 20, 1,
                TypedValue.COMPLEX_UNIT_SP
            )
        } else if (titleView is AutoSizeableTextView) {
            titleView.setAutoSizeTextTypeUniformWithConfiguration(
                1,
                20, 1, TypedValue.COMPLEX_UNIT_SP
            )
        }

        maxCount = intent.getIntExtra("MAX_COUNT", 9)

        // Multiple selection shows the bottom layout and hides the camera FAB.
        if (maxCount > 1) {
            findViewById<View>(R.id.layoutBottom).visibility = View.VISIBLE
            findViewById<View>(R.id.openCameraFab).visibility = View.GONE
        }

        // For example, maxCount 9 without BG_SELECT gives select_3_or_more_photos, and BG_SELECT
        // wins regardless of maxCount.
        val resId = if (bgSelect) {
            R.string.choose_background
        } else if (maxCount == 1) {
            R.string.select_photo
        } else {
            R.string.select_3_or_more_photos
        }
        title = getString(resId)

        val column = intent.getIntExtra("column", 3)


        originalPhotos = intent.getStringArrayListExtra("ORIGINAL_PHOTOS")

        // After recreation the fragment manager brings back the fragment stored under "tag", so a
        // new one is built and committed only when none is found.
        pickerFragment = supportFragmentManager.findFragmentByTag("tag") as PickerFragment?

        if (pickerFragment == null) {
            this@PhotoPickerActivity.pickerFragment =
                PickerFragment().apply {
                    arguments = Bundle().apply {
                        putBoolean("camera", showCameraOption)
                        putBoolean("gif", showGifOption)
                        putBoolean("PREVIEW_ENABLED", previewEnabled)
                        putInt("column", column)
                        putInt("count", maxCount)
                        putStringArrayList("origin", originalPhotos)
                    }
                }.also {
                    supportFragmentManager.beginTransaction()
                        .replace(R.id.container, it, "tag")
                        .commit()
                }
        }

        // Assigned on every onCreate, outside the null check, so a fragment found by tag is also
        // linked to this activity instance. Single selection ignores the callback here.
        pickerFragment?.onImageSelected = {
            if (maxCount > 1) {
                logEvent("collage_gal_select")
                addImage(it)
            }
        }

        findViewById<FloatingActionButton>(R.id.openGalleryFab)?.setIcon(R.drawable.ic_gallery)
        findViewById<FloatingActionButton>(R.id.openCameraFab)?.setIcon(R.drawable.ic_camera_black)

        findViewById<FloatingActionButton>(R.id.openCameraFab)
            ?.setOnClickListener(CloseFeatureOrCameraClickListener(this, 1))

        // Margins are converted from dp. At density 2.0 the gallery FAB gets a bottom margin of
        // 440 px and the camera FAB 580 px.
        if (maxCount > 1) {
            with(
                findViewById<FloatingActionButton>(R.id.openCameraFab)
                    ?.layoutParams as ViewGroup.MarginLayoutParams
            ) {
                (findViewById<FloatingActionButton>(R.id.openGalleryFab)
                    ?.layoutParams as ViewGroup.MarginLayoutParams)
                    .apply {
                        bottomMargin =
                            (220 * resources.displayMetrics.density).toInt()
                    }
                bottomMargin = (290 * resources.displayMetrics.density).toInt()
            }
        }

        findViewById<FloatingActionButton>(R.id.openGalleryFab)
            ?.setOnClickListener(
                ApplyFeatureOrGalleryClickListener(
                    this, 1
                )
            )

        findViewById<TextView>(R.id.btnDone)
            .setOnClickListener(
                NextButtonListener(
                    this
                )
            )
        // The premium flag is read from preferences named after the app_name string and defaults
        // to false, so a missing value shows the ad.
        if (!getSharedPreferences(getString(R.string.app_name), Context.MODE_PRIVATE)
                .getBoolean(getString(R.string.premium_product_pref_key), false)
        ) {
            // The shared AdManager is created on first need and reused afterwards. This activity
            // is passed both as the context and as the Reloadable.
            if (AdManager.instance == null)
                AdManager.instance = AdManager(null)
            AdManager.instance?.loadBanner(
                this,
                resources.getString(R.string.admob_banner_id),
                this
            )
            findViewById<View>(R.id.adsBanner).visibility = View.VISIBLE
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow acts like the back key, and the call still falls through to
        // super.
        if ((item.itemId == android.R.id.home)) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        if (requestCode == 1) {
            // Only the first grant result is checked, and an empty result counts as denied. A
            // grant goes straight to openCamera.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openCamera()
            } else {
                val alertDialog = AlertDialog.Builder(this@PhotoPickerActivity).create()
                val text = getString(R.string.permission_denied)
                alertDialog.setMessage(text)
                alertDialog.setButton(
                    DialogInterface.BUTTON_POSITIVE,
                    this@PhotoPickerActivity.getString(android.R.string.ok),
                    DialogDismissListener(
                        this
                    )
                )
                alertDialog.show()
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    /**
     * Adds no items, but returning true still lets the options menu be shown.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }

    /**
     * Shows selectedImages.size through the text_images format, so the label follows the list
     * rather than selectedCount.
     */
    fun updateTotalText() {

        findViewById<TextView>(R.id.txtTotalImage).text = String.format(
            resources.getString(R.string.text_images),
            selectedImages.size
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        // Only RESULT_OK with request code 12 is handled here. OK results with other codes do not
        // reach super, and every non-OK result does, after a cancelled camera shot is removed.
        if (resultCode == RESULT_OK) {
            if (requestCode == 12) {
                // A null intent is handed to super and the method returns. Without that return,
                // the intent!! below would throw.
                intent ?: super.onActivityResult(requestCode, resultCode, intent)
                    .also { return }

                if (maxCount > 1) {
                    // Every returned item goes through addImage, so the limit still holds. With 7
                    // chosen, maxCount 9 and 4 items returned, 2 are added and 2 toasts appear,
                    // yet the event still logs "collage_gal_sys_ret2p".
                    if (intent!!.clipData != null) {
                        val cnt = intent.clipData!!.itemCount
                        for (i in 0 until cnt) {
                            val uri = intent.clipData?.getItemAt(i)!!.uri
                            addImage(Image(1, null, Date(), uri))
                        }
                        logEvent(
                            if (cnt == 1) "collage_gal_sys_ret1" else "collage_gal_sys_ret2p"
                        )
                    } else {
                        // Without clipData, a single pick arrives as the intent's data string and
                        // is parsed back into a URI.
                        with(Image(1, null, Date(), Uri.parse(intent.dataString))) {
                            addImage(this)
                        }
                    }
                }
            }
        } else {
            // A cancelled shot (request 1) leaves its empty MediaStore entry: it is deleted.
            if (requestCode == 1) {
                cameraIntentProvider.photoUri?.let { contentResolver.delete(it, null, null) }
            }
            super.onActivityResult(requestCode, resultCode, intent)
        }
    }

    /** Scrolls the strip of chosen photos to its end, where the newest one was added. */
    fun scrollToEnd() {
        findViewById<HorizontalScrollView>(R.id.scrollListItemSelect).fullScroll(View.FOCUS_RIGHT)
    }

    /**
     * Called through the Reloadable the ad loader received. It only logs an event, and only in
     * multi-select mode.
     */
    override fun reload() {
        if (maxCount > 1) {
            logEvent("collage_gal_adopen")
        }
    }
}
