package picker;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.caltefen.lcvideoslideshow.editor.featuresfoto.picker.PickerViewModel", f = "PickerViewModel.kt", l = {56}, m = "queryImages")
public final class QueryImagesContinuation extends ContinuationImpl {
    public Object data;
    public Object result;
    public int labelBits;
    public final PickerViewModel owner;

    public QueryImagesContinuation(PickerViewModel owner, Continuation<? super QueryImagesContinuation> completion) {
        super((Continuation) completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the top bit marks a resume by Kotlin coroutine convention.
        this.labelBits |= Integer.MIN_VALUE;
        // PickerViewModel's fetchImages is private (its compiled accessor is synthetic), so this
        // copy cannot resume it and completes with nothing.
        return null;
    }
}
