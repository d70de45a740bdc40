// Stand-in for the ad SDK's full-screen content callback: told when a load finishes, fails or has a result.
package ads;

public interface FullScreenCallback {
    void onFinished();

    void onError();

    void onResult(AdFailure error);
}
