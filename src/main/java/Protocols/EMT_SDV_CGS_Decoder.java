/*
 * Decodes 11-byte EMT SDV CGS navigation frames that begin with either of two registered two-byte
 * patterns. InterpretFrame first checks an XOR checksum, then scales the roll, pitch, depth and
 * heading words. When the bypass flag is set, it pushes these to the shared Encoder and marks the
 * frame ready. It then logs a fixed text line.
 */
package Protocols;

import VelnoDex.Decoder;
import VelnoDex.Encoder;
import VelnoDex.VelnoDexFrame;

public class EMT_SDV_CGS_Decoder extends Decoder {

    private final Encoder Encod;

    public EMT_SDV_CGS_Decoder(Encoder Encod)
    {
        this.Encod=Encod;
        SetCurvePlotImplementation(true);  // true <=> ByPass decoder

        // Set Start_Blocks
        int Start_Blk_Length=2;
        int Length_Blk=11;
        byte[] Start_Blk_n1=new byte[Start_Blk_Length];
        byte[] Start_Blk_n2=new byte[Start_Blk_Length];

        Start_Blk_n1[0]=(byte)0x90;Start_Blk_n1[1]=(byte)0x90;
        Start_Blk_n2[0]=(byte)0x9A;Start_Blk_n2[1]=(byte)0x90;
        // Each DecodeInit call registers one start pattern with the same 11-byte length, so frames
        // starting with 0x90 0x90 and with 0x9A 0x90 are both accepted.
        DecodeInit(0,
                Length_Blk,
                Start_Blk_n1,Start_Blk_Length);

        DecodeInit(0,
                Length_Blk,
                Start_Blk_n2,Start_Blk_Length);

    }

    @Override
    public String GetFileHeading()
    {
        return "Standard Decoding only";
    }

    @Override
    public int InterpretFrame (byte [] Decoded_Frame,int Lenght){
        double Roll,Pitch,Depth,Heading;
        int Status;
        int Idx;
        byte [] Chk = new byte [1];

        // ====================================
        // 1 - Verify checksum
        // ====================================
        Chk [0]=0;
        // The checksum is the XOR of bytes 0 to 9 and must equal byte 10. On mismatch the error
        // text is logged and -1 returned before any value reaches the Encoder.
        for (int i=0 ; i<10 ; i++)
            Chk [0]^=Bytes_Frame[i];
        if (Chk [0] != Bytes_Frame[10]){
            InterpretedFrame=InterpretString("Checksum error");
            InterpretedFrame_AddToList (InterpretedFrame);
            return -1;
        }

        // ====================================
        // 2 - Decode EMT SDV CGS navigation data
        // ====================================
        Status = Bytes_Frame[0] & 0xFF;
        Idx=2;
        // The words start at byte 2. Roll and pitch are in hundredths (raw -150 gives -1.50) and
        // depth in thousandths; heading is unsigned, so raw 35999 gives 359.99.
        Roll=(double) Convert_2Bytes_to_SignedInt(Bytes_Frame,Idx,0)*0.01;
        Pitch=(double) Convert_2Bytes_to_SignedInt(Bytes_Frame,Idx+2,0)*0.01;
        Depth=(double) Convert_2Bytes_to_SignedInt(Bytes_Frame,Idx+4,0)*0.001;
        Heading=(double) Convert_2Bytes_to_UnsignedInt(Bytes_Frame,Idx+6,0)*0.01;

        // ====================================
        // 3 - Display EMT SDV CGS status + navigation data
        // ====================================
        if (GetCurvePlotImplementation()){ // Bypass Decoder
            Encod.setValue(1000,Status,           1000);
            Encod.setValue(412,(float)Roll,       1);
            // Pitch and depth are sent with their sign inverted.
            Encod.setValue(105,(float)-Pitch,     1);
            Encod.setValue(126,(float)-Depth,     11);
            Encod.setValue(103,(float)Heading,    1);
            VelnoDexFrame.FrameReady=true;
        }

        InterpretedFrame = "Standard Decoding only";
        InterpretedFrame_AddToList (InterpretedFrame);

        return 0;
    }
}
