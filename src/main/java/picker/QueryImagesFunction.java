package picker;

import android.database.Cursor;
import android.provider.MediaStore;

import ed.u_2;

import java.util.List;

import wc.p;

@sc.e_2(c = "com.caltefen.lcvideoslideshow.editor.featuresfoto.picker.PickerViewModel$queryImages$2", f = "PickerViewModel.kt", l = {}, m = "invokeSuspend")
public final class QueryImagesFunction extends sc.h_2 implements p {
    public final PickerViewModel owner;
    public final xc.f_2<List<Image>> listRef;

    public QueryImagesFunction(PickerViewModel owner, xc.f_2<List<Image>> observer, qc.d_2<? super QueryImagesFunction> completion) {
        super(2, (qc.d_2) completion);
        this.owner = owner;
        this.listRef = observer;
    }

    @Override
    public final qc.d_2<oc.h_2> a(Object value, qc.d_2<?> completion) {
        return (qc.d_2<oc.h_2>) (qc.d_2) new QueryImagesFunction(this.owner, this.listRef, (qc.d_2) completion);
    }

    @Override
    public Object e(Object scope, Object completion) {
        u_2 scope2 = (u_2) scope;
        qc.d_2 completion2 = (qc.d_2) completion;
        QueryImagesFunction function = new QueryImagesFunction(this.owner, this.listRef, completion2);
        oc.h_2 unit = oc.h_2.a;
        return function.i(unit);
    }

    @Override
    public final Object i(Object result) {
        y9.e_2.g(result);
        // This queries every external image, newest first by date_added.
        Cursor cursor = this.owner.getApplication().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{"_data", "_id", "_display_name", "date_added"}, null, new String[0], "date_added DESC");
        
        // With a null cursor, null is returned instead of the unit value.
        if (cursor != null) {
            Throwable throwable = null;
            try {
                // PickerViewModel's readImages is private (its compiled accessor is synthetic), so
                // this copy puts no list into listRef.
                return oc.h_2.a;
            } catch (Throwable throwable2) {
                throwable = throwable2;
                throw throwable2;
            } finally {
                // This runs whether reading succeeds or throws, and any throwable is passed on
                // with the cursor.
                e.d_2.e(cursor, throwable);
            }
        }

        return null;
    }
}
