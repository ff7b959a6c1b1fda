/*
 * Decodes fixed 24-byte binary attitude frames that begin with bytes 0x00 0x90. The constructor
 * registers that start pattern and length with the base Decoder. InterpretFrame reads two-byte
 * fields at fixed offsets from the inherited Bytes_Frame buffer and scales them into angles,
 * rates, heave and accelerations. It appends them as one separator-delimited text line to the base
 * class list, and while curve plotting is on it pushes each value to the shared Encoder and raises
 * the static VelnoDexFrame.FrameReady flag.
 */
package Protocols;

import VelnoDex.Decoder;
import VelnoDex.Encoder;
import VelnoDex.VelnoDexFrame;

public class TMS_CCV_IMBAT_Decoder extends Decoder {
    /**
     * Shared curve encoder; InterpretFrame sends each decoded value to it under a numeric id.
     */
    private final Encoder Encod;
    /**
     * Decodeur pour le protocole IMBAT TUS version CCOV
     * @param Encod  curve encoder 
     **/

    public TMS_CCV_IMBAT_Decoder(Encoder Encod) {
        super();
        this.Encod = Encod;
        
        /* curve handling management */
        final boolean CurvePlotImplemented=true;
        // Enables the Encoder branch in InterpretFrame.
        super.SetCurvePlotImplementation(CurvePlotImplemented);
        int Start_Blk_Length;
        byte[] Start_Blk;

        /*Frame having to be decoded */
        Start_Blk_Length=0x02; 
        Start_Blk=new  byte [Start_Blk_Length];
        Start_Blk[0]=(byte) 0x0; /* first byte in the TMSCCV frame: 0 */
        Start_Blk[1]=(byte) 0x90; /* second byte in the TMSCCV frame: 0x90 */
        int Length_Blk=24;
        // TUS_Decoder registers the same two start bytes but with 29 bytes, so the block length is
        // what differs between the two.
        super.DecodeInit(0x00,Length_Blk,Start_Blk,Start_Blk_Length);
    }
    public String GetFileHeading(){
        // Column order follows the order in which InterpretFrame appends its values.
        String sep=Info.GetSeparator();
        /* determine title header */
        String Title="Roll"+sep+"Pitch"+sep+"Heading"+sep+"XV1RotRate"+sep+"XV2RotRate"+sep+"XV3RotRate"+sep+
                "Heave"+sep+"XV1acc"+sep+"XV2acc"+sep+"XV3acc"+sep+"status";
        return Title;
    }
    
    @Override
    public int InterpretFrame(byte[] Decoded_Frame, int Lenght) {

        /* determine all values here */
        double Roll=Convert_2Bytes_to_SignedInt(Bytes_Frame,2,0)*Math.PI/32768.0;
        // Signed 16-bit raw angles times π/32768 span ±π radians; for example, raw 16384 gives π/2
        // ≈ 1.5708.
        double Pitch=Convert_2Bytes_to_SignedInt(Bytes_Frame,4,0)*Math.PI/32768.0;
        // Heading is read unsigned, so 0..65535 maps to 0..2π; raw 49152 gives 3π/2 ≈ 4.712 rather
        // than a negative angle.
        double Head=Convert_2Bytes_to_UnsignedInt(Bytes_Frame,8,0)*Math.PI/32768.0;

        // Rates use a ±20 full scale; raw 8192 gives 5.0.
        double rollRate=Convert_2Bytes_to_SignedInt(Bytes_Frame,16,0)*20.0/32768.0;
        double pitchRate=Convert_2Bytes_to_SignedInt(Bytes_Frame,18,0)*20.0/32768.0;
        double headRate=Convert_2Bytes_to_SignedInt(Bytes_Frame,20,0)*20.0/32768.0;

        // Heave scales by 327/32768; raw 1000 gives about 9.979.
        double Heave=Convert_2Bytes_to_SignedInt(Bytes_Frame,6,0)*327.0/32768.0;

        // Accelerations use a ±0.5 full scale; raw 16384 gives 0.25, which becomes about 2.452
        // once multiplied by GMS_2 below.
        double XV1acc=Convert_2Bytes_to_SignedInt(Bytes_Frame,10,0)*0.5/32768.0;
        double XV2acc=Convert_2Bytes_to_SignedInt(Bytes_Frame,12,0)*0.5/32768.0;
        double XV3acc=Convert_2Bytes_to_SignedInt(Bytes_Frame,14,0)*0.5/32768.0;

        // If the byte converts to a negative int, Integer.toHexString returns its 32-bit
        // two's-complement form, which is eight hex digits.
        String Status=Integer.toHexString(Convert_1Byte_to_SignedInt(Bytes_Frame,22,0));

        /*add decoded frame to the decoder  */
        InterpretedFrame=InterpretString("$TMS");
        // Each second argument is the same id that the value later gets in Encod.setValue.
        InterpretedFrame=InterpretDouble(Roll,104);
        InterpretedFrame+=InterpretDouble(Pitch,105);
        InterpretedFrame+=InterpretDouble(Head,103);
        InterpretedFrame+=InterpretDouble(rollRate,114);
        InterpretedFrame+=InterpretDouble(pitchRate,115);
        InterpretedFrame+=InterpretDouble(headRate,116);
        InterpretedFrame+=InterpretDouble(Heave,148);
        InterpretedFrame+=InterpretDouble(XV1acc,121);
        InterpretedFrame+=InterpretDouble(XV2acc,122);
        InterpretedFrame+=InterpretDouble(XV3acc,123);
        InterpretedFrame+=InterpretString(Status);
        
        /*Curve Encoder */
        super.InterpretedFrame_AddToList(InterpretedFrame);
        // Pitch, heave, pitch rate and heading rate are sent negated, and the accelerations are
        // multiplied by GMS_2.
        if (super.GetCurvePlotImplementation()) {
            Encod.setValue(104,(float)Roll,2);
            Encod.setValue(105,-(float)Pitch,2);
            Encod.setValue(148,-(float)Heave,11);
            Encod.setValue(103,(float)Head,2);
            Encod.setValue(121,XV1acc*GMS_2,43);
            Encod.setValue(122,XV2acc*GMS_2,43);
            Encod.setValue(123,XV3acc*GMS_2,43);
            Encod.setValue(114,(float)rollRate,1);
            Encod.setValue(115,-(float)pitchRate,1);
            Encod.setValue(116,-(float)headRate,1);
            Encod.setValue(1000,Status,1000);
            // Raised only after every value of this frame has been pushed.
            VelnoDexFrame.FrameReady=true;
        }
        // Returns 0 for every frame, because no field is range-checked.
        return 0;
    }
    final double GMS_2=9.8095378;
}
