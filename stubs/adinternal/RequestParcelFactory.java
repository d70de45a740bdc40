// Stand-in for the ad service's request parcel factory: in one process the request passes as is.
package adinternal;

import android.content.Context;

public class RequestParcelFactory {
    public static final RequestParcelFactory instance = new RequestParcelFactory();

    public AdRequestData create(Context context, AdRequestData request) {
        return request;
    }
}
