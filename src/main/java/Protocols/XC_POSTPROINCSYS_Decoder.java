/*
 * Decodes fixed 101-byte frames that begin with two marker bytes and end with an XOR checksum,
 * turning each one into a single tab-separated text line. The constructor registers the frame
 * length and the marker bytes with the base Decoder. InterpretFrame then validates each detected
 * frame and reads time, a 16-bit counter, incremental values, measurements, temperatures and
 * status words at fixed offsets. It adds the resulting line to the base list. LastCounter carries
 * the previous counter between calls so that gaps can be reported.
 */
package Protocols;

import VelnoDex.Decoder;
import VelnoDex.Encoder;

public class XC_POSTPROINCSYS_Decoder extends Decoder
{
    private Encoder Encod;
    public final static int DATABLOCK_LENGTH = 101;
    /**
     * Negative because frame bytes are signed and widen to int with sign extension, so only the
     * signed form of the marker can compare equal.
     */
    public final static int STX = -91;
    public final static int VER = 0x00;

    public XC_POSTPROINCSYS_Decoder(Encoder Encod)
    {
        this.Encod = Encod;

        SetCurvePlotImplementation(false);

        int Start_Blk_Length = 2;
        byte[] Start_Blk = new byte[Start_Blk_Length];
        Start_Blk[0] = STX;
        Start_Blk[1] = VER;

        // Registers the 101-byte frame length and the two start bytes with the base Decoder; the
        // checksum and all field offsets in InterpretFrame assume exactly this length.
        DecodeInit(0, DATABLOCK_LENGTH, Start_Blk, Start_Blk_Length);
    }

    /****************************************
     *              Public:                 *
     ****************************************/

    @Override public String GetFileHeading()
    {
        String sep = "\t";
        // Sets a tab separator on the shared Info object and returns an empty heading.
        Info.SetSeparator(sep);
        return "";
    }
    
    /**
     * On a marker or checksum failure, returns -1 with an error message in InterpretedFrame,
     * before LastCounter or the list is touched; otherwise returns 0. Byte layout: 0-1 markers,
     * 2-5 time, 6-7 counter, 8-31 incremental, 32-55 measurements, 56-71 temperatures, 72-99
     * status, 100 checksum.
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
            // The markers are checked only when Length equals DATABLOCK_LENGTH; the checksum runs
            // either way.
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
        // Checksum is the XOR of bytes 0 to DATABLOCK_LENGTH-2 and is stored in the last byte of
        // the frame.
        for (index = 0; index < DATABLOCK_LENGTH - 1; index ++)
        {
            // Sign extension makes bits 8-31 of each byte equal to bit 7, and XOR preserves that,
            // so the int result compares directly with the widened last byte.
            Checksum ^= Detected_Frame[index];
        }
        if (Checksum != Detected_Frame[DATABLOCK_LENGTH - 1]) // Compare checksum
        {
            InterpretedFrame = "ERR_CHK: Unexpected checksum";
            return -1;
        }

        InterpretedFrame = "";

        float Time = Convert_4Bytes_to_Float(Detected_Frame, 2, endianness);

        /*********** Acquisition Information **********/

        int Counter = Convert_2Bytes_to_UnsignedInt(Detected_Frame, 6, endianness); // AcqInfo
        // A previous counter of 0 skips the test, as happens on the first frame. For example,
        // LastCounter 10 and Counter 13 give 2 missed; LastCounter 65535 and Counter 0 match the
        // wrap test and report nothing.
        if ((LastCounter > 0) && (Counter != LastCounter + 1) && (Counter + 65536 != LastCounter + 1))
        {
            Missed = (Counter - LastCounter - 1);
            // For example, LastCounter 65534 and Counter 1 give -65534, and adding 65536 yields 2
            // missed.
            if (Missed < 0) Missed += 65536; // Correct roll over values
            System.out.println("MISSED:" + InterpretIntegerAsInt(Missed) + "\r\n");
        }
        LastCounter = Counter;

        /*********** Incremental Data **********/

        float FogIncX = Convert_4Bytes_to_SignedInt(Detected_Frame, 8, endianness);
        // The incremental values are signed 32-bit integers, widened to float so they format like
        // the measurements.
        float FogIncY = Convert_4Bytes_to_SignedInt(Detected_Frame, 12, endianness);
        float FogIncZ = Convert_4Bytes_to_SignedInt(Detected_Frame, 16, endianness);
        float AccIncX = Convert_4Bytes_to_SignedInt(Detected_Frame, 20, endianness);
        float AccIncY = Convert_4Bytes_to_SignedInt(Detected_Frame, 24, endianness);
        float AccIncZ = Convert_4Bytes_to_SignedInt(Detected_Frame, 28, endianness);

        // The counter opens the line; the incremental group is closed by "|\t", and later groups
        // by "|" alone.
        InterpretedFrame += "INCSYS:" + InterpretIntegerAsInt(Counter);
        InterpretedFrame += InterpretFloat(FogIncX);
        InterpretedFrame += InterpretFloat(FogIncY);
        InterpretedFrame += InterpretFloat(FogIncZ);
        InterpretedFrame += InterpretFloat(AccIncX);
        InterpretedFrame += InterpretFloat(AccIncY);
        InterpretedFrame += InterpretFloat(AccIncZ) + "|\t";

        /*********** Sys Measurement **********/

        float FogSysX = Convert_4Bytes_to_Float(Detected_Frame, 32, endianness);
        float FogSysY = Convert_4Bytes_to_Float(Detected_Frame, 36, endianness);
        float FogSysZ = Convert_4Bytes_to_Float(Detected_Frame, 40, endianness);
        float AccSysX = Convert_4Bytes_to_Float(Detected_Frame, 44, endianness);
        float AccSysY = Convert_4Bytes_to_Float(Detected_Frame, 48, endianness);
        float AccSysZ = Convert_4Bytes_to_Float(Detected_Frame, 52, endianness);

        InterpretedFrame += InterpretFloat(FogSysX);
        InterpretedFrame += InterpretFloat(FogSysY);
        InterpretedFrame += InterpretFloat(FogSysZ);
        InterpretedFrame += InterpretFloat(AccSysX);
        InterpretedFrame += InterpretFloat(AccSysY);
        InterpretedFrame += InterpretFloat(AccSysZ) + "|";

        /*********** Temperatures **********/

        float TempFogX = Convert_2Bytes_to_UnsignedInt(Detected_Frame, 56, endianness);
        // Eight unsigned 16-bit raw temperatures at offsets 56-71, formatted as floats without
        // scaling.
        float TempFogY = Convert_2Bytes_to_UnsignedInt(Detected_Frame, 58, endianness);
        float TempFogZ = Convert_2Bytes_to_UnsignedInt(Detected_Frame, 60, endianness);
        float TempAccX = Convert_2Bytes_to_UnsignedInt(Detected_Frame, 62, endianness);
        float TempAccY = Convert_2Bytes_to_UnsignedInt(Detected_Frame, 64, endianness);
        float TempAccZ = Convert_2Bytes_to_UnsignedInt(Detected_Frame, 66, endianness);
        float TempSrc = Convert_2Bytes_to_UnsignedInt(Detected_Frame, 68, endianness);
        float TempAna = Convert_2Bytes_to_UnsignedInt(Detected_Frame, 70, endianness);

        InterpretedFrame += InterpretFloat(TempFogX);
        InterpretedFrame += InterpretFloat(TempFogY);
        InterpretedFrame += InterpretFloat(TempFogZ);
        InterpretedFrame += InterpretFloat(TempAccX);
        InterpretedFrame += InterpretFloat(TempAccY);
        InterpretedFrame += InterpretFloat(TempAccZ);
        InterpretedFrame += InterpretFloat(TempSrc);
        InterpretedFrame += InterpretFloat(TempAna) + "|";

        /*********** Status **********/

        long SensorStatus1 = Convert_4Bytes_to_UnsignedInt(Detected_Frame, 72, endianness);
        long SensorStatus2 = Convert_4Bytes_to_UnsignedInt(Detected_Frame, 76, endianness);
        long AlgoStatus1 = Convert_4Bytes_to_UnsignedInt(Detected_Frame, 80, endianness);
        long AlgoStatus2 = Convert_4Bytes_to_UnsignedInt(Detected_Frame, 84, endianness);
        long SystemStatus1 = Convert_4Bytes_to_UnsignedInt(Detected_Frame, 88, endianness);
        long SystemStatus2 = Convert_4Bytes_to_UnsignedInt(Detected_Frame, 92, endianness);
        long UserStatus = Convert_4Bytes_to_UnsignedInt(Detected_Frame, 96, endianness);

        // The int cast keeps the low 32 bits, so the hex text shows the same bit pattern as the
        // unsigned value.
        InterpretedFrame += InterpretIntegerAsHex((int)SensorStatus1);
        InterpretedFrame += InterpretIntegerAsHex((int)SensorStatus2);
        InterpretedFrame += InterpretIntegerAsHex((int)AlgoStatus1);
        InterpretedFrame += InterpretIntegerAsHex((int)AlgoStatus2);
        InterpretedFrame += InterpretIntegerAsHex((int)SystemStatus1);
        InterpretedFrame += InterpretIntegerAsHex((int)SystemStatus2);
        InterpretedFrame += InterpretIntegerAsHex((int)UserStatus) + "|";

        /*********** End **********/
        
        InterpretedFrame += InterpretDouble(Time);

        // Only frames that passed every check reach this point; time, though read first, was
        // appended last.
        InterpretedFrame_AddToList(InterpretedFrame);

        return 0;
    }

    /****************************************
     *              Private:                *
     ****************************************/

    private int LastCounter = 0;
}
