package app.subtitle;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.Inflater;

import l2.e_2;
import l2.k;
import l2.s_2;
import l2.t_2;

import s0.a_2;
import t0.c1_2;
import t0.m0_2;
import t0.m_2;

/**
 * Decodes bitmap subtitles made of palette, object, presentation and end segments into cues.
 * <p>
 * The palette and object data are parsed to reconstruct the visual content of the subtitle.
 */
public final class BitmapSubtitleDecoder implements t_2 {

    /**
     * buffer, decodedBuffer and segmentParser are created once and reused for every call to a.
     */
    private final m0_2 buffer;
    private final m0_2 decodedBuffer;
    private final SegmentParser segmentParser;
    /**
     * Created on the first call and kept for later calls.
     */
    private Inflater inflater;

    public BitmapSubtitleDecoder() {
        buffer = new m0_2();
        decodedBuffer = new m0_2();
        segmentParser = new SegmentParser();
    }

    @Override
    public void a(byte[] data, int start, int size, t_2.b_2 inputBuffer, m_2 outputCallback) {
        buffer.Z(data, start + size);
        buffer.b0(start);
        if (inflater == null) {
            inflater = new Inflater();
        }
        // Compressed input is inflated into decodedBuffer, which then replaces the source data.
        if (c1_2.L0(buffer, decodedBuffer, inflater)) {
            buffer.Z(decodedBuffer.f(), decodedBuffer.j());
        }
        // Reset the segment parser before handling new segments. This discards any partial
        // object data and palette state from previous segments.
        segmentParser.reset2();
        List<a_2> cues = new ArrayList<>();
        // Each segment starts with a 3-byte header.
        while (buffer.a() >= 3) {
            // Only end segments return a cue; palette, object and presentation segments return
            // null.
            a_2 cue = parseSegment(buffer, segmentParser);
            if (cue != null) {
                cues.add(cue);
            }
        }
        // Neither a start time nor a duration is set.
        outputCallback.accept(new e_2(cues, -9223372036854775807L, -9223372036854775807L));
    }

    @Override
    public k b(byte[] data, int offset, int length) {
        return s_2.a(this, data, offset, length);
    }

    @Override
    public void reset() {
        s_2.b(this);
    }

    @Override
    public int c() {
        return 2;
    }

    /**
     * Parses a single segment from the source buffer.
     * <p>
     * Segment structure:
     * - 1 byte: Segment type.
     * - 2 bytes: Segment length.
     * - Variable: Segment data.
     *
     * @param sourceBuffer the buffer containing the subtitle data.
     * @param segmentParser the parser used to accumulate segment data.
     * @return a cue if a complete subtitle was assembled from this segment;
     * otherwise {@code null}.
     */
    private static a_2 parseSegment(m0_2 sourceBuffer, SegmentParser segmentParser) {
        int limitPosition = sourceBuffer.j();
        int segmentType = sourceBuffer.M();
        int segmentDataSize = sourceBuffer.U();

        // Computed after the 3 header bytes are read, so it counts from the first data byte. For
        // example, data starting at 10 with a size of 19 ends at 29.
        int segmentEndPosition = sourceBuffer.g() + segmentDataSize;

        // Ensure the segment does not exceed the buffer's bounds
        if (segmentEndPosition > limitPosition) {
            sourceBuffer.b0(limitPosition);
            return null;
        }

        a_2 cue = null;
        // The parse methods may return early or read fewer than segmentDataSize bytes, and unknown
        // types read nothing. Repositioning after the switch keeps the next header aligned in
        // every case.
        switch (segmentType) {
            case 20: // Palette segment.
                segmentParser.parsePalette(sourceBuffer, segmentDataSize);
                break;
            case 21: // Object segment.
                segmentParser.parseObject(sourceBuffer, segmentDataSize);
                break;
            case 22: // Presentation segment.
                segmentParser.parsePresentation(sourceBuffer, segmentDataSize);
                break;
            case 128: // End segment.
                cue = segmentParser.buildCue();
                // Without this, the next end segment would find the same palette and object and
                // build the same cue again.
                segmentParser.reset2();
                break;
            default:
                // Unknown segment types are skipped.
                break;
        }

        // Ensure the reader is positioned at the end of the segment for the next parse operation.
        sourceBuffer.b0(segmentEndPosition);
        return cue;
    }

    /**
     * Accumulates segment data until an end segment builds a cue from it.
     */
    private static final class SegmentParser {

        private final m0_2 objectBuffer;
        /**
         * Each palette entry's index is one byte, so 256 slots cover every index.
         */
        private final int[] colors;

        private int videoWidth;
        private int videoHeight;
        private int windowX;
        private int windowY;
        private int objectWidth;
        private int objectHeight;
        /**
         * A zero-filled colors array looks the same whether or not a palette arrived, so this flag
         * records it.
         */
        private boolean paletteParsed;

        public SegmentParser() {
            objectBuffer = new m0_2();
            colors = new int[256];
        }

        /**
         * Parses an Object Segment (Id 0x15), which contains pixel data.
         * <p>
         * Object segment structure:
         * - 3 bytes: skipped.
         * - 1 byte: Flags (bit 7: the segment starts a new object).
         * - If a new object starts: 3 bytes object data size (includes object width and height),
         * 2 bytes object width, 2 bytes object height.
         * - Remaining: The object data. For objects that span multiple segments, the data of
         * each segment is appended.
         *
         * @param segmentData the buffer containing segment data.
         * @param segmentDataSize the size of the segment data.
         */
        private void parseObject(m0_2 segmentData, int segmentDataSize) {
            // The minimum size required to read the flags.
            if (segmentDataSize < 4) {
                return;
            }

            segmentData.c0(3);

            boolean isFirstDataSegment = (segmentData.M() & 0x80) != 0;

            // 4 = the 3 skipped bytes plus the flags byte.
            int remainingDataSize = segmentDataSize - 4;
            if (isFirstDataSegment) {
                // 7 = 3 bytes of size plus 2 of width plus 2 of height.
                if (remainingDataSize < 7) {
                    return;
                }

                int totalObjectDataSize = segmentData.P();

                if (totalObjectDataSize < 4) {
                    return;
                }

                objectWidth = segmentData.U();
                objectHeight = segmentData.U();

                // Width (2 bytes) and height (2 bytes) are part of the data size.
                objectBuffer.X(totalObjectDataSize - 4);
                // 11 = 4 leading bytes plus the 7 bytes just read.
                remainingDataSize = segmentDataSize - 11;
            }

            int writePosition = objectBuffer.g();
            int limitPosition = objectBuffer.j();

            int bytesToCopy = remainingDataSize;
            // Continuation segments append at writePosition. Once writePosition reaches
            // limitPosition, further bytes are dropped.
            if (writePosition < limitPosition && bytesToCopy > 0) {
                // Safety check: ensure we don't read more than the remaining buffer capacity
                int capacity = limitPosition - writePosition;
                // For example, with 10 bytes of room and 25 in the segment, only 10 are copied.
                int actualLength = Math.min(bytesToCopy, capacity);

                // Copy raw bytes from input buffer to the object buffer
                segmentData.q(objectBuffer.f(), writePosition, actualLength);
                objectBuffer.b0(writePosition + actualLength);
            }
        }

        /**
         * Parses a Presentation Segment (Id 0x16), which defines the video dimensions
         * and the coordinates where the subtitle object should be displayed.
         *
         * @param segmentData the buffer containing segment data.
         * @param segmentDataSize the size of the segment data.
         */
        private void parsePresentation(m0_2 segmentData, int segmentDataSize) {
            // 19 = 2 (width) + 2 (height) + 11 (skipped) + 2 (x) + 2 (y).
            if (segmentDataSize < 19) {
                // The minimum size required to read all necessary fields for a valid presentation.
                return;
            }
            videoWidth = segmentData.U();
            videoHeight = segmentData.U();

            segmentData.c0(11);

            windowX = segmentData.U();
            windowY = segmentData.U();
        }

        /**
         * Parses a Palette Segment (Id 0x14), converting YCrCb color definitions
         * into the internal ARGB color palette.
         *
         * @param segmentData the buffer containing segment data.
         * @param segmentDataSize the size of the segment data.
         */
        private void parsePalette(m0_2 segmentData, int segmentDataSize) {
            // The size must be a 2-byte header plus whole 5-byte entries, e.g. 12 = 2 + 2 × 5.
            // Then entryCount = 12 / 5 = 2, because integer division drops the header.
            if (segmentDataSize % 5 != 2) {
                return;
            }
            segmentData.c0(2); // Skip the 2-byte palette header.
            // Indices this palette does not list stay 0, which is fully transparent.
            Arrays.fill(colors, /* val= */ 0);
            int entryCount = segmentDataSize / 5;
            for (int i = 0; i < entryCount; i++) {
                int index = segmentData.M();
                int y = segmentData.M();
                int cr = segmentData.M();
                int cb = segmentData.M();
                int alpha = segmentData.M();
                // Full-range BT.601 YCbCr to RGB. For example, y = 128 with cr = cb = 128 gives
                // grey 128, 128, 128.
                double r = y + (cr - 128) * 1.40200;
                double g = y + (cb - 128) * -0.34414 + (cr - 128) * -0.71414;
                double b = y + (cb - 128) * 1.77200;
                // The raw values can fall outside 0..255; e.g. y = 255 and cr = 255 give r ≈ 433.
                // That is why each channel is bounded to 0 and 255 before packing as ARGB.
                colors[index] =
                        (alpha << 24)
                                | (c1_2.n((int) r, 0, 255) << 16)
                                | (c1_2.n((int) g, 0, 255) << 8)
                                | c1_2.n((int) b, 0, 255);
            }
            paletteParsed = true;
        }

        /**
         * Builds a cue from the accumulated segment data if all required components
         * (dimensions, palette, and object) are present.
         *
         * @return the constructed cue, or {@code null} if data is insufficient.
         */
        public a_2 buildCue() {
            // A write position short of the limit means some object segments never arrived, so a
            // partial object gives no cue.
            if (videoWidth == 0
                    || videoHeight == 0
                    || objectWidth == 0
                    || objectHeight == 0
                    || objectBuffer.j() == 0
                    || objectBuffer.g() != objectBuffer.j()
                    || !paletteParsed) {
                return null;
            }
            // Build the bitmap.
            objectBuffer.b0(0);
            int[] argb = new int[objectWidth * objectHeight];
            int argbIndex = 0;
            // A nonzero byte is one pixel. A 0 byte is followed by switchBits: bit 6 selects a
            // 14-bit length, and bit 7 selects an explicit color over colors[0]. For example, 0x00
            // 0x45 0x10 is a run of (5 << 8) | 0x10 = 1296 pixels of colors[0].
            while (argbIndex < argb.length) {
                int colorIndex = objectBuffer.M();
                if (colorIndex != 0) {
                    argb[argbIndex++] = colors[colorIndex];
                } else {
                    int switchBits = objectBuffer.M();
                    // switchBits of 0 writes no pixels; rows continue directly because argb is
                    // filled in order.
                    if (switchBits != 0) {
                        int runLength;
                        if ((switchBits & 0x40) == 0) {
                            runLength = (switchBits & 0x3F);
                        } else {
                            runLength = ((switchBits & 0x3F) << 8) | objectBuffer.M();
                        }
                        int color;
                        if ((switchBits & 0x80) == 0) {
                            color = colors[0];
                        } else {
                            color = colors[objectBuffer.M()];
                        }
                        Arrays.fill(argb, argbIndex, argbIndex + runLength, color);
                        argbIndex += runLength;
                    }
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(argb, objectWidth, objectHeight, Bitmap.Config.ARGB_8888);
            // Build the cue; coordinates and sizes are fractions of the video dimensions.
            return new a_2.b_2()
                    .f(bitmap)
                    .k(windowX / (float) videoWidth)
                    .l(0)
                    .h(windowY / (float) videoHeight, 0)
                    .i(0)
                    .n(objectWidth / (float) videoWidth)
                    .g(objectHeight / (float) videoHeight)
                    .a();
        }

        /**
         * Clears all state in preparation for a new subtitle.
         */
        public void reset2() {
            videoWidth = 0;
            videoHeight = 0;
            windowX = 0;
            windowY = 0;
            objectWidth = 0;
            objectHeight = 0;
            // With an empty object buffer, continuation segments that arrive without a first
            // segment copy nothing.
            objectBuffer.X(0);
            paletteParsed = false;
        }

    }

}
