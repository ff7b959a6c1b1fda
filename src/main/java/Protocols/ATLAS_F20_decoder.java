package Protocols;

import VelnoDex.Decoder;
import VelnoDex.Encoder;
import VelnoDex.VelnoDexFrame;

/**
 *
 *                     ATLAS F20 : data size =  9
 * Output binary : 
 * byte 0: start = 0x10
 * byte  1- 2: roll  (n * 360 / 65536 degres)   2 bytes 16 bits
 * byte  3- 4: pitch (n * 360 / 65536 degres)   2 bytes 16 bits
 * byte  5- 6: heave (mm) 2 bytes 16 bits 2's complement
 * byte  7   : status
 **/

public class ATLAS_F20_decoder extends Decoder
{   final private Encoder Encod;
    
    public ATLAS_F20_decoder(Encoder Encod)
    {
        // assign reference to the calling object
        this.Encod = Encod;
        
        SetCurvePlotImplementation( true );

       // define start sequence characters
       int Start_Blk_Length = 1;
       byte Start_Blk[] = new byte[Start_Blk_Length];

       Start_Blk[0]= (byte)0x10;

       int Length_Blk = 9;

       DecodeInit( 0, Length_Blk, Start_Blk, Start_Blk_Length );    
    }

    // *************************************
    @Override
    public String GetFileHeading()
    {   String sep = Info.GetSeparator();

         return( "Roll(°)" + sep + "Pitch(°)" +  sep + "Heave(m)"+ sep + "Status");
    }

// ************************************
    @Override
    public int InterpretFrame(byte[] Decoded_Frame, int Lenght)
    {
        // Angles are unsigned, so they fall in 0 to 360 degrees. For example, 16384 gives 90.
        double _Roll  = Convert_2Bytes_to_UnsignedInt(Bytes_Frame, 1, 1)/65536.0 * 360.0;
        double _Pitch = Convert_2Bytes_to_UnsignedInt(Bytes_Frame, 3, 1)/65536.0 * 360.0;
        // Heave stays in millimetres for the curve and is divided by 1000 only for the text output
        // in metres.
        double _Heave = Convert_2Bytes_to_SignedInt(Bytes_Frame, 5, 1) ; // mm

        // The status byte is sign-extended, so values from 0x80 up become negative ints.
        int _Status = Bytes_Frame[7];

        if( GetCurvePlotImplementation() == true )
        {
            Encod.setValue( 148, (float) _Heave,  12);
            Encod.setValue( 104, _Roll,   1);
            Encod.setValue( 105, _Pitch,  1);
            // The frame is flagged ready only when plotting is enabled, after all curve values are
            // set.
            Encod.setValue( 1003, _Status,  1000);
            VelnoDexFrame.FrameReady = true;
        }

        InterpretedFrame = InterpretDouble(_Roll,  104);
        InterpretedFrame += InterpretDouble(_Pitch, 105);
        InterpretedFrame += InterpretDouble(_Heave/1000.0, 148);
        InterpretedFrame += InterpretIntegerAsHex(_Status);
         
        InterpretedFrame_AddToList(InterpretedFrame);

        return( 0 );
    }
}
