// Stand-in for CameraX's PreviewView (not served): the view a preview shows in.
package androidx.camera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.camera.core.Preview;

public class PreviewView extends FrameLayout {
    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Takes a preview's surface request; the frames come through ProcessCameraProvider.deliverFrame, not a surface. */
    public Preview.SurfaceProvider getSurfaceProvider() {
        return request -> { };
    }
}
