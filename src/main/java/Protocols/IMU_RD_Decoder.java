/*
 * Decodes binary IMU raw-data frames into one text row per frame, with columns in the order
 * GetFileHeading gives. The constructor registers two frame shapes with the base Decoder: a plain
 * 76-byte block that starts with 0xAA, and an 80-byte block that starts with 0x7E. InterpretFrame
 * checks whichever shape it receives and reads 23 fields at fixed offsets. On failure it stores an
 * error message in InterpretedFrame and returns -1; on success it appends the formatted row to the
 * base list and returns 0.
 */
package Protocols;

import VelnoDex.Decoder;
import VelnoDex.Encoder;

public class IMU_RD_Decoder extends Decoder {
    
    /**
     * Size of the plain block: start byte 0xAA at index 0, followed by the field area.
     */
    public static final int DATABLOCK_LENGTH = 76;
    /**
     * Size of the wrapped block: 1 (0x7E) + 76 (the plain block) + 2 (CRC) + 1 (0x7E) = 80.
     */
    public static final int ASYNC_DATABLOCK_LENGTH = 80;

    public IMU_RD_Decoder(Encoder Encod) {
        
        // This decoder only produces text rows and does not feed the curve plot.
        SetCurvePlotImplementation(false);
        
        int Start_Blk_Length = 1;
        
        byte[] Start_Blk_n1 = new byte[Start_Blk_Length];
        byte[] Start_Blk_n2 = new byte[Start_Blk_Length];
        Start_Blk_n1[0] = (byte) 0xAA;
        Start_Blk_n2[0] = (byte) 0x7E;
                
        int Length_Blk_n1 = DATABLOCK_LENGTH;
        int Length_Blk_n2 = ASYNC_DATABLOCK_LENGTH;

        // Both shapes are registered, so the base Decoder can pass either length to
        // InterpretFrame, and each shape is recognised by its own single start byte.
        DecodeInit(0,Length_Blk_n1,Start_Blk_n1,Start_Blk_Length);
        DecodeInit(0,Length_Blk_n2,Start_Blk_n2,Start_Blk_Length);
    }
    
    @Override
    public String GetFileHeading() {
        // The column order must match the order in which InterpretFrame appends its values, 23 on
        // each side, or rows and headings drift apart.
        String sep = Info.GetSeparator();
        return ("FogA_RotInc(inc)" + sep + "FogA_Ramp(inc)" + sep + "FogA_Vpi(inc)" + sep + 
                "FogB_RotInc(inc)" + sep + "FogB_Ramp(inc)" + sep + "FogB_Vpi(inc)" + sep +
                "FogC_RotInc(inc)" + sep + "FogC_Ramp(inc)" + sep + "FogC_Vpi(inc)" + sep +
                "AccA_CumVal(inc)" + sep + "AccB_CumVal(inc)" + sep + "AccC_CumVal(inc)" + sep + 
                "FogA_Temp(inc)" + sep + "FogB_Temp(inc)" + sep + "FogC_Temp(inc))" + sep +
                "AccA_Temp(inc)" + sep + "AccB_Temp(inc)" + sep + "AccC_Temp(inc))" + sep +
                "SorBoardTemp(inc)" + sep + "SrcBoardTemp(inc)" + sep + "MesPO(inc)" + sep + "MesDC(inc)" + sep + "GlobalStatus(Hexa)");
    }


    @Override
    public int InterpretFrame(byte[] Detected_Frame, int Length) {
        
        float FogA_RotInc;
        int FogA_Ramp;
        int FogA_Vpi;
        float FogB_RotInc;
        int FogB_Ramp;
        int FogB_Vpi;
        float FogC_RotInc;
        int FogC_Ramp;
        int FogC_Vpi;
        float AccA_CumVal;
        float AccB_CumVal;
        float AccC_CumVal;
        float FogA_Temp;
        float FogB_Temp;
        float FogC_Temp;
        float AccA_Temp;
        float AccB_Temp;
        float AccC_Temp;
        float SorBoardTemp;
        float SrcBoardTemp;
        int MesOP;
        int MesDC;
        long GlobalStatus;
        // Endianness 0 is passed to every converter, so all fields of a frame are read in the same
        // byte order.
        int endianness = 0;
        // Stays 0 for the plain block and becomes 1 for the wrapped block, which moves every field
        // offset past the leading 0x7E.
        int index_offset = 0;
        
        // Only the plain length gets this start-byte check. A length matching neither constant
        // skips both branches and is parsed with offset 0.
        if((Length==DATABLOCK_LENGTH) && (Detected_Frame[0] != (byte) 0xAA)) {
            InterpretedFrame = "ERR0xAA: Unexpected start byte 1";
            return -1; 
        }
        else if(Length==ASYNC_DATABLOCK_LENGTH) {
            
            if (Detected_Frame[0] != (byte) 0x7E) {
                InterpretedFrame = "ERR0x7E: Unexpected start byte 1";
                return -1;
            }
            else if(Detected_Frame[1] != (byte) 0xAA) {
                InterpretedFrame = "ERR0xAA: Unexpected start byte 2";
                return -1;
            }
            else if(Detected_Frame[79] != (byte) 0x7E) {
                InterpretedFrame = "ERR0x7E: Unexpected end byte";
                return -1;   
            }

            // The CRC is read as an unsigned 16-bit value, like the one Compute_CRC16_CCITT returns.
            int crc1 = Convert_2Bytes_to_UnsignedInt(Detected_Frame,77,endianness);
            // Called with index 1 and DATABLOCK_LENGTH, matching the span of the embedded plain
            // block (indices 1 to 76). That block sits between the leading 0x7E and the stored CRC
            // at 77 and 78.
            int crc2 = Compute_CRC16_CCITT(Detected_Frame, 1, DATABLOCK_LENGTH);
            
            // A mismatch rejects the frame before any field is read, so a corrupted wrapped block
            // never produces a row.
            if(crc1 != crc2) {
                InterpretedFrame = "ERR____: Unexpected checksum";
                return -1;
            }
            else {
                // Example: FogA_RotInc is read at 1+0x01 = 2 in the wrapped block, instead of at
                // 0x01 = 1 in the plain block.
                index_offset = 1;
            }
        }
            
        // Here the message format is OK
            
        FogA_RotInc          = Convert_4Bytes_to_SignedInt(Detected_Frame,index_offset+0x01,endianness);
        // Each FOG contributes an 8-byte group: a signed 4-byte rotation count followed by two
        // unsigned 2-byte values, so the groups start at 0x01, 0x09 and 0x11.
        FogA_Ramp            = Convert_2Bytes_to_UnsignedInt(Detected_Frame,index_offset+0x05,endianness);
        FogA_Vpi             = Convert_2Bytes_to_UnsignedInt(Detected_Frame,index_offset+0x07,endianness);
        FogB_RotInc          = Convert_4Bytes_to_SignedInt(Detected_Frame,index_offset+0x09,endianness);
        FogB_Ramp            = Convert_2Bytes_to_UnsignedInt(Detected_Frame,index_offset+0x0D,endianness);
        FogB_Vpi             = Convert_2Bytes_to_UnsignedInt(Detected_Frame,index_offset+0x0F,endianness);
        FogC_RotInc          = Convert_4Bytes_to_SignedInt(Detected_Frame,index_offset+0x11,endianness);
        FogC_Ramp            = Convert_2Bytes_to_UnsignedInt(Detected_Frame,index_offset+0x15,endianness);
        FogC_Vpi             = Convert_2Bytes_to_UnsignedInt(Detected_Frame,index_offset+0x17,endianness);
        // The accelerometer values are signed 4-byte counts that Java widens to float, so counts
        // above 2^24 in magnitude are rounded to the nearest representable float.
        AccA_CumVal          = Convert_4Bytes_to_SignedInt(Detected_Frame,index_offset+0x19,endianness);
        AccB_CumVal          = Convert_4Bytes_to_SignedInt(Detected_Frame,index_offset+0x1D,endianness);
        AccC_CumVal          = Convert_4Bytes_to_SignedInt(Detected_Frame,index_offset+0x21,endianness);
        // From 0x25 onward, the eight temperatures are 4-byte floats decoded directly, each one 4
        // bytes after the previous.
        FogA_Temp            = Convert_4Bytes_to_Float(Detected_Frame,index_offset+0x25,endianness);
        FogB_Temp            = Convert_4Bytes_to_Float(Detected_Frame,index_offset+0x29,endianness);
        FogC_Temp            = Convert_4Bytes_to_Float(Detected_Frame,index_offset+0x2D,endianness);
        AccA_Temp            = Convert_4Bytes_to_Float(Detected_Frame,index_offset+0x31,endianness);
        AccB_Temp            = Convert_4Bytes_to_Float(Detected_Frame,index_offset+0x35,endianness);
        AccC_Temp            = Convert_4Bytes_to_Float(Detected_Frame,index_offset+0x39,endianness);
        SorBoardTemp         = Convert_4Bytes_to_Float(Detected_Frame,index_offset+0x3D,endianness);
        SrcBoardTemp         = Convert_4Bytes_to_Float(Detected_Frame,index_offset+0x41,endianness);
        MesOP                = Convert_2Bytes_to_UnsignedInt(Detected_Frame,index_offset+0x45,endianness);
        MesDC                = Convert_2Bytes_to_UnsignedInt(Detected_Frame,index_offset+0x47,endianness);
        GlobalStatus         = Convert_4Bytes_to_UnsignedInt(Detected_Frame,index_offset+0x49,endianness);

        // The row is rebuilt from scratch for each frame: this line assigns the first value, and
        // += adds the remaining 22 in heading order.
        InterpretedFrame = InterpretFloat(FogA_RotInc);
        InterpretedFrame += InterpretIntegerAsInt(FogA_Ramp);
        InterpretedFrame += InterpretIntegerAsInt(FogA_Vpi);
        InterpretedFrame += InterpretFloat(FogB_RotInc);
        InterpretedFrame += InterpretIntegerAsInt(FogB_Ramp);
        InterpretedFrame += InterpretIntegerAsInt(FogB_Vpi);
        InterpretedFrame += InterpretFloat(FogC_RotInc);
        InterpretedFrame += InterpretIntegerAsInt(FogC_Ramp);
        InterpretedFrame += InterpretIntegerAsInt(FogC_Vpi);
        InterpretedFrame += InterpretFloat(AccA_CumVal);
        InterpretedFrame += InterpretFloat(AccB_CumVal);
        InterpretedFrame += InterpretFloat(AccC_CumVal);
        InterpretedFrame += InterpretFloat(FogA_Temp);
        InterpretedFrame += InterpretFloat(FogB_Temp);
        InterpretedFrame += InterpretFloat(FogC_Temp);
        InterpretedFrame += InterpretFloat(AccA_Temp);
        InterpretedFrame += InterpretFloat(AccB_Temp);
        InterpretedFrame += InterpretFloat(AccC_Temp);
        InterpretedFrame += InterpretFloat(SorBoardTemp);
        InterpretedFrame += InterpretFloat(SrcBoardTemp);
        InterpretedFrame += InterpretIntegerAsInt(MesOP);
        InterpretedFrame += InterpretIntegerAsInt(MesDC);
        // The int cast keeps the low 32 bits, which is the whole 4-byte status field, so the hex
        // column shows the raw word.
        InterpretedFrame += InterpretIntegerAsHex((int) GlobalStatus);

       // Only successful frames reach the list. On the error paths above, the message stays in
       // InterpretedFrame and nothing is added.
       InterpretedFrame_AddToList(InterpretedFrame);
       
       // 0 signals success to the caller, while every rejected frame returns -1.
       return 0; 
    }
}
