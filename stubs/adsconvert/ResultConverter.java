// Stands in for the ad SDK's conversion of an ad error to its parcel form, copied by R8 into adsconvert.
package adsconvert;

import android.os.Bundle;

import adsmodel.AdResult;

public final class ResultConverter {
    private ResultConverter() {
    }

    public static Bundle toParcel(AdResult result) {
        Bundle bundle = new Bundle();
        bundle.putInt("code", result.code);
        bundle.putString("message", result.message);
        bundle.putString("domain", result.domain);
        return bundle;
    }
}
