/*
 * Tests the base Decoder directly. DecodeInit sets the framing mode (BINARY, ASCII or NONE), the
 * header bytes and either a fixed length or a size field, and Split replays the flow manager's
 * loop to collect every frame cut from an input. Further tests pin down the byte-to-number
 * converters in both byte orders, two CCITT CRC variants against their check values, NMEA checksum
 * matching and the truncation rules of InterpretDouble.
 */
package VelnoDex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.junit.Test;

/**
 * The splitting, conversion, CRC and formatting rules of the Decoder base class.
 */
public class DecoderTest {

    static byte[] Bytes(int... Values) {
        byte[] b = new byte[Values.length];
        for (int i = 0; i < Values.length; i++) b[i] = (byte) Values[i];
        return b;
    }

    /** Splits Input as the flow manager does and returns the frames found, in order. */
    static byte[][] Split(Decoder d, byte[] Input) {
        // Room for ten frames, enough for these inputs.
        byte[][] Frames = new byte[10][];
        int Nb = 0;
        int Left = Input.length;
        // Works on a copy, so the caller's Input is untouched while the loop shifts bytes down.
        byte[] Buffer = Arrays.copyOf(Input, Input.length);
        int Used;
        while ((Used = d.SplitFrame(Buffer, Left)) != 0) {
            Frames[Nb++] = Arrays.copyOf(d.GetSplittedFrame(), d.GetSplittedFrameLenght());
            Left -= Used;
            System.arraycopy(Buffer, Used, Buffer, 0, Left);
        }
        return Arrays.copyOf(Frames, Nb);
    }

    @Test
    public void BinaryFixedLengthDropsBytesMatchingNoHeader() {
        Decoder d = new Decoder();
        // Fixed length 4 with header 0x55 0x66: the leading 0x11 and the 0x55 0x77 pair match no
        // header and are dropped, leaving two frames.
        d.DecodeInit(Decoder.BINARY, 4, Bytes(0x55, 0x66), 2);
        byte[][] Frames = Split(d, Bytes(0x11, 0x55, 0x66, 1, 2, 0x55, 0x77, 0x55, 0x66, 3, 4));
        assertEquals(2, Frames.length);
        assertArrayEquals(Bytes(0x55, 0x66, 1, 2), Frames[0]);
        assertArrayEquals(Bytes(0x55, 0x66, 3, 4), Frames[1]);

        // The same decoder can be set up again; with header 0x77 0x88 and length 3, the 0x55 0x88
        // start is skipped.
        d.DecodeInit(Decoder.BINARY, 3, Bytes(0x77, 0x88), 2);
        Frames = Split(d, Bytes(0x55, 0x88, 1, 2, 0x77, 0x88, 5));
        assertEquals(1, Frames.length);
        assertArrayEquals(Bytes(0x77, 0x88, 5), Frames[0]);
    }

    @Test
    public void BinarySizeFieldsGiveTheFrameLength() {
        Decoder d8 = new Decoder();
        // The size field follows the header and counts the whole frame, header included, so 5
        // gives 0xAA 5 1 2 3 and 3 gives 0xAA 3 9.
        d8.DecodeInit(Decoder.BINARY, 0, Bytes(0xAA), 1, 1, Decoder.SIZE_8BITS, Decoder.LITTLE_ENDIAN);
        byte[][] Frames = Split(d8, Bytes(0xAA, 5, 1, 2, 3, 0xAA, 3, 9));
        assertArrayEquals(Bytes(0xAA, 5, 1, 2, 3), Frames[0]);
        assertArrayEquals(Bytes(0xAA, 3, 9), Frames[1]);

        Decoder Big = new Decoder();
        // A 16-bit size of 5 is read from 0 5 big-endian or from 5 0 little-endian; the trailing
        // 0xAA starts a frame that never completes.
        Big.DecodeInit(Decoder.BINARY, 0, Bytes(0xAA), 1, 1, Decoder.SIZE_16BITS, Decoder.BIG_ENDIAN);
        assertArrayEquals(Bytes(0xAA, 0, 5, 7, 8), Split(Big, Bytes(0xAA, 0, 5, 7, 8, 0xAA))[0]);

        Decoder Little = new Decoder();
        Little.DecodeInit(Decoder.BINARY, 0, Bytes(0xAA), 1, 1, Decoder.SIZE_16BITS, Decoder.LITTLE_ENDIAN);
        assertArrayEquals(Bytes(0xAA, 5, 0, 7, 8), Split(Little, Bytes(0xAA, 5, 0, 7, 8, 0xAA))[0]);
    }

    @Test
    public void AsciiLinesEndAtCrOrLfAndEmptyLinesGiveNoFrame() {
        Decoder d = new Decoder();
        // CR, LF or CR LF end a line, an empty line yields nothing, and each frame is returned
        // ending in CR LF. The unterminated EF stays inside the decoder until a later CR arrives,
        // even one fed on its own.
        d.DecodeInit(Decoder.ASCII, 0, Bytes('$'), 1);
        byte[][] Frames = Split(d, "AB\r\n\nCD\nEF".getBytes(StandardCharsets.US_ASCII));
        assertEquals(2, Frames.length);
        assertEquals("AB\r\n", new String(Frames[0], StandardCharsets.US_ASCII));
        assertEquals("CD\r\n", new String(Frames[1], StandardCharsets.US_ASCII));
        assertEquals("EF\r\n", new String(Split(d, Bytes('\r'))[0], StandardCharsets.US_ASCII));
    }

    @Test
    public void NoneMakesOneFrameOfWhatArrived() {
        Decoder d = new Decoder();
        // NONE consumes all 3 bytes and hands them back as one frame.
        d.DecodeInit(Decoder.NONE, 0, Bytes(0), 0);
        assertEquals(3, d.SplitFrame(Bytes(7, 8, 9), 3));
        assertArrayEquals(Bytes(7, 8, 9), Arrays.copyOf(d.GetSplittedFrame(), d.GetSplittedFrameLenght()));
    }

    @Test
    public void ConvertersReadSignAndByteOrder() {
        Decoder d = new Decoder();
        // Signed readers sign-extend from their width (0xFF 0xFE gives -2), while unsigned ones
        // keep the raw value; the 4-byte unsigned reader returns a long so 0xFFFFFFFE fits.
        assertEquals(-2, d.Convert_2Bytes_to_SignedInt(Bytes(0xFF, 0xFE), 0, Decoder.BIG_ENDIAN));
        assertEquals(-2, d.Convert_2Bytes_to_SignedInt(Bytes(0xFE, 0xFF), 0, Decoder.LITTLE_ENDIAN));
        assertEquals(0xFFFE, d.Convert_2Bytes_to_UnsignedInt(Bytes(0xFF, 0xFE), 0, Decoder.BIG_ENDIAN));
        assertEquals(-2, d.Convert_3Bytes_to_SignedInt(Bytes(0xFE, 0xFF, 0xFF), 0, Decoder.LITTLE_ENDIAN));
        assertEquals(0x010203, d.Convert_3Bytes_to_UnsignedInt(Bytes(9, 1, 2, 3), 1, Decoder.BIG_ENDIAN));
        assertEquals(0x04030201, d.Convert_4Bytes_to_SignedInt(Bytes(1, 2, 3, 4), 0, Decoder.LITTLE_ENDIAN));
        assertEquals(-2, d.Convert_4Bytes_to_SignedInt(Bytes(0xFF, 0xFF, 0xFF, 0xFE), 0, Decoder.BIG_ENDIAN));
        assertEquals(0xFFFFFFFEL, d.Convert_4Bytes_to_UnsignedInt(Bytes(0xFE, 0xFF, 0xFF, 0xFF), 0, Decoder.LITTLE_ENDIAN));
        assertEquals(-2L, d.Convert_5Bytes_to_SignedInt(Bytes(0xFF, 0xFF, 0xFF, 0xFF, 0xFE), 0, Decoder.BIG_ENDIAN));
        assertEquals(-2L, d.Convert_8Bytes_to_SignedInt(Bytes(0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFE), 0, Decoder.BIG_ENDIAN));
        assertEquals(-128, d.Convert_1Byte_to_SignedInt(Bytes(0x80), 0, Decoder.BIG_ENDIAN));
        assertEquals(1.5f, d.Convert_4Bytes_to_Float(Bytes(0x3F, 0xC0, 0, 0), 0, Decoder.BIG_ENDIAN), 0);
        // The two bytes are read as an IEEE 754 half-precision value: 0xC100 has sign 1, exponent
        // 16 - 15 = 1 and fraction 0.25, so -1.25 * 2 = -2.5.
        assertEquals(-2.5f, d.Convert_2Bytes_to_Float(Bytes(0, 0xC1), 0, Decoder.LITTLE_ENDIAN), 0);
        assertEquals(-2.5, d.Convert_8Bytes_to_Double(Bytes(0, 0, 0, 0, 0, 0, 0x04, 0xC0), 0, Decoder.LITTLE_ENDIAN), 0);
        // Q15.48 fixed point: 0xFFFF800000000000 is -2^47 as a signed long, and -2^47 / 2^48 =
        // -0.5.
        assertEquals(-0.5, d.Convert_8Bytes_Q1548_to_Double(Bytes(0xFF, 0xFF, 0x80, 0, 0, 0, 0, 0), 0, Decoder.BIG_ENDIAN), 0);
    }

    @Test
    public void CrcsGiveTheirCheckValues() {
        // The third argument is the last index included, so 0 to 8 covers all nine digits; the _R
        // variant also takes an explicit initial value.
        byte[] Check = "123456789".getBytes(StandardCharsets.US_ASCII);
        Decoder d = new Decoder();
        // CRC-16/CCITT-FALSE
        assertEquals(0x29B1, d.Compute_CRC16_CCITT(Check, 0, 8));
        // CRC-16/X-25 (0x906E), bytes swapped
        assertEquals(0x6E90, d.Compute_CRC16_CCITT_R(Bytes(0, '1', '2', '3', '4', '5', '6', '7', '8', '9'), 1, 9, 0xFFFF));
    }

    @Test
    public void NmeaChecksumMustMatchInUpperCase() {
        Decoder d = new Decoder();
        // The two hex digits after '*' must equal the XOR of the characters between '$' and '*',
        // in upper case, and a sentence without '*' fails. Going from 10.00 to 16.00 turns 0x30
        // into 0x36, moving the checksum by 0x06, from 2E to 28.
        assertTrue(d.NmeaChkMatches("$HEHDT,10.00,T*2E"));
        assertTrue(d.NmeaChkMatches("$HEHDT,16.00,T*28"));
        assertFalse(d.NmeaChkMatches("$HEHDT,10.00,T*2F"));
        assertFalse(d.NmeaChkMatches("$HEHDT,10.00,T*2e"));
        assertFalse(d.NmeaChkMatches("$HEHDT,10.00,T"));
    }

    @Test
    public void InterpretDoubleTruncatesToAPrecisionOrToTheDataTypeOfAnId() {
        LogInfo Info = new LogInfo();
        Info.SetSeparator(";");
        // The id cases truncate rather than round: HEADING keeps 4 decimals, so -1.23456 gives
        // -1.2345, and LATITUDE keeps 1, so 48.16 gives 48.1. Each value is followed by the
        // separator.
        Info.SetPrecisionWithDataType(LogInfo.DATA_TYPE_HRP, 4);
        Info.SetPrecisionWithDataType(LogInfo.DATA_TYPE_POSITION, 1);
        Decoder d = new Decoder(Info);
        assertEquals("1.23;", d.InterpretDouble(1.23456, 2));
        assertEquals("-1.2345;", d.InterpretDouble(-1.23456, LogInfo.HEADING));
        assertEquals("48.1;", d.InterpretDouble(48.16, LogInfo.LATITUDE));
    }
}
