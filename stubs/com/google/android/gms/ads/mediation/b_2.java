// Stand-in for the ads SDK's mediation load listener (not served): told when a load fails.
package com.google.android.gms.ads.mediation;

public interface b_2 {
    void f(ads.AdFailure failure);
}
