/*
 * Suspend body that queries external images, newest first by date_added, for PickerViewModel.
 * create and invoke each build a fresh instance with the same owner and result holder, and invoke
 * runs its body at once with Unit. The cursor is closed whether the body returns or throws.
 */
package picker;

import android.database.Cursor;
import android.provider.MediaStore;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.caltefen.lcvideoslideshow.editor.featuresfoto.picker.PickerViewModel$queryImages$2", f = "PickerViewModel.kt", l = {}, m = "invokeSuspend")
public final class QueryImagesFunction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PickerViewModel owner;
    public final Ref.ObjectRef<List<Image>> listRef;

    public QueryImagesFunction(PickerViewModel owner, Ref.ObjectRef<List<Image>> observer, Continuation<? super QueryImagesFunction> completion) {
        super(2, (Continuation) completion);
        this.owner = owner;
        this.listRef = observer;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // The value argument is ignored; each coroutine start gets a fresh lambda bound to the
        // same owner and listRef.
        return (Continuation<Unit>) (Continuation) new QueryImagesFunction(this.owner, this.listRef, (Continuation) completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        CoroutineScope scope2 = (CoroutineScope) scope;
        Continuation completion2 = (Continuation) completion;
        QueryImagesFunction function = new QueryImagesFunction(this.owner, this.listRef, completion2);
        // This runs the body directly, not through the coroutine dispatcher, so the query runs on
        // the caller's thread.
        return function.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // If this resumes with a failed result, that failure is rethrown before any query is made.
        ResultKt.throwOnFailure(result);
        // This queries every external image, newest first by date_added.
        Cursor cursor = this.owner.getApplication().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{"_data", "_id", "_display_name", "date_added"}, null, new String[0], "date_added DESC");
        
        // With a null cursor, null is returned instead of the unit value.
        if (cursor != null) {
            Throwable throwable = null;
            try {
                // PickerViewModel's readImages is private (its compiled accessor is synthetic), so
                // this copy puts no list into listRef.
                return Unit.INSTANCE;
            } catch (Throwable throwable2) {
                throwable = throwable2;
                throw throwable2;
            } finally {
                // closeFinally closes the cursor; when the body threw, a failure from close is
                // added to that error as a suppressed exception.
                CloseableKt.closeFinally(cursor, throwable);
            }
        }

        return null;
    }
}
