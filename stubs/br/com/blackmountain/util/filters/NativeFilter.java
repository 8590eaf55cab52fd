// Stand-in for blackmountain's NativeFilter: the JNI declaration EraserEffect calls, plus
// isAvailable(). The native library is not shipped here, so EraserEffect takes its Java path.
package br.com.blackmountain.util.filters;

public class NativeFilter {
    private static final String LIBRARY = "nativefilter";
    private static final boolean AVAILABLE = load();

    private static boolean load() {
        try {
            // Runtime.loadLibrary rather than System.loadLibrary: Robolectric turns every
            // System.loadLibrary call in app code into a no-op, which would report a library
            // that is not there. Both load the same library the same way on a device.
            Runtime.getRuntime().loadLibrary(LIBRARY);
            return true;
        } catch (UnsatisfiedLinkError e) {
            return false;
        } catch (SecurityException e) {
            return false;
        }
    }

    /** True only when the native library was loaded. */
    public static boolean isAvailable() {
        return AVAILABLE;
    }

    /**
     * Fades the alpha of the pixels along the brush stroke from (ax, ay) to (bx, by) in the
     * W x H ARGB array; returns how many pixels became fully transparent.
     */
    public static native int alphaFill(int W, int H, int[] pixels, int pixelsLength,
            int ax, int ay, int bx, int by, int brushSize);
}
