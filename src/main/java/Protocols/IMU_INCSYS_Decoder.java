/*
 * Decodes inertial measurement frames of two shapes into one CSV line each. The constructor
 * registers both start patterns and lengths with the inherited detector. InterpretFrame then
 * checks each detected frame according to its length and reads fields at fixed offsets. It appends
 * a text line whose columns depend on the configured protocol name, and GetFileHeading must list
 * those columns in the same order. The longer frame wraps the standard block between a leading and
 * a trailing 0x7E byte with a CRC, so shifting every offset by one lets a single field table serve
 * both shapes.
 */
package Protocols;

import VelnoDex.Decoder;
import VelnoDex.Encoder;

public class IMU_INCSYS_Decoder extends Decoder {
    // Frame detection constant
    public static final int DATABLOCK_LENGTH =116;       // Standard frame length, starting by 0xA5 0x00

    /**
     * 120 is one leading 0x7E, the 116-byte standard block, a 2-byte CRC at offsets 117 and 118,
     * and the closing 0x7E at offset 119.
     */
    public static final int ASYNC_DATABLOCK_LENGTH = 120;   // Extended frame length ( from 1st to last 0x7E )

// ********************************* Class constructor **************************////
    public IMU_INCSYS_Decoder(Encoder Encod){

        SetCurvePlotImplementation(false); // graphical curves encoding
// *********************************** detection automata
// initialization **********************************
        byte[] Start_Blk_n1 = new byte[2];
        byte[] Start_Blk_n2 = new byte[2];

        int Start_Blk_Length = 2;        // Start_Blk Length
        int Length_Blk_n1;
        int Length_Blk_n2;
        Start_Blk_n1[0] = (byte) 0xA5;            // Standard output Start Sequence
        Start_Blk_n1[1] = 0x00;

        Start_Blk_n2[0] = (byte) 0x7E;            // Extended output Start Sequence
        Start_Blk_n2[1] = (byte) 0xA5;

        Length_Blk_n1 = DATABLOCK_LENGTH;      // Length_Blk nb of bytes of the Data Block
        Length_Blk_n2 = ASYNC_DATABLOCK_LENGTH ;

        // Both patterns are registered, so either start sequence can begin a frame, and
        // InterpretFrame tells the two apart only by the Length it receives.
        DecodeInit(0, Length_Blk_n1, Start_Blk_n1, Start_Blk_Length);
        DecodeInit(0, Length_Blk_n2, Start_Blk_n2, Start_Blk_Length);

    }

    // Declaration of the frame field
    @Override
    public String GetFileHeading() {
        // Create field headers
        String sep=Info.GetSeparator(); // CSV fields separator

        // The pattern has no regex metacharacters, so this is an exact match on the whole name;
        // any other name, including other INCSYS variants, gets the full 29-column heading.
        if (Info.GetProtocolName().matches("IMU_INCSYS_OUTPUT2"))
            return "Time(s)"+sep+"RotRateXV1(°/h)"+sep+"RotRateXV2(°/h)"+sep+"RotRateXV3(°/h)"+sep+"AccXV1(m/s2)"+sep+"AccXV2(m/s2)"+sep+"AccXV3(m/s2)"+sep+"SensorStatus1(Hexa)"+sep+"TempFogX1(°C)"+sep+"TempFogX2(°C)"+sep+"TempFogX3(°C)"+sep+"TempAccX1(°C)"+sep+"TempAccX2(°C)"+sep+"TempAccX3(°C)"+sep+"TempSrc(°C)"+sep+"TempAna(°C)";
        else
            return "Time(s)"+sep+"Counter"+sep+"FogX1(inc)"+sep+"FogX2(inc)"+sep+"FogX3(inc)"+sep+"AccX1(inc)"+sep+"AccX2(inc)"+sep+"AccX3(inc)"+sep+"XV1Rot(°/h)"+sep+"XV2Rot(°/h)"+sep+"XV3Rot(°/h)"+sep+"XV1Acc(m/s2)"+sep+"XV2Acc(m/s2)"+sep+"XV3Acc(m/s2)"+sep+"TempFogX1(inc)"+sep+"TempFogX2(inc)"+sep+"TempFogX3(inc)"+sep+"TempAccX1(inc)"+sep+"TempAccX2(inc)"+sep+"TempAccX3(inc)"+sep+"TempSrc(inc)"+sep+"TempAna(inc)"+sep+"SensorStatus1(Hexa)"+sep+"SensorStatus2(Hexa)"+sep+"AlgoStatus1(Hexa)"+sep+"AlgoStatus2(Hexa)"+sep+"SystemStatus1(Hexa)"+sep+"SystemStatus2(Hexa)"+sep+"UserStatus(Hexa)";

    }


    // Decode the detected frame and fill the ASCII line to write onto the CSV file
    @Override
    public int InterpretFrame(byte[] Detected_Frame, int Length) {
        int crc1,crc2;
        // Stays 0 for the standard frame and becomes 1 for the extended one, shifting every field
        // offset below by one byte.
        int index = 0; // to handle async mode
        // The same value goes to every field conversion and to the CRC read, so changing it
        // changes the byte order of all fields at once.
        int endianness = 0; // byte order used for field conversion

        // A frame of any length other than 116 or 120 skips both check blocks and is decoded with
        // offset 0.
        if (Length == DATABLOCK_LENGTH)
        {
            if (Detected_Frame[0] != (byte) 0xA5)
            {
                // On each error path InterpretedFrame holds only the message and nothing is added
                // to the list, so the bad frame produces no CSV line.
                InterpretedFrame = "ERR0xA5: Unexpected start byte 1";
                return -1;
            }
            if (Detected_Frame[1] != 0x00)
            {
                InterpretedFrame = "ERR0x00: Unexpected start byte 2";
                return -1;
            }
        }

        if (Length == ASYNC_DATABLOCK_LENGTH)
        {
            if (Detected_Frame[0] != (byte) 0x7E)
            {
                InterpretedFrame = "ERR0x7E: Unexpected start byte 1";
                return -1;
            }
            if (Detected_Frame[1] != (byte) 0xA5)
            {
                InterpretedFrame = "ERR0xA5: Unexpected start byte 2";
                return -1;
            }
            // Offset 119 is the last byte of a 120-byte frame, so this checks the closing
            // delimiter after the start bytes have matched.
            if (Detected_Frame[119] != (byte) 0x7E)
            {
                InterpretedFrame = "ERR0x7E: Unexpected end byte";
                return -1;
            }

            // The received CRC sits in the two bytes just before the closing 0x7E.
            crc1 = Convert_2Bytes_to_UnsignedInt(Detected_Frame, 117, endianness);
            // Called with 1 and the standard block length, which matches the 116 bytes that follow
            // the leading 0x7E, from the 0xA5 through offset 116.
            crc2 = Compute_CRC16_CCITT(Detected_Frame, 1, DATABLOCK_LENGTH);
            if (crc1 != crc2)
            {
                InterpretedFrame = "ERR____: Unexpected checksum";
                return -1;
            }

            // Continue decoding skipping the leading 0x7E byte
            index = 1;
        }


    // Interpret detected frame and create InterpretedFrame string.
    // Variable declaration
        float Time;
        int Counter;

        float FogX1,FogX2,FogX3;
        float  AccX1, AccX2, AccX3;
        float   XV1Rot, XV2Rot,XV3Rot,XV1Acc, XV2Acc,XV3Acc;
        float   TempFogX1, TempFogX2,TempFogX3,TempAccX1,TempAccX2,TempAccX3, TempAna;
        float   TempSrc;
        long   SensorStatus1,SensorStatus2,AlgoStatus1,AlgoStatus2,SystemStatus1,SystemStatus2,UserStatus;

//Interpretation
        Time=Convert_4Bytes_to_Float(Detected_Frame,index+2,endianness);
        // Example: in a standard frame Time is at bytes 2 to 5 and Counter at bytes 6 and 7; in an
        // extended frame the same fields sit at 3 to 6 and 7 to 8.
        Counter=Convert_2Bytes_to_UnsignedInt(Detected_Frame, index+6,endianness);

        // The raw counts below are read as unsigned 32-bit values and stored as float so that the
        // output helpers and IncToDegCelsius can take them.
        FogX1=Convert_4Bytes_to_UnsignedInt(Detected_Frame, index+8, endianness);
        FogX2=Convert_4Bytes_to_UnsignedInt(Detected_Frame,index+12, endianness);
        FogX3=Convert_4Bytes_to_UnsignedInt(Detected_Frame, index+16, endianness);
        AccX1=Convert_4Bytes_to_UnsignedInt(Detected_Frame, index+20, endianness);
        AccX2=Convert_4Bytes_to_UnsignedInt(Detected_Frame, index+24, endianness);
        AccX3=Convert_4Bytes_to_UnsignedInt(Detected_Frame, index+28, endianness);
        XV1Rot=Convert_4Bytes_to_Float(Detected_Frame, index+32, endianness);
        XV2Rot=Convert_4Bytes_to_Float(Detected_Frame, index+36, endianness);
        XV3Rot=Convert_4Bytes_to_Float(Detected_Frame, index+40, endianness);
        XV1Acc=Convert_4Bytes_to_Float(Detected_Frame, index+44, endianness);
        XV2Acc=Convert_4Bytes_to_Float(Detected_Frame, index+48, endianness);
        XV3Acc=Convert_4Bytes_to_Float(Detected_Frame, index+52, endianness);
        TempFogX1=Convert_4Bytes_to_UnsignedInt(Detected_Frame, index+56, endianness);
        TempFogX2=Convert_4Bytes_to_UnsignedInt(Detected_Frame, index+60, endianness);
        TempFogX3=Convert_4Bytes_to_UnsignedInt(Detected_Frame, index+64, endianness);
        TempAccX1=Convert_4Bytes_to_UnsignedInt(Detected_Frame, index+68, endianness);
        TempAccX2=Convert_4Bytes_to_UnsignedInt(Detected_Frame, index+72, endianness);
        TempAccX3=Convert_4Bytes_to_UnsignedInt(Detected_Frame, index+76, endianness);
        TempSrc=Convert_4Bytes_to_UnsignedInt(Detected_Frame, index+80, endianness);
        TempAna=Convert_4Bytes_to_UnsignedInt(Detected_Frame, index+84, endianness);

        SensorStatus1=Convert_4Bytes_to_UnsignedInt(Detected_Frame, index+88, endianness);
        SensorStatus2=Convert_4Bytes_to_UnsignedInt(Detected_Frame, index+92, endianness);
        AlgoStatus1=Convert_4Bytes_to_UnsignedInt(Detected_Frame, index+96, endianness);
        AlgoStatus2=Convert_4Bytes_to_UnsignedInt(Detected_Frame, index+100, endianness);
        SystemStatus1=Convert_4Bytes_to_UnsignedInt(Detected_Frame, index+104, endianness);
        SystemStatus2=Convert_4Bytes_to_UnsignedInt(Detected_Frame, index+108, endianness);
        // UserStatus ends the block: bytes 112 to 115 in a 116-byte frame, or 113 to 116 in an
        // extended frame, just before the CRC.
        UserStatus=Convert_4Bytes_to_UnsignedInt(Detected_Frame, index+112, endianness);


        // This must test the same name as GetFileHeading, or data would land under the wrong
        // column titles.
        if (Info.GetProtocolName().matches("IMU_INCSYS_OUTPUT2")) {
            // Structuration
            InterpretedFrame = InterpretFloat(Time);
            InterpretedFrame +=	InterpretFloat(XV1Rot);
            InterpretedFrame +=	InterpretFloat(XV2Rot);
            InterpretedFrame +=	InterpretFloat(XV3Rot);
            InterpretedFrame +=	InterpretFloat(XV1Acc);
            InterpretedFrame +=	InterpretFloat(XV2Acc);
            InterpretedFrame +=	InterpretFloat(XV3Acc);


            // In this layout the status comes before the temperatures, as in the heading, unlike
            // the full layout where statuses close the line.
            InterpretedFrame += InterpretIntegerAsHex((int) SensorStatus1);

            // Only this layout converts temperatures to degrees Celsius; the full layout writes
            // the raw counts.
            InterpretedFrame += InterpretFloat(IncToDegCelsius(TempFogX1));
            InterpretedFrame += InterpretFloat(IncToDegCelsius(TempFogX2));
            InterpretedFrame += InterpretFloat(IncToDegCelsius(TempFogX3));
            InterpretedFrame += InterpretFloat(IncToDegCelsius(TempAccX1));
            InterpretedFrame += InterpretFloat(IncToDegCelsius(TempAccX2));
            InterpretedFrame += InterpretFloat(IncToDegCelsius(TempAccX3));

            InterpretedFrame += InterpretFloat(IncToDegCelsius(TempSrc));
            InterpretedFrame += InterpretFloat(IncToDegCelsius(TempAna));

            
        }

            else {
                    // Structuration
                    InterpretedFrame = InterpretFloat(Time);
                    // The full layout writes 29 columns in heading order: time, counter, six raw
                    // sensor counts, six converted values, eight temperatures and seven status
                    // words.
                    InterpretedFrame += InterpretIntegerAsInt((int) Counter);

                    InterpretedFrame += InterpretFloat(FogX1);
                    InterpretedFrame += InterpretFloat(FogX2);
                    InterpretedFrame += InterpretFloat(FogX3);
                    InterpretedFrame += InterpretFloat(AccX1);
                    InterpretedFrame += InterpretFloat(AccX2);
                    InterpretedFrame += InterpretFloat(AccX3);

                    InterpretedFrame += InterpretFloat(XV1Rot);
                    InterpretedFrame += InterpretFloat(XV2Rot);
                    InterpretedFrame += InterpretFloat(XV3Rot);
                    InterpretedFrame += InterpretFloat(XV1Acc);
                    InterpretedFrame += InterpretFloat(XV2Acc);
                    InterpretedFrame += InterpretFloat(XV3Acc);


                    InterpretedFrame += InterpretFloat(TempFogX1);
                    InterpretedFrame += InterpretFloat(TempFogX2);
                    InterpretedFrame += InterpretFloat(TempFogX3);
                    InterpretedFrame += InterpretFloat(TempAccX1);
                    InterpretedFrame += InterpretFloat(TempAccX2);
                    InterpretedFrame += InterpretFloat(TempAccX3);

                    InterpretedFrame += InterpretFloat(TempSrc);
                    InterpretedFrame += InterpretFloat(TempAna);

                    // Each status word is narrowed to int before hex formatting.
                    InterpretedFrame += InterpretIntegerAsHex((int) SensorStatus1);
                    InterpretedFrame += InterpretIntegerAsHex((int) SensorStatus2);
                    InterpretedFrame += InterpretIntegerAsHex((int) AlgoStatus1);
                    InterpretedFrame += InterpretIntegerAsHex((int) AlgoStatus2);
                    InterpretedFrame += InterpretIntegerAsHex((int) SystemStatus1);
                    InterpretedFrame += InterpretIntegerAsHex((int) SystemStatus2);
                    InterpretedFrame += InterpretIntegerAsHex((int) UserStatus);
                }

        // Add Ascii Frame at end of List
        InterpretedFrame_AddToList(InterpretedFrame);
        // Returns 0 after a line is added and -1 when a check fails.
        return (0); // NO_ERROR_CODE
    }

    // Converts a raw temperature in tenths of kelvin to degrees Celsius
    private float IncToDegCelsius(float Temp) {

        // Example: a raw value of 2981 gives 298.1 − 273.15 = 24.95 °C; the arithmetic runs in
        // double and is then narrowed to float.
        Temp = (float) (Temp/10.0 - 273.15);

        return Temp;
}

}
