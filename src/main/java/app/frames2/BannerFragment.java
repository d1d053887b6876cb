/*
 * Shows the popup's banner: a title taken from the fragment arguments, and an image read from
 * adimg.jpg in the app's external pictures folder and scaled to the display. After decoding, the
 * image is sized from the display metrics. In portrait its width is fixed and its height follows
 * the aspect ratio; in landscape the height is fixed and the width follows. If the file cannot be
 * read or decoded, the image view stays empty, and the view with its title is still returned.
 */
package app.frames2;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.caltefen.fitpix.slideshow.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

public class BannerFragment extends Fragment {



    public ImageView bannerImage;
    public TextView titleView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.banner_fragment, container, false);
        bannerImage = v.findViewById(R.id.bannerImg);



        titleView = v.findViewById(R.id.title);

        Bundle args = getArguments();
        // Without arguments the title keeps the layout's text, and a missing key gives an empty
        // title.
        if(args != null) {
            String title = args.getString("titleContent", "");
            titleView.setText(title);
        }

        Bitmap bitmap;
        File file = new File(getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES), "adimg.jpg" );
        try {
            try (FileInputStream input = new FileInputStream(file)) {
                bitmap = BitmapFactory.decodeStream(input);
            }
            DisplayMetrics metrics = new DisplayMetrics();
            Display display = getActivity().getWindowManager().getDefaultDisplay();
            display.getMetrics(metrics);

            // decodeStream returns null for data it cannot decode, so the NullPointerException
            // raised here lands in the generic catch below.
            float ratio = (float) bitmap.getWidth() / (float) bitmap.getHeight();
            int displayWidthPx = metrics.widthPixels;
            int displayHeightPx = metrics.heightPixels;
            int finalHeight;
            int finalWidth;

            //portrait: fit to the display width
            if (((float) (displayWidthPx) / displayHeightPx) < 1.0f) {
                // A display exactly as wide as it is high counts as landscape. Example: a
                // 1080x1920 display at normal density gives 1080 - 54 = 1026 px wide, and an
                // 800x400 image (ratio 2) then becomes 513 px high.
                if (metrics.densityDpi == DisplayMetrics.DENSITY_LOW) {
                    finalWidth = displayWidthPx - (displayWidthPx / 10);
                } else {
                    finalWidth = displayWidthPx - (displayWidthPx / 20);
                }
                finalHeight = (int) (finalWidth / ratio);
            }
            // landscape: fit to the display height
            else {
                // On a 1920x1080 display, low density keeps 11/20 of the height (594 px) and other
                // densities the height minus a twentieth (1026 px), so a ratio-2 image becomes
                // 1188 or 2052 px wide.
                if (metrics.densityDpi == DisplayMetrics.DENSITY_LOW) {
                    finalHeight = displayHeightPx * 11 / 20;
                } else {
                    finalHeight = displayHeightPx - (displayHeightPx / 20);
                }
                finalWidth = (int) (finalHeight * ratio);
            }

            bitmap = Bitmap.createScaledBitmap(bitmap, finalWidth, finalHeight, true);

            bannerImage.setImageBitmap(bitmap);

        }catch (FileNotFoundException e){
            // A missing file only prints the trace; the view is returned with its title and no
            // image.
            e.printStackTrace();
        }catch (Exception e){
            e.printStackTrace();
            Log.d("ERROR", "Error loading image" + e.getMessage());
        }

        return v;
    }
}
