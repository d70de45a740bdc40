// Stand-in for CameraX's PreviewView (not served): the view a preview shows in.
package androidx.camera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import a0.o0_2;

public class PreviewView extends FrameLayout {
    /** The preview whose surface request this view took, null before one came. */
    public o0_2 preview;

    public PreviewView(Context context) {
        super(context);
    }

    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Takes a preview's surface request. */
    public o0_2.d_2 getSurfaceProvider() {
        return request -> preview = request;
    }
}
