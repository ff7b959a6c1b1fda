package Protocols;

import VelnoDex.Decoder;
import VelnoDex.Encoder;
import VelnoDex.VelnoDexFrame;

/**
 * Decoder for 32-byte frames starting with 0x55, which also feeds the live curve display through
 * the Encoder.
 */
public class IMU_RAW_DATA_Decoder extends Decoder {
    // Class constructor is used to initialize the detection mechanism of frames.

    private Encoder Encod;

// ********************************* Class constructor **************************////
    public IMU_RAW_DATA_Decoder(Encoder Encod){
        this.Encod = Encod;  // Object reference kept for GUI update.
        // This turns on the Encoder update branch in InterpretFrame.
        SetCurvePlotImplementation(true);
// *********************************** detection automata
// initialization **********************************

        int Start_Blk_Length = 1;        // Start_Blk Length
        byte Start_Blk[] = new byte[Start_Blk_Length];
        int Length_Blk;

        Start_Blk[0] = (byte) 0x55;            // Start_Blk[0] = Standard output Start Sequence
      
        // The last field read, Temp at offset 28, lies inside these 32 bytes.
        Length_Blk = 32;                        // Length_Blk nb of bytes of the Data Block

        DecodeInit(0, Length_Blk, Start_Blk, Start_Blk_Length);
    }


    // Declaration of the frame field
    @Override
    public String GetFileHeading() {
        // Create field headers
        String sep=Info.GetSeparator(); //separator used in the csv file
        return "Counter"+sep+"Status"+sep+"XV1_Rot"+sep+"XV2_Rot"+sep+"XV3_Rot"+sep+"XV1_Acc"+sep+"XV2_Acc"+sep+"XV3_Acc"+sep+"Temp";
    }


    // Decode the detected frame and fill the ASCII line to write onto the CSV file
    @Override
    public int InterpretFrame(byte[] Decoded_Frame, int Lenght){
        // Interpret detected frame and create InterpretedFrame string.
        // Variable declaration
        Integer Counter;
        Integer Status,Temp;
        float XV1_Rot,XV2_Rot,XV3_Rot,XV1_Acc,XV2_Acc,XV3_Acc;
        //Interpretation
        //---------------------

        Counter=Convert_1Byte_to_UnsignedInt(Bytes_Frame, 1, 1);
        // Status is read as a signed 16-bit value but written in hex, so negative values show
        // their two's-complement bits.
        Status=Convert_2Bytes_to_SignedInt(Bytes_Frame, 2, 1);
        XV1_Rot=Convert_4Bytes_to_Float(Bytes_Frame, 4, 1);
        XV2_Rot=Convert_4Bytes_to_Float(Bytes_Frame, 8, 1);
        XV3_Rot=Convert_4Bytes_to_Float(Bytes_Frame, 12, 1);
        XV1_Acc=Convert_4Bytes_to_Float(Bytes_Frame, 16, 1);
        XV2_Acc=Convert_4Bytes_to_Float(Bytes_Frame, 20, 1);
        XV3_Acc=Convert_4Bytes_to_Float(Bytes_Frame, 24, 1);
        // The temperature is a single signed byte, giving a range of −128 to 127.
        Temp=Convert_1Byte_to_SignedInt(Bytes_Frame, 28, 1);
        

        //Structuration
        //---------------------

        InterpretedFrame= InterpretIntegerAsInt(Counter);
        InterpretedFrame += InterpretIntegerAsHex(Status);
        // The identifiers used here match the ones passed to Encod.setValue below for the same
        // values.
        InterpretedFrame +=	InterpretFloat(XV1_Rot,312);
        InterpretedFrame +=	InterpretFloat(XV2_Rot,313);
        InterpretedFrame +=	InterpretFloat(XV3_Rot,314);
        InterpretedFrame +=	InterpretFloat(XV1_Acc,309);
        InterpretedFrame +=	InterpretFloat(XV2_Acc,310);
        InterpretedFrame +=	InterpretFloat(XV3_Acc,311);
        InterpretedFrame += InterpretIntegerAsInt(Temp);


        // The constructor always enables plotting, so this branch runs for every frame unless that
        // setting is changed elsewhere.
        if (GetCurvePlotImplementation() == true)
        {
            //Fill Encoder buffer
            //-------------------
            Encod.setValue(312,XV1_Rot,52);
            Encod.setValue(313,XV2_Rot,52);
            Encod.setValue(314,XV3_Rot,52);
            Encod.setValue(309,XV1_Acc,43);
            Encod.setValue(310,XV2_Acc,43);
            Encod.setValue(311,XV3_Acc,43);
            Encod.setValue(469,Temp,202);
            Encod.setValue(1000,Status,1000);
           
            // This flag is set only after all values are stored, so the display never reads a
            // partly filled set.
            VelnoDexFrame.FrameReady = true; // Needed for real time display
        }

        // Add Ascii Frame at end of List
        // -----------------------------

        InterpretedFrame_AddToList(InterpretedFrame);

        return(0); // NO_ERROR_CODE
    }
}
