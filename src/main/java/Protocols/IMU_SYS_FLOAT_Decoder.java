/*
 * Decodes binary IMU system frames into one text row per frame. Each frame carries a time tag,
 * three rotations and three speed increments stored as floats, plus a status word stored as an
 * unsigned integer. It accepts a plain 33-byte block starting with 0xA7, or a 37-byte block that
 * wraps it between 0x7E bytes with a CRC. Fields are read at fixed offsets, shifted by one byte in
 * the wrapped form.
 */
package Protocols;

import VelnoDex.Decoder;
import VelnoDex.Encoder;

public class IMU_SYS_FLOAT_Decoder extends Decoder {

    
    public static final int DATABLOCK_LENGTH = 33;
    /**
     * 1 (0x7E) + 33 (plain block) + 2 (CRC at 34 and 35) + 1 (0x7E at 36) = 37.
     */
    public static final int ASYNC_DATABLOCK_LENGTH = 37;
    private Encoder Encod;

    public IMU_SYS_FLOAT_Decoder(Encoder Encod) {
       
        this.Encod = Encod;

        SetCurvePlotImplementation(false);

        int Start_Blk_Length = 1;
        
        byte[] Start_Blk_n1 = new byte[Start_Blk_Length];
        byte[] Start_Blk_n2 = new byte[Start_Blk_Length];
        Start_Blk_n1[0] = (byte) 0xA7;
        Start_Blk_n2[0] = (byte) 0x7E;
        
        int Length_Blk_n1 = DATABLOCK_LENGTH;
        int Length_Blk_n2 = ASYNC_DATABLOCK_LENGTH;

        DecodeInit(0,Length_Blk_n1,Start_Blk_n1,Start_Blk_Length);
        DecodeInit(0,Length_Blk_n2,Start_Blk_n2,Start_Blk_Length);

    }
    
    @Override
    public String GetFileHeading() {
        String sep = Info.GetSeparator();
        // Eight columns, in the same order InterpretFrame appends its eight values.
        return ("TimeTag(us)" + sep + "FogX1Rot(rad)" + sep + "FogX2Rot(rad)" + sep + "FogX3Rot(rad)" + sep + "AccX1SpeedInc(m/s)" + sep + "AccX2SpeedInc(m/s)" + sep + "AccX3SpeedInc(m/s)" + sep + "GlobalStatus(Hexa)");
    }


    @Override
    public int InterpretFrame(byte[] Detected_Frame, int Length) {
       
        double Time;
        float FogX1Rot;
        float FogX2Rot;
        float FogX3Rot;
        float AccX1SpeedInc;
        float AccX2SpeedInc;
        float AccX3SpeedInc;
        long GlobalStatus;

        int endianness = 0;
        int index_offset = 0;
        
        if((Length==DATABLOCK_LENGTH) && (Detected_Frame[0] != (byte) 0xA7)) 
        {
            InterpretedFrame = "ERR0xA7: Unexpected start byte 1";
            return -1; 
        }
        else if(Length==ASYNC_DATABLOCK_LENGTH) {
            
            // Unlike the raw-data decoder, this one does not check the wrapped block's second byte
            // against 0xA7; only the delimiters and the CRC guard it.
            if(Detected_Frame[0] != (byte) 0x7E) {
                InterpretedFrame = "ERR0x7E: Unexpected start byte 1";
                return -1;
            }
            else if(Detected_Frame[36] != (byte) 0x7E) {
                InterpretedFrame = "ERR0x7E: Unexpected end byte";
                return -1;   
            }

            int crc1 = Convert_2Bytes_to_UnsignedInt(Detected_Frame,34,endianness);
            // Index 1 and DATABLOCK_LENGTH match the span of the embedded plain block, indices 1
            // to 33, between the leading 0x7E and the stored CRC.
            int crc2 = Compute_CRC16_CCITT(Detected_Frame,1,DATABLOCK_LENGTH);
            
            if(crc1 != crc2) {
                InterpretedFrame = "ERR____: Unexpected checksum";
                return -1;
            }
            else {
                // Moves every field past the leading 0x7E. The status word then ends at index 33,
                // just before the CRC.
                index_offset = 1;
            }
        }
            
        // Here the message format is OK
            
        Time          = Convert_4Bytes_to_UnsignedInt(Detected_Frame,index_offset+0x01,endianness)*25.0;
        // The six measurement fields are 4-byte floats at consecutive 4-byte offsets from 0x05 to
        // 0x19, decoded without scaling.
        FogX1Rot      = Convert_4Bytes_to_Float(Detected_Frame,index_offset+0x05,endianness);
        FogX2Rot      = Convert_4Bytes_to_Float(Detected_Frame,index_offset+0x09,endianness);
        FogX3Rot      = Convert_4Bytes_to_Float(Detected_Frame,index_offset+0x0D,endianness);
        AccX1SpeedInc = Convert_4Bytes_to_Float(Detected_Frame,index_offset+0x11,endianness);
        AccX2SpeedInc = Convert_4Bytes_to_Float(Detected_Frame,index_offset+0x15,endianness);
        AccX3SpeedInc = Convert_4Bytes_to_Float(Detected_Frame,index_offset+0x19,endianness);
        GlobalStatus  = Convert_4Bytes_to_UnsignedInt(Detected_Frame,index_offset+0x1D,endianness);

        // The time tag is a raw unsigned count multiplied by 25.0; for example, a raw 4 gives
        // 100.0 in the TimeTag(us) column.
        InterpretedFrame = InterpretDouble(Time);
        InterpretedFrame += InterpretFloat(FogX1Rot);
        InterpretedFrame += InterpretFloat(FogX2Rot);
        InterpretedFrame += InterpretFloat(FogX3Rot);
        InterpretedFrame += InterpretFloat(AccX1SpeedInc);
        InterpretedFrame += InterpretFloat(AccX2SpeedInc);
        InterpretedFrame += InterpretFloat(AccX3SpeedInc);
        // The int cast keeps all 32 bits of the status word for the hex column.
        InterpretedFrame += InterpretIntegerAsHex((int) GlobalStatus);

        // Only frames that pass every check are added to the list.
        InterpretedFrame_AddToList(InterpretedFrame);
       
        return 0; 
    }
        
}
