// Stand-in for PictureSelector 2.x (com.luck.picture.lib, not served from Maven Central): its UI style as the crop
// screen reads it (the library's PictureSelectionConfig.uiStyle), under the name and package that the app's
// CropUtils imports: the colours of the crop screen's bars and title, and the status bar's font colour.
package uistyle;

public class CropStyle {
    public boolean openWhiteStatusBar;
    public int toolbarColor;
    public int statusBarColor;
    public int titleColor;
    public int navBarColor;
}
