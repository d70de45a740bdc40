// Stand-in for the ad SDK's request preparer: gives the request data for a parameter.
package params;

import requests.RequestData;

public interface RequestPreparer {
    RequestData prepareRequest(RequestParam param);
}
