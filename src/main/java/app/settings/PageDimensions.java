/*
 * Holds page-size settings: a method code, a custom width and height, and an orientation flag,
 * with plain accessors that accept any value.
 */
package app.settings;

public class PageDimensions {

    /**
     * New instances start with method code 1, both custom sizes at 0.1 and portrait orientation.
     */
    private int dimensionsMethod = 1;
    private float customWidth = 0.1f;
    private float customHeight = 0.1f;
    private boolean portraitOrientation = true; //alternatively landscape

    public PageDimensions() {
    }

    public final int getDimensionsMethod() {
        return dimensionsMethod;
    }

    public final float getCustomWidth() {
        return customWidth;
    }

    public final float getCustomHeight() {
        return customHeight;
    }

    public final boolean isPortraitOrientation() {
        return portraitOrientation;
    }

    public final void setDimensionsMethod(int dimensionsMethod) {
        this.dimensionsMethod = dimensionsMethod;
    }

    public final void setCustomWidth(float customWidth) {
        this.customWidth = customWidth;
    }

    public final void setCustomHeight(float customHeight) {
        this.customHeight = customHeight;
    }

    public final void setPortraitOrientation(boolean portraitOrientation) {
        this.portraitOrientation = portraitOrientation;
    }
}
