package adutil;

/** The name some screens use for the app's ad helper, {@link ads.AdsHelper}. */
public class AdsHelper extends ads.AdsHelper {
}
