/*
 * Encodes frames drawn onto an input surface to H.264 with MediaCodec and writes them into an MP4
 * file through MediaMuxer. Calls must run in this order: prepareEncoder, firstTimeSetup,
 * makeCurrent, then swapBuffers once per rendered frame, and finally stop. Each swapBuffers first
 * drains the encoder's finished output into the muxer, whose single video track is added and
 * started only when the encoder reports its output format. A non-null codec is the recording flag,
 * so once stop releases everything, swapBuffers does nothing.
 */
package com.velrazo.vision.sdk.recording;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.util.Log;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.ByteBuffer;

public class MyRecorder {
    private MediaCodec mMediaCodec = null;
    private InputSurface mInputSurface = null;
    private MediaCodec.BufferInfo mBufferInfo = null;
    private MediaMuxer mMediaMuxer = null;

    /**
     * Muxer track for the video stream; it stays -1 until the encoder's output format arrives and
     * addTrack assigns it.
     */
    private int mTrackIndex = -1;
    /**
     * Guards against a second format change and against writing samples before the muxer has
     * started.
     */
    private boolean mMuxerStarted = false;
    private String mOutputFilename;
    private int mVideoHeight;
    private int mVideoWidth;
    /**
     * Running count of encoded bytes written, used only in the slow-write log line.
     */
    private int mTotalSize = 0;

    /**
     * Only stores settings; nothing is allocated until prepareEncoder.
     */
    public MyRecorder(int videoWidth, int videoHeight, String outputFilename) {
        mOutputFilename = outputFilename;
        mVideoHeight = videoHeight;
        mVideoWidth = videoWidth;
    }

    /**
     * Extracts all pending data from the encoder and forwards it to the muxer.
     * <p>
     * If endOfStream is not set, this returns when there is no more data to drain.  If it
     * is set, we send EOS to the encoder, and then iterate until we see EOS on the output.
     * Calling this with endOfStream set should be done once, right before stopping the muxer.
     */
    private void drainEncoder(boolean endOfStream) {
        // Zero makes dequeueOutputBuffer return at once, so while draining to end of stream the
        // loop polls repeatedly until the EOS flag appears.
        final int TIMEOUT_USEC = 0;
        if (endOfStream) {
            mMediaCodec.signalEndOfInputStream();
        }

        ByteBuffer[] encoderOutputBuffers = mMediaCodec.getOutputBuffers();
        while (true) {
            int encoderStatus = mMediaCodec.dequeueOutputBuffer(mBufferInfo, TIMEOUT_USEC);
            if (encoderStatus == MediaCodec.INFO_TRY_AGAIN_LATER) {
                // no output available yet
                if (!endOfStream) {
                    break;      // out of while
                }
            } else if (encoderStatus == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
                // not expected for an encoder
                encoderOutputBuffers = mMediaCodec.getOutputBuffers();
            } else if (encoderStatus == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                // should happen before receiving buffers, and should only happen once
                if (mMuxerStarted) {
                    throw new RuntimeException("format changed twice");
                }
                MediaFormat newFormat = mMediaCodec.getOutputFormat();

                // now that we have the Magic Goodies, start the muxer
                mTrackIndex = mMediaMuxer.addTrack(newFormat);
                // The muxer can start only after all tracks are added; with one video track it
                // starts here, before any sample is written.
                mMediaMuxer.start();
                mMuxerStarted = true;
            } else {
                ByteBuffer encodedData = encoderOutputBuffers[encoderStatus];
                if (encodedData == null) {
                    throw new RuntimeException("encoderOutputBuffer " + encoderStatus +
                            " was null");
                }

                if ((mBufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
                    // The codec config data was pulled out and fed to the muxer when we got
                    // the INFO_OUTPUT_FORMAT_CHANGED status.  Ignore it.
                    mBufferInfo.size = 0;
                }

                if (mBufferInfo.size != 0) {
                    if (!mMuxerStarted) {
                        throw new RuntimeException("muxer hasn't started");
                    }

                    // adjust the ByteBuffer values to match BufferInfo
                    encodedData.position(mBufferInfo.offset);
                    // Position and limit bound the buffer to this sample's bytes; offset 0 with
                    // size 4096 makes the muxer read bytes 0 through 4095.
                    encodedData.limit(mBufferInfo.offset + mBufferInfo.size);

                    long start = System.currentTimeMillis();
                    mMediaMuxer.writeSampleData(mTrackIndex, encodedData, mBufferInfo);
                    mTotalSize += mBufferInfo.size;

                    long dt = System.currentTimeMillis() - start;
                    // Writes slower than 50 ms are logged with the running total in MiB; a total
                    // of 3,145,728 bytes prints size=3.00.
                    if (dt > 50)
                        Log.e("DEBUG", String.format("XXX: dt=%d, size=%.2f", dt, mTotalSize / 1024.0f / 1024.0f));
                }

                // Every dequeued index goes back to the codec, including config and empty buffers,
                // or the encoder runs out of output buffers and stalls.
                mMediaCodec.releaseOutputBuffer(encoderStatus, false);

                // Only the buffer flagged end of stream ends a draining loop, and it has already
                // been released above.
                if ((mBufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                    break;      // out of while
                }
            }
        }
    }

    /**
     * Returns the name of the first encoder that supports the specified format, or null if no
     * match was found.
     */
    private String findEncoderForFormat(MediaFormat format) {
        // Only the MIME type selects candidate capabilities; isFormatSupported then checks the
        // whole format, including size and rates.
        String mimeType = format.getString(MediaFormat.KEY_MIME);

        // REGULAR_CODECS lists the codecs usable on this device; each codec's name and types are
        // logged before decoders are skipped.
        MediaCodecList mediaCodecList = new MediaCodecList(MediaCodecList.REGULAR_CODECS);
        MediaCodecInfo[] mediaCodecInfos = mediaCodecList.getCodecInfos();
        for (MediaCodecInfo mediaCodecInfo : mediaCodecInfos) {
            Log.i("Mediacodecinfo: ", "**********************");
            Log.i("Mediacodecinfo: ", mediaCodecInfo.getName());
            String types[] = mediaCodecInfo.getSupportedTypes();
            for(String tp: types)
                Log.i("Mediacodecinfo: ", "Supported Info: "+tp);
            Log.i("Mediacodecinfo: ", mediaCodecInfo.getName());
            if (!mediaCodecInfo.isEncoder()) {
                continue;
            }

            // Find a codec that supports the format.
            try {
                // getCapabilitiesForType throws IllegalArgumentException when a codec lacks the
                // MIME type, and the catch below passes over that codec.
                MediaCodecInfo.CodecCapabilities caps = mediaCodecInfo.getCapabilitiesForType(mimeType);
                if (caps != null) {
                    if (caps.isFormatSupported(format)) {

                        return mediaCodecInfo.getName();
                    }
                }
            } catch (IllegalArgumentException iae) {

            }
        }

        return null;
    }

    /**
     * Releases encoder resources.  May be called after partial / failed initialization.
     */
    private void releaseEncoder() {

        // Each resource is released only when present and is then nulled, so repeated calls do
        // nothing; nulling the codec also makes isRecording false.
        if (mMediaCodec != null) {
            mMediaCodec.stop();
            mMediaCodec.release();
            mMediaCodec = null;
        }
        if (mInputSurface != null) {
            mInputSurface.release();
            mInputSurface = null;
        }
        if (mMediaMuxer != null) {
            if (mMuxerStarted) {
                mMediaMuxer.stop();
                mMuxerStarted = false;
            }
            mMediaMuxer.release();
            mMediaMuxer = null;
        }
    }

    /**
     * Call this first, when you are just taking the video
     */
    public boolean firstTimeSetup() {
        // Runs only after prepareEncoder and before the surface exists. It creates the input
        // surface from the configured codec, which must happen before start, and returns true just
        // once; later calls return false.
        if (isRecording() && mInputSurface == null) {
            try {
                mInputSurface = new InputSurface(mMediaCodec.createInputSurface());
                mMediaCodec.start();
                return true;
            } catch (Exception ex) {
                this.releaseEncoder();
                throw (RuntimeException) ex;
            }
        }
        return false;
    }

    public int getVideoHeight() {
        return this.mVideoHeight;
    }

    public int getVideoWidth() {
        return this.mVideoWidth;
    }

    public boolean isRecording() {
        return mMediaCodec != null; //mMediaCodec == null is the signal for us to be 'stopped' at the video making side
    }

    /**
     * Makes the encoder's input surface the current drawing target; valid only after
     * firstTimeSetup has created it.
     */
    public void makeCurrent() {
        mInputSurface.makeCurrent();
    }

    /**
     * Configures encoder and muxer state.
     */
    public void prepareEncoder() throws IOException {
        // Allowed once per prepared session; after stop both fields are null again, so preparing
        // anew passes this check.
        if (mMediaCodec != null || mInputSurface != null) {
            throw new RuntimeException("prepareEncoder called twice?");
        }

        mBufferInfo = new MediaCodec.BufferInfo();

        try {
            MediaFormat mediaFormat = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, mVideoWidth, mVideoHeight);

            // Frames arrive through a surface, not byte buffers, so the colour format must be the
            // surface format.
            mediaFormat.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
            // 2 × 1024 × 1024 = 2,097,152 bits per second.
            mediaFormat.setInteger(MediaFormat.KEY_BIT_RATE, 2 * 1024 * 1024);

            mediaFormat.setInteger(MediaFormat.KEY_FRAME_RATE, 30);
            // At 30 frames per second, a key frame every 5 seconds comes about once every 150
            // frames.
            mediaFormat.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 5);

            mMediaCodec = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_VIDEO_AVC);

            mMediaCodec.configure(mediaFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            // The muxer is created here but started later in drainEncoder, once the encoder
            // reports its output format.
            mMediaMuxer = new MediaMuxer(mOutputFilename, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            mMuxerStarted = false;
        } catch (Exception ex) {
            // Cleanup runs before the rethrow, so a failed prepare leaves isRecording false.
            this.releaseEncoder();
            if (ex instanceof IOException) {
                throw ex;
            } else {
                throw (RuntimeException) ex;
            }
        }
    }

    /**
     * Drains the remaining encoder output and releases the encoder and muxer.
     */
    public synchronized void stop() {
        // Shares the lock with swapBuffers, so a frame drain cannot overlap the release. It sends
        // end of stream, drains until the encoder confirms it, then releases, and it needs a codec
        // that is still running.
        drainEncoder(true);
        releaseEncoder();
    }

    /**
     * Drains pending encoder output, then stamps the presentation time and swaps the input
     * surface buffers.
     */
    public synchronized void swapBuffers() {
        // Frames that arrive before prepareEncoder or after stop are dropped here.
        if (!isRecording())
            return;

        // Draining first returns output buffers to the codec before the next frame is submitted,
        // so encoder output does not back up.
        drainEncoder(false);
        mInputSurface.setPresentationTime(System.nanoTime());
        mInputSurface.swapBuffers();
    }
}
