package app.ads2;

import android.os.Binder;
import android.util.Pair;

import overlay.Event;
import app.support.Marker;

/**
 * Implements four roles over one pair of fields, and which role works depends on how the instance
 * was built. authorize needs a ServiceHolder target. deliver needs a target whose type matches
 * mode. transform needs a CipherState target. A mismatch is not caught at construction; it shows
 * up later as a ClassCastException at the first cast in whichever method is called.
 */
public final class CallbackAdapter implements CallerResolver, Deliverable, ObserverCall, BlockTransform {
    /**
     * Final, so every method sees the object given to the constructor. Its runtime type is never
     * checked here; each method casts it to the type its role expects.
     */
    public final Object         target;
    /**
     * Public and not final, so any caller can change it after construction. deliver picks its cast
     * from the value current at the moment of the call. Only 0 and 2 have their own branches;
     * every other value, including 4, takes the default branch.
     */
    public int mode;

    /**
     * Neither argument is checked. A null target only fails later, when a method dereferences it
     * through a cast.
     */
    public CallbackAdapter(final Object target, final int mode) {
        this.mode = mode;
        this.target = target;
    }

    /**
     * Must run on the binder thread while the incoming transaction is being handled.
     * Binder.getCallingUid returns the uid of the process that sent the current IPC call; outside
     * such a call it returns this process's own uid. A clearCallingIdentity earlier on the same
     * thread would also change the uid passed to the checker.
     */
    @Override public Decision authorize(Request req) {
        // The checker is fetched from the supplier on every call rather than kept by this adapter,
        // so whatever the supplier returns at that moment decides the request. The cast chain
        // assumes target is a ServiceHolder whose checkerSupplier is a LazySupplier yielding a
        // RequestChecker; any other shape throws ClassCastException before the checker runs.
        return((RequestChecker)((LazySupplier)((ServiceHolder)this.target).checkerSupplier).get()).checkRequest(req, Binder.getCallingUid());
    }

    /**
     * The expected observer type is tied to mode, not to the observer. Passing an observer of
     * another type throws ClassCastException before any callback runs, so nothing is half
     * delivered.
     */
    @Override public void deliver(Object observer) {
        switch (this.mode) {
        // Mode 0: target must be an Event and the observer a ServiceProxy.
        case 0:
            ((ServiceProxy)observer).onOverlayEvent((Event)this.target);
            return;
        // Mode 2: target must be an android.util.Pair whose two elements are Strings. Casting null
        // to String succeeds in Java, so null elements reach notify unchanged.
        case 2:
            ((Notifier)observer).notify((String)((Pair)this.target).first, (String)((Pair)this.target).second);
            return;
        // Catches every mode other than 0 and 2, including 1, 4 and negative values. An adapter
        // built with the CipherState constructor has mode 4 and lands here, where casting its
        // CipherState target to GmsgMessage throws.
        default:
            ((Receiver)observer).receive((GmsgMessage)this.target);
            return;
        }
    }

    /**
     * Fixes mode at 4, which none of deliver's explicit cases match, so an instance built this way
     * is only usable through transform.
     */
    public CallbackAdapter(final CipherState target, final Marker marker) {
        super();
        this.mode = 4;
        this.mode = 4;
        this.target = target;
    }

    /**
     * One fixed sequence of AND, OR, XOR and AND-NOT steps over the fields of the CipherState in
     * target, with no loops and no branches, so the same operations run for every input state.
     * Because only bitwise operators appear, each bit position of a result depends only on the
     * same bit position of its inputs, and every bit lane of the fields evolves on its own. Most
     * fields are assigned several times and also serve as scratch values, so a step cannot be
     * moved without checking which value each field holds at that point. The state is changed in
     * place: two calls must not run at the same time on one CipherState, and no other code should
     * touch it during a call, or intermediate values would be mixed.
     */
    @Override
    public void transform(final byte[] array, final byte[] array2) {
        // Each step reads this.target again and casts it. target is final, so every local names
        // the same CipherState and each write is seen by the next step. If target is not a
        // CipherState, this first cast throws before any field is touched, and the state is left
        // as it was.
        final CipherState cipherState = (CipherState)this.target;
        // F0 is first combined with the incoming values of D0 and K1, and both of those are
        // overwritten a few steps below. Moving these three steps after those assignments would
        // change F and everything computed from it.
        cipherState.F0 ^= cipherState.D0;
        final CipherState cipherState2 = (CipherState)this.target;
        // Example in the low four bits: i2 = 1100 and F0 = 1010 give 1100 & 0101 = 0100.
        cipherState2.F0 = (cipherState2.i2 & ~cipherState2.F0);
        final CipherState cipherState3 = (CipherState)this.target;
        cipherState3.F0 ^= cipherState3.K1;
        final CipherState cipherState4 = (CipherState)this.target;
        // F changes here. Every later read of F sees the new value, and F0, K1, D0 and Z1 are
        // rebuilt from it straight away.
        cipherState4.F ^= cipherState4.F0;
        final CipherState cipherState5 = (CipherState)this.target;
        cipherState5.F0 = (cipherState5.p | cipherState5.F);
        final CipherState cipherState6 = (CipherState)this.target;
        cipherState6.K1 = (cipherState6.l0 | cipherState6.F);
        final CipherState cipherState7 = (CipherState)this.target;
        cipherState7.D0 = (cipherState7.F & cipherState7.l0);
        final CipherState cipherState8 = (CipherState)this.target;
        // Reads D0 while it still holds F & l0. D0 is also folded into K1 below and then
        // reassigned to F & p.
        cipherState8.s = (cipherState8.N & cipherState8.D0);
        final CipherState cipherState9 = (CipherState)this.target;
        // Z1 = l0 ^ F is a scratch value for the next several steps and is later replaced by (N &
        // F) ^ l0. Example: l0 = 0110 and F = 0011 give Z1 = 0101.
        cipherState9.Z1 = (cipherState9.l0 ^ cipherState9.F);
        final CipherState cipherState10 = (CipherState)this.target;
        cipherState10.X1 = (cipherState10.N & ~cipherState10.Z1);
        final CipherState cipherState11 = (CipherState)this.target;
        cipherState11.X1 ^= cipherState11.K1;
        final CipherState cipherState12 = (CipherState)this.target;
        cipherState12.W = (cipherState12.N & cipherState12.Z1);
        final CipherState cipherState13 = (CipherState)this.target;
        cipherState13.W ^= cipherState13.Z1;
        final CipherState cipherState14 = (CipherState)this.target;
        cipherState14.e2 = (cipherState14.N & ~cipherState14.Z1);
        final CipherState cipherState15 = (CipherState)this.target;
        cipherState15.R0 = (cipherState15.Z1 ^ cipherState15.N);
        final CipherState cipherState16 = (CipherState)this.target;
        cipherState16.g0 = (cipherState16.N & ~cipherState16.F);
        final CipherState cipherState17 = (CipherState)this.target;
        cipherState17.w2 = (cipherState17.N & cipherState17.F);
        final CipherState cipherState18 = (CipherState)this.target;
        cipherState18.w2 ^= cipherState18.K1;
        final CipherState cipherState19 = (CipherState)this.target;
        // K1 is replaced only after its l0 | F value has gone into X1 and w2 above; those two XORs
        // must stay ahead of this step.
        cipherState19.K1 = (cipherState19.N & cipherState19.F);
        final CipherState cipherState20 = (CipherState)this.target;
        cipherState20.K1 ^= cipherState20.D0;
        final CipherState cipherState21 = (CipherState)this.target;
        // D0 is reassigned after its F & l0 value has fed s and K1. The later step D0 = h & ~D0
        // reads this F & p value, not D0's incoming value.
        cipherState21.D0 = (cipherState21.F & cipherState21.p);
        final CipherState cipherState22 = (CipherState)this.target;
        // x2 = l0 & ~F. Example: l0 = 0110 and F = 0011 give 0100. y2, z2 and A2 read this plain
        // difference before x2 is narrowed to N & ~x2.
        cipherState22.x2 = (cipherState22.l0 & ~cipherState22.F);
        final CipherState cipherState23 = (CipherState)this.target;
        cipherState23.y2 = (cipherState23.N & ~cipherState23.x2);
        final CipherState cipherState24 = (CipherState)this.target;
        cipherState24.z2 = (cipherState24.x2 | cipherState24.F);
        final CipherState cipherState25 = (CipherState)this.target;
        cipherState25.A2 = (cipherState25.N & cipherState25.z2);
        final CipherState cipherState26 = (CipherState)this.target;
        cipherState26.A2 ^= cipherState26.x2;
        final CipherState cipherState27 = (CipherState)this.target;
        // R1 takes z2 = x2 | F while z2 still holds that value; the next step narrows z2 to N &
        // z2.
        cipherState27.R1 ^= cipherState27.z2;
        final CipherState cipherState28 = (CipherState)this.target;
        cipherState28.z2 = (cipherState28.N & cipherState28.z2);
        final CipherState cipherState29 = (CipherState)this.target;
        cipherState29.z2 ^= cipherState29.Z1;
        final CipherState cipherState30 = (CipherState)this.target;
        cipherState30.x2 = (cipherState30.N & ~cipherState30.x2);
        final CipherState cipherState31 = (CipherState)this.target;
        cipherState31.Z1 = (cipherState31.N & cipherState31.F);
        final CipherState cipherState32 = (CipherState)this.target;
        cipherState32.Z1 ^= cipherState32.l0;
        final CipherState cipherState33 = (CipherState)this.target;
        cipherState33.B2 = (cipherState33.N & ~cipherState33.F);
        final CipherState cipherState34 = (CipherState)this.target;
        cipherState34.C2 = (cipherState34.F & ~cipherState34.l0);
        final CipherState cipherState35 = (CipherState)this.target;
        // D2 = F & ~C2 with C2 = F & ~l0 simplifies to F & l0. Example: F = 0011 and l0 = 0110
        // give C2 = 0001 and D2 = 0011 & 1110 = 0010, which equals F & l0.
        cipherState35.D2 = (cipherState35.F & ~cipherState35.C2);
        final CipherState cipherState36 = (CipherState)this.target;
        cipherState36.y2 ^= cipherState36.D2;
        final CipherState cipherState37 = (CipherState)this.target;
        // H0 picks up D2 while D2 is F & l0, one step before D2 is rebuilt from N and C2. H0 is
        // later turned into V & ~H0, so this XOR has to come first.
        cipherState37.H0 ^= cipherState37.D2;
        final CipherState cipherState38 = (CipherState)this.target;
        cipherState38.D2 = (cipherState38.N & ~cipherState38.C2);
        final CipherState cipherState39 = (CipherState)this.target;
        cipherState39.D2 ^= cipherState39.C2;
        final CipherState cipherState40 = (CipherState)this.target;
        cipherState40.B2 ^= cipherState40.C2;
        final CipherState cipherState41 = (CipherState)this.target;
        cipherState41.E2 = (cipherState41.N & ~cipherState41.C2);
        final CipherState cipherState42 = (CipherState)this.target;
        cipherState42.E2 ^= cipherState42.F;
        final CipherState cipherState43 = (CipherState)this.target;
        cipherState43.F2 = (cipherState43.C2 ^ cipherState43.N);
        final CipherState cipherState44 = (CipherState)this.target;
        // None of the values computed above are read in this chain. P1, y, T1, k0, O and o2 enter
        // with their incoming values, and the chain ends by updating d1 and then L.
        cipherState44.P1 ^= cipherState44.y;
        final CipherState cipherState45 = (CipherState)this.target;
        cipherState45.G2 = (cipherState45.P1 & cipherState45.T1);
        final CipherState cipherState46 = (CipherState)this.target;
        cipherState46.G2 ^= cipherState46.k0;
        final CipherState cipherState47 = (CipherState)this.target;
        cipherState47.G2 = (cipherState47.O & ~cipherState47.G2);
        final CipherState cipherState48 = (CipherState)this.target;
        cipherState48.G2 ^= cipherState48.o2;
        final CipherState cipherState49 = (CipherState)this.target;
        cipherState49.d1 ^= cipherState49.G2;
        final CipherState cipherState50 = (CipherState)this.target;
        // L changes only here. The h-based steps further down mask with L, so L must be final
        // before h is updated.
        cipherState50.L ^= cipherState50.d1;
        final CipherState cipherState51 = (CipherState)this.target;
        // q1 starts from its incoming value XOR the updated P1. The chain ends by folding q1 into
        // L0, which many later steps use as a mask.
        cipherState51.q1 ^= cipherState51.P1;
        final CipherState cipherState52 = (CipherState)this.target;
        cipherState52.q1 = (cipherState52.O & ~cipherState52.q1);
        final CipherState cipherState53 = (CipherState)this.target;
        cipherState53.q1 ^= cipherState53.z0;
        final CipherState cipherState54 = (CipherState)this.target;
        // Reads G's incoming value. G itself is only updated much later, from B2.
        cipherState54.q1 &= ~cipherState54.G;
        final CipherState cipherState55 = (CipherState)this.target;
        cipherState55.z ^= cipherState55.P1;
        final CipherState cipherState56 = (CipherState)this.target;
        cipherState56.Z0 ^= cipherState56.z;
        final CipherState cipherState57 = (CipherState)this.target;
        cipherState57.q1 ^= cipherState57.Z0;
        final CipherState cipherState58 = (CipherState)this.target;
        // L0 changes only here; every later L0 & ~x step sees this value.
        cipherState58.L0 ^= cipherState58.q1;
        final CipherState cipherState59 = (CipherState)this.target;
        // Narrows a with z1's incoming value. z1 is updated further down, so this read must stay
        // ahead of that update. The narrowed a is also read later by t and t0.
        cipherState59.a &= ~cipherState59.z1;
        final CipherState cipherState60 = (CipherState)this.target;
        cipherState60.n2 ^= cipherState60.a;
        final CipherState cipherState61 = (CipherState)this.target;
        cipherState61.f1 ^= cipherState61.n2;
        final CipherState cipherState62 = (CipherState)this.target;
        cipherState62.f1 = (cipherState62.x0 & ~cipherState62.f1);
        final CipherState cipherState63 = (CipherState)this.target;
        cipherState63.f1 ^= cipherState63.q;
        final CipherState cipherState64 = (CipherState)this.target;
        // First of two updates to Q. The following steps read the new Q. Q is XORed once more,
        // with w0, much further down, and reads after that see the second value.
        cipherState64.Q ^= cipherState64.f1;
        final CipherState cipherState65 = (CipherState)this.target;
        // f1 is overwritten right after it has been folded into Q, this time as W1 ^ Q; k2 reads
        // this second value.
        cipherState65.f1 = (cipherState65.W1 ^ cipherState65.Q);
        final CipherState cipherState66 = (CipherState)this.target;
        // C0 has no earlier assignment in this method, so C0 = Q & ~C0 reads its incoming value.
        cipherState66.C0 = (cipherState66.Q & ~cipherState66.C0);
        final CipherState cipherState67 = (CipherState)this.target;
        cipherState67.L1 &= cipherState67.Q;
        final CipherState cipherState68 = (CipherState)this.target;
        cipherState68.L1 ^= cipherState68.V1;
        final CipherState cipherState69 = (CipherState)this.target;
        cipherState69.L1 = (cipherState69.A & ~cipherState69.L1);
        final CipherState cipherState70 = (CipherState)this.target;
        cipherState70.V1 = (cipherState70.Q & ~cipherState70.I);
        final CipherState cipherState71 = (CipherState)this.target;
        cipherState71.V1 ^= cipherState71.n;
        final CipherState cipherState72 = (CipherState)this.target;
        cipherState72.V1 &= cipherState72.A;
        final CipherState cipherState73 = (CipherState)this.target;
        cipherState73.n = (cipherState73.Q & cipherState73.Y);
        final CipherState cipherState74 = (CipherState)this.target;
        cipherState74.n ^= cipherState74.h0;
        final CipherState cipherState75 = (CipherState)this.target;
        cipherState75.O1 &= cipherState75.Q;
        final CipherState cipherState76 = (CipherState)this.target;
        cipherState76.O1 &= cipherState76.A;
        final CipherState cipherState77 = (CipherState)this.target;
        cipherState77.O1 ^= cipherState77.C0;
        final CipherState cipherState78 = (CipherState)this.target;
        // Reads u1 before u1 is XORed with B2 further down. The ORs and AND-NOTs with u1 on j2, V1
        // and v0 in this block also read the incoming u1.
        cipherState78.O1 |= cipherState78.u1;
        final CipherState cipherState79 = (CipherState)this.target;
        cipherState79.A0 &= cipherState79.Q;
        final CipherState cipherState80 = (CipherState)this.target;
        cipherState80.A0 ^= cipherState80.I1;
        final CipherState cipherState81 = (CipherState)this.target;
        cipherState81.B &= cipherState81.Q;
        final CipherState cipherState82 = (CipherState)this.target;
        cipherState82.B = (cipherState82.A & ~cipherState82.B);
        final CipherState cipherState83 = (CipherState)this.target;
        // j2 appears here for the first time, so this reads its incoming value. The same Q & ~x
        // form is used below for a0, g1, M1 and v0, and each of those also reads its incoming
        // value.
        cipherState83.j2 = (cipherState83.Q & ~cipherState83.j2);
        final CipherState cipherState84 = (CipherState)this.target;
        cipherState84.j2 ^= cipherState84.W1;
        final CipherState cipherState85 = (CipherState)this.target;
        cipherState85.j2 = (cipherState85.A & ~cipherState85.j2);
        final CipherState cipherState86 = (CipherState)this.target;
        cipherState86.j2 ^= cipherState86.A0;
        final CipherState cipherState87 = (CipherState)this.target;
        cipherState87.j2 |= cipherState87.u1;
        final CipherState cipherState88 = (CipherState)this.target;
        cipherState88.a0 = (cipherState88.Q & ~cipherState88.a0);
        final CipherState cipherState89 = (CipherState)this.target;
        cipherState89.a0 ^= cipherState89.H1;
        final CipherState cipherState90 = (CipherState)this.target;
        cipherState90.L1 ^= cipherState90.a0;
        final CipherState cipherState91 = (CipherState)this.target;
        cipherState91.j2 ^= cipherState91.L1;
        final CipherState cipherState92 = (CipherState)this.target;
        // h changes only here. D0, j2, L1, a0, H1 and A0 are rebuilt from the new h and L right
        // after, so they must follow this step.
        cipherState92.h ^= cipherState92.j2;
        final CipherState cipherState93 = (CipherState)this.target;
        // Reads D0 = F & p from near the top, not D0's incoming value.
        cipherState93.D0 = (cipherState93.h & ~cipherState93.D0);
        final CipherState cipherState94 = (CipherState)this.target;
        cipherState94.j2 = (cipherState94.h & ~cipherState94.L);
        final CipherState cipherState95 = (CipherState)this.target;
        cipherState95.L1 = (cipherState95.L | cipherState95.h);
        final CipherState cipherState96 = (CipherState)this.target;
        // a0 = (L | h) & ~L equals h & ~L, the same value as j2 two steps up. Example: L = 0101
        // and h = 0011 give L1 = 0111 and a0 = 0010.
        cipherState96.a0 = (cipherState96.L1 & ~cipherState96.L);
        final CipherState cipherState97 = (CipherState)this.target;
        cipherState97.H1 = (cipherState97.h & cipherState97.L);
        final CipherState cipherState98 = (CipherState)this.target;
        cipherState98.A0 = (cipherState98.L & ~cipherState98.h);
        final CipherState cipherState99 = (CipherState)this.target;
        cipherState99.B0 &= cipherState99.Q;
        final CipherState cipherState100 = (CipherState)this.target;
        cipherState100.B0 ^= cipherState100.c1;
        final CipherState cipherState101 = (CipherState)this.target;
        cipherState101.V1 ^= cipherState101.B0;
        final CipherState cipherState102 = (CipherState)this.target;
        cipherState102.V1 |= cipherState102.u1;
        final CipherState cipherState103 = (CipherState)this.target;
        cipherState103.g1 = (cipherState103.Q & ~cipherState103.g1);
        final CipherState cipherState104 = (CipherState)this.target;
        cipherState104.g1 ^= cipherState104.m1;
        final CipherState cipherState105 = (CipherState)this.target;
        cipherState105.g1 &= cipherState105.A;
        final CipherState cipherState106 = (CipherState)this.target;
        cipherState106.g1 ^= cipherState106.n;
        final CipherState cipherState107 = (CipherState)this.target;
        cipherState107.V1 ^= cipherState107.g1;
        final CipherState cipherState108 = (CipherState)this.target;
        // V is updated with V1, and H0 is then rebuilt as V & ~H0 from the H0 that took D2 above.
        cipherState108.V ^= cipherState108.V1;
        final CipherState cipherState109 = (CipherState)this.target;
        cipherState109.H0 = (cipherState109.V & ~cipherState109.H0);
        final CipherState cipherState110 = (CipherState)this.target;
        cipherState110.k2 &= cipherState110.Q;
        final CipherState cipherState111 = (CipherState)this.target;
        cipherState111.k2 ^= cipherState111.J;
        final CipherState cipherState112 = (CipherState)this.target;
        cipherState112.k2 &= cipherState112.A;
        final CipherState cipherState113 = (CipherState)this.target;
        cipherState113.k2 ^= cipherState113.f1;
        final CipherState cipherState114 = (CipherState)this.target;
        cipherState114.M1 = (cipherState114.Q & ~cipherState114.M1);
        final CipherState cipherState115 = (CipherState)this.target;
        cipherState115.M1 ^= cipherState115.o1;
        final CipherState cipherState116 = (CipherState)this.target;
        cipherState116.v0 = (cipherState116.Q & ~cipherState116.v0);
        final CipherState cipherState117 = (CipherState)this.target;
        cipherState117.v0 ^= cipherState117.r0;
        final CipherState cipherState118 = (CipherState)this.target;
        cipherState118.v0 = (cipherState118.A & ~cipherState118.v0);
        final CipherState cipherState119 = (CipherState)this.target;
        cipherState119.v0 ^= cipherState119.M1;
        final CipherState cipherState120 = (CipherState)this.target;
        cipherState120.v0 &= ~cipherState120.u1;
        final CipherState cipherState121 = (CipherState)this.target;
        cipherState121.v0 ^= cipherState121.k2;
        final CipherState cipherState122 = (CipherState)this.target;
        // f2 takes v0 before v0 is overwritten with f2 | E1 on the next step.
        cipherState122.f2 ^= cipherState122.v0;
        final CipherState cipherState123 = (CipherState)this.target;
        cipherState123.v0 = (cipherState123.f2 | cipherState123.E1);
        final CipherState cipherState124 = (CipherState)this.target;
        cipherState124.d &= ~cipherState124.Q;
        final CipherState cipherState125 = (CipherState)this.target;
        cipherState125.d ^= cipherState125.I1;
        final CipherState cipherState126 = (CipherState)this.target;
        cipherState126.B ^= cipherState126.d;
        final CipherState cipherState127 = (CipherState)this.target;
        cipherState127.O1 ^= cipherState127.B;
        final CipherState cipherState128 = (CipherState)this.target;
        // v takes O1 here and is read again much later, when j2 is rebuilt from v & ~D.
        cipherState128.v ^= cipherState128.O1;
        final CipherState cipherState129 = (CipherState)this.target;
        cipherState129.t &= ~cipherState129.a;
        final CipherState cipherState130 = (CipherState)this.target;
        cipherState130.t = (cipherState130.n1 & ~cipherState130.t);
        final CipherState cipherState131 = (CipherState)this.target;
        cipherState131.t ^= cipherState131.B1;
        final CipherState cipherState132 = (CipherState)this.target;
        cipherState132.y1 ^= cipherState132.t;
        final CipherState cipherState133 = (CipherState)this.target;
        // M changes here, and the long run of steps that follows reads the new M. y1 is reused
        // straight away after being folded into M.
        cipherState133.M ^= cipherState133.y1;
        final CipherState cipherState134 = (CipherState)this.target;
        cipherState134.y1 = (cipherState134.M & ~cipherState134.o0);
        final CipherState cipherState135 = (CipherState)this.target;
        cipherState135.y1 ^= cipherState135.R;
        final CipherState cipherState136 = (CipherState)this.target;
        // t must be taken from y1 before y1 |= c0 widens it. Example: y1 = 0110 and c0 = 0011 give
        // t = 0100, then y1 = 0111. c0 is read here with its incoming value; it is updated much
        // later, from u0.
        cipherState136.t = (cipherState136.y1 & ~cipherState136.c0);
        final CipherState cipherState137 = (CipherState)this.target;
        cipherState137.y1 |= cipherState137.c0;
        final CipherState cipherState138 = (CipherState)this.target;
        cipherState138.B1 = (cipherState138.b2 ^ cipherState138.M);
        final CipherState cipherState139 = (CipherState)this.target;
        cipherState139.O1 = (cipherState139.B1 & ~cipherState139.c0);
        final CipherState cipherState140 = (CipherState)this.target;
        cipherState140.h1 ^= cipherState140.B1;
        final CipherState cipherState141 = (CipherState)this.target;
        cipherState141.B = (cipherState141.v1 ^ cipherState141.M);
        final CipherState cipherState142 = (CipherState)this.target;
        cipherState142.B &= ~cipherState142.c0;
        final CipherState cipherState143 = (CipherState)this.target;
        cipherState143.d = (cipherState143.M & cipherState143.i2);
        final CipherState cipherState144 = (CipherState)this.target;
        cipherState144.d ^= cipherState144.R;
        final CipherState cipherState145 = (CipherState)this.target;
        // Reads K0's incoming value. K0 is later rebuilt as (M & i2) ^ J1, after this value has
        // been folded into U1.
        cipherState145.K0 |= cipherState145.M;
        final CipherState cipherState146 = (CipherState)this.target;
        cipherState146.K0 ^= cipherState146.r;
        final CipherState cipherState147 = (CipherState)this.target;
        cipherState147.N1 |= cipherState147.M;
        final CipherState cipherState148 = (CipherState)this.target;
        cipherState148.N1 ^= cipherState148.a1;
        final CipherState cipherState149 = (CipherState)this.target;
        cipherState149.N1 |= cipherState149.C1;
        final CipherState cipherState150 = (CipherState)this.target;
        // a1 is a scratch value. f0 ^ M goes into W0, then a1 becomes (M & ~i2) ^ b2, later c0 |
        // d, and takes more values after that. Each read gets the value current at that step.
        cipherState150.a1 = (cipherState150.f0 ^ cipherState150.M);
        final CipherState cipherState151 = (CipherState)this.target;
        cipherState151.W0 ^= cipherState151.a1;
        final CipherState cipherState152 = (CipherState)this.target;
        cipherState152.a1 = (cipherState152.M & ~cipherState152.i2);
        final CipherState cipherState153 = (CipherState)this.target;
        cipherState153.a1 ^= cipherState153.b2;
        final CipherState cipherState154 = (CipherState)this.target;
        cipherState154.M0 |= cipherState154.M;
        final CipherState cipherState155 = (CipherState)this.target;
        cipherState155.M0 ^= cipherState155.S0;
        final CipherState cipherState156 = (CipherState)this.target;
        cipherState156.r = (cipherState156.q0 | cipherState156.M);
        final CipherState cipherState157 = (CipherState)this.target;
        cipherState157.r |= cipherState157.C1;
        final CipherState cipherState158 = (CipherState)this.target;
        cipherState158.I1 = (cipherState158.M & cipherState158.R);
        final CipherState cipherState159 = (CipherState)this.target;
        cipherState159.k2 = (cipherState159.I1 & ~cipherState159.c0);
        final CipherState cipherState160 = (CipherState)this.target;
        // M1 = (M & E) ^ E equals E & ~M. Example: M = 0101 and E = 0011 give 0001 ^ 0011 = 0010.
        cipherState160.M1 = (cipherState160.M & cipherState160.E);
        final CipherState cipherState161 = (CipherState)this.target;
        cipherState161.M1 ^= cipherState161.E;
        final CipherState cipherState162 = (CipherState)this.target;
        cipherState162.O1 ^= cipherState162.M1;
        final CipherState cipherState163 = (CipherState)this.target;
        cipherState163.M1 = (cipherState163.M & ~cipherState163.N0);
        final CipherState cipherState164 = (CipherState)this.target;
        cipherState164.M1 ^= cipherState164.R;
        final CipherState cipherState165 = (CipherState)this.target;
        cipherState165.t ^= cipherState165.M1;
        final CipherState cipherState166 = (CipherState)this.target;
        cipherState166.t |= cipherState166.y0;
        final CipherState cipherState167 = (CipherState)this.target;
        // Same as Q1 &= M. Q1 enters here with its incoming value.
        cipherState167.Q1 = (cipherState167.Q1 & cipherState167.M);
        final CipherState cipherState168 = (CipherState)this.target;
        cipherState168.Q1 ^= cipherState168.w1;
        final CipherState cipherState169 = (CipherState)this.target;
        cipherState169.M1 = (cipherState169.D1 & ~cipherState169.M);
        final CipherState cipherState170 = (CipherState)this.target;
        cipherState170.M1 ^= cipherState170.O0;
        final CipherState cipherState171 = (CipherState)this.target;
        cipherState171.M1 &= ~cipherState171.C1;
        final CipherState cipherState172 = (CipherState)this.target;
        cipherState172.M1 ^= cipherState172.j1;
        final CipherState cipherState173 = (CipherState)this.target;
        cipherState173.M1 = (cipherState173.e0 & ~cipherState173.M1);
        final CipherState cipherState174 = (CipherState)this.target;
        cipherState174.M1 ^= cipherState174.W0;
        final CipherState cipherState175 = (CipherState)this.target;
        cipherState175.i1 ^= cipherState175.M1;
        final CipherState cipherState176 = (CipherState)this.target;
        cipherState176.M1 = (cipherState176.M & cipherState176.E);
        final CipherState cipherState177 = (CipherState)this.target;
        cipherState177.M1 &= ~cipherState177.c0;
        final CipherState cipherState178 = (CipherState)this.target;
        cipherState178.W0 = (cipherState178.M & ~cipherState178.E);
        final CipherState cipherState179 = (CipherState)this.target;
        cipherState179.W0 ^= cipherState179.R;
        final CipherState cipherState180 = (CipherState)this.target;
        cipherState180.W0 &= ~cipherState180.c0;
        final CipherState cipherState181 = (CipherState)this.target;
        cipherState181.W0 ^= cipherState181.a1;
        final CipherState cipherState182 = (CipherState)this.target;
        cipherState182.W0 &= ~cipherState182.y0;
        final CipherState cipherState183 = (CipherState)this.target;
        cipherState183.W0 ^= cipherState183.d;
        final CipherState cipherState184 = (CipherState)this.target;
        cipherState184.W0 |= cipherState184.U;
        final CipherState cipherState185 = (CipherState)this.target;
        cipherState185.d = (cipherState185.M & cipherState185.w1);
        final CipherState cipherState186 = (CipherState)this.target;
        cipherState186.r ^= cipherState186.d;
        final CipherState cipherState187 = (CipherState)this.target;
        cipherState187.r &= cipherState187.e0;
        final CipherState cipherState188 = (CipherState)this.target;
        cipherState188.d = (cipherState188.M & ~cipherState188.i2);
        final CipherState cipherState189 = (CipherState)this.target;
        // J1 is read with its incoming value throughout this block. It is overwritten only later,
        // from B1 & ~F.
        cipherState189.d ^= cipherState189.J1;
        final CipherState cipherState190 = (CipherState)this.target;
        cipherState190.a1 = (cipherState190.c0 | cipherState190.d);
        final CipherState cipherState191 = (CipherState)this.target;
        cipherState191.M1 ^= cipherState191.d;
        final CipherState cipherState192 = (CipherState)this.target;
        cipherState192.U1 |= cipherState192.M;
        final CipherState cipherState193 = (CipherState)this.target;
        cipherState193.U1 ^= cipherState193.J0;
        final CipherState cipherState194 = (CipherState)this.target;
        cipherState194.U1 &= ~cipherState194.C1;
        final CipherState cipherState195 = (CipherState)this.target;
        cipherState195.U1 ^= cipherState195.K0;
        final CipherState cipherState196 = (CipherState)this.target;
        cipherState196.K0 = (cipherState196.M & cipherState196.i2);
        final CipherState cipherState197 = (CipherState)this.target;
        cipherState197.K0 ^= cipherState197.J1;
        final CipherState cipherState198 = (CipherState)this.target;
        cipherState198.B ^= cipherState198.K0;
        final CipherState cipherState199 = (CipherState)this.target;
        cipherState199.B |= cipherState199.y0;
        final CipherState cipherState200 = (CipherState)this.target;
        cipherState200.B ^= cipherState200.O1;
        final CipherState cipherState201 = (CipherState)this.target;
        cipherState201.B |= cipherState201.U;
        final CipherState cipherState202 = (CipherState)this.target;
        cipherState202.O1 = (cipherState202.M & cipherState202.b2);
        final CipherState cipherState203 = (CipherState)this.target;
        cipherState203.O1 ^= cipherState203.J1;
        final CipherState cipherState204 = (CipherState)this.target;
        cipherState204.n0 &= cipherState204.M;
        final CipherState cipherState205 = (CipherState)this.target;
        cipherState205.n0 ^= cipherState205.s0;
        final CipherState cipherState206 = (CipherState)this.target;
        // N1 takes n0 = (n0 & M) ^ s0 before n0 is rebuilt as (M & ~J1) ^ b2 on the next step. S1,
        // k2 and N0 read that second value.
        cipherState206.N1 ^= cipherState206.n0;
        final CipherState cipherState207 = (CipherState)this.target;
        cipherState207.n0 = (cipherState207.M & ~cipherState207.J1);
        final CipherState cipherState208 = (CipherState)this.target;
        cipherState208.n0 ^= cipherState208.b2;
        final CipherState cipherState209 = (CipherState)this.target;
        cipherState209.S1 ^= cipherState209.n0;
        final CipherState cipherState210 = (CipherState)this.target;
        cipherState210.k2 ^= cipherState210.n0;
        final CipherState cipherState211 = (CipherState)this.target;
        cipherState211.k2 &= ~cipherState211.y0;
        final CipherState cipherState212 = (CipherState)this.target;
        cipherState212.f0 |= cipherState212.M;
        final CipherState cipherState213 = (CipherState)this.target;
        cipherState213.f0 ^= cipherState213.s0;
        final CipherState cipherState214 = (CipherState)this.target;
        cipherState214.f0 |= cipherState214.C1;
        final CipherState cipherState215 = (CipherState)this.target;
        cipherState215.f0 ^= cipherState215.M0;
        final CipherState cipherState216 = (CipherState)this.target;
        cipherState216.f0 &= cipherState216.e0;
        final CipherState cipherState217 = (CipherState)this.target;
        cipherState217.f0 ^= cipherState217.N1;
        final CipherState cipherState218 = (CipherState)this.target;
        // Z takes f0 here. f0 is then rebuilt from M & E and reused as scratch for several more
        // steps.
        cipherState218.Z ^= cipherState218.f0;
        final CipherState cipherState219 = (CipherState)this.target;
        cipherState219.f0 = (cipherState219.M & cipherState219.E);
        final CipherState cipherState220 = (CipherState)this.target;
        cipherState220.f0 ^= cipherState220.N0;
        final CipherState cipherState221 = (CipherState)this.target;
        cipherState221.N0 = (cipherState221.c0 & ~cipherState221.f0);
        final CipherState cipherState222 = (CipherState)this.target;
        cipherState222.N0 ^= cipherState222.n0;
        final CipherState cipherState223 = (CipherState)this.target;
        cipherState223.N0 &= ~cipherState223.y0;
        final CipherState cipherState224 = (CipherState)this.target;
        cipherState224.N0 ^= cipherState224.M1;
        final CipherState cipherState225 = (CipherState)this.target;
        cipherState225.N0 |= cipherState225.U;
        final CipherState cipherState226 = (CipherState)this.target;
        cipherState226.f0 |= cipherState226.c0;
        final CipherState cipherState227 = (CipherState)this.target;
        cipherState227.f0 ^= cipherState227.I1;
        final CipherState cipherState228 = (CipherState)this.target;
        cipherState228.f0 |= cipherState228.y0;
        final CipherState cipherState229 = (CipherState)this.target;
        cipherState229.f0 ^= cipherState229.S1;
        final CipherState cipherState230 = (CipherState)this.target;
        cipherState230.f0 &= ~cipherState230.U;
        final CipherState cipherState231 = (CipherState)this.target;
        cipherState231.S1 = (cipherState231.M & ~cipherState231.o0);
        final CipherState cipherState232 = (CipherState)this.target;
        cipherState232.S1 |= cipherState232.c0;
        final CipherState cipherState233 = (CipherState)this.target;
        cipherState233.S1 ^= cipherState233.O1;
        final CipherState cipherState234 = (CipherState)this.target;
        cipherState234.t ^= cipherState234.S1;
        final CipherState cipherState235 = (CipherState)this.target;
        cipherState235.W0 ^= cipherState235.t;
        final CipherState cipherState236 = (CipherState)this.target;
        // j changes only here. W0, t, S1, O1, I1 and M1 are rebuilt from it next.
        cipherState236.j ^= cipherState236.W0;
        final CipherState cipherState237 = (CipherState)this.target;
        cipherState237.W0 = (cipherState237.j ^ cipherState237.E1);
        final CipherState cipherState238 = (CipherState)this.target;
        cipherState238.t = (cipherState238.W0 & ~cipherState238.l0);
        final CipherState cipherState239 = (CipherState)this.target;
        // S1 and I1, two steps apart, get the same value E1 & ~j. S1 is narrowed with l0 into O1
        // first, and the two are changed separately afterwards.
        cipherState239.S1 = (cipherState239.E1 & ~cipherState239.j);
        final CipherState cipherState240 = (CipherState)this.target;
        cipherState240.O1 = (cipherState240.S1 & cipherState240.l0);
        final CipherState cipherState241 = (CipherState)this.target;
        cipherState241.I1 = (cipherState241.E1 & ~cipherState241.j);
        final CipherState cipherState242 = (CipherState)this.target;
        // M1 = (E1 & j) ^ j equals j & ~E1. Example: E1 = 0110 and j = 0011 give 0010 ^ 0011 =
        // 0001.
        cipherState242.M1 = (cipherState242.E1 & cipherState242.j);
        final CipherState cipherState243 = (CipherState)this.target;
        cipherState243.M1 ^= cipherState243.j;
        final CipherState cipherState244 = (CipherState)this.target;
        cipherState244.t ^= cipherState244.M1;
        final CipherState cipherState245 = (CipherState)this.target;
        cipherState245.t = (cipherState245.L0 & ~cipherState245.t);
        final CipherState cipherState246 = (CipherState)this.target;
        cipherState246.D1 = (cipherState246.M & ~cipherState246.D1);
        final CipherState cipherState247 = (CipherState)this.target;
        cipherState247.D1 ^= cipherState247.w1;
        final CipherState cipherState248 = (CipherState)this.target;
        cipherState248.D1 |= cipherState248.C1;
        final CipherState cipherState249 = (CipherState)this.target;
        cipherState249.D1 ^= cipherState249.Q1;
        final CipherState cipherState250 = (CipherState)this.target;
        cipherState250.D1 = (cipherState250.e0 & ~cipherState250.D1);
        final CipherState cipherState251 = (CipherState)this.target;
        cipherState251.D1 ^= cipherState251.U1;
        final CipherState cipherState252 = (CipherState)this.target;
        // d0 changes only here and then drives the run that updates K1, x2, g0, F2, C2, E2, y2,
        // w2, s and B2.
        cipherState252.d0 ^= cipherState252.D1;
        final CipherState cipherState253 = (CipherState)this.target;
        cipherState253.K1 &= cipherState253.d0;
        final CipherState cipherState254 = (CipherState)this.target;
        cipherState254.K1 ^= cipherState254.X1;
        final CipherState cipherState255 = (CipherState)this.target;
        cipherState255.K1 = (cipherState255.V & ~cipherState255.K1);
        final CipherState cipherState256 = (CipherState)this.target;
        // x2 still holds N & ~x2 from near the top; OR-ing in d0 builds on that value.
        cipherState256.x2 |= cipherState256.d0;
        final CipherState cipherState257 = (CipherState)this.target;
        cipherState257.x2 ^= cipherState257.X1;
        final CipherState cipherState258 = (CipherState)this.target;
        cipherState258.H0 ^= cipherState258.x2;
        final CipherState cipherState259 = (CipherState)this.target;
        cipherState259.g0 &= ~cipherState259.d0;
        final CipherState cipherState260 = (CipherState)this.target;
        cipherState260.g0 ^= cipherState260.R1;
        final CipherState cipherState261 = (CipherState)this.target;
        cipherState261.g0 &= cipherState261.V;
        final CipherState cipherState262 = (CipherState)this.target;
        cipherState262.x2 = (cipherState262.y2 & cipherState262.d0);
        final CipherState cipherState263 = (CipherState)this.target;
        cipherState263.x2 ^= cipherState263.e2;
        final CipherState cipherState264 = (CipherState)this.target;
        cipherState264.K1 ^= cipherState264.x2;
        final CipherState cipherState265 = (CipherState)this.target;
        cipherState265.K1 = (cipherState265.L0 & ~cipherState265.K1);
        final CipherState cipherState266 = (CipherState)this.target;
        cipherState266.K1 ^= cipherState266.H0;
        final CipherState cipherState267 = (CipherState)this.target;
        // I0 takes K1 here. K1 is reused as scratch straight after, starting from d0 & R1.
        cipherState267.I0 ^= cipherState267.K1;
        final CipherState cipherState268 = (CipherState)this.target;
        cipherState268.K1 = (cipherState268.d0 & cipherState268.R1);
        final CipherState cipherState269 = (CipherState)this.target;
        cipherState269.K1 ^= cipherState269.l0;
        final CipherState cipherState270 = (CipherState)this.target;
        cipherState270.F2 = (cipherState270.d0 & ~cipherState270.F2);
        final CipherState cipherState271 = (CipherState)this.target;
        cipherState271.F2 ^= cipherState271.i;
        final CipherState cipherState272 = (CipherState)this.target;
        cipherState272.F2 = (cipherState272.V & ~cipherState272.F2);
        final CipherState cipherState273 = (CipherState)this.target;
        cipherState273.C2 &= cipherState273.d0;
        final CipherState cipherState274 = (CipherState)this.target;
        cipherState274.C2 ^= cipherState274.A2;
        final CipherState cipherState275 = (CipherState)this.target;
        cipherState275.C2 = (cipherState275.V & ~cipherState275.C2);
        final CipherState cipherState276 = (CipherState)this.target;
        cipherState276.C2 ^= cipherState276.K1;
        final CipherState cipherState277 = (CipherState)this.target;
        cipherState277.K1 = (cipherState277.B2 & cipherState277.d0);
        final CipherState cipherState278 = (CipherState)this.target;
        cipherState278.K1 ^= cipherState278.D2;
        final CipherState cipherState279 = (CipherState)this.target;
        cipherState279.K1 &= cipherState279.V;
        final CipherState cipherState280 = (CipherState)this.target;
        cipherState280.D2 = (cipherState280.d0 | cipherState280.l0);
        final CipherState cipherState281 = (CipherState)this.target;
        cipherState281.D2 ^= cipherState281.R0;
        final CipherState cipherState282 = (CipherState)this.target;
        cipherState282.A2 = (cipherState282.d0 & ~cipherState282.R0);
        final CipherState cipherState283 = (CipherState)this.target;
        cipherState283.A2 ^= cipherState283.Z1;
        final CipherState cipherState284 = (CipherState)this.target;
        cipherState284.A2 &= cipherState284.V;
        final CipherState cipherState285 = (CipherState)this.target;
        cipherState285.A2 ^= cipherState285.D2;
        final CipherState cipherState286 = (CipherState)this.target;
        cipherState286.E2 &= ~cipherState286.d0;
        final CipherState cipherState287 = (CipherState)this.target;
        cipherState287.E2 ^= cipherState287.R1;
        final CipherState cipherState288 = (CipherState)this.target;
        cipherState288.y2 = (cipherState288.d0 & ~cipherState288.y2);
        final CipherState cipherState289 = (CipherState)this.target;
        cipherState289.y2 ^= cipherState289.l0;
        final CipherState cipherState290 = (CipherState)this.target;
        cipherState290.F2 ^= cipherState290.y2;
        final CipherState cipherState291 = (CipherState)this.target;
        cipherState291.F2 = (cipherState291.L0 & ~cipherState291.F2);
        final CipherState cipherState292 = (CipherState)this.target;
        cipherState292.F2 ^= cipherState292.A2;
        final CipherState cipherState293 = (CipherState)this.target;
        // F2 takes e0 as its last update. The w-based and o-based steps further down read this
        // value of F2.
        cipherState293.F2 ^= cipherState293.e0;
        final CipherState cipherState294 = (CipherState)this.target;
        cipherState294.w2 = (cipherState294.d0 & ~cipherState294.w2);
        final CipherState cipherState295 = (CipherState)this.target;
        cipherState295.w2 ^= cipherState295.R0;
        final CipherState cipherState296 = (CipherState)this.target;
        cipherState296.g0 ^= cipherState296.w2;
        final CipherState cipherState297 = (CipherState)this.target;
        cipherState297.s &= cipherState297.d0;
        final CipherState cipherState298 = (CipherState)this.target;
        cipherState298.s ^= cipherState298.W;
        final CipherState cipherState299 = (CipherState)this.target;
        cipherState299.K1 ^= cipherState299.s;
        final CipherState cipherState300 = (CipherState)this.target;
        cipherState300.K1 = (cipherState300.L0 & ~cipherState300.K1);
        final CipherState cipherState301 = (CipherState)this.target;
        cipherState301.K1 ^= cipherState301.C2;
        final CipherState cipherState302 = (CipherState)this.target;
        cipherState302.k ^= cipherState302.K1;
        final CipherState cipherState303 = (CipherState)this.target;
        cipherState303.B2 &= cipherState303.d0;
        final CipherState cipherState304 = (CipherState)this.target;
        cipherState304.B2 ^= cipherState304.z2;
        final CipherState cipherState305 = (CipherState)this.target;
        cipherState305.B2 = (cipherState305.V & ~cipherState305.B2);
        final CipherState cipherState306 = (CipherState)this.target;
        cipherState306.B2 ^= cipherState306.E2;
        final CipherState cipherState307 = (CipherState)this.target;
        cipherState307.B2 &= cipherState307.L0;
        final CipherState cipherState308 = (CipherState)this.target;
        cipherState308.B2 ^= cipherState308.g0;
        final CipherState cipherState309 = (CipherState)this.target;
        // u1 is updated here. Earlier reads of u1 in this method took its incoming value; later
        // ones take this value.
        cipherState309.u1 ^= cipherState309.B2;
        final CipherState cipherState310 = (CipherState)this.target;
        cipherState310.S0 = (cipherState310.M & ~cipherState310.S0);
        final CipherState cipherState311 = (CipherState)this.target;
        cipherState311.S0 ^= cipherState311.q0;
        final CipherState cipherState312 = (CipherState)this.target;
        cipherState312.S0 &= ~cipherState312.C1;
        final CipherState cipherState313 = (CipherState)this.target;
        cipherState313.q0 = (cipherState313.M & ~cipherState313.E);
        final CipherState cipherState314 = (CipherState)this.target;
        cipherState314.q0 ^= cipherState314.J1;
        final CipherState cipherState315 = (CipherState)this.target;
        cipherState315.q0 &= cipherState315.c0;
        final CipherState cipherState316 = (CipherState)this.target;
        cipherState316.q0 ^= cipherState316.B1;
        final CipherState cipherState317 = (CipherState)this.target;
        cipherState317.B1 = (cipherState317.M & ~cipherState317.i2);
        final CipherState cipherState318 = (CipherState)this.target;
        cipherState318.B1 ^= cipherState318.v1;
        final CipherState cipherState319 = (CipherState)this.target;
        cipherState319.a1 ^= cipherState319.B1;
        final CipherState cipherState320 = (CipherState)this.target;
        cipherState320.k2 ^= cipherState320.a1;
        final CipherState cipherState321 = (CipherState)this.target;
        cipherState321.f0 ^= cipherState321.k2;
        final CipherState cipherState322 = (CipherState)this.target;
        // z1 is updated here. The narrowing of a near the top used z1's incoming value; reads from
        // here on see f0 mixed in.
        cipherState322.z1 ^= cipherState322.f0;
        final CipherState cipherState323 = (CipherState)this.target;
        cipherState323.v1 &= cipherState323.M;
        final CipherState cipherState324 = (CipherState)this.target;
        cipherState324.v1 ^= cipherState324.E;
        final CipherState cipherState325 = (CipherState)this.target;
        cipherState325.v1 |= cipherState325.c0;
        final CipherState cipherState326 = (CipherState)this.target;
        cipherState326.v1 ^= cipherState326.d;
        final CipherState cipherState327 = (CipherState)this.target;
        cipherState327.v1 &= ~cipherState327.y0;
        final CipherState cipherState328 = (CipherState)this.target;
        cipherState328.v1 ^= cipherState328.q0;
        final CipherState cipherState329 = (CipherState)this.target;
        cipherState329.N0 ^= cipherState329.v1;
        final CipherState cipherState330 = (CipherState)this.target;
        // r1 changes here and feeds N0 and v1 straight away. N0's previous value has already gone
        // into r1 on this step.
        cipherState330.r1 ^= cipherState330.N0;
        final CipherState cipherState331 = (CipherState)this.target;
        cipherState331.N0 = (cipherState331.r1 | cipherState331.H);
        final CipherState cipherState332 = (CipherState)this.target;
        cipherState332.v1 = (cipherState332.Y1 & ~cipherState332.r1);
        final CipherState cipherState333 = (CipherState)this.target;
        cipherState333.o0 = (cipherState333.M & ~cipherState333.o0);
        final CipherState cipherState334 = (CipherState)this.target;
        cipherState334.o0 ^= cipherState334.x1;
        final CipherState cipherState335 = (CipherState)this.target;
        cipherState335.y1 ^= cipherState335.o0;
        final CipherState cipherState336 = (CipherState)this.target;
        cipherState336.y1 |= cipherState336.y0;
        final CipherState cipherState337 = (CipherState)this.target;
        cipherState337.y1 ^= cipherState337.h1;
        final CipherState cipherState338 = (CipherState)this.target;
        cipherState338.B ^= cipherState338.y1;
        final CipherState cipherState339 = (CipherState)this.target;
        // j0 changes only here. The following steps rebuild B, y1, h1, o0, x1, q0, d, f0, k2, a1,
        // B1, J1, E2, z2 and others from the new j0.
        cipherState339.j0 ^= cipherState339.B;
        final CipherState cipherState340 = (CipherState)this.target;
        cipherState340.B = (cipherState340.j0 & ~cipherState340.h);
        final CipherState cipherState341 = (CipherState)this.target;
        cipherState341.y1 = (cipherState341.j0 & cipherState341.h);
        final CipherState cipherState342 = (CipherState)this.target;
        cipherState342.y1 ^= cipherState342.L;
        final CipherState cipherState343 = (CipherState)this.target;
        cipherState343.h1 = (cipherState343.j0 & cipherState343.H1);
        final CipherState cipherState344 = (CipherState)this.target;
        cipherState344.o0 = (cipherState344.j0 & cipherState344.h);
        final CipherState cipherState345 = (CipherState)this.target;
        cipherState345.o0 ^= cipherState345.L1;
        final CipherState cipherState346 = (CipherState)this.target;
        // x1 = F & ~j0. z2, computed a little below as F & ~(j0 & F), has the same value.
        cipherState346.x1 = (cipherState346.F & ~cipherState346.j0);
        final CipherState cipherState347 = (CipherState)this.target;
        cipherState347.q0 = (cipherState347.j0 & ~cipherState347.p);
        final CipherState cipherState348 = (CipherState)this.target;
        cipherState348.d = (cipherState348.j0 & cipherState348.A0);
        final CipherState cipherState349 = (CipherState)this.target;
        cipherState349.d ^= cipherState349.H1;
        final CipherState cipherState350 = (CipherState)this.target;
        cipherState350.f0 = (cipherState350.j0 & ~cipherState350.h);
        final CipherState cipherState351 = (CipherState)this.target;
        cipherState351.f0 ^= cipherState351.H1;
        final CipherState cipherState352 = (CipherState)this.target;
        cipherState352.k2 = (cipherState352.j0 & ~cipherState352.L);
        final CipherState cipherState353 = (CipherState)this.target;
        cipherState353.k2 ^= cipherState353.L1;
        final CipherState cipherState354 = (CipherState)this.target;
        cipherState354.a1 = (cipherState354.a0 ^ cipherState354.j0);
        final CipherState cipherState355 = (CipherState)this.target;
        cipherState355.B1 = (cipherState355.j0 | cipherState355.F);
        final CipherState cipherState356 = (CipherState)this.target;
        // J1 = (j0 | F) & ~F equals j0 & ~F. Example: j0 = 0101 and F = 0011 give B1 = 0111 and J1
        // = 0100.
        cipherState356.J1 = (cipherState356.B1 & ~cipherState356.F);
        final CipherState cipherState357 = (CipherState)this.target;
        cipherState357.B2 = (cipherState357.p | cipherState357.B1);
        final CipherState cipherState358 = (CipherState)this.target;
        cipherState358.g0 = (cipherState358.B1 & ~cipherState358.p);
        final CipherState cipherState359 = (CipherState)this.target;
        cipherState359.E2 = (cipherState359.j0 & cipherState359.F);
        final CipherState cipherState360 = (CipherState)this.target;
        // z2 = F & ~E2 with E2 = j0 & F equals F & ~j0, the same value as x1.
        cipherState360.z2 = (cipherState360.F & ~cipherState360.E2);
        final CipherState cipherState361 = (CipherState)this.target;
        cipherState361.K1 = (cipherState361.z2 & ~cipherState361.p);
        final CipherState cipherState362 = (CipherState)this.target;
        cipherState362.C2 = (cipherState362.p | cipherState362.z2);
        final CipherState cipherState363 = (CipherState)this.target;
        cipherState363.s = (cipherState363.L1 ^ cipherState363.j0);
        final CipherState cipherState364 = (CipherState)this.target;
        cipherState364.W = (cipherState364.j0 & cipherState364.h);
        final CipherState cipherState365 = (CipherState)this.target;
        cipherState365.w2 = (cipherState365.j0 ^ cipherState365.F);
        final CipherState cipherState366 = (CipherState)this.target;
        cipherState366.R0 = (cipherState366.j0 & ~cipherState366.H1);
        final CipherState cipherState367 = (CipherState)this.target;
        cipherState367.R0 ^= cipherState367.h;
        final CipherState cipherState368 = (CipherState)this.target;
        cipherState368.a0 = (cipherState368.j0 & ~cipherState368.a0);
        final CipherState cipherState369 = (CipherState)this.target;
        cipherState369.a0 ^= cipherState369.L;
        final CipherState cipherState370 = (CipherState)this.target;
        cipherState370.A2 = (cipherState370.j0 & cipherState370.A0);
        final CipherState cipherState371 = (CipherState)this.target;
        cipherState371.A2 ^= cipherState371.h;
        final CipherState cipherState372 = (CipherState)this.target;
        cipherState372.y2 = (cipherState372.j0 & ~cipherState372.F);
        final CipherState cipherState373 = (CipherState)this.target;
        cipherState373.y2 &= ~cipherState373.p;
        final CipherState cipherState374 = (CipherState)this.target;
        cipherState374.R1 = (cipherState374.j0 & cipherState374.j2);
        final CipherState cipherState375 = (CipherState)this.target;
        cipherState375.R1 ^= cipherState375.H1;
        final CipherState cipherState376 = (CipherState)this.target;
        cipherState376.D2 = (cipherState376.j0 & cipherState376.h);
        final CipherState cipherState377 = (CipherState)this.target;
        cipherState377.D2 ^= cipherState377.H1;
        final CipherState cipherState378 = (CipherState)this.target;
        // H1 is replaced only after all the j0-based steps above have read its h & L value.
        cipherState378.H1 = (cipherState378.M & ~cipherState378.E);
        final CipherState cipherState379 = (CipherState)this.target;
        cipherState379.H1 ^= cipherState379.j1;
        final CipherState cipherState380 = (CipherState)this.target;
        cipherState380.S0 ^= cipherState380.H1;
        final CipherState cipherState381 = (CipherState)this.target;
        cipherState381.r ^= cipherState381.S0;
        final CipherState cipherState382 = (CipherState)this.target;
        // D changes only here and then masks the steps that follow. r is rebuilt from D & ~h right
        // after.
        cipherState382.D ^= cipherState382.r;
        final CipherState cipherState383 = (CipherState)this.target;
        cipherState383.r = (cipherState383.D & ~cipherState383.h);
        final CipherState cipherState384 = (CipherState)this.target;
        cipherState384.r ^= cipherState384.y1;
        final CipherState cipherState385 = (CipherState)this.target;
        cipherState385.A2 &= ~cipherState385.D;
        final CipherState cipherState386 = (CipherState)this.target;
        cipherState386.A2 ^= cipherState386.s;
        final CipherState cipherState387 = (CipherState)this.target;
        cipherState387.s = (cipherState387.h1 & ~cipherState387.D);
        final CipherState cipherState388 = (CipherState)this.target;
        cipherState388.s ^= cipherState388.L;
        final CipherState cipherState389 = (CipherState)this.target;
        cipherState389.s &= ~cipherState389.b0;
        final CipherState cipherState390 = (CipherState)this.target;
        cipherState390.R1 &= ~cipherState390.D;
        final CipherState cipherState391 = (CipherState)this.target;
        cipherState391.R1 ^= cipherState391.W;
        final CipherState cipherState392 = (CipherState)this.target;
        cipherState392.L1 |= cipherState392.D;
        final CipherState cipherState393 = (CipherState)this.target;
        cipherState393.L1 ^= cipherState393.o0;
        final CipherState cipherState394 = (CipherState)this.target;
        cipherState394.L1 &= ~cipherState394.b0;
        final CipherState cipherState395 = (CipherState)this.target;
        cipherState395.o0 = (cipherState395.D2 & ~cipherState395.D);
        final CipherState cipherState396 = (CipherState)this.target;
        cipherState396.o0 ^= cipherState396.A0;
        final CipherState cipherState397 = (CipherState)this.target;
        cipherState397.o0 &= ~cipherState397.b0;
        final CipherState cipherState398 = (CipherState)this.target;
        cipherState398.A0 = (cipherState398.j2 & ~cipherState398.D);
        final CipherState cipherState399 = (CipherState)this.target;
        cipherState399.A0 ^= cipherState399.D2;
        final CipherState cipherState400 = (CipherState)this.target;
        cipherState400.A0 &= ~cipherState400.b0;
        final CipherState cipherState401 = (CipherState)this.target;
        cipherState401.A0 ^= cipherState401.R1;
        final CipherState cipherState402 = (CipherState)this.target;
        // A0 is masked with T twice in this block, each time from a freshly built A0. The first
        // value goes into c; A0 is then rebuilt from D & B, and the second value, after taking B,
        // goes into w.
        cipherState402.A0 = (cipherState402.T & ~cipherState402.A0);
        final CipherState cipherState403 = (CipherState)this.target;
        cipherState403.R1 = (cipherState403.D & ~cipherState403.h);
        final CipherState cipherState404 = (CipherState)this.target;
        cipherState404.R1 ^= cipherState404.j2;
        final CipherState cipherState405 = (CipherState)this.target;
        cipherState405.j2 = (cipherState405.d & ~cipherState405.D);
        final CipherState cipherState406 = (CipherState)this.target;
        cipherState406.j2 ^= cipherState406.a0;
        final CipherState cipherState407 = (CipherState)this.target;
        cipherState407.o0 ^= cipherState407.j2;
        final CipherState cipherState408 = (CipherState)this.target;
        cipherState408.o0 = (cipherState408.T & ~cipherState408.o0);
        final CipherState cipherState409 = (CipherState)this.target;
        cipherState409.j2 = (cipherState409.v & ~cipherState409.D);
        final CipherState cipherState410 = (CipherState)this.target;
        cipherState410.a0 = (cipherState410.D | cipherState410.a1);
        final CipherState cipherState411 = (CipherState)this.target;
        cipherState411.a0 &= ~cipherState411.b0;
        final CipherState cipherState412 = (CipherState)this.target;
        cipherState412.k2 |= cipherState412.D;
        final CipherState cipherState413 = (CipherState)this.target;
        cipherState413.k2 ^= cipherState413.f0;
        final CipherState cipherState414 = (CipherState)this.target;
        cipherState414.k2 |= cipherState414.b0;
        final CipherState cipherState415 = (CipherState)this.target;
        cipherState415.k2 ^= cipherState415.r;
        final CipherState cipherState416 = (CipherState)this.target;
        cipherState416.A0 ^= cipherState416.k2;
        final CipherState cipherState417 = (CipherState)this.target;
        cipherState417.c ^= cipherState417.A0;
        final CipherState cipherState418 = (CipherState)this.target;
        cipherState418.A0 = (cipherState418.D & cipherState418.B);
        final CipherState cipherState419 = (CipherState)this.target;
        cipherState419.A0 &= ~cipherState419.b0;
        final CipherState cipherState420 = (CipherState)this.target;
        cipherState420.A0 ^= cipherState420.R1;
        final CipherState cipherState421 = (CipherState)this.target;
        cipherState421.A0 = (cipherState421.T & ~cipherState421.A0);
        final CipherState cipherState422 = (CipherState)this.target;
        cipherState422.R1 = (cipherState422.R0 & ~cipherState422.D);
        final CipherState cipherState423 = (CipherState)this.target;
        cipherState423.R1 ^= cipherState423.y1;
        final CipherState cipherState424 = (CipherState)this.target;
        cipherState424.a0 ^= cipherState424.R1;
        final CipherState cipherState425 = (CipherState)this.target;
        cipherState425.o0 ^= cipherState425.a0;
        final CipherState cipherState426 = (CipherState)this.target;
        // d2 takes o0 here. d2 is later read with G to rebuild B2, D0, g0, B1 and F0.
        cipherState426.d2 ^= cipherState426.o0;
        final CipherState cipherState427 = (CipherState)this.target;
        cipherState427.h1 = (cipherState427.D & ~cipherState427.h1);
        final CipherState cipherState428 = (CipherState)this.target;
        cipherState428.h1 ^= cipherState428.R0;
        final CipherState cipherState429 = (CipherState)this.target;
        cipherState429.s ^= cipherState429.h1;
        final CipherState cipherState430 = (CipherState)this.target;
        cipherState430.a1 = (cipherState430.D & ~cipherState430.a1);
        final CipherState cipherState431 = (CipherState)this.target;
        cipherState431.a1 ^= cipherState431.y1;
        final CipherState cipherState432 = (CipherState)this.target;
        cipherState432.L1 ^= cipherState432.a1;
        final CipherState cipherState433 = (CipherState)this.target;
        cipherState433.L1 = (cipherState433.T & ~cipherState433.L1);
        final CipherState cipherState434 = (CipherState)this.target;
        cipherState434.L1 ^= cipherState434.s;
        final CipherState cipherState435 = (CipherState)this.target;
        // e takes L1 here. e is later paired with Y and A.
        cipherState435.e ^= cipherState435.L1;
        final CipherState cipherState436 = (CipherState)this.target;
        cipherState436.B &= cipherState436.D;
        final CipherState cipherState437 = (CipherState)this.target;
        cipherState437.B ^= cipherState437.d;
        final CipherState cipherState438 = (CipherState)this.target;
        cipherState438.B |= cipherState438.b0;
        final CipherState cipherState439 = (CipherState)this.target;
        cipherState439.B ^= cipherState439.A2;
        final CipherState cipherState440 = (CipherState)this.target;
        cipherState440.A0 ^= cipherState440.B;
        final CipherState cipherState441 = (CipherState)this.target;
        // w changes only here. Together with F2 it rebuilds A0, B, A2, d, L1, s and a1.
        cipherState441.w ^= cipherState441.A0;
        final CipherState cipherState442 = (CipherState)this.target;
        cipherState442.A0 = (cipherState442.F2 | cipherState442.w);
        final CipherState cipherState443 = (CipherState)this.target;
        cipherState443.B = (cipherState443.F2 ^ cipherState443.w);
        final CipherState cipherState444 = (CipherState)this.target;
        cipherState444.A2 = (cipherState444.F2 & ~cipherState444.w);
        final CipherState cipherState445 = (CipherState)this.target;
        // d = (F2 & ~w) | w equals F2 | w, the same value as A0 three steps up.
        cipherState445.d = (cipherState445.A2 | cipherState445.w);
        final CipherState cipherState446 = (CipherState)this.target;
        cipherState446.L1 = (cipherState446.w & ~cipherState446.F2);
        final CipherState cipherState447 = (CipherState)this.target;
        // s = w & ~(w & ~F2) equals w & F2, the same value as a1 on the next step. Example: w =
        // 0110 and F2 = 0011 give L1 = 0100 and s = 0010.
        cipherState447.s = (cipherState447.w & ~cipherState447.L1);
        final CipherState cipherState448 = (CipherState)this.target;
        cipherState448.a1 = (cipherState448.w & cipherState448.F2);
        final CipherState cipherState449 = (CipherState)this.target;
        // Reads a as narrowed by z1 near the top, before a is rebuilt further down.
        cipherState449.t0 ^= cipherState449.a;
        final CipherState cipherState450 = (CipherState)this.target;
        cipherState450.k1 ^= cipherState450.t0;
        final CipherState cipherState451 = (CipherState)this.target;
        cipherState451.k1 = (cipherState451.n1 & ~cipherState451.k1);
        final CipherState cipherState452 = (CipherState)this.target;
        cipherState452.k1 ^= cipherState452.Q0;
        final CipherState cipherState453 = (CipherState)this.target;
        cipherState453.Y0 ^= cipherState453.k1;
        final CipherState cipherState454 = (CipherState)this.target;
        // S changes here. S and C1 then drive Y0, k1, Q0, t0, h1 and others.
        cipherState454.S ^= cipherState454.Y0;
        final CipherState cipherState455 = (CipherState)this.target;
        cipherState455.Y0 = (cipherState455.S & ~cipherState455.C1);
        final CipherState cipherState456 = (CipherState)this.target;
        // k1 and Y0 both become (S & ~C1) & ~s1 here and are changed separately afterwards.
        cipherState456.k1 = (cipherState456.Y0 & ~cipherState456.s1);
        final CipherState cipherState457 = (CipherState)this.target;
        cipherState457.Y0 &= ~cipherState457.s1;
        final CipherState cipherState458 = (CipherState)this.target;
        cipherState458.Q0 = (cipherState458.C1 | cipherState458.S);
        final CipherState cipherState459 = (CipherState)this.target;
        cipherState459.t0 = (cipherState459.s1 | cipherState459.Q0);
        final CipherState cipherState460 = (CipherState)this.target;
        cipherState460.t0 ^= cipherState460.Q0;
        final CipherState cipherState461 = (CipherState)this.target;
        cipherState461.E0 ^= cipherState461.t0;
        final CipherState cipherState462 = (CipherState)this.target;
        // Reads K's incoming value. K is only updated near the end, from e0, so the other ORs and
        // AND-NOTs with K below also read the incoming value.
        cipherState462.E0 |= cipherState462.K;
        final CipherState cipherState463 = (CipherState)this.target;
        cipherState463.t0 = (cipherState463.Q0 & ~cipherState463.C1);
        final CipherState cipherState464 = (CipherState)this.target;
        cipherState464.t0 |= cipherState464.s1;
        final CipherState cipherState465 = (CipherState)this.target;
        cipherState465.Y0 ^= cipherState465.Q0;
        final CipherState cipherState466 = (CipherState)this.target;
        cipherState466.Y0 = (cipherState466.e0 & ~cipherState466.Y0);
        final CipherState cipherState467 = (CipherState)this.target;
        cipherState467.Y0 ^= cipherState467.C1;
        final CipherState cipherState468 = (CipherState)this.target;
        cipherState468.g2 ^= cipherState468.Y0;
        final CipherState cipherState469 = (CipherState)this.target;
        cipherState469.g2 |= cipherState469.e1;
        final CipherState cipherState470 = (CipherState)this.target;
        cipherState470.Y0 = (cipherState470.C1 & ~cipherState470.S);
        final CipherState cipherState471 = (CipherState)this.target;
        cipherState471.V0 ^= cipherState471.Y0;
        final CipherState cipherState472 = (CipherState)this.target;
        cipherState472.V0 &= cipherState472.e0;
        final CipherState cipherState473 = (CipherState)this.target;
        cipherState473.E0 ^= cipherState473.V0;
        final CipherState cipherState474 = (CipherState)this.target;
        cipherState474.E0 &= ~cipherState474.e1;
        final CipherState cipherState475 = (CipherState)this.target;
        cipherState475.V0 = (cipherState475.Y0 & ~cipherState475.s1);
        final CipherState cipherState476 = (CipherState)this.target;
        cipherState476.V0 &= ~cipherState476.e0;
        final CipherState cipherState477 = (CipherState)this.target;
        cipherState477.V0 |= cipherState477.K;
        final CipherState cipherState478 = (CipherState)this.target;
        cipherState478.Y0 &= ~cipherState478.s1;
        final CipherState cipherState479 = (CipherState)this.target;
        cipherState479.Y0 ^= cipherState479.Q0;
        final CipherState cipherState480 = (CipherState)this.target;
        cipherState480.X0 ^= cipherState480.Y0;
        final CipherState cipherState481 = (CipherState)this.target;
        cipherState481.X0 |= cipherState481.K;
        final CipherState cipherState482 = (CipherState)this.target;
        // Y0 is reset to S ^ C1. Its earlier values have already gone into g2, V0 and X0.
        cipherState482.Y0 = (cipherState482.S ^ cipherState482.C1);
        final CipherState cipherState483 = (CipherState)this.target;
        cipherState483.a = (cipherState483.s1 | cipherState483.Y0);
        final CipherState cipherState484 = (CipherState)this.target;
        cipherState484.a ^= cipherState484.Q0;
        final CipherState cipherState485 = (CipherState)this.target;
        cipherState485.y1 = (cipherState485.e0 & ~cipherState485.a);
        final CipherState cipherState486 = (CipherState)this.target;
        cipherState486.k1 ^= cipherState486.Y0;
        final CipherState cipherState487 = (CipherState)this.target;
        cipherState487.k1 |= cipherState487.e0;
        final CipherState cipherState488 = (CipherState)this.target;
        cipherState488.h1 = (cipherState488.S & cipherState488.C1);
        final CipherState cipherState489 = (CipherState)this.target;
        cipherState489.u0 ^= cipherState489.h1;
        final CipherState cipherState490 = (CipherState)this.target;
        cipherState490.u0 |= cipherState490.K;
        final CipherState cipherState491 = (CipherState)this.target;
        cipherState491.R0 = (cipherState491.h1 & ~cipherState491.s1);
        final CipherState cipherState492 = (CipherState)this.target;
        cipherState492.R0 ^= cipherState492.Q0;
        final CipherState cipherState493 = (CipherState)this.target;
        cipherState493.R0 |= cipherState493.K;
        final CipherState cipherState494 = (CipherState)this.target;
        cipherState494.o0 = (cipherState494.s1 | cipherState494.h1);
        final CipherState cipherState495 = (CipherState)this.target;
        cipherState495.o0 ^= cipherState495.h1;
        final CipherState cipherState496 = (CipherState)this.target;
        cipherState496.h2 ^= cipherState496.o0;
        final CipherState cipherState497 = (CipherState)this.target;
        cipherState497.h2 |= cipherState497.K;
        final CipherState cipherState498 = (CipherState)this.target;
        cipherState498.o0 = (cipherState498.h1 & cipherState498.e0);
        final CipherState cipherState499 = (CipherState)this.target;
        cipherState499.a0 = (cipherState499.s1 | cipherState499.h1);
        final CipherState cipherState500 = (CipherState)this.target;
        cipherState500.a0 ^= cipherState500.Y0;
        final CipherState cipherState501 = (CipherState)this.target;
        cipherState501.o0 ^= cipherState501.a0;
        final CipherState cipherState502 = (CipherState)this.target;
        cipherState502.V0 ^= cipherState502.o0;
        final CipherState cipherState503 = (CipherState)this.target;
        cipherState503.o0 = (cipherState503.C1 & ~cipherState503.h1);
        final CipherState cipherState504 = (CipherState)this.target;
        cipherState504.a0 = (cipherState504.s1 | cipherState504.o0);
        final CipherState cipherState505 = (CipherState)this.target;
        cipherState505.a0 = (cipherState505.e0 & ~cipherState505.a0);
        final CipherState cipherState506 = (CipherState)this.target;
        cipherState506.R1 = (cipherState506.s1 | cipherState506.o0);
        final CipherState cipherState507 = (CipherState)this.target;
        cipherState507.R1 ^= cipherState507.Q0;
        final CipherState cipherState508 = (CipherState)this.target;
        cipherState508.a0 ^= cipherState508.R1;
        final CipherState cipherState509 = (CipherState)this.target;
        cipherState509.R0 ^= cipherState509.a0;
        final CipherState cipherState510 = (CipherState)this.target;
        cipherState510.R0 &= ~cipherState510.e1;
        final CipherState cipherState511 = (CipherState)this.target;
        cipherState511.t0 ^= cipherState511.o0;
        final CipherState cipherState512 = (CipherState)this.target;
        cipherState512.a2 ^= cipherState512.t0;
        final CipherState cipherState513 = (CipherState)this.target;
        cipherState513.u0 ^= cipherState513.a2;
        final CipherState cipherState514 = (CipherState)this.target;
        cipherState514.g2 ^= cipherState514.u0;
        final CipherState cipherState515 = (CipherState)this.target;
        // x changes only here and drives the rebuilds of g2, o0, a0, y2, w2, g0 and D0 that
        // follow.
        cipherState515.x ^= cipherState515.g2;
        final CipherState cipherState516 = (CipherState)this.target;
        cipherState516.g2 = (cipherState516.J1 ^ cipherState516.x);
        final CipherState cipherState517 = (CipherState)this.target;
        cipherState517.u0 = (cipherState517.p | cipherState517.g2);
        final CipherState cipherState518 = (CipherState)this.target;
        cipherState518.a2 = (cipherState518.g2 & cipherState518.p);
        final CipherState cipherState519 = (CipherState)this.target;
        cipherState519.a2 ^= cipherState519.g2;
        final CipherState cipherState520 = (CipherState)this.target;
        cipherState520.a2 = (cipherState520.h & ~cipherState520.a2);
        final CipherState cipherState521 = (CipherState)this.target;
        cipherState521.g2 = (cipherState521.x & ~cipherState521.E2);
        final CipherState cipherState522 = (CipherState)this.target;
        cipherState522.g2 ^= cipherState522.B1;
        final CipherState cipherState523 = (CipherState)this.target;
        cipherState523.q0 ^= cipherState523.g2;
        final CipherState cipherState524 = (CipherState)this.target;
        cipherState524.q0 = (cipherState524.h & ~cipherState524.q0);
        final CipherState cipherState525 = (CipherState)this.target;
        cipherState525.o0 = (cipherState525.x & cipherState525.w2);
        final CipherState cipherState526 = (CipherState)this.target;
        cipherState526.o0 ^= cipherState526.B1;
        final CipherState cipherState527 = (CipherState)this.target;
        cipherState527.o0 |= cipherState527.p;
        final CipherState cipherState528 = (CipherState)this.target;
        cipherState528.a0 = (cipherState528.x & ~cipherState528.B1);
        final CipherState cipherState529 = (CipherState)this.target;
        cipherState529.a0 ^= cipherState529.x1;
        final CipherState cipherState530 = (CipherState)this.target;
        cipherState530.u0 ^= cipherState530.a0;
        final CipherState cipherState531 = (CipherState)this.target;
        cipherState531.u0 = (cipherState531.h & ~cipherState531.u0);
        final CipherState cipherState532 = (CipherState)this.target;
        cipherState532.a0 = (cipherState532.x & cipherState532.j0);
        final CipherState cipherState533 = (CipherState)this.target;
        cipherState533.o0 ^= cipherState533.a0;
        final CipherState cipherState534 = (CipherState)this.target;
        cipherState534.u0 ^= cipherState534.o0;
        final CipherState cipherState535 = (CipherState)this.target;
        cipherState535.u0 &= cipherState535.N;
        final CipherState cipherState536 = (CipherState)this.target;
        cipherState536.o0 = (cipherState536.x & ~cipherState536.E2);
        final CipherState cipherState537 = (CipherState)this.target;
        cipherState537.o0 ^= cipherState537.x1;
        final CipherState cipherState538 = (CipherState)this.target;
        cipherState538.y2 ^= cipherState538.o0;
        final CipherState cipherState539 = (CipherState)this.target;
        cipherState539.q0 ^= cipherState539.y2;
        final CipherState cipherState540 = (CipherState)this.target;
        cipherState540.q0 &= cipherState540.N;
        final CipherState cipherState541 = (CipherState)this.target;
        cipherState541.y2 = (cipherState541.x & cipherState541.j0);
        final CipherState cipherState542 = (CipherState)this.target;
        cipherState542.y2 ^= cipherState542.F;
        final CipherState cipherState543 = (CipherState)this.target;
        cipherState543.K1 ^= cipherState543.y2;
        final CipherState cipherState544 = (CipherState)this.target;
        cipherState544.K1 &= cipherState544.h;
        final CipherState cipherState545 = (CipherState)this.target;
        cipherState545.y2 = (cipherState545.x & ~cipherState545.B1);
        final CipherState cipherState546 = (CipherState)this.target;
        cipherState546.y2 ^= cipherState546.J1;
        final CipherState cipherState547 = (CipherState)this.target;
        cipherState547.K1 ^= cipherState547.y2;
        final CipherState cipherState548 = (CipherState)this.target;
        cipherState548.K1 = (cipherState548.N & ~cipherState548.K1);
        final CipherState cipherState549 = (CipherState)this.target;
        cipherState549.w2 = (cipherState549.x & ~cipherState549.w2);
        final CipherState cipherState550 = (CipherState)this.target;
        cipherState550.w2 ^= cipherState550.E2;
        final CipherState cipherState551 = (CipherState)this.target;
        cipherState551.g0 ^= cipherState551.w2;
        final CipherState cipherState552 = (CipherState)this.target;
        cipherState552.w2 = (cipherState552.x & cipherState552.B1);
        final CipherState cipherState553 = (CipherState)this.target;
        cipherState553.w2 ^= cipherState553.z2;
        final CipherState cipherState554 = (CipherState)this.target;
        cipherState554.C2 ^= cipherState554.w2;
        final CipherState cipherState555 = (CipherState)this.target;
        cipherState555.C2 &= cipherState555.h;
        final CipherState cipherState556 = (CipherState)this.target;
        cipherState556.F0 ^= cipherState556.w2;
        final CipherState cipherState557 = (CipherState)this.target;
        cipherState557.D0 ^= cipherState557.F0;
        final CipherState cipherState558 = (CipherState)this.target;
        cipherState558.K1 ^= cipherState558.D0;
        final CipherState cipherState559 = (CipherState)this.target;
        cipherState559.K1 ^= cipherState559.s1;
        final CipherState cipherState560 = (CipherState)this.target;
        cipherState560.D0 = (cipherState560.x & cipherState560.j0);
        final CipherState cipherState561 = (CipherState)this.target;
        // D0 = j0 ^ (x & j0) equals j0 & ~x. Example: j0 = 0110 and x = 0011 give 0110 ^ 0010 =
        // 0100.
        cipherState561.D0 = (cipherState561.j0 ^ cipherState561.D0);
        final CipherState cipherState562 = (CipherState)this.target;
        cipherState562.D0 &= cipherState562.p;
        final CipherState cipherState563 = (CipherState)this.target;
        cipherState563.D0 = (cipherState563.h & ~cipherState563.D0);
        final CipherState cipherState564 = (CipherState)this.target;
        cipherState564.D0 ^= cipherState564.g0;
        final CipherState cipherState565 = (CipherState)this.target;
        cipherState565.g0 = (cipherState565.x & ~cipherState565.B1);
        final CipherState cipherState566 = (CipherState)this.target;
        // g0 = B1 ^ (x & ~B1) equals B1 | x. Example: B1 = 0101 and x = 0011 give x & ~B1 = 0010
        // and a result of 0111.
        cipherState566.g0 = (cipherState566.B1 ^ cipherState566.g0);
        final CipherState cipherState567 = (CipherState)this.target;
        cipherState567.B2 ^= cipherState567.g0;
        final CipherState cipherState568 = (CipherState)this.target;
        cipherState568.B2 &= cipherState568.h;
        final CipherState cipherState569 = (CipherState)this.target;
        cipherState569.B2 = (cipherState569.N & ~cipherState569.B2);
        final CipherState cipherState570 = (CipherState)this.target;
        cipherState570.B2 ^= cipherState570.D0;
        final CipherState cipherState571 = (CipherState)this.target;
        // G changes only here. B2, D0 and g0 then all get the same value G & ~d2 and are changed
        // separately later; B1 and F0 are rebuilt from d2 and G.
        cipherState571.G ^= cipherState571.B2;
        final CipherState cipherState572 = (CipherState)this.target;
        cipherState572.B2 = (cipherState572.G & ~cipherState572.d2);
        final CipherState cipherState573 = (CipherState)this.target;
        cipherState573.D0 = (cipherState573.G & ~cipherState573.d2);
        final CipherState cipherState574 = (CipherState)this.target;
        cipherState574.g0 = (cipherState574.G & ~cipherState574.d2);
        final CipherState cipherState575 = (CipherState)this.target;
        cipherState575.B1 = (cipherState575.d2 | cipherState575.G);
        final CipherState cipherState576 = (CipherState)this.target;
        // B1 = (d2 | G) ^ G equals d2 & ~G. Example: d2 = 1010 and G = 0110 give 1110 ^ 0110 =
        // 1000.
        cipherState576.B1 ^= cipherState576.G;
        final CipherState cipherState577 = (CipherState)this.target;
        cipherState577.F0 = (cipherState577.d2 | cipherState577.G);
        final CipherState cipherState578 = (CipherState)this.target;
        cipherState578.w2 = (cipherState578.x & ~cipherState578.j0);
        final CipherState cipherState579 = (CipherState)this.target;
        cipherState579.w2 ^= cipherState579.J1;
        final CipherState cipherState580 = (CipherState)this.target;
        // J1's j0 & ~F value was last read by g2, y2 and w2 above; it is replaced here by w2 ^ p.
        cipherState580.J1 = (cipherState580.w2 ^ cipherState580.p);
        final CipherState cipherState581 = (CipherState)this.target;
        cipherState581.C2 ^= cipherState581.J1;
        final CipherState cipherState582 = (CipherState)this.target;
        cipherState582.q0 ^= cipherState582.C2;
        final CipherState cipherState583 = (CipherState)this.target;
        // Y changes only here. Y and e then give q0 = e | Y, C2 = Y & e, J1 = Y ^ e and z2 = e &
        // ~Y.
        cipherState583.Y ^= cipherState583.q0;
        final CipherState cipherState584 = (CipherState)this.target;
        cipherState584.q0 = (cipherState584.e | cipherState584.Y);
        final CipherState cipherState585 = (CipherState)this.target;
        cipherState585.C2 = (cipherState585.Y & cipherState585.e);
        final CipherState cipherState586 = (CipherState)this.target;
        cipherState586.J1 = (cipherState586.Y ^ cipherState586.e);
        final CipherState cipherState587 = (CipherState)this.target;
        cipherState587.z2 = (cipherState587.e & ~cipherState587.Y);
        final CipherState cipherState588 = (CipherState)this.target;
        // E2 = e & ~(e & ~Y) equals e & Y, the same value as C2. o0, two steps below, equals e |
        // Y, the same value as q0.
        cipherState588.E2 = (cipherState588.e & ~cipherState588.z2);
        final CipherState cipherState589 = (CipherState)this.target;
        cipherState589.y2 = (cipherState589.Y & ~cipherState589.e);
        final CipherState cipherState590 = (CipherState)this.target;
        cipherState590.o0 = (cipherState590.e | cipherState590.y2);
        final CipherState cipherState591 = (CipherState)this.target;
        cipherState591.w2 |= cipherState591.p;
        final CipherState cipherState592 = (CipherState)this.target;
        cipherState592.w2 ^= cipherState592.g2;
        final CipherState cipherState593 = (CipherState)this.target;
        cipherState593.a2 ^= cipherState593.w2;
        final CipherState cipherState594 = (CipherState)this.target;
        cipherState594.u0 ^= cipherState594.a2;
        final CipherState cipherState595 = (CipherState)this.target;
        // c0 is updated here. Every earlier read of c0 in this method saw its incoming value.
        cipherState595.c0 ^= cipherState595.u0;
        final CipherState cipherState596 = (CipherState)this.target;
        cipherState596.t0 |= cipherState596.e0;
        final CipherState cipherState597 = (CipherState)this.target;
        cipherState597.t0 ^= cipherState597.a;
        final CipherState cipherState598 = (CipherState)this.target;
        cipherState598.t0 &= ~cipherState598.K;
        final CipherState cipherState599 = (CipherState)this.target;
        cipherState599.h1 |= cipherState599.e0;
        final CipherState cipherState600 = (CipherState)this.target;
        cipherState600.h2 ^= cipherState600.h1;
        final CipherState cipherState601 = (CipherState)this.target;
        cipherState601.h2 |= cipherState601.e1;
        final CipherState cipherState602 = (CipherState)this.target;
        cipherState602.h2 ^= cipherState602.V0;
        final CipherState cipherState603 = (CipherState)this.target;
        // n1 changes only here. The narrowing of t and k1 further up used n1's incoming value.
        cipherState603.n1 ^= cipherState603.h2;
        final CipherState cipherState604 = (CipherState)this.target;
        cipherState604.h2 = (cipherState604.n1 & ~cipherState604.E1);
        final CipherState cipherState605 = (CipherState)this.target;
        cipherState605.V0 = (cipherState605.h2 & ~cipherState605.l);
        final CipherState cipherState606 = (CipherState)this.target;
        cipherState606.V0 ^= cipherState606.n1;
        final CipherState cipherState607 = (CipherState)this.target;
        cipherState607.h1 = (cipherState607.f2 | cipherState607.V0);
        final CipherState cipherState608 = (CipherState)this.target;
        cipherState608.h1 ^= cipherState608.n1;
        final CipherState cipherState609 = (CipherState)this.target;
        cipherState609.h1 |= cipherState609.P;
        final CipherState cipherState610 = (CipherState)this.target;
        // e0 and a get the same value h2 & ~f2 and are changed separately afterwards.
        cipherState610.e0 = (cipherState610.h2 & ~cipherState610.f2);
        final CipherState cipherState611 = (CipherState)this.target;
        cipherState611.a = (cipherState611.h2 & ~cipherState611.f2);
        final CipherState cipherState612 = (CipherState)this.target;
        cipherState612.c2 = (cipherState612.n1 & ~cipherState612.c2);
        final CipherState cipherState613 = (CipherState)this.target;
        cipherState613.c2 ^= cipherState613.b;
        final CipherState cipherState614 = (CipherState)this.target;
        cipherState614.b = (cipherState614.z1 & cipherState614.c2);
        final CipherState cipherState615 = (CipherState)this.target;
        cipherState615.u0 = (cipherState615.n1 | cipherState615.p0);
        final CipherState cipherState616 = (CipherState)this.target;
        cipherState616.u0 &= ~cipherState616.z1;
        final CipherState cipherState617 = (CipherState)this.target;
        cipherState617.u0 ^= cipherState617.c2;
        final CipherState cipherState618 = (CipherState)this.target;
        cipherState618.c2 = (cipherState618.E1 & ~cipherState618.n1);
        final CipherState cipherState619 = (CipherState)this.target;
        cipherState619.a2 = (cipherState619.c2 & ~cipherState619.l);
        final CipherState cipherState620 = (CipherState)this.target;
        cipherState620.w2 = (cipherState620.a2 & ~cipherState620.f2);
        final CipherState cipherState621 = (CipherState)this.target;
        cipherState621.a2 |= cipherState621.f2;
        final CipherState cipherState622 = (CipherState)this.target;
        cipherState622.A1 |= cipherState622.n1;
        final CipherState cipherState623 = (CipherState)this.target;
        cipherState623.A1 ^= cipherState623.m0;
        final CipherState cipherState624 = (CipherState)this.target;
        cipherState624.b ^= cipherState624.A1;
        final CipherState cipherState625 = (CipherState)this.target;
        cipherState625.A1 = (cipherState625.E1 | cipherState625.n1);
        final CipherState cipherState626 = (CipherState)this.target;
        cipherState626.g2 = (cipherState626.l | cipherState626.A1);
        final CipherState cipherState627 = (CipherState)this.target;
        cipherState627.x1 = (cipherState627.f2 | cipherState627.A1);
        final CipherState cipherState628 = (CipherState)this.target;
        cipherState628.x1 ^= cipherState628.A1;
        final CipherState cipherState629 = (CipherState)this.target;
        // a0, R1 and r each start from A1 & ~l at different steps. a0 is rebuilt from it a second
        // time after its first value went into a.
        cipherState629.a0 = (cipherState629.A1 & ~cipherState629.l);
        final CipherState cipherState630 = (CipherState)this.target;
        cipherState630.a0 ^= cipherState630.E1;
        final CipherState cipherState631 = (CipherState)this.target;
        cipherState631.a ^= cipherState631.a0;
        final CipherState cipherState632 = (CipherState)this.target;
        cipherState632.a |= cipherState632.P;
        final CipherState cipherState633 = (CipherState)this.target;
        cipherState633.a0 = (cipherState633.A1 & ~cipherState633.l);
        final CipherState cipherState634 = (CipherState)this.target;
        cipherState634.R1 = (cipherState634.A1 & ~cipherState634.l);
        final CipherState cipherState635 = (CipherState)this.target;
        cipherState635.Q0 = (cipherState635.A1 & ~cipherState635.n1);
        final CipherState cipherState636 = (CipherState)this.target;
        cipherState636.k2 = (cipherState636.l | cipherState636.Q0);
        final CipherState cipherState637 = (CipherState)this.target;
        cipherState637.k2 ^= cipherState637.h2;
        final CipherState cipherState638 = (CipherState)this.target;
        cipherState638.r = (cipherState638.A1 & ~cipherState638.l);
        final CipherState cipherState639 = (CipherState)this.target;
        cipherState639.r |= cipherState639.f2;
        final CipherState cipherState640 = (CipherState)this.target;
        cipherState640.m2 &= cipherState640.n1;
        final CipherState cipherState641 = (CipherState)this.target;
        cipherState641.m2 = (cipherState641.z1 & ~cipherState641.m2);
        final CipherState cipherState642 = (CipherState)this.target;
        cipherState642.f0 = (cipherState642.E1 & cipherState642.n1);
        final CipherState cipherState643 = (CipherState)this.target;
        cipherState643.D2 = (cipherState643.f0 & ~cipherState643.l);
        final CipherState cipherState644 = (CipherState)this.target;
        cipherState644.D2 ^= cipherState644.n1;
        final CipherState cipherState645 = (CipherState)this.target;
        cipherState645.W = (cipherState645.f2 | cipherState645.D2);
        final CipherState cipherState646 = (CipherState)this.target;
        cipherState646.D2 &= cipherState646.f2;
        final CipherState cipherState647 = (CipherState)this.target;
        cipherState647.D2 ^= cipherState647.n1;
        final CipherState cipherState648 = (CipherState)this.target;
        cipherState648.D2 |= cipherState648.P;
        final CipherState cipherState649 = (CipherState)this.target;
        cipherState649.S0 = (cipherState649.n1 & ~cipherState649.f0);
        final CipherState cipherState650 = (CipherState)this.target;
        cipherState650.H1 = (cipherState650.l | cipherState650.S0);
        final CipherState cipherState651 = (CipherState)this.target;
        cipherState651.H1 ^= cipherState651.A1;
        final CipherState cipherState652 = (CipherState)this.target;
        cipherState652.a2 ^= cipherState652.H1;
        final CipherState cipherState653 = (CipherState)this.target;
        cipherState653.h1 ^= cipherState653.a2;
        final CipherState cipherState654 = (CipherState)this.target;
        cipherState654.R1 ^= cipherState654.S0;
        final CipherState cipherState655 = (CipherState)this.target;
        cipherState655.v0 ^= cipherState655.R1;
        final CipherState cipherState656 = (CipherState)this.target;
        cipherState656.v0 &= ~cipherState656.P;
        final CipherState cipherState657 = (CipherState)this.target;
        cipherState657.v0 ^= cipherState657.x1;
        final CipherState cipherState658 = (CipherState)this.target;
        cipherState658.v0 = (cipherState658.i1 & ~cipherState658.v0);
        final CipherState cipherState659 = (CipherState)this.target;
        cipherState659.w2 ^= cipherState659.f0;
        final CipherState cipherState660 = (CipherState)this.target;
        cipherState660.x1 = (cipherState660.f0 & ~cipherState660.l);
        final CipherState cipherState661 = (CipherState)this.target;
        cipherState661.x1 ^= cipherState661.c2;
        final CipherState cipherState662 = (CipherState)this.target;
        cipherState662.c2 = (cipherState662.l | cipherState662.n1);
        final CipherState cipherState663 = (CipherState)this.target;
        cipherState663.c2 ^= cipherState663.A1;
        final CipherState cipherState664 = (CipherState)this.target;
        cipherState664.c2 = (cipherState664.f2 & ~cipherState664.c2);
        final CipherState cipherState665 = (CipherState)this.target;
        cipherState665.c2 ^= cipherState665.n1;
        final CipherState cipherState666 = (CipherState)this.target;
        cipherState666.c2 &= ~cipherState666.P;
        final CipherState cipherState667 = (CipherState)this.target;
        cipherState667.g &= ~cipherState667.n1;
        final CipherState cipherState668 = (CipherState)this.target;
        cipherState668.w0 &= cipherState668.n1;
        final CipherState cipherState669 = (CipherState)this.target;
        cipherState669.w0 ^= cipherState669.U0;
        final CipherState cipherState670 = (CipherState)this.target;
        cipherState670.w0 &= cipherState670.z1;
        final CipherState cipherState671 = (CipherState)this.target;
        cipherState671.w0 ^= cipherState671.u2;
        final CipherState cipherState672 = (CipherState)this.target;
        cipherState672.w0 |= cipherState672.f2;
        final CipherState cipherState673 = (CipherState)this.target;
        // Reads b as built from z1, c2 and A1 above, before b is replaced with Q & ~y2.
        cipherState673.w0 ^= cipherState673.b;
        final CipherState cipherState674 = (CipherState)this.target;
        // Second update to Q. The Q-based steps that follow, and those near the end, see this
        // value.
        cipherState674.Q ^= cipherState674.w0;
        final CipherState cipherState675 = (CipherState)this.target;
        cipherState675.w0 = (cipherState675.Q & ~cipherState675.E2);
        final CipherState cipherState676 = (CipherState)this.target;
        cipherState676.w0 ^= cipherState676.Y;
        final CipherState cipherState677 = (CipherState)this.target;
        cipherState677.w0 |= cipherState677.u1;
        final CipherState cipherState678 = (CipherState)this.target;
        // b is replaced only after its previous value has gone into w0 and, through w0, into Q.
        // The last steps of the method read this value.
        cipherState678.b = (cipherState678.Q & ~cipherState678.y2);
        final CipherState cipherState679 = (CipherState)this.target;
        cipherState679.u2 = (cipherState679.E1 ^ cipherState679.n1);
        final CipherState cipherState680 = (CipherState)this.target;
        cipherState680.U0 = (cipherState680.u2 & ~cipherState680.l);
        final CipherState cipherState681 = (CipherState)this.target;
        cipherState681.U0 ^= cipherState681.f0;
        final CipherState cipherState682 = (CipherState)this.target;
        cipherState682.W ^= cipherState682.U0;
        final CipherState cipherState683 = (CipherState)this.target;
        cipherState683.D2 ^= cipherState683.W;
        final CipherState cipherState684 = (CipherState)this.target;
        cipherState684.g2 ^= cipherState684.u2;
        final CipherState cipherState685 = (CipherState)this.target;
        cipherState685.r ^= cipherState685.g2;
        final CipherState cipherState686 = (CipherState)this.target;
        cipherState686.a ^= cipherState686.r;
        final CipherState cipherState687 = (CipherState)this.target;
        cipherState687.v0 ^= cipherState687.a;
        final CipherState cipherState688 = (CipherState)this.target;
        // o changes only here. With F2, w, L1, A2, B, A0 and d it drives the run that follows.
        cipherState688.o ^= cipherState688.v0;
        final CipherState cipherState689 = (CipherState)this.target;
        cipherState689.v0 = (cipherState689.o & cipherState689.F2);
        final CipherState cipherState690 = (CipherState)this.target;
        // v0 = (o & F2) ^ F2 equals F2 & ~o. Example: o = 0101 and F2 = 0011 give 0001 ^ 0011 =
        // 0010.
        cipherState690.v0 ^= cipherState690.F2;
        final CipherState cipherState691 = (CipherState)this.target;
        cipherState691.a = (cipherState691.o ^ cipherState691.A0);
        final CipherState cipherState692 = (CipherState)this.target;
        cipherState692.r = (cipherState692.o & cipherState692.F2);
        final CipherState cipherState693 = (CipherState)this.target;
        cipherState693.r ^= cipherState693.w;
        final CipherState cipherState694 = (CipherState)this.target;
        cipherState694.g2 = (cipherState694.o & cipherState694.L1);
        final CipherState cipherState695 = (CipherState)this.target;
        cipherState695.W = (cipherState695.o & ~cipherState695.F2);
        final CipherState cipherState696 = (CipherState)this.target;
        // W = (o & ~F2) ^ F2 equals o | F2. Example: o = 0101 and F2 = 0011 give 0100 ^ 0011 =
        // 0111.
        cipherState696.W ^= cipherState696.F2;
        final CipherState cipherState697 = (CipherState)this.target;
        cipherState697.U0 = (cipherState697.o & cipherState697.w);
        final CipherState cipherState698 = (CipherState)this.target;
        cipherState698.U0 ^= cipherState698.L1;
        final CipherState cipherState699 = (CipherState)this.target;
        cipherState699.f0 = (cipherState699.o & cipherState699.A2);
        final CipherState cipherState700 = (CipherState)this.target;
        cipherState700.f0 ^= cipherState700.d;
        final CipherState cipherState701 = (CipherState)this.target;
        cipherState701.d = (cipherState701.o & cipherState701.d);
        final CipherState cipherState702 = (CipherState)this.target;
        cipherState702.d ^= cipherState702.a1;
        final CipherState cipherState703 = (CipherState)this.target;
        cipherState703.A1 = (cipherState703.o & ~cipherState703.B);
        final CipherState cipherState704 = (CipherState)this.target;
        cipherState704.A1 ^= cipherState704.L1;
        final CipherState cipherState705 = (CipherState)this.target;
        cipherState705.R1 = (cipherState705.o & ~cipherState705.F2);
        final CipherState cipherState706 = (CipherState)this.target;
        cipherState706.R1 ^= cipherState706.w;
        final CipherState cipherState707 = (CipherState)this.target;
        cipherState707.S0 = (cipherState707.o & ~cipherState707.F2);
        final CipherState cipherState708 = (CipherState)this.target;
        cipherState708.S0 ^= cipherState708.A2;
        final CipherState cipherState709 = (CipherState)this.target;
        cipherState709.a2 = (cipherState709.o & cipherState709.B);
        final CipherState cipherState710 = (CipherState)this.target;
        // a2 = (o & B) ^ B equals B & ~o.
        cipherState710.a2 ^= cipherState710.B;
        final CipherState cipherState711 = (CipherState)this.target;
        cipherState711.H1 = (cipherState711.o & ~cipherState711.A0);
        final CipherState cipherState712 = (CipherState)this.target;
        cipherState712.H1 ^= cipherState712.a1;
        final CipherState cipherState713 = (CipherState)this.target;
        cipherState713.a1 = (cipherState713.o & cipherState713.F2);
        final CipherState cipherState714 = (CipherState)this.target;
        cipherState714.a1 ^= cipherState714.A2;
        final CipherState cipherState715 = (CipherState)this.target;
        cipherState715.A2 = (cipherState715.u2 & ~cipherState715.l);
        final CipherState cipherState716 = (CipherState)this.target;
        cipherState716.A2 ^= cipherState716.h2;
        final CipherState cipherState717 = (CipherState)this.target;
        cipherState717.e0 ^= cipherState717.A2;
        final CipherState cipherState718 = (CipherState)this.target;
        cipherState718.e0 &= ~cipherState718.P;
        final CipherState cipherState719 = (CipherState)this.target;
        cipherState719.e0 = (cipherState719.i1 & ~cipherState719.e0);
        final CipherState cipherState720 = (CipherState)this.target;
        cipherState720.A2 = (cipherState720.f2 | cipherState720.u2);
        final CipherState cipherState721 = (CipherState)this.target;
        cipherState721.A2 ^= cipherState721.V0;
        final CipherState cipherState722 = (CipherState)this.target;
        cipherState722.A2 &= ~cipherState722.P;
        final CipherState cipherState723 = (CipherState)this.target;
        cipherState723.A2 ^= cipherState723.w2;
        final CipherState cipherState724 = (CipherState)this.target;
        cipherState724.A2 &= cipherState724.i1;
        final CipherState cipherState725 = (CipherState)this.target;
        cipherState725.A2 ^= cipherState725.h1;
        final CipherState cipherState726 = (CipherState)this.target;
        cipherState726.b1 ^= cipherState726.A2;
        final CipherState cipherState727 = (CipherState)this.target;
        cipherState727.a0 ^= cipherState727.u2;
        final CipherState cipherState728 = (CipherState)this.target;
        cipherState728.a0 |= cipherState728.f2;
        final CipherState cipherState729 = (CipherState)this.target;
        cipherState729.a0 ^= cipherState729.k2;
        final CipherState cipherState730 = (CipherState)this.target;
        cipherState730.c2 ^= cipherState730.a0;
        final CipherState cipherState731 = (CipherState)this.target;
        cipherState731.e0 ^= cipherState731.c2;
        final CipherState cipherState732 = (CipherState)this.target;
        // K changes only here. Every earlier read of K used its incoming value.
        cipherState732.K ^= cipherState732.e0;
        final CipherState cipherState733 = (CipherState)this.target;
        cipherState733.q2 &= ~cipherState733.n1;
        final CipherState cipherState734 = (CipherState)this.target;
        cipherState734.P0 &= cipherState734.n1;
        final CipherState cipherState735 = (CipherState)this.target;
        cipherState735.P0 &= cipherState735.z1;
        final CipherState cipherState736 = (CipherState)this.target;
        cipherState736.p1 = (cipherState736.n1 & ~cipherState736.p1);
        final CipherState cipherState737 = (CipherState)this.target;
        cipherState737.p1 ^= cipherState737.v2;
        final CipherState cipherState738 = (CipherState)this.target;
        cipherState738.p1 &= cipherState738.z1;
        final CipherState cipherState739 = (CipherState)this.target;
        cipherState739.p1 ^= cipherState739.g;
        final CipherState cipherState740 = (CipherState)this.target;
        cipherState740.p1 |= cipherState740.f2;
        final CipherState cipherState741 = (CipherState)this.target;
        cipherState741.r2 &= cipherState741.n1;
        final CipherState cipherState742 = (CipherState)this.target;
        cipherState742.r2 ^= cipherState742.T0;
        final CipherState cipherState743 = (CipherState)this.target;
        cipherState743.r2 &= cipherState743.z1;
        final CipherState cipherState744 = (CipherState)this.target;
        cipherState744.r2 ^= cipherState744.q2;
        final CipherState cipherState745 = (CipherState)this.target;
        cipherState745.r2 |= cipherState745.f2;
        final CipherState cipherState746 = (CipherState)this.target;
        cipherState746.r2 ^= cipherState746.u0;
        final CipherState cipherState747 = (CipherState)this.target;
        // Second update to M, this time from r2. M is not read after this step in the method.
        cipherState747.M ^= cipherState747.r2;
        final CipherState cipherState748 = (CipherState)this.target;
        cipherState748.r2 = (cipherState748.f2 | cipherState748.n1);
        final CipherState cipherState749 = (CipherState)this.target;
        cipherState749.r2 ^= cipherState749.x1;
        final CipherState cipherState750 = (CipherState)this.target;
        cipherState750.r2 |= cipherState750.P;
        final CipherState cipherState751 = (CipherState)this.target;
        cipherState751.s2 = (cipherState751.n1 & ~cipherState751.s2);
        final CipherState cipherState752 = (CipherState)this.target;
        // s2 takes i0's incoming value one step before i0 is rebuilt from l, n1, f2 and Q0.
        cipherState752.s2 ^= cipherState752.i0;
        final CipherState cipherState753 = (CipherState)this.target;
        cipherState753.i0 = (cipherState753.l | cipherState753.n1);
        final CipherState cipherState754 = (CipherState)this.target;
        cipherState754.i0 |= cipherState754.f2;
        final CipherState cipherState755 = (CipherState)this.target;
        cipherState755.i0 ^= cipherState755.Q0;
        final CipherState cipherState756 = (CipherState)this.target;
        cipherState756.r2 ^= cipherState756.i0;
        final CipherState cipherState757 = (CipherState)this.target;
        cipherState757.r2 = (cipherState757.i1 & ~cipherState757.r2);
        final CipherState cipherState758 = (CipherState)this.target;
        cipherState758.r2 ^= cipherState758.D2;
        final CipherState cipherState759 = (CipherState)this.target;
        // y0 changes only here. Earlier reads used its incoming value. The following steps build
        // r2, D2, i0, Q0, x1, u0, q2, T0, g, v2, e0 and c2 from y0, G and d2.
        cipherState759.y0 ^= cipherState759.r2;
        final CipherState cipherState760 = (CipherState)this.target;
        cipherState760.r2 = (cipherState760.G | cipherState760.y0);
        final CipherState cipherState761 = (CipherState)this.target;
        cipherState761.D2 = (cipherState761.d2 | cipherState761.r2);
        final CipherState cipherState762 = (CipherState)this.target;
        cipherState762.r2 |= cipherState762.d2;
        final CipherState cipherState763 = (CipherState)this.target;
        // After r2 |= d2, D2 and r2 both hold G | y0 | d2, and XOR with y0 gives (G | d2) & ~y0.
        // Example: G = 0001, y0 = 0010 and d2 = 0100 give 0111 ^ 0010 = 0101.
        cipherState763.r2 ^= cipherState763.y0;
        final CipherState cipherState764 = (CipherState)this.target;
        cipherState764.i0 = (cipherState764.y0 ^ cipherState764.G);
        final CipherState cipherState765 = (CipherState)this.target;
        cipherState765.Q0 = (cipherState765.i0 | cipherState765.d2);
        final CipherState cipherState766 = (CipherState)this.target;
        cipherState766.x1 = (cipherState766.i0 & ~cipherState766.d2);
        final CipherState cipherState767 = (CipherState)this.target;
        cipherState767.u0 = (cipherState767.i0 ^ cipherState767.d2);
        final CipherState cipherState768 = (CipherState)this.target;
        cipherState768.q2 = (cipherState768.G & ~cipherState768.y0);
        final CipherState cipherState769 = (CipherState)this.target;
        // T0 = G & ~(G & ~y0) equals G & y0 before d2 is OR-ed in.
        cipherState769.T0 = (cipherState769.G & ~cipherState769.q2);
        final CipherState cipherState770 = (CipherState)this.target;
        cipherState770.T0 |= cipherState770.d2;
        final CipherState cipherState771 = (CipherState)this.target;
        cipherState771.T0 ^= cipherState771.q2;
        final CipherState cipherState772 = (CipherState)this.target;
        cipherState772.B2 ^= cipherState772.q2;
        final CipherState cipherState773 = (CipherState)this.target;
        cipherState773.x1 ^= cipherState773.q2;
        final CipherState cipherState774 = (CipherState)this.target;
        cipherState774.g = (cipherState774.y0 & cipherState774.G);
        final CipherState cipherState775 = (CipherState)this.target;
        cipherState775.g ^= cipherState775.d2;
        final CipherState cipherState776 = (CipherState)this.target;
        cipherState776.v2 = (cipherState776.y0 & ~cipherState776.G);
        final CipherState cipherState777 = (CipherState)this.target;
        cipherState777.e0 = (cipherState777.G | cipherState777.v2);
        final CipherState cipherState778 = (CipherState)this.target;
        cipherState778.Q0 ^= cipherState778.e0;
        final CipherState cipherState779 = (CipherState)this.target;
        cipherState779.e0 &= ~cipherState779.d2;
        final CipherState cipherState780 = (CipherState)this.target;
        cipherState780.e0 = (cipherState780.y0 ^ cipherState780.e0);
        final CipherState cipherState781 = (CipherState)this.target;
        cipherState781.c2 = (cipherState781.d2 | cipherState781.v2);
        final CipherState cipherState782 = (CipherState)this.target;
        cipherState782.c2 ^= cipherState782.i0;
        final CipherState cipherState783 = (CipherState)this.target;
        cipherState783.i0 = (cipherState783.v2 & ~cipherState783.d2);
        final CipherState cipherState784 = (CipherState)this.target;
        cipherState784.g0 ^= cipherState784.v2;
        final CipherState cipherState785 = (CipherState)this.target;
        cipherState785.p2 = (cipherState785.n1 & ~cipherState785.p2);
        final CipherState cipherState786 = (CipherState)this.target;
        // p2 starts from its incoming value masked by n1, takes Y1, is masked by z1 and then takes
        // s2. s2 holds the value built from the incoming i0 above.
        cipherState786.p2 = (cipherState786.Y1 ^ cipherState786.p2);
        final CipherState cipherState787 = (CipherState)this.target;
        cipherState787.p2 = (cipherState787.z1 & ~cipherState787.p2);
        final CipherState cipherState788 = (CipherState)this.target;
        cipherState788.p2 = (cipherState788.s2 ^ cipherState788.p2);
        final CipherState cipherState789 = (CipherState)this.target;
        cipherState789.p1 ^= cipherState789.p2;
        final CipherState cipherState790 = (CipherState)this.target;
        // y changes only here; the update of P1 near the top read y's incoming value. The steps
        // that follow mask with y and I0.
        cipherState790.y ^= cipherState790.p1;
        final CipherState cipherState791 = (CipherState)this.target;
        cipherState791.r2 &= ~cipherState791.y;
        final CipherState cipherState792 = (CipherState)this.target;
        cipherState792.r2 ^= cipherState792.u0;
        final CipherState cipherState793 = (CipherState)this.target;
        cipherState793.p1 = (cipherState793.B1 & cipherState793.y);
        final CipherState cipherState794 = (CipherState)this.target;
        cipherState794.p1 ^= cipherState794.F0;
        final CipherState cipherState795 = (CipherState)this.target;
        cipherState795.p1 = (cipherState795.I0 & ~cipherState795.p1);
        final CipherState cipherState796 = (CipherState)this.target;
        cipherState796.e0 |= cipherState796.y;
        final CipherState cipherState797 = (CipherState)this.target;
        cipherState797.D0 = (cipherState797.y & ~cipherState797.D0);
        final CipherState cipherState798 = (CipherState)this.target;
        cipherState798.D0 ^= cipherState798.Q0;
        final CipherState cipherState799 = (CipherState)this.target;
        cipherState799.B1 &= cipherState799.y;
        final CipherState cipherState800 = (CipherState)this.target;
        cipherState800.B1 ^= cipherState800.D2;
        final CipherState cipherState801 = (CipherState)this.target;
        cipherState801.p1 ^= cipherState801.B1;
        final CipherState cipherState802 = (CipherState)this.target;
        cipherState802.B1 = (cipherState802.q2 & ~cipherState802.y);
        final CipherState cipherState803 = (CipherState)this.target;
        cipherState803.B1 ^= cipherState803.q2;
        final CipherState cipherState804 = (CipherState)this.target;
        cipherState804.B1 = (cipherState804.I0 & ~cipherState804.B1);
        final CipherState cipherState805 = (CipherState)this.target;
        cipherState805.B1 ^= cipherState805.D0;
        final CipherState cipherState806 = (CipherState)this.target;
        cipherState806.c2 = (cipherState806.y & ~cipherState806.c2);
        final CipherState cipherState807 = (CipherState)this.target;
        cipherState807.c2 ^= cipherState807.u0;
        final CipherState cipherState808 = (CipherState)this.target;
        cipherState808.F0 = (cipherState808.y & ~cipherState808.F0);
        final CipherState cipherState809 = (CipherState)this.target;
        cipherState809.F0 ^= cipherState809.x1;
        final CipherState cipherState810 = (CipherState)this.target;
        cipherState810.F0 = (cipherState810.I0 & ~cipherState810.F0);
        final CipherState cipherState811 = (CipherState)this.target;
        cipherState811.F0 ^= cipherState811.e0;
        final CipherState cipherState812 = (CipherState)this.target;
        cipherState812.q2 = (cipherState812.y & ~cipherState812.q2);
        final CipherState cipherState813 = (CipherState)this.target;
        cipherState813.q2 ^= cipherState813.y0;
        final CipherState cipherState814 = (CipherState)this.target;
        cipherState814.q2 = (cipherState814.I0 & ~cipherState814.q2);
        final CipherState cipherState815 = (CipherState)this.target;
        cipherState815.q2 ^= cipherState815.r2;
        final CipherState cipherState816 = (CipherState)this.target;
        cipherState816.T0 ^= cipherState816.y;
        final CipherState cipherState817 = (CipherState)this.target;
        cipherState817.r2 = (cipherState817.y & ~cipherState817.g);
        final CipherState cipherState818 = (CipherState)this.target;
        cipherState818.r2 ^= cipherState818.y0;
        final CipherState cipherState819 = (CipherState)this.target;
        cipherState819.r2 &= cipherState819.I0;
        final CipherState cipherState820 = (CipherState)this.target;
        cipherState820.r2 ^= cipherState820.T0;
        final CipherState cipherState821 = (CipherState)this.target;
        cipherState821.g |= cipherState821.y;
        final CipherState cipherState822 = (CipherState)this.target;
        cipherState822.g ^= cipherState822.u0;
        final CipherState cipherState823 = (CipherState)this.target;
        cipherState823.g = (cipherState823.I0 & ~cipherState823.g);
        final CipherState cipherState824 = (CipherState)this.target;
        cipherState824.u0 = (cipherState824.G | cipherState824.y);
        final CipherState cipherState825 = (CipherState)this.target;
        cipherState825.g0 &= cipherState825.y;
        final CipherState cipherState826 = (CipherState)this.target;
        cipherState826.g0 ^= cipherState826.B2;
        final CipherState cipherState827 = (CipherState)this.target;
        cipherState827.g0 = (cipherState827.I0 & ~cipherState827.g0);
        final CipherState cipherState828 = (CipherState)this.target;
        cipherState828.g0 ^= cipherState828.c2;
        final CipherState cipherState829 = (CipherState)this.target;
        cipherState829.c2 = (cipherState829.y & ~cipherState829.G);
        final CipherState cipherState830 = (CipherState)this.target;
        cipherState830.i0 &= cipherState830.y;
        final CipherState cipherState831 = (CipherState)this.target;
        cipherState831.i0 ^= cipherState831.G;
        final CipherState cipherState832 = (CipherState)this.target;
        cipherState832.g ^= cipherState832.i0;
        final CipherState cipherState833 = (CipherState)this.target;
        cipherState833.i0 = (cipherState833.y & ~cipherState833.G);
        final CipherState cipherState834 = (CipherState)this.target;
        cipherState834.t2 &= cipherState834.n1;
        final CipherState cipherState835 = (CipherState)this.target;
        cipherState835.t2 ^= cipherState835.G1;
        final CipherState cipherState836 = (CipherState)this.target;
        cipherState836.P0 ^= cipherState836.t2;
        final CipherState cipherState837 = (CipherState)this.target;
        cipherState837.P0 &= ~cipherState837.f2;
        final CipherState cipherState838 = (CipherState)this.target;
        cipherState838.m0 = (cipherState838.n1 & ~cipherState838.m0);
        final CipherState cipherState839 = (CipherState)this.target;
        cipherState839.m0 ^= cipherState839.l2;
        final CipherState cipherState840 = (CipherState)this.target;
        cipherState840.m2 ^= cipherState840.m0;
        final CipherState cipherState841 = (CipherState)this.target;
        cipherState841.P0 ^= cipherState841.m2;
        final CipherState cipherState842 = (CipherState)this.target;
        // P0 takes S before S is overwritten with (E1 & W0) ^ W0 further down.
        cipherState842.P0 ^= cipherState842.S;
        final CipherState cipherState843 = (CipherState)this.target;
        // Reads the s1 used throughout the S-based steps above; s1 has not been assigned before
        // this point.
        cipherState843.s1 = (cipherState843.S & ~cipherState843.s1);
        final CipherState cipherState844 = (CipherState)this.target;
        cipherState844.s1 ^= cipherState844.Y0;
        final CipherState cipherState845 = (CipherState)this.target;
        cipherState845.k1 ^= cipherState845.s1;
        final CipherState cipherState846 = (CipherState)this.target;
        cipherState846.t0 ^= cipherState846.k1;
        final CipherState cipherState847 = (CipherState)this.target;
        cipherState847.R0 ^= cipherState847.t0;
        final CipherState cipherState848 = (CipherState)this.target;
        // l1 changes only here. Together with j it drives the R0, t0, k1, Y0, W0, S, m2, m0, M1
        // and S1 steps that follow.
        cipherState848.l1 ^= cipherState848.R0;
        final CipherState cipherState849 = (CipherState)this.target;
        cipherState849.R0 = (cipherState849.j & ~cipherState849.l1);
        final CipherState cipherState850 = (CipherState)this.target;
        cipherState850.t0 = (cipherState850.E1 & cipherState850.R0);
        final CipherState cipherState851 = (CipherState)this.target;
        cipherState851.k1 = (cipherState851.l1 & cipherState851.j);
        final CipherState cipherState852 = (CipherState)this.target;
        cipherState852.Y0 = (cipherState852.E1 & cipherState852.k1);
        final CipherState cipherState853 = (CipherState)this.target;
        cipherState853.Y0 ^= cipherState853.R0;
        final CipherState cipherState854 = (CipherState)this.target;
        cipherState854.Y0 |= cipherState854.l0;
        final CipherState cipherState855 = (CipherState)this.target;
        cipherState855.R0 = (cipherState855.j | cipherState855.l1);
        final CipherState cipherState856 = (CipherState)this.target;
        cipherState856.R0 = (cipherState856.E1 & ~cipherState856.R0);
        final CipherState cipherState857 = (CipherState)this.target;
        cipherState857.R0 &= cipherState857.l0;
        final CipherState cipherState858 = (CipherState)this.target;
        cipherState858.R0 ^= cipherState858.W0;
        final CipherState cipherState859 = (CipherState)this.target;
        cipherState859.W0 = (cipherState859.l1 & ~cipherState859.j);
        final CipherState cipherState860 = (CipherState)this.target;
        // With W0 = l1 & ~j, S = (E1 & W0) ^ W0 equals W0 & ~E1 before the mask with l0.
        cipherState860.S = (cipherState860.E1 & cipherState860.W0);
        final CipherState cipherState861 = (CipherState)this.target;
        cipherState861.S ^= cipherState861.W0;
        final CipherState cipherState862 = (CipherState)this.target;
        cipherState862.S &= cipherState862.l0;
        final CipherState cipherState863 = (CipherState)this.target;
        cipherState863.t0 ^= cipherState863.W0;
        final CipherState cipherState864 = (CipherState)this.target;
        cipherState864.m2 = (cipherState864.l0 | cipherState864.t0);
        final CipherState cipherState865 = (CipherState)this.target;
        cipherState865.t0 &= cipherState865.l0;
        final CipherState cipherState866 = (CipherState)this.target;
        cipherState866.W0 = (cipherState866.j | cipherState866.W0);
        final CipherState cipherState867 = (CipherState)this.target;
        cipherState867.m0 = (cipherState867.E1 & cipherState867.W0);
        final CipherState cipherState868 = (CipherState)this.target;
        cipherState868.m0 ^= cipherState868.k1;
        final CipherState cipherState869 = (CipherState)this.target;
        cipherState869.t0 ^= cipherState869.m0;
        final CipherState cipherState870 = (CipherState)this.target;
        cipherState870.W0 ^= cipherState870.E1;
        final CipherState cipherState871 = (CipherState)this.target;
        cipherState871.W0 &= cipherState871.l0;
        final CipherState cipherState872 = (CipherState)this.target;
        cipherState872.W0 ^= cipherState872.M1;
        final CipherState cipherState873 = (CipherState)this.target;
        cipherState873.W0 = (cipherState873.L0 & ~cipherState873.W0);
        final CipherState cipherState874 = (CipherState)this.target;
        cipherState874.M1 = (cipherState874.l1 & ~cipherState874.l0);
        final CipherState cipherState875 = (CipherState)this.target;
        cipherState875.M1 ^= cipherState875.S1;
        final CipherState cipherState876 = (CipherState)this.target;
        cipherState876.M1 = (cipherState876.L0 & ~cipherState876.M1);
        final CipherState cipherState877 = (CipherState)this.target;
        cipherState877.M1 ^= cipherState877.t0;
        final CipherState cipherState878 = (CipherState)this.target;
        cipherState878.M1 &= ~cipherState878.i1;
        final CipherState cipherState879 = (CipherState)this.target;
        cipherState879.t0 = (cipherState879.l1 ^ cipherState879.j);
        final CipherState cipherState880 = (CipherState)this.target;
        cipherState880.O1 ^= cipherState880.t0;
        final CipherState cipherState881 = (CipherState)this.target;
        cipherState881.O1 &= cipherState881.L0;
        final CipherState cipherState882 = (CipherState)this.target;
        cipherState882.O1 ^= cipherState882.R0;
        final CipherState cipherState883 = (CipherState)this.target;
        cipherState883.R0 = (cipherState883.E1 & ~cipherState883.t0);
        final CipherState cipherState884 = (CipherState)this.target;
        cipherState884.R0 ^= cipherState884.j;
        final CipherState cipherState885 = (CipherState)this.target;
        cipherState885.S1 = (cipherState885.l0 | cipherState885.R0);
        final CipherState cipherState886 = (CipherState)this.target;
        cipherState886.R0 |= cipherState886.l0;
        final CipherState cipherState887 = (CipherState)this.target;
        cipherState887.m0 = (cipherState887.E1 & ~cipherState887.t0);
        final CipherState cipherState888 = (CipherState)this.target;
        cipherState888.m0 ^= cipherState888.l1;
        final CipherState cipherState889 = (CipherState)this.target;
        cipherState889.R0 ^= cipherState889.m0;
        final CipherState cipherState890 = (CipherState)this.target;
        cipherState890.R0 = (cipherState890.L0 & ~cipherState890.R0);
        final CipherState cipherState891 = (CipherState)this.target;
        cipherState891.R0 ^= cipherState891.m2;
        final CipherState cipherState892 = (CipherState)this.target;
        cipherState892.R0 &= ~cipherState892.i1;
        final CipherState cipherState893 = (CipherState)this.target;
        cipherState893.m2 = (cipherState893.E1 & ~cipherState893.t0);
        final CipherState cipherState894 = (CipherState)this.target;
        cipherState894.m2 |= cipherState894.l0;
        final CipherState cipherState895 = (CipherState)this.target;
        cipherState895.k1 = (cipherState895.E1 & ~cipherState895.l1);
        final CipherState cipherState896 = (CipherState)this.target;
        cipherState896.k1 ^= cipherState896.t0;
        final CipherState cipherState897 = (CipherState)this.target;
        cipherState897.k1 ^= cipherState897.l0;
        final CipherState cipherState898 = (CipherState)this.target;
        cipherState898.I1 ^= cipherState898.l1;
        final CipherState cipherState899 = (CipherState)this.target;
        cipherState899.Y0 ^= cipherState899.I1;
        final CipherState cipherState900 = (CipherState)this.target;
        cipherState900.t ^= cipherState900.Y0;
        final CipherState cipherState901 = (CipherState)this.target;
        cipherState901.R0 ^= cipherState901.t;
        final CipherState cipherState902 = (CipherState)this.target;
        // E changes only here. r is narrowed with the new E on the next step; every earlier read
        // of E saw its incoming value.
        cipherState902.E ^= cipherState902.R0;
        final CipherState cipherState903 = (CipherState)this.target;
        cipherState903.r &= ~cipherState903.E;
        final CipherState cipherState904 = (CipherState)this.target;
        cipherState904.R0 = (cipherState904.L0 & cipherState904.I1);
        final CipherState cipherState905 = (CipherState)this.target;
        cipherState905.R0 ^= cipherState905.k1;
        final CipherState cipherState906 = (CipherState)this.target;
        cipherState906.M1 ^= cipherState906.R0;
        final CipherState cipherState907 = (CipherState)this.target;
        // O changes only here; the steps near the top read O's incoming value. O and y then
        // rebuild M1, R0, k1, t, Y0 and others.
        cipherState907.O ^= cipherState907.M1;
        final CipherState cipherState908 = (CipherState)this.target;
        cipherState908.M1 = (cipherState908.O ^ cipherState908.y);
        final CipherState cipherState909 = (CipherState)this.target;
        cipherState909.R0 = (cipherState909.G | cipherState909.O);
        final CipherState cipherState910 = (CipherState)this.target;
        cipherState910.R0 ^= cipherState910.M1;
        final CipherState cipherState911 = (CipherState)this.target;
        cipherState911.k1 = (cipherState911.O & ~cipherState911.y);
        final CipherState cipherState912 = (CipherState)this.target;
        // t and Y0 both get k1 & ~G; t2 and G1 likewise both get l2 & ~G a few steps later.
        cipherState912.t = (cipherState912.k1 & ~cipherState912.G);
        final CipherState cipherState913 = (CipherState)this.target;
        cipherState913.Y0 = (cipherState913.k1 & ~cipherState913.G);
        final CipherState cipherState914 = (CipherState)this.target;
        cipherState914.l2 = (cipherState914.y | cipherState914.k1);
        final CipherState cipherState915 = (CipherState)this.target;
        cipherState915.t2 = (cipherState915.l2 & ~cipherState915.G);
        final CipherState cipherState916 = (CipherState)this.target;
        cipherState916.G1 = (cipherState916.l2 & ~cipherState916.G);
        final CipherState cipherState917 = (CipherState)this.target;
        cipherState917.G1 ^= cipherState917.y;
        final CipherState cipherState918 = (CipherState)this.target;
        cipherState918.i0 ^= cipherState918.k1;
        final CipherState cipherState919 = (CipherState)this.target;
        cipherState919.B2 = (cipherState919.k1 & ~cipherState919.G);
        final CipherState cipherState920 = (CipherState)this.target;
        cipherState920.B2 ^= cipherState920.y;
        final CipherState cipherState921 = (CipherState)this.target;
        cipherState921.T0 = (cipherState921.O | cipherState921.y);
        final CipherState cipherState922 = (CipherState)this.target;
        cipherState922.u0 ^= cipherState922.T0;
        final CipherState cipherState923 = (CipherState)this.target;
        cipherState923.T0 = (cipherState923.O & ~cipherState923.G);
        final CipherState cipherState924 = (CipherState)this.target;
        cipherState924.e0 = (cipherState924.y & ~cipherState924.O);
        final CipherState cipherState925 = (CipherState)this.target;
        cipherState925.Y0 ^= cipherState925.e0;
        final CipherState cipherState926 = (CipherState)this.target;
        cipherState926.x1 = (cipherState926.y & ~cipherState926.e0);
        final CipherState cipherState927 = (CipherState)this.target;
        cipherState927.t2 ^= cipherState927.x1;
        final CipherState cipherState928 = (CipherState)this.target;
        cipherState928.D0 = (cipherState928.G | cipherState928.x1);
        final CipherState cipherState929 = (CipherState)this.target;
        cipherState929.D0 ^= cipherState929.e0;
        final CipherState cipherState930 = (CipherState)this.target;
        cipherState930.D2 = (cipherState930.e0 & ~cipherState930.G);
        final CipherState cipherState931 = (CipherState)this.target;
        cipherState931.D2 ^= cipherState931.l2;
        final CipherState cipherState932 = (CipherState)this.target;
        cipherState932.l2 = (cipherState932.e0 ^ cipherState932.G);
        final CipherState cipherState933 = (CipherState)this.target;
        cipherState933.Q0 = (cipherState933.O & ~cipherState933.G);
        final CipherState cipherState934 = (CipherState)this.target;
        // Q0 = O ^ (O & ~G) equals O & G. Example: O = 0110 and G = 0011 give 0110 ^ 0100 = 0010.
        cipherState934.Q0 = (cipherState934.O ^ cipherState934.Q0);
        final CipherState cipherState935 = (CipherState)this.target;
        cipherState935.p2 = (cipherState935.O & cipherState935.y);
        final CipherState cipherState936 = (CipherState)this.target;
        cipherState936.p2 = (cipherState936.p2 & ~cipherState936.G);
        final CipherState cipherState937 = (CipherState)this.target;
        cipherState937.p2 ^= cipherState937.x1;
        final CipherState cipherState938 = (CipherState)this.target;
        // Reuses the l0 | R0 value given to S1 a little earlier; S1 is not changed in between.
        cipherState938.S1 = (cipherState938.I1 ^ cipherState938.S1);
        final CipherState cipherState939 = (CipherState)this.target;
        cipherState939.S1 = (cipherState939.L0 & cipherState939.S1);
        final CipherState cipherState940 = (CipherState)this.target;
        cipherState940.m2 = (cipherState940.I1 ^ cipherState940.m2);
        final CipherState cipherState941 = (CipherState)this.target;
        cipherState941.S1 = (cipherState941.m2 ^ cipherState941.S1);
        final CipherState cipherState942 = (CipherState)this.target;
        cipherState942.S1 = (cipherState942.S1 | cipherState942.i1);
        final CipherState cipherState943 = (CipherState)this.target;
        cipherState943.S1 = (cipherState943.O1 ^ cipherState943.S1);
        final CipherState cipherState944 = (CipherState)this.target;
        // m takes S1 here. S1 is then rebuilt from E1 & l1.
        cipherState944.m ^= cipherState944.S1;
        final CipherState cipherState945 = (CipherState)this.target;
        cipherState945.S1 = (cipherState945.E1 & cipherState945.l1);
        final CipherState cipherState946 = (CipherState)this.target;
        cipherState946.S1 ^= cipherState946.t0;
        final CipherState cipherState947 = (CipherState)this.target;
        cipherState947.t0 = (cipherState947.l0 & cipherState947.S1);
        final CipherState cipherState948 = (CipherState)this.target;
        cipherState948.t0 ^= cipherState948.I1;
        final CipherState cipherState949 = (CipherState)this.target;
        cipherState949.W0 ^= cipherState949.t0;
        final CipherState cipherState950 = (CipherState)this.target;
        cipherState950.S1 = (cipherState950.l0 & ~cipherState950.S1);
        final CipherState cipherState951 = (CipherState)this.target;
        cipherState951.S1 ^= cipherState951.m0;
        final CipherState cipherState952 = (CipherState)this.target;
        cipherState952.S1 &= cipherState952.L0;
        final CipherState cipherState953 = (CipherState)this.target;
        cipherState953.S1 ^= cipherState953.S;
        final CipherState cipherState954 = (CipherState)this.target;
        cipherState954.S1 |= cipherState954.i1;
        final CipherState cipherState955 = (CipherState)this.target;
        cipherState955.S1 ^= cipherState955.W0;
        final CipherState cipherState956 = (CipherState)this.target;
        // A changes only here. The A-masked steps near the top used A's incoming value; the ones
        // that follow use this value with e, Q, y2, z2, J1 and Y.
        cipherState956.A ^= cipherState956.S1;
        final CipherState cipherState957 = (CipherState)this.target;
        cipherState957.S1 = (cipherState957.A & cipherState957.e);
        final CipherState cipherState958 = (CipherState)this.target;
        cipherState958.S1 ^= cipherState958.e;
        final CipherState cipherState959 = (CipherState)this.target;
        cipherState959.S1 = (cipherState959.Q & ~cipherState959.S1);
        final CipherState cipherState960 = (CipherState)this.target;
        cipherState960.W0 = (cipherState960.A & cipherState960.y2);
        final CipherState cipherState961 = (CipherState)this.target;
        cipherState961.W0 ^= cipherState961.e;
        final CipherState cipherState962 = (CipherState)this.target;
        cipherState962.S = (cipherState962.Q & ~cipherState962.W0);
        final CipherState cipherState963 = (CipherState)this.target;
        cipherState963.W0 = (cipherState963.Q & ~cipherState963.W0);
        final CipherState cipherState964 = (CipherState)this.target;
        cipherState964.m0 = (cipherState964.e ^ cipherState964.A);
        final CipherState cipherState965 = (CipherState)this.target;
        cipherState965.m0 = (cipherState965.Q & ~cipherState965.m0);
        final CipherState cipherState966 = (CipherState)this.target;
        cipherState966.t0 = (cipherState966.A & cipherState966.J1);
        final CipherState cipherState967 = (CipherState)this.target;
        cipherState967.t0 ^= cipherState967.J1;
        final CipherState cipherState968 = (CipherState)this.target;
        cipherState968.I1 = (cipherState968.Q & ~cipherState968.A);
        final CipherState cipherState969 = (CipherState)this.target;
        cipherState969.O1 = (cipherState969.A & cipherState969.e);
        final CipherState cipherState970 = (CipherState)this.target;
        cipherState970.O1 ^= cipherState970.E2;
        final CipherState cipherState971 = (CipherState)this.target;
        cipherState971.O1 = (cipherState971.Q & ~cipherState971.O1);
        final CipherState cipherState972 = (CipherState)this.target;
        cipherState972.m2 = (cipherState972.A & ~cipherState972.y2);
        final CipherState cipherState973 = (CipherState)this.target;
        cipherState973.m2 ^= cipherState973.z2;
        final CipherState cipherState974 = (CipherState)this.target;
        cipherState974.I1 ^= cipherState974.m2;
        final CipherState cipherState975 = (CipherState)this.target;
        cipherState975.S1 ^= cipherState975.m2;
        final CipherState cipherState976 = (CipherState)this.target;
        cipherState976.S1 &= ~cipherState976.u1;
        final CipherState cipherState977 = (CipherState)this.target;
        cipherState977.m2 = (cipherState977.A & ~cipherState977.e);
        final CipherState cipherState978 = (CipherState)this.target;
        cipherState978.m2 ^= cipherState978.z2;
        final CipherState cipherState979 = (CipherState)this.target;
        cipherState979.m2 &= cipherState979.Q;
        final CipherState cipherState980 = (CipherState)this.target;
        cipherState980.x1 = (cipherState980.A & cipherState980.z2);
        final CipherState cipherState981 = (CipherState)this.target;
        cipherState981.x1 ^= cipherState981.z2;
        final CipherState cipherState982 = (CipherState)this.target;
        cipherState982.s2 = (cipherState982.A & ~cipherState982.z2);
        final CipherState cipherState983 = (CipherState)this.target;
        cipherState983.s2 ^= cipherState983.Y;
        final CipherState cipherState984 = (CipherState)this.target;
        cipherState984.m0 ^= cipherState984.s2;
        final CipherState cipherState985 = (CipherState)this.target;
        cipherState985.m0 &= ~cipherState985.u1;
        final CipherState cipherState986 = (CipherState)this.target;
        cipherState986.q0 = (cipherState986.A & ~cipherState986.q0);
        final CipherState cipherState987 = (CipherState)this.target;
        cipherState987.q0 &= ~cipherState987.Q;
        final CipherState cipherState988 = (CipherState)this.target;
        cipherState988.q0 |= cipherState988.u1;
        final CipherState cipherState989 = (CipherState)this.target;
        cipherState989.q0 ^= cipherState989.I1;
        final CipherState cipherState990 = (CipherState)this.target;
        cipherState990.I1 = (cipherState990.A & cipherState990.Y);
        final CipherState cipherState991 = (CipherState)this.target;
        cipherState991.I1 ^= cipherState991.E2;
        final CipherState cipherState992 = (CipherState)this.target;
        cipherState992.I1 = (cipherState992.Q & ~cipherState992.I1);
        final CipherState cipherState993 = (CipherState)this.target;
        cipherState993.s2 = (cipherState993.A & cipherState993.e);
        final CipherState cipherState994 = (CipherState)this.target;
        cipherState994.s2 = (cipherState994.Q & ~cipherState994.s2);
        final CipherState cipherState995 = (CipherState)this.target;
        cipherState995.s2 ^= cipherState995.t0;
        final CipherState cipherState996 = (CipherState)this.target;
        cipherState996.s2 &= ~cipherState996.u1;
        final CipherState cipherState997 = (CipherState)this.target;
        cipherState997.v2 = (cipherState997.A & ~cipherState997.z2);
        final CipherState cipherState998 = (CipherState)this.target;
        cipherState998.v2 ^= cipherState998.e;
        final CipherState cipherState999 = (CipherState)this.target;
        // The last two steps: b takes v2, then w0 takes b. b holds Q & ~y2 from the second Q
        // update onward, so changing that assignment changes the final w0.
        cipherState999.b ^= cipherState999.v2;
        final CipherState cipherState1000 = (CipherState)this.target;
        cipherState1000.w0 ^= cipherState1000.b;
    }
}
