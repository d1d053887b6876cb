/*
 * Loads the images from the media store's external images collection on a background thread and
 * publishes them as LiveData for the UI. loadImages runs fetchImages, which queries the content
 * resolver and maps each cursor row to an Image in readImages. The first completed load registers
 * a content observer that calls loadImages again on any change under the images URI, and onCleared
 * unregisters it.
 */
package picker

import android.app.Application
import android.content.ContentUris
import android.database.ContentObserver
import android.database.Cursor
import android.os.Handler
import android.provider.MediaStore
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import java.util.ArrayList
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PickerViewModel(application: Application) : AndroidViewModel(application) {

    private val _images: MutableLiveData<List<Image>> = MutableLiveData()
    val images: LiveData<List<Image>> = _images

    /**
     * Stays null until the first load completes; the null check in loadImages keeps later reloads
     * from registering a second observer.
     */
    private var observer: ContentObserver? = null

    override fun onCleared() {
        observer?.let {
            getApplication<Application>().contentResolver.unregisterContentObserver(it)
        }
    }

    private suspend fun fetchImages(): List<Image> {
        // Stays an empty list if the query returns a null cursor.
        var images: List<Image> = ArrayList()
        withContext(Dispatchers.IO) {
            val contentResolver = getApplication<Application>().contentResolver
            val cursor: Cursor? = contentResolver
                .query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null)
            cursor?.use {
                images = readImages(it)
            }
        }
        return images
    }

    private fun readImages(cursor: Cursor): List<Image> {
        val images = ArrayList<Image>()

        // Get the required data from the columns
        val dataColumnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
        val idColumnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
        val addedColumnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_ADDED)
        val nameColumnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME)

        // Collect the image information in a list
        while (cursor.moveToNext()) {
            val path = cursor.getString(dataColumnIndex)
            val id = cursor.getLong(idColumnIndex)
            // DATE_ADDED holds seconds since the epoch; Date takes milliseconds.
            val added = Date(cursor.getLong(addedColumnIndex) * 1000)
            val name = cursor.getString(nameColumnIndex) ?: "displayName"
            // The Image URI is built from the row id, so id 42 gives the collection URI with /42
            // appended.
            val uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id)

            val image = Image(id, name, added, uri)
            images.add(image)
        }

        return images
    }

    fun loadImages() {
        viewModelScope.launch {
            // fetchImages suspends on the IO dispatcher, while viewModelScope resumes on the main
            // thread, where setting value is allowed.
            _images.value = fetchImages()

            if (observer == null) {
                // Registers an observer that reloads the images whenever the media store
                // content (or any of its descendants) changes
                val contentResolver = getApplication<Application>().contentResolver
                val changeObserver =
                    ContentChangeObserver({ loadImages() }, Handler())
                contentResolver
                    .registerContentObserver(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        true,
                        changeObserver
                    )
                observer = changeObserver
            }
        }
    }
}
