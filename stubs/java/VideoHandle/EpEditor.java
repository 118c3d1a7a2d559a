// Stand-in for EpMedia (VideoHandle.EpEditor / EpVideo), which no registry here serves:
// joins videos end to end without re-encoding (MediaExtractor into MediaMuxer), on its own thread.
// The videos must share their formats; the first video's video and audio formats are used.
package VideoHandle;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;

import java.nio.ByteBuffer;
import java.util.List;

public class EpEditor {

    public static class OutputOption {
        public String outPath;

        public OutputOption(String outPath) {
            this.outPath = outPath;
        }
    }

    /** Joins the videos in list order into outputOption.outPath, reporting progress per video. */
    public static void mergeByLc(Context context, List<EpVideo> videos, OutputOption outputOption, OnEditorListener listener) {
        new Thread(() -> {
            boolean merged;
            try {
                merge(videos, outputOption.outPath, listener);
                merged = true;
            } catch (Exception e) {
                merged = false;
            }
            if (merged) {
                listener.onSuccess();
            } else {
                listener.onFailure();
            }
        }, "EpEditor").start();
    }

    @SuppressLint("WrongConstant")
    private static void merge(List<EpVideo> videos, String outPath, OnEditorListener listener) throws Exception {
        if (videos == null || videos.isEmpty()) {
            throw new IllegalArgumentException("no videos");
        }
        MediaMuxer muxer = new MediaMuxer(outPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
        int videoTrack = -1;
        int audioTrack = -1;
        boolean started = false;
        long offsetUs = 0;
        ByteBuffer buffer = ByteBuffer.allocate(4 * 1024 * 1024);
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        try {
            for (int v = 0; v < videos.size(); v++) {
                MediaExtractor extractor = new MediaExtractor();
                try {
                    extractor.setDataSource(videos.get(v).getVideoPath());
                    int[] muxerTrackOf = new int[extractor.getTrackCount()];
                    for (int t = 0; t < extractor.getTrackCount(); t++) {
                        MediaFormat format = extractor.getTrackFormat(t);
                        String mime = format.getString(MediaFormat.KEY_MIME);
                        muxerTrackOf[t] = -1;
                        if (mime != null && mime.startsWith("video/")) {
                            if (videoTrack < 0 && !started) {
                                if (format.containsKey(MediaFormat.KEY_ROTATION)) {
                                    muxer.setOrientationHint(format.getInteger(MediaFormat.KEY_ROTATION));
                                }
                                videoTrack = muxer.addTrack(format);
                            }
                            muxerTrackOf[t] = videoTrack;
                        } else if (mime != null && mime.startsWith("audio/")) {
                            if (audioTrack < 0 && !started) {
                                audioTrack = muxer.addTrack(format);
                            }
                            muxerTrackOf[t] = audioTrack;
                        }
                        if (muxerTrackOf[t] >= 0) {
                            extractor.selectTrack(t);
                        }
                    }
                    if (!started) {
                        muxer.start();
                        started = true;
                    }
                    long lastUs = 0;
                    while (true) {
                        int size = extractor.readSampleData(buffer, 0);
                        if (size < 0) {
                            break;
                        }
                        int track = muxerTrackOf[extractor.getSampleTrackIndex()];
                        if (track >= 0) {
                            info.offset = 0;
                            info.size = size;
                            info.presentationTimeUs = offsetUs + extractor.getSampleTime();
                            info.flags = (extractor.getSampleFlags() & MediaExtractor.SAMPLE_FLAG_SYNC) != 0
                                    ? MediaCodec.BUFFER_FLAG_KEY_FRAME : 0;
                            muxer.writeSampleData(track, buffer, info);
                            lastUs = Math.max(lastUs, extractor.getSampleTime());
                        }
                        extractor.advance();
                    }
                    // The next video starts one frame (about 1/30 s) after this one's last sample.
                    offsetUs += lastUs + 33_333;
                } finally {
                    extractor.release();
                }
                listener.onProgress((v + 1) / (float) videos.size());
            }
        } finally {
            if (started) {
                muxer.stop();
            }
            muxer.release();
        }
    }
}
