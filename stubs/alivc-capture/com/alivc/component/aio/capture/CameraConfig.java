// Stand-in for Alivc live pusher SDK camera capture (outside service, not served): the capture settings of one
// camera (size, frame rate, camera id, rotation; no exposure compensation).
package com.alivc.component.aio.capture;

class CameraConfig {

    private int width;
    private int height;
    private int fps;
    private int cameraId;
    private int rotation;

    CameraConfig(int width, int height, int fps, int cameraId, int rotation) {
        this.width = width;
        this.height = height;
        this.fps = fps;
        this.cameraId = cameraId;
        this.rotation = rotation;
    }

    int getWidth() {
        return width;
    }

    void setWidth(int width) {
        this.width = width;
    }

    int getHeight() {
        return height;
    }

    void setHeight(int height) {
        this.height = height;
    }

    int getFps() {
        return fps;
    }

    void setFps(int fps) {
        this.fps = fps;
    }

    int getCameraId() {
        return cameraId;
    }

    void setCameraId(int cameraId) {
        this.cameraId = cameraId;
    }

    int getRotation() {
        return rotation;
    }

    void setRotation(int rotation) {
        this.rotation = rotation;
    }

    int getExposureCompensation() {
        return 0;
    }
}
