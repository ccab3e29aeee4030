// Stand-in for cocos2d-x's Cocos2dxGLSurfaceView: the renderer is not rebuilt, so it draws nothing.
package org.cocos2dx.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

/**
 * Extends SurfaceView here, unlike cocos2d-x's, which extends GLSurfaceView.
 */
public class Cocos2dxGLSurfaceView extends SurfaceView {
    public Cocos2dxGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTextField(Cocos2dxEditText textField) {
    }

    public void onPause() {
    }

    public void onResume() {
    }
}
