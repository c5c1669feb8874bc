/*
 * Wraps single platform calls in static methods: setters on playback-metrics and
 * track-change-event builders, font builder creation, and text-run shaping. Each method passes its
 * arguments straight to one call and keeps no state. Only the player name and version methods hand
 * the builder back for chaining; every other setter works on the builder it was given and returns
 * nothing.
 */
package app.metrics;

import android.graphics.Paint;
import android.graphics.fonts.Font;
import android.graphics.text.PositionedGlyphs;
import android.graphics.text.TextRunShaper;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.TrackChangeEvent;

/** Helper methods to access metrics collection and text shaping APIs added in API 31.
 *
 * <p class="caution">Important: This class should only be loaded if the API level is API 31 or
 * above.
 */
public abstract class MetricsHelper {

  /**
   * Sets a fixed name string and returns whatever the builder's setter returns, so callers can
   * keep chaining.
   */
  public static PlaybackMetrics.Builder applyPlayerName(
      PlaybackMetrics.Builder builder) {
    return builder.setPlayerName("AndroidXMedia3");
  }

  public static PlaybackMetrics.Builder applyPlayerVersion(
      PlaybackMetrics.Builder builder) {
    // The reported version is a literal in this method, not a value read from elsewhere.
    return builder.setPlayerVersion("1.9.2");
  }

  public static void applyDrmType(PlaybackMetrics.Builder builder, int drmType) {
    builder.setDrmType(drmType);
  }

  public static Font.Builder createFontBuilder(Font font) {
    return new Font.Builder(font);
  }

  public static Font getFirstFont(PositionedGlyphs glyphs) {
    // Takes the font of glyph index 0, so the shaped run must hold at least one glyph.
    return glyphs.getFont(0);
  }

  /** Shapes a single space character with the given paint. */
  public static PositionedGlyphs shapeSpaceGlyphs(Paint paint) {
    // Shapes one character (start 0, count 1) with a context range of the same single character,
    // at offset x 0 and y 0, laid out left to right.
    return TextRunShaper.shapeTextRun(" ", 0, 1, 0, 1, 0, 0, false, paint);
  }

  public static void applyCodecName(
      TrackChangeEvent.Builder builder, String codecName) {
    builder.setCodecName(codecName);
  }

  public static void applyContainerMimeType(
      TrackChangeEvent.Builder builder, String containerMimeType) {
    builder.setContainerMimeType(containerMimeType);
  }

  public static void applySampleMimeType(
      TrackChangeEvent.Builder builder, String sampleMimeType) {
    builder.setSampleMimeType(sampleMimeType);
  }

  public static void applyTrackChangeReason(
      TrackChangeEvent.Builder builder, int trackChangeReason) {
    builder.setTrackChangeReason(trackChangeReason);
  }

  public static void applyBitrate(TrackChangeEvent.Builder builder, int bitrate) {
    // Like the other track-change setters, passes the value through unchanged and leaves range
    // checks to the platform builder.
    builder.setBitrate(bitrate);
  }

  public static void applyWidth(TrackChangeEvent.Builder builder, int width) {
    builder.setWidth(width);
  }

  public static void applyHeight(TrackChangeEvent.Builder builder, int height) {
    builder.setHeight(height);
  }

  public static void applyChannelCount(
      TrackChangeEvent.Builder builder, int channelCount) {
    builder.setChannelCount(channelCount);
  }
}
