/*
 * Decodes fixed 117-byte frames that have two marker bytes and a trailing XOR checksum into one
 * tab-separated text line, and also pushes the decoded values into the Encoder for curve plotting.
 * The constructor registers the frame length and marker bytes with the base Decoder and turns
 * curve plotting on. InterpretFrame checks the markers and checksum, then reads time, a 16-bit
 * counter, incremental values, measurements, temperatures and status words at fixed offsets. It
 * adds the line to the base list, hands the values to the Encoder and raises
 * VelnoDexFrame.FrameReady. LastCounter links successive calls for gap reporting.
 */
package Protocols;

import VelnoDex.Decoder;
import VelnoDex.Encoder;
import VelnoDex.VelnoDexFrame;

public class XC_PPINCSYS2_Decoder extends Decoder
{
    private Encoder Encod;
    public final static int DATABLOCK_LENGTH = 117;
    /**
     * Negative because frame bytes are signed and widen with sign extension, so only the signed
     * form of the marker can compare equal.
     */
    public final static int STX = -90;
    public final static int VER = 0x00;

    public XC_PPINCSYS2_Decoder(Encoder Encod)
    {
        this.Encod = Encod;

        // This flag must stay on for InterpretFrame to send values to Encod and set FrameReady.
        SetCurvePlotImplementation(true);
        // Starting at -1 means the first frame never reports a gap, whatever its counter.
        LastCounter = -1;

        int Start_Blk_Length = 2;
        byte[] Start_Blk = new byte[Start_Blk_Length];
        Start_Blk[0] = STX;
        Start_Blk[1] = VER;

        DecodeInit(0, DATABLOCK_LENGTH, Start_Blk, Start_Blk_Length);
    }

    /****************************************
     *              Public:                 *
     ****************************************/

    @Override public String GetFileHeading()
    {
        String sep = "\t";
        Info.SetSeparator(sep);
        return "";
    }
    
    /**
     * On a marker or checksum failure, returns -1 with an error message in InterpretedFrame,
     * before LastCounter, the list or the Encoder are touched; otherwise returns 0. Byte layout:
     * 0-1 markers, 2-5 time, 6-7 counter, 8-31 incremental, 32-55 measurements, 56-87
     * temperatures, 88-115 status, 116 checksum.
     */
    @Override public int InterpretFrame(byte[] Detected_Frame, int Length)
    {
        int endianness = 1;
        int Missed = 0;
        int index = 0;
        int Checksum = 0;

        // Check Frame for consistency
        if (Length == DATABLOCK_LENGTH)
        {
            // The markers are checked only when Length equals DATABLOCK_LENGTH; the checksum
            // always covers the fixed 116 bytes.
            if (Detected_Frame[0 + index] != STX)
            {
                InterpretedFrame = "ERR_STX: Unexpected start byte 0";
                return -1;
            }

            if (Detected_Frame[1 + index] != VER)
            {
                InterpretedFrame = "ERR_VER: Unexpected start byte 1";
                return -1;
            }
        }
        // XOR over bytes 0 to DATABLOCK_LENGTH-2; the checksum sits at index DATABLOCK_LENGTH-1,
        // the last byte of the frame.
        for (index = 0; index < DATABLOCK_LENGTH - 1; index ++)
        {
            // Sign extension makes bits 8-31 of every byte equal to bit 7, and XOR preserves that,
            // so the int result compares directly with the last byte widened the same way.
            Checksum ^= Detected_Frame[index];
        }
        if (Checksum != Detected_Frame[DATABLOCK_LENGTH - 1]) // Compare checksum
        {
            InterpretedFrame = "ERR_CHK: Unexpected checksum";
            return -1;
        }

        InterpretedFrame = "";

        // The checksum loop leaves index at 116; resetting it is required because every field
        // offset below is written as index plus a constant.
        index = 0;
        double Time = Convert_4Bytes_to_UnsignedInt(Detected_Frame, index + 2, endianness);
        // The raw unsigned count is in units of 1/10000; for example, 123456 becomes 12.3456.
        Time /= 10000.0;

        /*********** Acquisition Information **********/

        int Counter = Convert_2Bytes_to_UnsignedInt(Detected_Frame, index + 6, endianness); // AcqInfo
        // A previous counter of 0 or less skips the test. For example, LastCounter 10 and Counter
        // 13 give 2 missed, while LastCounter 65535 and Counter 0 count as a wrap, not a gap.
        if ((LastCounter > 0) && (Counter != LastCounter + 1) && (Counter + 65536 != LastCounter + 1))
        {
            Missed = (Counter - LastCounter - 1);
            if (Missed < 0) Missed += 65536; // Correct roll over values
            System.out.println("MISSED:" + InterpretIntegerAsInt(Missed) + "\r\n");
        }
        LastCounter = Counter;

        /*********** Incremental Data **********/

        float FogIncX = Convert_4Bytes_to_Float(Detected_Frame, index + 8, endianness);
        // Unlike the 101-byte frame, this frame stores the incremental values as 4-byte floats.
        float FogIncY = Convert_4Bytes_to_Float(Detected_Frame, index + 12, endianness);
        float FogIncZ = Convert_4Bytes_to_Float(Detected_Frame, index + 16, endianness);
        float AccIncX = Convert_4Bytes_to_Float(Detected_Frame, index + 20, endianness);
        float AccIncY = Convert_4Bytes_to_Float(Detected_Frame, index + 24, endianness);
        float AccIncZ = Convert_4Bytes_to_Float(Detected_Frame, index + 28, endianness);

        InterpretedFrame += "INCSYS:" + InterpretIntegerAsInt(Counter);
        InterpretedFrame += InterpretFloat(FogIncX);
        InterpretedFrame += InterpretFloat(FogIncY);
        InterpretedFrame += InterpretFloat(FogIncZ);
        InterpretedFrame += InterpretFloat(AccIncX);
        InterpretedFrame += InterpretFloat(AccIncY);
        InterpretedFrame += InterpretFloat(AccIncZ) + "|\t";

        /*********** Sys Measurement **********/

        float FogSysX = Convert_4Bytes_to_Float(Detected_Frame, index + 32, endianness);
        float FogSysY = Convert_4Bytes_to_Float(Detected_Frame, index + 36, endianness);
        float FogSysZ = Convert_4Bytes_to_Float(Detected_Frame, index + 40, endianness);
        float AccSysX = Convert_4Bytes_to_Float(Detected_Frame, index + 44, endianness);
        float AccSysY = Convert_4Bytes_to_Float(Detected_Frame, index + 48, endianness);
        float AccSysZ = Convert_4Bytes_to_Float(Detected_Frame, index + 52, endianness);

        InterpretedFrame += InterpretFloat(FogSysX);
        InterpretedFrame += InterpretFloat(FogSysY);
        InterpretedFrame += InterpretFloat(FogSysZ);
        InterpretedFrame += InterpretFloat(AccSysX);
        InterpretedFrame += InterpretFloat(AccSysY);
        InterpretedFrame += InterpretFloat(AccSysZ) + "|";

        /*********** Temperatures **********/

        float TempFogX = Convert_4Bytes_to_Float(Detected_Frame, index + 56, endianness);
        // The eight temperatures here are 4-byte floats at offsets 56-87, which is where the 16
        // extra bytes over the 101-byte frame come from.
        float TempFogY = Convert_4Bytes_to_Float(Detected_Frame, index + 60, endianness);
        float TempFogZ = Convert_4Bytes_to_Float(Detected_Frame, index + 64, endianness);
        float TempAccX = Convert_4Bytes_to_Float(Detected_Frame, index + 68, endianness);
        float TempAccY = Convert_4Bytes_to_Float(Detected_Frame, index + 72, endianness);
        float TempAccZ = Convert_4Bytes_to_Float(Detected_Frame, index + 76, endianness);
        float TempSrc = Convert_4Bytes_to_Float(Detected_Frame, index + 80, endianness);
        float TempAna = Convert_4Bytes_to_Float(Detected_Frame, index + 84, endianness);

        InterpretedFrame += InterpretFloat(TempFogX);
        InterpretedFrame += InterpretFloat(TempFogY);
        InterpretedFrame += InterpretFloat(TempFogZ);
        InterpretedFrame += InterpretFloat(TempAccX);
        InterpretedFrame += InterpretFloat(TempAccY);
        InterpretedFrame += InterpretFloat(TempAccZ);
        InterpretedFrame += InterpretFloat(TempSrc);
        InterpretedFrame += InterpretFloat(TempAna) + "|";

        /*********** Status **********/

        long SensorStatus1 = Convert_4Bytes_to_UnsignedInt(Detected_Frame, index + 88, endianness);
        // Seven unsigned 32-bit status words at offsets 88-115; the int casts below keep the same
        // bit pattern for hex output.
        long SensorStatus2 = Convert_4Bytes_to_UnsignedInt(Detected_Frame, index + 92, endianness);
        long AlgoStatus1 = Convert_4Bytes_to_UnsignedInt(Detected_Frame, index + 96, endianness);
        long AlgoStatus2 = Convert_4Bytes_to_UnsignedInt(Detected_Frame, index + 100, endianness);
        long SystemStatus1 = Convert_4Bytes_to_UnsignedInt(Detected_Frame, index + 104, endianness);
        long SystemStatus2 = Convert_4Bytes_to_UnsignedInt(Detected_Frame, index + 108, endianness);
        long UserStatus = Convert_4Bytes_to_UnsignedInt(Detected_Frame, index + 112, endianness);

        InterpretedFrame += InterpretIntegerAsHex((int)SensorStatus1);
        InterpretedFrame += InterpretIntegerAsHex((int)SensorStatus2);
        InterpretedFrame += InterpretIntegerAsHex((int)AlgoStatus1);
        InterpretedFrame += InterpretIntegerAsHex((int)AlgoStatus2);
        InterpretedFrame += InterpretIntegerAsHex((int)SystemStatus1);
        InterpretedFrame += InterpretIntegerAsHex((int)SystemStatus2);
        InterpretedFrame += InterpretIntegerAsHex((int)UserStatus) + "|";

        /*********** End **********/

        InterpretedFrame += InterpretDouble(Time);

        InterpretedFrame_AddToList(InterpretedFrame);

        // Send the data to the right configuration property
        if(GetCurvePlotImplementation() == true)
        {
            // Each value goes to Encod with a numeric key and a second numeric argument; the
            // measurements, temperatures, status words and time each use their own second
            // argument.
            Encod.setValue(486, FogSysX, 51);
            Encod.setValue(487, FogSysY, 51);
            Encod.setValue(488, FogSysZ, 51);
            Encod.setValue(483, AccSysX, 43);
            Encod.setValue(484, AccSysY, 43);
            Encod.setValue(485, AccSysZ, 43);

            Encod.setValue(303, TempFogX, 202);
            Encod.setValue(304, TempFogY, 202);
            Encod.setValue(305, TempFogZ, 202);
            Encod.setValue(306, TempAccX, 202);
            Encod.setValue(307, TempAccY, 202);
            Encod.setValue(308, TempAccZ, 202);
            Encod.setValue(302, TempSrc, 202);
            Encod.setValue(301, TempAna, 202);

            // Status words are sent as Integer.toHexString text, which is lowercase and has no
            // leading zeros; for example, 0x0000001F becomes "1f".
            Encod.setValue(603, Integer.toHexString((int)SensorStatus1), 1000);
            Encod.setValue(604, Integer.toHexString((int)SensorStatus2), 1000);
            Encod.setValue(606, Integer.toHexString((int)AlgoStatus1), 1000);
            Encod.setValue(607, Integer.toHexString((int)AlgoStatus2), 1000);
            Encod.setValue(600, Integer.toHexString((int)SystemStatus1), 1000);
            Encod.setValue(601, Integer.toHexString((int)SystemStatus2), 1000);
            Encod.setValue(610, Integer.toHexString((int)UserStatus), 1000);

            // Time is sent already divided by 10000, matching the value in the text line.
            Encod.setValue(101, Time, 31);

            // This static flag is raised only after every value of this frame has been handed to
            // the encoder.
            VelnoDexFrame.FrameReady = true;
        }

        return 0;
    }

    /****************************************
     *              Private:                *
     ****************************************/

    private int LastCounter = -1;
}
