/*
 * Decodes the binary navigation telegrams whose start blocks carry version bytes 2 to 5. The
 * output is tab-separated text lines and, while curve plotting is on, numbered values pushed to an
 * Encoder. InterpretFrame passes the captured bytes through a DecoderFIFO and hands the popped
 * telegram to ProcessDetectedTelegram. That method reads a version-dependent header, checks a
 * byte-sum checksum, then walks three bitmasks in a fixed order, advancing a running payload
 * offset past each block whose bit is set. Private helpers decode the repeated external-sensor
 * blocks, append to the shared InterpretedFrame string and return the advanced offset. A telegram
 * that passes every test is added to the frame list and the static VelnoDexFrame.FrameReady flag
 * is set.
 */
package Protocols;

import VelnoDex.Decoder;
import VelnoDex.DecoderFIFO;
import VelnoDex.Encoder;
import VelnoDex.VelnoDexFrame;

/**
 * Standard binary protocol decoder.
 */
public class IXBLUE_STD_BIN_Decoder extends Decoder {

    /**
     * Length in bytes of the trailing checksum word. The bounds check uses this constant to reject
     * telegrams too short to hold one, while the checksum read and the summing loop write the same
     * length as the literal 4.
     */
    public static final int CHK_LEN = 4;

    /**
     * Value written in the first column of each text line, naming the kind of line that follows: 0
     * for the header line, 1 for blocks selected by the first bitmask, 2 for blocks of the second
     * bitmask, 3 for external-sensor blocks of the third. GetFileHeading documents the same
     * numbering in its legend.
     */
    public static final int HDR_DATA_ID = 0;
    public static final int NAV_DATA_ID = 1;
    public static final int EXTENDED_NAV_DATA_ID = 2;
    public static final int EXT_DATA_ID = 3;

    /**
     * Single-bit masks, each equal to 1 shifted left by the bit number in its name; for example
     * DW_BIT10 is 1 << 10 = 1024. The mask tests in ProcessDetectedTelegram spell their masks as
     * hex literals instead of using these names.
     */
    public static final int DW_BIT00 = 1;
    public static final int DW_BIT01 = 2;
    public static final int DW_BIT02 = 4;
    public static final int DW_BIT03 = 8;
    public static final int DW_BIT04 = 16;
    public static final int DW_BIT05 = 32;
    public static final int DW_BIT06 = 64;
    public static final int DW_BIT07 = 128;
    public static final int DW_BIT08 = 256;
    public static final int DW_BIT09 = 512;

    public static final int DW_BIT10 = 1024;
    public static final int DW_BIT11 = 2048;
    public static final int DW_BIT12 = 4096;
    public static final int DW_BIT13 = 8192;
    public static final int DW_BIT14 = 16384;
    public static final int DW_BIT15 = 32768;

    public static final int DW_BIT16 = 65536;
    public static final int DW_BIT17 = 131072;
    public static final int DW_BIT18 = 262144;
    public static final int DW_BIT19 = 524288;

    public static final int DW_BIT20 = 1048576;
    public static final int DW_BIT21 = 2097152;
    public static final int DW_BIT22 = 4194304;
    public static final int DW_BIT23 = 8388608;

    public static final int DW_BIT24 = 16777216;
    public static final int DW_BIT25 = 33554432;
    public static final int DW_BIT26 = 67108864;
    public static final int DW_BIT27 = 134217728;

    public static final int DW_BIT28 = 268435456;
    public static final int DW_BIT29 = 536870912;
    public static final int DW_BIT30 = 1073741824;
    /**
     * 2^31 does not fit in a positive int, so the cast narrows the long literal and the constant
     * holds Integer.MIN_VALUE (-2147483648), whose bit pattern has only bit 31 set.
     */
    public static final int DW_BIT31 = (int) 2147483648L;

    /**
     * Buffer between InterpretFrame's push and pop. It is created once in the constructor with a
     * size argument of 6500, and the same instance serves every call for the life of the decoder.
     */
    DecoderFIFO FIFO;
    /**
     * Receives the numbered values when curve plotting is on. The caller supplies it, and every
     * block of ProcessDetectedTelegram and its helpers calls it without a null check, so a null
     * Encoder would throw as soon as a plotted value is set.
     */
    private Encoder Encod;

    /**
     * Enables curve plotting, creates the FIFO and registers one start block per supported version
     * through DecodeInit. The four registrations share the first two bytes and differ only in the
     * third, which is the byte ProcessDetectedTelegram later reads as Version. Each registered
     * version is therefore one of the versions the header parser has a branch for.
     */
    public IXBLUE_STD_BIN_Decoder( Encoder Encod ) {
        super();
        this.Encod = Encod;
        // Sets the flag that every GetCurvePlotImplementation test in this class checks before
        // calling setValue on Encod. With it on, each decoded block feeds the Encoder as well as
        // the text line.
        SetCurvePlotImplementation(true);
        this.FIFO = new DecoderFIFO(6500);
        int Start_Blk_Length = 3;
        byte[] Start_Blk_V2 = new byte[Start_Blk_Length];
        Start_Blk_V2[0] = 0x49;
        Start_Blk_V2[1] = 0x58;
        Start_Blk_V2[2] = 0x02;
        // Registers the version-2 start block. The fifth argument, 11, equals the offset at which
        // ProcessDetectedTelegram reads the two-byte TelegramSize for version 2. The version-3
        // call passes 15, and the version-4 and version-5 calls pass 17, each matching its own
        // size offset.
        DecodeInit(0, 0, Start_Blk_V2, Start_Blk_Length, 11, 1, 1);
        byte[] Start_Blk_V3 = new byte[Start_Blk_Length];
        Start_Blk_V3[0] = 0x49;
        Start_Blk_V3[1] = 0x58;
        Start_Blk_V3[2] = 0x03;
        // Version 3 inserts the second bitmask after the first, which moves the size field from
        // offset 11 to 15, the value passed here.
        DecodeInit(0, 0, Start_Blk_V3, Start_Blk_Length, 15, 1, 1);
        byte[] Start_Blk_V4 = new byte[Start_Blk_Length];
        Start_Blk_V4[0] = 0x49;
        Start_Blk_V4[1] = 0x58;
        Start_Blk_V4[2] = 0x04;
        // Version 4 adds a two-byte NavDataSize at offset 15, so its size field sits at 17.
        DecodeInit(0, 0, Start_Blk_V4, Start_Blk_Length, 17, 1, 1);
        byte[] Start_Blk_V5 = new byte[Start_Blk_Length];
        Start_Blk_V5[0] = 0x49;
        Start_Blk_V5[1] = 0x58;
        Start_Blk_V5[2] = 0x05;
        // Version 5 shares version 4's header layout, so it is registered with the same 17 and
        // parsed by the same branch.
        DecodeInit(0, 0, Start_Blk_V5, Start_Blk_Length, 17, 1, 1);
    }

    /**
     * Returns a legend for the decoded output that lists the column order of each line kind, and
     * sets the tab separator in Info as a side effect. The number after each colon in the legend
     * is the line-kind id written first on every line by ProcessDetectedTelegram: 0 for header
     * lines, and 1, 2 or 3 for data lines.
     */
    @Override
    public String GetFileHeading(){

        String sep = "\t";
        // Stores the tab in the shared Info object before the legend is built. When this method
        // has run first, the USBL and LBL helpers read this same separator back through
        // Info.GetSeparator after printing the transponder code.
        this.Info.SetSeparator(sep);

        // The v2 entry lacks the ExtendedNavBitMask column because ProcessDetectedTelegram prints
        // BitMask2 only for versions 3 and above. The v3, v4 and v5 entries are identical because
        // the NavDataSize field of v4 and v5 is never printed.
        return
        "\r\n"
                +"IXBLUE_STD_BIN decoder\r\n"
                +"v2 Header line" + sep
                +":" + sep
                +"0" + sep
                +"Header1" + sep
                +"Header2" + sep
                +"Version" + sep
                +"NavBitMask" + sep
                +"ExternalBitMask" + sep
                +"TelegramSize" + sep
                +"Time(s)" + sep
                +"Counter\r\n"
                +"v3 Header line" + sep
                +":" + sep
                +"0" + sep
                +"Header1" + sep
                +"Header2" + sep
                +"Version" + sep
                +"NavBitMask" + sep
                +"ExtendedNavBitMask" + sep
                +"ExternalBitMask" + sep
                +"TelegramSize" + sep
                +"Time(s)" + sep
                +"Counter\r\n"
                +"v4 Header line" + sep
                +":" + sep
                +"0" + sep
                +"Header1" + sep
                +"Header2" + sep
                +"Version" + sep
                +"NavBitMask" + sep
                +"ExtendedNavBitMask" + sep
                +"ExternalBitMask" + sep
                +"TelegramSize" + sep
                +"Time(s)" + sep
                +"Counter\r\n"
                +"v5 Header line" + sep
                +":" + sep
                +"0" + sep
                +"Header1" + sep
                +"Header2" + sep
                +"Version" + sep
                +"NavBitMask" + sep
                +"ExtendedNavBitMask" + sep
                +"ExternalBitMask" + sep
                +"TelegramSize" + sep
                +"Time(s)" + sep
                +"Counter\r\n"
                +"Nav Data lines" + sep
                +":" + sep
                +"1" + sep
                +"Bit Nb" + sep
                +"and fields by reception order\r\n"
                +"Extended Nav Data lines" + sep
                +":" + sep
                +"2" + sep
                +"Bit Nb" + sep
                +"and fields by reception order\r\n"
                +"External Data lines" + sep
                +":" + sep
                +"3" + sep
                +"Bit Nb" + sep
                +"and fields by reception order";
    }

    /**
     * Interprets a full telegram
     */
    @Override
    public int InterpretFrame(final byte Detected_Frame[],final int Lenght) {

        byte[] PopTelegramList = new byte[1024];

        // The bytes pushed come from the inherited Bytes_Frame field, with Lenght taken as their
        // count. The Detected_Frame parameter is not read in this method.
        FIFO.FIFO_Push(Bytes_Frame, Lenght);
        // The array returned by the pop is the one parsed next. Its own length, together with
        // Bytes_Frame's, bounds the checksum checks in ProcessDetectedTelegram.
        PopTelegramList = FIFO.FIFO_Pop();

        // Parsing results reach the caller through InterpretedFrame, the frame list and the
        // Encoder rather than through a return value.
        ProcessDetectedTelegram(PopTelegramList, Lenght);

        // Always 0, so a checksum failure or an unknown version reported by
        // ProcessDetectedTelegram is not visible to the caller of this method.
        return 0;
    }

    /**
     * Main function to process a telegram.
     */
    public int ProcessDetectedTelegram( byte Detected_Frame[], int Length) {

        // BlocStart is the telegram's offset inside Detected_Frame and stays 0; every field read
        // adds it. shift is the running offset of the next unread payload byte: the header branch
        // sets it to the header length, and each block whose bit is set adds its own size.
        int BlocStart = 0; int shift = 0;
        int Version = 0; int TelegramSize = 0; int NavDataSize = 0;
        double Time = 0.0; double Counter = 0.0;
        long BitMask1;long BitMask2;long BitMask3;

        // ***********************************************************************
        // Read Time,Version,Bitmask and TelegramSize according to Version index
        // ***********************************************************************
        Version = Convert_1Byte_to_UnsignedInt(Detected_Frame, BlocStart + 2, 1);
        // Version 2 header layout: bytes 0-1 start block, byte 2 version, 3-6 first bitmask, 7-10
        // external bitmask, 11-12 telegram size, 13-16 time, 17-20 counter, payload from 21.
        if(Version == 2){
            TelegramSize = Convert_2Bytes_to_UnsignedInt(Detected_Frame, BlocStart + 11, 1);
            BitMask1 = Convert_4Bytes_to_UnsignedInt(Detected_Frame, BlocStart + 3 , 1);
            // Version 2 has no extended mask. Forcing it to zero makes every BitMask2 test fail,
            // so no second-mask block is read, and the header line and Encoder skip that value.
            BitMask2 = 0;
            BitMask3 = Convert_4Bytes_to_UnsignedInt(Detected_Frame, BlocStart + 7 , 1);
            // Time is an unsigned count in units of 0.0001 s, converted here to seconds; a raw
            // value of 123456 gives 12.3456 s. Every timestamp read later in the payload and in
            // the helpers uses the same 0.0001 scaling.
            Time = 0.0001 * Convert_4Bytes_to_UnsignedInt(Detected_Frame, BlocStart + 13 , 1);
            Counter = Convert_4Bytes_to_UnsignedInt(Detected_Frame, BlocStart + 17 , 1);
            // 21 = 17 + 4: the payload begins right after the four-byte counter at offset 17.
            shift = 21;
        }
        else if(Version == 3){
            // Version 3 puts the extended mask at 7-10, the external mask at 11-14, size at 15-16,
            // time at 17-20 and counter at 21-24, so the payload starts at 25.
            TelegramSize = Convert_2Bytes_to_UnsignedInt(Detected_Frame, BlocStart + 15, 1);
            BitMask1 = Convert_4Bytes_to_UnsignedInt(Detected_Frame, BlocStart + 3 , 1);
            BitMask2 = Convert_4Bytes_to_UnsignedInt(Detected_Frame, BlocStart + 7 , 1);
            BitMask3 = Convert_4Bytes_to_UnsignedInt(Detected_Frame, BlocStart + 11 , 1);
            Time = 0.0001 * Convert_4Bytes_to_UnsignedInt(Detected_Frame, BlocStart + 17 , 1);
            Counter = Convert_4Bytes_to_UnsignedInt(Detected_Frame, BlocStart + 21 , 1);
            shift = 25;
        }
        else if(Version == 4 | Version == 5){
            // Versions 4 and 5 put a two-byte NavDataSize at 15-16 ahead of the size at 17-18.
            // Time then sits at 19-22, the counter at 23-26, and the payload starts at 27.
            NavDataSize = Convert_2Bytes_to_UnsignedInt(Detected_Frame, BlocStart + 15, 1);
            TelegramSize = Convert_2Bytes_to_UnsignedInt(Detected_Frame, BlocStart + 17, 1);
            BitMask1 = Convert_4Bytes_to_UnsignedInt(Detected_Frame, BlocStart + 3 , 1);
            BitMask2 = Convert_4Bytes_to_UnsignedInt(Detected_Frame, BlocStart + 7 , 1);
            BitMask3 = Convert_4Bytes_to_UnsignedInt(Detected_Frame, BlocStart + 11 , 1);
            Time = 0.0001 * Convert_4Bytes_to_UnsignedInt(Detected_Frame, BlocStart + 19 , 1);
            Counter = Convert_4Bytes_to_UnsignedInt(Detected_Frame, BlocStart + 23 , 1);
            shift = 27;
        }
        else{
            // Any other version byte ends parsing with 0, leaving no line, no Encoder value and no
            // frame-list entry. Returning here also lets the compiler accept the later reads of
            // BitMask1 to BitMask3, which are assigned only inside the three version branches.
            return 0;
        }

        // ***********************************************************************
        // checksum
        // ***********************************************************************
        int ChkCal = 0;
        long ChkRead;

        // Guards the checksum step. A size below 4 leaves no room for the checksum word, and a
        // size reaching past the end of Detected_Frame would make the last-four-bytes read and the
        // summing loop run off the array. The third test compares against the inherited
        // Bytes_Frame buffer. Any failure stores an error line and returns -1 before anything is
        // added to the frame list.
        if (TelegramSize < CHK_LEN
                || BlocStart + TelegramSize > Detected_Frame.length
                || TelegramSize - CHK_LEN > Bytes_Frame.length) {
            this.InterpretedFrame = InterpretString("Checksum error");
            return -1;
        }

        // The checksum occupies the last four bytes of the telegram, so TelegramSize counts the
        // header, the payload and the checksum together.
        ChkRead = Convert_4Bytes_to_UnsignedInt(Detected_Frame, BlocStart + TelegramSize - 4 , 1);

        // Sums every byte before the checksum, header included. Example: an 8-byte telegram whose
        // first four bytes are 0x10, 0x20, 0xF0 and 0x01 needs a checksum word of 16 + 32 + 240 +
        // 1 = 289.
        for (int i = 0; i < TelegramSize-4; i++){
            // Masking with 0xFF reads each byte as 0-255. Without it, 0xF0 would add -16 instead
            // of 240, and the example sum would be 33 instead of 289.
            ChkCal = ChkCal + ( ((int) Detected_Frame[BlocStart + i]) & 0xFF );
        }
        // ChkCal is widened to long for the comparison. TelegramSize comes from two bytes, so at
        // most 65531 bytes are summed and the total stays below 65531 × 255, about 16.7 million.
        // That fits easily in an int, so the sum is never negative and lies in the unsigned range
        // of ChkRead.
        if(ChkCal != ChkRead){
            // A mismatch leaves only this error text in InterpretedFrame. The telegram is not
            // added to the list, and nothing is sent to the Encoder.
            this.InterpretedFrame = InterpretString("Checksum error");
            return -1;
        }

        // Header/Version interpretation
        this.InterpretedFrame = "\n";
        // Add the Header data detected
        this.InterpretedFrame = this.InterpretedFrame + InterpretIntegerAsInt(HDR_DATA_ID);
        // The header line starts from a fresh string, so any text from the previous telegram is
        // discarded. Its columns follow the legend: id 0, the two start bytes, version, masks,
        // size, time and counter.
        this.InterpretedFrame = this.InterpretedFrame + InterpretIntegerAsInt(Detected_Frame[0]);
        this.InterpretedFrame = this.InterpretedFrame + InterpretIntegerAsInt(Detected_Frame[1]);
        this.InterpretedFrame = this.InterpretedFrame + InterpretIntegerAsInt(Version);
        this.InterpretedFrame = this.InterpretedFrame + InterpretDouble(BitMask1);
        // BitMask2 is printed only from version 3 on, matching the v2 legend entry, which has no
        // ExtendedNavBitMask column. The Encoder value for it is skipped the same way below.
        if(Version >= 3){this.InterpretedFrame = this.InterpretedFrame + InterpretDouble(BitMask2);}
        this.InterpretedFrame = this.InterpretedFrame + InterpretDouble(BitMask3);
        this.InterpretedFrame = this.InterpretedFrame + InterpretIntegerAsInt(TelegramSize);
        this.InterpretedFrame = this.InterpretedFrame + InterpretDouble(Time,8);
        this.InterpretedFrame = this.InterpretedFrame + InterpretDouble(Counter,0);
        this.InterpretedFrame = this.InterpretedFrame + "\n";

        // Header values go to the Encoder with the time under id 101. The blocks that follow use
        // the same pattern: the text is appended first, then setValue is called only while curve
        // plotting is on.
        if(this.GetCurvePlotImplementation()) {
            this.Encod.setValue(708, Detected_Frame[0], 1000);
            this.Encod.setValue(709, Detected_Frame[1], 1000);
            this.Encod.setValue(710, Version, 1000);
            this.Encod.setValue(712, BitMask1, 1000);
            if (Version >= 3){this.Encod.setValue(713, BitMask2, 1000);}
            this.Encod.setValue(714, BitMask3, 1000);
            this.Encod.setValue(711, TelegramSize, 1000);
            this.Encod.setValue(101, Time, 31);
            this.Encod.setValue(701, Counter, 1000);
        }

        // Locals for every block. A block's variables are assigned only when its mask bit is set
        // and are read only inside that same block, so none is read unassigned. The XV1Rot, XV1Acc
        // and AlgStatus1 variables are each shared by two blocks.
        float Heading ; float Roll ; float Pitch ;
        float HeadingStd ; float RollStd ; float PitchStd ;
        float HeaveNla ; float Heave ; float Surge ; float Sway ;
        double SmartHeaveTime ; float SmartHeave ;
        float HeadingRate ; float RollRate ; float PitchRate ;
        float XV1Rot ; float XV2Rot ; float XV3Rot ;
        float XV1Acc ; float XV2Acc ; float XV3Acc ;
        double Latitude ; double Longitude ; int AltitudeRef ; float Altitude ;
        float LatitudeStd ; float LongitudeStd ; float CovLatLongStd ; float AltitudeStd ;
        float NorthSpeed ; float EastSpeed ; float VerticalSpeed ;
        float NorthSpeedStd ; float EastSpeedStd ; float VerticalSpeedStd ;
        float NorthCurrentSpeed ; float EastCurrentSpeed ;
        float NorthCurrentSpeedStd ; float EastCurrentSpeedStd ;
        int Day ; int Month ; int Year ;
        long SorStatus1 ; long SorStatus2 ;
        long AlgStatus1 ; long AlgStatus2 ; long AlgStatus3 ; long AlgStatus4 ;
        long SysStatus1 ; long SysStatus2 ; long SysStatus3 ;
        long UserStatus ;
        float HeaveSpeed ; float SurgeSpeed ; float SwaySpeed ;
        float XV1_Speed ; float XV2_Speed ; float XV3_Speed ;
        float NorthAcc ; float EastAcc ; float VertAcc ;
        float Course ; float Norme ;
        float fFog ; float fAcc ; float fAna ;
        float AttQuat[] = new float[4];
        float AttQuatStd[] = new float[4];
        float XV1AccStd ; float XV2AccStd ; float XV3AccStd ;
        float XV1RotStd ; float XV2RotStd ; float XV3RotStd ;
        float XV1RotAcc ; float XV2RotAcc ; float XV3RotAcc ;
        float XV1RotAccStd ; float XV2RotAccStd ; float XV3RotAccStd ;
        float PointingAngle_Heading ; float PointingAngle_Roll ; float PointingAngle_Pitch ;
        float PointingAngle_Heading_SD ; float PointingAngle_Roll_SD ; float PointingAngle_Pitch_SD ;
        double UtcTime ; int UtcSrc ;
        double DepthTime ; float Depth ; float DepthStd ;
        double UTCTime ; float CTDSndVel ;
        double DmiTime ; float DmiV ;
        double IMUTime ; float FOGX ; float FOGY ; float FOGZ ; float ACCX ; float ACCY ; float ACCZ ;
        double TurretDataTime ; float TurretHeading ; float TurretRoll ; float TurretPitch ;
        double VTG1DataTime ; int VTG1ID ; float VTG1TrueCourse ; float VTG1MagneticCourse ; float VTG1SpeedOverGround ;
        double VTG2DataTime ; int VTG2ID ; float VTG2TrueCourse ; float VTG2MagneticCourse ; float VTG2SpeedOverGround ;
        double LogbookDataTime ; double LogbookID ; String LogbookMessage = "";

        // The first-mask blocks are tested in ascending bit order, except that bit 18 is tested
        // before bits 16 and 19. Each present block takes the next bytes of the payload, so the
        // order of these tests fixes the wire order they expect. Bit 0 carries heading, roll and
        // pitch as three floats (12 bytes). With a version 3 header and bits 0 and 2 set, attitude
        // is read from offsets 25-36 and heave from 37-52, leaving shift at 53.
        if((BitMask1&0x00000001) == 0x00000001) {
            Heading = Convert_4Bytes_to_Float(Detected_Frame, BlocStart + shift, 1);
            Roll = Convert_4Bytes_to_Float(Detected_Frame, BlocStart + shift + 4, 1);
            Pitch = Convert_4Bytes_to_Float(Detected_Frame, BlocStart + shift + 8, 1);
            shift = shift + 12;

            // Add heading, roll and pitch
            this.InterpretedFrame = this.InterpretedFrame + InterpretIntegerAsInt(NAV_DATA_ID);
            // The second column is the block's bit number within its mask, here 0. Each data line
            // therefore reads kind, bit, then the fields, as in the legend's "Bit Nb and fields by
            // reception order" entries.
            this.InterpretedFrame = this.InterpretedFrame + InterpretIntegerAsInt(0);
            this.InterpretedFrame = this.InterpretedFrame + InterpretFloat(Heading,103);
            this.InterpretedFrame = this.InterpretedFrame + InterpretFloat(Roll,104);
            this.InterpretedFrame = this.InterpretedFrame + InterpretFloat(Pitch,105);
            this.InterpretedFrame = this.InterpretedFrame + "\n";

            if(this.GetCurvePlotImplementation()) {
                this.Encod.setValue(103, Heading, 1);
                this.Encod.setValue(104, Roll, 1);
                this.Encod.setValue(105, Pitch, 1);
            }
        }
        // Bit 1: standard deviations of the three attitude angles, 12 bytes, in the same order as
        // bit 0.
        if((BitMask1&0x00000002) == 0x00000002) {
            HeadingStd = Convert_4Bytes_to_Float(Detected_Frame, BlocStart + shift, 1);
            RollStd = Convert_4Bytes_to_Float(Detected_Frame, BlocStart + shift + 4, 1);
            PitchStd = Convert_4Bytes_to_Float(Detected_Frame, BlocStart + shift + 8, 1);
            shift = shift + 12;

            // Add heading, roll and pitch standard deviations
            this.InterpretedFrame = this.InterpretedFrame + InterpretIntegerAsInt(NAV_DATA_ID);
            this.InterpretedFrame = this.InterpretedFrame + InterpretIntegerAsInt(1);
            this.InterpretedFrame = this.InterpretedFrame + InterpretFloat(HeadingStd,107);
            this.InterpretedFrame = this.InterpretedFrame + InterpretFloat(RollStd,108);
            this.InterpretedFrame = this.InterpretedFrame + InterpretFloat(PitchStd,109);
            this.InterpretedFrame = this.InterpretedFrame + "\n";

            if(this.GetCurvePlotImplementation()) {
                this.Encod.setValue(107, HeadingStd, 1);
                this.Encod.setValue(108, RollStd, 1);
                this.Encod.setValue(109, PitchStd, 1);
            }
        }
        // Bit 2: four floats in wire order HeaveNla, Heave, Surge, Sway, 16 bytes in all.
        if((BitMask1&0x00000004) == 0x00000004) {
            HeaveNla = Convert_4Bytes_to_Float(Detected_Frame, BlocStart + shift, 1);
            Heave    = Convert_4Bytes_to_Float(Detected_Frame, BlocStart + shift + 4, 1);
            Surge    = Convert_4Bytes_to_Float(Detected_Frame, BlocStart + shift + 8, 1);
            Sway     = Convert_4Bytes_to_Float(Detected_Frame, BlocStart + shift + 12, 1);
            shift = shift + 16 ;

            // Add Heave, Surge, Sway data detected
            this.InterpretedFrame = this.InterpretedFrame + InterpretIntegerAsInt(NAV_DATA_ID);
            this.InterpretedFrame = this.InterpretedFrame + InterpretIntegerAsInt(2);
            this.InterpretedFrame = this.InterpretedFrame + InterpretFloat(HeaveNla,149);
            this.InterpretedFrame = this.InterpretedFrame + InterpretFloat(Heave,148);
            this.InterpretedFrame = this.InterpretedFrame + InterpretFloat(Surge,150);
            this.InterpretedFrame = this.InterpretedFrame + InterpretFloat(Sway,151);
            this.InterpretedFrame = this.InterpretedFrame + "\n";

            if(this.GetCurvePlotImplementation()) {
                this.Encod.setValue(149, HeaveNla, 11);
                this.Encod.setValue(148, Heave, 11);
                this.Encod.setValue(150, Surge, 11);
                this.Encod.setValue(151, Sway, 11);
            }
        }
        // Bit 3: a four-byte timestamp in 0.0001 s units followed by one float, 8 bytes in all.
        if((BitMask1&0x00000008) == 0x00000008) {
            SmartHeaveTime = 0.0001 * Convert_4Bytes_to_UnsignedInt(Detected_Frame, BlocStart + shift, 1);
            SmartHeave = Convert_4Bytes_to_Float(Detected_Frame, BlocStart + shift + 4, 1);
            shift = shift + 8;

            // Add smart heave and its time
            this.InterpretedFrame = this.InterpretedFrame + InterpretIntegerAsInt(NAV_DATA_ID);
            this.InterpretedFrame = this.InterpretedFrame + InterpretIntegerAsInt(3);
            this.InterpretedFrame = this.InterpretedFrame + InterpretDouble(SmartHeaveTime,342);
            this.InterpretedFrame = this.InterpretedFrame + InterpretFloat(SmartHeave,117);
            this.InterpretedFrame = this.InterpretedFrame + "\n";

            if(this.GetCurvePlotImplementation()) {
                this.Encod.setValue(342, SmartHeaveTime, 31);
                this.Encod.setValue(117, SmartHeave, 11);
            }
        }
        // Bit 4: heading, roll and pitch rates, 12 bytes.
        if((BitMask1&0x00000010) == 0x00000010) {
            HeadingRate = Convert_4Bytes_to_Float(Detected_Frame, BlocStart + shift, 1);
            RollRate = Convert_4Bytes_to_Float(Detected_Frame,  BlocStart + shift+4, 1);
            PitchRate = Convert_4Bytes_to_Float(Detected_Frame, BlocStart + shift+8, 1);
            shift = shift+12 ;

            // Add heading, roll and pitch rates
            this.InterpretedFrame = this.InterpretedFrame + InterpretIntegerAsInt(NAV_DATA_ID);
            this.InterpretedFrame = this.InterpretedFrame + InterpretIntegerAsInt(4);
            this.InterpretedFrame = this.InterpretedFrame + InterpretFloat(HeadingRate,110);
            this.InterpretedFrame = this.InterpretedFrame + InterpretFloat(RollRate,111);
            this.InterpretedFrame = this.InterpretedFrame + InterpretFloat(PitchRate,112);
            this.InterpretedFrame = this.InterpretedFrame + "\n";

            if(this.GetCurvePlotImplementation()) {
                this.Encod.setValue(110, HeadingRate, 51);
                this.Encod.setValue(111, RollRate, 51);
                this.Encod.setValue(112, PitchRate, 51);
            }
        }
        // Bit 5: three rotation values for XV1 to XV3, 12 bytes. Bit 2 of the second mask reads
        // into the same variables later, replacing these values when both bits are set.
        if((BitMask1&0x00000020) == 0x00000020) {
            XV1Rot = Convert_4Bytes_to_Float(Detected_Frame, BlocStart + shift, 1);
            XV2Rot = Convert_4Bytes_to_Float(Detected_Frame, BlocStart + shift+4, 1);
            XV3Rot = Convert_4Bytes_to_Float(Detected_Frame, BlocStart + shift+8, 1);
            shift = shift+12 ;

            // Add rotation rates xv1/2/3
            this.InterpretedFrame = this.InterpretedFrame + InterpretIntegerAsInt(NAV_DATA_ID);
            this.InterpretedFrame = this.InterpretedFrame + InterpretIntegerAsInt(5);
            this.InterpretedFrame = this.InterpretedFrame + InterpretFloat(XV1Rot,312);
            this.InterpretedFrame = this.InterpretedFrame + InterpretFloat(XV2Rot,313);
            this.InterpretedFrame = this.InterpretedFrame + InterpretFloat(XV3Rot,314);
            this.InterpretedFrame = this.InterpretedFrame + "\n";

            if(this.GetCurvePlotImplementation()) {
                this.Encod.setValue(409, XV1Rot, 51);
                this.Encod.setValue(410, XV2Rot, 51);
                this.Encod.setValue(411, XV3Rot, 51);
            }
        }
        // Bit 6: three accelerations for XV1 to XV3, 12 bytes. Bit 28 later reads into the same
        // variables.
        if((BitMask1&0x00000040) == 0x00000040) {
            XV1Acc = Convert_4Bytes_to_Float(Detected_Frame, BlocStart + shift, 1);
            XV2Acc = Convert_4Bytes_to_Float(Detected_Frame, BlocStart + shift+4, 1);
            XV3Acc = Convert_4Bytes_to_Float(Detected_Frame, BlocStart + shift+8, 1);
            shift = shift+12 ;

            // Add accelerations xv1/2/3
            this.InterpretedFrame = this.InterpretedFrame + InterpretIntegerAsInt(NAV_DATA_ID);
            this.InterpretedFrame = this.InterpretedFrame + InterpretIntegerAsInt(6);
            this.InterpretedFrame = this.InterpretedFrame + InterpretFloat(XV1Acc,309);
            this.InterpretedFrame = this.InterpretedFrame + InterpretFloat(XV2Acc,310);
            this.InterpretedFrame = this.InterpretedFrame + InterpretFloat(XV3Acc,311);
            this.InterpretedFrame = this.InterpretedFrame + "\n";

            if(this.GetCurvePlotImplementation()) {
                this.Encod.setValue(338, XV1Acc, 43);
                this.Encod.setValue(339, XV2Acc, 43);
                this.Encod.setValue(340, XV3Acc, 43);
            }
        }
        // Bit 7: latitude and longitude as eight-byte doubles, a one-byte altitude reference, then
        // a four-byte altitude float: 8 + 8 + 1 + 4 = 21 bytes, so the altitude starts at shift +
        // 17.
        if((BitMask1&0x00000080) == 0x00000080) {
            Latitude = Convert_8Bytes_to_Double(Detected_Frame, BlocStart + shift, 1);
            Longitude = Convert_8Bytes_to_Double(Detected_Frame, BlocStart + shift+8, 1);
            AltitudeRef = Convert_1Byte_to_UnsignedInt(Detected_Frame, BlocStart + shift+16, 1);
            Altitude = Convert_4Bytes_to_Float(Detected_Frame, BlocStart + shift+17, 1);
            shift = shift+21 ;

            // Add GEographical position detected
            this.InterpretedFrame = this.InterpretedFrame + InterpretIntegerAsInt(NAV_DATA_ID);
            this.InterpretedFrame = this.InterpretedFrame + InterpretIntegerAsInt(7);
            this.InterpretedFrame = this.InterpretedFrame + InterpretDouble(Latitude,124);
            this.InterpretedFrame = this.InterpretedFrame + InterpretDouble(Longitude,125);
            this.InterpretedFrame = this.InterpretedFrame + InterpretIntegerAsInt(AltitudeRef);
            this.InterpretedFrame = this.InterpretedFrame + InterpretFloat(Altitude,126);
            this.InterpretedFrame = this.InterpretedFrame + "\n";
            if(this.GetCurvePlotImplementation()) {
                this.Encod.setValue(124, Latitude, 1);
                this.Encod.setValue(125, Longitude, 1);
                this.Encod.setValue(341, AltitudeRef, 1000);
                this.Encod.setValue(126, Altitude, 11);
            }
        }
        // Bit 8: four float deviations, 16 bytes. The third wire value is the latitude/longitude
        // covariance, which comes before the altitude deviation.
        if((BitMask1&0x00000100) == 0x00000100) {
            LatitudeStd = Convert_4Bytes_to_Float(Detected_Frame, BlocStart + shift, 1);
            LongitudeStd = Convert_4Bytes_to_Float(Detected_Frame, BlocStart + shift+4, 1);
            CovLatLongStd = Convert_4Bytes_to_Float(Detected_Frame, BlocStart + shift+8, 1);
            AltitudeStd = Convert_4Bytes_to_Float(Detected_Frame, BlocStart + shift+12, 1);

            shift = shift+16 ;

            // Add geographical position standard deviations
            this.InterpretedFrame = this.InterpretedFrame + InterpretIntegerAsInt(NAV_DATA_ID);
            this.InterpretedFrame = this.InterpretedFrame + InterpretIntegerAsInt(8);
            this.InterpretedFrame = this.InterpretedFrame + InterpretFloat(LatitudeStd,129);
            this.InterpretedFrame = this.InterpretedFrame + InterpretFloat(LongitudeStd,130);
            this.InterpretedFrame = this.InterpretedFrame + InterpretFloat(CovLatLongStd,132);
            this.InterpretedFrame = this.InterpretedFrame + InterpretFloat(AltitudeStd,131);
            this.InterpretedFrame = this.InterpretedFrame + "\n";

            if(this.GetCurvePlotImplementation()) {
                this.Encod.setValue(129, LatitudeStd, 11);
                this.Encod.setValue(130, LongitudeStd, 11);
                this.Encod.setValue(132, CovLatLongStd, 301);
                this.Encod.setValue(131, AltitudeStd, 11);
            }
        }
        // Bit 9: north, east and vertical speed, 12 bytes.
        if((BitMask1&0x00000200) == 0x00000200) {
            NorthSpeed = Convert_4Bytes_to_Float(Detected_Frame, BlocStart + shift, 1);
            EastSpeed = Convert_4Bytes_to_Float(Detected_Frame, BlocStart + shift+4, 1);
            VerticalSpeed = Convert_4Bytes_to_Float(Detected_Frame, BlocStart + shift+8, 1);
            shift = shift+12 ;

            // Add Speed x/y/z = North,East,Up detected
            this.InterpretedFrame = this.InterpretedFrame + InterpretIntegerAsInt(NAV_DATA_ID);
            this.InterpretedFrame = this.InterpretedFrame + InterpretIntegerAsInt(9);
            this.InterpretedFrame = this.InterpretedFrame + InterpretFloat(NorthSpeed,136);
            this.InterpretedFrame = this.InterpretedFrame + InterpretFloat(EastSpeed,137);
            this.InterpretedFrame = this.InterpretedFrame + InterpretFloat(VerticalSpeed,138);
            this.InterpretedFrame = this.InterpretedFrame + "\n";

            if(this.GetCurvePlotImplementation()) {
                this.Encod.setValue(136, NorthSpeed, 21);
                this.Encod.setValue(137, EastSpeed, 21);
                this.Encod.setValue(138, VerticalSpeed, 21);
            }
        }
        // Bit 10: the standard deviations of those speeds in the same order, 12 bytes.
        if((BitMask1&0x00000400) == 0x00000400) {
            NorthSpeedStd = Convert_4Bytes_to_Float(Detected_Frame, BlocStart + shift, 1);
            EastSpeedStd = Convert_4Bytes_to_Float(Detected_Frame, BlocStart + shift+4, 1);
            VerticalSpeedStd = Convert_4Bytes_to_Float(Detected_Frame, BlocStart + shift+8, 1);
            shift = shift+12 ;

            // Add Speed StD x/y/z = North,East,Up detected
            this.InterpretedFrame = this.InterpretedFrame + InterpretIntegerAsInt(NAV_DATA_ID);
            this.InterpretedFrame = this.InterpretedFrame + InterpretIntegerAsInt(10);
            this.InterpretedFrame = this.InterpretedFrame + InterpretFloat(NorthSpeedStd,141);
            this.InterpretedFrame = this.InterpretedFrame + InterpretFloat(EastSpeedStd,142);
            this.InterpretedFrame = this.InterpretedFrame + InterpretFloat(VerticalSpeedStd,143);
            this.InterpretedFrame = this.InterpretedFrame + "\n";

            if(this.GetCurvePlotImplementation()) {
                this.Encod.setValue(141, NorthSpeedStd, 21);
                this.Encod.setValue(142, EastSpeedStd, 21);
                this.Encod.setValue(143, VerticalSpeedStd, 21);
            }
        }
        // Bit 11: north and east current speed, two floats, 8 bytes. Bit 12 carries their
        // deviations with the same size.
        if((BitMask1&0x00000800) == 0x00000800) {
            NorthCurrentSpeed = Convert_4Bytes_to_Float(Detected_Frame, BlocStart + shift, 1);
            EastCurrentSpeed = Convert_4Bytes_to_Float(Detected_Frame, BlocStart + shift+4, 1);
            shift = shift+8 ;

            // Add Current Speed x/y = North,East  detected
            this.InterpretedFrame = this.InterpretedFrame + InterpretIntegerAsInt(NAV_DATA_ID);
            this.InterpretedFrame = this.InterpretedFrame + InterpretIntegerAsInt(11);
            this.InterpretedFrame = this.InterpretedFrame + InterpretFloat(NorthCurrentSpeed,250);
            this.InterpretedFrame = this.InterpretedFrame + InterpretFloat(EastCurrentSpeed,251);
            this.InterpretedFrame = this.InterpretedFrame + "\n";

            if(this.GetCurvePlotImplementation()) {
                this.Encod.setValue(250, NorthCurrentSpeed, 21);
                this.Encod.setValue(251, EastCurrentSpeed, 21);
            }
        }
        if((BitMask1&0x00001000) == 0x00001000) {
            NorthCurrentSpeedStd = Convert_4Bytes_to_Float(Detected_Frame, BlocStart + shift, 1);
            EastCurrentSpeedStd = Convert_4Bytes_to_Float(Detected_Frame, BlocStart + shift+4, 1);
            shift = shift+8 ;

            // Add Current Speed Std x/y = North,East  detected
            this.InterpretedFrame = this.InterpretedFrame + InterpretIntegerAsInt(NAV_DATA_ID);
            this.InterpretedFrame = this.InterpretedFrame + InterpretIntegerAsInt(12);
            this.InterpretedFrame = this.InterpretedFrame + InterpretFloat(NorthCurrentSpeedStd,252);
            this.InterpretedFrame = this.InterpretedFrame + InterpretFloat(EastCurrentSpeedStd,253);
            this.InterpretedFrame = this.InterpretedFrame + "\n";

            if(this.GetCurvePlotImplementation()) {
                this.Encod.setValue(252, NorthCurrentSpeedStd, 21);
                this.Encod.setValue(253, EastCurrentSpeedStd, 21);
            }
        }
        // Bit 13: the date as a day byte, a month byte and a two-byte year, 4 bytes in total.
        if((BitMask1&0x00002000) == 0x00002000) {
            Day = Convert_1Byte_to_UnsignedInt(Detected_Frame, BlocStart + shift, 1);
            Month = Convert_1Byte_to_UnsignedInt(Detected_Frame, BlocStart + shift+1, 1);
            Year = Convert_2Bytes_to_UnsignedInt(Detected_Frame, BlocStart + shift+2, 1);
            shift = shift+4 ;

            // Add Date
            this.InterpretedFrame = this.InterpretedFrame + InterpretIntegerAsInt(NAV_DATA_ID);
            this.InterpretedFrame = this.InterpretedFrame + InterpretIntegerAsInt(13);
            this.InterpretedFrame = this.InterpretedFrame + InterpretIntegerAsInt(Day);
            this.InterpretedFrame = this.InterpretedFrame + InterpretIntegerAsInt(Month);
            this.InterpretedFrame = this.InterpretedFrame + InterpretIntegerAsInt(Year);
            this.InterpretedFrame = this.InterpretedFrame + "\n";

            if(this.GetCurvePlotImplementation()) {
                this.Encod.setValue(155, Day, 1000);
                this.Encod.setValue(156, Month, 1000);
                this.Encod.setValue(157, Year, 1000);
            }
        }
        // Bit 14: two 32-bit status words, 8 bytes. They are read as unsigned longs but printed
        // and sent as hex of their int cast. The cast keeps the low 32 bits, so a word of
        // 0xFFFFFFFF becomes "ffffffff" through Integer.toHexString rather than a negative
        // decimal.
        if((BitMask1&0x00004000) == 0x00004000) {
            SorStatus1 = Convert_4Bytes_to_UnsignedInt(Detected_Frame, BlocStart + shift, 1);
            SorStatus2 = Convert_4Bytes_to_UnsignedInt(Detected_Frame, BlocStart + shift+4, 1);
            shift = shift+8 ;

            // Add Status sor1 and sor2 detected
            this.InterpretedFrame = this.InterpretedFrame + InterpretIntegerAsInt(NAV_DATA_ID);
            this.InterpretedFrame = this.InterpretedFrame + InterpretIntegerAsInt(14);
            this.InterpretedFrame = this.InterpretedFrame + InterpretIntegerAsHex((int)SorStatus1);
            this.InterpretedFrame = this.InterpretedFrame + InterpretIntegerAsHex((int)SorStatus2);
            this.InterpretedFrame = this.InterpretedFrame + "\n";

            if(this.GetCurvePlotImplementation()) {
                this.Encod.setValue(603, Integer.toHexString((int)SorStatus1), 1000);
                this.Encod.setValue(604, Integer.toHexString((int)SorStatus2), 1000);
            }
        }
        // Bit 15: algorithm status words. Only versions 2 to 5 get past the header, so Version>=2
        // always holds here: the fourth word is always read, and the block always consumes 16
        // bytes.
        if((BitMask1&0x00008000) == 0x00008000) {
            AlgStatus1 = Convert_4Bytes_to_UnsignedInt(Detected_Frame, BlocStart + shift, 1);
            AlgStatus2 = Convert_4Bytes_to_UnsignedInt(Detected_Frame, BlocStart + shift+4, 1);
            AlgStatus3 = Convert_4Bytes_to_UnsignedInt(Detected_Frame, BlocStart + shift+8, 1);
            AlgStatus4 = Version>=2? Convert_4Bytes_to_UnsignedInt(Detected_Frame, BlocStart + shift+12, 1):0;
			shift = shift+ ((Version<2)? 12:16);

            // Add Status alg1 to alg4 detected
            this.InterpretedFrame = this.InterpretedFrame + InterpretIntegerAsInt(NAV_DATA_ID);
            this.InterpretedFrame = this.InterpretedFrame + InterpretIntegerAsInt(15);
            this.InterpretedFrame = this.InterpretedFrame + InterpretIntegerAsHex((int)AlgStatus1);
            this.InterpretedFrame = this.InterpretedFrame + InterpretIntegerAsHex((int)AlgStatus2);
            this.InterpretedFrame = this.InterpretedFrame + InterpretIntegerAsHex((int)AlgStatus3);
            this.InterpretedFrame = this.InterpretedFrame + InterpretIntegerAsHex((int)AlgStatus4);
            this.InterpretedFrame = this.InterpretedFrame + "\n";

            if(this.GetCurvePlotImplementation()) {
                this.Encod.setValue(606, Integer.toHexString((int)AlgStatus1), 1000);
                this.Encod.setValue(607, Integer.toHexString((int)AlgStatus2), 1000);
                this.Encod.setValue(608, Integer.toHexString((int)AlgStatus3), 1000);
                this.Encod.setValue(609, Integer.toHexString((int)AlgStatus4), 1000);
            }
        }
        // Bit 18 is tested ahead of bits 16 and 19, so its single four-byte word is taken from the
        // bytes before the system-status block. It reuses AlgStatus1 and Encoder id 606, which bit
        // 15 also uses for its first word.
        if((BitMask1&0x00040000) == 0x00040000) {
            AlgStatus1 = Convert_4Bytes_to_UnsignedInt(Detected_Frame, BlocStart + shift, 1);
            shift = shift+4 ;

            // Add Status alg1 detected
            this.InterpretedFrame = this.InterpretedFrame + InterpretIntegerAsInt(NAV_DATA_ID);
            this.InterpretedFrame = this.InterpretedFrame + InterpretIntegerAsInt(18);
            this.InterpretedFrame = this.InterpretedFrame + InterpretIntegerAsHex((int)AlgStatus1);
            this.InterpretedFrame = this.InterpretedFrame + "\n";

            if(this.GetCurvePlotImplementation()) {
                this.Encod.setValue(606, Integer.toHexString((int)AlgStatus1), 1000);
            }
        }
        // Bits 16 and 19 select the same 12-byte block of three system-status words. The block is
        // read once even when both bits are set, and each set bit number is appended, so a line
        // with both has one extra column before the words.
        if(((BitMask1&0x00010000) == 0x00010000)||((BitMask1&0x00080000) == 0x00080000)) {
            SysStatus1 = Convert_4Bytes_to_UnsignedInt(Detected_Frame, BlocStart + shift, 1);
            SysStatus2 = Convert_4Bytes_to_UnsignedInt(Detected_Frame, BlocStart + shift+4, 1);
            SysStatus3 = Convert_4Bytes_to_UnsignedInt(Detected_Frame, BlocStart + shift+8, 1);
            shift = shift+12 ;

            // Add Status sys1, sys2 and sys3  detected
            this.InterpretedFrame = this.InterpretedFrame + InterpretIntegerAsInt(NAV_DATA_ID);
            if((BitMask1&0x00010000) == 0x00010000){this.InterpretedFrame = this.InterpretedFrame + InterpretIntegerAsInt(16);}
            if((BitMask1&0x00080000) == 0x00080000){this.InterpretedFrame = this.InterpretedFrame + InterpretIntegerAsInt(19);}
            this.InterpretedFrame = this.InterpretedFrame + InterpretIntegerAsHex((int)SysStatus1);
            this.InterpretedFrame = this.InterpretedFrame + InterpretIntegerAsHex((int)SysStatus2);
            this.InterpretedFrame = this.InterpretedFrame + InterpretIntegerAsHex((int)SysStatus3);
            this.InterpretedFrame = this.InterpretedFrame + "\n";

            if(this.GetCurvePlotImplementation()) {
                this.Encod.setValue(600, Integer.toHexString((int)SysStatus1), 1000);
                this.Encod.setValue(601, Integer.toHexString((int)SysStatus2), 1000);
                this.Encod.setValue(602, Integer.toHexString((int)SysStatus3), 1000);
            }
        }
        // Bits 17 and 20 likewise share one four-byte user-status word, with either or both bit
        // numbers printed before it.
        if(((BitMask1&0x00020000) == 0x00020000)||((BitMask1&0x00100000) == 0x00100000)) {
            UserStatus = Convert_4Bytes_to_UnsignedInt(Detected_Frame, BlocStart + shift, 1);
            shift = shift+4 ;

            // Add user status detected
            this.InterpretedFrame = this.InterpretedFrame + InterpretIntegerAsInt(NAV_DATA_ID);
            if((BitMask1&0x00020000) == 0x00020000){this.InterpretedFrame = this.InterpretedFrame + InterpretIntegerAsInt(17);}
            if((BitMask1&0x00100000) == 0x00100000){this.InterpretedFrame = this.InterpretedFrame + InterpretIntegerAsInt(20);}
            this.InterpretedFrame = this.InterpretedFrame + InterpretIntegerAsHex((int)UserStatus);
            this.InterpretedFrame = this.InterpretedFrame + "\n";

            if(this.GetCurvePlotImplementation()) {
                this.Encod.setValue(610, Integer.toHexString((int)UserStatus), 1000);
            }
        }
        // Bit 21: heave, surge and sway speeds, 12 bytes.
        if((BitMask1&0x00200000) == 0x00200000) {
            HeaveSpeed = Convert_4Bytes_to_Float(Detected_Frame, BlocStart + shift, 1);
            SurgeSpeed = Convert_4Bytes_to_Float(Detected_Frame, BlocStart + shift+4, 1);
            SwaySpeed = Convert_4Bytes_to_Float(Detected_Frame, BlocStart + shift+8, 1);
            shift = shift+12 ;

            // Add heave, surge and sway speeds detected
            this.InterpretedFrame = this.InterpretedFrame + InterpretIntegerAsInt(NAV_DATA_ID);
            this.InterpretedFrame = this.InterpretedFrame + InterpretIntegerAsInt(21);
            this.InterpretedFrame = this.InterpretedFrame + InterpretFloat(HeaveSpeed,152);
            this.InterpretedFrame = this.InterpretedFrame + InterpretFloat(SurgeSpeed,153);
            this.InterpretedFrame = this.InterpretedFrame + InterpretFloat(SwaySpeed,154);
            this.InterpretedFrame = this.InterpretedFrame + "\n";

            if(this.GetCurvePlotImplementation()) {
                this.Encod.setValue(152, HeaveSpeed, 21);
                this.Encod.setValue(153, SurgeSpeed, 21);
                this.Encod.setValue(154, SwaySpeed, 21);
            }
        }
        // Bit 22: speeds along XV1 to XV3, 12 bytes.
        if((BitMask1&0x00400000) == 0x00400000) {
            XV1_Speed = Convert_4Bytes_to_Float(Detected_Frame, BlocStart + shift, 1);
            XV2_Speed = Convert_4Bytes_to_Float(Detected_Frame, BlocStart + shift+4, 1);
            XV3_Speed = Convert_4Bytes_to_Float(Detected_Frame, BlocStart + shift+8, 1);
            shift = shift+12 ;

            // Add Speed x/y/z = XV1,XV2,XV3 detected
            this.InterpretedFrame = this.InterpretedFrame + InterpretIntegerAsInt(NAV_DATA_ID);
            this.InterpretedFrame = this.InterpretedFrame + InterpretIntegerAsInt(22);
            this.InterpretedFrame = this.InterpretedFrame + InterpretFloat(XV1_Speed,133);
            this.InterpretedFrame = this.InterpretedFrame + InterpretFloat(XV2_Speed,134);
            this.InterpretedFrame = this.InterpretedFrame + InterpretFloat(XV3_Speed,135);
            this.InterpretedFrame = this.InterpretedFrame + "\n";

            if(this.GetCurvePlotImplementation()) {
                this.Encod.setValue(133, XV1_Speed, 21);
                this.Encod.setValue(134, XV2_Speed, 21);
                this.Encod.setValue(135, XV3_Speed, 21);
            }
        }
        // Bit 23: north, east and vertical accelerations, 12 bytes.
        if((BitMask1&0x00800000) == 0x00800000) {
            NorthAcc = Convert_4Bytes_to_Float(Detected_Frame, BlocStart + shift, 1);
            EastAcc = Convert_4Bytes_to_Float(Detected_Frame, BlocStart + shift+4, 1);
            VertAcc = Convert_4Bytes_to_Float(Detected_Frame, BlocStart + shift+8, 1);
            shift = shift+12 ;

            // Add Acceleration x/y/z = North,East,Up  detected
            this.InterpretedFrame = this.InterpretedFrame + InterpretIntegerAsInt(NAV_DATA_ID);
            this.InterpretedFrame = this.InterpretedFrame + InterpretIntegerAsInt(23);
            this.InterpretedFrame = this.InterpretedFrame + InterpretFloat(NorthAcc,3);
            this.InterpretedFrame = this.InterpretedFrame + InterpretFloat(EastAcc,3);
            this.InterpretedFrame = this.InterpretedFrame + InterpretFloat(VertAcc,3);
            this.InterpretedFrame = this.InterpretedFrame + "\n";

            if(this.GetCurvePlotImplementation()) {
                this.Encod.setValue(118, NorthAcc, 43);
                this.Encod.setValue(119, EastAcc, 43);
                this.Encod.setValue(120, VertAcc, 43);
            }
        }
        // Bit 24: velocity course then norm, two floats, 8 bytes.
        if((BitMask1&0x01000000) == 0x01000000) {
            Course = Convert_4Bytes_to_Float(Detected_Frame, BlocStart + shift, 1);
            Norme = Convert_4Bytes_to_Float(Detected_Frame, BlocStart + shift+4, 1);
            shift = shift+8 ;

            // Add Velocity Course and Norme
            this.InterpretedFrame = this.InterpretedFrame + InterpretIntegerAsInt(NAV_DATA_ID);
            this.InterpretedFrame = this.InterpretedFrame + InterpretIntegerAsInt(24);
            this.InterpretedFrame = this.InterpretedFrame + InterpretFloat(Course,147);
            this.InterpretedFrame = this.InterpretedFrame + InterpretFloat(Norme,146);
            this.InterpretedFrame = this.InterpretedFrame + "\n";

            if(this.GetCurvePlotImplementation()) {
                this.Encod.setValue(147, Course, 1);
                this.Encod.setValue(146, Norme, 21);
            }
        }
        // Bit 25: three floats, 12 bytes.
        if((BitMask1&0x02000000) == 0x02000000) {
            fFog = Convert_4Bytes_to_Float(Detected_Frame, BlocStart + shift, 1);
            fAcc = Convert_4Bytes_to_Float(Detected_Frame, BlocStart + shift+4, 1);
            fAna = Convert_4Bytes_to_Float(Detected_Frame, BlocStart + shift+8, 1);
            shift = shift+12 ;

            this.InterpretedFrame = this.InterpretedFrame + InterpretIntegerAsInt(NAV_DATA_ID);
            this.InterpretedFrame = this.InterpretedFrame + InterpretIntegerAsInt(25);
            this.InterpretedFrame = this.InterpretedFrame + InterpretFloat(fFog,299);
            this.InterpretedFrame = this.InterpretedFrame + InterpretFloat(fAcc,300);
            this.InterpretedFrame = this.InterpretedFrame + InterpretFloat(fAna,301);
            this.InterpretedFrame = this.InterpretedFrame + "\n";

            if(this.GetCurvePlotImplementation()) {
                this.Encod.setValue(299,fFog,202);
                this.Encod.setValue(300,fAcc,202);
                this.Encod.setValue(301,fAna,202);
            }
        }
        // Bit 26: four quaternion floats, 16 bytes. The loop passes 327 to 330 to InterpretFloat,
        // the same numbers used as Encoder ids below.
        if((BitMask1&0x04000000) == 0x04000000) {
            AttQuat[0] = Convert_4Bytes_to_Float(Detected_Frame, BlocStart + shift, 1);
            AttQuat[1] = Convert_4Bytes_to_Float(Detected_Frame, BlocStart + shift+4, 1);
            AttQuat[2] = Convert_4Bytes_to_Float(Detected_Frame, BlocStart + shift+8, 1);
            AttQuat[3] = Convert_4Bytes_to_Float(Detected_Frame, BlocStart + shift+12, 1);
            shift = shift+16 ;

            // Add attitude quaternion
            this.InterpretedFrame = this.InterpretedFrame + InterpretIntegerAsInt(NAV_DATA_ID);
            this.InterpretedFrame = this.InterpretedFrame + InterpretIntegerAsInt(26);
            for( int i=0; i<4; i++) {this.InterpretedFrame = this.InterpretedFrame + InterpretFloat(AttQuat[i],327+i);}
            this.InterpretedFrame = this.InterpretedFrame + "\n";

            if(this.GetCurvePlotImplementation()) {
                this.Encod.setValue(327, AttQuat[0], 1000);
                this.Encod.setValue(328, AttQuat[1], 1000);
                this.Encod.setValue(329, AttQuat[2], 1000);
                this.Encod.setValue(330, AttQuat[3], 1000);
            }
        }
        // Bit 27: only three deviation floats (12 bytes) are read, so AttQuatStd[3] keeps the 0 it
        // was created with. The print loop and the Encoder calls stop at index 2.
        if((BitMask1&0x08000000) == 0x08000000) {
            AttQuatStd[0] = Convert_4Bytes_to_Float(Detected_Frame, BlocStart + shift, 1);
            AttQuatStd[1] = Convert_4Bytes_to_Float(Detected_Frame, BlocStart + shift+4, 1);
            AttQuatStd[2] = Convert_4Bytes_to_Float(Detected_Frame, BlocStart + shift+8, 1);
            shift = shift+12 ;

            // Add attitude quaternion standard deviations
            this.InterpretedFrame = this.InterpretedFrame + InterpretIntegerAsInt(NAV_DATA_ID);
            this.InterpretedFrame = this.InterpretedFrame + InterpretIntegerAsInt(27);
            for( int i=0; i<3; i++) {this.InterpretedFrame = this.InterpretedFrame + InterpretFloat(AttQuatStd[i],331+i);}
            this.InterpretedFrame = this.InterpretedFrame + "\n";

            if(this.GetCurvePlotImplementation()) {
                this.Encod.setValue(331, AttQuatStd[0], 1000);
                this.Encod.setValue(332, AttQuatStd[1], 1000);
                this.Encod.setValue(333, AttQuatStd[2], 1000);
            }
        }
        // Bit 28: three linear accelerations read into the XV1Acc variables, replacing any values
        // from bit 6. They go to Encoder ids 309 to 311 rather than bit 6's 338 to 340.
        if((BitMask1&0x10000000) == 0x10000000) {
            XV1Acc = Convert_4Bytes_to_Float(Detected_Frame, BlocStart + shift, 1);
            XV2Acc = Convert_4Bytes_to_Float(Detected_Frame, BlocStart + shift+4, 1);
            XV3Acc = Convert_4Bytes_to_Float(Detected_Frame, BlocStart + shift+8, 1);
            shift = shift+12 ;

            // Add linear acc xv1/2/3
            this.InterpretedFrame = this.InterpretedFrame + InterpretIntegerAsInt(NAV_DATA_ID);
            this.InterpretedFrame = this.InterpretedFrame + InterpretIntegerAsInt(28);
            this.InterpretedFrame = this.InterpretedFrame + InterpretFloat(XV1Acc,309);
            this.InterpretedFrame = this.InterpretedFrame + InterpretFloat(XV2Acc,310);
            this.InterpretedFrame = this.InterpretedFrame + InterpretFloat(XV3Acc,311);
            this.InterpretedFrame = this.InterpretedFrame + "\n";

            if(this.GetCurvePlotImplementation()) {
                this.Encod.setValue(309, XV1Acc, 43);
                this.Encod.setValue(310, XV2Acc, 43);
                this.Encod.setValue(311, XV3Acc, 43);
            }
        }
        // Bit 29: deviations of those linear accelerations, 12 bytes.
        if((BitMask1&0x20000000) == 0x20000000) {
            XV1AccStd = Convert_4Bytes_to_Float(Detected_Frame, BlocStart + shift, 1);
            XV2AccStd = Convert_4Bytes_to_Float(Detected_Frame, BlocStart + shift+4, 1);
            XV3AccStd = Convert_4Bytes_to_Float(Detected_Frame, BlocStart + shift+8, 1);
            shift = shift+12 ;

            // Add linear acc xv1/2/3std
            this.InterpretedFrame = this.InterpretedFrame + InterpretIntegerAsInt(NAV_DATA_ID);
            this.InterpretedFrame = this.InterpretedFrame + InterpretIntegerAsInt(29);
            this.InterpretedFrame = this.InterpretedFrame + InterpretFloat(XV1AccStd,315);
            this.InterpretedFrame = this.InterpretedFrame + InterpretFloat(XV2AccStd,316);
            this.InterpretedFrame = this.InterpretedFrame + InterpretFloat(XV3AccStd,317);
            this.InterpretedFrame = this.InterpretedFrame + "\n";

            if(this.GetCurvePlotImplementation()) {
                this.Encod.setValue(315, XV1AccStd, 43);
                this.Encod.setValue(316, XV2AccStd, 43);
                this.Encod.setValue(317, XV3AccStd, 43);
            }
        }
        // Bit 30: deviations of the rotation values, 12 bytes.
        if((BitMask1&0x40000000) == 0x40000000) {
            XV1RotStd = Convert_4Bytes_to_Float(Detected_Frame, BlocStart + shift, 1);
            XV2RotStd = Convert_4Bytes_to_Float(Detected_Frame, BlocStart + shift+4, 1);
            XV3RotStd = Convert_4Bytes_to_Float(Detected_Frame, BlocStart + shift+8, 1);
            shift = shift+12 ;

            // Add linear rot xv1/2/3std
            this.InterpretedFrame = this.InterpretedFrame + InterpretIntegerAsInt(NAV_DATA_ID);
            this.InterpretedFrame = this.InterpretedFrame + InterpretIntegerAsInt(30);
            this.InterpretedFrame = this.InterpretedFrame + InterpretFloat(XV1RotStd,318);
            this.InterpretedFrame = this.InterpretedFrame + InterpretFloat(XV2RotStd,319);
            this.InterpretedFrame = this.InterpretedFrame + InterpretFloat(XV3RotStd,320);
            this.InterpretedFrame = this.InterpretedFrame + "\n";

            if(this.GetCurvePlotImplementation()) {
                this.Encod.setValue(318, XV1RotStd, 51);
                this.Encod.setValue(319, XV2RotStd, 51);
                this.Encod.setValue(320, XV3RotStd, 51);
            }
        }
        // Second-mask blocks follow, labelled kind 2. For version 2, BitMask2 is 0 and this whole
        // group is skipped. Bit 0 carries three rotation accelerations, 12 bytes.
        if((BitMask2&0x00000001) == 0x00000001) {
            XV1RotAcc = Convert_4Bytes_to_Float(Detected_Frame, BlocStart + shift, 1);
            XV2RotAcc = Convert_4Bytes_to_Float(Detected_Frame, BlocStart + shift+4, 1);
            XV3RotAcc = Convert_4Bytes_to_Float(Detected_Frame, BlocStart + shift+8, 1);
            shift = shift+12 ;

            // Add rotation accelerations xv1/2/3
            this.InterpretedFrame = this.InterpretedFrame + InterpretIntegerAsInt(EXTENDED_NAV_DATA_ID);
            this.InterpretedFrame = this.InterpretedFrame + InterpretIntegerAsInt(0);
            this.InterpretedFrame = this.InterpretedFrame + InterpretFloat(XV1RotAcc,321);
            this.InterpretedFrame = this.InterpretedFrame + InterpretFloat(XV2RotAcc,322);
            this.InterpretedFrame = this.InterpretedFrame + InterpretFloat(XV3RotAcc,323);
            this.InterpretedFrame = this.InterpretedFrame + "\n";

            if(this.GetCurvePlotImplementation()) {
                this.Encod.setValue(321, XV1RotAcc, 44);
                this.Encod.setValue(322, XV2RotAcc, 44);
                this.Encod.setValue(323, XV3RotAcc, 44);
            }
        }
        // Bit 1: deviations of those rotation accelerations, 12 bytes.
        if((BitMask2&0x00000002) == 0x00000002) {
            XV1RotAccStd = Convert_4Bytes_to_Float(Detected_Frame, BlocStart + shift, 1);
            XV2RotAccStd = Convert_4Bytes_to_Float(Detected_Frame, BlocStart + shift+4, 1);
            XV3RotAccStd = Convert_4Bytes_to_Float(Detected_Frame, BlocStart + shift+8, 1);
            shift = shift+12 ;

            // Add rotation acceleration standard deviations xv1/2/3
            this.InterpretedFrame = this.InterpretedFrame + InterpretIntegerAsInt(EXTENDED_NAV_DATA_ID);
            this.InterpretedFrame = this.InterpretedFrame + InterpretIntegerAsInt(1);
            this.InterpretedFrame = this.InterpretedFrame + InterpretFloat(XV1RotAccStd,324);
            this.InterpretedFrame = this.InterpretedFrame + InterpretFloat(XV2RotAccStd,325);
            this.InterpretedFrame = this.InterpretedFrame + InterpretFloat(XV3RotAccStd,326);
            this.InterpretedFrame = this.InterpretedFrame + "\n";

            if(this.GetCurvePlotImplementation()) {
                this.Encod.setValue(324, XV1RotAccStd, 44);
                this.Encod.setValue(325, XV2RotAccStd, 44);
                this.Encod.setValue(326, XV3RotAccStd, 44);
            }
        }
        // Bit 2: raw rotation values read into the same variables as first-mask bit 5. Here they
        // go to Encoder ids 312 to 314.
        if((BitMask2&0x00000004) == 0x00000004) {
            XV1Rot = Convert_4Bytes_to_Float(Detected_Frame, BlocStart + shift, 1);
            XV2Rot = Convert_4Bytes_to_Float(Detected_Frame, BlocStart + shift+4, 1);
            XV3Rot = Convert_4Bytes_to_Float(Detected_Frame, BlocStart + shift+8, 1);
            shift = shift+12 ;

            // Add raw rotation rates xv1/2/3
            this.InterpretedFrame = this.InterpretedFrame + InterpretIntegerAsInt(EXTENDED_NAV_DATA_ID);
            this.InterpretedFrame = this.InterpretedFrame + InterpretIntegerAsInt(2);
            this.InterpretedFrame = this.InterpretedFrame + InterpretFloat(XV1Rot,312);
            this.InterpretedFrame = this.InterpretedFrame + InterpretFloat(XV2Rot,313);
            this.InterpretedFrame = this.InterpretedFrame + InterpretFloat(XV3Rot,314);
            this.InterpretedFrame = this.InterpretedFrame + "\n";

            if(this.GetCurvePlotImplementation()) {
                this.Encod.setValue(312, XV1Rot, 51);
                this.Encod.setValue(313, XV2Rot, 51);
                this.Encod.setValue(314, XV3Rot, 51);
            }
        }

        // Bit 3: pointing angles for heading, roll and pitch, 12 bytes. Bit 4 carries their
        // deviations with the same size.
        if((BitMask2&0x00000008) == 0x00000008) {
            PointingAngle_Heading = Convert_4Bytes_to_Float(Detected_Frame, BlocStart + shift, 1);
            PointingAngle_Roll = Convert_4Bytes_to_Float(Detected_Frame, BlocStart + shift+4, 1);
            PointingAngle_Pitch = Convert_4Bytes_to_Float(Detected_Frame, BlocStart + shift+8, 1);
            shift = shift+12 ;

            // Add Pointing Angle
            this.InterpretedFrame = this.InterpretedFrame + InterpretIntegerAsInt(EXTENDED_NAV_DATA_ID);
            this.InterpretedFrame = this.InterpretedFrame + InterpretIntegerAsInt(3);
            this.InterpretedFrame = this.InterpretedFrame + InterpretFloat(PointingAngle_Heading,417);
            this.InterpretedFrame = this.InterpretedFrame + InterpretFloat(PointingAngle_Roll,418);
            this.InterpretedFrame = this.InterpretedFrame + InterpretFloat(PointingAngle_Pitch,419);
            this.InterpretedFrame = this.InterpretedFrame + "\n";

            if(this.GetCurvePlotImplementation()) {
                this.Encod.setValue(417, PointingAngle_Heading, 1);
                this.Encod.setValue(418, PointingAngle_Roll, 1);
                this.Encod.setValue(419, PointingAngle_Pitch, 1);
            }
        }
        if((BitMask2&0x00000010) == 0x00000010) {
            PointingAngle_Heading_SD = Convert_4Bytes_to_Float(Detected_Frame, BlocStart + shift, 1);
            PointingAngle_Roll_SD = Convert_4Bytes_to_Float(Detected_Frame, BlocStart + shift+4, 1);
            PointingAngle_Pitch_SD = Convert_4Bytes_to_Float(Detected_Frame, BlocStart + shift+8, 1);
            shift = shift+12 ;

            // Add Pointing Angle standard deviations
            this.InterpretedFrame = this.InterpretedFrame + InterpretIntegerAsInt(EXTENDED_NAV_DATA_ID);
            this.InterpretedFrame = this.InterpretedFrame + InterpretIntegerAsInt(4);
            this.InterpretedFrame = this.InterpretedFrame + InterpretFloat(PointingAngle_Heading_SD,420);
            this.InterpretedFrame = this.InterpretedFrame + InterpretFloat(PointingAngle_Roll_SD,421);
            this.InterpretedFrame = this.InterpretedFrame + InterpretFloat(PointingAngle_Pitch_SD,422);
            this.InterpretedFrame = this.InterpretedFrame + "\n";

            if(this.GetCurvePlotImplementation()) {
                this.Encod.setValue(420, PointingAngle_Heading_SD, 1);
                this.Encod.setValue(421, PointingAngle_Roll_SD, 1);
                this.Encod.setValue(422, PointingAngle_Pitch_SD, 1);
            }
        }
        // External blocks of the third mask follow, labelled kind 3. Bit 0 carries a four-byte UTC
        // time and a one-byte source, 5 bytes in all.
        if((BitMask3&0x00000001) == 0x00000001) {
            // Same 0.0001 s scaling as the header time; this value goes to Encoder id 100, next to
            // the header's 101.
            UtcTime = 0.0001 * Convert_4Bytes_to_UnsignedInt(Detected_Frame, BlocStart + shift, 1);
            UtcSrc = Convert_1Byte_to_UnsignedInt(Detected_Frame, BlocStart + shift + 4, 1);
            shift = shift + 5;

            // Add UTC
            this.InterpretedFrame = this.InterpretedFrame + InterpretIntegerAsInt(EXT_DATA_ID);
            this.InterpretedFrame = this.InterpretedFrame + InterpretIntegerAsInt(0);
            this.InterpretedFrame = this.InterpretedFrame + InterpretDouble(UtcTime,8);
            this.InterpretedFrame = this.InterpretedFrame + InterpretIntegerAsInt(UtcSrc);
            this.InterpretedFrame = this.InterpretedFrame + "\n";

            if(this.GetCurvePlotImplementation()) {
                this.Encod.setValue(100, UtcTime, 31);
            }
        }
        // Bits 1 to 3 share one GPS layout. The bit number is passed as DataID, which gives the
        // text label and selects the Encoder id set, and the returned offset replaces shift so the
        // next test reads after the block.
        if((BitMask3&0x00000002) == 0x00000002) {
            shift = F_Process_ExtGpsData(1, Detected_Frame, BlocStart, shift);
        }
        if((BitMask3&0x00000004) == 0x00000004) {
            shift = F_Process_ExtGpsData(2, Detected_Frame, BlocStart, shift);
        }
        if((BitMask3&0x00000008) == 0x00000008){
            shift = F_Process_ExtGpsData(3, Detected_Frame, BlocStart, shift);
        }
        if((BitMask3&0x00000010) == 0x00000010){
            // Bits 4 and 5: LEM blocks of 13 bytes each, through the shared helper.
            shift = F_Process_ExtLemData(4, Detected_Frame, BlocStart, shift);
        }
        if((BitMask3&0x00000020) == 0x00000020){
            shift = F_Process_ExtLemData(5, Detected_Frame, BlocStart, shift);
        }
        if((BitMask3&0x00000040) == 0x00000040){
            // Bits 6 to 8: USBL blocks of 49 bytes each.
            shift = F_Process_ExtUsblData(6, Detected_Frame, BlocStart, shift);
        }
        if((BitMask3&0x00000080) == 0x00000080){
            shift = F_Process_ExtUsblData(7, Detected_Frame, BlocStart, shift);
        }
        if((BitMask3&0x00000100) == 0x00000100){
            shift = F_Process_ExtUsblData(8, Detected_Frame, BlocStart, shift);
        }
        // Bit 9: depth time, depth and its deviation, 12 bytes.
        if((BitMask3&0x00000200) == 0x00000200) {
            DepthTime = 0.0001 * Convert_4Bytes_to_UnsignedInt(Detected_Frame, BlocStart + shift, 1);
            Depth = Convert_4Bytes_to_Float(Detected_Frame, BlocStart + shift+4, 1);
            DepthStd = Convert_4Bytes_to_Float(Detected_Frame, BlocStart + shift+8, 1);

            shift = shift + 12;

            // Add Depth
            this.InterpretedFrame = this.InterpretedFrame + InterpretIntegerAsInt(EXT_DATA_ID);
            this.InterpretedFrame = this.InterpretedFrame + InterpretIntegerAsInt(9);
            this.InterpretedFrame = this.InterpretedFrame + InterpretDouble(DepthTime,8);
            this.InterpretedFrame = this.InterpretedFrame + InterpretFloat(Depth,3);
            this.InterpretedFrame = this.InterpretedFrame + InterpretFloat(DepthStd,3);
            this.InterpretedFrame = this.InterpretedFrame + "\n";

            if(this.GetCurvePlotImplementation()) {
                this.Encod.setValue(244, DepthTime, 31);
                this.Encod.setValue(246, Depth, 11);
                this.Encod.setValue(247, DepthStd, 11);
            }
        }
        if((BitMask3&0x00000400) == 0x00000400){
            // Bits 10 and 21 use the bottom-track DVL layout, and bits 11 and 22 use the
            // water-track layout. In each helper the DataID selects which Encoder ids receive the
            // values.
            shift = F_Process_ExtDvlBT(10, Detected_Frame, BlocStart, shift);
        }
        if((BitMask3&0x00000800) == 0x00000800){
            shift = F_Process_ExtDvlWT(11, Detected_Frame, BlocStart, shift);
        }
        if((BitMask3&0x00001000) == 0x00001000) {
            // Bit 12: a time and one sound-velocity float, 8 bytes. Only the float goes to the
            // Encoder.
            UTCTime = 0.0001 * Convert_4Bytes_to_UnsignedInt(Detected_Frame, BlocStart + shift, 1);
            CTDSndVel = Convert_4Bytes_to_Float(Detected_Frame, BlocStart + shift + 4, 1);
            shift = shift + 8;

            // Add CTD
            this.InterpretedFrame = this.InterpretedFrame + InterpretIntegerAsInt(EXT_DATA_ID);
            this.InterpretedFrame = this.InterpretedFrame + InterpretIntegerAsInt(12);
            this.InterpretedFrame = this.InterpretedFrame + InterpretDouble(UTCTime,8);
            this.InterpretedFrame = this.InterpretedFrame + InterpretFloat(CTDSndVel,3);
            this.InterpretedFrame = this.InterpretedFrame + "\n";

            if(this.GetCurvePlotImplementation()) {
                this.Encod.setValue(206, CTDSndVel, 21);
            }
        }
        // Bit 13: a time and a four-byte unsigned value, 8 bytes.
        if((BitMask3&0x00002000) == 0x00002000) {
            DmiTime = 0.0001 * Convert_4Bytes_to_UnsignedInt(Detected_Frame, BlocStart + shift, 1);
            // The unsigned value is stored in a float, so values above 2^24 lose their lowest
            // digits; for example 16777217 becomes 16777216.
            DmiV = Convert_4Bytes_to_UnsignedInt(Detected_Frame, BlocStart + shift+4, 1);
            shift = shift + 8;

            //Add DMI
            this.InterpretedFrame = this.InterpretedFrame + InterpretIntegerAsInt(EXT_DATA_ID);
            this.InterpretedFrame = this.InterpretedFrame + InterpretIntegerAsInt(13);
            this.InterpretedFrame = this.InterpretedFrame + InterpretDouble(DmiTime,8);
            this.InterpretedFrame = this.InterpretedFrame + InterpretFloat(DmiV,3);
            this.InterpretedFrame = this.InterpretedFrame + "\n";

            if(this.GetCurvePlotImplementation()) {
                this.Encod.setValue(256,DmiTime, 31);
                this.Encod.setValue(257,DmiV, 21);
            }
        }
        if((BitMask3&0x00004000) == 0x00004000){
            // Bits 14 to 17: LBL blocks of 41 bytes each.
            shift=F_Process_ExtLblData(14,Detected_Frame,BlocStart,shift);
        }
        if((BitMask3&0x00008000) == 0x00008000){
            shift=F_Process_ExtLblData(15, Detected_Frame, BlocStart, shift);
        }
        if((BitMask3&0x00010000) == 0x00010000){
            shift=F_Process_ExtLblData(16, Detected_Frame, BlocStart, shift);
        }
        if((BitMask3&0x00020000) == 0x00020000){
            shift=F_Process_ExtLblData(17, Detected_Frame, BlocStart, shift);
        }
        if((BitMask3&0x00040000) == 0x00040000){
            // Bits 18 to 20: event-marker blocks of 9 bytes each.
            shift=F_Process_EventsMarker(18, Version, Detected_Frame, BlocStart, shift);
        }
        if((BitMask3&0x00080000) == 0x00080000){
            shift=F_Process_EventsMarker(19, Version, Detected_Frame, BlocStart, shift);
        }
        if((BitMask3&0x00100000) == 0x00100000){
            shift=F_Process_EventsMarker(20, Version, Detected_Frame, BlocStart, shift);
        }
        if((BitMask3&0x00200000) == 0x00200000){
            // Bits 21 and 22 reuse the DVL helpers with their own DataIDs and Encoder id sets.
            shift=F_Process_ExtDvlBT(21, Detected_Frame, BlocStart, shift);
        }
        if((BitMask3&0x00400000) == 0x00400000){
            shift=F_Process_ExtDvlWT(22, Detected_Frame, BlocStart, shift);
        }
        // Bit 23: a time and six floats are read from 28 bytes, but shift advances by 32, so the
        // four bytes after ACCZ are passed over before the next block.
        if((BitMask3&0x00800000) == 0x00800000) {
            IMUTime = 0.0001 * Convert_4Bytes_to_UnsignedInt(Detected_Frame, BlocStart + shift, 1);
            FOGX = Convert_4Bytes_to_Float(Detected_Frame, BlocStart + shift+4, 1);
            FOGY = Convert_4Bytes_to_Float(Detected_Frame, BlocStart + shift+8, 1);
            FOGZ = Convert_4Bytes_to_Float(Detected_Frame, BlocStart + shift+12, 1);
            ACCX = Convert_4Bytes_to_Float(Detected_Frame, BlocStart + shift+16, 1);
            ACCY = Convert_4Bytes_to_Float(Detected_Frame, BlocStart + shift+20, 1);
            ACCZ = Convert_4Bytes_to_Float(Detected_Frame, BlocStart + shift+24, 1);
            shift = shift + 32;

            // Add IMU 6 raw
            this.InterpretedFrame = this.InterpretedFrame + InterpretIntegerAsInt(EXT_DATA_ID);
            this.InterpretedFrame = this.InterpretedFrame + InterpretIntegerAsInt(23);
            this.InterpretedFrame = this.InterpretedFrame + InterpretDouble(IMUTime,8);
            this.InterpretedFrame = this.InterpretedFrame + InterpretFloat(FOGX,6);
            this.InterpretedFrame = this.InterpretedFrame + InterpretFloat(FOGY,6);
            this.InterpretedFrame = this.InterpretedFrame + InterpretFloat(FOGZ,6);
            this.InterpretedFrame = this.InterpretedFrame + InterpretFloat(ACCX,6);
            this.InterpretedFrame = this.InterpretedFrame + InterpretFloat(ACCY,6);
            this.InterpretedFrame = this.InterpretedFrame + InterpretFloat(ACCZ,6);
            this.InterpretedFrame = this.InterpretedFrame + "\n";

            if(this.GetCurvePlotImplementation()) {
            }
        }
        // Bit 24: a time and three turret angles, 16 bytes.
        if((BitMask3&0x01000000) == 0x01000000) {
            TurretDataTime = 0.0001 * Convert_4Bytes_to_UnsignedInt(Detected_Frame, BlocStart + shift, 1);
            TurretHeading = Convert_4Bytes_to_Float(Detected_Frame, BlocStart + shift+4, 1);
            TurretRoll = Convert_4Bytes_to_Float(Detected_Frame, BlocStart + shift+8, 1);
            TurretPitch = Convert_4Bytes_to_Float(Detected_Frame, BlocStart + shift+12, 1);
            shift = shift + 16;

            // Add Turret
            this.InterpretedFrame = this.InterpretedFrame + InterpretIntegerAsInt(EXT_DATA_ID);
            this.InterpretedFrame = this.InterpretedFrame + InterpretIntegerAsInt(24);
            this.InterpretedFrame = this.InterpretedFrame + InterpretDouble(TurretDataTime,8);
            this.InterpretedFrame = this.InterpretedFrame + InterpretFloat(TurretHeading,3);
            this.InterpretedFrame = this.InterpretedFrame + InterpretFloat(TurretRoll,3);
            this.InterpretedFrame = this.InterpretedFrame + InterpretFloat(TurretPitch,3);
            this.InterpretedFrame = this.InterpretedFrame + "\n";

            if(this.GetCurvePlotImplementation()) {
                this.Encod.setValue(423, TurretDataTime, 31);
                this.Encod.setValue(424, TurretHeading, 1);
                this.Encod.setValue(425, TurretRoll, 1);
                this.Encod.setValue(426, TurretPitch, 1);
            }
        }
        // Bit 25: a time, a one-byte id and three floats, 4 + 1 + 12 = 17 bytes. Bit 26 has the
        // same layout.
        if((BitMask3&0x02000000) == 0x02000000) {
            VTG1DataTime = 0.0001 * Convert_4Bytes_to_UnsignedInt(Detected_Frame, BlocStart + shift, 1);
            VTG1ID = Convert_1Byte_to_UnsignedInt(Detected_Frame, BlocStart + shift + 4, 1);
            VTG1TrueCourse = Convert_4Bytes_to_Float(Detected_Frame, BlocStart + shift + 5, 1);
            VTG1MagneticCourse = Convert_4Bytes_to_Float(Detected_Frame, BlocStart + shift + 9, 1);
            VTG1SpeedOverGround = Convert_4Bytes_to_Float(Detected_Frame, BlocStart + shift + 13, 1);
            shift = shift + 17;

            // Add VTG 1
            this.InterpretedFrame = this.InterpretedFrame + InterpretIntegerAsInt(EXT_DATA_ID);
            this.InterpretedFrame = this.InterpretedFrame + InterpretIntegerAsInt(25);
            this.InterpretedFrame = this.InterpretedFrame + InterpretDouble(VTG1DataTime,8);
            this.InterpretedFrame = this.InterpretedFrame + InterpretIntegerAsInt(VTG1ID);
            this.InterpretedFrame = this.InterpretedFrame + InterpretFloat(VTG1TrueCourse,3);
            this.InterpretedFrame = this.InterpretedFrame + InterpretFloat(VTG1MagneticCourse,3);
            this.InterpretedFrame = this.InterpretedFrame + InterpretFloat(VTG1SpeedOverGround,3);
            this.InterpretedFrame = this.InterpretedFrame + "\n";

            if(this.GetCurvePlotImplementation()) {
                this.Encod.setValue(470, VTG1DataTime, 31);
                this.Encod.setValue(471, VTG1ID, 1000);
                this.Encod.setValue(472, VTG1TrueCourse, 1);
                this.Encod.setValue(473, VTG1MagneticCourse, 1);
                this.Encod.setValue(474, VTG1SpeedOverGround, 21);
            }
        }
        if((BitMask3&0x04000000) == 0x04000000) {
            VTG2DataTime = 0.0001 * Convert_4Bytes_to_UnsignedInt(Detected_Frame, BlocStart + shift, 1);
            VTG2ID = Convert_1Byte_to_UnsignedInt(Detected_Frame, BlocStart + shift + 4, 1);
            VTG2TrueCourse = Convert_4Bytes_to_Float(Detected_Frame, BlocStart + shift + 5, 1);
            VTG2MagneticCourse = Convert_4Bytes_to_Float(Detected_Frame, BlocStart + shift + 9, 1);
            VTG2SpeedOverGround = Convert_4Bytes_to_Float(Detected_Frame, BlocStart + shift + 13, 1);
            shift = shift + 17;

            // Add VTG 2
            this.InterpretedFrame = this.InterpretedFrame + InterpretIntegerAsInt(EXT_DATA_ID);
            this.InterpretedFrame = this.InterpretedFrame + InterpretIntegerAsInt(26);
            this.InterpretedFrame = this.InterpretedFrame + InterpretDouble(VTG2DataTime,8);
            this.InterpretedFrame = this.InterpretedFrame + InterpretIntegerAsInt(VTG2ID);
            this.InterpretedFrame = this.InterpretedFrame + InterpretFloat(VTG2TrueCourse,3);
            this.InterpretedFrame = this.InterpretedFrame + InterpretFloat(VTG2MagneticCourse,3);
            this.InterpretedFrame = this.InterpretedFrame + InterpretFloat(VTG2SpeedOverGround,3);
            this.InterpretedFrame = this.InterpretedFrame + "\n";

            if(this.GetCurvePlotImplementation()) {
                this.Encod.setValue(470, VTG2DataTime, 31);
                this.Encod.setValue(472, VTG2TrueCourse, 1);
                this.Encod.setValue(473, VTG2MagneticCourse, 1);
                this.Encod.setValue(474, VTG2SpeedOverGround, 21);
            }
        }
        // Bit 27: a time, a four-byte id, then text of at most 32 bytes. shift is not advanced
        // afterwards, and no block is read after this one.
        if((BitMask3&0x08000000) == 0x08000000) {
            LogbookDataTime = 0.0001 * Convert_4Bytes_to_UnsignedInt(Detected_Frame, BlocStart + shift, 1);
            LogbookID = Convert_4Bytes_to_UnsignedInt(Detected_Frame, BlocStart + shift+4, 1);

            // Message of up to 32 characters, ended by a zero byte
            for ( int i =0;i<32;i++) {
                // A zero byte ends the text early; if no zero appears, all 32 bytes are taken.
                // Each byte is cast straight to char, so only byte values 0-127 map to the
                // matching ASCII characters.
                if(Detected_Frame[BlocStart + shift+8+i]==0)break;
                LogbookMessage += (char)Detected_Frame[BlocStart + shift+8+i];
            }

            // Add Logbook
            this.InterpretedFrame = this.InterpretedFrame + InterpretIntegerAsInt(EXT_DATA_ID);
            this.InterpretedFrame = this.InterpretedFrame + InterpretIntegerAsInt(27);
            this.InterpretedFrame = this.InterpretedFrame + InterpretDouble(LogbookDataTime,8);
            this.InterpretedFrame = this.InterpretedFrame + InterpretDouble(LogbookID);
            this.InterpretedFrame = this.InterpretedFrame + LogbookMessage;
            this.InterpretedFrame = this.InterpretedFrame + "\n";

            if(this.GetCurvePlotImplementation()) {
                 this.Encod.setValue(480, LogbookDataTime, 31);
                 this.Encod.setValue(481, LogbookID, 1000);
                 this.Encod.setValue(482, LogbookMessage, 1000);
            }
        }

        // Add InterpretedFrame to the frames list
        this.InterpretedFrame_AddToList(this.InterpretedFrame);
        // Only a telegram that passed the version and checksum tests reaches here. Its lines are
        // appended to the list as one entry, and the static FrameReady flag is set to true.
        VelnoDexFrame.FrameReady = true;

        // 0 is also returned for an unknown version, so the return value alone does not tell a
        // decoded telegram from a skipped one.
        return 0;
    }

    /**
     * Decodes one 46-byte GPS block at BlocStart + shift: time, id byte, quality byte, two
     * doubles, then six floats (4 + 1 + 1 + 16 + 24 = 46). It appends one kind-3 line labelled
     * DataID and returns shift + 46, from which the caller continues.
     */
    private int F_Process_ExtGpsData(int DataID, byte[] Detected_Frame, int BlocStart, int shift) {

        double GpsTime = 0.0001 * Convert_4Bytes_to_UnsignedInt(Detected_Frame, BlocStart + shift, 1);
        int GpsId= Convert_1Byte_to_UnsignedInt(Detected_Frame, BlocStart + shift + 4,1);
        int Quality = Convert_1Byte_to_UnsignedInt(Detected_Frame, BlocStart + shift + 5, 1);

        double Lat = Convert_8Bytes_to_Double(Detected_Frame, BlocStart + shift+6, 1);
        double Long = Convert_8Bytes_to_Double(Detected_Frame, BlocStart + shift+14, 1);
        float Altitude = Convert_4Bytes_to_Float(Detected_Frame, BlocStart + shift+22, 1);
        float LatStd = Convert_4Bytes_to_Float(Detected_Frame, BlocStart + shift+26, 1);
        float LongStd = Convert_4Bytes_to_Float(Detected_Frame, BlocStart + shift+30, 1);
        float AltiStd = Convert_4Bytes_to_Float(Detected_Frame, BlocStart + shift+34, 1);
        float CovLatLong = Convert_4Bytes_to_Float(Detected_Frame, BlocStart + shift+38, 1);
        float GeoidalSep = Convert_4Bytes_to_Float(Detected_Frame, BlocStart + shift+42, 1);

        // Every field has been read before this step, so advancing here cannot move a read. The
        // result must be returned because the int argument is a copy of the caller's shift.
        shift+=46;

        // Add GPS
        this.InterpretedFrame = this.InterpretedFrame + InterpretIntegerAsInt(EXT_DATA_ID);
        this.InterpretedFrame = this.InterpretedFrame + InterpretIntegerAsInt(DataID);
        this.InterpretedFrame = this.InterpretedFrame + InterpretDouble(GpsTime,8);
        this.InterpretedFrame = this.InterpretedFrame + InterpretIntegerAsInt(GpsId);
        this.InterpretedFrame = this.InterpretedFrame + InterpretIntegerAsInt(Quality);
        this.InterpretedFrame = this.InterpretedFrame + InterpretDouble(Lat,8);
        this.InterpretedFrame = this.InterpretedFrame + InterpretDouble(Long,8);
        this.InterpretedFrame = this.InterpretedFrame + InterpretFloat(Altitude,3);
        this.InterpretedFrame = this.InterpretedFrame + InterpretFloat(LatStd,3);
        this.InterpretedFrame = this.InterpretedFrame + InterpretFloat(LongStd,3);
        this.InterpretedFrame = this.InterpretedFrame + InterpretFloat(AltiStd,3);
        this.InterpretedFrame = this.InterpretedFrame + InterpretFloat(CovLatLong,3);
        this.InterpretedFrame = this.InterpretedFrame + InterpretFloat(GeoidalSep,3);
        this.InterpretedFrame = this.InterpretedFrame + "\n";

        if(this.GetCurvePlotImplementation()) {
            // DataID 1, 2 and 3 each map to their own Encoder ids. Any other DataID still gets a
            // text line but no Encoder values, since the switch has no default.
            switch (DataID) {
                case 1:
                    this.Encod.setValue(405, GpsId, 1000);
                    this.Encod.setValue(160, GpsTime, 31);
                    this.Encod.setValue(165, Quality, 1000);

                    this.Encod.setValue(162, Lat, 1);
                    this.Encod.setValue(163, Long, 1);
                    this.Encod.setValue(164, Altitude, 11);
                    this.Encod.setValue(166, LatStd, 11);

                    this.Encod.setValue(167, LongStd, 11);
                    this.Encod.setValue(168, AltiStd, 11);
                    this.Encod.setValue(169, CovLatLong, 301);
                    this.Encod.setValue(170, GeoidalSep, 11);

                    break;
                case 2:
                    this.Encod.setValue(406, GpsId, 1000);
                    this.Encod.setValue(171, GpsTime, 31);
                    this.Encod.setValue(176, Quality, 1000);

                    this.Encod.setValue(173, Lat, 1);
                    this.Encod.setValue(174, Long, 1);
                    this.Encod.setValue(175, Altitude, 11);
                    this.Encod.setValue(177, LatStd, 11);

                    this.Encod.setValue(178, LongStd, 11);
                    this.Encod.setValue(179, AltiStd, 11);
                    this.Encod.setValue(180, CovLatLong, 301);
                    this.Encod.setValue(181, GeoidalSep, 11);
                    break;
                case 3:
                    this.Encod.setValue(407, GpsId, 1000);
                    this.Encod.setValue(182, GpsTime, 31);
                    this.Encod.setValue(187, Quality, 1000);

                    this.Encod.setValue(184, Lat, 1);
                    this.Encod.setValue(185, Long, 1);
                    this.Encod.setValue(186, Altitude, 11);
                    this.Encod.setValue(188, LatStd, 11);

                    this.Encod.setValue(189, LongStd, 11);
                    this.Encod.setValue(190, AltiStd, 11);
                    this.Encod.setValue(191, CovLatLong, 301);
                    this.Encod.setValue(192, GeoidalSep, 11);

                    break;
            }
        }
        return shift;
    }

    /**
     * Decodes a 13-byte LEM block: time, id byte and two floats. Only DataID 4 and 5 have Encoder
     * ids; others produce text only.
     */
    private int F_Process_ExtLemData(int DataID, byte[] Detected_Frame, int BlocStart, int shift) {

        double LemTime = 0.0001 * Convert_4Bytes_to_UnsignedInt(Detected_Frame, BlocStart + shift, 1);
        int LemId = Convert_1Byte_to_UnsignedInt(Detected_Frame, BlocStart + shift + 4, 1);
        float Vx = Convert_4Bytes_to_Float(Detected_Frame, BlocStart + shift+5, 1);
        float VxStd = Convert_4Bytes_to_Float(Detected_Frame, BlocStart + shift+9, 1);
        shift+=13;

        this.InterpretedFrame = this.InterpretedFrame + InterpretIntegerAsInt(EXT_DATA_ID);
        this.InterpretedFrame = this.InterpretedFrame + InterpretIntegerAsInt(DataID);
        this.InterpretedFrame = this.InterpretedFrame + InterpretDouble(LemTime,8);
        this.InterpretedFrame = this.InterpretedFrame + InterpretIntegerAsInt(LemId);
        this.InterpretedFrame = this.InterpretedFrame + InterpretFloat(Vx,3);
        this.InterpretedFrame = this.InterpretedFrame + InterpretFloat(VxStd,3);
        this.InterpretedFrame = this.InterpretedFrame + "\n";
        if(this.GetCurvePlotImplementation()) {
            switch (DataID) {
                case 4:
                    this.Encod.setValue(238, LemId, 1000);
                    this.Encod.setValue(239, LemTime, 31);
                    this.Encod.setValue(241, Vx, 21);
                    this.Encod.setValue(242, VxStd, 21);
                    break;
                case 5:
                    this.Encod.setValue(343, LemId, 1000);
                    this.Encod.setValue(344, LemTime, 31);
                    this.Encod.setValue(346, Vx, 21);
                    this.Encod.setValue(347, VxStd, 21);
                    break;
            }
        }
        return shift;
    }

    /**
     * Decodes a 49-byte USBL block: time, id byte, an eight-byte transponder code, two doubles and
     * five floats. Unlike the GPS block, the covariance comes before the altitude deviation on the
     * wire.
     */
    private int F_Process_ExtUsblData(int DataID, byte[] Detected_Frame, int BlocStart, int shift) {

        char[] TpCode= new char[8];

        double UsblTime = 0.0001 * Convert_4Bytes_to_UnsignedInt(Detected_Frame, BlocStart + shift, 1);
        int UsblId = Convert_1Byte_to_UnsignedInt(Detected_Frame, BlocStart + shift + 4, 1);

        // Copies the code bytes as chars so they can be printed raw, outside any Interpret helper.
        for ( int i =0;i<8;i++) {
            TpCode[i] = (char)Detected_Frame[BlocStart + shift + 5 + i];
        }
        double Lat = Convert_8Bytes_to_Double(Detected_Frame, BlocStart + shift + 13, 1);
        double Long = Convert_8Bytes_to_Double(Detected_Frame, BlocStart + shift + 21, 1);
        float Altitude = Convert_4Bytes_to_Float(Detected_Frame, BlocStart + shift + 29, 1);
        float LatStd = Convert_4Bytes_to_Float(Detected_Frame, BlocStart + shift + 33, 1);
        float LongStd = Convert_4Bytes_to_Float(Detected_Frame, BlocStart + shift + 37, 1);
        float CovLatLong = Convert_4Bytes_to_Float(Detected_Frame, BlocStart + shift + 41, 1);
        float AltiStd = Convert_4Bytes_to_Float(Detected_Frame, BlocStart + shift + 45, 1);
        shift += 49;

        this.InterpretedFrame = this.InterpretedFrame + InterpretIntegerAsInt(EXT_DATA_ID);
        this.InterpretedFrame = this.InterpretedFrame + InterpretIntegerAsInt(DataID);
        this.InterpretedFrame = this.InterpretedFrame + InterpretDouble(UsblTime,8);
        this.InterpretedFrame = this.InterpretedFrame + InterpretIntegerAsInt(UsblId);
        // Zero bytes in the code are skipped, so a code shorter than 8 bytes prints without
        // padding. The separator from Info is then appended explicitly after the raw characters.
        for ( int i =0;i<8;i++) if(TpCode[i] != 0) this.InterpretedFrame = this.InterpretedFrame + TpCode[i];
        this.InterpretedFrame = this.InterpretedFrame + this.Info.GetSeparator();
        this.InterpretedFrame = this.InterpretedFrame + InterpretDouble(Lat,8);
        this.InterpretedFrame = this.InterpretedFrame + InterpretDouble(Long,8);
        this.InterpretedFrame = this.InterpretedFrame + InterpretFloat(Altitude,3);
        this.InterpretedFrame = this.InterpretedFrame + InterpretFloat(LatStd,3);
        this.InterpretedFrame = this.InterpretedFrame + InterpretFloat(LongStd,3);
        this.InterpretedFrame = this.InterpretedFrame + InterpretFloat(CovLatLong,3);
        this.InterpretedFrame = this.InterpretedFrame + InterpretFloat(AltiStd,3);
        this.InterpretedFrame = this.InterpretedFrame + "\n";

        if(this.GetCurvePlotImplementation()) {
             switch (DataID) {
                case 6: // Sensor USBL 1.
                    this.Encod.setValue(193, UsblId, 1000);
                    // For each sensor the id is sent to two Encoder ids; the transponder code
                    // itself is not sent.
                    this.Encod.setValue(194, UsblId, 1000);
                    this.Encod.setValue(196, UsblTime, 31);
                    this.Encod.setValue(198, Lat, 1);
                    this.Encod.setValue(199, Long, 1);
                    this.Encod.setValue(200, Altitude, 11);
                    this.Encod.setValue(201, LatStd, 11);
                    this.Encod.setValue(202, LongStd, 11);
                    this.Encod.setValue(203, AltiStd, 11);
                    this.Encod.setValue(204, CovLatLong, 301);
                    break;
                case 7: // Sensor USBL 2.
                    this.Encod.setValue(349, UsblId, 1000);
                    this.Encod.setValue(350, UsblId, 1000);
                    this.Encod.setValue(352, UsblTime, 31);
                    this.Encod.setValue(354, Lat, 1);
                    this.Encod.setValue(355, Long, 1);
                    this.Encod.setValue(356, Altitude, 11);
                    this.Encod.setValue(357, LatStd, 11);
                    this.Encod.setValue(358, LongStd, 11);
                    this.Encod.setValue(359, AltiStd, 11);
                    this.Encod.setValue(360, CovLatLong, 301);
                    break;
                case 8: // Sensor USBL 3.
                    this.Encod.setValue(362, UsblId, 1000);
                    this.Encod.setValue(363, UsblId, 1000);
                    this.Encod.setValue(365, UsblTime, 31);
                    this.Encod.setValue(367, Lat, 1);
                    this.Encod.setValue(368, Long, 1);
                    this.Encod.setValue(369, Altitude, 11);
                    this.Encod.setValue(370, LatStd, 11);
                    this.Encod.setValue(371, LongStd, 11);
                    this.Encod.setValue(372, AltiStd, 11);
                    this.Encod.setValue(373, CovLatLong, 301);
                    break;
            }
        }
        return shift;
    }

    /**
     * Decodes a 41-byte LBL block: time, id byte, eight-byte code, latitude and longitude doubles,
     * then altitude, range and range deviation floats.
     */
    private int F_Process_ExtLblData(int DataID, byte[] Detected_Frame, int BlocStart, int shift) {

        char[] TpCode = new char[8];
        double LblTime = 0.0001 * Convert_4Bytes_to_UnsignedInt(Detected_Frame, BlocStart + shift, 1);
        int LblId = Convert_1Byte_to_UnsignedInt(Detected_Frame, BlocStart + shift + 4, 1);
        for (int i = 0; i < 8; i++) {
            TpCode[i] = (char)Detected_Frame[BlocStart + shift + 5 + i];
        }
        double Lat = Convert_8Bytes_to_Double(Detected_Frame, BlocStart + shift + 13, 1);
        double Long = Convert_8Bytes_to_Double(Detected_Frame, BlocStart + shift + 21, 1);

        float Altitude = Convert_4Bytes_to_Float(Detected_Frame, BlocStart + shift + 29, 1);
        float Range = Convert_4Bytes_to_Float(Detected_Frame, BlocStart + shift + 33, 1);
        float RangeStd = Convert_4Bytes_to_Float(Detected_Frame, BlocStart + shift + 37, 1);

        shift += 41;

        this.InterpretedFrame = this.InterpretedFrame + InterpretIntegerAsInt(EXT_DATA_ID);
        this.InterpretedFrame = this.InterpretedFrame + InterpretIntegerAsInt(DataID);
        this.InterpretedFrame = this.InterpretedFrame + InterpretDouble(LblTime,8);
        this.InterpretedFrame = this.InterpretedFrame + InterpretIntegerAsInt(LblId);

        // As in the USBL helper, zero bytes of the code are dropped from the text, and the
        // separator is added by hand afterwards.
        for ( int i =0;i<8;i++) if(TpCode[i] != 0) this.InterpretedFrame = this.InterpretedFrame + TpCode[i];
        this.InterpretedFrame = this.InterpretedFrame + this.Info.GetSeparator();
        this.InterpretedFrame = this.InterpretedFrame + InterpretDouble(Lat,8);
        this.InterpretedFrame = this.InterpretedFrame + InterpretDouble(Long,8);
        this.InterpretedFrame = this.InterpretedFrame + InterpretFloat(Altitude,3);
        this.InterpretedFrame = this.InterpretedFrame + InterpretFloat(Range,3);
        this.InterpretedFrame = this.InterpretedFrame + InterpretFloat(RangeStd,3);

        this.InterpretedFrame = this.InterpretedFrame + "\n";
        // The Encoder string keeps all 8 chars, including any zero chars that the text line
        // skipped.
        String sTpCode = new String(TpCode);
        if(this.GetCurvePlotImplementation()) {
            switch (DataID) {
                case 14:
                    this.Encod.setValue(228, LblId, 1000);
                    this.Encod.setValue(229, sTpCode, 1000);
                    this.Encod.setValue(230, LblTime, 31);
                    this.Encod.setValue(232, Lat, 1);
                    this.Encod.setValue(233, Long, 1);
                    this.Encod.setValue(234, Altitude, 11);
                    this.Encod.setValue(235, Range, 11);
                    this.Encod.setValue(236, RangeStd, 11);
                    break;
                case 15:
                    this.Encod.setValue(375, LblId, 1000);
                    this.Encod.setValue(376, sTpCode, 1000);
                    this.Encod.setValue(377, LblTime, 31);
                    this.Encod.setValue(379, Lat, 1);
                    this.Encod.setValue(380, Long, 1);
                    this.Encod.setValue(381, Altitude, 11);
                    this.Encod.setValue(382, Range, 11);
                    this.Encod.setValue(383, RangeStd, 11);
                    break;
                case 16:
                    this.Encod.setValue(385, LblId, 1000);
                    this.Encod.setValue(386, sTpCode, 1000);
                    this.Encod.setValue(387, LblTime, 31);
                    this.Encod.setValue(389, Lat, 1);
                    this.Encod.setValue(390, Long, 1);
                    this.Encod.setValue(391, Altitude, 11);
                    this.Encod.setValue(392, Range, 11);
                    this.Encod.setValue(393, RangeStd, 11);
                    break;
                case 17:
                    this.Encod.setValue(395, LblId, 1000);
                    this.Encod.setValue(396, sTpCode, 1000);
                    this.Encod.setValue(397, LblTime, 31);
                    this.Encod.setValue(399, Lat, 1);
                    this.Encod.setValue(400, Long, 1);
                    this.Encod.setValue(401, Altitude, 11);
                    this.Encod.setValue(402, Range, 11);
                    this.Encod.setValue(403, RangeStd, 11);
                    break;
            }
        }
        return shift;
    }

    /**
     * Decodes a 37-byte bottom-track DVL block: time, id byte and eight floats, namely three
     * velocities, sound velocity, altitude and three velocity deviations. DataID 10 and 21 have
     * Encoder id sets.
     */
    private int F_Process_ExtDvlBT(int DataID, byte[] Detected_Frame, int BlocStart, int shift) {

        double DvlTime = 0.0001 * Convert_4Bytes_to_UnsignedInt(Detected_Frame, BlocStart + shift, 1);
        int DvlId = Convert_1Byte_to_UnsignedInt(Detected_Frame, BlocStart + shift + 4, 1);
        float Vx = Convert_4Bytes_to_Float(Detected_Frame, BlocStart + shift + 5, 1);
        float Vy = Convert_4Bytes_to_Float(Detected_Frame, BlocStart + shift + 9, 1);
        float Vz = Convert_4Bytes_to_Float(Detected_Frame, BlocStart + shift + 13, 1);
        float SoundVel = Convert_4Bytes_to_Float(Detected_Frame, BlocStart + shift + 17, 1);
        float Alti = Convert_4Bytes_to_Float(Detected_Frame, BlocStart + shift + 21, 1);
        float VxStd = Convert_4Bytes_to_Float(Detected_Frame, BlocStart + shift + 25, 1);
        float VyStd = Convert_4Bytes_to_Float(Detected_Frame, BlocStart + shift + 29, 1);
        float VzStd = Convert_4Bytes_to_Float(Detected_Frame, BlocStart + shift + 33, 1);

        shift+=37;

        this.InterpretedFrame = this.InterpretedFrame + InterpretIntegerAsInt(EXT_DATA_ID);
        this.InterpretedFrame = this.InterpretedFrame + InterpretIntegerAsInt(DataID);
        this.InterpretedFrame = this.InterpretedFrame + InterpretDouble(DvlTime,8);
        this.InterpretedFrame = this.InterpretedFrame + InterpretIntegerAsInt(DvlId);
        this.InterpretedFrame = this.InterpretedFrame + InterpretFloat(Vx,3);
        this.InterpretedFrame = this.InterpretedFrame + InterpretFloat(Vy,3);
        this.InterpretedFrame = this.InterpretedFrame + InterpretFloat(Vz,3);
        this.InterpretedFrame = this.InterpretedFrame + InterpretFloat(SoundVel,3);
        this.InterpretedFrame = this.InterpretedFrame + InterpretFloat(Alti,3);
        this.InterpretedFrame = this.InterpretedFrame + InterpretFloat(VxStd,3);
        this.InterpretedFrame = this.InterpretedFrame + InterpretFloat(VyStd,3);
        this.InterpretedFrame = this.InterpretedFrame + InterpretFloat(VzStd,3);
        this.InterpretedFrame = this.InterpretedFrame + "\n";

        if(this.GetCurvePlotImplementation()){
             switch (DataID) {
                case 10:
                    this.Encod.setValue(207, DvlId, 1000);
                    this.Encod.setValue(219, DvlTime, 31);
                    this.Encod.setValue(221, Vx, 21);
                    this.Encod.setValue(222, Vy, 21);
                    this.Encod.setValue(223, Vz, 21);
                    this.Encod.setValue(209, SoundVel, 21);
                    this.Encod.setValue(208, Alti, 11);
                    this.Encod.setValue(224, VxStd, 21);
                    this.Encod.setValue(225, VyStd, 21);
                    this.Encod.setValue(226, VzStd, 21);
                    break;
                case 21:
                    this.Encod.setValue(408, DvlId, 1000);
                    this.Encod.setValue(285, DvlTime, 31);
                    this.Encod.setValue(287, Vx, 21);
                    this.Encod.setValue(288, Vy, 21);
                    this.Encod.setValue(289, Vz, 21);
                    this.Encod.setValue(275, SoundVel, 21);
                    this.Encod.setValue(274, Alti, 11);
                    this.Encod.setValue(290, VxStd, 21);
                    this.Encod.setValue(291, VyStd, 21);
                    this.Encod.setValue(292, VzStd, 21);
                    break;
            }
        }
        return shift;
    }

    /**
     * Water-track layout: the same as bottom track without the altitude float, giving 33 bytes.
     * DataID 11 writes to ids 207 and 209, which DataID 10 also uses for the id and sound
     * velocity.
     */
    private int F_Process_ExtDvlWT(int DataID, byte[] Detected_Frame, int BlocStart, int shift) {

        double DvlTime = 0.0001 * Convert_4Bytes_to_UnsignedInt(Detected_Frame, BlocStart + shift, 1);
        int DvlId = Convert_1Byte_to_UnsignedInt(Detected_Frame, BlocStart + shift + 4, 1);
        float Vx = Convert_4Bytes_to_Float(Detected_Frame, BlocStart + shift + 5, 1);
        float Vy = Convert_4Bytes_to_Float(Detected_Frame, BlocStart + shift + 9, 1);
        float Vz = Convert_4Bytes_to_Float(Detected_Frame, BlocStart + shift + 13, 1);
        float SoundVel = Convert_4Bytes_to_Float(Detected_Frame, BlocStart + shift + 17, 1);
        float VxStd = Convert_4Bytes_to_Float(Detected_Frame, BlocStart + shift + 21, 1);
        float VyStd = Convert_4Bytes_to_Float(Detected_Frame, BlocStart + shift + 25, 1);
        float VzStd = Convert_4Bytes_to_Float(Detected_Frame, BlocStart + shift + 29, 1);
        shift += 33;

        this.InterpretedFrame = this.InterpretedFrame + InterpretIntegerAsInt(EXT_DATA_ID);
        this.InterpretedFrame = this.InterpretedFrame + InterpretIntegerAsInt(DataID);
        this.InterpretedFrame = this.InterpretedFrame + InterpretDouble(DvlTime,8);
        this.InterpretedFrame = this.InterpretedFrame + InterpretIntegerAsInt(DvlId);
        this.InterpretedFrame = this.InterpretedFrame + InterpretFloat(Vx,3);
        this.InterpretedFrame = this.InterpretedFrame + InterpretFloat(Vy,3);
        this.InterpretedFrame = this.InterpretedFrame + InterpretFloat(Vz,3);
        this.InterpretedFrame = this.InterpretedFrame + InterpretFloat(SoundVel,3);
        this.InterpretedFrame = this.InterpretedFrame + InterpretFloat(VxStd,3);
        this.InterpretedFrame = this.InterpretedFrame + InterpretFloat(VyStd,3);
        this.InterpretedFrame = this.InterpretedFrame + InterpretFloat(VzStd,3);
        this.InterpretedFrame = this.InterpretedFrame + "\n";

        if(this.GetCurvePlotImplementation()){
            switch (DataID) {
                case 11:
                    this.Encod.setValue(207, DvlId, 1000);
                    this.Encod.setValue(210, DvlTime, 31);
                    this.Encod.setValue(212, Vx, 21);
                    this.Encod.setValue(213, Vy, 21);
                    this.Encod.setValue(214, Vz, 21);
                    this.Encod.setValue(209, SoundVel, 21);
                    this.Encod.setValue(215, VxStd, 21);
                    this.Encod.setValue(216, VyStd, 21);
                    this.Encod.setValue(217, VzStd, 21);
                    break;
                case 22:
                    this.Encod.setValue(408, DvlId, 1000);
                    this.Encod.setValue(276, DvlTime, 31);
                    this.Encod.setValue(278, Vx, 21);
                    this.Encod.setValue(279, Vy, 21);
                    this.Encod.setValue(280, Vz, 21);
                    this.Encod.setValue(275, SoundVel, 21);
                    this.Encod.setValue(281, VxStd, 21);
                    this.Encod.setValue(282, VyStd, 21);
                    this.Encod.setValue(283, VzStd, 21);
                    break;
            }
        }
        return shift;
    }

    /** Add an event marker; the returned shift is advanced past the event data. */
    private int F_Process_EventsMarker(int DataID, int Version, byte[] Detected_Frame, int BlocStart, int shift) {

        // Block layout: a four-byte time, a one-byte id and a four-byte unsigned count, 9 bytes in
        // all.
        double EventTime = 0.0001 * Convert_4Bytes_to_UnsignedInt(Detected_Frame, BlocStart + shift, 1);
        int EventId = Convert_1Byte_to_UnsignedInt(Detected_Frame, BlocStart + shift + 4, 1);
        long EventCount = Convert_4Bytes_to_UnsignedInt(Detected_Frame, BlocStart + shift + 5, 1);
        shift += 9;

        this.InterpretedFrame = this.InterpretedFrame + InterpretIntegerAsInt(EXT_DATA_ID);
        this.InterpretedFrame = this.InterpretedFrame + InterpretIntegerAsInt(DataID);
        this.InterpretedFrame = this.InterpretedFrame + InterpretDouble(EventTime, 8);
        this.InterpretedFrame = this.InterpretedFrame + InterpretIntegerAsInt(EventId);
        // The count is cast to int for the text, so values above 2147483647 print as negative,
        // while the Encoder below receives the full long.
        this.InterpretedFrame = this.InterpretedFrame + InterpretIntegerAsInt((int)EventCount);
        this.InterpretedFrame = this.InterpretedFrame + "\n";

        // Also echoes the event line to standard output, once for each event block decoded.
        System.out.println("Event " +
                InterpretIntegerAsInt(EXT_DATA_ID) +
                InterpretIntegerAsInt(DataID) +
                InterpretDouble(EventTime, 8) +
                InterpretIntegerAsInt(EventId) +
                InterpretIntegerAsInt((int)EventCount) +
                "\n");

        if (this.GetCurvePlotImplementation()) {
            // Event DataIDs 18, 19 and 20 each have three Encoder ids; any other DataID produces
            // only the text line and the console echo.
            switch (DataID) {
                case 18:
                    this.Encod.setValue(715, EventId, 1000);
                    this.Encod.setValue(716, EventTime,31);
                    this.Encod.setValue(717, EventCount,1000);
                    break;

                case 19:
                    this.Encod.setValue(718, EventId, 1000);
                    this.Encod.setValue(719, EventTime,31);
                    this.Encod.setValue(720, EventCount,1000);
                    break;
                case 20:
                    this.Encod.setValue(721, EventId, 1000);
                    this.Encod.setValue(722, EventTime,31);
                    this.Encod.setValue(723, EventCount,1000);
                    break;
            }
        }
        return shift;
    }
}
