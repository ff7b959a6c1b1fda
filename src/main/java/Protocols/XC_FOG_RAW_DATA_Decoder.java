/*
 * Checks and decodes fixed 64-byte FOG raw-data frames into one row of tab-separated values. A
 * frame must start with 0x7E 0xA5, end with 0x7E at index 63, and carry a CRC16 that matches the
 * recomputed one; otherwise `InterpretFrame` returns -1 without adding a row. Fields are read back
 * to back from offset 1 to 60, which is exactly the span the CRC covers.
 */
package Protocols;

import VelnoDex.Decoder;
import VelnoDex.Encoder;

public class XC_FOG_RAW_DATA_Decoder extends Decoder {

    private Encoder Encod;
    /**
     * Frame size handed to `DecodeInit`; index 63, the last byte, is where the end marker is
     * checked.
     */
    public static final int DATABLOCK_LENGTH = 64;

    public XC_FOG_RAW_DATA_Decoder(Encoder Encod){
        this.Encod=Encod;

        SetCurvePlotImplementation(false);

        int Start_Blk_Length;

        Start_Blk_Length = 2;
        // Start marker given to the base decoder for frame detection; `InterpretFrame` checks the
        // same two bytes again.
        byte[]  Start_Blk = new byte[Start_Blk_Length];
        Start_Blk[0] = 0x7E;
        Start_Blk[1] = (byte)0XA5;

        DecodeInit(0, DATABLOCK_LENGTH, Start_Blk, Start_Blk_Length);
    }


    @Override
    public String GetFileHeading() {

        String sep = "\t";
        // Calling this changes the shared separator that other decoders read through
        // `Info.GetSeparator()`, not just the heading returned here.
        Info.SetSeparator(sep);

        return "ProID"+sep+
        "frame_cnt"+sep+
        "status"+sep+
        "speed_imu(deg/s)"+sep+
        "speed_raw(deg/s)"+sep+
        "angle_inc_raw(inc)"+sep+
        "temp_fog(degC)"+sep+
        "temp_ana(degC)"+sep+
        "temp_res(degC)"+sep+
        "vpi(inc)"+sep+
        "ramp(inc)"+sep+
        "current(inc)";
    }

    @Override
    public int InterpretFrame(byte[] Detected_Frame, int Length) {

        // Every converter below gets this same value, so all multi-byte fields and the stored CRC
        // share one byte order.
        int endianness = 0;

        if(Detected_Frame[0] != 0x7E){
            InterpretedFrame = "ERR____: Unexpected SOF";
            return -1;
        }

        if(Detected_Frame[1] != (byte)0XA5){
            InterpretedFrame = "ERR____: Unexpected Protocol ID";
            return -1;
        }

        // Error paths set only a message in `InterpretedFrame` and return before
        // `InterpretedFrame_AddToList`, so rejected frames add no row.
        if(Detected_Frame[63] != 0x7E){
            InterpretedFrame = "ERR____: Unexpected EOF";
            return -1;
        }

        // CRC16 CCITT calculé sur les octets 1 à 60, stocké aux octets 61-62
        int crc1 = Convert_2Bytes_to_UnsignedInt(Detected_Frame, 61, endianness);
        int crc2 = Compute_CRC16_CCITT(Detected_Frame, 1, 60);

        if(crc1 != crc2){
            InterpretedFrame = "ERR____: Unexpected checksum";
            return -1;
        }

        // Offsets run in order: status uses bytes 3–4; each 8-byte value takes 8 bytes (5, 13, 25,
        // 33, 41); each 4-byte integer takes 4 (21, 49, 53, 57); the last one ends at byte 60.
        int id = Convert_1Byte_to_UnsignedInt(Detected_Frame, 1, endianness);
        int frame_cnt = Convert_1Byte_to_UnsignedInt(Detected_Frame, 2, endianness);
        int status = Convert_2Bytes_to_UnsignedInt(Detected_Frame, 3, endianness);
        double speed_imu = Convert_8Bytes_Q1548_to_Double(Detected_Frame, 5, endianness);
        double speed_raw = Convert_8Bytes_Q1548_to_Double(Detected_Frame, 13, endianness);
        float angle_inc_raw = Convert_4Bytes_to_SignedInt(Detected_Frame, 21, endianness);
        double temp_fog = Convert_8Bytes_Q1548_to_Double(Detected_Frame, 25, endianness);
        double temp_ana = Convert_8Bytes_Q1548_to_Double(Detected_Frame, 33, endianness);
        double temp_res = Convert_8Bytes_Q1548_to_Double(Detected_Frame, 41, endianness);
        float vpi = Convert_4Bytes_to_SignedInt(Detected_Frame, 49, endianness);
        float ramp = Convert_4Bytes_to_SignedInt(Detected_Frame, 53, endianness);
        float current = Convert_4Bytes_to_SignedInt(Detected_Frame, 57, endianness);

        InterpretedFrame = InterpretIntegerAsInt(id);
        InterpretedFrame = InterpretedFrame+InterpretIntegerAsInt(frame_cnt);
        InterpretedFrame = InterpretedFrame+InterpretIntegerAsInt(status);
        InterpretedFrame = InterpretedFrame+InterpretDouble(speed_imu);
        InterpretedFrame = InterpretedFrame+InterpretDouble(speed_raw);
        InterpretedFrame = InterpretedFrame+InterpretFloat(angle_inc_raw);
        InterpretedFrame = InterpretedFrame+InterpretDouble(temp_fog);
        InterpretedFrame = InterpretedFrame+InterpretDouble(temp_ana);
        InterpretedFrame = InterpretedFrame+InterpretDouble(temp_res);
        InterpretedFrame = InterpretedFrame+InterpretFloat(vpi);
        InterpretedFrame = InterpretedFrame+InterpretFloat(ramp);
        InterpretedFrame = InterpretedFrame+InterpretFloat(current);

        InterpretedFrame_AddToList(InterpretedFrame);
        return 0;
    }
}
