/*
 * Tests the static helpers of MetricsHelper under Robolectric. Each test passes an Android
 * media-metrics builder or a Paint through the helpers, builds the result, and reads the values
 * back. The last test also checks that a font taken from shaped glyphs can be rebuilt with a new
 * weight.
 */
package app.metrics;

import static app.metrics.MetricsHelper.*;
import static org.junit.Assert.*;

import android.graphics.Paint;
import android.graphics.fonts.Font;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.TrackChangeEvent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MetricsHelperTest {

  @Test
  public void playbackMetricsCarryNameVersionAndDrmType() {
    var builder = new PlaybackMetrics.Builder();
    // assertSame shows the name and version helpers return the builder they were given, so calls
    // can be chained.
    assertSame(builder, applyPlayerVersion(applyPlayerName(builder)));
    applyDrmType(builder, PlaybackMetrics.DRM_TYPE_WIDEVINE_L1);
    var metrics = builder.build();
    assertEquals("AndroidXMedia3", metrics.getPlayerName());
    assertEquals("1.9.2", metrics.getPlayerVersion());
    assertEquals(PlaybackMetrics.DRM_TYPE_WIDEVINE_L1, metrics.getDrmType());
  }

  @Test
  public void trackChangeEventCarriesEachValue() {
    var builder = new TrackChangeEvent.Builder(TrackChangeEvent.TRACK_TYPE_VIDEO);
    applyCodecName(builder, "avc");
    applyContainerMimeType(builder, "video/mp4");
    applySampleMimeType(builder, "video/avc");
    // Each numeric field gets a distinct value, so a helper writing to the wrong field fails an
    // assertion.
    applyTrackChangeReason(builder, 3);
    applyBitrate(builder, 4);
    applyWidth(builder, 5);
    applyHeight(builder, 6);
    applyChannelCount(builder, 7);
    var event = builder.build();
    assertEquals("avc", event.getCodecName());
    assertEquals("video/mp4", event.getContainerMimeType());
    assertEquals("video/avc", event.getSampleMimeType());
    assertEquals(3, event.getTrackChangeReason());
    assertEquals(4, event.getBitrate());
    assertEquals(5, event.getWidth());
    assertEquals(6, event.getHeight());
    assertEquals(7, event.getChannelCount());
  }

  @Test
  public void shapedSpaceGivesFontThatBuilderKeeps() throws Exception {
    Paint paint = new Paint();
    paint.setTextSize(100);
    // The advance at size 100 is the baseline; doubling the size to 200 should double it, within 1
    // unit.
    float advance = shapeSpaceGlyphs(paint).getAdvance();
    paint.setTextSize(200);
    var glyphs = shapeSpaceGlyphs(paint);
    assertEquals(1, glyphs.glyphCount());
    assertEquals(2 * advance, glyphs.getAdvance(), 1f);

    Font font = getFirstFont(glyphs);
    // Only the weight should change; the font file must stay the same.
    Font bold = createFontBuilder(font).setWeight(700).build();
    assertNotNull(font.getFile());
    assertEquals(font.getFile(), bold.getFile());
    assertEquals(700, bold.getStyle().getWeight());
  }
}
