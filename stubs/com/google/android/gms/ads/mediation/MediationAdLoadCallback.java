// Stand-in for the ads SDK's MediationAdLoadCallback (not served): told when a mediation load fails.
package com.google.android.gms.ads.mediation;

public interface MediationAdLoadCallback {
    void onFailure(ads.AdFailure failure);
}
