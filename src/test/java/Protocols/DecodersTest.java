/*
 * Runs protocol decoders through the cycle the flow manager uses. Start names the protocol in the
 * shared LogInfo, switches the decoder on and reinitialises it. Each test then builds a frame by
 * hand, with whatever checksum that decoder checks, and pushes it through Feed or FeedLine.
 * Results are read back either from the decoder's text rows, split on the comma set in Init, or
 * from the static Encoder.Param_List by parameter id. VelnoDexFrame.FrameReady is static and
 * shared by all tests, so Init clears it and tests that check it reset it between phases.
 */
package Protocols;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import VelnoDex.Decoder;
import VelnoDex.Encoder;
import VelnoDex.LogInfo;
import VelnoDex.VelnoDexFrame;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

import org.junit.Before;
import org.junit.Test;

/**
 * Decoders run as the flow manager runs them: Reinit with the LogInfo, then InterpretFrameTry on
 * each split frame.
 */
public class DecodersTest {

    /**
     * Shared by every decoder a test creates; decoded values are read back through the static
     * Encoder.Param_List.
     */
    Encoder Encod;
    LogInfo Info;

    /**
     * Runs before each test, so each decoder starts from a fresh Encoder and LogInfo; the comma
     * separator set here is what every split(",") below relies on.
     */
    @Before
    public void Init() {
        Encod = new Encoder();
        Info = new LogInfo();
        Info.SetSeparator(",");
        // FrameReady is static and would otherwise carry over from an earlier test.
        VelnoDexFrame.FrameReady = false;
    }

    /**
     * The protocol name must be in Info before Reinit is handed Info, and SetUseOn comes first;
     * slot 1 is the one every test here uses.
     */
    Decoder Start(Decoder d, String ProtocolName) {
        Info.SetProtocol(1, ProtocolName);
        d.SetUseOn();
        d.Reinit(Info);
        return d;
    }

    /** Splits and interprets, as the manager does, and returns the last result. */
    static int Feed(Decoder d, byte[] Flow) {
        // If no frame can be cut, the loop never runs and 0 comes back, the same value as a
        // success.
        int Result = 0;
        // SplitFrame returns how many of the first Left bytes it consumed, or 0 when no further
        // frame can be cut. The arraycopy shifts the rest down to index 0, so Flow is changed in
        // place, and only the last frame's result is returned.
        for (int Left = Flow.length, Used; (Used = d.SplitFrame(Flow, Left)) != 0; ) {
            d.InterpretedFrame_ResetList();
            Result = d.InterpretFrameTry(d.GetSplittedFrame(), d.GetSplittedFrameLenght());
            Left -= Used;
            System.arraycopy(Flow, Used, Flow, 0, Left);
        }
        return Result;
    }

    /**
     * Wraps Body as an NMEA sentence: the checksum is the XOR of every character between '$' and
     * '*', as two upper-case hex digits, then CR LF; for example "AB" gives 0x41 ^ 0x42 = 0x03, so
     * "$AB*03\r\n".
     */
    static int FeedLine(Decoder d, String Body) {
        int Chk = 0;
        for (char c : Body.toCharArray()) Chk ^= c;
        return Feed(d, String.format("$%s*%02X\r\n", Body, Chk).getBytes(StandardCharsets.US_ASCII));
    }

    /**
     * Reads the latest value any decoder published under IdParam, so it can still hold a value set
     * by an earlier decoder.
     */
    static Object Value(int IdParam) {
        return Encoder.Param_List.getParamById(IdParam).getValue();
    }

    @Test
    public void Crc16ModbusCheckValueAndLodestarFrames() {
        CRC16Modbus Crc = new CRC16Modbus();
        // The nine ASCII digits are the standard check input: 0x4B37 is the CRC-16/MODBUS check
        // value, and 0xFFFF is the register after reset.
        for (byte b : "123456789".getBytes(StandardCharsets.US_ASCII)) Crc.update(b);
        assertEquals(0x4B37, Crc.getValue());
        Crc.reset();
        assertEquals(0xFFFF, Crc.getValue());

        // Little-endian frame with sync 0x55 0xAA and id 2. Per the assertions, 12345 at offset 16
        // becomes heading 123.45, 15 at offset 22 becomes 1.5 and byte 23 gives status 1.
        ByteBuffer Frame = ByteBuffer.allocate(26).order(ByteOrder.LITTLE_ENDIAN);
        Frame.put(0, (byte) 0x55).put(1, (byte) 0xAA).put(2, (byte) 0x02);
        Frame.putShort(16, (short) 12345);
        Frame.put(22, (byte) 15).put(23, (byte) 1);
        Crc.reset();
        // The CRC covers bytes 2 to 23, after the sync bytes, and is stored little-endian in the
        // last two bytes.
        for (int i = 2; i < 24; i++) Crc.update(Frame.get(i));
        Frame.putShort(24, (short) Crc.getValue());
        Decoder d = Start(new LODESTAR_Msg02_Decoder(Encod), "LODESTAR_Msg02");
        // A clone is fed because Feed shifts bytes inside its array; the untouched original is
        // reused for the corrupted case.
        assertEquals(0, Feed(d, Frame.array().clone()));
        assertEquals(123.45, (Double) Value(LogInfo.HEADING), 1e-9);
        assertEquals(1.5, (Double) Value(LogInfo.CDAT_HPOS_SD), 1e-9);
        assertEquals(1, ((Number) Value(LogInfo.CSTA_A)).intValue());

        // Byte 20 lies inside the CRC range, so changing it without recomputing the CRC must give
        // -1.
        Frame.put(20, (byte) 1);
        assertEquals(-1, Feed(d, Frame.array()));

        // Message 3 carries 250 at offset 13, which shows as 250.0 in column 4 and as 2.5 in
        // DVL_RANGE_TO_BOTTOM; its CRC covers bytes 2 to 15.
        ByteBuffer Dvl = ByteBuffer.allocate(18).order(ByteOrder.LITTLE_ENDIAN);
        Dvl.put(0, (byte) 0x55).put(1, (byte) 0xAA).put(2, (byte) 0x03).putShort(13, (short) 250);
        Crc.reset();
        for (int i = 2; i < 16; i++) Crc.update(Dvl.get(i));
        Dvl.putShort(16, (short) Crc.getValue());
        d = Start(new LODESTAR_Msg03_Decoder(Encod), "LODESTAR_Msg03");
        assertEquals(0, Feed(d, Dvl.array()));
        assertEquals("250.0", d.GetInterpretedFrame(0).split(",")[4]);
        assertEquals(2.5, (Double) Value(LogInfo.DVL_RANGE_TO_BOTTOM), 1e-9);
    }

    @Test
    public void SasAndGapsBinaryFramesGiveOneColumnPerHeading() {
        // ByteBuffer is big-endian by default and every unset byte stays zero. The float PI at
        // offset 37 must come out as 180 in column 8, and 15000 at offset 89 as 1500.0 in column
        // 19.
        ByteBuffer Sas = ByteBuffer.allocate(106);
        Sas.put(0, (byte) 0x24).putFloat(37, (float) Math.PI).putShort(89, (short) 15000);
        Decoder d = Start(new SAS2_Decoder(Encod), "SAS2");
        assertEquals(0, Feed(d, Sas.array()));
        String[] Fields = d.GetInterpretedFrame(0).split(",");
        // The row must have exactly as many fields as the file heading has columns.
        assertEquals(d.GetFileHeading().split(",").length, Fields.length);
        assertEquals(180.0f, Float.parseFloat(Fields[8]), 1e-4);
        assertEquals("1500.0", Fields[19]);

        ByteBuffer Gaps = ByteBuffer.allocate(84);
        // The frame starts with '$' and ends with 0x23 ('#'); the float 12.5 at offset 17 appears
        // unchanged in column 5.
        Gaps.put(0, (byte) 0x24).putFloat(17, 12.5f).put(83, (byte) 0x23);
        d = Start(new GAPS_BIN_Decoder(Encod), "GAPS_BIN");
        assertEquals(0, Feed(d, Gaps.array()));
        Fields = d.GetInterpretedFrame(0).split(",");
        assertEquals(d.GetFileHeading().split(",").length, Fields.length);
        assertEquals("12.5", Fields[5]);
    }

    @Test
    public void InsStdNmeaPublishesEverySecondHeadingUnderGyrocompassOnly() {
        Decoder Gyro = Start(new INS_STD_NMEA_Decoder(Encod), "GYROCOMPASS");
        // Under GYROCOMPASS the first HEHDT sentence leaves FrameReady false; the second sets it
        // and publishes its own heading.
        assertEquals(0, FeedLine(Gyro, "HEHDT,10.00,T"));
        assertFalse(VelnoDexFrame.FrameReady);
        FeedLine(Gyro, "HEHDT,20.00,T");
        assertTrue(VelnoDexFrame.FrameReady);
        assertEquals(20.0f, Value(LogInfo.HEADING));

        VelnoDexFrame.FrameReady = false;
        // Under PHINS_STANDARD, HEHDT alone does not make a frame ready, but two TIME__ sentences
        // do, and the heading published is the latest HEHDT value, 40.
        Decoder Phins = Start(new INS_STD_NMEA_Decoder(Encod), "PHINS_STANDARD");
        FeedLine(Phins, "HEHDT,30.00,T");
        FeedLine(Phins, "HEHDT,40.00,T");
        assertFalse(VelnoDexFrame.FrameReady);
        FeedLine(Phins, "PIXSE,TIME__,120000.000000");
        FeedLine(Phins, "PIXSE,TIME__,120001.000000");
        assertTrue(VelnoDexFrame.FrameReady);
        assertEquals(40.0f, Value(LogInfo.HEADING));
        // An unknown PIXSE tag is refused with -1.
        assertEquals(-1, FeedLine(Phins, "PIXSE,NOSUCH,1"));

        // A CALCHK with an empty first field and an LMNIN_ sentence are both refused with -1.
        assertEquals(-1, FeedLine(Phins, "PIXSE,CALCHK,,1.0,2.0"));
        assertEquals(-1, FeedLine(Phins, "PIXSE,LMNIN_,1.5"));
        // A complete CALCHK is accepted; after the next TIME__ sentence its first field, 12.5, is
        // found under id 265.
        FeedLine(Phins, "PIXSE,CALCHK,12.5,1.0,2.0");
        FeedLine(Phins, "PIXSE,TIME__,120002.000000");
        assertEquals(12.5f, Value(265));
    }

    @Test
    public void ImuSysIntegerKeepsACrcFromHex8000AndSignedIncrements() {
        ByteBuffer Frame = ByteBuffer.allocate(37).order(ByteOrder.LITTLE_ENDIAN);
        // Little-endian frame between 0x7E delimiters with 0xA6 at byte 1. -(1 << 23) at offset 6
        // must read as -2^-10 in column 1, and -512 at offset 18 as -1.0 in column 4.
        Frame.put(0, (byte) 0x7E).put(1, (byte) 0xA6).putInt(6, -(1 << 23)).putInt(18, -512).put(36, (byte) 0x7E);
        Decoder d = Start(new IMU_SYS_INTEGER_Decoder(Encod), "IMU_SYS_INTEGER");
        // The third argument is the last index included. The time at offset 2 is stepped until the
        // CRC over bytes 1 to 33 reaches 0x8000 or more, so the stored CRC has its top bit set and
        // would be negative read as a signed short.
        for (int Time = 0; d.Compute_CRC16_CCITT(Frame.putInt(2, Time).array(), 1, 33) < 0x8000; Time++);
        Frame.putShort(34, (short) d.Compute_CRC16_CCITT(Frame.array(), 1, 33));
        assertEquals(0, Feed(d, Frame.array()));
        String[] Fields = d.GetInterpretedFrame(0).split(",");
        assertEquals(-9.765625E-4f, Float.parseFloat(Fields[1]), 0);
        assertEquals(-1.0f, Float.parseFloat(Fields[4]), 0);
    }

    /** A HEAVE frame whose accelerations are ciphered with the key carried by the next period. */
    static byte[] Heave(int Number, int Key, int NextKey) {
        ByteBuffer Frame = ByteBuffer.allocate(54);
        // Byte 1 holds the length 54 and byte 3 holds 0x10; the counter at offset 4 is Number *
        // 10000 and the key sits at offset 10.
        Frame.put(0, (byte) '$').put(1, (byte) 54).put(3, (byte) 0x10).putInt(4, Number * 10000).putShort(10, (short) Key);
        // The float Number at offset 12 is XORed with NextKey repeated in both 16-bit halves; for
        // example 0x3344 gives the mask 0x33443344.
        Frame.putFloat(12, Number).putInt(12, Frame.getInt(12) ^ (NextKey * 0x10001));
        return Frame.array();
    }

    @Test
    public void HeavePostproDeciphersEachBacklogWithItsOwnKey() {
        Decoder d = Start(new HEAVE_POSTPRO_Decoder(Encod), "HEAVE_POSTPRO");
        // Frames sharing a key form one group, and the key for deciphering a group's accelerations
        // is carried by the next group's frames. The expected output is 1.0 to 5.0 in order.
        int[] Keys = {0x1122, 0x1122, 0x1122, 0x3344, 0x5566, 0x5566, 0x7701};
        int[] NextKeys = {0x3344, 0x3344, 0x3344, 0x5566, 0x7701, 0x7701, 0};
        StringBuilder AccX = new StringBuilder();
        for (int n = 0; n < Keys.length; n++) {
            d.InterpretedFrame_ResetList();
            Feed(d, Heave(n + 1, Keys[n], NextKeys[n]));
            // Rows are gathered after every frame, since one frame may release several held-back
            // rows or none.
            for (int i = 0; i < d.GetInterpretedFrameNb(); i++) AccX.append(d.GetInterpretedFrame(i).split(",")[2]).append(' ');
        }
        assertEquals("1.0 2.0 3.0 4.0 5.0 ", AccX.toString());
    }

    @Test
    public void XcFogImu50ListsItsRow() {
        ByteBuffer Frame = ByteBuffer.allocate(16).order(ByteOrder.LITTLE_ENDIAN);
        // Header 0xAA, then little-endian -5 at offset 1, byte 1 at 5, 6 at 6 and 7 at 11; the row
        // must end with these values in this order, the zeros included.
        Frame.put(0, (byte) 0xAA).putInt(1, -5).put(5, (byte) 1).putInt(6, 6).putInt(11, 7);
        Decoder d = Start(new XC_FOG_IMU50_Decoder(Encod), "XC_FOG_IMU50");
        assertEquals(0, Feed(d, Frame.array()));
        assertEquals(1, d.GetInterpretedFrameNb());
        assertTrue(d.GetInterpretedFrame(0).endsWith(",-5,1,6,0,7,0,"));
    }

    @Test
    public void PrdidTssSendsRollUnderItsOwnId() {
        Decoder Prdid = Start(new PRDID_Decoder(Encod), "PRDID");
        // +001.50 comes out as pitch -1.5 while -002.25 is kept as roll, so the pitch sign is
        // flipped.
        assertEquals(0, FeedLine(Prdid, "PRDID,+001.50,-002.25,123.45"));
        assertEquals(-2.25f, Value(LogInfo.ROLL));
        assertEquals(-1.5f, Value(LogInfo.PITCH));

        // Under PRDID_TSS the roll goes to ROLL_TSS, and ROLL still holds -2.25 from the decoder
        // above.
        Decoder Tss = Start(new PRDID_Decoder(Encod), "PRDID_TSS");
        FeedLine(Tss, "PRDID,+001.50,+003.75,123.45");
        assertEquals(3.75f, Value(LogInfo.ROLL_TSS));
        assertEquals(-2.25f, Value(LogInfo.ROLL));
        // Under this name, a pitch field without an explicit sign is refused with -1.
        assertEquals(-1, FeedLine(Tss, "PRDID,1.50,+003.75,123.45"));
    }

    @Test
    public void StandardDecodingConvertsAtlasHeaveAndDcnLochSpeed() {
        // IsStdDecoding is static, so the finally block restores it for later tests whatever the
        // outcome.
        VelnoDexFrame.IsStdDecoding = true;
        try {
            ByteBuffer Frame = ByteBuffer.allocate(9);
            // Big-endian 1234 at offset 5 must publish a heave of 1.234.
            Frame.put(0, (byte) 0x10).putShort(5, (short) 1234).put(7, (byte) 1);
            Decoder Atlas = Start(new ATLAS_F20_decoder(Encod), "ATLAS_F20");
            assertEquals(0, Feed(Atlas, Frame.array()));
            assertEquals(1.234, ((Number) Value(LogInfo.HEAVE)).doubleValue(), 1e-6);

            VelnoDexFrame.FrameReady = false;
            Decoder Loch = Start(new DCN_STD_LOCH_Decoder(Encod), "DCN_STD_LOCH");
            // This three-byte frame must publish a loch speed of 60 * -8242 / 32768, about -15.09,
            // and set FrameReady.
            assertEquals(0, Feed(Loch, new byte[] {1, (byte) 0xA0, 0x32}));
            assertEquals(60.0 * -8242 / 32768, ((Number) Value(LogInfo.LOCH_SPEED)).doubleValue(), 1e-6);
            assertTrue(VelnoDexFrame.FrameReady);
        } finally {
            VelnoDexFrame.IsStdDecoding = false;
        }
    }

    @Test
    public void Dorado2WrapsAWesternLongitudeInDegrees() {
        ByteBuffer Frame = ByteBuffer.allocate(61);
        // -1.4005 degrees stored as a big-endian int, with 2^31 standing for 180 degrees. Byte 60
        // is the 8-bit sum of bytes 0 to 59, overflow dropped, and the decoder must report 360 -
        // 1.4005 = 358.5995.
        Frame.put(0, (byte) '$').putInt(46, (int) Math.round(-1.4005 * 2147483648L / 180.0));
        byte Chk = 0;
        for (int i = 0; i < 60; i++) Chk += Frame.get(i);
        Frame.put(60, Chk);
        Decoder d = Start(new SOC_AUTOSUB_Decoder(Encod), "DORADO_2");
        assertEquals(0, Feed(d, Frame.array()));
        assertEquals(358.5995, ((Number) Value(LogInfo.LONGITUDE)).doubleValue(), 1e-4);
    }

    @Test
    public void PostprocessingListsAKeyBlockOfAnotherVersion() {
        ByteBuffer Block = ByteBuffer.allocate(31);
        // Bytes: '$', the length 31, the key block identifier and version 0x11; offset 29 holds
        // the big-endian 16-bit sum of bytes 0 to 28.
        Block.put((byte) '$').put((byte) 31).put((byte) POSTPROCESSING_Decoder.KEY_BLOCK_IDENT).put((byte) 0x11);
        int Sum = 0;
        for (int i = 0; i < 29; i++) Sum += Block.get(i) & 0xFF;
        Block.putShort(29, (short) Sum);
        Decoder d = Start(new POSTPROCESSING_Decoder(Encod), "POSTPROCESSING");
        Feed(d, Block.array());
        assertEquals(1, d.GetInterpretedFrameNb());
        assertEquals("KEY___: Decoding is not intended for the version 0x11", d.GetInterpretedFrame(0));
    }

    /** An IXBLUE_STD_BIN v2 telegram with heading, roll and pitch, checksum = sum of the bytes. */
    public static byte[] IxblueV2(float Heading, int Counter) {
        ByteBuffer Telegram = ByteBuffer.allocate(37);
        // All fields are big-endian: 'I', 'X', version 2, ints 1 and 0, the size 37, then 12345,
        // Counter, and the floats heading, 1.25 and -2.5.
        Telegram.put((byte) 'I').put((byte) 'X').put((byte) 2).putInt(1).putInt(0).putShort((short) 37);
        Telegram.putInt(12345).putInt(Counter).putFloat(Heading).putFloat(1.25f).putFloat(-2.5f);
        int Sum = 0;
        // The int checksum at offset 33 is the sum of bytes 0 to 32, each taken unsigned.
        for (int i = 0; i < 33; i++) Sum += Telegram.get(i) & 0xFF;
        return Telegram.putInt(Sum).array();
    }

    @Test
    public void IxblueStdBinDecodesTelegramsAndRefusesABadChecksum() {
        Decoder d = Start(new IXBLUE_STD_BIN_Decoder(Encod), "IXBLUE_STD_BIN");
        // Flow: a good telegram, a stray 0x11, a telegram whose last checksum byte is off by one,
        // then a second good telegram.
        ByteBuffer Flow = ByteBuffer.allocate(3 * 37 + 1);
        byte[] Bad = IxblueV2(99.5f, 2);
        Bad[36]++;
        Flow.put(IxblueV2(10.5f, 1)).put((byte) 0x11).put(Bad).put(IxblueV2(11.5f, 3));

        byte[] Bytes = Flow.array();
        int Left = Bytes.length;
        StringBuilder Lines = new StringBuilder();
        for (int Used; (Used = d.SplitFrame(Bytes, Left)) != 0; ) {
            d.InterpretedFrame_ResetList();
            d.InterpretFrameTry(d.GetSplittedFrame(), d.GetSplittedFrameLenght());
            for (int i = 0; i < d.GetInterpretedFrameNb(); i++) Lines.append(d.GetInterpretedFrame(i));
            Left -= Used;
            System.arraycopy(Bytes, Used, Bytes, 0, Left);
        }
        // Each accepted telegram yields a header row and a navigation row; 73 and 88 are 'I' and
        // 'X'. The stray byte and the bad telegram add nothing, and HEADING ends at the last good
        // value, 11.5.
        assertEquals("\n0,73,88,2,1.0,0.0,37,1.2345,1.0,\n1,0,10.5,1.25,-2.5,\n"
                + "\n0,73,88,2,1.0,0.0,37,1.2345,3.0,\n1,0,11.5,1.25,-2.5,\n", Lines.toString());
        assertEquals(11.5f, Value(LogInfo.HEADING));
    }
}
