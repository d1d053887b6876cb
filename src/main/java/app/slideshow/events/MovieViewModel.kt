/*
 * Holds the slideshow editor's state and renders the chosen frame overlay. Each feature keeps a
 * preview and an applied field, and both start at the same default. setFrame sets loadingState
 * true on the calling thread, then renders on the IO dispatcher. It posts the scaled bitmap, or
 * null when there is no frame, to frameBitmap, and finally posts loadingState false. Render
 * progress reaches progressState through PercentMessageHandler on the main looper.
 */
package app.slideshow.events

import com.caltefen.lcvideoslideshow.PhotoApp
import android.app.Application
import android.graphics.Bitmap
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.core.EffectItem
import app.core.IntHolder
import app.core.LutItem
import app.core.MenuState
import app.core.MusicTrack
import app.core.NameValue
import app.core.TransferItem
import app.model.RatioItem
import com.caltefen.fitpix.slideshow.R
import app.frames.FrameItem
import app.frames.BitmapRenderer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import enums.SlotProvider

/**
 * ViewModel for the slideshow editor.
 */
class MovieViewModel(application: Application) : AndroidViewModel(application) {
    
    @JvmField
    val loadingState = MutableLiveData<Boolean>()
    @JvmField
    val progressState = MutableLiveData<Int>()
    
    /**
     * Passed to SlotProvider.ordinal in setFrame to choose the frame file suffix.
     */
    @JvmField
    var orientation: Int = 2
    
    // Each feature panel keeps two values: the previewed one (what a tap in the open panel shows)
    // and the applied one (what apply commits and close returns to).
    @JvmField
    var previewFilter: LutItem = LutItem(R.drawable.ic_filter_original, "Normal", null)
    @JvmField
    var appliedFilter: LutItem = LutItem(R.drawable.ic_filter_original, "Normal", null)
    @JvmField
    var previewEffect: EffectItem? = EffectItem(R.drawable.ic_filter_original, "Normal", 1)
    @JvmField
    var appliedEffect: EffectItem? = EffectItem(R.drawable.ic_filter_original, "Normal", 1)
    @JvmField
    var previewFrame: MenuState? = MenuState(R.drawable.ic_filter_original, "Normal", 0)
    @JvmField
    var appliedFrame: MenuState? = MenuState(R.drawable.ic_filter_original, "Normal", 0)

    /**
     * Both transfer defaults read a string through PhotoApp.instance, so that instance must exist
     * before this view model is built.
     */
    @JvmField
    var previewTransfer: TransferItem? = TransferItem(
        R.drawable.ic_transfer_gradient,
        PhotoApp.instance.getString(R.string.str_gradient),
        8
    )
    @JvmField
    var appliedTransfer: TransferItem? = TransferItem(
        R.drawable.ic_transfer_gradient,
        PhotoApp.instance.getString(R.string.str_gradient),
        8
    )

    @JvmField
    var previewDuration: NameValue? = NameValue("1s", 1000)
    @JvmField
    var appliedDuration: NameValue? = NameValue("1s", 1000)

    @JvmField
    var previewRatio: RatioItem = RatioItem(R.drawable.ic_crop_11, "1:1", 11)
    @JvmField
    var appliedRatio: RatioItem? = RatioItem(R.drawable.ic_crop_11, "1:1", 11)

    @JvmField
    var previewTrack: MusicTrack? = MusicTrack(R.drawable.ic_no_frame, "Love", null, null)
    @JvmField
    var appliedTrack: MusicTrack? = MusicTrack(R.drawable.ic_no_frame, "Love", null, null)
    /**
     * Read as an ARGB color int, -1 is 0xFFFFFFFF, opaque white.
     */
    @JvmField
    var previewBackColor: IntHolder? = IntHolder(-1)
    @JvmField
    var appliedBackColor: IntHolder? = IntHolder(-1)

    /**
     * Receives null when no frame is chosen, so observers must handle a null bitmap.
     */
    @JvmField
    var frameBitmap: MutableLiveData<Bitmap> = MutableLiveData()
    var frameIndex: Int? = null

    var text: String = ""

    fun setFrame(frameItem: FrameItem?, width: Int, height: Int) {
        // setValue must run on the main thread, so setFrame has to be called from it.
        loadingState.value = true
        viewModelScope.launch(Dispatchers.IO) {
            // A null item or level -1 means no frame, and the else branch clears frameBitmap.
            if (frameItem != null && frameItem.level != -1) {
                progressState.postValue(0)
                // Built on the main looper, so messages the frame item sends from the IO thread
                // are handled on the main thread.
                val handler = Handler(
                    Looper.getMainLooper(),
                    PercentMessageHandler(this@MovieViewModel)
                )
                frameItem.setHandler(handler)
                // Throws ClassCastException if the frame item does not implement BitmapRenderer.
                val renderer = frameItem as BitmapRenderer
                val mode: Int = SlotProvider.ordinal(orientation)
                // For example, mode 3 gives "_9_16"; any mode other than 2, 3 or 6 falls back to
                // "_1_1".
                val param = when (mode) {
                    2 -> "_16_9"
                    3 -> "_9_16"
                    6 -> "_4_5"
                    else -> "_1_1"
                }
                // If this returns null, frameBitmap keeps its previous value, but loadingState
                // still turns false.
                val bitmap = renderer.renderBitmap(param, true)
                if (bitmap != null) {
                    // Scales to exactly width by height, so the aspect ratio follows the
                    // arguments, not the rendered bitmap.
                    Bitmap.createScaledBitmap(bitmap, width, height, true).apply {
                        val paint = Paint()
                        paint.isDither = true
                        paint.isAntiAlias = true
                        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
                        // postValue hands off to the main thread; if several posts arrive before
                        // dispatch, observers see only the last.
                        frameBitmap.postValue(this)
                    }
                }
            } else {
                frameBitmap.postValue(null)
            }
            // Runs after either branch, so the loading flag clears whether or not a frame bitmap
            // was posted.
            loadingState.postValue(false)
        }
    }
}
