/*
 * One click handler for two screens, chosen by mode at construction. In the movie editor it closes
 * the open feature panel. It logs the pending feature to logcat and Crashlytics and maps it
 * through FeatureIndex.indexes to one of eight cases. Each case compares the view model's applied
 * choice with its preview for filter, effect, frame, transition, duration, ratio, music or
 * background colour, and when they differ pushes the applied choice back into the player. Every
 * case then hides the toolbar and feature container, shows the feature list and clears
 * pendingFeature. In the photo picker it opens the camera when permission is held and otherwise
 * requests it.
 */
package app.slideshow.events;

import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import base.BaseActivity;
import com.caltefen.lcvideoslideshow.activities.MovieActivity;
import com.caltefen.lcvideoslideshow.editor.featuresfoto.picker.PhotoPickerActivity;
import app.core.EffectItem;
import app.core.EnumNames;
import app.core.IntHolder;
import app.core.LutItem;
import app.core.MenuState;
import app.core.MusicTrack;
import app.core.NameValue;
import app.core.NullChecks;
import app.model.RatioItem;
import app.core.TransferItem;
import app.core.ViewUtils;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import enums.SlotProvider;
import movie.MovieData;

/**
 * Mode 0 casts host to MovieActivity and closes the pending feature panel. Any other mode casts it
 * to PhotoPickerActivity and takes a camera photo.
 */
public final class CloseFeatureOrCameraClickListener implements View.OnClickListener {
    public final int mode;
    /**
     * Stored as Object and cast on each click, so a host whose class does not fit mode throws
     * ClassCastException at click time rather than at construction.
     */
    public final Object host; // MovieActivity | PhotoPickerActivity

    /**
     * Takes any BaseActivity; nothing here checks it against mode.
     */
    public CloseFeatureOrCameraClickListener(BaseActivity host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        // Used as a flag by the camera branch only: it becomes 1 when the permission check passes
        // and stays 0 otherwise.
        int permitted = 0;
        switch (mode) {
            case 0: {
                MovieActivity activity = (MovieActivity) host;
                // Throws NullPointerException naming this$0 when the listener was built without a
                // host.
                NullChecks.checkParameterNotNull(activity, "this$0");
                // With no pending feature (0), the click does nothing.
                if (activity.pendingFeature != 0) {
                    // The feature is logged to logcat and to Crashlytics before anything is
                    // applied, so a crash later in this click still shows in the report which
                    // panel was being closed.
                    Log.d("LogApp", "back pressed = " + EnumNames.tabTypeName(activity.pendingFeature));
                    FirebaseCrashlytics.getInstance().log("back pressed = " + EnumNames.tabTypeName(activity.pendingFeature));
                    int feature = activity.pendingFeature;
                    // Maps the pending feature through FeatureIndex.indexes by its ordinal. A
                    // feature of 0 would map to -1, and unmapped values fall to default.
                    switch (feature == 0 ? -1 : MovieActivity.FeatureIndex.indexes[SlotProvider.ordinal(feature)]) {
                        case 1: {
                            // viewModel is a late-set field. If it is still unset,
                            // throwUninitialized throws IllegalStateException naming viewModel,
                            // and the panel stays open because the closing steps below never run.
                            MovieViewModel model = activity.viewModel;
                            if (model == null) {
                                NullChecks.throwUninitialized("viewModel");
                                throw null;
                            }
                            // Each case compares a selected value in the view model with the one
                            // it is checked against. Only a non-null selection that differs is
                            // applied; a null selection changes nothing.
                            LutItem appliedFilter = model.appliedFilter;
                            // With no applied filter, the comparison is skipped entirely and the
                            // click goes straight to closing the panel.
                            if (appliedFilter != null) {
                                // Example: applied name A against preview name B differ, so the
                                // filter is reapplied; A against A leaves the player as it is.
                                String appliedName = appliedFilter.name;
                                LutItem lutItem = model.previewFilter;
                                // The NullPointerException thrown here has a trace starting at
                                // this listener, since NullChecks trims its own frames.
                                NullChecks.checkNotNull(lutItem);
                                // Names are compared with areEqual, so two null names count as
                                // unchanged. previewFilter must be non-null, or checkNotNull
                                // throws.
                                if (!NullChecks.areEqual(appliedName, lutItem.name)) {
                                    // viewModel is read and null-checked again before each use; it
                                    // must stay set for the whole click.
                                    MovieViewModel model2 = activity.viewModel;
                                    if (model2 == null) {
                                        NullChecks.throwUninitialized("viewModel");
                                        throw null;
                                    }
                                    // The applied filter is read afresh through a new viewModel
                                    // read, not reused from above, and checkNotNull still guards
                                    // it.
                                    LutItem filter = model2.appliedFilter;
                                    NullChecks.checkNotNull(filter);
                                    MovieViewModel model3 = activity.viewModel;
                                    if (model3 == null) {
                                        NullChecks.throwUninitialized("viewModel");
                                        throw null;
                                    }
                                    // Only the filter is null-checked; the effect and frame are
                                    // passed as read, so either may be null when applyFilterEffect
                                    // runs.
                                    activity.applyFilterEffect(filter, model3.appliedEffect, model3.appliedFrame);
                                }
                            }
                            break;
                        }
                        case 2: {
                            MovieViewModel model = activity.viewModel;
                            if (model == null) {
                                NullChecks.throwUninitialized("viewModel");
                                throw null;
                            }
                            // Same pattern as case 1, but the comparison uses the applied and
                            // preview effect names.
                            EffectItem appliedEffect = model.appliedEffect;
                            if (appliedEffect != null) {
                                String appliedName = appliedEffect.name;
                                EffectItem effectItem = model.previewEffect;
                                NullChecks.checkNotNull(effectItem);
                                // previewEffect must be non-null. On a name difference, the same
                                // applyFilterEffect call as case 1 runs, with appliedFilter,
                                // appliedEffect and appliedFrame.
                                if (!NullChecks.areEqual(appliedName, effectItem.name)) {
                                    MovieViewModel model2 = activity.viewModel;
                                    if (model2 == null) {
                                        NullChecks.throwUninitialized("viewModel");
                                        throw null;
                                    }
                                    // An effect change still needs a non-null appliedFilter:
                                    // without one, checkNotNull throws and the panel stays open.
                                    LutItem filter = model2.appliedFilter;
                                    NullChecks.checkNotNull(filter);
                                    MovieViewModel model3 = activity.viewModel;
                                    if (model3 == null) {
                                        NullChecks.throwUninitialized("viewModel");
                                        throw null;
                                    }
                                    // The effect reaches the player only as the second argument of
                                    // this shared call.
                                    activity.applyFilterEffect(filter, model3.appliedEffect, model3.appliedFrame);
                                }
                            }
                            break;
                        }
                        case 3: {
                            MovieViewModel model = activity.viewModel;
                            if (model == null) {
                                NullChecks.throwUninitialized("viewModel");
                                throw null;
                            }
                            // Frames are MenuState values compared by name, with the same early
                            // skip when nothing is applied.
                            MenuState appliedFrame = model.appliedFrame;
                            if (appliedFrame != null) {
                                String appliedName = appliedFrame.name;
                                // previewFrame may be null; its name then counts as null. So a
                                // selected frame with a non-null name is applied, and one with a
                                // null name is not.
                                MenuState menuState = model.previewFrame;
                                if (!NullChecks.areEqual(appliedName, menuState != null ? menuState.name : null)) {
                                    MovieViewModel model2 = activity.viewModel;
                                    if (model2 == null) {
                                        NullChecks.throwUninitialized("viewModel");
                                        throw null;
                                    }
                                    // As in case 2, a frame change needs a non-null appliedFilter
                                    // before applyFilterEffect can run.
                                    LutItem filter = model2.appliedFilter;
                                    NullChecks.checkNotNull(filter);
                                    MovieViewModel model3 = activity.viewModel;
                                    if (model3 == null) {
                                        NullChecks.throwUninitialized("viewModel");
                                        throw null;
                                    }
                                    // The frame travels as the third argument, read fresh from the
                                    // view model.
                                    activity.applyFilterEffect(filter, model3.appliedEffect, model3.appliedFrame);
                                }
                            }
                            break;
                        }
                        case 4: {
                            MovieViewModel model = activity.viewModel;
                            if (model == null) {
                                NullChecks.throwUninitialized("viewModel");
                                throw null;
                            }
                            // Transitions are compared by name; no applied transition means no
                            // reload.
                            TransferItem appliedTransfer = model.appliedTransfer;
                            if (appliedTransfer != null) {
                                String appliedName = appliedTransfer.name;
                                TransferItem transferItem = model.previewTransfer;
                                // As with filters and effects, a missing preview here throws and
                                // leaves the panel open.
                                NullChecks.checkNotNull(transferItem);
                                // previewTransfer must be non-null. On a name difference, the
                                // transfer type becomes themeType.
                                if (!NullChecks.areEqual(appliedName, transferItem.name)) {
                                    MovieViewModel model2 = activity.viewModel;
                                    if (model2 == null) {
                                        NullChecks.throwUninitialized("viewModel");
                                        throw null;
                                    }
                                    TransferItem transferItem2 = model2.appliedTransfer;
                                    NullChecks.checkNotNull(transferItem2);
                                    // type is read from the applied transition, not the preview,
                                    // so the reload uses what was applied.
                                    int type = transferItem2.type;
                                    ViewUtils.checkNotNull(type, "viewModel.appliedTransfer!!.type");
                                    // themeType is assigned before loadMovie because loadMovie is
                                    // passed activity.themeType.
                                    activity.themeType = type;
                                    // currentMovie must be set, or checkNotNull throws after
                                    // themeType has already changed.
                                    MovieData movie = activity.currentMovie;
                                    NullChecks.checkNotNull(movie);
                                    // The reload passes the current movie's items unchanged, so
                                    // only the theme input is new.
                                    activity.loadMovie(movie.items, activity.themeType);
                                }
                            }
                            break;
                        }
                        case 5: {
                            MovieViewModel model = activity.viewModel;
                            if (model == null) {
                                NullChecks.throwUninitialized("viewModel");
                                throw null;
                            }
                            // Durations are NameValue pairs compared by their int value alone, so
                            // two entries with different names but equal values count as
                            // unchanged.
                            NameValue appliedDuration = model.appliedDuration;
                            if (appliedDuration != null) {
                                int duration = appliedDuration.value;
                                NameValue nameValue = model.previewDuration;
                                NullChecks.checkNotNull(nameValue);
                                // Plain int comparison: for example, 500 against 700 reloads,
                                // while equal values skip the reload. previewDuration must be
                                // non-null.
                                if (duration != nameValue.value) {
                                    MovieViewModel model2 = activity.viewModel;
                                    if (model2 == null) {
                                        NullChecks.throwUninitialized("viewModel");
                                        throw null;
                                    }
                                    // The value comes from the applied entry, so durationMs ends
                                    // up matching appliedDuration.
                                    NameValue nameValue2 = model2.appliedDuration;
                                    NullChecks.checkNotNull(nameValue2);
                                    // durationMs is updated before the movie is reloaded with its
                                    // current items and themeType.
                                    activity.durationMs = nameValue2.value;
                                    // As in case 4, an unset currentMovie throws after a field is
                                    // already updated, here durationMs.
                                    MovieData movie2 = activity.currentMovie;
                                    NullChecks.checkNotNull(movie2);
                                    // Same reload call as case 4, with the current items and the
                                    // unchanged themeType.
                                    activity.loadMovie(movie2.items, activity.themeType);
                                }
                            }
                            break;
                        }
                        case 6: {
                            MovieViewModel model = activity.viewModel;
                            if (model == null) {
                                NullChecks.throwUninitialized("viewModel");
                                throw null;
                            }
                            // Ratios compare by the int code, e.g. 169 against 11 triggers
                            // applyRatio, while 169 against 169 does not.
                            RatioItem appliedRatio = model.appliedRatio;
                            if (appliedRatio != null) {
                                int ratio = appliedRatio.ratio;
                                RatioItem ratioItem = model.previewRatio;
                                NullChecks.checkNotNull(ratioItem);
                                // Ratios are compared as ints; previewRatio must be non-null. A
                                // difference passes appliedRatio to applyRatio.
                                if (ratio != ratioItem.ratio) {
                                    // applyRatio receives the applied RatioItem itself, read fresh
                                    // from the view model and checked non-null.
                                    MovieViewModel model2 = activity.viewModel;
                                    if (model2 == null) {
                                        NullChecks.throwUninitialized("viewModel");
                                        throw null;
                                    }
                                    RatioItem ratioItem2 = model2.appliedRatio;
                                    NullChecks.checkNotNull(ratioItem2);
                                    // Unlike the transition, duration and colour cases, this one
                                    // does not call loadMovie; the change goes through applyRatio
                                    // alone.
                                    activity.applyRatio(ratioItem2);
                                }
                            }
                            break;
                        }
                        case 7: {
                            MovieViewModel model = activity.viewModel;
                            if (model == null) {
                                NullChecks.throwUninitialized("viewModel");
                                throw null;
                            }
                            // Tracks are compared by uri only; titles and paths play no part.
                            MusicTrack appliedTrack = model.appliedTrack;
                            if (appliedTrack != null) {
                                // With no applied track, the music stays as it is.
                                Uri uri = appliedTrack.uri;
                                MusicTrack musicTrack = model.previewTrack;
                                NullChecks.checkNotNull(musicTrack);
                                // Uris are compared with areEqual, so two null uris count as
                                // unchanged. previewTrack must be non-null.
                                if (!NullChecks.areEqual(uri, musicTrack.uri)) {
                                    MovieViewModel model2 = activity.viewModel;
                                    if (model2 == null) {
                                        NullChecks.throwUninitialized("viewModel");
                                        throw null;
                                    }
                                    MusicTrack musicTrack2 = model2.appliedTrack;
                                    NullChecks.checkNotNull(musicTrack2);
                                    // The uri is taken from the applied track, so the activity
                                    // ends up holding the applied track's uri.
                                    Uri uri2 = musicTrack2.uri;
                                    // The field and setMusicUri both receive the same uri.
                                    activity.musicUri = uri2;
                                    // musicUri is set before setMusicUri runs, so the call sees
                                    // the field already updated.
                                    activity.setMusicUri(uri2);
                                }
                            }
                            break;
                        }
                        case 8: {
                            MovieViewModel model = activity.viewModel;
                            if (model == null) {
                                NullChecks.throwUninitialized("viewModel");
                                throw null;
                            }
                            // The background colour is an IntHolder whose int value is compared,
                            // e.g. 5 against 7 reloads and 5 against 5 does not.
                            IntHolder appliedOption = model.appliedBackColor;
                            if (appliedOption != null) {
                                int value = appliedOption.value;
                                IntHolder intHolder = model.previewBackColor;
                                // A missing preview colour throws here, before any reload, and the
                                // panel stays open.
                                NullChecks.checkNotNull(intHolder);
                                // Int values are compared; previewBackColor must be non-null.
                                if (value != intHolder.value) {
                                    // Only this case writes back into the view model; the other
                                    // cases leave preview values untouched.
                                    MovieViewModel model2 = activity.viewModel;
                                    if (model2 == null) {
                                        NullChecks.throwUninitialized("viewModel");
                                        throw null;
                                    }
                                    // previewBackColor then refers to the same IntHolder as
                                    // appliedBackColor, and the movie is reloaded with the current
                                    // themeType.
                                    model2.previewBackColor = model2.appliedBackColor;
                                    MovieData movie3 = activity.currentMovie;
                                    NullChecks.checkNotNull(movie3);
                                    // The reload reuses the current items and themeType.
                                    // currentMovie must be set, or checkNotNull throws after
                                    // preview and applied already share one holder.
                                    activity.loadMovie(movie3.items, activity.themeType);
                                }
                            }
                            break;
                        }
                        // Unmapped features skip all comparison and go straight to closing the
                        // panel.
                        default:
                            break;
                    }
                    // Runs after every case, including default and unchanged values. The toolbar
                    // is hidden, featureContainer is GONE and the feature list is VISIBLE.
                    activity.setToolbarVisible(false);
                    // These closing steps run only if the case above finished without throwing;
                    // any exception there leaves the toolbar, container, list and pendingFeature
                    // as they were. featureContainer must be set here, or checkNotNull throws
                    // after the toolbar is already hidden.
                    ViewGroup viewGroup = activity.featureContainer;
                    NullChecks.checkNotNull(viewGroup);
                    viewGroup.setVisibility(View.GONE);
                    // featureRecycler, when unset, is reported under the name
                    // recyclerViewFeatures; the list then stays hidden and pendingFeature keeps
                    // its value.
                    ViewGroup viewGroup2 = activity.featureRecycler;
                    if (viewGroup2 == null) {
                        NullChecks.throwUninitialized("recyclerViewFeatures");
                        throw null;
                    }
                    viewGroup2.setVisibility(View.VISIBLE);
                    // Reset last, so the next click does nothing until a feature is pending again.
                    activity.pendingFeature = 0;
                    return;
                }
                // Reached only when no feature was pending, so nothing is logged or closed.
                return;
            }
            default: {
                // Throws ClassCastException if the host is not a PhotoPickerActivity.
                PhotoPickerActivity picker = (PhotoPickerActivity) host;
                NullChecks.checkParameterNotNull(picker, "this$0");
                // The check uses the application context; any result other than
                // PERMISSION_GRANTED, such as PERMISSION_DENIED, leaves permitted at 0.
                if (ContextCompat.checkSelfPermission(picker.getApplicationContext(), "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED) {
                    permitted = 1;
                }
                // permitted was set above from one check, so these two tests always take exactly
                // one branch.
                if (permitted == 0) {
                    // Without permission, this click only requests it, with request code 1.
                    // openCamera runs only when permission is already granted.
                    ActivityCompat.requestPermissions(picker, new String[]{"android.permission.CAMERA"}, 1);
                }
                // The user's answer to the request comes back asynchronously through the
                // activity's onRequestPermissionsResult with request code 1, not through this
                // method.
                if (permitted != 0) {
                    // If openCamera throws, the log call below is skipped and the exception leaves
                    // onClick.
                    picker.openCamera();
                    // The event is logged after openCamera returns.
                    picker.logEvent("gallery_take_photo", null);
                    return;
                }
                return;
            }
        }
    }
}
