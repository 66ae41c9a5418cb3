package app.gesture;

/**
 * The source a BitmapMaskHolder is made with; the holder samples only its bitmap and reads nothing of
 * this.
 */
public interface BitmapSampler {
}
