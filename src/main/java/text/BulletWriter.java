package text;

import android.content.Context;

/**
 * Starts a text line with a bullet.
 */
public final class BulletWriter {
    /** Appends the bullet string and the separator. */
    public static void appendBullet(Context context, int bulletRes, StringBuilder builder, String separator) {
        builder.append(context.getString(bulletRes)).append(separator);
    }
}
