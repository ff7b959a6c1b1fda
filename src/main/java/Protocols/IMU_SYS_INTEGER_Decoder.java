/*
 * Decodes the fixed-point variant of the IMU system frame, selected by start byte 0xA6, into the
 * same eight columns as the float variant. It uses the same frame shapes, validation, CRC check
 * and offsets: a 33-byte plain block and a 37-byte wrapped block. The difference is that the
 * rotation and speed fields are signed 32-bit integers, scaled to physical values before
 * formatting.
 */
package Protocols;

import VelnoDex.Decoder;
import VelnoDex.Encoder;

public class IMU_SYS_INTEGER_Decoder extends Decoder {

    
    public static final int DATABLOCK_LENGTH = 33;
    /**
     * The wrapped block adds to the 33-byte plain block a leading 0x7E, a 2-byte CRC at 34 and 35,
     * and a closing 0x7E at 36.
     */
    public static final int ASYNC_DATABLOCK_LENGTH = 37;
    private Encoder Encod;

    public IMU_SYS_INTEGER_Decoder(Encoder Encod) {
        
        this.Encod = Encod;
     
        SetCurvePlotImplementation(false);
        
        int Start_Blk_Length = 1;
        
        byte[] Start_Blk_n1 = new byte[Start_Blk_Length];
        byte[] Start_Blk_n2 = new byte[Start_Blk_Length];
        Start_Blk_n1[0] = (byte) 0xA6;
        Start_Blk_n2[0] = (byte) 0x7E;
                
        int Length_Blk_n1 = DATABLOCK_LENGTH;
        int Length_Blk_n2 = ASYNC_DATABLOCK_LENGTH;

        DecodeInit(0,Length_Blk_n1,Start_Blk_n1,Start_Blk_Length);
        DecodeInit(0,Length_Blk_n2,Start_Blk_n2,Start_Blk_Length);
    }
    
    @Override
    public String GetFileHeading() {
        String sep = Info.GetSeparator();
        // The headings are identical to the float decoder's, so files from both variants line up
        // column for column.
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
        
        // Only the plain length is checked for 0xA6. Any length other than 33 or 37 is parsed with
        // offset 0 and no checks.
        if((Length==DATABLOCK_LENGTH) && (Detected_Frame[0] != (byte) 0xA6)) 
        {
            InterpretedFrame = "ERR0xA6: Unexpected start byte 1";
            return (-1); 
        }
        
        else if(Length==ASYNC_DATABLOCK_LENGTH) {
            
            if(Detected_Frame[0] != (byte) 0x7E) {
                InterpretedFrame = "ERR0x7E: Unexpected start byte 1";
                return -1;
            }
            else if(Detected_Frame[36] != (byte) 0x7E) {
                InterpretedFrame = "ERR0x7E: Unexpected end byte";
                return -1;   
            }

            int crc1 = Convert_2Bytes_to_UnsignedInt(Detected_Frame,34,endianness);
            // Index 1 and DATABLOCK_LENGTH cover the embedded plain block at indices 1 to 33,
            // ahead of the stored CRC.
            int crc2 = Compute_CRC16_CCITT(Detected_Frame,1,DATABLOCK_LENGTH);
            
            if(crc1 != crc2) {
                InterpretedFrame = "ERR____: Unexpected checksum";
                return -1;
            }
            else {
                // With this offset, every field moves one byte to the right, past the leading
                // 0x7E.
                index_offset = 1;
            }
        }
            
        // Here the message format is OK
            
        // Fixed-point values: rotations scaled by 2^-33, speed increments by 2^-9
        Time          = Convert_4Bytes_to_UnsignedInt(Detected_Frame,index_offset+0x01,endianness)*25.0;
        // Raw words are read signed, so negative increments come out; a raw 2^33 would map to
        // 1.0 rad but the 32-bit field stays within +/-0.25.
        FogX1Rot      = (float) (Convert_4Bytes_to_SignedInt(Detected_Frame,index_offset+0x05,endianness) * Math.pow(2, -33));
        // As with X1, a raw 2^23 = 8388608 becomes 2^-10, about 0.000977 rad, and the double
        // product is then narrowed to float.
        FogX2Rot      = (float) (Convert_4Bytes_to_SignedInt(Detected_Frame,index_offset+0x09,endianness) * Math.pow(2, -33));
        FogX3Rot      = (float) (Convert_4Bytes_to_SignedInt(Detected_Frame,index_offset+0x0D,endianness) * Math.pow(2, -33));
        // Speed increments use 2^-9 m/s per count: a raw 512 gives 1.0, and a raw -1024 gives
        // -2.0.
        AccX1SpeedInc = (float) (Convert_4Bytes_to_SignedInt(Detected_Frame,index_offset+0x11,endianness) * Math.pow(2, -9));
        AccX2SpeedInc = (float) (Convert_4Bytes_to_SignedInt(Detected_Frame,index_offset+0x15,endianness) * Math.pow(2, -9));
        AccX3SpeedInc = (float) (Convert_4Bytes_to_SignedInt(Detected_Frame,index_offset+0x19,endianness) * Math.pow(2, -9));
        // The status word is read unsigned and unscaled, as in the float variant.
        GlobalStatus  = Convert_4Bytes_to_UnsignedInt(Detected_Frame,index_offset+0x1D,endianness);

        // Time uses the same count times 25.0 as the float variant; for example, a raw 40 gives
        // 1000.0.
        InterpretedFrame = InterpretDouble(Time);
        InterpretedFrame += InterpretFloat(FogX1Rot);
        InterpretedFrame += InterpretFloat(FogX2Rot);
        InterpretedFrame += InterpretFloat(FogX3Rot);
        InterpretedFrame += InterpretFloat(AccX1SpeedInc);
        InterpretedFrame += InterpretFloat(AccX2SpeedInc);
        InterpretedFrame += InterpretFloat(AccX3SpeedInc);
        InterpretedFrame += InterpretIntegerAsHex((int) GlobalStatus);

        // Error paths return before this line, so the list holds only decoded rows.
        InterpretedFrame_AddToList(InterpretedFrame);
        
        return 0; 
    }
        
}
