package picker;

@sc.e_2(c = "com.caltefen.lcvideoslideshow.editor.featuresfoto.picker.PickerViewModel", f = "PickerViewModel.kt", l = {56}, m = "queryImages")
public final class QueryImagesContinuation extends sc.c_2 {
    public Object data;
    public Object result;
    public int labelBits;
    public final PickerViewModel owner;

    public QueryImagesContinuation(PickerViewModel owner, qc.d_2<? super QueryImagesContinuation> completion) {
        super((qc.d_2) completion);
        this.owner = owner;
    }

    @Override
    public final Object i(Object result) {
        this.result = result;
        // Setting the top bit marks a resume by Kotlin coroutine convention.
        this.labelBits |= Integer.MIN_VALUE;
        // PickerViewModel's fetchImages is private (its compiled accessor is synthetic), so this
        // copy cannot resume it and completes with nothing.
        return null;
    }
}
