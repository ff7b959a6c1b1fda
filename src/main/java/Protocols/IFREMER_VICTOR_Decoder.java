package Protocols;

import VelnoDex.Decoder;
import VelnoDex.Encoder;

/**
 * Ifremer VICTOR binary frame decoder.
 *
 * Frames start with 0x51 0x29 0x0C (alignment) or 0x71 0x29 0x0C (regular),
 * followed by IEEE single floats: roll, pitch, heading (radians), rotation rates,
 * accelerations and heave.
 */
public class IFREMER_VICTOR_Decoder extends Decoder
{
    /// Reference to encoder used if plots are needed
    private Encoder Encod;

    /**
     * @brief Constructor
     * @param Encod Pointer to the initialised encoder. If you don't have any encoder
     * set to null. But plots can't be used with a null encoder
     */
    public IFREMER_VICTOR_Decoder(Encoder Encod)
    {
        this.Encod = Encod;
        // Plotting is off, so Encod is never used and may be null.
        SetCurvePlotImplementation(false);
        int Start_Blk_Length = 3;
        byte[] Start_Blk_1 = new byte[Start_Blk_Length];
        byte[] Start_Blk_2 = new byte[Start_Blk_Length];
        // Alignment frames and regular frames differ only in their first byte, and both are
        // registered with the same 44-byte length.
        Start_Blk_1[0] = (byte)0x51;    // Alignment ones (alignment)
        Start_Blk_1[1] = (byte)0x29;
        Start_Blk_1[2] = (byte)0x0C;

        Start_Blk_2[0] = (byte)0x71;    // Regular ones
        Start_Blk_2[1] = (byte)0x29;
        Start_Blk_2[2] = (byte)0x0C;

        // 44 bytes are the 3 start bytes plus ten 4-byte floats, which is 40 bytes, plus 1 more
        // byte.
        int Length_Blk = 44;
        DecodeInit (0, Length_Blk, Start_Blk_1,Start_Blk_Length);
        DecodeInit (0, Length_Blk, Start_Blk_2,Start_Blk_Length);
    }

    /**
     *  Return commun comment header of the following columns
     * "IFREMER_VICTOR", "Alignmt", "Roll", "Pitch, "Heading", "XV2RotRate",
     * "XV3RotRate", "XV1RotRate", "XV2Acc", "XV3Acc", "XV1Acc", "Heave"
     *
     * Each column separator is the one selected by user within Menu
     *
     * @return String including heading elements
     */
    @Override
    public String GetFileHeading()
    {
        // The column order here has to match the order of the values appended in InterpretFrame.
        String sep = Info.GetSeparator();
        String Header = new String("IFREMER_VICTOR"+sep+"Alignmt"+sep+"Roll"+sep+"Pitch"+sep+"Heading"+sep+"XV2RotRate"+sep+"XV3RotRate"+sep+
                    "XV1RotRate"+sep+"XV2Acc"+sep+"XV3Acc"+sep+"XV1Acc"+sep+"Heave");

        return Header;
    }

    /**
     * @brief Overload this method to interpret decoded frame
     * @param Decoded_Frame Binary array including the frame to be interpreted,
     * @param Lenght Insteresting number of bytes within the Decoded_Frame array
     * @return <0 if can't decode frame
     */
    @Override
    public int InterpretFrame(byte[] Decoded_Frame,int Lenght)
    {
       boolean Alignment=false;

       // Only the first start byte is tested; any frame that does not start with 0x51 counts as a
       // regular frame.
       if(Bytes_Frame[0] == 0x51)
           Alignment = true;

       // The floats follow the 3 start bytes at 4-byte steps from offset 3 to offset 39; the
       // file's own comment says the order is roll, pitch, heading, despite the axis names shown.
       double Roll      = Convert_4Bytes_to_Float(Bytes_Frame, 3 , 1);  // XVI2Ang
       double Pitch     = Convert_4Bytes_to_Float(Bytes_Frame, 7 , 1);  // XVI1Ang
       double Heading   = Convert_4Bytes_to_Float(Bytes_Frame, 11, 1);  // XVI3Ang

        // VICTOR gives radians
        Roll    = Roll * 180 / Math.PI;
        Pitch   = Pitch * 180 / Math.PI;
        Heading = Heading * 180 / Math.PI;
        
        Float XV2RotRate  = Convert_4Bytes_to_Float(Bytes_Frame, 15, 1);
        Float XV3RotRate  = Convert_4Bytes_to_Float(Bytes_Frame, 19, 1);
        Float XV1RotRate  = Convert_4Bytes_to_Float(Bytes_Frame, 23, 1);
        Float XV2Acc      = Convert_4Bytes_to_Float(Bytes_Frame, 27, 1);
        Float XV3Acc      = Convert_4Bytes_to_Float(Bytes_Frame, 31, 1);
        Float XV1Acc      = Convert_4Bytes_to_Float(Bytes_Frame, 35, 1);
        Float Heave       = Convert_4Bytes_to_Float(Bytes_Frame, 39, 1);

       /// ------> Interpret the frame within Text component, choose column interpretation
       InterpretedFrame    = InterpretString("IFREMER_VICTOR");
       // The alignment flag is printed as 1 or 0.
       InterpretedFrame   += InterpretIntegerAsInt(Alignment?1:0);
       
       InterpretedFrame   += InterpretFloat((float)Roll,          104);  // CH104:Roll
       InterpretedFrame   += InterpretFloat((float)Pitch,         105);  // CH105:Pitch
       InterpretedFrame   += InterpretFloat((float)Heading,       103);  // CH103:Heading

       // The rates are printed in the order XV2, XV3, XV1, which must match the columns of
       // GetFileHeading.
       InterpretedFrame   += InterpretFloat(XV2RotRate,   313);  // CH313
       InterpretedFrame   += InterpretFloat(XV3RotRate,   314);  // CH314
       InterpretedFrame   += InterpretFloat(XV1RotRate,   312);  // CH312
       
       InterpretedFrame   += InterpretFloat(XV2Acc,       310);  // CH310
       InterpretedFrame   += InterpretFloat(XV3Acc,       311);  // CH311
       InterpretedFrame   += InterpretFloat(XV1Acc,       309);  // CH309
       
       InterpretedFrame   += InterpretFloat(Heave,        148);  // CH148 : Heave

       // Intepreted string
       InterpretedFrame_AddToList(InterpretedFrame);
       return 0;   // No error
    }
}
