// Stand-in for WebRTC's RendererCommon, which no registry here serves: only the scaling types the
// call screen's fragment switches between.
package org.webrtc;

public class RendererCommon {
    /**
     * Lacks WebRTC's SCALE_ASPECT_BALANCED.
     */
    public enum ScalingType {
        SCALE_ASPECT_FIT,
        SCALE_ASPECT_FILL
    }
}
