package com.hw.photomovie.record;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.jcodec.codecs.h264.H264Encoder;
import org.jcodec.codecs.h264.encode.H264FixedRateControl;
import org.jcodec.common.Codec;
import org.jcodec.common.MuxerTrack;
import org.jcodec.common.VideoCodecMeta;
import org.jcodec.common.VideoEncoder;
import org.jcodec.common.io.NIOUtils;
import org.jcodec.common.io.SeekableByteChannel;
import org.jcodec.common.model.ColorSpace;
import org.jcodec.common.model.Packet;
import org.jcodec.common.model.Picture;
import org.jcodec.common.model.Size;
import org.jcodec.containers.mp4.muxer.MP4Muxer;
import org.jcodec.scale.AWTUtil;
import org.jcodec.scale.ColorUtil;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import movie.MovieData;

/**
 * Stand-in for PhotoMovie's recorder (not served). On a worker thread it writes an H.264 .mp4
 * (JCodec) of the movie's photos at the configured size, frame rate, bit rate and key-frame
 * interval, each photo a still, fitted on black, for the movie's duration. Progress goes to the
 * listener from the worker thread, the finish on the main looper. Filters, effects, frames and
 * transitions are not drawn; the music is not muxed (an unreadable music file is reported in
 * audioError).
 */
public class GLMovieRecorder {

    /** Record listener: frames recorded of the total, finished (true when the file is written). */
    public interface OnRecordListener {
        void onRecordProgress(int recorded, int total);

        void onRecordFinish(boolean success);
    }

    private static final String TAG = "MovieRecorder";

    /** The audio error of the last record, null when none. */
    public Throwable audioError;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private int width;
    private int height;
    private int bitrate;
    private int fps;
    private int iFrameInterval;
    private String path;
    private MovieData movie;
    private String musicPath;

    public void configOutput(int width, int height, int bitrate, int fps, int iFrameInterval, String path) {
        this.width = width;
        this.height = height;
        this.bitrate = bitrate;
        this.fps = fps;
        this.iFrameInterval = iFrameInterval;
        this.path = path;
    }

    public void setDataSource(MovieData movie) {
        this.movie = movie;
    }

    /** Music file under the movie; null for none. */
    public void setMusic(String path) {
        this.musicPath = path;
    }

    public void startRecord(final OnRecordListener listener) {
        audioError = null;
        new Thread(new Runnable() {
            @Override
            public void run() {
                final boolean success = record(listener);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onRecordFinish(success);
                    }
                });
            }
        }, TAG).start();
    }

    private boolean record(OnRecordListener listener) {
        if (musicPath != null && !new File(musicPath).canRead()) {
            audioError = new IOException("cannot read music " + musicPath);
        }
        List<BufferedImage> photos = new ArrayList<>();
        for (String photo : movie.items) {
            try {
                BufferedImage image = ImageIO.read(new File(photo));
                if (image != null) {
                    photos.add(image);
                } else {
                    Log.w(TAG, "unreadable photo " + photo);
                }
            } catch (IOException e) {
                Log.w(TAG, "unreadable photo " + photo + ": " + e);
            }
        }
        if (photos.isEmpty()) {
            return false;
        }
        // Every photo is held for the whole durationMs, so 3 photos at 4000 ms and 30 fps give 120
        // frames each and 360 in all. PhotoMovie records its movie's total duration once.
        int framesPerPhoto = Math.max(1, Math.round(movie.durationMs * fps / 1000f));
        int total = framesPerPhoto * photos.size();
        int macroblocks = ((width + 15) / 16) * ((height + 15) / 16);
        // H264FixedRateControl takes a fixed bit budget per macroblock, so the bit rate is split
        // over frames and macroblocks. For example, 4,000,000 bps at 30 fps over 720×1280 (3600
        // macroblocks) gives 37 bits each. PhotoMovie hands the bit rate to MediaCodec as a target
        // instead.
        H264Encoder encoder = new H264Encoder(new H264FixedRateControl(Math.max(1, bitrate / fps / macroblocks)));
        encoder.setKeyInterval(Math.max(1, fps * iFrameInterval));
        SeekableByteChannel out = null;
        try {
            out = NIOUtils.writableChannel(new File(path));
            MP4Muxer muxer = MP4Muxer.createMP4MuxerToChannel(out);
            MuxerTrack track = muxer.addVideoTrack(Codec.H264, VideoCodecMeta.createSimpleVideoCodecMeta(new Size(width, height), ColorSpace.YUV420J));
            int frame = 0;
            for (BufferedImage photo : photos) {
                Picture picture = toPicture(photo);
                for (int i = 0; i < framesPerPhoto; i++, frame++) {
                    ByteBuffer buffer = ByteBuffer.allocate(encoder.estimateBufferSize(picture));
                    VideoEncoder.EncodedFrame encoded = encoder.encodeFrame(picture, buffer);
                    track.addFrame(Packet.createPacket(encoded.getData(), frame, fps, 1, frame,
                            encoded.isKeyFrame() ? Packet.FrameType.KEY : Packet.FrameType.INTER, null));
                    listener.onRecordProgress(frame + 1, total);
                }
            }
            muxer.finish();
            return true;
        } catch (Exception e) {
            Log.e(TAG, "record " + path + ": " + e);
            return false;
        } finally {
            NIOUtils.closeQuietly(out);
        }
    }

    /** The photo fitted into the output size on black, as the encoder's YUV picture. */
    private Picture toPicture(BufferedImage photo) {
        BufferedImage still = new BufferedImage(width, height, BufferedImage.TYPE_3BYTE_BGR);
        Graphics2D canvas = still.createGraphics();
        canvas.setColor(Color.BLACK);
        canvas.fillRect(0, 0, width, height);
        canvas.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        float scale = Math.min(width / (float) photo.getWidth(), height / (float) photo.getHeight());
        int w = Math.round(photo.getWidth() * scale);
        int h = Math.round(photo.getHeight() * scale);
        canvas.drawImage(photo, (width - w) / 2, (height - h) / 2, w, h, null);
        canvas.dispose();
        Picture rgb = AWTUtil.fromBufferedImageRGB(still);
        Picture yuv = Picture.create(width, height, ColorSpace.YUV420J);
        ColorUtil.getTransform(ColorSpace.RGB, ColorSpace.YUV420J).transform(rgb, yuv);
        return yuv;
    }
}
