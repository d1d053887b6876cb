/*
 * Routes several unrelated callback roles through one class: each interface method casts the
 * single stored target to the type its role expects and acts on it. Message merging, value
 * publication under a holder's monitor, JS session creation, native-ad media forwarding and event
 * delivery each take one short path from that cast to a call on the target or the argument. The
 * cipher role instead runs a long fixed sequence of AND, OR, XOR and AND NOT steps over the
 * numbered words of a CipherState. In that sequence later steps read values written by earlier
 * ones, so order carries meaning. Which constructor built the adapter decides which roles can run
 * without a ClassCastException.
 */
package app.ads2;

import android.os.RemoteException;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import common.AdLog;
import adsclient.NativeMediaContent;
import cipher.CipherConfig;

/**
 * Every method below starts by casting the final target field, or its argument, to a concrete
 * type. A call on a role whose target does not match therefore fails with ClassCastException at
 * that cast. No method stores anything in the adapter itself; all effects land on the target, the
 * builder, the view or the receiver passed in.
 */
public class AdCallbackAdapter
implements
    BlockTransform,
    SourceBinder,
    LockHolder,
    MessageFiller,
    SessionDispatcher,
    ContentSetter{
    /**
     * The one object every method works on. It is final and set only by the constructors. Each
     * method casts it to the type its role needs: message update, value holder, session request,
     * ad view, pending event or cipher state.
     */
    public final Object target;

    /**
     * Keeps target exactly as passed, with no check. A null target passes every cast, but onLoaded
     * and onCancelled then throw NullPointerException when they synchronize on it.
     */
    public AdCallbackAdapter(Object target) {
        this.target = target;
    }

    /**
     * Merges the target, read as a MessageUpdate, into the builder's current instance. If the
     * builder reports built, copyOnWrite is called and built is cleared first, so the merge writes
     * into whatever builder.instance refers to after that call. A builder that is not built is
     * merged into directly and stays not built.
     */
    @Override
    public void applyTo(ProtoMessage.Builder builder) {
        MessageUpdate update = (MessageUpdate) target;
        if (builder.built) {
            builder.copyOnWrite();
            // built is cleared after copyOnWrite, so a second applyTo on the same builder goes
            // straight to the merge.
            builder.built = false;
        }
        ProtoMessage.merge(builder.instance, update);
    }

    /**
     * Publishes a loaded value into the target ValueHolder. The store to current and the release
     * of the LoadedValue both happen while the holder's monitor is held. A thread entering a
     * synchronized block on the same holder, such as onCancelled, waits until both steps are done.
     */
    @Override
    public void onLoaded(Object result) {
        LoadedValue loaded = (LoadedValue) result;
        synchronized ((ValueHolder) target) {
            ((ValueHolder) target).current = loaded.value;
            // release runs only after current has taken loaded.value, so the value is read from
            // loaded before it is released.
            loaded.release();
        }
    }

    /**
     * Answers a session request: each call asks the engine's newSession for a session and passes
     * it to the request's callback on the calling thread before returning.
     */
    @Override
    public void onEngineReady(Object engine) {
        JsEngine jsEngine = (JsEngine) engine;
        AdLog.info("Getting a new session for JS Engine.");
        // The target is cast to EngineSessionRequest but used only through the callback field of
        // SessionRequest.
        SessionRequest request = (EngineSessionRequest) target;
        JsSession session = jsEngine.newSession();
        request.callback.onSession(session);
    }

    /**
     * Forwards media content to the view's delegate in two cases only: DelegateMediaContent is
     * passed through, and null is passed on as null. Any other NativeMediaContent is not
     * forwarded; only a warning is logged. A RemoteException from the delegate is logged and not
     * rethrown, so callers never see it.
     */
    @Override
    public void setMediaContent(NativeMediaContent content) {
        UnifiedNativeAdView view = (UnifiedNativeAdView) target;
        try {
            // null fails instanceof, so null content skips this branch and reaches the explicit
            // null case below.
            if (content instanceof DelegateMediaContent) {
                NativeAdViewDelegate delegate = view.delegate;
                delegate.setMediaContent(content);
            } else if (content == null) {
                view.delegate.setMediaContent(null);
            } else {
                AdLog.warn("Use MediaContent provided by UnifiedNativeAd.getMediaContent");
            }
        } catch (RemoteException e) {
            AdLog.error("Unable to call setMediaContent on delegate", e);
        }
    }

    /**
     * Blocks while any other thread is inside a synchronized block on the same ValueHolder, such
     * as onLoaded, and returns once it can enter.
     */
    @Override
    public void onCancelled() {
        // Only takes and releases the holder's lock.
        synchronized ((ValueHolder) target) {
        }
    }

    /**
     * Delivers the target PendingEvent to the receiver passed in. The event's source is cast to
     * EventSource and the receiver to EventReceiver at call time, so a receiver of another type
     * fails there with ClassCastException.
     */
    @Override
    public void deliver(Object receiver) {
        PendingEvent event = (PendingEvent) target;
        ((EventReceiver) receiver).onEvent((EventSource) event.source, event.payload);
    }

    /**
     * Binds this adapter to the CipherState that transformBlocks mutates in place.
     */
    public AdCallbackAdapter(CipherState cipherState, CipherConfig config) {
        target = cipherState;
    }

    /**
     * Uses a new one-element int array as the target; Java zero-fills it.
     */
    public AdCallbackAdapter() {
        target = new int[1];
    }

    // Mixes the state words in place; the byte arrays are not read.
    @Override
    public void transformBlocks(final byte[] in, final byte[] out) {
        // Every step is a plain assignment to one field of cipherState, so the sequence depends on
        // order: each line reads whatever its operands hold at that moment, including values
        // written a few steps earlier. Steps whose right side names the target word combine with
        // its previous contents; the rest overwrite it as scratch. Nothing is reset on entry, and
        // word67 is read before it is written, so a second call starts from the words the first
        // call left behind.
        final CipherState cipherState = (CipherState) target;
        // word67 becomes (((word67 AND NOT word34) XOR word139) OR word105) XOR word69, one
        // operator per step. Example with low four bits word67=1100, word34=1010, word139=0011,
        // word105=1000, word69=0101: 1100 AND 0101 is 0100, XOR 0011 is 0111, OR 1000 is 1111, and
        // XOR 0101 gives 1010.
        cipherState.word67 = cipherState.word67 & ~cipherState.word34;
        cipherState.word67 = cipherState.word139 ^ cipherState.word67;
        cipherState.word67 = cipherState.word105 | cipherState.word67;
        cipherState.word67 = cipherState.word69 ^ cipherState.word67;
        // The new word67 is XORed into word64, and that result into word45, so both keep their
        // earlier contents combined with the fresh term. Moving these two steps above the word67
        // chain would fold in its old value instead.
        cipherState.word64 = cipherState.word67 ^ cipherState.word64;
        cipherState.word45 = cipherState.word64 ^ cipherState.word45;
        // word114 follows the same four-step shape, with OR word2 first and OR word34 third.
        // word2, word34, word94 and word152 still hold their entry values here, since each is
        // first assigned further down.
        cipherState.word114 = cipherState.word2 | cipherState.word114;
        cipherState.word114 = cipherState.word94 ^ cipherState.word114;
        cipherState.word114 = cipherState.word114 | cipherState.word34;
        cipherState.word114 = cipherState.word152 ^ cipherState.word114;
        // word96 is mixed with the new word114, masked by word10, XORed with word141 and folded
        // into word43. word10 and word141 are read here before their own first assignments below.
        cipherState.word96 = cipherState.word114 ^ cipherState.word96;
        cipherState.word96 = cipherState.word10 & cipherState.word96;
        cipherState.word96 = cipherState.word141 ^ cipherState.word96;
        cipherState.word43 = cipherState.word96 ^ cipherState.word43;
        // word78 briefly holds word116 XOR word78 only to update word30. It is then overwritten
        // with word30 AND word0, so every later read of word78 sees that masked value.
        cipherState.word78 = cipherState.word116 ^ cipherState.word78;
        cipherState.word30 = cipherState.word78 ^ cipherState.word30;
        cipherState.word78 = cipherState.word30 & cipherState.word0;
        // From here word116, word96, word141, word114, word152, word94 and word64 are reused as
        // scratch built from word62, word54, word0 and the new word78. word96 and word141 both
        // start as word62 AND word78, and word141 is then narrowed to word54 AND NOT that.
        cipherState.word116 = cipherState.word62 & ~cipherState.word78;
        cipherState.word96 = cipherState.word62 & cipherState.word78;
        cipherState.word141 = cipherState.word62 & cipherState.word78;
        cipherState.word141 = cipherState.word54 & ~cipherState.word141;
        cipherState.word114 = cipherState.word54 & cipherState.word78;
        // word152 = word0 AND NOT word78. The three following reads of word62 AND NOT word152 all
        // see this same value, which is why word152 itself takes that expression only after them.
        // Example: word0=1010 and word78=0010 give word152=1000, and with word62=1100 each read
        // gives 0100.
        cipherState.word152 = cipherState.word0 & ~cipherState.word78;
        cipherState.word94 = cipherState.word62 & ~cipherState.word152;
        cipherState.word64 = cipherState.word62 & ~cipherState.word152;
        cipherState.word64 = cipherState.word30 ^ cipherState.word64;
        cipherState.word67 = cipherState.word62 & ~cipherState.word152;
        cipherState.word67 = cipherState.word78 ^ cipherState.word67;
        cipherState.word67 = cipherState.word67 | cipherState.word54;
        cipherState.word152 = cipherState.word62 & ~cipherState.word152;
        // word69 here is a short-lived term, (word30 OR word160) XOR word163 XOR word38, that only
        // seeds word139. It is overwritten two steps later with a word160 and word59 mix masked by
        // word38.
        cipherState.word69 = cipherState.word30 | cipherState.word160;
        cipherState.word69 = cipherState.word163 ^ cipherState.word69;
        cipherState.word69 = cipherState.word69 ^ cipherState.word38;
        // word139 = ((word108 AND NOT word30) AND word38 XOR word163) AND NOT word6, then XOR the
        // word69 term. Where a word6 bit is set, the masked part is cleared and that bit of
        // word139 is simply word69's.
        cipherState.word139 = cipherState.word108 & ~cipherState.word30;
        cipherState.word139 = cipherState.word139 & cipherState.word38;
        cipherState.word139 = cipherState.word163 ^ cipherState.word139;
        cipherState.word139 = cipherState.word139 & ~cipherState.word6;
        cipherState.word139 = cipherState.word69 ^ cipherState.word139;
        cipherState.word69 = cipherState.word160 & ~cipherState.word30;
        cipherState.word69 = cipherState.word59 ^ cipherState.word69;
        cipherState.word69 = cipherState.word69 & cipherState.word38;
        // word97 = word30 OR word0 is scratch. It is read for word87, word111, word162 and
        // word116, then overwritten with word116 XOR word54, and again a little later with word30
        // XOR word0.
        cipherState.word97 = cipherState.word30 | cipherState.word0;
        cipherState.word87 = cipherState.word62 & ~cipherState.word97;
        cipherState.word87 = cipherState.word97 ^ cipherState.word87;
        cipherState.word87 = cipherState.word54 & ~cipherState.word87;
        cipherState.word111 = cipherState.word62 & cipherState.word97;
        cipherState.word111 = cipherState.word30 ^ cipherState.word111;
        cipherState.word114 = cipherState.word111 ^ cipherState.word114;
        cipherState.word114 = cipherState.word38 | cipherState.word114;
        cipherState.word111 = cipherState.word54 & cipherState.word111;
        cipherState.word162 = cipherState.word97 | cipherState.word54;
        cipherState.word116 = cipherState.word97 ^ cipherState.word116;
        cipherState.word97 = cipherState.word116 ^ cipherState.word54;
        // word18 = word30 AND NOT word0 is shared by word152, word130, word96 and word116. It is
        // then narrowed to word62 AND word18 and finally rebuilt as (word30 XOR word0) XOR that
        // narrowed value.
        cipherState.word18 = cipherState.word30 & ~cipherState.word0;
        cipherState.word152 = cipherState.word18 ^ cipherState.word152;
        cipherState.word152 = cipherState.word152 & ~cipherState.word54;
        cipherState.word152 = cipherState.word153 ^ cipherState.word152;
        cipherState.word130 = cipherState.word18 ^ cipherState.word62;
        cipherState.word111 = cipherState.word130 ^ cipherState.word111;
        cipherState.word130 = cipherState.word18 & ~cipherState.word54;
        cipherState.word130 = cipherState.word116 ^ cipherState.word130;
        cipherState.word130 = cipherState.word38 | cipherState.word130;
        cipherState.word96 = cipherState.word18 ^ cipherState.word96;
        cipherState.word116 = cipherState.word62 & cipherState.word18;
        cipherState.word116 = cipherState.word78 ^ cipherState.word116;
        cipherState.word116 = cipherState.word54 & ~cipherState.word116;
        cipherState.word116 = cipherState.word96 ^ cipherState.word116;
        cipherState.word116 = cipherState.word116 & ~cipherState.word38;
        cipherState.word116 = cipherState.word97 ^ cipherState.word116;
        cipherState.word18 = cipherState.word62 & cipherState.word18;
        cipherState.word97 = cipherState.word30 ^ cipherState.word0;
        cipherState.word18 = cipherState.word97 ^ cipherState.word18;
        cipherState.word67 = cipherState.word18 ^ cipherState.word67;
        cipherState.word67 = cipherState.word67 & ~cipherState.word38;
        cipherState.word96 = cipherState.word62 & cipherState.word97;
        cipherState.word96 = cipherState.word78 ^ cipherState.word96;
        cipherState.word99 = cipherState.word62 & ~cipherState.word97;
        cipherState.word99 = cipherState.word78 ^ cipherState.word99;
        // These six steps leave word78 equal to a bitwise select, word6 ? word30 : (word60 AND
        // word30 AND word38). (word60 AND NOT word30) XOR word60 is word60 AND word30, and XORing
        // word30 in before and after the AND NOT word6 restores word30 wherever word6 is set.
        // word14 AND NOT that result then becomes word78.
        cipherState.word78 = cipherState.word60 & ~cipherState.word30;
        cipherState.word78 = cipherState.word60 ^ cipherState.word78;
        cipherState.word78 = cipherState.word78 & cipherState.word38;
        cipherState.word78 = cipherState.word30 ^ cipherState.word78;
        cipherState.word78 = cipherState.word78 & ~cipherState.word6;
        cipherState.word78 = cipherState.word30 ^ cipherState.word78;
        cipherState.word78 = cipherState.word14 & ~cipherState.word78;
        // word147 = word0 AND NOT word30 is the counterpart of the word30 AND NOT word0 term that
        // started word18. The word144, word99, word66 and word94 steps read it before word147 is
        // reused.
        cipherState.word147 = cipherState.word0 & ~cipherState.word30;
        cipherState.word144 = cipherState.word62 & cipherState.word147;
        cipherState.word66 = cipherState.word54 & ~cipherState.word144;
        cipherState.word66 = cipherState.word64 ^ cipherState.word66;
        cipherState.word66 = cipherState.word38 | cipherState.word66;
        cipherState.word66 = cipherState.word111 ^ cipherState.word66;
        cipherState.word144 = cipherState.word54 & cipherState.word144;
        cipherState.word144 = cipherState.word99 ^ cipherState.word144;
        cipherState.word99 = cipherState.word62 & cipherState.word147;
        cipherState.word99 = cipherState.word97 ^ cipherState.word99;
        cipherState.word141 = cipherState.word99 ^ cipherState.word141;
        cipherState.word141 = cipherState.word38 | cipherState.word141;
        // word99 held word62 AND word147 two steps earlier but was then XORed with word97, so the
        // AND is recomputed here. XOR with word147 turns it into word147 AND NOT word62.
        cipherState.word99 = cipherState.word62 & cipherState.word147;
        cipherState.word99 = cipherState.word147 ^ cipherState.word99;
        cipherState.word99 = cipherState.word54 & cipherState.word99;
        cipherState.word99 = cipherState.word18 ^ cipherState.word99;
        // word130 joins word99 to its earlier term, is masked by word46, XORed with word66 and
        // folded into word121. The next three steps read the new word121: word161 ORs it in,
        // word76 clears its bits, and word130 becomes word121 OR word157.
        cipherState.word130 = cipherState.word99 ^ cipherState.word130;
        cipherState.word130 = cipherState.word46 & cipherState.word130;
        cipherState.word130 = cipherState.word66 ^ cipherState.word130;
        cipherState.word121 = cipherState.word130 ^ cipherState.word121;
        cipherState.word161 = cipherState.word121 | cipherState.word161;
        cipherState.word76 = cipherState.word76 & ~cipherState.word121;
        cipherState.word130 = cipherState.word121 | cipherState.word157;
        // word66 is rebuilt from word54 AND word147 and from word153, which still holds its entry
        // value. It is masked by word38 and word46 and XORed with word116 before being folded into
        // word9.
        cipherState.word66 = cipherState.word54 & cipherState.word147;
        cipherState.word66 = cipherState.word153 ^ cipherState.word66;
        cipherState.word66 = cipherState.word66 & ~cipherState.word38;
        cipherState.word66 = cipherState.word144 ^ cipherState.word66;
        cipherState.word66 = cipherState.word46 & ~cipherState.word66;
        cipherState.word66 = cipherState.word116 ^ cipherState.word66;
        // word9 absorbs the word66 result. The steps that follow split the new word9 against
        // word134, word115 and word89, and word66, word116, word144, word153 and word99 are reused
        // as scratch for that.
        cipherState.word9 = cipherState.word66 ^ cipherState.word9;
        // word66 = word9 AND word134 and, a few steps on, word66 = word9 AND NOT word134 split the
        // new word9 by word134, and word115 and word89 then mask each half. Example: word9=1100
        // and word134=1010 give 1000 and then 0100.
        cipherState.word66 = cipherState.word9 & cipherState.word134;
        cipherState.word116 = cipherState.word66 & ~cipherState.word115;
        cipherState.word144 = cipherState.word66 & ~cipherState.word115;
        cipherState.word137 = cipherState.word66 ^ cipherState.word137;
        cipherState.word66 = cipherState.word9 & ~cipherState.word134;
        cipherState.word153 = cipherState.word66 & ~cipherState.word115;
        cipherState.word153 = cipherState.word66 ^ cipherState.word153;
        cipherState.word99 = cipherState.word66 ^ cipherState.word115;
        cipherState.word18 = cipherState.word89 & ~cipherState.word99;
        cipherState.word97 = cipherState.word89 & cipherState.word99;
        cipherState.word97 = cipherState.word137 ^ cipherState.word97;
        cipherState.word66 = cipherState.word66 & cipherState.word89;
        cipherState.word66 = cipherState.word153 ^ cipherState.word66;
        cipherState.word153 = cipherState.word134 ^ cipherState.word9;
        cipherState.word137 = cipherState.word153 & ~cipherState.word89;
        cipherState.word151 = cipherState.word153 ^ cipherState.word151;
        cipherState.word111 = cipherState.word89 & cipherState.word151;
        cipherState.word64 = cipherState.word89 & ~cipherState.word151;
        cipherState.word64 = cipherState.word9 ^ cipherState.word64;
        // word74 = word134 OR word9 makes word124 = word74 AND NOT word9, which equals word134 AND
        // NOT word9. Example: word134=0110 and word9=0011 give word74=0111 and word124=0100.
        cipherState.word74 = cipherState.word134 | cipherState.word9;
        cipherState.word124 = cipherState.word74 & ~cipherState.word9;
        cipherState.word143 = cipherState.word89 | cipherState.word124;
        cipherState.word143 = cipherState.word99 ^ cipherState.word143;
        // word164 folds in word124 and is masked by word89 twice: once into word124, which then
        // XORs word9, and once into itself. The first AND must read word164 before the second
        // overwrites it.
        cipherState.word164 = cipherState.word124 ^ cipherState.word164;
        cipherState.word124 = cipherState.word164 & cipherState.word89;
        cipherState.word124 = cipherState.word9 ^ cipherState.word124;
        cipherState.word164 = cipherState.word164 & cipherState.word89;
        cipherState.word116 = cipherState.word74 ^ cipherState.word116;
        cipherState.word164 = cipherState.word116 ^ cipherState.word164;
        cipherState.word86 = cipherState.word74 ^ cipherState.word86;
        cipherState.word86 = cipherState.word86 & ~cipherState.word89;
        cipherState.word116 = cipherState.word9 & ~cipherState.word115;
        cipherState.word116 = cipherState.word134 ^ cipherState.word116;
        cipherState.word116 = cipherState.word116 & ~cipherState.word89;
        cipherState.word116 = cipherState.word151 ^ cipherState.word116;
        // word151 restarts as word134 AND NOT word9, the value word124 first took above. It feeds
        // word144, word18, word111 and word137, and is then reset to word153 XOR (word89 OR (word9
        // XOR word115)).
        cipherState.word151 = cipherState.word134 & ~cipherState.word9;
        cipherState.word144 = cipherState.word151 ^ cipherState.word144;
        cipherState.word18 = cipherState.word144 ^ cipherState.word18;
        cipherState.word144 = cipherState.word151 & ~cipherState.word115;
        cipherState.word144 = cipherState.word74 ^ cipherState.word144;
        cipherState.word111 = cipherState.word144 ^ cipherState.word111;
        cipherState.word137 = cipherState.word144 ^ cipherState.word137;
        cipherState.word151 = cipherState.word151 & ~cipherState.word115;
        cipherState.word151 = cipherState.word9 ^ cipherState.word151;
        cipherState.word158 = cipherState.word151 ^ cipherState.word158;
        cipherState.word151 = cipherState.word9 ^ cipherState.word115;
        cipherState.word151 = cipherState.word89 | cipherState.word151;
        cipherState.word151 = cipherState.word153 ^ cipherState.word151;
        // word94 still holds word62 AND NOT word152 from the early block. It is combined with
        // word147 and word54 and folded into word67 before word94 is reused.
        cipherState.word94 = cipherState.word147 ^ cipherState.word94;
        cipherState.word94 = cipherState.word54 & cipherState.word94;
        cipherState.word94 = cipherState.word96 ^ cipherState.word94;
        cipherState.word67 = cipherState.word94 ^ cipherState.word67;
        // These three steps make word94 a bitwise select, word38 ? word126 : word30. Where a
        // word38 bit is set, the XOR with word126 is masked away and XORing word126 back gives
        // word126; elsewhere word126 cancels and word30 remains. Example: word38=1100,
        // word126=1010, word30=0110 give 1100 AND 0011 = 0000, then XOR 1010 = 1010.
        cipherState.word94 = cipherState.word126 ^ cipherState.word30;
        cipherState.word94 = cipherState.word94 & ~cipherState.word38;
        cipherState.word94 = cipherState.word126 ^ cipherState.word94;
        cipherState.word94 = cipherState.word6 | cipherState.word94;
        // word126 = word60 AND NOT word30 feeds word65 and word96. word96 then collects word38,
        // word163, word6, word14 and word139 into the value the rest of this section is built on.
        cipherState.word126 = cipherState.word60 & ~cipherState.word30;
        cipherState.word65 = cipherState.word126 ^ cipherState.word65;
        cipherState.word65 = cipherState.word6 | cipherState.word65;
        cipherState.word96 = cipherState.word126 & cipherState.word38;
        cipherState.word96 = cipherState.word163 ^ cipherState.word96;
        cipherState.word96 = cipherState.word6 | cipherState.word96;
        cipherState.word96 = cipherState.word126 ^ cipherState.word96;
        cipherState.word96 = cipherState.word14 & cipherState.word96;
        cipherState.word96 = cipherState.word139 ^ cipherState.word96;
        // word33 is read with its entry value here. Its first assignment comes later, in the
        // word12 section.
        cipherState.word96 = cipherState.word96 ^ cipherState.word33;
        // word164 and word158 are masked or ORed by the finished word96 before the word41 split.
        // word164 then takes in word137 from the word9 section.
        cipherState.word164 = cipherState.word164 & ~cipherState.word96;
        cipherState.word164 = cipherState.word137 ^ cipherState.word164;
        // From the new word96 and word41, four masks are built and each is split by word57 and
        // word3: word96 AND NOT word41, word41 OR word96, word96 AND word41, and word41 XOR
        // word96. Example: word96=1100 and word41=1010 give 0100, 1110, 1000 and 0110.
        cipherState.word137 = cipherState.word96 & ~cipherState.word41;
        cipherState.word139 = cipherState.word57 & cipherState.word137;
        cipherState.word137 = cipherState.word137 ^ cipherState.word57;
        cipherState.word13 = cipherState.word137 ^ cipherState.word13;
        cipherState.word158 = cipherState.word158 | cipherState.word96;
        cipherState.word137 = cipherState.word41 | cipherState.word96;
        cipherState.word126 = cipherState.word57 & ~cipherState.word137;
        cipherState.word126 = cipherState.word96 ^ cipherState.word126;
        cipherState.word126 = cipherState.word126 & cipherState.word3;
        cipherState.word163 = cipherState.word57 & cipherState.word137;
        cipherState.word147 = cipherState.word57 & ~cipherState.word137;
        cipherState.word153 = cipherState.word3 & ~cipherState.word147;
        cipherState.word153 = cipherState.word128 ^ cipherState.word153;
        // word128 = (word41 OR word96) AND NOT word96, which is word41 AND NOT word96. word128's
        // previous value was already consumed by word153 one step before.
        cipherState.word128 = cipherState.word137 & ~cipherState.word96;
        cipherState.word144 = cipherState.word137 ^ cipherState.word57;
        cipherState.word74 = cipherState.word3 | cipherState.word144;
        cipherState.word131 = cipherState.word137 ^ cipherState.word131;
        cipherState.word126 = cipherState.word131 ^ cipherState.word126;
        cipherState.word131 = cipherState.word96 & cipherState.word41;
        cipherState.word99 = cipherState.word3 | cipherState.word131;
        cipherState.word100 = cipherState.word131 ^ cipherState.word57;
        cipherState.word100 = cipherState.word100 ^ cipherState.word3;
        // word138 = word96 AND NOT word131, with word131 = word96 AND word41, reduces to word96
        // AND NOT word41, the first of the four masks. It seeds word139, word72 and word150.
        cipherState.word138 = cipherState.word96 & ~cipherState.word131;
        cipherState.word139 = cipherState.word138 ^ cipherState.word139;
        cipherState.word72 = cipherState.word138 ^ cipherState.word72;
        cipherState.word72 = cipherState.word3 | cipherState.word72;
        cipherState.word72 = cipherState.word57 ^ cipherState.word72;
        cipherState.word150 = cipherState.word138 ^ cipherState.word150;
        cipherState.word138 = cipherState.word3 & ~cipherState.word150;
        // word106 = word41 XOR word96 is the last mask. word163, word155, word150 and word106
        // itself are derived from it with word57 and word3, so word106 is overwritten only after
        // those reads.
        cipherState.word106 = cipherState.word41 ^ cipherState.word96;
        cipherState.word163 = cipherState.word106 ^ cipherState.word163;
        cipherState.word163 = cipherState.word3 | cipherState.word163;
        cipherState.word155 = cipherState.word57 & cipherState.word106;
        cipherState.word155 = cipherState.word131 ^ cipherState.word155;
        cipherState.word155 = cipherState.word155 & ~cipherState.word3;
        cipherState.word155 = cipherState.word150 ^ cipherState.word155;
        cipherState.word150 = cipherState.word57 & cipherState.word106;
        cipherState.word150 = cipherState.word128 ^ cipherState.word150;
        cipherState.word150 = cipherState.word3 & ~cipherState.word150;
        cipherState.word106 = cipherState.word57 & ~cipherState.word106;
        cipherState.word106 = cipherState.word137 ^ cipherState.word106;
        cipherState.word106 = cipherState.word3 | cipherState.word106;
        cipherState.word106 = cipherState.word147 ^ cipherState.word106;
        // word79 and word127 fold in word96 directly. word124, word18, word64, word111 and word86
        // each combine their earlier term with word96, by AND NOT or OR, and then XOR in a second
        // term.
        cipherState.word79 = cipherState.word96 ^ cipherState.word79;
        cipherState.word163 = cipherState.word79 ^ cipherState.word163;
        cipherState.word127 = cipherState.word79 ^ cipherState.word127;
        cipherState.word124 = cipherState.word96 | cipherState.word124;
        cipherState.word124 = cipherState.word66 ^ cipherState.word124;
        cipherState.word66 = cipherState.word3 & ~cipherState.word96;
        cipherState.word66 = cipherState.word139 ^ cipherState.word66;
        cipherState.word18 = cipherState.word18 & ~cipherState.word96;
        cipherState.word18 = cipherState.word97 ^ cipherState.word18;
        cipherState.word64 = cipherState.word64 & ~cipherState.word96;
        cipherState.word64 = cipherState.word151 ^ cipherState.word64;
        cipherState.word151 = cipherState.word57 & ~cipherState.word96;
        cipherState.word151 = cipherState.word96 ^ cipherState.word151;
        cipherState.word150 = cipherState.word151 ^ cipherState.word150;
        cipherState.word151 = cipherState.word3 | cipherState.word151;
        cipherState.word111 = cipherState.word111 & ~cipherState.word96;
        cipherState.word111 = cipherState.word116 ^ cipherState.word111;
        cipherState.word86 = cipherState.word96 | cipherState.word86;
        cipherState.word86 = cipherState.word143 ^ cipherState.word86;
        // word143 and word75 are reset from word75, word59, word108 and word160 against word30.
        // word71 folds in the first word143, and word59 is overwritten with word143 AND word38.
        cipherState.word143 = cipherState.word75 & ~cipherState.word30;
        cipherState.word143 = cipherState.word59 ^ cipherState.word143;
        cipherState.word59 = cipherState.word143 & cipherState.word38;
        cipherState.word71 = cipherState.word143 ^ cipherState.word71;
        cipherState.word143 = cipherState.word108 & ~cipherState.word30;
        cipherState.word143 = cipherState.word160 ^ cipherState.word143;
        cipherState.word59 = cipherState.word143 ^ cipherState.word59;
        cipherState.word59 = cipherState.word6 | cipherState.word59;
        cipherState.word75 = cipherState.word75 & ~cipherState.word30;
        cipherState.word75 = cipherState.word108 ^ cipherState.word75;
        cipherState.word75 = cipherState.word75 & cipherState.word38;
        // word160 = word30 XOR word62 feeds both word162 and word87. Those feed word141 and then
        // the word114 chain that ends by folding into word11.
        cipherState.word160 = cipherState.word30 ^ cipherState.word62;
        cipherState.word162 = cipherState.word160 ^ cipherState.word162;
        cipherState.word141 = cipherState.word162 ^ cipherState.word141;
        cipherState.word87 = cipherState.word160 ^ cipherState.word87;
        cipherState.word114 = cipherState.word87 ^ cipherState.word114;
        cipherState.word114 = cipherState.word46 & ~cipherState.word114;
        cipherState.word114 = cipherState.word67 ^ cipherState.word114;
        cipherState.word11 = cipherState.word114 ^ cipherState.word11;
        cipherState.word114 = cipherState.word30 | cipherState.word60;
        cipherState.word114 = cipherState.word92 ^ cipherState.word114;
        cipherState.word69 = cipherState.word114 ^ cipherState.word69;
        cipherState.word75 = cipherState.word114 ^ cipherState.word75;
        cipherState.word59 = cipherState.word75 ^ cipherState.word59;
        // word30 OR word60 is computed again for word75 because word114, which held it, was XORed
        // in between. word75 then adds word22 (still its entry value), word38, word6, word69 and
        // word14.
        cipherState.word75 = cipherState.word30 | cipherState.word60;
        cipherState.word75 = cipherState.word22 ^ cipherState.word75;
        cipherState.word75 = cipherState.word75 & ~cipherState.word38;
        cipherState.word75 = cipherState.word6 | cipherState.word75;
        cipherState.word75 = cipherState.word69 ^ cipherState.word75;
        cipherState.word75 = cipherState.word14 & ~cipherState.word75;
        // word69 = ((word30 OR word108) AND word38) XOR word143. It reaches word29 through word94
        // and word78, and the updated word29 seeds the steps that follow.
        cipherState.word69 = cipherState.word30 | cipherState.word108;
        cipherState.word69 = cipherState.word38 & cipherState.word69;
        cipherState.word69 = cipherState.word143 ^ cipherState.word69;
        cipherState.word94 = cipherState.word69 ^ cipherState.word94;
        cipherState.word78 = cipherState.word94 ^ cipherState.word78;
        cipherState.word29 = cipherState.word78 ^ cipherState.word29;
        // word78 = word45 XOR word29 is kept for the word53 section much further down, where it is
        // combined with word53, word145 and word110.
        cipherState.word78 = cipherState.word45 ^ cipherState.word29;
        cipherState.word95 = cipherState.word29 | cipherState.word95;
        cipherState.word95 = cipherState.word73 ^ cipherState.word95;
        // word73 and word95 take the two one-sided differences of word95 and word121, word95 AND
        // NOT word121 and word121 AND NOT word95. word95 must be read into word73 before it is
        // overwritten.
        cipherState.word73 = cipherState.word95 & ~cipherState.word121;
        cipherState.word95 = cipherState.word121 & ~cipherState.word95;
        cipherState.word113 = cipherState.word113 & ~cipherState.word29;
        cipherState.word113 = cipherState.word110 ^ cipherState.word113;
        cipherState.word73 = cipherState.word113 ^ cipherState.word73;
        // word34 is XOR-updated here for the first time. Every earlier read of word34 saw its
        // entry value, and every later one sees this result.
        cipherState.word34 = cipherState.word73 ^ cipherState.word34;
        cipherState.word95 = cipherState.word113 ^ cipherState.word95;
        cipherState.word149 = cipherState.word95 ^ cipherState.word149;
        cipherState.word145 = cipherState.word145 & ~cipherState.word29;
        cipherState.word145 = cipherState.word85 ^ cipherState.word145;
        // word145 is split the same way: word85 takes word145 AND NOT word121, and word145 becomes
        // word121 AND NOT its old value. Both read the value built from word85's entry value.
        cipherState.word85 = cipherState.word145 & ~cipherState.word121;
        cipherState.word145 = cipherState.word121 & ~cipherState.word145;
        cipherState.word95 = cipherState.word45 & ~cipherState.word29;
        cipherState.word113 = cipherState.word95 & ~cipherState.word37;
        cipherState.word73 = cipherState.word95 & ~cipherState.word37;
        cipherState.word110 = cipherState.word45 & cipherState.word29;
        // word94 = word29 AND NOT (word45 AND word29) reduces to word29 AND NOT word45. word143 =
        // (word29 OR word45) AND NOT word29 reduces to word45 AND NOT word29, the value word95
        // holds. Example: word29=1100 and word45=1010 give word110=1000, word94=0100 and
        // word143=0010.
        cipherState.word94 = cipherState.word29 & ~cipherState.word110;
        cipherState.word69 = cipherState.word37 | cipherState.word94;
        cipherState.word143 = cipherState.word29 | cipherState.word45;
        cipherState.word143 = cipherState.word143 & ~cipherState.word29;
        cipherState.word107 = cipherState.word29 | cipherState.word107;
        cipherState.word107 = cipherState.word120 ^ cipherState.word107;
        cipherState.word85 = cipherState.word107 ^ cipherState.word85;
        // word62 is XOR-updated here; every earlier step read its entry value.
        cipherState.word62 = cipherState.word85 ^ cipherState.word62;
        cipherState.word145 = cipherState.word107 ^ cipherState.word145;
        cipherState.word52 = cipherState.word145 ^ cipherState.word52;
        cipherState.word145 = cipherState.word29 & ~cipherState.word45;
        cipherState.word122 = cipherState.word30 ^ cipherState.word122;
        cipherState.word68 = cipherState.word122 ^ cipherState.word68;
        cipherState.word68 = cipherState.word68 & ~cipherState.word38;
        cipherState.word68 = cipherState.word152 ^ cipherState.word68;
        cipherState.word68 = cipherState.word46 & cipherState.word68;
        cipherState.word68 = cipherState.word141 ^ cipherState.word68;
        // word61 is updated from the word68 chain and then drives a block against word15, word23
        // and word31. word68 is immediately reused as word31 OR word61.
        cipherState.word61 = cipherState.word68 ^ cipherState.word61;
        cipherState.word68 = cipherState.word31 | cipherState.word61;
        // word15 AND NOT word61 is written into word141, word152, word162, word140 and word139,
        // and word15 AND word61 into word122, word160 and word107. Each copy is then narrowed or
        // XORed in its own way.
        cipherState.word141 = cipherState.word15 & ~cipherState.word61;
        cipherState.word152 = cipherState.word15 & ~cipherState.word61;
        cipherState.word122 = cipherState.word15 & cipherState.word61;
        cipherState.word122 = cipherState.word31 & ~cipherState.word122;
        cipherState.word133 = cipherState.word61 ^ cipherState.word133;
        // word120 = word61 AND NOT (word61 AND NOT word23), which is word61 AND word23, the value
        // word67 gets a few steps on. Example: word61=1100 and word23=1010 give word107=0100 and
        // word120=1000.
        cipherState.word107 = cipherState.word61 & ~cipherState.word23;
        cipherState.word85 = cipherState.word15 & cipherState.word107;
        cipherState.word120 = cipherState.word61 & ~cipherState.word107;
        cipherState.word114 = cipherState.word31 & ~cipherState.word120;
        cipherState.word92 = cipherState.word15 & ~cipherState.word107;
        cipherState.word92 = cipherState.word107 ^ cipherState.word92;
        cipherState.word67 = cipherState.word61 & cipherState.word23;
        cipherState.word87 = cipherState.word67 ^ cipherState.word15;
        cipherState.word68 = cipherState.word87 ^ cipherState.word68;
        cipherState.word87 = cipherState.word87 & cipherState.word31;
        cipherState.word160 = cipherState.word15 & cipherState.word61;
        cipherState.word162 = cipherState.word15 & ~cipherState.word61;
        cipherState.word162 = cipherState.word162 & cipherState.word31;
        cipherState.word162 = cipherState.word140 ^ cipherState.word162;
        cipherState.word162 = cipherState.word7 & ~cipherState.word162;
        cipherState.word140 = cipherState.word15 & ~cipherState.word61;
        cipherState.word140 = cipherState.word107 ^ cipherState.word140;
        cipherState.word107 = cipherState.word15 & cipherState.word61;
        cipherState.word107 = cipherState.word67 ^ cipherState.word107;
        cipherState.word116 = cipherState.word107 & cipherState.word31;
        // (word107 AND NOT word31) XOR word107 leaves word107 AND word31, the value word116 just
        // took. It is then masked by word7 and ORed with word39.
        cipherState.word97 = cipherState.word107 & ~cipherState.word31;
        cipherState.word97 = cipherState.word107 ^ cipherState.word97;
        cipherState.word97 = cipherState.word7 & cipherState.word97;
        cipherState.word97 = cipherState.word39 | cipherState.word97;
        cipherState.word107 = cipherState.word15 & cipherState.word61;
        cipherState.word139 = cipherState.word15 & ~cipherState.word61;
        cipherState.word139 = cipherState.word67 ^ cipherState.word139;
        cipherState.word139 = cipherState.word139 & cipherState.word31;
        cipherState.word139 = cipherState.word133 ^ cipherState.word139;
        cipherState.word139 = cipherState.word7 & cipherState.word139;
        // word133 = word23 XOR word61 feeds word107, word67, word141 and word87. It is then
        // replaced by word23 AND NOT word61, which word68, word152 and word139 use.
        cipherState.word133 = cipherState.word23 ^ cipherState.word61;
        cipherState.word107 = cipherState.word133 ^ cipherState.word107;
        cipherState.word107 = cipherState.word107 & ~cipherState.word31;
        cipherState.word107 = cipherState.word140 ^ cipherState.word107;
        cipherState.word67 = cipherState.word15 & ~cipherState.word133;
        cipherState.word67 = cipherState.word67 & cipherState.word31;
        cipherState.word141 = cipherState.word133 ^ cipherState.word141;
        cipherState.word116 = cipherState.word141 ^ cipherState.word116;
        cipherState.word116 = cipherState.word7 & cipherState.word116;
        cipherState.word116 = cipherState.word68 ^ cipherState.word116;
        cipherState.word87 = cipherState.word133 ^ cipherState.word87;
        cipherState.word136 = cipherState.word87 ^ cipherState.word136;
        // word87 is reset to word61 AND NOT word110, where word110 is still word45 AND word29 from
        // the word29 split.
        cipherState.word87 = cipherState.word61 & ~cipherState.word110;
        cipherState.word133 = cipherState.word23 & ~cipherState.word61;
        cipherState.word68 = cipherState.word31 & ~cipherState.word133;
        cipherState.word68 = cipherState.word140 ^ cipherState.word68;
        cipherState.word68 = cipherState.word7 & cipherState.word68;
        cipherState.word152 = cipherState.word133 ^ cipherState.word152;
        cipherState.word140 = cipherState.word31 & ~cipherState.word152;
        cipherState.word140 = cipherState.word120 ^ cipherState.word140;
        cipherState.word68 = cipherState.word140 ^ cipherState.word68;
        cipherState.word68 = cipherState.word68 & ~cipherState.word39;
        cipherState.word68 = cipherState.word116 ^ cipherState.word68;
        // word50 and, below, word54 and word32 fold in results of this word61 block, each built
        // with a word39 mask or OR near its end. word122 ends as its own term XOR word28.
        cipherState.word50 = cipherState.word68 ^ cipherState.word50;
        cipherState.word152 = cipherState.word31 & ~cipherState.word152;
        cipherState.word152 = cipherState.word92 ^ cipherState.word152;
        cipherState.word162 = cipherState.word152 ^ cipherState.word162;
        // word152 = word133 OR word61, with word133 = word23 AND NOT word61, equals word23 OR
        // word61. Example: word23=1010 and word61=1100 give word133=0010 and word152=1110.
        cipherState.word152 = cipherState.word133 | cipherState.word61;
        cipherState.word160 = cipherState.word152 ^ cipherState.word160;
        cipherState.word122 = cipherState.word160 ^ cipherState.word122;
        cipherState.word122 = cipherState.word7 & cipherState.word122;
        cipherState.word122 = cipherState.word114 ^ cipherState.word122;
        cipherState.word122 = cipherState.word122 | cipherState.word39;
        cipherState.word122 = cipherState.word136 ^ cipherState.word122;
        cipherState.word122 = cipherState.word122 ^ cipherState.word28;
        cipherState.word85 = cipherState.word152 ^ cipherState.word85;
        cipherState.word67 = cipherState.word85 ^ cipherState.word67;
        cipherState.word139 = cipherState.word67 ^ cipherState.word139;
        cipherState.word139 = cipherState.word139 & ~cipherState.word39;
        cipherState.word139 = cipherState.word162 ^ cipherState.word139;
        cipherState.word54 = cipherState.word139 ^ cipherState.word54;
        cipherState.word139 = cipherState.word15 & cipherState.word133;
        cipherState.word139 = cipherState.word133 ^ cipherState.word139;
        cipherState.word139 = cipherState.word7 & ~cipherState.word139;
        cipherState.word139 = cipherState.word107 ^ cipherState.word139;
        cipherState.word97 = cipherState.word139 ^ cipherState.word97;
        cipherState.word32 = cipherState.word97 ^ cipherState.word32;
        // word108 is masked by word30 and mixed with word60, word38, word6 and word71, then
        // reaches word55 through word75. word48 and word91 are masked by the new word55 right
        // away.
        cipherState.word108 = cipherState.word108 & ~cipherState.word30;
        cipherState.word108 = cipherState.word60 ^ cipherState.word108;
        cipherState.word108 = cipherState.word108 & cipherState.word38;
        cipherState.word108 = cipherState.word6 | cipherState.word108;
        cipherState.word108 = cipherState.word71 ^ cipherState.word108;
        cipherState.word75 = cipherState.word108 ^ cipherState.word75;
        cipherState.word55 = cipherState.word75 ^ cipherState.word55;
        cipherState.word48 = cipherState.word48 & ~cipherState.word55;
        cipherState.word91 = cipherState.word55 & ~cipherState.word91;
        // word30 OR word60 is computed a third time for word75 and narrowed to word38 AND NOT it.
        // The result is carried through word65 and word14 into word51, and word142 folds in the
        // new word51 straight away.
        cipherState.word75 = cipherState.word30 | cipherState.word60;
        cipherState.word75 = cipherState.word38 & ~cipherState.word75;
        cipherState.word65 = cipherState.word75 ^ cipherState.word65;
        cipherState.word65 = cipherState.word14 & cipherState.word65;
        cipherState.word65 = cipherState.word59 ^ cipherState.word65;
        cipherState.word51 = cipherState.word65 ^ cipherState.word51;
        cipherState.word142 = cipherState.word51 ^ cipherState.word142;
        // word65 = word5 OR word51 is ORed with word27 into word59, which word121 widens further,
        // and into word65 itself. The rest of this block splits word51 against word5 and word27
        // and masks by word121.
        cipherState.word65 = cipherState.word5 | cipherState.word51;
        cipherState.word59 = cipherState.word27 | cipherState.word65;
        cipherState.word59 = cipherState.word121 | cipherState.word59;
        cipherState.word65 = cipherState.word27 | cipherState.word65;
        cipherState.word75 = cipherState.word51 & ~cipherState.word5;
        cipherState.word108 = cipherState.word75 & ~cipherState.word27;
        cipherState.word71 = cipherState.word75 & ~cipherState.word121;
        cipherState.word97 = cipherState.word75 ^ cipherState.word27;
        cipherState.word97 = cipherState.word97 ^ cipherState.word121;
        // word139 = word51 AND NOT word75, with word75 = word51 AND NOT word5, reduces to word51
        // AND word5, the value word162 receives further on. Example: word51=1100 and word5=1010
        // give word75=0100 and word139=1000.
        cipherState.word139 = cipherState.word51 & ~cipherState.word75;
        cipherState.word107 = cipherState.word121 | cipherState.word139;
        cipherState.word107 = cipherState.word51 ^ cipherState.word107;
        cipherState.word133 = cipherState.word139 ^ cipherState.word27;
        cipherState.word133 = cipherState.word133 & ~cipherState.word121;
        cipherState.word133 = cipherState.word157 ^ cipherState.word133;
        cipherState.word65 = cipherState.word139 ^ cipherState.word65;
        cipherState.word65 = cipherState.word65 & ~cipherState.word121;
        cipherState.word65 = cipherState.word51 ^ cipherState.word65;
        cipherState.word139 = cipherState.word75 & ~cipherState.word27;
        cipherState.word157 = cipherState.word27 | cipherState.word75;
        cipherState.word76 = cipherState.word157 ^ cipherState.word76;
        cipherState.word157 = cipherState.word51 & ~cipherState.word27;
        cipherState.word162 = cipherState.word51 & cipherState.word5;
        // word67 = word5 XOR word51 is read by the next word85 and word157 steps and by the
        // word162, word136 and word139 chains.
        cipherState.word67 = cipherState.word5 ^ cipherState.word51;
        cipherState.word85 = cipherState.word67 & ~cipherState.word27;
        cipherState.word85 = cipherState.word162 ^ cipherState.word85;
        cipherState.word161 = cipherState.word85 ^ cipherState.word161;
        cipherState.word85 = cipherState.word67 & ~cipherState.word27;
        cipherState.word85 = cipherState.word75 ^ cipherState.word85;
        cipherState.word157 = cipherState.word67 ^ cipherState.word157;
        cipherState.word157 = cipherState.word121 | cipherState.word157;
        // word75 is now word5 AND NOT word51, so word162 = word75 OR word51 below equals word5 OR
        // word51. word162 AND NOT word27 is taken three times into word136 because each copy is
        // XORed with a different term.
        cipherState.word75 = cipherState.word5 & ~cipherState.word51;
        cipherState.word162 = cipherState.word27 | cipherState.word75;
        cipherState.word162 = cipherState.word67 ^ cipherState.word162;
        cipherState.word157 = cipherState.word162 ^ cipherState.word157;
        cipherState.word162 = cipherState.word27 | cipherState.word75;
        cipherState.word162 = cipherState.word5 ^ cipherState.word162;
        cipherState.word152 = cipherState.word121 | cipherState.word162;
        cipherState.word71 = cipherState.word162 ^ cipherState.word71;
        cipherState.word162 = cipherState.word75 | cipherState.word51;
        cipherState.word136 = cipherState.word162 & ~cipherState.word27;
        cipherState.word130 = cipherState.word136 ^ cipherState.word130;
        cipherState.word59 = cipherState.word136 ^ cipherState.word59;
        cipherState.word136 = cipherState.word162 & ~cipherState.word27;
        cipherState.word136 = cipherState.word51 ^ cipherState.word136;
        cipherState.word152 = cipherState.word136 ^ cipherState.word152;
        cipherState.word136 = cipherState.word162 & ~cipherState.word27;
        cipherState.word136 = cipherState.word67 ^ cipherState.word136;
        cipherState.word136 = cipherState.word121 | cipherState.word136;
        cipherState.word139 = cipherState.word162 ^ cipherState.word139;
        cipherState.word136 = cipherState.word139 ^ cipherState.word136;
        cipherState.word139 = cipherState.word75 & ~cipherState.word27;
        cipherState.word139 = cipherState.word67 ^ cipherState.word139;
        cipherState.word139 = cipherState.word121 | cipherState.word139;
        cipherState.word139 = cipherState.word142 ^ cipherState.word139;
        cipherState.word108 = cipherState.word75 ^ cipherState.word108;
        cipherState.word108 = cipherState.word108 ^ cipherState.word121;
        // word1 = word17 AND NOT word1 starts a chain through word25 and word80 that ends by
        // XORing into word12. All the words read here still hold their entry values.
        cipherState.word1 = cipherState.word17 & ~cipherState.word1;
        cipherState.word25 = cipherState.word1 & ~cipherState.word25;
        cipherState.word25 = cipherState.word33 & ~cipherState.word25;
        cipherState.word80 = cipherState.word25 ^ cipherState.word80;
        cipherState.word80 = cipherState.word80 | cipherState.word63;
        cipherState.word80 = cipherState.word103 ^ cipherState.word80;
        cipherState.word12 = cipherState.word80 ^ cipherState.word12;
        // The new word12 is combined with word4, word20, word101, word112, word129, word146 and
        // word104 and masked by word36 and word28. word129 and word104 each combine word12 with
        // their own entry values.
        cipherState.word80 = cipherState.word12 & ~cipherState.word101;
        cipherState.word80 = cipherState.word80 & ~cipherState.word36;
        cipherState.word103 = cipherState.word12 & cipherState.word4;
        cipherState.word103 = cipherState.word20 ^ cipherState.word103;
        cipherState.word25 = cipherState.word4 ^ cipherState.word12;
        cipherState.word33 = cipherState.word12 & ~cipherState.word112;
        cipherState.word33 = cipherState.word112 ^ cipherState.word33;
        cipherState.word33 = cipherState.word33 | cipherState.word36;
        cipherState.word1 = cipherState.word12 & cipherState.word4;
        cipherState.word1 = cipherState.word70 ^ cipherState.word1;
        cipherState.word70 = cipherState.word12 & ~cipherState.word146;
        cipherState.word70 = cipherState.word112 ^ cipherState.word70;
        cipherState.word17 = cipherState.word70 | cipherState.word36;
        cipherState.word17 = cipherState.word25 ^ cipherState.word17;
        cipherState.word70 = cipherState.word70 | cipherState.word36;
        cipherState.word70 = cipherState.word1 ^ cipherState.word70;
        cipherState.word70 = cipherState.word28 | cipherState.word70;
        cipherState.word1 = cipherState.word12 & ~cipherState.word20;
        cipherState.word1 = cipherState.word98 ^ cipherState.word1;
        cipherState.word33 = cipherState.word1 ^ cipherState.word33;
        cipherState.word104 = cipherState.word12 & cipherState.word104;
        cipherState.word104 = cipherState.word36 | cipherState.word104;
        cipherState.word1 = cipherState.word12 & ~cipherState.word4;
        cipherState.word1 = cipherState.word146 ^ cipherState.word1;
        cipherState.word104 = cipherState.word1 ^ cipherState.word104;
        cipherState.word70 = cipherState.word104 ^ cipherState.word70;
        cipherState.word129 = cipherState.word12 & ~cipherState.word129;
        cipherState.word129 = cipherState.word101 ^ cipherState.word129;
        cipherState.word80 = cipherState.word129 ^ cipherState.word80;
        cipherState.word129 = cipherState.word12 & ~cipherState.word146;
        cipherState.word129 = cipherState.word129 & ~cipherState.word36;
        cipherState.word129 = cipherState.word103 ^ cipherState.word129;
        cipherState.word129 = cipherState.word129 & ~cipherState.word28;
        cipherState.word129 = cipherState.word17 ^ cipherState.word129;
        cipherState.word146 = cipherState.word12 & cipherState.word146;
        cipherState.word146 = cipherState.word112 ^ cipherState.word146;
        // word77 folds in word146, which is now word112 XOR (word12 AND word146). It is then ORed
        // with word28 and XORed with word33. word58 AND NOT word77, XOR word70, is then folded
        // into word63.
        cipherState.word77 = cipherState.word146 ^ cipherState.word77;
        cipherState.word77 = cipherState.word28 | cipherState.word77;
        cipherState.word77 = cipherState.word33 ^ cipherState.word77;
        cipherState.word33 = cipherState.word58 & ~cipherState.word77;
        cipherState.word33 = cipherState.word70 ^ cipherState.word33;
        cipherState.word63 = cipherState.word33 ^ cipherState.word63;
        cipherState.word33 = cipherState.word31 & ~cipherState.word63;
        cipherState.word112 = cipherState.word39 & ~cipherState.word33;
        cipherState.word17 = cipherState.word33 ^ cipherState.word39;
        cipherState.word17 = cipherState.word17 & ~cipherState.word55;
        cipherState.word103 = cipherState.word39 & cipherState.word33;
        cipherState.word103 = cipherState.word103 & ~cipherState.word55;
        cipherState.word103 = cipherState.word33 ^ cipherState.word103;
        // word101 = word31 AND NOT word33, with word33 = word31 AND NOT word63, reduces to word31
        // AND word63. Example: word31=1100 and word63=1010 give word33=0100 and word101=1000.
        cipherState.word101 = cipherState.word31 & ~cipherState.word33;
        cipherState.word104 = cipherState.word39 & ~cipherState.word101;
        cipherState.word104 = cipherState.word101 ^ cipherState.word104;
        cipherState.word101 = cipherState.word39 & ~cipherState.word101;
        cipherState.word101 = cipherState.word55 | cipherState.word101;
        cipherState.word1 = cipherState.word39 & ~cipherState.word33;
        // word98 = word63 XOR word31 is read by word25, word142, word67 and word112. It is
        // narrowed to word39 AND NOT itself before word48 takes it, and is then reset to word63
        // AND word31.
        cipherState.word98 = cipherState.word63 ^ cipherState.word31;
        cipherState.word25 = cipherState.word39 & cipherState.word98;
        cipherState.word25 = cipherState.word33 ^ cipherState.word25;
        cipherState.word142 = cipherState.word39 & cipherState.word98;
        cipherState.word67 = cipherState.word98 ^ cipherState.word39;
        cipherState.word67 = cipherState.word67 & ~cipherState.word55;
        cipherState.word112 = cipherState.word98 ^ cipherState.word112;
        cipherState.word101 = cipherState.word112 ^ cipherState.word101;
        cipherState.word98 = cipherState.word39 & ~cipherState.word98;
        cipherState.word98 = cipherState.word33 ^ cipherState.word98;
        cipherState.word48 = cipherState.word98 ^ cipherState.word48;
        cipherState.word48 = cipherState.word47 & ~cipherState.word48;
        cipherState.word98 = cipherState.word63 & cipherState.word31;
        cipherState.word98 = cipherState.word39 & cipherState.word98;
        cipherState.word98 = cipherState.word31 ^ cipherState.word98;
        cipherState.word98 = cipherState.word55 | cipherState.word98;
        cipherState.word33 = cipherState.word39 & ~cipherState.word63;
        cipherState.word98 = cipherState.word33 ^ cipherState.word98;
        // word12 and word30 take their second XOR update here, from the word124 and word164 terms
        // built earlier and masked by the new word63.
        cipherState.word124 = cipherState.word63 & ~cipherState.word124;
        cipherState.word124 = cipherState.word64 ^ cipherState.word124;
        cipherState.word12 = cipherState.word124 ^ cipherState.word12;
        cipherState.word164 = cipherState.word164 & ~cipherState.word63;
        cipherState.word164 = cipherState.word86 ^ cipherState.word164;
        cipherState.word30 = cipherState.word164 ^ cipherState.word30;
        // word164 = word63 OR word31 is folded into word118. It is also read by word64, word125
        // and the word91 chain later in this section.
        cipherState.word164 = cipherState.word63 | cipherState.word31;
        cipherState.word118 = cipherState.word164 ^ cipherState.word118;
        cipherState.word124 = cipherState.word55 & ~cipherState.word118;
        cipherState.word124 = cipherState.word104 ^ cipherState.word124;
        cipherState.word124 = cipherState.word47 & ~cipherState.word124;
        cipherState.word118 = cipherState.word55 | cipherState.word118;
        cipherState.word64 = cipherState.word55 & ~cipherState.word164;
        cipherState.word64 = cipherState.word112 ^ cipherState.word64;
        cipherState.word64 = cipherState.word47 & cipherState.word64;
        cipherState.word112 = cipherState.word39 & cipherState.word63;
        // word111 takes word63 AND NOT its earlier value, XOR word86, and is folded into word26.
        // The next steps read the new word26.
        cipherState.word111 = cipherState.word63 & ~cipherState.word111;
        cipherState.word111 = cipherState.word86 ^ cipherState.word111;
        cipherState.word26 = cipherState.word111 ^ cipherState.word26;
        cipherState.word111 = cipherState.word50 & cipherState.word26;
        // word26 and word34 are expanded into their XOR, AND, one-sided differences and OR in
        // word86, word33, word162, word160 and word92. word114 = word26 OR (word34 AND NOT word26)
        // is simply word26 OR word34.
        cipherState.word86 = cipherState.word34 ^ cipherState.word26;
        cipherState.word33 = cipherState.word34 & cipherState.word26;
        cipherState.word162 = cipherState.word34 & ~cipherState.word26;
        cipherState.word114 = cipherState.word26 | cipherState.word162;
        cipherState.word160 = cipherState.word26 & ~cipherState.word34;
        cipherState.word92 = cipherState.word26 | cipherState.word34;
        // word68 = (word39 AND NOT word63) XOR word63 reduces to word39 OR word63. Example:
        // word39=1100 and word63=1010 give 0100 XOR 1010, that is 1110.
        cipherState.word68 = cipherState.word39 & ~cipherState.word63;
        cipherState.word68 = cipherState.word63 ^ cipherState.word68;
        cipherState.word116 = cipherState.word68 & ~cipherState.word55;
        cipherState.word158 = cipherState.word63 & cipherState.word158;
        cipherState.word158 = cipherState.word18 ^ cipherState.word158;
        cipherState.word40 = cipherState.word158 ^ cipherState.word40;
        cipherState.word123 = cipherState.word63 ^ cipherState.word123;
        cipherState.word91 = cipherState.word123 ^ cipherState.word91;
        cipherState.word67 = cipherState.word123 ^ cipherState.word67;
        cipherState.word67 = cipherState.word47 & cipherState.word67;
        cipherState.word67 = cipherState.word91 ^ cipherState.word67;
        // word91 = word63 AND NOT word31 drives word142, word125, word112 and word1. It is later
        // widened to word31 OR word91, which equals word31 OR word63.
        cipherState.word91 = cipherState.word63 & ~cipherState.word31;
        cipherState.word142 = cipherState.word91 ^ cipherState.word142;
        cipherState.word17 = cipherState.word142 ^ cipherState.word17;
        cipherState.word48 = cipherState.word17 ^ cipherState.word48;
        cipherState.word125 = cipherState.word91 ^ cipherState.word125;
        cipherState.word125 = cipherState.word125 & ~cipherState.word55;
        cipherState.word125 = cipherState.word25 ^ cipherState.word125;
        cipherState.word125 = cipherState.word47 & cipherState.word125;
        cipherState.word125 = cipherState.word103 ^ cipherState.word125;
        cipherState.word125 = cipherState.word89 | cipherState.word125;
        cipherState.word112 = cipherState.word91 ^ cipherState.word112;
        cipherState.word112 = cipherState.word47 & ~cipherState.word112;
        cipherState.word112 = cipherState.word101 ^ cipherState.word112;
        cipherState.word125 = cipherState.word112 ^ cipherState.word125;
        // word8 folds in the word125 term, which was ORed with word89 beforehand. word124 is
        // masked by NOT word89 and closed with XORs of word48 and word58.
        cipherState.word8 = cipherState.word125 ^ cipherState.word8;
        cipherState.word125 = cipherState.word39 & cipherState.word91;
        cipherState.word125 = cipherState.word91 ^ cipherState.word125;
        cipherState.word125 = cipherState.word125 & ~cipherState.word55;
        cipherState.word125 = cipherState.word164 ^ cipherState.word125;
        cipherState.word124 = cipherState.word125 ^ cipherState.word124;
        cipherState.word124 = cipherState.word124 & ~cipherState.word89;
        cipherState.word124 = cipherState.word48 ^ cipherState.word124;
        cipherState.word124 = cipherState.word124 ^ cipherState.word58;
        cipherState.word1 = cipherState.word91 ^ cipherState.word1;
        cipherState.word116 = cipherState.word1 ^ cipherState.word116;
        cipherState.word64 = cipherState.word116 ^ cipherState.word64;
        cipherState.word91 = cipherState.word31 | cipherState.word91;
        cipherState.word116 = cipherState.word91 ^ cipherState.word39;
        cipherState.word116 = cipherState.word116 & ~cipherState.word55;
        cipherState.word116 = cipherState.word68 ^ cipherState.word116;
        cipherState.word116 = cipherState.word47 & ~cipherState.word116;
        cipherState.word116 = cipherState.word98 ^ cipherState.word116;
        cipherState.word116 = cipherState.word89 | cipherState.word116;
        cipherState.word116 = cipherState.word67 ^ cipherState.word116;
        // word60 is XOR-updated here for the first time. The word30 it is paired with next already
        // holds its second update.
        cipherState.word60 = cipherState.word116 ^ cipherState.word60;
        // After word60's update, word116 = (word30 OR word60) XOR word60, which is word30 AND NOT
        // word60, while word67, word68 and word48 each receive word60 AND NOT word30. Example:
        // word30=1100 and word60=1010 give word116=0100, word1=1110, and 0010 in the other three.
        cipherState.word116 = cipherState.word30 | cipherState.word60;
        cipherState.word116 = cipherState.word60 ^ cipherState.word116;
        cipherState.word67 = cipherState.word60 & ~cipherState.word30;
        cipherState.word98 = cipherState.word60 & ~cipherState.word122;
        cipherState.word68 = cipherState.word60 & ~cipherState.word30;
        cipherState.word1 = cipherState.word30 | cipherState.word60;
        cipherState.word48 = cipherState.word60 & ~cipherState.word30;
        cipherState.word91 = cipherState.word39 & cipherState.word91;
        cipherState.word91 = cipherState.word164 ^ cipherState.word91;
        cipherState.word118 = cipherState.word91 ^ cipherState.word118;
        cipherState.word118 = cipherState.word47 & cipherState.word118;
        cipherState.word91 = cipherState.word55 | cipherState.word91;
        cipherState.word91 = cipherState.word104 ^ cipherState.word91;
        cipherState.word118 = cipherState.word91 ^ cipherState.word118;
        cipherState.word118 = cipherState.word118 & ~cipherState.word89;
        cipherState.word118 = cipherState.word64 ^ cipherState.word118;
        // word10 folds in the word118 term. The earlier read of word10, in the word96 chain, saw
        // its entry value.
        cipherState.word10 = cipherState.word118 ^ cipherState.word10;
        cipherState.word77 = cipherState.word77 & ~cipherState.word58;
        cipherState.word77 = cipherState.word70 ^ cipherState.word77;
        // word53 is updated from word77. The steps that follow split the new word53 against
        // word29, word45, word110, word145, word78, word94 and word37.
        cipherState.word53 = cipherState.word77 ^ cipherState.word53;
        cipherState.word77 = cipherState.word29 ^ cipherState.word53;
        cipherState.word77 = cipherState.word77 & ~cipherState.word37;
        cipherState.word70 = cipherState.word53 & cipherState.word110;
        cipherState.word70 = cipherState.word70 & ~cipherState.word37;
        cipherState.word118 = cipherState.word53 & cipherState.word145;
        cipherState.word118 = cipherState.word78 ^ cipherState.word118;
        cipherState.word118 = cipherState.word118 & ~cipherState.word37;
        // word64 = (word53 AND word78) XOR word78 reduces to word78 AND NOT word53, with word78
        // still word45 XOR word29.
        cipherState.word64 = cipherState.word53 & cipherState.word78;
        cipherState.word64 = cipherState.word78 ^ cipherState.word64;
        cipherState.word91 = cipherState.word53 & ~cipherState.word29;
        cipherState.word91 = cipherState.word91 & cipherState.word37;
        cipherState.word104 = cipherState.word53 & ~cipherState.word45;
        cipherState.word113 = cipherState.word104 ^ cipherState.word113;
        cipherState.word113 = cipherState.word61 & cipherState.word113;
        cipherState.word104 = cipherState.word53 & ~cipherState.word45;
        cipherState.word104 = cipherState.word94 ^ cipherState.word104;
        cipherState.word118 = cipherState.word104 ^ cipherState.word118;
        cipherState.word113 = cipherState.word118 ^ cipherState.word113;
        cipherState.word113 = cipherState.word113 | cipherState.word7;
        cipherState.word118 = cipherState.word95 ^ cipherState.word53;
        cipherState.word118 = cipherState.word118 ^ cipherState.word37;
        cipherState.word104 = cipherState.word53 & ~cipherState.word29;
        cipherState.word104 = cipherState.word29 ^ cipherState.word104;
        cipherState.word164 = cipherState.word104 & ~cipherState.word37;
        cipherState.word164 = cipherState.word78 ^ cipherState.word164;
        cipherState.word104 = cipherState.word37 | cipherState.word104;
        cipherState.word104 = cipherState.word53 ^ cipherState.word104;
        cipherState.word104 = cipherState.word61 & cipherState.word104;
        cipherState.word104 = cipherState.word164 ^ cipherState.word104;
        cipherState.word113 = cipherState.word104 ^ cipherState.word113;
        // word2 takes its XOR update here, and word149, last updated by the word95 term, masks it
        // three times. word113 and word104 keep word2 AND NOT word149, and word125 XORs that with
        // word2 to get word2 AND word149. Example: word2=1100 and word149=1010 give 0100 and then
        // 1000.
        cipherState.word2 = cipherState.word113 ^ cipherState.word2;
        cipherState.word113 = cipherState.word2 & ~cipherState.word149;
        cipherState.word104 = cipherState.word2 & ~cipherState.word149;
        cipherState.word164 = cipherState.word162 & cipherState.word2;
        cipherState.word164 = cipherState.word10 | cipherState.word164;
        cipherState.word125 = cipherState.word2 & ~cipherState.word149;
        cipherState.word125 = cipherState.word2 ^ cipherState.word125;
        cipherState.word112 = cipherState.word86 & ~cipherState.word2;
        cipherState.word101 = cipherState.word2 & ~cipherState.word160;
        cipherState.word101 = cipherState.word101 & ~cipherState.word10;
        cipherState.word103 = cipherState.word53 & ~cipherState.word29;
        cipherState.word103 = cipherState.word110 ^ cipherState.word103;
        cipherState.word73 = cipherState.word103 ^ cipherState.word73;
        cipherState.word73 = cipherState.word61 & cipherState.word73;
        cipherState.word103 = cipherState.word53 & cipherState.word110;
        cipherState.word103 = cipherState.word78 ^ cipherState.word103;
        cipherState.word25 = cipherState.word53 & cipherState.word45;
        cipherState.word91 = cipherState.word25 ^ cipherState.word91;
        cipherState.word91 = cipherState.word61 & cipherState.word91;
        cipherState.word91 = cipherState.word70 ^ cipherState.word91;
        cipherState.word91 = cipherState.word7 | cipherState.word91;
        cipherState.word25 = cipherState.word37 | cipherState.word25;
        cipherState.word25 = cipherState.word64 ^ cipherState.word25;
        cipherState.word73 = cipherState.word25 ^ cipherState.word73;
        cipherState.word95 = cipherState.word53 & cipherState.word95;
        cipherState.word95 = cipherState.word29 ^ cipherState.word95;
        cipherState.word69 = cipherState.word95 ^ cipherState.word69;
        cipherState.word69 = cipherState.word61 & ~cipherState.word69;
        cipherState.word145 = cipherState.word145 ^ cipherState.word53;
        cipherState.word95 = cipherState.word53 & ~cipherState.word110;
        cipherState.word95 = cipherState.word143 ^ cipherState.word95;
        cipherState.word95 = cipherState.word37 & ~cipherState.word95;
        cipherState.word95 = cipherState.word103 ^ cipherState.word95;
        cipherState.word87 = cipherState.word95 ^ cipherState.word87;
        cipherState.word91 = cipherState.word87 ^ cipherState.word91;
        // word4 takes its XOR update from the word91 term, and word91 is reused at once as word12
        // AND word4. The block after it splits word4 against word26 and word50.
        cipherState.word4 = cipherState.word91 ^ cipherState.word4;
        cipherState.word91 = cipherState.word12 & cipherState.word4;
        cipherState.word87 = cipherState.word4 & cipherState.word26;
        cipherState.word95 = cipherState.word50 & cipherState.word87;
        cipherState.word111 = cipherState.word87 ^ cipherState.word111;
        // word143 = word4 AND NOT word26, and word25 = word4 AND NOT word143 is word4 AND word26,
        // the same as word87. word50 then masks both into several fields.
        cipherState.word143 = cipherState.word4 & ~cipherState.word26;
        cipherState.word25 = cipherState.word4 & ~cipherState.word143;
        cipherState.word64 = cipherState.word50 & ~cipherState.word25;
        cipherState.word70 = cipherState.word50 & ~cipherState.word143;
        cipherState.word17 = cipherState.word50 & cipherState.word143;
        cipherState.word142 = cipherState.word50 & cipherState.word143;
        cipherState.word123 = cipherState.word50 & cipherState.word143;
        cipherState.word123 = cipherState.word26 ^ cipherState.word123;
        cipherState.word95 = cipherState.word143 ^ cipherState.word95;
        cipherState.word158 = cipherState.word50 & cipherState.word143;
        cipherState.word143 = cipherState.word50 & ~cipherState.word143;
        cipherState.word143 = cipherState.word26 ^ cipherState.word143;
        // word18 = (word50 AND NOT word4) XOR word4 reduces to word50 OR word4. Later, word137 =
        // (word26 AND NOT word4) OR word4 reduces to word26 OR word4, the value word25 held a few
        // steps before. Example: word50=1100 and word4=1010 give word18=1110.
        cipherState.word18 = cipherState.word50 & ~cipherState.word4;
        cipherState.word18 = cipherState.word4 ^ cipherState.word18;
        cipherState.word140 = cipherState.word26 ^ cipherState.word4;
        cipherState.word70 = cipherState.word140 ^ cipherState.word70;
        cipherState.word120 = cipherState.word50 & ~cipherState.word140;
        cipherState.word120 = cipherState.word87 ^ cipherState.word120;
        cipherState.word87 = cipherState.word50 & cipherState.word140;
        cipherState.word87 = cipherState.word25 ^ cipherState.word87;
        cipherState.word25 = cipherState.word26 | cipherState.word4;
        cipherState.word158 = cipherState.word25 ^ cipherState.word158;
        cipherState.word64 = cipherState.word25 ^ cipherState.word64;
        cipherState.word141 = cipherState.word50 & ~cipherState.word4;
        cipherState.word141 = cipherState.word140 ^ cipherState.word141;
        cipherState.word79 = cipherState.word50 & ~cipherState.word4;
        cipherState.word79 = cipherState.word25 ^ cipherState.word79;
        cipherState.word25 = cipherState.word26 & ~cipherState.word4;
        cipherState.word147 = cipherState.word50 & cipherState.word25;
        cipherState.word142 = cipherState.word25 ^ cipherState.word142;
        cipherState.word137 = cipherState.word25 | cipherState.word4;
        cipherState.word128 = cipherState.word50 & cipherState.word137;
        cipherState.word128 = cipherState.word140 ^ cipherState.word128;
        cipherState.word131 = cipherState.word50 & cipherState.word137;
        cipherState.word131 = cipherState.word26 ^ cipherState.word131;
        cipherState.word154 = cipherState.word53 & ~cipherState.word94;
        cipherState.word154 = cipherState.word78 ^ cipherState.word154;
        cipherState.word154 = cipherState.word37 | cipherState.word154;
        cipherState.word154 = cipherState.word103 ^ cipherState.word154;
        cipherState.word69 = cipherState.word154 ^ cipherState.word69;
        cipherState.word69 = cipherState.word69 & ~cipherState.word7;
        cipherState.word69 = cipherState.word73 ^ cipherState.word69;
        cipherState.word16 = cipherState.word69 ^ cipherState.word16;
        // With the new word16 and word32, word69 = (word16 AND NOT word32) XOR word32, which is
        // word16 OR word32. word73 is word16 AND NOT word32, word154 their XOR and word103 their
        // AND. Example: word16=1100 and word32=1010 give 1110, 0100, 0110 and 1000.
        cipherState.word69 = cipherState.word16 & ~cipherState.word32;
        cipherState.word69 = cipherState.word32 ^ cipherState.word69;
        cipherState.word73 = cipherState.word16 & ~cipherState.word32;
        cipherState.word154 = cipherState.word32 ^ cipherState.word16;
        cipherState.word103 = cipherState.word16 & cipherState.word32;
        cipherState.word94 = cipherState.word53 & ~cipherState.word94;
        cipherState.word94 = cipherState.word110 ^ cipherState.word94;
        cipherState.word77 = cipherState.word94 ^ cipherState.word77;
        cipherState.word94 = cipherState.word61 & ~cipherState.word77;
        cipherState.word94 = cipherState.word118 ^ cipherState.word94;
        cipherState.word77 = cipherState.word61 & cipherState.word77;
        cipherState.word118 = cipherState.word45 ^ cipherState.word53;
        cipherState.word118 = cipherState.word118 & ~cipherState.word37;
        cipherState.word118 = cipherState.word145 ^ cipherState.word118;
        cipherState.word77 = cipherState.word118 ^ cipherState.word77;
        cipherState.word77 = cipherState.word77 & ~cipherState.word7;
        cipherState.word77 = cipherState.word94 ^ cipherState.word77;
        cipherState.word22 = cipherState.word77 ^ cipherState.word22;
        // word77 = word60 OR word22 and word118 = word22 AND word60 are combined with word30 into
        // many fields, and word48 folds in word77. word77 is reused twice more, ending as word82
        // XOR (word22 AND NOT word60 AND NOT word30).
        cipherState.word77 = cipherState.word60 | cipherState.word22;
        cipherState.word48 = cipherState.word77 ^ cipherState.word48;
        cipherState.word94 = cipherState.word77 & ~cipherState.word60;
        cipherState.word94 = cipherState.word30 | cipherState.word94;
        cipherState.word118 = cipherState.word22 & cipherState.word60;
        cipherState.word145 = cipherState.word30 | cipherState.word118;
        cipherState.word145 = cipherState.word77 ^ cipherState.word145;
        cipherState.word110 = cipherState.word30 | cipherState.word118;
        cipherState.word78 = cipherState.word60 & ~cipherState.word118;
        cipherState.word132 = cipherState.word78 ^ cipherState.word30;
        cipherState.word68 = cipherState.word22 ^ cipherState.word68;
        cipherState.word82 = cipherState.word22 ^ cipherState.word60;
        cipherState.word81 = cipherState.word30 | cipherState.word82;
        cipherState.word81 = cipherState.word118 ^ cipherState.word81;
        cipherState.word102 = cipherState.word82 & ~cipherState.word30;
        cipherState.word102 = cipherState.word77 ^ cipherState.word102;
        cipherState.word77 = cipherState.word22 & ~cipherState.word60;
        cipherState.word110 = cipherState.word77 ^ cipherState.word110;
        cipherState.word56 = cipherState.word77 & ~cipherState.word30;
        cipherState.word56 = cipherState.word60 ^ cipherState.word56;
        cipherState.word119 = cipherState.word77 & ~cipherState.word30;
        cipherState.word77 = cipherState.word77 & ~cipherState.word30;
        cipherState.word77 = cipherState.word82 ^ cipherState.word77;
        // word88 folds in word146, is ORed with word28 and XORed with word80. word58 AND NOT
        // word88, XOR word129, then reaches word49, and the new word49 drives the word134-masked
        // terms that end in word14.
        cipherState.word88 = cipherState.word146 ^ cipherState.word88;
        cipherState.word88 = cipherState.word28 | cipherState.word88;
        cipherState.word88 = cipherState.word80 ^ cipherState.word88;
        cipherState.word80 = cipherState.word58 & ~cipherState.word88;
        cipherState.word80 = cipherState.word129 ^ cipherState.word80;
        cipherState.word49 = cipherState.word80 ^ cipherState.word49;
        cipherState.word138 = cipherState.word49 | cipherState.word138;
        cipherState.word138 = cipherState.word99 ^ cipherState.word138;
        cipherState.word138 = cipherState.word134 | cipherState.word138;
        cipherState.word72 = cipherState.word49 | cipherState.word72;
        cipherState.word72 = cipherState.word127 ^ cipherState.word72;
        cipherState.word150 = cipherState.word49 | cipherState.word150;
        cipherState.word150 = cipherState.word66 ^ cipherState.word150;
        cipherState.word150 = cipherState.word150 & ~cipherState.word134;
        cipherState.word144 = cipherState.word144 & ~cipherState.word49;
        cipherState.word144 = cipherState.word100 ^ cipherState.word144;
        cipherState.word74 = cipherState.word49 | cipherState.word74;
        cipherState.word74 = cipherState.word106 ^ cipherState.word74;
        cipherState.word74 = cipherState.word134 | cipherState.word74;
        cipherState.word74 = cipherState.word144 ^ cipherState.word74;
        cipherState.word14 = cipherState.word74 ^ cipherState.word14;
        cipherState.word74 = cipherState.word14 | cipherState.word30;
        cipherState.word144 = cipherState.word1 & ~cipherState.word14;
        cipherState.word155 = cipherState.word49 | cipherState.word155;
        cipherState.word155 = cipherState.word163 ^ cipherState.word155;
        cipherState.word138 = cipherState.word155 ^ cipherState.word138;
        // word0 takes its XOR update from word138 after word155 and the word134 term join it.
        // word54 AND NOT word0 is then written into five fields, each later combined differently.
        cipherState.word0 = cipherState.word138 ^ cipherState.word0;
        cipherState.word138 = cipherState.word32 & ~cipherState.word0;
        cipherState.word138 = cipherState.word8 & ~cipherState.word138;
        cipherState.word155 = cipherState.word54 & ~cipherState.word0;
        cipherState.word163 = cipherState.word54 & ~cipherState.word0;
        cipherState.word106 = cipherState.word54 & cipherState.word0;
        cipherState.word100 = cipherState.word54 & cipherState.word0;
        cipherState.word100 = cipherState.word30 & ~cipherState.word100;
        cipherState.word66 = cipherState.word54 & ~cipherState.word0;
        cipherState.word73 = cipherState.word0 & cipherState.word73;
        cipherState.word154 = cipherState.word154 & ~cipherState.word0;
        cipherState.word127 = cipherState.word54 & ~cipherState.word0;
        cipherState.word127 = cipherState.word127 & cipherState.word30;
        cipherState.word99 = cipherState.word54 & ~cipherState.word0;
        // word13 and word151 are combined with word49 and word134 and folded into word36 and,
        // through word150, into word105.
        cipherState.word13 = cipherState.word13 & ~cipherState.word49;
        cipherState.word13 = cipherState.word153 ^ cipherState.word13;
        cipherState.word13 = cipherState.word134 | cipherState.word13;
        cipherState.word13 = cipherState.word72 ^ cipherState.word13;
        cipherState.word36 = cipherState.word13 ^ cipherState.word36;
        cipherState.word151 = cipherState.word151 & ~cipherState.word49;
        cipherState.word151 = cipherState.word126 ^ cipherState.word151;
        cipherState.word150 = cipherState.word151 ^ cipherState.word150;
        cipherState.word105 = cipherState.word150 ^ cipherState.word105;
        // The new word105 is split against word160, word34, word114, word92, word86 and word26 and
        // masked by word2 and word10. The results land in word112, word13, word162, word151,
        // word150, word33, word101, word153 and word164.
        cipherState.word150 = cipherState.word105 & cipherState.word160;
        cipherState.word150 = cipherState.word150 & ~cipherState.word2;
        cipherState.word151 = cipherState.word160 ^ cipherState.word105;
        cipherState.word151 = cipherState.word2 | cipherState.word151;
        cipherState.word126 = cipherState.word105 & cipherState.word34;
        cipherState.word126 = cipherState.word33 ^ cipherState.word126;
        cipherState.word33 = cipherState.word126 & ~cipherState.word2;
        cipherState.word13 = cipherState.word105 & cipherState.word114;
        cipherState.word13 = cipherState.word2 | cipherState.word13;
        cipherState.word72 = cipherState.word105 & ~cipherState.word92;
        cipherState.word72 = cipherState.word86 ^ cipherState.word72;
        cipherState.word112 = cipherState.word72 ^ cipherState.word112;
        cipherState.word112 = cipherState.word112 & ~cipherState.word10;
        cipherState.word112 = cipherState.word150 ^ cipherState.word112;
        cipherState.word150 = cipherState.word105 & ~cipherState.word34;
        cipherState.word150 = cipherState.word86 ^ cipherState.word150;
        cipherState.word13 = cipherState.word150 ^ cipherState.word13;
        cipherState.word150 = cipherState.word105 & cipherState.word34;
        // word150 = (word105 AND word34) XOR word34 reduces to word34 AND NOT word105. Example:
        // word105=1100 and word34=1010 give 1000 XOR 1010, that is 0010.
        cipherState.word150 = cipherState.word34 ^ cipherState.word150;
        cipherState.word150 = cipherState.word2 | cipherState.word150;
        cipherState.word162 = cipherState.word105 & cipherState.word162;
        cipherState.word151 = cipherState.word162 ^ cipherState.word151;
        cipherState.word151 = cipherState.word151 | cipherState.word10;
        cipherState.word162 = cipherState.word105 & cipherState.word34;
        cipherState.word162 = cipherState.word160 ^ cipherState.word162;
        cipherState.word162 = cipherState.word162 & ~cipherState.word2;
        cipherState.word162 = cipherState.word126 ^ cipherState.word162;
        cipherState.word162 = cipherState.word162 & ~cipherState.word10;
        cipherState.word162 = cipherState.word13 ^ cipherState.word162;
        cipherState.word13 = cipherState.word2 | cipherState.word105;
        cipherState.word13 = cipherState.word10 & cipherState.word13;
        cipherState.word126 = cipherState.word105 & ~cipherState.word86;
        cipherState.word126 = cipherState.word34 ^ cipherState.word126;
        cipherState.word153 = cipherState.word2 | cipherState.word126;
        cipherState.word80 = cipherState.word105 & ~cipherState.word34;
        cipherState.word80 = cipherState.word2 | cipherState.word80;
        cipherState.word80 = cipherState.word126 ^ cipherState.word80;
        cipherState.word92 = cipherState.word105 & ~cipherState.word92;
        cipherState.word92 = cipherState.word160 ^ cipherState.word92;
        cipherState.word126 = cipherState.word105 & cipherState.word160;
        cipherState.word126 = cipherState.word26 ^ cipherState.word126;
        cipherState.word126 = cipherState.word2 | cipherState.word126;
        cipherState.word126 = cipherState.word72 ^ cipherState.word126;
        cipherState.word101 = cipherState.word126 ^ cipherState.word101;
        cipherState.word126 = cipherState.word105 & ~cipherState.word26;
        cipherState.word126 = cipherState.word86 ^ cipherState.word126;
        cipherState.word150 = cipherState.word126 ^ cipherState.word150;
        cipherState.word13 = cipherState.word150 ^ cipherState.word13;
        cipherState.word150 = cipherState.word10 | cipherState.word150;
        cipherState.word150 = cipherState.word80 ^ cipherState.word150;
        cipherState.word33 = cipherState.word126 ^ cipherState.word33;
        cipherState.word33 = cipherState.word33 | cipherState.word10;
        cipherState.word33 = cipherState.word92 ^ cipherState.word33;
        cipherState.word92 = cipherState.word105 & ~cipherState.word160;
        cipherState.word92 = cipherState.word34 ^ cipherState.word92;
        cipherState.word92 = cipherState.word92 & ~cipherState.word2;
        cipherState.word151 = cipherState.word92 ^ cipherState.word151;
        cipherState.word114 = cipherState.word105 & cipherState.word114;
        cipherState.word114 = cipherState.word160 ^ cipherState.word114;
        cipherState.word153 = cipherState.word114 ^ cipherState.word153;
        cipherState.word164 = cipherState.word153 ^ cipherState.word164;
        // word58 becomes (word88 AND NOT word58) XOR word129 and is folded into word35. The block
        // that follows splits the new word35 against word19, word27 and word57.
        cipherState.word58 = cipherState.word88 & ~cipherState.word58;
        cipherState.word58 = cipherState.word129 ^ cipherState.word58;
        cipherState.word35 = cipherState.word58 ^ cipherState.word35;
        cipherState.word161 = cipherState.word35 | cipherState.word161;
        cipherState.word161 = cipherState.word133 ^ cipherState.word161;
        cipherState.word161 = cipherState.word161 & cipherState.word43;
        cipherState.word65 = cipherState.word65 & ~cipherState.word35;
        cipherState.word65 = cipherState.word108 ^ cipherState.word65;
        cipherState.word75 = cipherState.word35 | cipherState.word75;
        cipherState.word75 = cipherState.word97 ^ cipherState.word75;
        // word108 = word19 AND NOT word97, with word97 = word19 AND NOT word35, reduces to word19
        // AND word35 and feeds word133 and word58. Example: word19=1100 and word35=1010 give
        // word97=0100 and word108=1000.
        cipherState.word97 = cipherState.word19 & ~cipherState.word35;
        cipherState.word108 = cipherState.word19 & ~cipherState.word97;
        cipherState.word133 = cipherState.word3 | cipherState.word108;
        cipherState.word58 = cipherState.word27 | cipherState.word108;
        cipherState.word108 = cipherState.word27 | cipherState.word108;
        cipherState.word108 = cipherState.word57 & cipherState.word108;
        // word129 = (word97 AND NOT word27) XOR word97 reduces to word97 AND word27 before word57
        // masks it.
        cipherState.word129 = cipherState.word97 & ~cipherState.word27;
        cipherState.word129 = cipherState.word97 ^ cipherState.word129;
        cipherState.word129 = cipherState.word57 & cipherState.word129;
        cipherState.word157 = cipherState.word157 & ~cipherState.word35;
        cipherState.word157 = cipherState.word152 ^ cipherState.word157;
        cipherState.word161 = cipherState.word157 ^ cipherState.word161;
        // word6 takes its XOR update. word161 = (word6 OR word122) XOR word122 then reduces to
        // word6 AND NOT word122, and word157 and word161 both become that AND word60.
        cipherState.word6 = cipherState.word161 ^ cipherState.word6;
        cipherState.word161 = cipherState.word6 | cipherState.word122;
        cipherState.word161 = cipherState.word122 ^ cipherState.word161;
        cipherState.word157 = cipherState.word161 & cipherState.word60;
        cipherState.word161 = cipherState.word161 & cipherState.word60;
        cipherState.word152 = cipherState.word60 & ~cipherState.word6;
        cipherState.word152 = cipherState.word52 & ~cipherState.word152;
        cipherState.word88 = cipherState.word6 | cipherState.word122;
        // word153 must read word88 = word6 OR word122 before the next step widens word88 with
        // word60, so these two steps stay in this order.
        cipherState.word153 = cipherState.word88 & ~cipherState.word60;
        cipherState.word88 = cipherState.word60 | cipherState.word88;
        cipherState.word114 = cipherState.word35 ^ cipherState.word27;
        cipherState.word114 = cipherState.word57 & cipherState.word114;
        // These four steps give word160 as a bitwise select, word57 ? NOT (word35 AND NOT word27)
        // : word19. It is then ORed with word3, XORed with word129 and masked by NOT word11.
        cipherState.word160 = cipherState.word35 & ~cipherState.word27;
        cipherState.word160 = cipherState.word19 ^ cipherState.word160;
        cipherState.word160 = cipherState.word57 & ~cipherState.word160;
        cipherState.word160 = cipherState.word19 ^ cipherState.word160;
        cipherState.word160 = cipherState.word3 | cipherState.word160;
        cipherState.word160 = cipherState.word129 ^ cipherState.word160;
        cipherState.word160 = cipherState.word160 & ~cipherState.word11;
        cipherState.word130 = cipherState.word35 | cipherState.word130;
        cipherState.word130 = cipherState.word59 ^ cipherState.word130;
        cipherState.word130 = cipherState.word43 & ~cipherState.word130;
        cipherState.word130 = cipherState.word65 ^ cipherState.word130;
        // word135 takes its XOR update from word130. word151, word101, word2, word112, word33 and
        // word125 are then masked by NOT word135 or ORed with it, the results fold into word39,
        // word45 and word134, and word33 ends as a XOR with word43.
        cipherState.word135 = cipherState.word130 ^ cipherState.word135;
        cipherState.word151 = cipherState.word151 & ~cipherState.word135;
        cipherState.word151 = cipherState.word13 ^ cipherState.word151;
        cipherState.word39 = cipherState.word151 ^ cipherState.word39;
        cipherState.word101 = cipherState.word101 & ~cipherState.word135;
        cipherState.word101 = cipherState.word164 ^ cipherState.word101;
        cipherState.word45 = cipherState.word101 ^ cipherState.word45;
        cipherState.word101 = cipherState.word2 & ~cipherState.word135;
        cipherState.word112 = cipherState.word135 | cipherState.word112;
        cipherState.word112 = cipherState.word162 ^ cipherState.word112;
        cipherState.word134 = cipherState.word112 ^ cipherState.word134;
        cipherState.word33 = cipherState.word135 | cipherState.word33;
        cipherState.word33 = cipherState.word150 ^ cipherState.word33;
        cipherState.word33 = cipherState.word33 ^ cipherState.word43;
        cipherState.word125 = cipherState.word125 & ~cipherState.word135;
        // word76 ORs in word35, XORs word107 and is masked by word43. word107 is reused right
        // after as word35 XOR word19.
        cipherState.word76 = cipherState.word35 | cipherState.word76;
        cipherState.word76 = cipherState.word107 ^ cipherState.word76;
        cipherState.word76 = cipherState.word76 & cipherState.word43;
        // word159 folds in word35 XOR word19. word150 takes its XOR with word57 before word159
        // becomes word57 OR itself.
        cipherState.word107 = cipherState.word35 ^ cipherState.word19;
        cipherState.word159 = cipherState.word107 ^ cipherState.word159;
        cipherState.word150 = cipherState.word159 ^ cipherState.word57;
        cipherState.word159 = cipherState.word57 | cipherState.word159;
        // word112 = word35 AND NOT word19 feeds word162, word93, word164, word151 and word58.
        // word93 folds it in and carries it into word108, which word3 then masks.
        cipherState.word112 = cipherState.word35 & ~cipherState.word19;
        cipherState.word162 = cipherState.word112 ^ cipherState.word27;
        cipherState.word162 = cipherState.word162 ^ cipherState.word57;
        cipherState.word93 = cipherState.word112 ^ cipherState.word93;
        cipherState.word108 = cipherState.word93 ^ cipherState.word108;
        cipherState.word108 = cipherState.word108 & ~cipherState.word3;
        cipherState.word164 = cipherState.word112 & ~cipherState.word27;
        cipherState.word151 = cipherState.word112 & ~cipherState.word27;
        cipherState.word151 = cipherState.word97 ^ cipherState.word151;
        cipherState.word58 = cipherState.word112 ^ cipherState.word58;
        cipherState.word13 = cipherState.word57 & ~cipherState.word58;
        cipherState.word13 = cipherState.word151 ^ cipherState.word13;
        cipherState.word108 = cipherState.word13 ^ cipherState.word108;
        cipherState.word58 = cipherState.word57 & cipherState.word58;
        // word35 AND NOT word27 is computed again here for word13, and once more below because
        // word13 is XORed with word97 in between. The second copy is narrowed to word57 AND NOT
        // it.
        cipherState.word13 = cipherState.word35 & ~cipherState.word27;
        cipherState.word13 = cipherState.word97 ^ cipherState.word13;
        cipherState.word114 = cipherState.word13 ^ cipherState.word114;
        cipherState.word114 = cipherState.word114 & ~cipherState.word3;
        cipherState.word13 = cipherState.word35 & ~cipherState.word27;
        cipherState.word13 = cipherState.word57 & ~cipherState.word13;
        // The method ends with word151 = word97 XOR (word27 OR word35) and word130 = word57 OR
        // that. These and every other assigned word keep their values in cipherState after the
        // method returns.
        cipherState.word151 = cipherState.word27 | cipherState.word35;
        cipherState.word151 = cipherState.word97 ^ cipherState.word151;
        cipherState.word130 = cipherState.word57 | cipherState.word151;
    }
}
