package org.webrtc;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/** 只声明支持的编码格式（VP8/H264），不创建实际的编码器 */
public class CustomHardwareVideoEncoderFactory implements VideoEncoderFactory {

  /**
   * List order is the order getSupportedCodecs reports, so VP8, when enabled, comes before H264.
   */
  private ArrayList<VideoCodecInfo> codecs = new ArrayList<>();

  public CustomHardwareVideoEncoderFactory(boolean enableVp8, boolean enableH264) {

    if (enableVp8) {
      codecs.add(new VideoCodecInfo("VP8", new HashMap()));

    }
    // This H264 entry is added when neither codec is enabled, so the list is never empty.
    Map<String /* parameter name */, String /* parameter value */> params = new HashMap<>();
    params.put("profile-level-id", "42e01f");
    params.put("level-asymmetry-allowed", "1");
    params.put("packetization-mode", "0");
    if (!enableVp8 && !enableH264) {
      codecs.add(new VideoCodecInfo("H264", params));
    }

    if (enableH264) {
      Map<String /* parameter name */, String /* parameter value */> params2 = new HashMap<>();
      params2.put("profile-level-id", "42e01f");
      params2.put("level-asymmetry-allowed", "1");
      params2.put("packetization-mode", "0");
      codecs.add(new VideoCodecInfo("H264", params2));

    }
  }

  /* 不创建编码器，总是返回 null */
  @Override
  public VideoEncoder createEncoder(VideoCodecInfo info) {
    return null;
  }

  @Override
  public VideoCodecInfo[] getSupportedCodecs() {
    // Each call returns a new array, so callers changing it leave codecs untouched.
    return codecs.toArray(new VideoCodecInfo[codecs.size()]);
  }
}
